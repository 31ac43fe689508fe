package com.telritra.android.enums;

/**
 * What an IconGroup of a story stands for: a plain group of icons or one of the four child-scene
 * kinds.
 */
public enum ItemType {
    IconGroup,
    ASRChildScene,
    ClickChildScene,
    DrawChildScene,
    UploadChildScene,
}
