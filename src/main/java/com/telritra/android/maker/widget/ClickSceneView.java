/*
 * Overlays tappable hotspots on a scene, draws a marker view over each tapped hotspot, and loops
 * Lottie tip bubbles over the hotspots. Callers register groups with addNormalGroup, addMustGroup
 * or addSecondaryGroup, then call setEnd(true) and setGroups. setGroups picks the matching areas
 * into groupAreas, which is what hit-testing reads, and starts their tips. A touch inside
 * clickArea is taken by the view itself; on ACTION_UP it passes a debounce, the voice and end
 * flags and canTap, then onTap draws or removes an item and dismissTipsAt counts the tip showing.
 * Progress is kept in maps keyed by IconGroup and reported through ClickShowListener.
 */
package com.telritra.android.maker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconStyle;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

/**
 * 点击热点页面，
 */
public class ClickSceneView extends FrameLayout {

    /**
     * onTap draws non-check items only while this is true; setClickLock sets it and also makes the
     * view visible.
     */
    private boolean clickLocked = false;
    private ClickShowListener clickShowListener;
    /**
     * 选择后subViews是否与顺序一致
     */
    private boolean orderEnabled = false;
    /**
     * When true, each drawn item is recorded in indexGroups in tap order, each ACTION_UP first
     * fades out lastGroup, and removals neither touch rightCount nor depend on the normal-group
     * count.
     */
    private boolean freeRightIconComposeMode = false;
    /** 可选正确流程（自由添加模式）*/
    private List<String> freeRightItemIds;
    /**
     * Set by onTap before addItemView runs; addItemView uses it as the key for numberViews and
     * groupViews, so addItemView must not run before onTap sets it.
     */
    private IconGroup currentGroup;
    /**
     * The group whose tip resumeFirstTip and hideFirstTip act on. It is compared by identity.
     */
    private IconGroup selectedGroup;
    /**
     * Touch region for the whole view. While null, inClickArea is false, so no touch is
     * intercepted or handled.
     */
    private ClickArea clickArea;
    /**
     * While true, canTap lets MUST-tip icons through only in expectedIds order and blocks icons
     * without click tips. dismissTipsAt sets it back to false once the last must tip is cleared.
     */
    private boolean freeModeEnabled = false;
    /**
     * Next key to use in indexGroups. It is incremented after every drawn item in compose mode.
     */
    public int composeIndex = 0;
    /**
     * Number of non-check items currently drawn when more than one normal group exists; onTap and
     * handleRemoval compare it with normalGroups.size().
     */
    public int rightCount = 0;
    /**
     * Taken from the tapped group's first icon in onTap. addItemView and refreshNumbers switch on
     * it, so it is null until the first tap.
     */
    private ClickViewType viewType;
    /**
     * While true, ACTION_UP is ignored unless compose mode is on. fadeOutItem and reset clear it.
     */
    boolean playingVoice = false;
    /**
     * Tip root view mapped to its show/hide task, used to pause, resume and cancel each tip's
     * cycle.
     */
    private Map<View, ClickTipTask> showTipMap = new HashMap<>();
    /**
     * True when the latest check or compose item was drawn for the same group as the one before
     * it; fadeOutItem then keeps the group's groupViews entry.
     */
    private boolean sameGroup = false;
    private IconGroup lastGroup;
    /**
     * Time of the last accepted ACTION_UP, used for the 500 ms debounce in onTouchEvent.
     */
    private long lastTapTime = 0;

    /**
     * Position in expectedIds of the next MUST-tip icon that canTap accepts in free mode.
     */
    private int matchIndex = 0;
    private List<String> expectedIds = new ArrayList<>();

    /**
     * Only used to post and cancel tip runnables; handleMessage is empty. The no-argument Handler
     * binds to the looper of the thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Groups whose count decides completion: isAllAnswered, rightCount and the single-group redraw
     * in handleRemoval all compare against its size.
     */
    private Map<IconGroup, ClickArea> normalGroups;

    /**
     * Set when a MUST tip is added. dismissTipsAt fires onTipsComplete only while this is set, so
     * the callback comes once per round.
     */
    private boolean mustPending = false;

    /**
     * Filled by addSecondaryGroup; its groups also go into allGroups, which is what setupGroups
     * reads.
     */
    private Map<IconGroup, ClickArea> secondaryGroups;

    /**
     * handleRemoval also drops entries from here when it clears a check-icon item.
     */
    private Map<IconGroup, ClickArea> mustGroups;

    /**
     * Every registered group with its area. setupGroups selects from it and dismissTipsAt searches
     * it for a tip's owner.
     */
    private Map<IconGroup, ClickArea> allGroups;

    /**
     * Group mapped to its 1-based drawn position. onTap sets it and refreshNumbers renumbers it
     * after a removal.
     */
    private Map<IconGroup, Integer> orderByGroup;

    /**
     * Group mapped to its drawn view. onTap stores the item root here, after addItemView may have
     * stored the GifImageView briefly.
     */
    private Map<IconGroup, View> groupViews;

    /**
     * Non-check items currently drawn. Its size gives the next item's number and order.
     */
    private Map<IconGroup, View> rightViews;

    /**
     * Number label per group, filled only when order mode is on; refreshNumbers sorts and rewrites
     * these.
     */
    private Map<IconGroup, TextView> numberViews;

    /** 必须执行气泡 */
    private Map<ClickArea, View> mustTips;

    /**
     * Area mapped to its tip root view. addTip looks entries up with ClickArea.equals, which
     * compares bounds; dismissTipsAt hit-tests the keys.
     */
    private Map<ClickArea, View> tipViews;

    /**
     * Number of times each check icon has been tapped, found by identity. onTap stops at the
     * icon's ClickCheckTimes limit.
     */
    private Map<Icon, Integer> checkCounts;

    /**
     * Number of times each icon's tip has been tapped through, used by dismissTipsAt against
     * IconTipsTimes.
     */
    private Map<Icon, Integer> tipCounts;

    /** 点击流程 */
    private Map<Integer, IconGroup> indexGroups;

    /**
     * Running count of groups set up in setupGroups; each delayed finish check captures its value.
     */
    int groupCounter = 0;

    /**
     * Groups active in the current round. findGroupAt and isCheckIconAt hit-test only these, so
     * taps before setGroups match nothing.
     */
    private Map<IconGroup, ClickArea> groupAreas;

