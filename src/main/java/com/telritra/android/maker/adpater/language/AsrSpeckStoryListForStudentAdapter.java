/*
 * Binds each SpeckProspect to a student-facing story card in a RecyclerView. Each card loads its
 * cover with Glide and is numbered from its adapter position. From the item's score, voiceUrl and
 * finished state, it shows a locker, a score, a play button, a status hint or a countdown. The
 * lockerEnabled and heartbeatEnabled flags and the clickTimes map are set by the owner through
 * setters and shared by every ViewHolder. They are read only at bind time, and the setters do not
 * notify, so changes show only when items are bound again. Each bind and each recycle first calls
 * reset, so a reused holder drops the previous item's listeners, visibility and pending countdown
 * task.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.utils.CancelableTask;
import com.telritra.android.maker.widget.ChildScoreView;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * The backing list may be null, in which case getItemCount reports zero and no items are bound.
 */
public class AsrSpeckStoryListForStudentAdapter extends BaseAdapter<SpeckProspect, AsrSpeckStoryListForStudentAdapter.ViewHolder> {

    private List<SpeckProspect> items;
    private Context context;
    private int itemWidth;
    private StudentStoryListener listener;
    private boolean lockerEnabled;
    private boolean heartbeatEnabled;
    /**
     * Maps an adapter position to a time in epoch milliseconds, compared against
     * System.currentTimeMillis in bindState. A position with no entry counts as 0, which never
     * shows a countdown. Entries are keyed by position, not by item, so they stay at their
     * positions when the list changes.
     */
    private SparseArray<Long> clickTimes;

    public AsrSpeckStoryListForStudentAdapter(Context context, List<SpeckProspect> list, int itemWidth, int itemHeight) {
        this.context = context;
        // The list is kept by reference, not copied, so addData appends into the caller's own
        // list.
        this.items = list;
        this.itemWidth = itemWidth;
        this.clickTimes = new SparseArray<>();
    }

    private SpeckProspect itemAt(int index) {
        return items.get(index);
    }

    /**
     * Heartbeat is set before the score value; reset calls this with 0 and false to clear the
     * view.
     */
    private void bindScore(ChildScoreView scoreView, int score, boolean showHeart) {
        scoreView.setHeartbeat(showHeart);
        scoreView.setSpeakScore(score);
    }

