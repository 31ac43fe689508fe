/*
 * Reads booleans leniently from JSON booleans, strings or numbers: a string is true only for
 * "true" in any letter case, a number only when it is the integer 1, and arrays or objects are
 * skipped and read as null.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case BOOLEAN:
                return jsonReader.nextBoolean();
            case STRING:
                return Boolean.parseBoolean(jsonReader.nextString());
            case NUMBER:
                return jsonReader.nextInt() == 1;
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                jsonReader.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        jsonWriter.value(aBoolean);
    }
}
