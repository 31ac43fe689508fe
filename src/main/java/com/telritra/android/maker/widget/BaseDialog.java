package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * dialog基类
 **/
public class BaseDialog extends Dialog {


    /**
     * Dialog needs the context to resolve its theme and window.
     */
    protected BaseDialog(Context context) {
        super(context);
    }
}
