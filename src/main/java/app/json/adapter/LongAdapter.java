package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Truncates toward zero, like IntAdapter. Integral values above 2^53 keep full precision.
 */
public class LongAdapter extends NumberAdapter {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        Number value = super.read(jsonReader);
        return value != null ? value.longValue() : null;
    }
}
