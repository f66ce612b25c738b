/*
 * Drives the mod through the stub server's spawn and tick helpers. Each test writes a TOML config
 * and reloads it through the first registered ModConfig. It then spawns a mob in a fresh level, in
 * front of a two-high column for each named block, ticks it, and checks the blocks broken, the
 * drops counted or the griefing result returned. Keys left out of the file fall back to their
 * defaults, so config("") restores every setting. The loaded config is static and shared, so each
 * test writes its own settings first.
 */
package net.brasania.blockbreakermod;

import static net.minecraft.server.Main.spawn;
import static net.minecraft.server.Main.tick;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Event.Result;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.Test;

public class EntityBlockBreakerTest {
    static {
        // The mod's constructor has to register a config here, because config() loads
        // ModLoadingContext.CONFIGS.get(0) and that list starts empty.
        new EntityBlockBreaker();
    }

    private static void config(String settings) throws Exception {
        // Written under target with the name ModConfig.load builds from the mod id and the COMMON
        // type, so the load call below finds it.
        Files.writeString(Path.of("target/entity_block_breaker-common.toml"), "[\"General Settings\"]\n" + settings);
        ModLoadingContext.CONFIGS.get(0).load(Path.of("target"), EntityBlockBreaker.MOD_ID);
    }

    private static Mob spawned(String entity, String... blocks) { return spawn(new Level(false), entity, blocks); }

    private static int broken(Mob entity) { return entity.m_9236_().broken.size(); }

    private static int breaks(String entity, String block) {
        Mob living = spawned(entity, block);
        tick(living);
        return broken(living);
    }

    @Test
    public void configAppliesListedIdsSkipsUnknownOnesAndReloads() throws Exception {
        // "Creeper" fails ResourceLocation's lowercase pattern and nope:block names no registered
        // block, so only the creeper and stone entries take effect.
        config("allowedEntities = [\"Creeper\", \"minecraft:creeper\"]\nallowedBlocks = [\"nope:block\", \"minecraft:stone\"]");
        assertEquals(1, breaks("creeper", "stone"));
        assertEquals(0, breaks("zombie", "stone"));
        // After the reset, the test expects the defaults to let a zombie break oak_log again.
        config("");
        assertEquals(1, breaks("zombie", "oak_log"));
    }

    @Test
    public void griefingIsAllowedForAListedMobFacingAListedBlock() throws Exception {
        config("");
        // tick returns the result the griefing listener left on the event, which is posted before
        // the living tick.
        assertEquals(Result.ALLOW, tick(spawned("zombie", "oak_log")));
        assertEquals(Result.DEFAULT, tick(spawned("zombie", "stone")));
        assertEquals(Result.DEFAULT, tick(spawned("creeper", "oak_log")));
        config("pathingOverrideEnabled = false");
        assertEquals(Result.DEFAULT, tick(spawned("zombie", "oak_log")));
    }

    @Test
    public void sweepBreaksOneBlockThenWaitsOutTheCooldown() throws Exception {
        config("allowedBlocks = [\"minecraft:oak_log\", \"minecraft:bedrock\"]");
        // Bedrock is listed, but the test expects nothing broken, and its registered hardness is
        // -1.
        assertEquals(0, breaks("zombie", "bedrock"));
        Mob zombie = spawned("zombie", "oak_log");
        // Points navigation at the bottom log of the column; the test expects the target cleared
        // by tick 6.
        zombie.m_21573_().target = new BlockPos(0, 64, 1);
        // The mob's 1.95-high box keeps it blocked by the upper log. The lower log goes at tick 1,
        // and the upper one waits out the cooldown until tick 7.
        for (int tick = 1; tick <= 6; tick++) tick(zombie);
        assertNull(zombie.m_21573_().target);
        assertEquals(1, broken(zombie));
        tick(zombie);
        assertEquals(2, broken(zombie));
        // One drop per break while dropItems is on.
        assertEquals(2, zombie.m_9236_().drops);
        config("dropItems = false");
        zombie = spawned("zombie", "oak_log");
        tick(zombie);
        assertEquals(0, zombie.m_9236_().drops);
    }

    @Test
    public void stalledMobBreaksTheWallInFrontDespiteTheCooldown() throws Exception {
        config("");
        var zombie = spawned("zombie", "oak_log", "oak_log");
        // Standing in the first logs, it breaks them at ticks 1 and 7.
        zombie.position = new Vec3(0.5, 64, 1.5);
        // With zero motion the mob never moves, so it stays stalled once its own column is gone.
        zombie.motion = new Vec3(0, 0, 0);
        for (int tick = 1; tick <= 8; tick++) tick(zombie);
        assertEquals(2, broken(zombie));
        // At tick 9, two ticks into the cooldown, both logs of the next column at z = 2 go
        // together.
        tick(zombie);
        assertEquals(4, broken(zombie));
    }

    @Test
    public void switchesAndClientSideLevelsLeaveBlocksAlone() throws Exception {
        config("enabled = false");
        assertEquals(0, breaks("zombie", "oak_log"));
        assertEquals(Result.DEFAULT, tick(spawned("zombie", "oak_log")));
        config("");
        // A client-side level, where the test expects the tick to break nothing.
        var zombie = spawn(new Level(true), "zombie", "oak_log");
        tick(zombie);
        assertEquals(0, broken(zombie));
    }
}
