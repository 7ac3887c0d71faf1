// Stand-in for Minecraft's collection of one value per dye colour.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Stream;

public class ColorCollection<T> {
    private final List<T> values;

    public ColorCollection(Function<String, T> factory) {
        values = Stream.of("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray",
                "cyan", "purple", "blue", "brown", "green", "red", "black").map(factory).toList();
    }

    public static <A, B> void zipApply(ColorCollection<A> first, ColorCollection<B> second, BiConsumer<A, B> consumer) {
        for (int i = 0; i < first.values.size(); i++) {
            consumer.accept(first.values.get(i), second.values.get(i));
        }
    }
}
