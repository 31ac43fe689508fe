/*
 * Turns a JSON array into a List whose elements are each read through the Gson context with the
 * list's declared element type, so adapters registered for that type apply. Any value that is not
 * an array yields null.
 */
package app.json.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListDeserializer implements JsonDeserializer<List> {

    @Override
    public List deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            // Both casts assume a parameterized target such as List<Foo>; a raw List type throws
            // ClassCastException.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The result is an instance of a concrete target class, otherwise an ArrayList.
            List list = newList(type);
            for (int i = 0; i < array.size(); i++) {
                list.add(context.deserialize(array.get(i), elementType));
            }
            return list;
        } else {
            return null;
        }
    }

    private static List newList(Type type) {
        Type raw = ((ParameterizedType) type).getRawType();
        // A concrete class such as LinkedList is built through its no-arg constructor, while
        // interfaces and abstract classes get an ArrayList; a missing or inaccessible constructor
        // surfaces as JsonParseException.
        if (raw instanceof Class && !((Class<?>) raw).isInterface()
                && !Modifier.isAbstract(((Class<?>) raw).getModifiers())) {
            try {
                return (List) ((Class<?>) raw).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new JsonParseException(e);
            }
        }
        return new ArrayList();
    }
}
