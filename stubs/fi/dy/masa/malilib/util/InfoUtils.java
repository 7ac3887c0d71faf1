// Stand-in for malilib's messages, from the en_us.json of the key's first segment.
package fi.dy.masa.malilib.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class InfoUtils {
    public static void printActionbarMessage(String key, Object... args) {
        Minecraft.getInstance().actionBar = translate(key, args);
    }

    public static String translate(String key, Object... args) {
        String path = "/assets/" + key.split("\\.")[0] + "/lang/en_us.json";
        try (InputStream in = InfoUtils.class.getResourceAsStream(path)) {
            Map<?, ?> texts = in == null ? Map.of()
                    : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            return texts.get(key) instanceof String text ? String.format(text, args) : key;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
