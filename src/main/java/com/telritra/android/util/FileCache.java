/*
 * Stores strings and serializable objects as one file per key inside a directory, so values
 * outlast a restart. get hands out a single shared instance for each absolute directory path. The
 * put, get and remove methods are synchronized on that instance, so calls through it do not
 * interleave. Every accessor turns the key into a file through fileOf, so a string and an object
 * stored under the same key land in the same file and overwrite each other.
 */
package com.telritra.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store kept as one file per key in a directory, so values survive a restart.
 * Strings are stored as UTF-8 text, objects with Java serialization. A key that was never stored
 * (or cannot be read) gives null.
 */
public class FileCache {

    /**
     * Keyed by absolute path, so two File objects naming one directory share a cache; only touched
     * inside the class-locked get.
     */
    private static final Map<String, FileCache> caches = new HashMap<>();

    private final File dir;

    private FileCache(File dir) {
        this.dir = dir;
        // The directory is created once, when the instance for this path is first built.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * One cache per directory.
     */
    public static synchronized FileCache get(File dir) {
        String key = dir.getAbsolutePath();
        FileCache cache = caches.get(key);
        if (cache == null) {
            cache = new FileCache(dir);
            caches.put(key, cache);
        }
        return cache;
    }

    /**
     * The path of the file that holds the key.
     */
    public String getFilePath(String key) {
        return fileOf(key).getPath();
    }

    public synchronized void putString(String key, String value) {
        // Deleting on null means a later getString gives null, just as for a key never stored.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            FileUtils.writeFile(fileOf(key).getPath(), value);
        } catch (IOException e) {
            LogUtils.logFailure("cache write " + key + " failed: " + e.getMessage());
        }
    }

    public synchronized String getString(String key) {
        File file = fileOf(key);
        // A missing file, or a directory of that name, reads as null instead of throwing.
        if (!file.isFile()) {
            return null;
        }
        try {
            return FileUtils.readFile(file.getPath());
        } catch (IOException e) {
            LogUtils.logFailure("cache read " + key + " failed: " + e.getMessage());
            return null;
        }
    }

    public synchronized void putObject(String key, Serializable value) {
        try {
            // FileOutputStream truncates any earlier file, so the new object replaces the old
            // value. If writeObject fails partway, the partial file later fails to read and
            // getObject gives null.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.logFailure("cache write " + key + " failed: " + e.getMessage());
        }
    }

    public synchronized Object getObject(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            // Unreadable or truncated data and a class that cannot be found all become null, which
            // callers cannot tell apart from a missing key.
            LogUtils.logFailure("cache read " + key + " failed: " + e.getMessage());
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when the file did not exist or could not be deleted.
        return fileOf(key).delete();
    }

    /**
     * Keys become file names; characters a file name cannot hold are replaced by their code.
     */
    private File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        // Works byte by byte on the UTF-8 form. Allowed ASCII characters are kept and every other
        // byte becomes % plus two lowercase hex digits. Because % itself is encoded, distinct keys
        // give distinct names. Example: "a b" has bytes 61 20 62 and maps to the file "a%20b".
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                name.append(c);
            } else {
                name.append('%').append(String.format("%02x", b & 0xff));
            }
        }
        return new File(dir, name.toString());
    }
}
