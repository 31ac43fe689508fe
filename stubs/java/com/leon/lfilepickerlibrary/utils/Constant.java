// Stand-in for LFilePicker (com.leon.lfilepickerlibrary), written from this app's calls; not the library itself.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** Result extra: ArrayList<String> of the chosen paths. */
    public static final String RESULT_INFO = "paths";
}
