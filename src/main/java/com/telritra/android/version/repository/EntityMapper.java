package com.telritra.android.version.repository;

import java.io.IOException;

/**
 * Maps between a stored record (CR) and its model (C), and builds an item (I) from a container
 * record (IR) and its record.
 */
public interface EntityMapper<I, IR, C, CR> {
    C toModel(CR record) throws IOException;

    I toRecord(IR container, CR record) throws IOException;
}
