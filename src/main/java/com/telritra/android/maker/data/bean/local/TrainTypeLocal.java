/*
 * Wraps a list of TrainTypeBean entries behind a getter and setter. The list stays null until it
 * is set.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;
import java.util.List;

public class TrainTypeLocal implements Serializable {

    private List<TrainTypeBean> trainType;

    public List<TrainTypeBean> getTrainType() {
        return trainType;
    }
    public void setTrainType(List<TrainTypeBean> trainType) {
        this.trainType = trainType;
    }

}
