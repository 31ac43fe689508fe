/*
 * Shows a student's list of scene results in a RecyclerView, with an optional header row and, when
 * paired, two rows per result: a simple row on the t3 layout followed by a scene row on the t5
 * layout. Adapter positions go through toDataIndex to reach the items list, and view types pick
 * both the layout and the view holder class. Each holder resets itself and then redraws its icons,
 * score view and click handlers from the result, the mode, the locked flag and currentPosition.
 * Taps are passed out through SceneActionListener with the adapter position, the data index and
 * the view type.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.PageType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.utils.SceneScoreUtils;
import com.telritra.android.maker.widget.ChildScoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端语音场景列表适配器
 */

public class AsrSceneListForStudentAdapter extends BaseAdapter<SceneResult<Story>, RecyclerView.ViewHolder> {
    private Context context;
    private List<SceneResult<Story>> items;
    /**
     * Result bound at row 0 when not null; its presence sets hasHeader, which shifts every other
     * row down by one.
     */
    private SceneResult<List<Story>> headerResult;
    private boolean hasHeader;
    /**
     * When true, each result takes two adjacent rows, so the row count and toDataIndex both divide
     * or double by two.
     */
    private boolean paired;
    private int itemWidth;
    /**
     * An adapter row index, not a data index: holders compare it with getAdapterPosition, so with
     * a header or pairing it must count those extra rows too.
     */
    private int currentPosition;
    /**
     * Only checked by scene rows, and only for the row at currentPosition outside mode 1.
     */
    private boolean locked;
    /**
     * Indexed directly by view type: 0 (header) and 1 (simple row) share the t3 layout, and 2
     * (scene row) uses the t5 layout. A new view type needs an entry here.
     */
    private static final int[] layoutIds = {
            R.layout.item_asr_story_for_student_line_item_t3,
            R.layout.item_asr_story_for_student_line_item_t3,
            R.layout.item_asr_story_for_student_line_item_t5};

    /**
     * Simple rows make their score tappable only while this is true, so it must be recomputed
     * whenever items change.
     */
    private boolean allFinished;
    /**
     * Modes 1, 2 and 3 change what holders draw: mode 1 shows only the locker icon, mode 2 lets
     * the current unfinished scene row be tapped, and mode 3 lets scored rows open the score
     * callback.
     */
    private int mode = 1;

    /**
     * Keyed by adapter row; filled once by initSelection for the row count at construction time.
     */
    private SparseBooleanArray selectedStates;
    private SceneActionListener listener;

    /**
     * Callbacks get the adapter position, the matching data index from toDataIndex and the
     * holder's view type; onSceneClick also gets the score view's current total.
     */
    public interface SceneActionListener {
        void onScoreClick(ChildScoreView scoreView, int position, int index, int type);

        void onLockClick(SceneResult<Story> result, int position, int index);

        void onSceneClick(int position, int index, int type, int scoreTotal);

        void onPlayClick(int position, int index, int type);
    }

    /**
     * The fields must be set in this order: initSelection calls getItemCount, which reads items,
     * paired and hasHeader, and updateAllFinished reads items. postSetScore is accepted but not
     * stored.
     */
    public AsrSceneListForStudentAdapter(Context context, List<SceneResult<Story>> items,
                                         SceneResult<List<Story>> headerResult, boolean paired, boolean postSetScore, int itemWidth,
                                         int currentPosition, boolean locked) {
        this.context = context;
        this.items = items;
        this.headerResult = headerResult;
        this.hasHeader = headerResult != null;
        this.paired = paired;
        this.itemWidth = itemWidth;
        this.locked = locked;
        this.currentPosition = currentPosition;
        initSelection(currentPosition);
        updateAllFinished();
    }

    private boolean isModeOne() {
        return mode == 1;
    }

    private boolean isModeTwo() {
        return mode == 2;
    }

    private boolean isModeThree() {
        return mode == 3;
    }