    @Override
    public void addData(List<SpeckProspect> list) {
        // Only a non-null, non-empty list is appended, and only then is a refresh sent. A backing
        // list is created if none exists.
        if (list != null && list.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void setData(List<SpeckProspect> list) {
        // The new list replaces the old one by reference; null is accepted and shows zero items.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so an item's ID changes when items are inserted before it.
        return position;
    }

    /**
     * Counts the leading finished items and returns the index of the first unfinished one. For
     * example, finished, finished, unfinished gives 2. Returns -1 when every item is finished or
     * the list is empty, and throws on a null list because the loop reads items directly.
     */
    public int firstUnfinishedPosition() {
        int position = 0;
        for (SpeckProspect speckProspect : items) {
            if (speckProspect.isFinished()) {
                position++;
            } else {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(itemAt(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the root's XML layout params are not applied; bind sets the
        // container width to itemWidth on every bind instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asr_story_for_student_line_item_t6, null);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clears visibility and listeners and cancels any countdown before the holder returns to
        // the pool.
        holder.reset();
        super.onViewRecycled(holder);
    }

    public void setLockerEnabled(boolean lockerEnabled) {
        this.lockerEnabled = lockerEnabled;
    }

    public void setHeartbeatEnabled(boolean heartbeatEnabled) {
        this.heartbeatEnabled = heartbeatEnabled;
    }

    public void setListener(StudentStoryListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the countdown end time for a position. It shows only on the next bind of that
     * position, and this adapter never removes entries.
     */
    public void setClickTime(int position, long clickTime) {
        clickTimes.put(position, clickTime);
    }

    public interface StudentStoryListener {
        void onLockerClick(int position);

        void onCoverClick(int position);

        void onScoreClick(ChildScoreView scoreView, int position);
    }

    /**
     * A CancelableTask that carries the countdown end time, which execute reads back through
     * getStartTime. The private constructor means only code inside this adapter can create
     * subclasses.
     */
    public abstract static class LockCountdown extends CancelableTask {

        private long startTime;

        public long getStartTime() {
            return startTime;
        }

        private LockCountdown(long startTime) {
            this.startTime = startTime;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private ImageView cover;
        private TextView indexText;
        private View resultContainer;
        private View statusView;
        private View lockerView;
        private ChildScoreView scoreView;
        private View playView;
        private View lockerContainer;
        private GifImageView sandyClock;
        private TextView timeText;
        /**
         * The pending tick task for this holder, or null when no countdown is running; reset
         * cancels it and sets it to null.
         */
        private CancelableTask countdown;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            cover = itemView.findViewById(R.id.iv_cover);
            indexText = itemView.findViewById(R.id.tv_index);
            resultContainer = itemView.findViewById(R.id.rl_result_container);
            lockerView = itemView.findViewById(R.id.v_locker);
            scoreView = itemView.findViewById(R.id.scoreView);
            playView = itemView.findViewById(R.id.v_play);
            lockerContainer = itemView.findViewById(R.id.ll_locker_container);
            sandyClock = itemView.findViewById(R.id.v_sandy_clock);
            timeText = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.v_status);
        }

        private void onLockerClicked(int position, View view) {
            listener.onLockerClick(position);
        }

        private void onCoverClicked(int position, View view) {
            listener.onCoverClick(position);
        }

        private void startSandyAnim() {
            sandyClock.setBackgroundResource(R.drawable.icon_sandy_clock_small_anim);
        }

        private void loadCover(SpeckProspect item) {
            Glide.with(itemView.getContext()).load(item.story.getBackground().getSrcPath()).into(cover);
        }

        private void updateIndex() {
            // Shows the 1-based position, so adapter position 0 is shown as 1.
            indexText.setText(String.valueOf(getAdapterPosition() + 1));
        }

        private void bindState(SpeckProspect item) {
            final int position = getAdapterPosition();
            // A score of 0 counts as scored; only a negative score means the item has none.
            boolean scored = item.score >= 0;
            boolean localCache = !TextUtils.isEmpty(item.voiceUrl);
            // The locker needs the flag enabled and neither a score nor a recording.
            boolean showLocker = lockerEnabled && !scored && !localCache;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; then no entry is found and the countdown is not shown.
            Long clickTime = clickTimes.get(position);
            long currentTime = System.currentTimeMillis();
            if (clickTime == null) {
                clickTime = 0L;
            }
            // The stored time is when the countdown ends (the scene list records the click time
            // plus 15 s); the countdown shows until half a second after it.
            boolean showCountDown = !showLocker && !item.isFinished() && (clickTime + 500 > currentTime);
            // The heartbeat on the score is shown only when enabled and the item's statistics flag
            // is false.
            boolean showHeartbeat = heartbeatEnabled && !item.statistics;
            // When none of the four states apply, the result area stays hidden and a tap on the
            // cover is reported as a locker click.
            if (scored || localCache || showLocker || showCountDown) {
                resultContainer.setVisibility(View.VISIBLE);
            } else {
                resultContainer.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    cover.setOnClickListener((view) -> {
                        onLockerClicked(position, view);
                    });
                }
            }
            // Returning here leaves the score, play and countdown views hidden as reset left them,
            // since a shown locker rules out a score and a recording.
            if (showLocker) {
                lockerView.setVisibility(View.VISIBLE);
                return;
            }

            if (scored) {
                scoreView.setVisibility(View.VISIBLE);
                bindScore(scoreView, item.score, showHeartbeat);
                scoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onScoreClick(scoreView, position);
                        }
                    }
                });
            }

            // A recording adds a play button that reports a cover click. If the item has no score
            // yet, the status view also appears, and tapping it shows a toast asking the student
            // to contact the teacher for a score.
            if (localCache) {
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener((view) -> {
                    onCoverClicked(position, view);
                });
                if (!scored && !showLocker) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToast(context, "请联系老师评分！");
                        }
                    });
                }
            }

            if (showCountDown) {
                lockerContainer.setVisibility(View.VISIBLE);
                lockerView.setVisibility(View.GONE);
                sandyClock.setVisibility(View.VISIBLE);
                sandyClock.postDelayed(() -> {
                    startSandyAnim();
                }, 50L);
                // Adding 500 ms rounds the time left to whole seconds, so a countdown set 15 s
                // ahead reads 15, then 14 ... 1, and the tick that reads 0 hides it.
                long countdownTime = (clickTime + 500L - currentTime) / 1000L;
                // For example, 14.2 s left gives (14200 + 500) / 1000 = 14. With 0.3 s left the
                // result is 0, and the text keeps whatever value it had before.
                if (countdownTime > 0) {
                    timeText.setText(String.valueOf(countdownTime));
                }
                // Each tick recomputes the value from the stored end time instead of decrementing,
                // so late ticks do not make it drift. It reposts itself on timeText every second
                // until the value reaches 0, then hides the countdown and result areas.
                countdown = new LockCountdown(clickTime) {
                    @Override
                    public void execute() {
                        long currentTime = System.currentTimeMillis();
                        long countdownTime = (getStartTime() + 500L - currentTime) / 1000L;
                        if (countdownTime > 0) {
                            timeText.setText(String.valueOf(countdownTime));
                            timeText.postDelayed(this, 1000L);
                        } else {
                            lockerContainer.setVisibility(View.GONE);
                            resultContainer.setVisibility(View.GONE);
                        }
                    }
                };
                // The first tick runs one second after bind, which matches the value already
                // written to timeText above.
                container.postDelayed(countdown, 1000L);
            }
        }

        public void bind(SpeckProspect item) {
            // Resetting first clears the previous item's state before the new item is applied.
            reset();

            loadCover(item);
            updateIndex();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            container.setLayoutParams(layoutParams);
            bindState(item);
        }

        /**
         * Called from bind and from onViewRecycled. Cancelling the countdown here keeps a pending
         * tick from changing views that now show another item.
         */
        protected void reset() {
            sandyClock.setImageDrawable(null);
            sandyClock.setVisibility(View.INVISIBLE);
            if (countdown != null) {
                countdown.cancel();
                timeText.removeCallbacks(countdown);
            }
            countdown = null;

            // The score, status, play and locker views are hidden here, so no previous item's
            // state shows after reuse.
            bindScore(scoreView, 0, false);
            scoreView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            statusView.setOnClickListener(null);
            playView.setVisibility(View.GONE);
            lockerView.setVisibility(View.GONE);
            cover.setOnClickListener(null);
            scoreView.setHeartbeat(false);
            scoreView.setOnClickListener(null);
            playView.setOnClickListener(null);
            // These two containers are left INVISIBLE, keeping their space in the layout;
            // bindState decides whether to show them.
            resultContainer.setVisibility(View.INVISIBLE);
            lockerContainer.setVisibility(View.INVISIBLE);
        }
    }
}
