/*
 * Holds one user's star counts for a topic in four colours, read by Gson from the *_score keys or
 * built through the constructor. Beside them sit four star prices that no @SerializedName ties to
 * a server key. The constructor leaves these prices at 0 until the setters run.
 */
package com.telritra.android.maker.data.bean.network;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicStatistics implements Serializable, Cloneable {

    @Expose
    @Ignore
    private int starPriceBlue;
    @Expose
    @Ignore
    private int starPriceYellow;
    @Expose
    @Ignore
    private int starPriceRed;
    @Expose
    @Ignore
    private int starPricePurple;

    @SerializedName("id")
    public int id;
    /**
     * 用户id
     */
    @SerializedName("user_id")
    public int userId;
    /**
     * The counts start at 0 and the constructor overwrites all four, while id stays 0.
     */
    @SerializedName("asr_score")
    public int starBlue = 0;
    @SerializedName("asr_manual_score")
    public int starYellow = 0;
    @SerializedName("direct_manual_score")
    public int starRed = 0;
    @SerializedName("purple_direct_manual_score")
    public int starPurple = 0;

    public TopicStatistics(int userId, int starBlue, int starYellow, int starRed, int starPurple) {
        this.userId = userId;
        this.starBlue = starBlue;
        this.starYellow = starYellow;
        this.starRed = starRed;
        this.starPurple = starPurple;
    }

    public int getStarPriceBlue() {
        return starPriceBlue;
    }

    public int getStarPriceYellow() {
        return starPriceYellow;
    }

    public int getStarPriceRed() {
        return starPriceRed;
    }

    public int getStarPricePurple() {
        return starPricePurple;
    }

    public void setStarPriceBlue(int starPriceBlue) {
        this.starPriceBlue = starPriceBlue;
    }

    public void setStarPriceYellow(int starPriceYellow) {
        this.starPriceYellow = starPriceYellow;
    }

    public void setStarPriceRed(int starPriceRed) {
        this.starPriceRed = starPriceRed;
    }

    public void setStarPricePurple(int starPricePurple) {
        this.starPricePurple = starPricePurple;
    }
}
