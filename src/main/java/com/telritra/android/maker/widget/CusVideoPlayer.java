package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.v;

import com.telritra.android.maker.R;

/**
 * @desc 视频播放器控制类
 */
public class CusVideoPlayer extends JzvdStd {

    /**
     * Subclass of JzvdStd that uses the jz_layout_std layout and replaces several state callbacks.
     */
    public CusVideoPlayer(Context context) {
        super(context);
    }

    public CusVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void b0() {
        // Acts only when b is 0 or 1 and never calls super. Any other value does nothing. f0, g0,
        // h0 and i0 share this body.
        if (b == 0 || b == 1) {
            E0(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            J0();
        }
    }

    @Override
    public void c0() {
        super.c0();
    }

    @Override
    public void d0() {
        super.d0();
    }

    @Override
    public void e0() {
        super.e0();
    }

    @Override
    public void f0() {
        if (b == 0 || b == 1) {
            E0(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            J0();
        }
    }

    @Override
    public void g0() {
        if (b == 0 || b == 1) {
            E0(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            J0();
        }
    }

    @Override
    public void h0() {
        if (b == 0 || b == 1) {
            E0(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            J0();
        }
    }

    @Override
    public void i0() {
        if (b == 0 || b == 1) {
            E0(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            J0();
        }
    }

    /**
     * Replaces the superclass method without calling super. The steps run in this order: remove
     * from the window, re-insert at index P of the last entry in T, then pop T.
     */
    @Override
    public void m() {
        u = System.currentTimeMillis();
        ((ViewGroup) v.j(M).getWindow().getDecorView()).removeView(this);
        p.removeView(s);
        Jzvd.T.getLast().removeViewAt(P);
        Jzvd.T.getLast().addView(this, P, O);
        Jzvd.T.pop();
        I();
        v.l(M);
        v.k(M, 0);
        v.m(M);
    }

    @Override
    public void o(Context context) {
        // q is hidden after the superclass initialisation so it does not show in this player.
        super.o(context);
        q.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first. The id checks afterwards only log and do not change behaviour.
        super.onClick(v);
        int i = v.getId();
        if (i == cn.jzvd.R.id.fullscreen){
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    @Override
    public void p() {
        super.p();
    }

    @Override
    public void q(int time, int what) {
        super.q(time, what);
    }

    @Override
    public void r(int time, int what) {
        super.r(time, what);
    }

    @Override
    public void v() {
        super.v();
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void z() {
        super.z();
    }

}
