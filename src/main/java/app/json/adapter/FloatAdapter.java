/*
 * Narrows NumberAdapter's lenient result to a Float and keeps null; unparseable strings arrive as
 * 0 and become 0.0.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class FloatAdapter extends NumberAdapter {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        Number value = super.read(jsonReader);
        return value != null ? value.floatValue() : null;
    }
}
