/*
 * One week's number and its start and end dates as text; name and year map under their own field
 * names.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Week implements Serializable {

    @SerializedName("week")
    public int week;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    public String name;
    public int year;

}
