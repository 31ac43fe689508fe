/*
 * Carries the scroll tasks' requests onto the handler's thread: 1000 redraws, 2000 starts the
 * smooth scroll after a fling, and 3000 reports the selected item.
 */
package app.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    private final WheelView wheelView;


    /**
     * The no-arg Handler constructor binds to the calling thread's looper, so messages are handled
     * on the thread that created this handler.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }
}
