// Stand-in for the gcssloop pager-layoutmanager (com.gcssloop.widget), written from this app's calls; not the library itself.
package com.gcssloop.widget;

/** Process-wide settings of PagerGridSnapHelper. */
public class PagerConfig {
    private static int sFlingThreshold = 1000;
    private static float sMillisecondsPreInch = 60f;

    /** Fling speed (px/s) from which a fling turns the page. */
    public static void setFlingThreshold(int flingThreshold) {
        sFlingThreshold = flingThreshold;
    }

    public static int getFlingThreshold() {
        return sFlingThreshold;
    }

    /** Snap scroll speed: milliseconds per inch. */
    public static void setMillisecondsPreInch(float millisecondsPreInch) {
        sMillisecondsPreInch = millisecondsPreInch;
    }

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }
}
