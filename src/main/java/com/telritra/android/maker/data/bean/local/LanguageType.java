/*
 * Describes one selectable language: an icon resource id, a display name, a code and a selected
 * flag that a list can toggle.
 */
package com.telritra.android.maker.data.bean.local;

public class LanguageType {

    private int iconId;
    private String languageName;
    private String languageCode;
    /**
     * Not set by the constructor, so every new entry starts unselected until setSelect(true) is
     * called.
     */
    private boolean select;

    /**
     * Stores the three values as given, with no check on the code format.
     */
    public LanguageType(int iconId, String languageName, String languageCode) {
        this.iconId = iconId;
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public int getIconId() {
        return iconId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * Only this object's flag is read; nothing here keeps a single entry selected across a list.
     */
    public boolean isSelect() {
        return select;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
