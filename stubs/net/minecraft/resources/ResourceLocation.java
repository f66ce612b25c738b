// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        // Throws IllegalArgumentException, where Minecraft throws ResourceLocationException.
        if (!id.matches("([a-z0-9_.-]*:)?[a-z0-9/._-]*")) throw new IllegalArgumentException(id);
        if (id.startsWith("minecraft:")) id = id.substring(10);
    }

    public static ResourceLocation m_135820_(String id) {
        try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; }
    }
}
