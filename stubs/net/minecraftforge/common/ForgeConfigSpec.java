// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    public Config config;

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> sections = new ArrayList<>();

        public void push(String section) { sections.add(section); }
        public void pop() { sections.remove(sections.size() - 1); }
        /**
         * Discards the text, which Forge writes into the config file.
         */
        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return value(name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return value(name, defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <T> ConfigValue<T> value(String name, T defaultValue, Predicate<Object> check) {
            return new ConfigValue<>(spec, Stream.concat(sections.stream(), Stream.of(name)).toList(), defaultValue, check);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, List<String> path, T defaultValue, Predicate<Object> check) {
        /**
         * Gives the default when no file was loaded, the key is absent or the value fails its
         * check.
         */
        public T get() {
            Object value = spec.config == null ? null : spec.config.get(path);
            return check.test(value) ? (T) value : defaultValue;
        }
    }
}
