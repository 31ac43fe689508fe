/*
 * Parses a JSON array into a List whose elements are of the runtime class cls. A Class value alone
 * cannot express List of cls, so a hand-built ParameterizedType carries the element type to Gson.
 */
package com.telritra.android.maker.utils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    public static <T> List<T> fromJsonList(String json, Class cls) {

        ListTypeToken type = new ListTypeToken(cls);
        Gson gson = new Gson();

        return gson.fromJson(json, type);
    }

    /**
     * Describes List with a single type argument, the given class. The owner type is null because
     * List is not a nested type.
     */
    private static class ListTypeToken implements ParameterizedType {
        Class elementType;

        public ListTypeToken(Class type) {
            elementType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
