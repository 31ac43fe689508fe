package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient number reader that other adapters convert to int, long, float or double.
 */
public class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
            // Integral numbers are read as longs so values above 2^53 keep full precision;
            // all other numbers are read as doubles.
            String literal = jsonReader.nextString();
            try {
                return Long.parseLong(literal);
            } catch (NumberFormatException e) {
                return Double.parseDouble(literal);
            }
            case STRING:
                try {
                    return Double.parseDouble(jsonReader.nextString());
                } catch (NumberFormatException e) {
                    // An unparseable string becomes 0, while JSON null stays null.
                    return 0;
                }
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Booleans, arrays and objects are consumed and read as 0.
                jsonReader.skipValue();
                return 0;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }
}
