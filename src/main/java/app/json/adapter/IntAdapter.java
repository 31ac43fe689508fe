/*
 * Narrows NumberAdapter's result to an Integer by truncating toward zero, so 3.9 reads as 3; null
 * stays null.
 */
package app.json.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class IntAdapter extends NumberAdapter {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        Number value = super.read(jsonReader);
        return value != null ? value.intValue() : null;
    }
}
