package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import com.google.common.collect.Maps;

/**
 * Writes the enums of chat JSON (a style's colour) by their lower-case names, as the click and
 * hover actions are written, and reads them back by those names; other types are left to Gson.
 */
public class ChatComponentTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        // Returning null tells Gson this factory does not handle the type, so Gson uses another
        // adapter.
        if (!rawType.isEnum()) {
            return null;
        }

        // Built once per adapter and keyed by lower-case name, so "run_command" maps to
        // RUN_COMMAND.
        final Map<String, T> byName = Maps.newHashMap();

        for (Object constant : rawType.getEnumConstants()) {
            byName.put(nameOf(constant), (T) constant);
        }

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // Writes the same lower-case name that read looks up, so values round-trip.
                    out.value(nameOf(value));
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }

                // An unknown name gives null rather than an error.
                return byName.get(in.nextString());
            }
        };
    }

    private static String nameOf(Object constant) {
        // Locale.ROOT keeps the lowering the same under every default locale, Turkish included.
        return ((Enum<?>) constant).name().toLowerCase(Locale.ROOT);
    }
}