    /**
     * Changes no rows on screen by itself; rows only show the new mode after they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Holders check the listener when a tap happens, except simple current rows, which attach
     * their cover handler only if a listener was already set when bound.
     */
    public void setListener(SceneActionListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty lists are ignored. The selection map is not rebuilt, so the new rows have no
     * entry and read as unselected in firstUnselectedPosition.
     */
    @Override
    public void addData(List<SceneResult<Story>> list) {
        if (list != null && list.size() > 0) {
            if (null == items) {
                items = new ArrayList<>();
            }
            items.addAll(list);
            updateAllFinished();
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<SceneResult<Story>> items) {
        this.items = items;
        if (items != null) {
            updateAllFinished();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        if (paired) {
            // When paired, every data item is shown twice, once as a simple row and once as a
            // scene row. Three items give six rows, or seven with a header.
            count += count;
        }
        if (hasHeader) {
            count += 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader) {
            if (position == 0) {
                return 0;
            }
            position -= 1;
        }
        return paired ? (position % 2 == 0 ? 1 : 2) : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same type-to-class mapping as onCreateViewHolder, so the casts hold as long as
        // both stay in step. The header row is bound as a simple row with headerResult.
        int type = holder.getItemViewType();
        if (0 == type || 1 == type) {
            ((SimpleViewHolder) holder).bind(getResult(position));
        } else {
            ((SceneViewHolder) holder).bind(getResult(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type indexes layoutIds, so it must lie between 0 and 2.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutIds[viewType], null);
        if (0 == viewType || 1 == viewType) {
            return new SimpleViewHolder(view);
        }
        return new SceneViewHolder(view);
    }

    /**
     * 回收复用后重置
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Resetting clears the listeners and scores a holder set during bind before it is reused
        // for another result.
        if (holder.getItemViewType() != 0 && holder.getItemViewType() != 1) {
            ((SceneViewHolder) holder).reset();
        } else {
            ((SimpleViewHolder) holder).reset();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Raw type, because the header holds SceneResult<List<Story>> while items hold
     * SceneResult<Story>; holders receive either through the same bind method.
     */
    private SceneResult getResult(int position) {
        if (hasHeader && position == 0) {
            return headerResult;
        }
        int index = toDataIndex(position);
        if (index >= 0) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Reads every result in items and returns at the first unfinished one, so the flag is true
     * only when all results are finished, and also when the list is empty.
     */
    public void updateAllFinished() {
        // One unfinished result leaves allFinished false. The flag is recomputed from items on
        // every call.
        allFinished = false;
        for (SceneResult<Story> result : items) {
            if (!result.isFinished()) {
                return;
            }
        }
        allFinished = true;
    }

    /**
     * @return -1表示是header，否则返回数据集合items的对应索引
     */
    private int toDataIndex(int position) {
        if (hasHeader) {
            if (position == 0) {
                return -1;
            }
            position -= 1;
        }
        int pos = paired ? position / 2 : position;
        return pos;
    }

    /**
     * Returns the first row index whose stored state is false, or -1 when every row is selected.
     * SparseBooleanArray.get returns false for missing keys, so rows without an entry count as
     * unselected.
     */
    public int firstUnselectedPosition() {
        int unselectedPosition = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (selectedStates != null && !selectedStates.get(i)) {
                unselectedPosition = i;
                break;
            }
        }
        return unselectedPosition;
    }

    /**
     * Every row except position gets false, and position is then set to true even if it lies
     * outside the current row count. Example: three rows and position 1 give {0: false, 1: true,
     * 2: false}.
     */
    private void initSelection(int position) {
        selectedStates = new SparseBooleanArray();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                selectedStates.put(i, false);
            }
        }
        selectedStates.put(position, true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * canModify drives both the heartbeat effect and, in the callers, whether a tap handler is
     * attached, so a heartbeat marks a tappable score.
     */
    private void bindScore(ChildScoreView scoreView, boolean canModify, int scoreForT5Auto,
                           int scoreForT5Manual, int scoreForT5AutoDirect, int scoreForT5ManualDirect) {
        scoreView.setVisibility(View.VISIBLE);
        scoreView.setHeartbeat(canModify);
        scoreView.setScores(scoreForT5Auto, scoreForT5Manual, scoreForT5AutoDirect, scoreForT5ManualDirect);
    }

    /**
     * Starts from the result's own T5 lock. Otherwise, without an icon group, any detail with an
     * icon_index other than -1 and is_locked 1 locks the result; with an icon group, a detail
     * needs is_locked 1 and a score of -1. The first match ends the loop.
     */
    private boolean isLockedDetail(SceneResult<Story> result) {
        boolean locked = result.isLockedT5();
        if (!locked && result.getDetail() != null) {
            for (Score.Detail detail : result.getDetail()) {
                //无图标组时，只看icon_index不为-1的明细
                if (lacksIconGroup(result)) {
                    if (detail.icon_index != -1 && 1 == detail.is_locked) {
                        locked = true;
                        break;
                    }
                } else {
                    if (1 == detail.is_locked && detail.score == -1) {
                        locked = true;
                        break;
                    }
                }
            }
        }
        return locked;
    }

    /**
     * Starts from result.isFinished(); if that is false, any detail with is_finish 1 makes the
     * result count as finished, whether or not the result has an icon group. A null detail list
     * leaves the first value.
     */
    private boolean hasFinishedDetail(SceneResult<Story> result) {
        boolean finished = result.isFinished();
        LogUtils.log("hasFinishedContent-------" + (result.getDetail() == null ? 0 : result.getDetail().size()));
        if (!finished && result.getDetail() != null) {
            for (Score.Detail detail : result.getDetail()) {
                if (lacksIconGroup(result)) {
                    if (1 == detail.is_finish) {
                        finished = true;
                        break;
                    }
                } else {
                    if (1 == detail.is_finish) {
                        finished = true;
                        break;
                    }
                }
            }
        }
        return finished;
    }

    /**
     * True when no entry in the background's icon group list has item type IconGroup, including
     * when that list is empty; it is checked again for each detail by the two callers above.
     */
    private boolean lacksIconGroup(SceneResult<Story> result) {
        List<IconGroup> iconGroups = result.getData().getIconGroups();
        boolean iconGroupContain = false;
        for (IconGroup iconGroup : iconGroups) {
            if (iconGroup.getItemType().equals(ItemType.IconGroup)) {
                iconGroupContain = true;
                break;
            }
        }
        return !iconGroupContain;
    }

    private class SceneViewHolder extends RecyclerView.ViewHolder {
        private View container;
        private ImageView coverView;
        private TextView indexView;
        private View resultContainer;
        private ImageView lockerIcon;
        private ChildScoreView scoreView;
        private ImageView statusIcon;
        private ImageView playIcon;
        private ImageView scoreIcon;

        /**
         * Resets first so leftover handlers and scores from a reused row cannot show, then forces
         * the container to itemWidth before drawing the content.
         */
        public void bind(SceneResult result) {
            reset();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            container.setLayoutParams(layoutParams);
            updateContent(result);
        }

        private SceneViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            coverView = itemView.findViewById(R.id.iv_cover);
            indexView = itemView.findViewById(R.id.tv_index);
            resultContainer = itemView.findViewById(R.id.rl_result_container);
            lockerIcon = itemView.findViewById(R.id.v_locker);
            scoreView = itemView.findViewById(R.id.scoreView);
            statusIcon = itemView.findViewById(R.id.v_status);
            playIcon = itemView.findViewById(R.id.v_play);
            scoreIcon = itemView.findViewById(R.id.v_score);
        }

        /**
         * Only the play icon and score view listeners are cleared here; updateContent clears the
         * status icon and cover listeners itself.
         */
        protected void reset() {
            playIcon.setOnClickListener(null);
            scoreView.setScores(0, 0, 0, 0);
            scoreView.setOnClickListener(null);
            coverView.setBackground(null);
        }

        /**
         * Every flag is worked out up front from the result and this row's adapter position, and
         * the branches below then pick the icons and handlers. The score sums are read here only
         * to build hasScores and the clickable flag.
         */
        private void updateContent(final SceneResult<Story> result) {
            boolean finished = result.isFinished();
            boolean videoType = ResourceUtil.hasChildSceneGroup(result);
            boolean hasScore = SceneScoreUtils.hasScoreForT5(result);
            int autoScore = SceneScoreUtils.getSumAutoScoreForT5(result);
            int manualScore = SceneScoreUtils.getSumManualScoreForT5(result);
            int autoScoreDirectManualScore = SceneScoreUtils.getSumDirectManualScoreForT5(result);
            int purpleDirectManualScore = SceneScoreUtils.getSumPurpleDirectManualScoreForT5(result);

            boolean isStatisticsScore = result.isStatisticsScoreForT5();
            boolean hasFinishedContent = hasFinishedDetail(result);

            //是否是当前课题
            boolean isCurrent = !finished && currentPosition == getAdapterPosition();
            // True for every row below currentPosition.
            boolean hasPassed = currentPosition < getAdapterPosition();
            // A sum that is not negative counts as a score, so a result whose four sums are all -1
            // has no scores and cannot be clickable.
            boolean hasScores = autoScore >= 0 || manualScore >= 0 || autoScoreDirectManualScore >= 0 || purpleDirectManualScore >= 0;
            boolean hasScoreForT5 = result.hasScoreForT5();
            boolean clickable = !isStatisticsScore && isModeThree() && hasScore && hasScores;
            boolean hasFileType = videoType && hasFinishedContent; //子场景 有完成内容
            boolean hasError = !videoType && result.isInputTimeout(); //单个元素 输入超时状态
            boolean hasTimeout = !videoType && result.isOutputTimeout(); //单个元素 表达超时状态
            boolean hasGiveUp = !videoType && result.isGiveUp(); //单个元素 放弃状态
            boolean hasLockPage = !videoType && result.isLockedT5() && !isCurrent && !hasScores; //单个元素 锁定状态
            boolean lockedDetail = isLockedDetail(result);
            boolean hasLocked = videoType && lockedDetail; //子场景 锁定状态
            // && binds tighter than ||, so this is true for any row below the current one, or for
            // the current unfinished row in mode 1 with no T5 score.
            boolean hasLocker = hasPassed || isCurrent && !hasScore && isModeOne();
            boolean hasMp3 = !videoType && finished && !TextUtils.isEmpty(result.getVoiceUri());
            // The number shown is the data index plus one, so with pairing both rows of a result
            // show the same number.
            int index = toDataIndex(getAdapterPosition());
            indexView.setText(String.valueOf(index + 1));
            // Clears the old image first so a reused row shows no stale cover while Glide loads
            // the new one.
            coverView.setImageDrawable(null);
            Glide.with(context).load(result.getData().getBackground().getSrcPath()).into(coverView);
            statusIcon.setOnClickListener(null);
            coverView.setOnClickListener(null);
            statusIcon.setVisibility(View.INVISIBLE);
            lockerIcon.setVisibility(View.INVISIBLE);
            playIcon.setVisibility(View.INVISIBLE);
            // Mode 1 shows only the locker icon and skips every other branch, so the result
            // container, score and status icons keep whatever state they had before.
            if (isModeOne()) {
                lockerIcon.setVisibility(View.VISIBLE);
            } else {
                // A locked current row shows only the lock icon and returns early. The result
                // container is shown and the score is hidden.
                if (locked && getAdapterPosition() == currentPosition) {
                    resultContainer.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.INVISIBLE);
                    scoreIcon.setVisibility(View.VISIBLE);
                    scoreIcon.setImageResource(R.mipmap.icon_scene_child_lock);
                    scoreIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToast(context, "题目已锁定，请联系家长或老师解锁题目");
                        }
                    });
                    return;
                } else if (hasScoreForT5 || hasFileType || hasError || hasTimeout || hasGiveUp || hasLockPage || hasLocked || hasLocker) {
                    resultContainer.setVisibility(View.VISIBLE);
                } else {
                    resultContainer.setVisibility(View.INVISIBLE);
                }

                // Only in mode 2, and only for the current unfinished row, does tapping the cover
                // start the scene.
                if (isModeTwo() && !finished && isCurrent) {
                    coverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSceneClick(getAdapterPosition(), toDataIndex(getAdapterPosition()), getItemViewType(), scoreView.getTotal());
                            }
                        }
                    });
                }

                // Gated on the result's own hasScoreForT5; bindScoreView then checks
                // SceneScoreUtils.hasScoreForT5, and the view stays hidden unless both are true.
                if (hasScoreForT5) { //是否绑定分数
                    bindScoreView(result, clickable);
                } else {
                    scoreView.setVisibility(View.INVISIBLE);
                }
                this.scoreIcon.setVisibility(View.INVISIBLE);
                // Scene groups get their status from child details; a single element that is
                // finished gets one status icon, chosen in the order give up, input timeout,
                // output timeout, locked page.
                if (videoType) { //子场景
                    if (hasLocked) {
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.mipmap.icon_scene_child_more_lock);
                        statusIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLockClick(result, getAdapterPosition(), toDataIndex(getAdapterPosition()));
                                }
                            }
                        });
                    }
                    if (hasLocker && !hasScoreForT5) {
                        lockerIcon.setVisibility(View.VISIBLE);
                    }
                    // Runs after the lock branch, so when both apply the has-son icon and its
                    // handler replace the lock icon, and the locker icon is set to GONE.
                    if (hasFileType) {
                        showHasSonIcon(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLockClick(result, getAdapterPosition(), toDataIndex(getAdapterPosition()));
                                }
                            }
                        });
                    }
                    LogUtils.log("当前题目情况------" + hasFileType + "--锁定---" + hasLocked);
                } else if (finished) {
                    if (hasGiveUp) {
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.mipmap.icon_scene_child_give_up);
                    } else if (hasError) { //单个元素 输入超时
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.mipmap.icon_scene_chlid_input_timeout);
                    } else if (hasTimeout) { //单个元素 表达超时
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.mipmap.icon_scene_child_output_timeout);
                    } else if (hasLockPage) { //单个元素 锁定
                        statusIcon.setVisibility(View.INVISIBLE);
                        this.scoreIcon.setVisibility(View.VISIBLE);
                        // A locked page of type PAGE_DOWN shows the page icon with no tap handler;
                        // any other page type shows the lock icon with a toast.
                        if (PageType.PAGE_DOWN == result.getData().getPageType()) {
                            this.scoreIcon.setImageResource(R.drawable.icon_page);
                        } else {
                            this.scoreIcon.setImageResource(R.mipmap.icon_scene_child_lock);
                            scoreIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                                }
                            });
                        }
                    }
                    // Requires a finished single element with a voice URI; the play icon is made
                    // visible here and again in showPlayButton.
                    if (hasMp3) {
                        playIcon.setVisibility(View.VISIBLE);
                        showPlayButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onPlayClick(getAdapterPosition(), toDataIndex(getAdapterPosition()), getItemViewType());
                                }
                            }
                        });
                    }
                } else {
                    if (hasLocker) {
                        lockerIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * clickable is the flag passed in from updateContent. It controls both the heartbeat and
         * whether a tap handler is attached.
         */
        private void bindScoreView(final SceneResult sceneResult, boolean clickable) {
            int autoScore = SceneScoreUtils.getSumAutoScoreForT5(sceneResult);
            int manualScore = SceneScoreUtils.getSumManualScoreForT5(sceneResult);
            int autoScoreDirectManualScore = SceneScoreUtils.getSumDirectManualScoreForT5(sceneResult);
            int purpleDirectManualScore = SceneScoreUtils.getSumPurpleDirectManualScoreForT5(sceneResult);
            boolean hasScoreForT5 = SceneScoreUtils.hasScoreForT5(sceneResult);
            if (hasScoreForT5) {
                bindScore(scoreView, clickable, autoScore, manualScore,
                        autoScoreDirectManualScore, purpleDirectManualScore);
                if (clickable) {
                    scoreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onScoreClick(scoreView, getAdapterPosition(), toDataIndex(getAdapterPosition()), getItemViewType());
                            }
                        }
                    });
                }
            } else {
                scoreView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The parameter hides the adapter's listener field, so the click handler passed in is the
         * one attached.
         */
        private void showPlayButton(View.OnClickListener listener) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(listener);
        }

        private void showHasSonIcon(View.OnClickListener listener) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.mipmap.icon_scene_child_has_son);
            lockerIcon.setVisibility(View.GONE);
            statusIcon.setOnClickListener(listener);
        }
    }

    /**
     * Draws the header and the first row of each pair from the result's T3 state. Its layout holds
     * a status icon that it never shows or changes.
     */
    private class SimpleViewHolder extends RecyclerView.ViewHolder {
        private View container;
        private View coverView;
        private View resultContainer;
        private ImageView lockerIcon;
        private ImageView keyIcon;
        private ChildScoreView scoreView;

        /**
         * Same order as the scene holder: reset, fix the width to itemWidth, then redraw.
         */
        public void bind(SceneResult result) {
            reset();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            container.setLayoutParams(layoutParams);
            updateContent(result);
        }

        private SimpleViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            coverView = itemView.findViewById(R.id.v_cover);
            resultContainer = itemView.findViewById(R.id.rl_result_container);
            lockerIcon = itemView.findViewById(R.id.v_locker);
            ImageView statusIcon = itemView.findViewById(R.id.v_status);
            keyIcon = itemView.findViewById(R.id.v_key);
            scoreView = itemView.findViewById(R.id.scoreView);
        }

        protected void reset() {
            scoreView.setScores(0, 0, 0, 0);
            scoreView.setOnClickListener(null);
            coverView.setOnClickListener(null);
        }


        private void updateContent(final SceneResult<Story> result) {
            // The current row counts only outside mode 1, since mode 1 shows just the locker icon.
            boolean realHasCurrent = !isModeOne() && currentPosition == getAdapterPosition();
            boolean unlocked = SceneScoreUtils.hasManualOrAutoScoreForT3(result);
            boolean lockedT3 = result.isLockedT3();

            int autoScore = SceneScoreUtils.getAutoScoreForT3OrZero(result);
            int manualScore = result.getManualScoreForT3();
            // A row has scores only when the two T3 values sum above zero: auto 0 and manual 3
            // give true, and 0 and 0 give false.
            boolean hasScores = autoScore + manualScore > 0;
            boolean isStatisticsScore = result.isStatisticsScoreForT3();
            // Besides the scene holder's rules, a simple row's score is tappable only once every
            // result in items is finished.
            boolean clickable = allFinished && !isStatisticsScore && isModeThree() && hasScores;

            scoreView.setOnClickListener(null);
            coverView.setOnClickListener(null);
            keyIcon.setVisibility(View.INVISIBLE);
            keyIcon.setOnClickListener(null);
            lockerIcon.setVisibility(View.INVISIBLE);
            if (isModeOne()) {
                lockerIcon.setVisibility(View.VISIBLE);
            } else {
                // Branches are checked in order: a T3 lock wins over a score, a score over being
                // current, and any other row shows the locker.
                if (lockedT3) {
                    resultContainer.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.INVISIBLE);
                    lockerIcon.setVisibility(View.INVISIBLE);
                    keyIcon.setVisibility(View.VISIBLE);
                    keyIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                        }
                    });
                } else if (unlocked) {
                    resultContainer.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.VISIBLE);
                    lockerIcon.setVisibility(View.INVISIBLE);
                    // Simple rows have no direct scores, so -1 is passed for both direct score
                    // slots.
                    bindScore(scoreView, clickable, autoScore, manualScore, -1, -1);
                    if (clickable) {
                        scoreView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onScoreClick(scoreView, getAdapterPosition(), toDataIndex(getAdapterPosition()), getItemViewType());
                                }
                            }
                        });
                    }
                } else if (realHasCurrent) {
                    // The container is hidden and the cover starts the scene. The handler is
                    // attached only if a listener exists at bind time, so setting one later needs
                    // a rebind.
                    resultContainer.setVisibility(View.INVISIBLE);
                    if (listener != null) {
                        coverView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onSceneClick(getAdapterPosition(), toDataIndex(getAdapterPosition()), getItemViewType(), scoreView.getTotal());
                            }
                        });
                    }
                } else {
                    resultContainer.setVisibility(View.VISIBLE);
                    scoreView.setVisibility(View.INVISIBLE);
                    lockerIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
