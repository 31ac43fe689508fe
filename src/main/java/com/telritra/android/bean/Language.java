/*
 * Lists the supported languages, each with a short code, a full name and a one-character label,
 * and maps codes back to constants.
 */
package com.telritra.android.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public enum  Language{
    CHINESE("cn", "中文", "中"),
    ENGLISH("en", "英文", "英"),
    CANTONESE("can", "粤语", "粤");

    private String code;
    private String text;
    private String simpleText;
    private static final HashMap<String, Language> languages = new HashMap<>();

    Language(String code, String text, String simpleText) {
        this.code = code;
        this.text = text;
        this.simpleText = simpleText;
    }

    /**
     * Returns a fresh list in declaration order, so changing it does not affect the enum.
     */
    public static List<Language> getList() {
        List<Language> list = new ArrayList<Language>();
        list.add(CHINESE);
        list.add(ENGLISH);
        list.add(CANTONESE);

        return list;
    }

    /**
     * Exact, case-sensitive map lookup: parse("en") gives ENGLISH, while parse("EN"), an unknown
     * code or null gives null.
     */
    public static Language parse(String code) {
        return languages.get(code);
    }

    static {
        // Runs after every constant exists; the map must stay declared above this block, or the
        // block would see it still null.
        for (Language language : values()) {
            languages.put(language.getCode(), language);
        }
    }

    public String getCode() {
        return this.code;
    }

    public String getSimpleText() {
        return this.simpleText;
    }

    public String getText() {
        return this.text;
    }
}
