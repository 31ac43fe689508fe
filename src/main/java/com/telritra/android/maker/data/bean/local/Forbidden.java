/*
 * Holds two forbidden-time windows, a night one and an afternoon one, each a separate serializable
 * object with an on/off flag and start and end times kept as strings. Afternoon also carries start
 * and end indexes beside its time strings. The outer object only stores the two windows and swaps
 * them through setters; nothing here parses the times or checks that start precedes end.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;

public class Forbidden implements Serializable {
    /**
     * Both windows come straight from the constructor, and either may be null; callers must check
     * before calling methods on them.
     */
    private Night night;
    private Afternoon afternoon;

    /**
     * Static nested, so a Night can be created and serialized without any Forbidden instance.
     */
    public static class Night implements Serializable {
        private boolean isForbidden;
        /**
         * Kept as plain strings; no format is enforced here, and any comparison of times happens
         * wherever they are read.
         */
        private String startTime;
        private String endTime;

        /**
         * Stores all three values as given, so an enabled window with null times is accepted.
         */
        public Night(boolean isForbidden, String startTime, String endTime) {
            this.isForbidden = isForbidden;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public boolean isForbidden() {
            return isForbidden;
        }

        public void setForbidden(boolean forbidden) {
            isForbidden = forbidden;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Like Night, but with two int indexes in addition to the time strings.
     */
    public static class Afternoon implements Serializable {
        private boolean isForbidden;
        private String startTime;
        private String endTime;
        /**
         * Nothing links startIndex to startTime or endIndex to endTime. A setter that changes one
         * of a pair leaves the other as it was, so callers must update both together.
         */
        private int startIndex;
        private int endIndex;

        /**
         * Argument order is flag, the two times, then the two indexes. Swapping the adjacent times
         * or indexes still compiles.
         */
        public Afternoon(boolean isForbidden, String startTime, String endTime, int startIndex, int endIndex) {
            this.isForbidden = isForbidden;
            this.startTime = startTime;
            this.endTime = endTime;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isForbidden() {
            return isForbidden;
        }

        public void setForbidden(boolean forbidden) {
            isForbidden = forbidden;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Stores both references as given; the windows are not copied, so later changes to a passed
     * window show through.
     */
    public Forbidden(Night night, Afternoon afternoon) {
        this.night = night;
        this.afternoon = afternoon;
    }

    /**
     * Returns the stored object itself, so calling its setters edits this Forbidden's window
     * directly.
     */
    public Afternoon getAfternoon() {
        return afternoon;
    }

    public Night getNight() {
        return night;
    }

    public void setAfternoon(Afternoon afternoon) {
        this.afternoon = afternoon;
    }

    public void setNight(Night night) {
        this.night = night;
    }
}
