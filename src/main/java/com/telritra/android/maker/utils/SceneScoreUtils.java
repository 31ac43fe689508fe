/*
 * Static helpers over a SceneResult. Some pass the summed scores straight through, others treat
 * low values as having no score, and one maps a score to a level from 0 to 3.
 */
package com.telritra.android.maker.utils;

import com.telritra.android.maker.data.bean.SceneResult;

public class SceneScoreUtils {

    public static int getSumManualScoreForT5(SceneResult sceneResult) {
        return sceneResult.getSumManualScoreForT5();
    }

    public static int getSumDirectManualScoreForT5(SceneResult sceneResult) {
        return sceneResult.getSumDirectManualScoreForT5();
    }

    public static int getSumPurpleDirectManualScoreForT5(SceneResult sceneResult) {
        return sceneResult.getSumPurpleDirectManualScoreForT5();
    }

    public static int getSumAutoScoreForT5(SceneResult sceneResult) {
        return sceneResult.getSumAutoScoreForT5();
    }

    /**
     * A zero or negative auto score returns 0; otherwise the score itself is returned.
     */
    public static int getAutoScoreForT3OrZero(SceneResult sceneResult) {
        return (sceneResult.getAutoScoreForT3() <= 0) ? 0 : sceneResult.getAutoScoreForT3();
    }

    public static boolean hasManualOrAutoScoreForT3(SceneResult sceneResult) {
        // A manual score counts from 0 up, but an auto score counts only above 0.
        return (sceneResult.getManualScoreForT3() > -1) || (sceneResult.getAutoScoreForT3() > 0);
    }

    public static boolean hasScoreForT5(SceneResult sceneResult) {
        // True when any of the three sums is 0 or more; the purple direct sum is not checked.
        return (sceneResult.getSumAutoScoreForT5() > -1) || (sceneResult.getSumManualScoreForT5() > -1) || (sceneResult.getSumDirectManualScoreForT5() > -1);
    }

    /**
     * Thresholds are tested from the top down: 85 gives 3, 84.9 and 50 give 2, 30 gives 1, and
     * 29.9 or NaN give 0, since every comparison with NaN is false.
     */
    public static int toScoreLevel(float score) {
        if (score >= 85)
            return 3;
        if (score >= 50)
            return 2;
        if (score >= 30)
            return 1;
        return 0;
    }
}
