// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with its builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    public final class_2561 name;
    private final class_7914 collector;

    private class_1761(class_2561 name, class_7914 collector) {
        this.name = name;
        this.collector = collector;
    }

    /**
     * Row and column are ignored; the game's builder keeps them for the tab's position.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    /** The tab's items, as the collector lists them. */
    public List<class_1799> entries() {
        List<class_1799> out = new ArrayList<>();
        collector.accept(new class_8128(), item -> out.add(new class_1799(item)));
        return out;
    }

    public enum class_7915 {
        field_41049
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public record class_8128() {
    }

    public static final class class_7913 {
        private class_2561 name;
        private class_7914 collector;

        public class_7913 method_47321(class_2561 name) {
            this.name = name;
            return this;
        }

        /**
         * The icon is dropped; the game keeps it for the tab.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47317(class_7914 collector) {
            this.collector = collector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(name, collector);
        }
    }
}