    /**
     * setGroups and ACTION_UP handling act only while this is true. setupGroups sets it to false
     * when an area has zero size.
     */
    private boolean end = false;

    /**
     * True when the drawn items equal the normal groups in number and are right answers. With
     * order on, each group's recorded order must equal its first icon's rect order; for example,
     * three groups with rect orders 1, 2, 3 pass only if tapped in that order. With order off,
     * each drawn group's first icon must be a RightIcon. Membership is judged by count, not by
     * which groups were drawn.
     */
    public boolean isAllAnswered() {
        if (rightViews.size() == 0) {
            return false;
        }
        if (rightViews.size() != normalGroups.size()) {
            return false;
        }
        if (orderEnabled) {
            if (orderByGroup.size() != normalGroups.size()) {
                return false;
            }
            for (Map.Entry<IconGroup, ClickArea> entry : normalGroups.entrySet()) {
                int order = entry.getKey().getIcons().get(0).getRectIcon().getOrder();
                if (orderByGroup.get(entry.getKey()) == null) {
                    return false;
                }
                if (orderByGroup.get(entry.getKey()) != order) {
                    return false;
                }
            }
        } else {
            for (Map.Entry<IconGroup, View> entry : rightViews.entrySet()) {
                if (!entry.getKey().getIcons().get(0).getIconType().equals(IconType.RightIcon)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares the tap order with freeRightItemIds position by position. With ids [a, b], tapping
     * a then b gives {0:a, 1:b} and true; b then a gives false, and a single tap gives false on
     * size.
     */
    public boolean isFreeModeComplete() {
        if (indexGroups.size() == 0) {
            return false;
        }
        if (indexGroups.size() != freeRightItemIds.size()) {
            return false;
        }
        for (int i = 0; i < freeRightItemIds.size(); i++) {
            if (!freeRightItemIds.get(i).equals(indexGroups.get(i).getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Plain width and height holder that ClickArea extends.
     */
    public static class Size {

        private int width;

        private int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

    }

    public interface Positioned {
        int getX();

        int getY();
    }

    /**
     * Rectangle with top-left corner (x, y), in the view's own pixel coordinates, which are the
     * coordinates MotionEvent getX and getY report.
     */
    public static class ClickArea extends Size implements Positioned {

        private int x;
        private int y;

        public ClickArea(int x, int y, int width, int height) {
            super(width, height);
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * Half-open test: for x = 10 and width 20, points 10 to 29 are inside and 30 is outside,
         * so two areas that touch edge to edge never both claim a point.
         */
        public boolean contains(int x, int y) {
            if (x < this.x || x >= this.x + this.getWidth()) {
                return false;
            }
            if (y < this.y || y >= this.y + this.getHeight()) {
                return false;
            }
            return true;
        }

        /**
         * Equal when all four bounds match, so an area built again with the same rectangle counts
         * as the same one in addTip's search.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ClickArea)) {
                return false;
            }
            ClickArea area = (ClickArea) obj;
            if (area.getX() != this.x || area.getY() != this.y
                    || area.getWidth() != this.getWidth() || area.getHeight() != this.getHeight()) {
                return false;
            }
            return true;
        }

    }

    /**
     * This constructor delegates to the attribute-set constructor, so the maps are created.
     */
    public ClickSceneView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Gate for both touch methods; a null clickArea means no touch is handled here.
     */
    private boolean inClickArea(int x, int y) {
        if (clickArea == null) {
            return false;
        }
        return clickArea.contains(x, y);
    }

    /**
     * Creates every map except mustTips, which stays null until setGroups runs; isTipsEmpty treats
     * null as empty.
     */
    public ClickSceneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalGroups = new HashMap<>();
        secondaryGroups = new HashMap<>();
        mustGroups = new HashMap<>();
        allGroups = new HashMap<>();
        orderByGroup = new HashMap<>();
        groupViews = new HashMap<>();
        rightViews = new HashMap<>();
        numberViews = new HashMap<>();
        tipViews = new HashMap<>();
        checkCounts = new HashMap<>();
        tipCounts = new HashMap<>();
        indexGroups = new HashMap<>();
        composeIndex = 0;
        rightCount = 0;
    }

    /**
     * Fades the group's view out over 300 ms, then detaches it. A group with no view returns at
     * once, but playingVoice is still cleared first.
     */
    public void fadeOutItem(IconGroup group) {
        playingVoice = false;
        if (!groupViews.containsKey(group)) {
            return;
        }
        View v = groupViews.get(group);
        AlphaAnimation translateAnimation = new AlphaAnimation(1, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When the same group was just redrawn, its map entry is kept so the new view
                // stays registered.
                if (!sameGroup) {
                    groupViews.remove(group);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Right and error items also leave rightViews and orderByGroup here, so
                // isAllAnswered and the next item's number drop by one only after the fade ends.
                removeView(v);
                Icon icon = group.getIcons().get(0);
                if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
                    rightViews.remove(group);
                    if (orderEnabled) {
                        orderByGroup.remove(group);
                    }
                }
                animation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (v != null) {
            v.startAnimation(translateAnimation);
        }
        // Runs whether or not a view was found, so a missing entry still causes a redraw.
        invalidate();
    }

    /**
     * 清空点击顺序
     */
    public void clearIndexes() {
        indexGroups.clear();
        composeIndex = 0;
    }

    /**
     * Immediate version of fadeOutItem's cleanup, with no animation and with groupViews always
     * cleared.
     */
    public void removeItem(IconGroup group) {
        if (!groupViews.containsKey(group)) {
            return;
        }
        removeView(groupViews.get(group));
        Icon icon = group.getIcons().get(0);
        if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
            rightViews.remove(group);
            if (orderEnabled) {
                orderByGroup.remove(group);
            }
        }
        groupViews.remove(group);
    }

    /**
     * Centres the area horizontally at the top of the view using its current width, so it must be
     * called after layout. Example: a view width of 1080 and an area width of 800 give x = 140;
     * before layout the width is 0 and x = -400.
     */
    public void setClickArea(int width, int height) {
        int wid = getWidth();
        int x = (wid - width) / 2;
        clickArea = new ClickArea(x, 0, width, height);
    }

    /**
     * matchIndex is not reset here; it goes back to 0 only when dismissTipsAt finishes the must
     * tips.
     */
    public void setFreeMode(boolean freeModeEnabled, List<String> expectedIds) {
        this.freeModeEnabled = freeModeEnabled;
        this.expectedIds = expectedIds;
    }

    /**
     * Divides sp by the font scale and rounds half up. Example: sp 38 with scaledDensity 2.0 gives
     * 19.5 + 0.5 = 20.
     */
    public static int spToPx(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp / fontScale + 0.5f);
    }

    /**
     * Cancels each tip's pending hide and replay runnables before replaying it, so a tip never has
     * two cycles queued.
     */
    public void resumeTips() {
        for (Map.Entry<View, ClickTipTask> entry : showTipMap.entrySet()) {
            if (handler.hasCallbacks(entry.getValue())) {
                handler.removeCallbacks(entry.getValue());
            }
            if (handler.hasCallbacks(entry.getValue().getCallback())) {
                handler.removeCallbacks(entry.getValue().getCallback());
            }
            LottieAnimationView tipView = entry.getKey().findViewById(R.id.click_scene_show_tip);
            showTip(tipView, entry.getValue());
            entry.getKey().setVisibility(VISIBLE);
        }
    }

    /**
     * Same as resumeTips, but only for the first tip whose group is selectedGroup by identity.
     */
    public void resumeFirstTip() {
        for (Map.Entry<View, ClickTipTask> entry : showTipMap.entrySet()) {
            if (entry.getValue().getGroup() != selectedGroup) {
                continue;
            }
            if (handler.hasCallbacks(entry.getValue())) {
                handler.removeCallbacks(entry.getValue());
            }
            if (handler.hasCallbacks(entry.getValue().getCallback())) {
                handler.removeCallbacks(entry.getValue().getCallback());
            }
            LottieAnimationView tipView = entry.getKey().findViewById(R.id.click_scene_show_tip);
            showTip(tipView, entry.getValue());
            entry.getKey().setVisibility(VISIBLE);
            break;
        }
    }

    /**
     * Clears per-round tap state and all drawn views but keeps registered groups and the tipViews
     * and mustTips maps. clearAll also drops those.
     */
    public void reset() {
        orderByGroup.clear();
        groupViews.clear();
        rightViews.clear();
        currentGroup = null;
        numberViews.clear();
        indexGroups.clear();
        checkCounts.clear();
        tipCounts.clear();
        composeIndex = 0;
        rightCount = 0;
        playingVoice = false;
        removeAllViews();
        // Stops the tip cycles; removeAllViews alone would leave their runnables posted.
        cancelPendingCallbacks();
        showTipMap.clear();
        invalidate();
    }

    /**
     * Ids of drawn groups whose first icon is not a CheckIcon, in HashMap iteration order, not tap
     * order.
     */
    public List<String> getShowIcons() {
        List<String> groupIds = new ArrayList<>();
        if (groupViews.size() > 0) {
            for (Iterator<Map.Entry<IconGroup, View>> it = groupViews.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<IconGroup, View> item = it.next();
                IconGroup iconGroup = item.getKey();
                if (!iconGroup.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                    groupIds.add(iconGroup.getId());
                }
            }
        }
        return groupIds;
    }

    /**
     * A group registered through more than one of these methods ends up in each map, and allGroups
     * keeps the area from the last call.
     */
    public void addMustGroup(ClickArea area, IconGroup group) {
        mustGroups.put(group, area);
        allGroups.put(group, area);
    }

    public void addSecondaryGroup(ClickArea area, IconGroup group) {
        secondaryGroups.put(group, area);
        allGroups.put(group, area);
    }

    public void addNormalGroup(ClickArea area, IconGroup group) {
        normalGroups.put(group, area);
        allGroups.put(group, area);
    }

    /**
     * Keeps only the groups in the list that are registered in allGroups, matched by identity,
     * then shows a tip for each and schedules a finish check. The result goes into groupAreas,
     * which later taps read.
     */
    private void setupGroups(@Nullable List<IconGroup> groups) {
        final Map<IconGroup, ClickArea> snapshot;
        if (groupAreas == null) {
            groupAreas = new HashMap<>();
        } else {
            groupAreas.clear();
        }
        for (IconGroup iconGroup : groups) {
            for (Map.Entry<IconGroup, ClickArea> entry : allGroups.entrySet()) {
                if (iconGroup == entry.getKey()) {
                    groupAreas.put(entry.getKey(), entry.getValue());
                    break;
                }
            }
        }
        // If nothing matched, onAllFinished(true) fires only when the list itself was empty; a
        // non-empty list with no registered groups reports nothing.
        if (groupAreas == null || groupAreas.size() <= 0) {
            if (clickShowListener != null && (groups == null || groups.size() == 0)) {
                clickShowListener.onAllFinished(true);
            }
        } else {
            groupCounter = 0;
            // snapshot is the same map object, not a copy, so each delayed check compares with
            // groupAreas' size 500 ms later.
            snapshot = groupAreas;
            for (Map.Entry<IconGroup, ClickArea> entry : snapshot.entrySet()) {
                groupCounter++;
                ClickArea area = entry.getValue();
                // A zero-sized area ends the round: end becomes false, later groups get no tip,
                // and no finish check is posted for this group or any after it.
                if (area.getWidth() == 0 || area.getHeight() == 0) {
                    setEnd(false);
                    return;
                }
                addTip(area, entry.getKey());
                // One delayed check is posted per group. Each keeps the counter value from when it
                // was posted, so only the check for the last group fires onAllFinished.
                final int postedCounter = groupCounter;
                ClickSceneView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (postedCounter == snapshot.size()) {
                            if (clickShowListener != null) {
                                clickShowListener.onAllFinished(isTipsEmpty());
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Replay step of a tip cycle: showTip plays the bubble, the task hides it after 1800 ms, and
     * this runnable shows it again after the task's delay.
     */
    private Runnable createTipRunnable(LottieAnimationView view, ClickTipTask clickTask) {
        return new Runnable() {
            @Override
            public void run() {
                showTip(view, clickTask);
            }
        };
    }

    /**
     * The !hasCallbacks guard keeps at most one hide task queued per tip; failures are only
     * logged.
     */
    private void showTip(LottieAnimationView view, ClickTipTask task) {
        try {
            view.setVisibility(VISIBLE);
            view.playAnimation();
            if (!handler.hasCallbacks(task)) {
                handler.postDelayed(task, 1800);
            }
        } catch (Exception e) {
            LogUtils.log("展示异常----" + e.toString());
        }
    }

    /**
     * Hides its tip when run, then posts the replay callback after delay ms. hideTips and
     * removeTipView break the loop by removing both runnables.
     */
    private class ClickTipTask implements Runnable {

        private LottieAnimationView view;

        /**
         * Milliseconds between hiding and replaying, from the tip's TimeInterValEnum.
         */
        private int delay;

        private IconGroup group;

        /**
         * Set right after construction to a runnable that calls showTip with this same task,
         * closing the loop.
         */
        private Runnable callback;

        public ClickTipTask(IconGroup group, LottieAnimationView view, int delay) {
            this.view = view;
            this.delay = delay;
            this.group = group;
        }

        public IconGroup getGroup() {
            return group;
        }

        public Runnable getCallback() {
            return callback;
        }

        public void setCallback(Runnable callback) {
            this.callback = callback;
        }

        public void run() {
            view.pauseAnimation();
            view.setVisibility(View.INVISIBLE);
            // The guard stops a second replay from queuing if run happens again before the first
            // one fires.
            if (callback != null && !handler.hasCallbacks(callback)) {
                handler.postDelayed(callback, delay);
            }
        }
    }

    /**
     * @param clickArea 点击区域
     * @param iconGroup 图标种子
     */
    private void addTip(ClickArea clickArea, IconGroup iconGroup) {
        // Adds a looping Lottie bubble centred on the area unless the first icon's tip count is
        // TIPS_TIMES_0. An icon without ClickTips gets its inflated tip hidden and never added to
        // the layout.
        List<Icon> icons = iconGroup.getIcons();
        Icon icon = icons.get(0);
        if (icon.getIconTipsTimes().equals(IconTipsTimes.TIPS_TIMES_0)) {
            return;
        }
        View clickTips = LayoutInflater.from(getContext()).inflate(R.layout.click_scene_show_tip, null);
        RelativeLayout rl_view = clickTips.findViewById(R.id.rl_view);
        LottieAnimationView tipView = clickTips.findViewById(R.id.click_scene_show_tip);
        if (icon.getClickTips() != null) {
            ClickTips tips = icon.getClickTips();
            tipView.setAnimation("click_tips/" + tips.getTipsBean().getResAnimal());
            tipView.setRepeatMode(LottieDrawable.RESTART);
            tipView.setRepeatCount(0);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(100, 100);
            // The 100×100 bubble is centred on the area and clamped at 0. Example: x = 20 and
            // width 60 give 20 + 30 - 50 = 0; x = 0 and width 40 give -30, clamped to 0.
            rp.leftMargin = clickArea.x + clickArea.getWidth() / 2 - 50 < 0 ? 0 : clickArea.x + clickArea.getWidth() / 2 - 50;
            rp.topMargin = clickArea.y + clickArea.getHeight() / 2 - 50 < 0 ? 0 : clickArea.y + clickArea.getHeight() / 2 - 50;
            tipView.setLayoutParams(rp);
            // An existing tip with equal bounds is removed first, so one area shows one tip. The
            // break right after the removal keeps the iterator from being used again.
            if (tipViews.size() > 0) {
                Iterator<Map.Entry<ClickArea, View>> iterator = tipViews.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<ClickArea, View> next = iterator.next();
                    if (next.getKey().equals(clickArea)) {
                        try {
                            removeView(next.getValue());
                            tipViews.remove(next.getKey());
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
            }
            try {
                addView(clickTips);
                tipViews.put(clickArea, clickTips);
                // MUST tips are tracked separately; while any remain, isTipsEmpty is false and
                // onTap ignores non-check taps.
                if (tips.getSceneClickType() == SceneClickType.MUST) {
                    mustTips.put(clickArea, clickTips);
                    mustPending = true;
                }
                ClickTipTask clickTipTask = new ClickTipTask(
                        iconGroup,
                        tipView,
                        (tips == null ? TimeInterValEnum.SECOND_0 : tips.getTimeInterValEnum()).getTime());
                // The replay runnable closes over this same task, so the cycle reuses it.
                clickTipTask.setCallback(createTipRunnable(tipView, clickTipTask));
                showTipMap.put(clickTips, clickTipTask);
                showTip(tipView, clickTipTask);
            } catch (Exception e) {
            }
        } else {
            // With no tips, the inflated layout is only hidden and is not added to the view.
            rl_view.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断气泡是否可点击
     */
    private boolean canTap(int x, int y) {
        // Decides whether a tap at (x, y) may go on to onTap. In free mode a MUST-tip icon passes
        // only if its id is next in expectedIds, and that check advances matchIndex as a side
        // effect. Example with [a, b]: b first fails, then a passes, then b passes. Other icons
        // pass if they have click tips or free mode is off.
        Map.Entry<IconGroup, ClickArea> entry = findGroupAt(x, y);
        if (entry == null) {
            return false;
        }
        Icon icon = entry.getKey().getIcons().get(0);
        // 流程点击
        if (icon.getClickTips() != null && icon.getClickTips().getSceneClickType().equals(SceneClickType.MUST) && freeModeEnabled) {
            if (matchIndex < expectedIds.size() && expectedIds.get(matchIndex).equals(icon.getId())) {
                matchIndex++;
                return true;
            }
            return false;
        }
        return icon.getClickTips() != null || !freeModeEnabled;
    }

    /**
     * @param clickArea 点击区域
     * @param checkIcon true 点击检查图标 false 其他图标
     * @param iconGroup iconGroup 图标种子
     *                  点击图标的同时显示图片
     */
    private View addItemView(ClickArea clickArea, boolean checkIcon, IconGroup iconGroup) {
        // Inflates an item over the area, styles it for the group's ClickViewType and adds it. It
        // returns the root view, while the listener receives the inner GifImageView.
        Icon icon = iconGroup.getIcons().get(0);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.click_scene_item, null);
        PercentRelativeLayout rl = view.findViewById(R.id.rl);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_order = view.findViewById(R.id.tv_order);
        View bg_rect = view.findViewById(R.id.bg_rect);
        View bg_spot = view.findViewById(R.id.bg_spot);
        View bg_rect_filter = view.findViewById(R.id.bg_rect_filter);
        GifImageView iv = view.findViewById(R.id.iv);
        // Computed before onTap puts the new view into rightViews, so with two items drawn the new
        // label reads 3.
        int num = rightViews.size() + 1;
        String numStr = num + "";
        switch (viewType) {
            case NO:
                bg_rect.setVisibility(View.GONE);
                bg_spot.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                break;
            case SPOT:
                if (checkIcon) {
                    bg_spot.setBackgroundResource(R.drawable.check_icon_bg);
                } else {
                    bg_spot.setBackgroundResource(R.drawable.oval_click_scene_view);
                }
                bg_spot.setVisibility(View.VISIBLE);
                bg_rect.setVisibility(View.GONE);
                tv_order.setVisibility(orderEnabled && !checkIcon ? View.VISIBLE : View.GONE);
                rl.setVisibility(View.GONE);
                // With order off the label reads "0"; refreshNumbers parses these texts as
                // integers.
                tv_order.setText(orderEnabled ? numStr : "0");
                if (orderEnabled) {
                    // Keyed by currentGroup, so the group must be set before this runs.
                    numberViews.put(currentGroup, tv_order);
                }
                break;
            case FRAME:
                bg_rect.setVisibility(View.VISIBLE);
                bg_spot.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.GONE);

                if (checkIcon) {
                    bg_rect.setBackgroundResource(R.drawable.circular_box_green_05);
                    // The background is cast to GradientDrawable, so the drawable resource is
                    // expected to be a shape.
                    GradientDrawable drawable = (GradientDrawable) bg_rect.getBackground();
                    IconStyle iconStyle = icon.getIconStyle();
                    // A colour or alpha of 0 keeps the resource's own stroke or alpha; the corner
                    // radius is applied in every case.
                    if (iconStyle.getColor() != 0) {
                        drawable.setStroke(iconStyle.getStrokeWidth(), iconStyle.getColor());
                    }
                    if (iconStyle.getAlpha() != 0) {
                        drawable.setAlpha(iconStyle.getAlpha());
                    }
                    drawable.setCornerRadius(iconStyle.getCornerRadius());
                } else {
                    bg_rect.setBackgroundResource(R.drawable.circular_box_blue_7);
                    GradientDrawable drawable = (GradientDrawable) bg_rect.getBackground();
                    IconStyle iconStyle = icon.getIconStyle();
                    if (iconStyle.getAlpha() != 0) {
                        drawable.setAlpha(iconStyle.getAlpha());
                    }
                    if (iconStyle.getColor() != 0) {
                        drawable.setStroke(iconStyle.getStrokeWidth(), iconStyle.getColor());
                    }
                    drawable.setCornerRadius(iconStyle.getCornerRadius());
                    bg_rect_filter.setVisibility(VISIBLE);
                    Drawable filterDrawable = bg_rect_filter.getBackground();
                    // The filter layer is drawn at alpha 33 of 255.
                    filterDrawable.setAlpha(33);//透明度范围为0~255
                }
                rl.setVisibility(orderEnabled && !checkIcon ? View.VISIBLE : View.GONE);
                // Two-digit numbers get the smaller text so they fit in the frame.
                if (num > 9) {
                    tv_num.setTextSize(spToPx(getContext(), 25));
                } else {
                    tv_num.setTextSize(spToPx(getContext(), 38));
                }
                tv_num.setText(orderEnabled ? numStr : "0");
                if (orderEnabled) {
                    numberViews.put(currentGroup, tv_num);
                }
                break;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(clickArea.getWidth(), clickArea.getHeight());
        layoutParams.leftMargin = clickArea.getX();
        layoutParams.topMargin = clickArea.getY();
        view.setLayoutParams(layoutParams);
        addView(view);
        // sameGroup and lastGroup are updated only for check items or in compose mode, the cases
        // where fadeOutItem reads them.
        if (checkIcon || freeRightIconComposeMode) {
            if (lastGroup != null && lastGroup == currentGroup) {
                sameGroup = true;
            } else {
                sameGroup = false;
                lastGroup = currentGroup;
            }
        }
        try {
            if (clickShowListener != null) {
                // Without a listener the GifImageView is never registered here, and only onTap's
                // later put records the root view.
                groupViews.put(currentGroup, iv);
                clickShowListener.onItemReady(iv, currentGroup, checkIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns the first active group whose area contains the point; where areas overlap, HashMap
     * order decides which one.
     */
    private Map.Entry<IconGroup, ClickArea> findGroupAt(int x, int y) {
        Map<IconGroup, ClickArea> areas = groupAreas;
        if (areas == null) {
            return null;
        }
        for (Map.Entry<IconGroup, ClickArea> entry : areas.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * For each tip under the point, finds its owning group by area identity in allGroups and
     * decides whether to remove the tip. LIMITLESS tips are never removed or counted, and
     * TIPS_TIMES_0 tips are removed at once.
     */
    private void dismissTipsAt(int x, int y) {
        Iterator<Map.Entry<ClickArea, View>> iterator = tipViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ClickArea, View> next = iterator.next();
            ClickArea area = next.getKey();
            if (area.contains(x, y)) {
                IconGroup group = null;
                for (Map.Entry<IconGroup, ClickArea> entry : allGroups.entrySet()) {
                    if (entry.getValue() == area) {
                        group = entry.getKey();
                        break;
                    }
                }
                if (group == null) {
                    removeTipView(next.getValue());
                } else {
                    try {
                        Icon icon = group.getIcons().get(0);
                        boolean shouldRemove = false;
                        Icon keyIcon = null;
                        int current = 1;
                        if (!icon.getIconTipsTimes().equals(IconTipsTimes.TIPS_TIMES_LIMITLESS)) {
                            if (!icon.getIconTipsTimes().equals(IconTipsTimes.TIPS_TIMES_0)) {
                                // 提示次数多于检查次数时保留气泡
                                if (IconTipsTimes.getValue(icon.getIconTipsTimes()) <= ClickCheckTimes.getValue(icon.getClickCheckTimes()) || icon.getClickCheckTimes().equals(ClickCheckTimes.CHECK_TIMES_LIMITLESS)) {
                                    for (Map.Entry<Icon, Integer> iconIntegerEntry : tipCounts.entrySet()) {
                                        if (iconIntegerEntry.getKey() == icon) {
                                            keyIcon = iconIntegerEntry.getKey();
                                            current = iconIntegerEntry.getValue();
                                            break;
                                        }
                                    }
                                    if (keyIcon == null) {
                                        tipCounts.put(icon, current);
                                        keyIcon = icon;
                                    }
                                    if (current >= IconTipsTimes.getValue(icon.getIconTipsTimes())) {
                                        shouldRemove = true;
                                    }
                                }
                            } else {
                                shouldRemove = true;
                            }
                        }
                        if (shouldRemove) {
                            removeTipView(next.getValue());
                        }
                        if (!icon.getIconTipsTimes().equals(IconTipsTimes.TIPS_TIMES_LIMITLESS)) {
                            tipCounts.put(keyIcon, current + 1);
                        }
                    } catch (Exception e) {
                    }
                }
                // The must-tip entry is dropped for any tip under the point, whether or not its
                // view was removed. When the last one goes, free mode ends and matchIndex resets,
                // but only if a listener is set.
                if (mustTips != null) {
                    mustTips.remove(next.getKey());
                    if (mustTips.size() == 0 && mustPending) {
                        if (clickShowListener != null) {
                            clickShowListener.onTipsComplete();
                            matchIndex = 0;
                            freeModeEnabled = false;
                            mustPending = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaches the tip and stops its cycle. Breaking right after the map removal keeps the
     * iterator from being advanced again.
     */
    private void removeTipView(View target) {
        removeView(target);
        Iterator<Map.Entry<View, ClickTipTask>> it = showTipMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<View, ClickTipTask> next = it.next();
            if (next.getKey() == target) {
                handler.removeCallbacks(next.getValue());
                handler.removeCallbacks(next.getValue().getCallback());
                showTipMap.remove(next.getKey());
                break;
            }
        }
    }

    /**
     * Returns whether onTap should draw a new item. A tap on an already drawn group removes it and
     * renumbers; in compose mode or with one normal group it returns true so the item is redrawn,
     * and with several normal groups it returns false, which toggles the item off.
     */
    private boolean handleRemoval(int x, int y) {
        Map.Entry<IconGroup, ClickArea> iconGroupClickAreaEntry = findGroupAt(x, y);
        if (iconGroupClickAreaEntry == null) {
            return false;
        }
        // For a drawn check-icon group, only a dynamic replacement image with loop count 0 is
        // cleared; any other drawn check icon returns false.
        if (isCheckIconAt(x, y)) {
            for (Map.Entry<IconGroup, View> iconGroupViewEntry : groupViews.entrySet()) {
                if (iconGroupClickAreaEntry.getKey().getId().equals(iconGroupViewEntry.getKey().getId())) {
                    Icon iconInfo = iconGroupClickAreaEntry.getKey().getIcons().get(0);
                    if (iconInfo.getReplacementImage() == null || !iconInfo.getReplacementImage().getElementType().equals(ElementType.DYNAMIC) || iconInfo.getLoopCount() != 0) {
                        return false;
                    }
                    groupViews.remove(iconGroupViewEntry.getKey());
                    mustGroups.remove(iconGroupViewEntry.getKey());
                    removeView(iconGroupViewEntry.getValue());
                    return true;
                }
            }
            return true;
        }
        // Groups are matched by id, not by identity. The loop runs over a copy of the entries, so
        // groupViews can be changed inside it.
        for (Map.Entry<IconGroup, View> iconGroupViewEntry : new ArrayList<>(groupViews.entrySet())) {
            if (iconGroupClickAreaEntry.getKey().getId().equals(iconGroupViewEntry.getKey().getId())) {
                groupViews.remove(iconGroupViewEntry.getKey());
                removeView(iconGroupViewEntry.getValue());
                rightViews.remove(iconGroupViewEntry.getKey());
                orderByGroup.remove(iconGroupViewEntry.getKey());
                numberViews.remove(iconGroupClickAreaEntry.getKey());
                // Renumbering happens before the tip is resumed, so the remaining labels read 1 to
                // n right away.
                refreshNumbers();
                resumeFirstTip();
                if (!freeRightIconComposeMode) {
                    if (clickShowListener != null) {
                        clickShowListener.onIconRemoved(iconGroupViewEntry.getKey());
                    }
                    if (normalGroups.size() > 1) {
                        // Example: with three normal groups and rightCount 3, a removal leaves 2
                        // and fires onRightCountChanged.
                        --rightCount;
                        if (rightCount < normalGroups.size()) {
                            clickShowListener.onRightCountChanged();
                        }
                        return false;
                    }
                    if (normalGroups.size() == 1) {
                        return true;
                    }
                } else {
                    if (clickShowListener != null) {
                        clickShowListener.onIconRemoved(iconGroupViewEntry.getKey());
                    }
                    return true;
                }
                return false;
            }
            // With a single normal group, any previous drawn item is cleared before the new tap
            // redraws it. This loop runs over a copy of groupViews' keys while removing them.
            if (normalGroups.size() == 1) {
                if (groupViews.size() > 0) {
                    Set<IconGroup> keySet = new HashSet<>(groupViews.keySet());
                    for (IconGroup iconGroup : keySet) {
                        rightViews.remove(iconGroup);
                        for (Map.Entry<IconGroup, View> views : groupViews.entrySet()) {
                            if (views.getKey() == iconGroup) {
                                removeView(views.getValue());
                            }
                        }
                        groupViews.remove(iconGroup);
                        if (clickShowListener != null) {
                            clickShowListener.onIconRemoved(iconGroup);
                        }
                    }
                }
            }
        }
        // No drawn item belonged to the tapped group, so a new item is drawn.
        return true;
    }

    private void refreshNumbers() {
        if (!orderEnabled) {
            return;
        }
        // Labels are re-sorted by their current number and renumbered 1..n, so removing item 2 of
        // 3 turns the old 3 into 2, and a group's recorded order follows its label. The sort needs
        // every label text to parse as an integer.
        List<Map.Entry<IconGroup, TextView>> entries = new ArrayList<>(numberViews.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<IconGroup, TextView>>() {
            @Override
            public int compare(Map.Entry<IconGroup, TextView> o1, Map.Entry<IconGroup, TextView> o2) {
                return Integer.valueOf(o1.getValue().getText().toString()) - Integer.valueOf(o2.getValue().getText().toString());
            }
        });
        for (int i = 0; i < entries.size(); i++) {
            Map.Entry<IconGroup, TextView> iconGroupTextViewEntry = entries.get(i);
            TextView textView = iconGroupTextViewEntry.getValue();
            // Only FRAME labels resize: positions 10 and above, i >= 9, get the smaller text,
            // matching addItemView.
            if (viewType.equals(ClickViewType.FRAME)) {
                if (i >= 9) {
                    textView.setTextSize(spToPx(getContext(), 25));
                } else {
                    textView.setTextSize(spToPx(getContext(), 38));
                }
            }
            textView.setText((i + 1) + "");
            // Only groups that already have a recorded order get the new number.
            if (orderByGroup.containsKey(iconGroupTextViewEntry.getKey())) {
                orderByGroup.put(iconGroupTextViewEntry.getKey(), i + 1);
            }
        }
        requestLayout();
    }

    /**
     * Looks at every icon of each active group, not just the first, so a group holding any
     * CheckIcon counts.
     */
    private boolean isCheckIconAt(int x, int y) {
        if (groupAreas.size() > 0) {
            for (Map.Entry<IconGroup, ClickArea> iconGroupClickAreaEntry : groupAreas.entrySet()) {
                List<Icon> items = iconGroupClickAreaEntry.getKey().getIcons();
                for (Icon item : items) {
                    if (item.getIconType().equals(IconType.CheckIcon) && iconGroupClickAreaEntry.getValue().contains(x, y)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Check-icon taps are counted per first icon and draw or replay an item until the
     * ClickCheckTimes limit. Other taps need clickLocked, no pending must tips and a true result
     * from handleRemoval; the drawn item is then recorded and completion is reported.
     */
    public void onTap(int x, int y) {

        Map.Entry<IconGroup, ClickArea> iconGroupClickAreaEntry = findGroupAt(x, y);
        if (iconGroupClickAreaEntry == null) {
            return;
        }
        ClickArea clickArea = iconGroupClickAreaEntry.getValue();
        currentGroup = iconGroupClickAreaEntry.getKey();
        viewType = currentGroup.getIcons().get(0).getClickViewType();
        if (freeRightIconComposeMode) {
            resumeFirstTip();
        }
        selectedGroup = iconGroupClickAreaEntry.getKey();
        if (isCheckIconAt(x, y)) {
            if (clickArea == null) {
                return;
            }
            Icon keyIcon = currentGroup.getIcons().get(0);
            Icon icon = null;
            int current = 0;
            // Searches by identity, so a different Icon object with equal fields gets its own
            // count.
            for (Map.Entry<Icon, Integer> iconIntegerEntry : checkCounts.entrySet()) {
                if (iconIntegerEntry.getKey() == keyIcon) {
                    icon = iconIntegerEntry.getKey();
                    current = iconIntegerEntry.getValue();
                    break;
                }
            }
            if (icon == null) {
                checkCounts.put(keyIcon, current);
                icon = keyIcon;
            }
            // Example: with a limit of 2, counts 0 and 1 draw, and the third tap returns here.
            if (!keyIcon.getClickCheckTimes().equals(ClickCheckTimes.CHECK_TIMES_LIMITLESS) && current >= ClickCheckTimes.getValue(keyIcon.getClickCheckTimes())) {
                return;
            }
            View itemView;
            // The first tap draws. Later taps replay through the listener when the icon has a
            // replacement image; otherwise a new view is added over the old one and the map points
            // at the newest.
            if (groupViews.get(iconGroupClickAreaEntry.getKey()) == null) {
                itemView = addItemView(clickArea, true, iconGroupClickAreaEntry.getKey());
                groupViews.put(iconGroupClickAreaEntry.getKey(), itemView);
            } else {
                if (keyIcon.getReplacementImage() != null) {
                    GifImageView gifImageView = groupViews.get(iconGroupClickAreaEntry.getKey()).findViewById(R.id.iv);
                    if (clickShowListener != null) {
                        clickShowListener.onItemReady(gifImageView, iconGroupClickAreaEntry.getKey(), true);
                    }
                } else {
                    itemView = addItemView(clickArea, true, iconGroupClickAreaEntry.getKey());
                    groupViews.put(iconGroupClickAreaEntry.getKey(), itemView);
                }
            }
            checkCounts.put(icon, current + 1);
            return;
        }
        // Non-check items need clickLocked to be true.
        if (!clickLocked) {
            return;
        }
        // Non-check taps wait until every MUST tip has been cleared.
        if (!isTipsEmpty()) {
            return;
        }
        boolean canDrawNext = false;
        try {
            // A ConcurrentModificationException from handleRemoval is caught here and treated as
            // "don't draw". The true/false result decides whether a new item view is added.
            canDrawNext = handleRemoval(x, y);
        } catch (ConcurrentModificationException ex) {
        }
        if (!canDrawNext) {
            return;
        }
        if (clickArea == null) {
            return;
        }
        View drawn = addItemView(clickArea, false, iconGroupClickAreaEntry.getKey());
        groupViews.put(iconGroupClickAreaEntry.getKey(), drawn);
        rightViews.put(iconGroupClickAreaEntry.getKey(), drawn);
        //记录顺序
        orderByGroup.put(currentGroup, rightViews.size());
        // Example with three ids: taps at indexes 0 and 1 report nothing, index 2 reports true and
        // index 3 or later reports false. Each draw is still stored in indexGroups.
        if (freeRightIconComposeMode) {
            if (composeIndex < freeRightItemIds.size()) {
                if (composeIndex == freeRightItemIds.size() - 1) {
                    clickShowListener.onCheckChanged(true);
                }
            } else {
                clickShowListener.onCheckChanged(false);
            }
            //保存点击顺序
            indexGroups.put(composeIndex, iconGroupClickAreaEntry.getKey());
            composeIndex++;
        } else {
            // With two normal groups, the second draw reports true and a third reports false; a
            // single normal group reports true on every draw.
            if (normalGroups.size() > 1) {
                rightCount++;
                if (rightCount == normalGroups.size()) {
                    clickShowListener.onCheckChanged(true);
                } else if (rightCount > normalGroups.size()) {
                    clickShowListener.onCheckChanged(false);
                }
            } else if (normalGroups.size() == 1) {
                clickShowListener.onCheckChanged(true);
            }
        }
    }

    /**
     * Does nothing unless end is true. Otherwise it drops all views and tip cycles and builds
     * fresh tip maps before setupGroups adds the new tips.
     */
    public void setGroups(List<IconGroup> groups) {
        if (isEnd()) {
            removeAllViews();
            showTipMap.clear();
            cancelPendingCallbacks();
            tipViews = null;
            mustTips = null;
            tipViews = new HashMap<>();
            mustTips = new HashMap<>();
            setupGroups(groups);
        }
    }

    /**
     * Like reset, but it also forgets every registered group and tip map entry, so addXGroup must
     * run again before setGroups.
     */
    public void clearAll() {
        normalGroups.clear();
        secondaryGroups.clear();
        mustGroups.clear();
        allGroups.clear();
        orderByGroup.clear();
        groupViews.clear();
        rightViews.clear();
        numberViews.clear();
        tipCounts.clear();
        checkCounts.clear();
        indexGroups.clear();
        if (mustTips != null) {
            mustTips.clear();
        }
        tipViews.clear();
        composeIndex = 0;
        rightCount = 0;
        currentGroup = null;
        removeAllViews();
        cancelPendingCallbacks();
        showTipMap.clear();
        invalidate();
    }


    /**
     * Like reset, but it keeps playingVoice and the tip maps and does not call invalidate.
     */
    public void clearViews() {
        orderByGroup.clear();
        groupViews.clear();
        rightViews.clear();
        numberViews.clear();
        tipCounts.clear();
        checkCounts.clear();
        currentGroup = null;
        indexGroups.clear();
        composeIndex = 0;
        rightCount = 0;
        removeAllViews();
        cancelPendingCallbacks();
        showTipMap.clear();
    }

    /**
     * Takes any touch inside clickArea, so child views under it never receive those touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (inClickArea(x, y)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Returning true for every action inside the area keeps the gesture here so ACTION_UP
        // arrives.
        if (inClickArea(x, y)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("ClickSceneView", "ACTION_DOWN" + event.getX() + "=====" + event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: taps 400 ms apart leave the second one ignored. lastTapTime updates
                    // before the voice and end checks, so a tap rejected by those still restarts
                    // the window.
                    if (System.currentTimeMillis() - lastTapTime < 500) {
                        return true;
                    }
                    lastTapTime = System.currentTimeMillis();
                    x = (int) event.getX();
                    y = (int) event.getY();
                    if (!freeRightIconComposeMode) {
                        if (playingVoice) {
                            return false;
                        }
                    }
                    // Taps are handled only after setEnd(true).
                    if (isEnd()) {
                        if (freeRightIconComposeMode) {
                            // fadeOutItem returns early when the group has no view, including
                            // before the first tap.
                            fadeOutItem(lastGroup);
                        }
                        // canTap runs first and may advance matchIndex even though onTap then
                        // applies its own checks.
                        if (!canTap(x, y)) {
                            return false;
                        }
                        onTap(x, y);
                        // Runs after onTap whether or not an item was drawn, so the tap counts
                        // toward tip removal either way.
                        dismissTipsAt(x, y);
                        Log.e("ClickSceneView", "ACTION_UP" + event.getX() + "=====>" + event.getY());
                    }
                    break;
             default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 解散Handler
     */
    public void cancelPendingCallbacks() {
        // Removes every runnable posted to handler, which stops all tip cycles. The 500 ms finish
        // checks from setupGroups go through View.postDelayed, so they are not removed here.
        handler.removeCallbacksAndMessages(null);
    }

    public void setClickLock(boolean clickLock) {
        this.setVisibility(View.VISIBLE);
        clickLocked = clickLock;
    }

    public void setClickShowListener(ClickShowListener clickShowListener) {
        this.clickShowListener = clickShowListener;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setFreeModeRightItemIdList(List<String> freeModeRightItemIdList) {
        this.freeRightItemIds = freeModeRightItemIdList;
    }

    public void setFreeRightIconComposeMode(boolean freeRightIconComposeMode) {
        this.freeRightIconComposeMode = freeRightIconComposeMode;
    }

    public void setOrder(boolean orderEnabled) {
        this.orderEnabled = orderEnabled;
    }

    public void setPlayingVoice(boolean playingVoice) {
        this.playingVoice = playingVoice;
    }

    /**
     * Stops and hides each tip and cancels its cycle, but keeps the entries in showTipMap so
     * resumeTips can restart them.
     */
    public void hideTips() {
        for (Map.Entry<View, ClickTipTask> entry : showTipMap.entrySet()) {
            LottieAnimationView tipView = entry.getKey().findViewById(R.id.click_scene_show_tip);
            tipView.cancelAnimation();
            entry.getKey().setVisibility(INVISIBLE);
            if (handler.hasCallbacks(entry.getValue())) {
                handler.removeCallbacks(entry.getValue());
            }
            if (handler.hasCallbacks(entry.getValue().getCallback())) {
                handler.removeCallbacks(entry.getValue().getCallback());
            }
        }
    }

    /**
     * Same as hideTips, but only for the first tip whose group is selectedGroup.
     */
    public void hideFirstTip() {
        for (Map.Entry<View, ClickTipTask> entry : showTipMap.entrySet()) {
            if (entry.getValue().getGroup() != selectedGroup) {
                continue;
            }
            LottieAnimationView tipView = entry.getKey().findViewById(R.id.click_scene_show_tip);
            tipView.cancelAnimation();
            entry.getKey().setVisibility(INVISIBLE);
            if (handler.hasCallbacks(entry.getValue())) {
                handler.removeCallbacks(entry.getValue());
            }
            if (handler.hasCallbacks(entry.getValue().getCallback())) {
                handler.removeCallbacks(entry.getValue().getCallback());
            }
            break;
        }
    }

    /**
     * A null map, before the first setGroups, counts as empty, so non-check taps are not blocked
     * then.
     */
    public boolean isTipsEmpty() {
        return mustTips == null || mustTips.size() == 0;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * Callbacks are made on the thread handling touches and tip runnables; onCheckChanged and
     * onRightCountChanged are called in some paths without a null check on the listener.
     */
    public interface ClickShowListener {

        /**
         * @param gifImageView gifImageView
         * @param iconGroup    iconGroup
         * @param right        true 点击图标
         */
        void onItemReady(GifImageView gifImageView, IconGroup iconGroup, boolean right);

        /**
         * @param isTipComplete 必须执行气泡是否已全部完成
         */
        void onAllFinished(boolean isTipComplete);

        /**
         * @param complete 自由添加右边区域完成
         */
        void onCheckChanged(boolean complete);

        /**
         * 必须执行气泡执行完成
         */
        void onTipsComplete();

        /**
         * 指定图标被移除的回调
         *
         * @param iconGroup 需要移除的图标
         */
        void onIconRemoved(IconGroup iconGroup);

        /**
         * 右边区域数量变化的回调
         */
        void onRightCountChanged();
    }

}
