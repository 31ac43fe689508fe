package com.telritra.android.maker.data;

/**
 * The ASR scene editor's name for the curtain (mask) images; the array is MakerResources'.
 */
public final class ResourceArrays {

    public static final int[] maskBackgrounds = MakerResources.curtainBackgrounds;

    private ResourceArrays() {
    }
}
