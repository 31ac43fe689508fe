/*
 * Forwards a fling's vertical velocity to WheelView.scrollBy so the wheel keeps moving after the
 * finger lifts; horizontal velocity is ignored.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning true marks the fling as consumed.
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}
