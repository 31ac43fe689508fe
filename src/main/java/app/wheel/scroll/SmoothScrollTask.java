/*
 * Timer step that eases the wheel by a given offset, moving a tenth of the remaining distance each
 * run (at least one pixel) and redrawing via message 1000. When one pixel or less remains, or a
 * non-looping wheel would reach its first or last item, it cancels the scheduled work and posts
 * 3000 to report the selection.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private int initialOffset;
    private int remainingDistance;
    private int step;

    private final WheelView wheelView;

    public SmoothScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.initialOffset = offset;
        this.remainingDistance = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialOffset;
        }

        // Truncation makes the steps shrink: an offset of 25 moves 2, 2, 2, 1 and then one pixel
        // per run.
        step = (int) ((float) remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            // 3000: item selected
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // The step is undone so the wheel stops short of the limit instead of landing
                    // on or past it.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            // 1000: redraw the wheel
            wheelView.getHandler().sendEmptyMessage(1000);
            remainingDistance -= step;
        }

    }
}
