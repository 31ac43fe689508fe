/*
 * Gson mapping of one player's result on a game level: a total, correct and failed counts, a pass
 * flag, a time and a portrait path. The creation date is kept as raw text and converted through
 * DateUtils on every get and set.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class GameStatistcs implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("nick_name")
    public String name;
    @SerializedName("game_level_name")
    public String gameName;
    @SerializedName("total")
    public int total;
    @SerializedName("correct_num")
    public int right;
    @SerializedName("failure_num")
    public int error;
    /**
     * is_passed arrives as an int and is kept in status without conversion.
     */
    @SerializedName("is_passed")
    public int status;
    @SerializedName("time")
    public int time;
    @SerializedName("portrait_file_path")
    public String cover;
    /**
     * Kept as a String, so Gson copies the JSON text unchanged. getDate parses it again on every
     * call, and its result depends on that text matching DATE_FORMAT.
     */
    @SerializedName("created")
    private String date;

    /**
     * Parses with DATE_FORMAT, the format setDate writes.
     */
    public Date getDate() {
        return DateUtils.parseDate(date, DateUtils.DATE_FORMAT);
    }

    /**
     * Stores the date as DATE_FORMAT text; a null date throws.
     */
    public void setDate(Date date) {
        this.date = DateUtils.format(date, DateUtils.DATE_FORMAT);
    }
}
