/*
 * Wraps a list of school pavilion entries so it can travel as one serializable object.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;

import java.io.Serializable;
import java.util.List;

public class SchoolPavilionListBean implements Serializable {
    /**
     * No constructor sets this, so it stays null until setSchoolPavilionBeans is called. The
     * setter keeps the list passed in rather than copying it.
     */
    List<SchoolPavilionBean> schoolPavilionBeans;

    public List<SchoolPavilionBean> getSchoolPavilionBeans() {
        return schoolPavilionBeans;
    }

    public void setSchoolPavilionBeans(List<SchoolPavilionBean> schoolPavilionBeans) {
        this.schoolPavilionBeans = schoolPavilionBeans;
    }
}
