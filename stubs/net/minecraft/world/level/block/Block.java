// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public record Block(float hardness) {
    public static final Block AIR = new Block(0);
}
