// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Map.of(
            "zombie", new EntityType<>(0.6f, 1.95f),
            "skeleton", new EntityType<>(0.6f, 1.99f),
            "creeper", new EntityType<>(0.6f, 1.7f)));
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Map.of(
            "stone", new Block(1.5f),
            "oak_log", new Block(2),
            "oak_leaves", new Block(0.2f),
            "bedrock", new Block(-1)));

    public record ForgeRegistry<V>(Map<String, V> entries) {
        /**
         * Unknown ids give null here, while Forge's block and entity type registries give their
         * default entry.
         */
        public V getValue(ResourceLocation id) { return entries.get(id.id()); }
    }
}
