/*
 * Pairs a class id with its name as plain strings, filled through its only constructor.
 */
package com.telritra.android.maker.data.bean.network;

import java.io.Serializable;

public class StudentClass implements Serializable {

    public StudentClass(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String id;
    public String name;
}
