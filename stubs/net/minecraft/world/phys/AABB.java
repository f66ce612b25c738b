// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    /**
     * Corners are stored as given, while Minecraft's constructor sorts each axis into min and max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        f_82288_ = minX;
        f_82289_ = minY;
        f_82290_ = minZ;
        f_82291_ = maxX;
        f_82292_ = maxY;
        f_82293_ = maxZ;
    }

    public AABB m_82369_(Vec3 v) {
        return new AABB(f_82288_ + Math.min(v.x(), 0), f_82289_ + Math.min(v.y(), 0), f_82290_ + Math.min(v.z(), 0),
                f_82291_ + Math.max(v.x(), 0), f_82292_ + Math.max(v.y(), 0), f_82293_ + Math.max(v.z(), 0));
    }
}
