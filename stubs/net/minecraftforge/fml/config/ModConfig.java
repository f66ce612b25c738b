// Stand-in for Forge.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public record ModConfig(Type type, ForgeConfigSpec spec) {
    public ForgeConfigSpec getSpec() { return spec; }

    /**
     * A missing file reads as empty; Forge instead writes one out with defaults.
     */
    public void load(Path folder, String modId) {
        Path file = folder.resolve(modId + "-" + type.name().toLowerCase() + ".toml");
        spec.config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent(this));
    }

    public enum Type { COMMON }
}
