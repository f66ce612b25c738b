// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
    /**
     * Holds only the horizontal directions; Minecraft's enum also has DOWN and UP, and its Axis
     * has Y.
     */
    SOUTH, WEST, NORTH, EAST;

    public static Direction m_122364_(double yaw) { return values()[Mth.m_14107_(yaw / 90 + 0.5) & 3]; }
    public Axis m_122434_() { return ordinal() % 2 == 0 ? Axis.Z : Axis.X; }
    public enum Axis { X, Z }
}
