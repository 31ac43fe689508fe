/*
 * Holds one user's star score values as parsed from JSON, with each field bound by SerializedName
 * to a key that differs from its Java name. The fields are public, so they can be reached directly
 * as well as through the accessors.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StarScore implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    /**
     * The colour names map to score keys: blue to asr_score, red to direct_manual_score, violet to
     * purple_direct_manual_score and yellow to asr_manual_score.
     */
    @SerializedName("asr_score")
    public int starPriceBlue;
    @SerializedName("direct_manual_score")
    public int starPriceRed;
    @SerializedName("purple_direct_manual_score")
    public int starPriceViolet;
    @SerializedName("asr_manual_score")
    public int starPriceYellow;

    public int getStarPriceBlue() {
        return starPriceBlue;
    }

    public int getStarPriceRed() {
        return starPriceRed;
    }

    public int getStarPriceViolet() {
        return starPriceViolet;
    }

    public int getStarPriceYellow() {
        return starPriceYellow;
    }

    public void setStarPriceBlue(int starPriceBlue) {
        this.starPriceBlue = starPriceBlue;
    }

    public void setStarPriceRed(int starPriceRed) {
        this.starPriceRed = starPriceRed;
    }

    public void setStarPriceViolet(int starPriceViolet) {
        this.starPriceViolet = starPriceViolet;
    }

    public void setStarPriceYellow(int starPriceYellow) {
        this.starPriceYellow = starPriceYellow;
    }
}
