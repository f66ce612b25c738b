/*
 * Lets configured mob types break configured blocks on the server side, driven by Forge events.
 * The constructor registers the common config and subscribes this instance, and loadConfig turns
 * the string ID lists into cached entity and block sets that the two entity handlers load through
 * ensureCache. Each living tick sweeps the entity's motion-stretched box for one allowed block to
 * break, counts ticks spent at an unchanged position, and after enough of them calls
 * breakFrontWall. Per-entity cooldown, stuck count and last position live in UUID-keyed maps, and
 * the griefing handler grants permission when a listed block sits ahead.
 */
package net.brasania.blockbreakermod;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(EntityBlockBreaker.MOD_ID)
public class EntityBlockBreaker {
    public static final String MOD_ID = "entity_block_breaker";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Cached config data
    private Set<EntityType<?>> allowedMobs = null;
    /**
     * Like allowedMobs, stays null until loadConfig first runs; ensureCache relies on that null to
     * trigger the load.
     */
    private Set<Block> allowedBlocks = null;

    // Pathing logic
    private final Map<UUID, BlockPos> lastPositionMap = new HashMap<>();
    /**
     * Consecutive ticks each entity has spent at the same block position; reset to zero on
     * movement or after a forced wall break.
     */
    private final Map<UUID, Integer> stuckTicks = new HashMap<>();
    /**
     * Ticks left before a non-forced break is allowed again; set to BREAK_COOLDOWN_TICKS after any
     * successful break and counted down once per tick.
     */
    private final Map<UUID, Integer> breakCooldown = new HashMap<>();
    /**
     * One reusable position shared by the tick sweep and breakFrontWall; attemptBreak receives
     * this same instance, so it must not keep the position past the call.
     */
    private final BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

    /**
     * The stuck count reaches 8 on the ninth consecutive tick at one position: the first tick only
     * records the position, and each later one adds one.
     */
    private static final int STUCK_THRESHOLD_TICKS = 8;
    /**
     * After a break, the next ticks count 5, 4, 3, 2, 1 and refuse normal breaks; the sixth counts
     * down to 0 and allows them again.
     */
    private static final int BREAK_COOLDOWN_TICKS = 6;

    public EntityBlockBreaker() {
        // The config must be registered before its values can be read; loadConfig then runs on the
        // mod bus when the matching config event arrives.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigClass.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onModConfigEvent);
    }

    @SubscribeEvent
    public void onModConfigEvent(final ModConfigEvent event) {
        // Only events for this mod's own spec rebuild the cache; all others are ignored.
        if (event.getConfig().getSpec() == ModConfigClass.SPEC) {
            loadConfig();
        }
    }

    private void ensureCache() {
        // Builds the sets lazily if a tick or griefing event arrives before the config event has
        // loaded them.
        if (allowedMobs == null || allowedBlocks == null) {
            loadConfig();
        }
    }

    private void loadConfig() {
        LOGGER.info("[EntityBlockBreaker] Loading config...");
        // Fresh sets replace the old ones, so a reload drops entries removed from the config, and
        // duplicate IDs collapse into one entry.
        allowedMobs = new HashSet<>();
        allowedBlocks = new HashSet<>();

        for (String id : ModConfigClass.ALLOWED_ENTITIES.get()) {
            ResourceLocation rl = ResourceLocation.m_135820_(id);
            // An ID that yields no location or no registered entity is logged and skipped rather
            // than failing the whole load.
            EntityType<?> et = rl == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(rl);
            if (et != null) allowedMobs.add(et);
            else LOGGER.warn("[EntityBlockBreaker] Unknown entity in config: {}", id);
        }

        for (String id : ModConfigClass.ALLOWED_BLOCKS.get()) {
            ResourceLocation rl = ResourceLocation.m_135820_(id);
            // Blocks follow the same skip-and-warn rule as entities.
            Block b = rl == null ? null : ForgeRegistries.BLOCKS.getValue(rl);
            if (b != null) allowedBlocks.add(b);
            else LOGGER.warn("[EntityBlockBreaker] Unknown block in config: {}", id);
        }
    }

