package com.telritra.android.version.repository;

import java.io.IOException;

/**
 * Writes models back into stored records; merge, insert and replace may throw IOException from
 * storage.
 */
public interface EntityUpdater<I, IR, C, CR> {
    void merge(IR container, CR record, I model) throws IOException;

    void insert(CR record, C model) throws IOException;

    void remove(IR container);

    void applyChange(IR oldContainer, IR newContainer);

    void replace(IR oldContainer, IR newContainer) throws IOException;
}
