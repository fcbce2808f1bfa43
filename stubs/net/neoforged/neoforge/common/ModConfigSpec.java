// Stand-in for NeoForge's ModConfigSpec: each value holds its default until set.
package net.neoforged.neoforge.common;

public final class ModConfigSpec {

    public static final class Builder {

        public Builder comment(String text) { return this; }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }

        /**
         * Ignores the path and the bounds, which NeoForge enforces on load.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue);
        }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> {

        private T value;

        ConfigValue(T value) { this.value = value; }

        /**
         * Gives the default at once; NeoForge throws before loading.
         */
        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean value) { super(value); }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double value) { super(value); }
    }
}
