/*
 * Generic event with an integer id and up to four untyped payloads. Each constructor fills the
 * leading slots and leaves the rest null. A receiver has to know from eId how many payloads are
 * set and what to cast them to.
 */
package com.telritra.android.bean;

public class BaseEvent {
    public int eId;
    public Object data;
    public Object data2;
    public Object data3;
    public Object data4;

    public BaseEvent(int eId, Object data) {
        this.eId = eId;
        this.data = data;
    }

    public BaseEvent(int eId, Object data, Object data2) {
        this.eId = eId;
        this.data = data;
        this.data2 = data2;
    }

    public BaseEvent(int eId, Object data, Object data2, Object data3) {
        this.eId = eId;
        this.data = data;
        this.data2 = data2;
        this.data3 = data3;
    }

    public BaseEvent(int eId, Object data, Object data2, Object data3, Object data4) {
        this.eId = eId;
        this.data = data;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
    }
}
