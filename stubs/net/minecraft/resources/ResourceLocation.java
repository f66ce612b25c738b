// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        if (id.startsWith("minecraft:")) id = id.substring(10);
    }
}
