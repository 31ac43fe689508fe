/*
 * Reports the resource version 2.0, the only version the LoaderFactory builders accept.
 */
package com.telritra.android.info;

public class VersionInfo {
    public static final String getVersion() {
        return "2.0";
    }
}