    @SubscribeEvent
    public void onMobPathingCheck(EntityMobGriefingEvent event) {
        // Both the master switch and the pathing override must be on; otherwise the event is left
        // unchanged.
        if (!ModConfigClass.ENABLED.get() || !ModConfigClass.PATHING_OVERRIDE_ENABLED.get()) return;

        if (event.getEntity() instanceof LivingEntity entity) {
            ensureCache();
            if (!allowedMobs.contains(entity.m_6095_())) return;

            // Get the block directly in front of the entity at eye level
            BlockPos forward = BlockPos.m_274446_(entity.m_146892_().m_82549_(entity.m_20156_()));

            BlockState state = entity.m_9236_().m_8055_(forward);

            // If it's a config-listed block, allow the griefing
            if (!state.m_60795_() && allowedBlocks.contains(state.m_60734_())) {
                // Only ALLOW is ever set here, so for unlisted blocks the event's result stays
                // untouched.
                event.setResult(Event.Result.ALLOW);
            }
        }
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!ModConfigClass.ENABLED.get()) return;

        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.f_46443_) return;

        ensureCache();
        if (!allowedMobs.contains(entity.m_6095_())) return;

        UUID uuid = entity.m_20148_();
        BlockPos currentPos = entity.m_20183_();

        // Counts the cooldown down before the sweep, flooring at 0; an entity seen for the first
        // time starts at 0.
        breakCooldown.compute(uuid, (k, v) -> (v != null && v > 0) ? v - 1 : 0);

        // Bounding box stretched along the current motion
        AABB projected = entity.m_20191_().m_82369_(entity.m_20184_());
        // The box is turned into integer block bounds, and the loops below treat each max as
        // exclusive.
        int minX = Mth.m_14107_(projected.f_82288_);
        int minY = Mth.m_14107_(projected.f_82289_);
        int minZ = Mth.m_14107_(projected.f_82290_);
        int maxX = Mth.m_14165_(projected.f_82291_);
        int maxY = Mth.m_14165_(projected.f_82292_);
        int maxZ = Mth.m_14165_(projected.f_82293_);

        boolean brokeSomethingThisTick = false;
        // The flag checks in the two outer loops plus the inner break end the whole sweep after
        // the first successful break, so at most one block falls per tick here.
        for (int x = minX; x < maxX && !brokeSomethingThisTick; x++) {
            for (int y = minY; y < maxY && !brokeSomethingThisTick; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    mutable.m_122178_(x, y, z);
                    if (attemptBreak(level, entity, mutable, false)) {
                        brokeSomethingThisTick = true;
                        break;
                    }
                }
            }
        }

        // Stalling detection for fallback breaking
        BlockPos last = lastPositionMap.get(uuid);
        // Compared at block granularity, so moving within the same block still counts as stuck.
        if (last != null && last.equals(currentPos)) {
            stuckTicks.put(uuid, stuckTicks.getOrDefault(uuid, 0) + 1);
        } else {
            stuckTicks.put(uuid, 0);
        }

        // Forced breaking bypasses the cooldown, and the reset means the next forced break needs
        // another eight still ticks.
        if (stuckTicks.getOrDefault(uuid, 0) >= STUCK_THRESHOLD_TICKS) {
            breakFrontWall(level, entity);
            stuckTicks.put(uuid, 0);
        }
        // Recorded after the comparison so the next tick compares against this tick's position.
        lastPositionMap.put(uuid, currentPos);
    }

    private void breakFrontWall(Level level, LivingEntity entity) {
        // The facing axis decides which horizontal axis receives the sideways offset h.
        Direction facing = Direction.m_122364_(entity.m_146908_());
        double height = entity.m_6972_(entity.m_20089_()).f_20378_;
        double width = entity.m_6972_(entity.m_20089_()).f_20377_;

        int vCount = Mth.m_14165_(height);
        int hCount = Mth.m_14165_(width);
        // hCount 1 gives half 0, a single column; hCount 2 gives half 1, so h runs from -1 to 1
        // and three columns are tried.
        int half = hCount / 2;

        // The origin is the eye position plus the forward vector passed through m_82490_ with 0.5,
        // unlike the unscaled offset in onMobPathingCheck.
        BlockPos base = BlockPos.m_274446_(entity.m_146892_().m_82549_(entity.m_20156_().m_82490_(0.5)));

        for (int h = -half; h <= half; h++) {
            for (int v = 0; v < vCount; v++) {
                int ox = facing.m_122434_() == Direction.Axis.X ? 0 : h;
                int oz = facing.m_122434_() == Direction.Axis.Z ? 0 : h;
                // Rows start one block below base, so they cover base.y - 1 up to base.y + vCount
                // - 2.
                mutable.m_122178_(base.m_123341_() + ox, base.m_123342_() + v - 1, base.m_123343_() + oz);
                // Each cell is tried with forced set, so the cooldown set by an earlier break in
                // this loop does not stop later ones.
                attemptBreak(level, entity, mutable, true);
            }
        }
    }

    private boolean attemptBreak(Level level, LivingEntity entity, BlockPos pos, boolean forced) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        // Unlisted blocks are refused before any other check.
        if (!allowedBlocks.contains(block)) return false;

        float hardness = state.m_60800_(level, pos);
        // Negative hardness values are never broken, even when forced.
        if (hardness < 0) return false;

        UUID uuid = entity.m_20148_();
        // Only non-forced calls respect the cooldown.
        if (!forced && breakCooldown.getOrDefault(uuid, 0) > 0) return false;

        boolean drop = ModConfigClass.DROP_ITEMS.get();
        // The cooldown is set and navigation stopped only when the level call returns true; a
        // false result leaves the cooldown untouched.
        if (level.m_46961_(pos, drop)) {
            if (entity instanceof Mob mob) mob.m_21573_().m_26573_(); // Stop current navigation
            breakCooldown.put(uuid, BREAK_COOLDOWN_TICKS);
            return true;
        }
        return false;
    }
}
