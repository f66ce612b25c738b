// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final List<BlockPos> broken = new ArrayList<>();
    public int drops;
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, new BlockState(Block.AIR)); }
    public void m_46597_(BlockPos pos, BlockState state) { states.put(pos, state); }

    /**
     * Records the position and counts a drop instead of spawning item entities as Minecraft does.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        states.remove(pos);
        broken.add(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        if (drop) drops++;
        return true;
    }
}
