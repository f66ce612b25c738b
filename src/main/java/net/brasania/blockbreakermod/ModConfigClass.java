/*
 * Declares the mod's common config with Forge's spec builder: one "General Settings" section
 * holding three boolean switches and two lists of string IDs. Every value is defined before build
 * so SPEC includes them, and EntityBlockBreaker registers SPEC and reads these values through
 * get().
 */
package net.brasania.blockbreakermod;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigClass {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLED;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DROP_ITEMS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PATHING_OVERRIDE_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_ENTITIES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_BLOCKS;

    static {
        // push opens the section and pop closes it; every define between them lands inside it.
        BUILDER.push("General Settings");

        ENABLED = BUILDER.comment("Enable or disable the mod entirely.")
                .define("enabled", true);

        DROP_ITEMS = BUILDER.comment("Should blocks drop items when broken by entities? (true/false)")
                .define("dropItems", true);

        // Consulted only by the griefing-event handler; tick-based breaking runs regardless of
        // this switch.
        PATHING_OVERRIDE_ENABLED = BUILDER.comment("If true, mobs will ignore blocks on the ALLOWED_BLOCKS list in their path and attempt to walk through them. " +
                        "If false, mobs will try to path around the blocks.")
                .define("pathingOverrideEnabled", true);

        ALLOWED_ENTITIES = BUILDER.comment("List of Entities that can break blocks (e.g., 'minecraft:zombie')")
                .defineList("allowedEntities", Arrays.asList("minecraft:zombie", "minecraft:skeleton"), obj -> obj instanceof String);

        ALLOWED_BLOCKS = BUILDER.comment("List of Blocks that can be broken (e.g., 'minecraft:oak_log')")
                .defineList("allowedBlocks", Arrays.asList("minecraft:oak_log", "minecraft:oak_leaves"), obj -> obj instanceof String);

        BUILDER.pop();
        // Built last, after every define, so SPEC covers all five values.
        SPEC = BUILDER.build();
    }
}
