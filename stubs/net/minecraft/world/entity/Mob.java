// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation();

    public Mob(EntityType<?> type, Level level) { super(type, level); }
    public PathNavigation m_21573_() { return navigation; }

    /**
     * Holds only a target position that m_26573_ clears; Minecraft's navigation follows a computed
     * path.
     */
    public static class PathNavigation {
        public BlockPos target;

        public void m_26573_() { target = null; }
    }
}
