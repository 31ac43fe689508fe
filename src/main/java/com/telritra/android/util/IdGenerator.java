package com.telritra.android.util;

/**
 * Request ids for remote data sources. They come from the same counter as EventCodes.generateId(),
 * so no two senders in the process get the same id.
 */
public class IdGenerator {

    public static int nextId() {
        return EventCodes.generateId();
    }

    public static int generate() {
        return EventCodes.generateId();
    }
}
