package com.telritra.android.version.repository;

import java.io.IOException;

/**
 * Writes models back into stored records; save, replaceText, copyFile and moveFile may throw
 * IOException from storage.
 */
public interface EntityUpdater<I, IR, C, CR> {
    void save(IR container, CR record, I model) throws IOException;

    void replaceText(CR record, C model) throws IOException;

    void clearDir(IR container);

    void copyFile(IR oldContainer, IR newContainer) throws IOException;

    void moveFile(IR oldContainer, IR newContainer) throws IOException;
}
