/*
 * Wraps a SchoolPavilionBean for the home screen. The id, name, code and open state are read from
 * or written to that bean, while the audio path is kept locally.
 */
package com.telritra.android.maker.data.bean.network;

import java.io.Serializable;

public class HomeTheme implements Serializable {
    private SchoolPavilionBean pavilionBean;
    private int id;
    private String name, code;
    private String audioPath;

    /**
     * Every getter except getAudioPath dereferences pavilionBean, so a null argument makes them
     * throw NullPointerException.
     */
    public HomeTheme(SchoolPavilionBean pavilionBean) {
        this.pavilionBean = pavilionBean;
    }

    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Returns the pavilion name, so getCode and getName give the same text.
     */
    public String getCode() {
        return pavilionBean.getPavilionName();
    }

    public int getId() {
        return pavilionBean.getPavilionId();
    }

    public String getName() {
        return pavilionBean.getPavilionName();
    }

    /**
     * The pavilion counts as open only when is_open is exactly 1; 0 or any other value counts as
     * closed.
     */
    public boolean isOpen() {
        return pavilionBean.getIsOpen() == 1;
    }

    public void setAudioPath(String path) {
        this.audioPath = path;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        pavilionBean.setPavilionId(id);
    }

    public void setName(String name) {
        this.name = name;
    }
}
