/*
 * Timer step that decays a fling: each run moves the wheel by a hundredth of the current velocity,
 * cuts the speed by 20, and asks the wheel's handler to redraw. Once the speed is 20 or less, it
 * cancels the scheduled work and posts message 2000 so the wheel snaps to an item.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    private float currentVelocity;
    private final WheelView wheelView;

    private final float initialVelocity;


    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks that run has not yet taken the starting velocity.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // The start is capped at ±2000: a fling at 5000 moves 20 px on the first run and keeps
            // moving for 99 runs as the speed falls to 40.
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000.0F;
                } else {
                    currentVelocity = -2000.0F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F) {
            wheelView.cancelFuture();
            // 2000: smooth scroll after fling
            wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            int step = (int) (currentVelocity / 100.0F);
            // A positive velocity lowers totalScrollY.
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                // Without looping, top and bottom are the scroll values of the first and last
                // items. Coming within a quarter item of either limit moves that limit to the
                // previous position, so the check below rolls the step back and sets a speed of
                // ±40, which the decay turns into ±20, ending the fling on the next run.
                if (((double) wheelView.getTotalScrollY() - (double) itemHeight * 0.25D) < (double) top) {
                    top = wheelView.getTotalScrollY() + step;
                } else if ((double) wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                    bottom = wheelView.getTotalScrollY() + step;
                }

                if (wheelView.getTotalScrollY() <= top) {
                    currentVelocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    currentVelocity = -40.0F;
                }
            }

            if (currentVelocity < 0.0F) {
                currentVelocity += 20.0F;
            } else {
                currentVelocity -= 20.0F;
            }

            // 1000: redraw the wheel
            wheelView.getHandler().sendEmptyMessage(1000);
        }

    }
}
