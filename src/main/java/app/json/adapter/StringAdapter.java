/*
 * Reads any JSON value into a String without failing on a mismatched type, and writes strings back
 * unchanged.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads strings leniently: numbers and booleans are taken as their text, so 12 gives "12".
 */
public class StringAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case STRING:
            case NUMBER:
                return jsonReader.nextString();
            case BOOLEAN:
                return String.valueOf(jsonReader.nextBoolean());
            case NULL:
                // The null token must be consumed, or the reader would stay on it.
                jsonReader.nextNull();
                return null;
            default:
                // Objects and arrays are consumed whole, so the reader moves on to the next value
                // and the field becomes null.
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, String value) throws IOException {
        jsonWriter.value(value);
    }
}
