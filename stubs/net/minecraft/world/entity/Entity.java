// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    public Vec3 position, motion;
    public float yRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public Vec3 m_20184_() { return motion; }
    public float m_146908_() { return yRot; }
    /**
     * Always STANDING, unlike Minecraft's entities, which also crouch, swim and so on.
     */
    public Pose m_20089_() { return Pose.STANDING; }
    public EntityDimensions m_6972_(Pose pose) { return new EntityDimensions(); }
    public Vec3 m_146892_() { return position.m_82549_(new Vec3(0, 0.85 * type.height(), 0)); }

    /**
     * Ignores pitch, giving a level look vector.
     */
    public Vec3 m_20156_() {
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public AABB m_20191_() {
        double half = type.width() / 2.0;
        return new AABB(position.x() - half, position.y(), position.z() - half,
                position.x() + half, position.y() + type.height(), position.z() + half);
    }

    public enum Pose { STANDING }

    public class EntityDimensions {
        public final float f_20377_ = type.width(), f_20378_ = type.height();
    }
}
