// Stand-in for the game server with Forge: the runner.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike Minecraft's server entry point, this constructs the mod class named in args[0], runs
     * one mob for 40 ticks and prints each broken block.
     */
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        modClass.getConstructor().newInstance();
        for (var config : ModLoadingContext.CONFIGS) config.load(Path.of("config"), modClass.getAnnotation(Mod.class).value());

        Level level = new Level(false);
        LivingEntity entity = spawn(level, args[1], Arrays.copyOfRange(args, 2, args.length));
        Event.Result griefing = null;
        for (int tick = 1; tick <= 40; tick++) {
            griefing = tick(entity);
            for (BlockPos pos : level.broken) System.out.println("tick " + tick + ": " + args[pos.m_123343_() + 1] + " at " + pos + " broken");
            level.broken.clear();
        }
        System.out.println("last griefing result: " + griefing + ", drops: " + level.drops);
    }

    /**
     * Each named block k fills y 64 and 65 at z = k + 1.
     */
    public static Mob spawn(Level level, String entity, String... blocks) {
        Mob mob = new Mob(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entity)), level);
        mob.position = new Vec3(0.5, 64, 0.5);
        mob.motion = new Vec3(0, 0, 0.25);
        for (int i = 0; i < blocks.length * 2; i++) {
            level.m_46597_(new BlockPos(0, 64 + i % 2, i / 2 + 1), new BlockState(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blocks[i / 2]))));
        }
        return mob;
    }

    /**
     * Moves the entity only when its box, swept by motion, touches no non-air block.
     */
    public static Event.Result tick(LivingEntity entity) {
        EntityMobGriefingEvent griefing = new EntityMobGriefingEvent(entity);
        MinecraftForge.EVENT_BUS.post(griefing);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
        var box = entity.m_20191_().m_82369_(entity.motion);
        for (int x = Mth.m_14107_(box.f_82288_); x < box.f_82291_; x++) {
            for (int y = Mth.m_14107_(box.f_82289_); y < box.f_82292_; y++) {
                for (int z = Mth.m_14107_(box.f_82290_); z < box.f_82293_; z++) {
                    if (!entity.m_9236_().m_8055_(new BlockPos(x, y, z)).m_60795_()) return griefing.getResult();
                }
            }
        }
        entity.position = entity.position.m_82549_(entity.motion);
        return griefing.getResult();
    }
}
