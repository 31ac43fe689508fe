package com.telritra.android.maker.widget;

import android.app.Dialog;

/**
 * dialog基类
 **/
public class BaseDialog extends Dialog {


    /**
     * Passes a null context to Dialog.
     */
    protected BaseDialog() {
        super(null);
    }
}
