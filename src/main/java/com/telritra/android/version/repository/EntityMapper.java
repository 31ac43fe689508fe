package com.telritra.android.version.repository;

import java.io.IOException;

/**
 * Reads a stored record (CR) as its text (C), and builds an item (I) from a container (IR) and its
 * record.
 */
public interface EntityMapper<I, IR, C, CR> {
    C readFile(CR record) throws IOException;

    I toRecord(IR container, CR record) throws IOException;
}
