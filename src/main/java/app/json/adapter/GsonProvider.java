/*
 * Builds and shares one Gson configured with this package's lenient adapters for strings, booleans
 * and the four number types, primitive and boxed alike, plus ListDeserializer for every List type.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.TypeAdapters;

import java.util.List;

public final class GsonProvider {

    private static volatile Gson gson;

    private GsonProvider() {
    }

    /**
     * Returns a new builder on each call, so callers can add settings and create their own Gson
     * without touching the shared one.
     */
    public static GsonBuilder createGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, new BooleanAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, new IntAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new LongAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new FloatAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new DoubleAdapter()))
                .registerTypeHierarchyAdapter(List.class, new ListDeserializer());
    }

    /**
     * Builds the shared instance ahead of its first use.
     */
    public static void init() {
        getGson();
    }

    public static Gson getGson() {
        // Double-checked locking: the volatile field makes the fully built Gson visible to other
        // threads, and the second check stops two threads that both saw null from building it
        // twice.
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    gson = createGsonBuilder().create();
                }
            }
        }

        return gson;
    }
}
