package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Widens the parsed number to double, so integral values and the lenient 0 are doubles too. Null
 * passes through.
 */
public class DoubleAdapter extends NumberAdapter {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        Number value = super.read(jsonReader);
        return value != null ? value.doubleValue() : null;
    }
}
