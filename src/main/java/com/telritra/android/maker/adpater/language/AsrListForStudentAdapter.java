/*
 * Shows one row per scene-results group and, once speck mode is on, interleaves speck story rows,
 * with even adapter positions as scene rows and odd ones as speck rows. Both kinds of row read
 * their data at index position/2. Each row holds a paged grid of one row by four columns, fed by
 * its own child adapter, with a page indicator. Callers supply data through setSceneGroups,
 * setSpeckGroups and setSpeckMode before binding. Child clicks go out through ItemActionListener,
 * while startTimes and scrolledFlags keep per-group state across rebinds.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.Story;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.ChildScoreView;
import com.telritra.android.maker.widget.indicator.CirclePageIndicator;
import com.telritra.android.maker.widget.recylerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list fields are held by reference, so changes made by the ItemActionListener or by
 * markFinished show up on the next bind. startTimes maps a packed group-and-child key to a time in
 * milliseconds. scrolledFlags records, by group index, which rows have already auto-scrolled.
 */
public class AsrListForStudentAdapter extends BaseAdapter<SceneResultsGroup, AsrListForStudentAdapter.ViewHolder> {
    private final Context context;
    private List<SceneResultsGroup> sceneGroups;
    private boolean speckMode;
    private List<SpeckStoryResultGroup> speckGroups;
    private ItemActionListener listener;
    private SparseArray<Long> startTimes;
    private int itemWidth;
    private SparseBooleanArray scrolledFlags;
    private boolean enableScoring;

    /**
     * itemWidth is a quarter of the screen width left after subtracting two dimension resources,
     * so that four cells fill one page. For example, a 1920-pixel width with the two dimensions
     * summing to 480 gives 360. speckMode starts false, and only setSpeckMode turns it on.
     */
    public AsrListForStudentAdapter(Context context, String logTitle, boolean enableScoring, boolean speckMode) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        itemWidth = (dm.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.M416) - context.getResources().getDimensionPixelSize(R.dimen.M60)) / 4;
        this.context = context;
        this.speckMode = false;
        this.enableScoring = enableScoring;

        startTimes = new SparseArray<>();
        scrolledFlags = new SparseBooleanArray();
    }

    /**
     * In speck mode, odd positions are speck rows (type 1) and even positions are scene rows (type
     * 0), so position 3 gives 1 and position 2 gives 0. Outside speck mode every position is 0.
     */
    private int getViewType(int position) {
        if (speckMode && position % 2 != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void addData(List<SceneResultsGroup> datas) {
    }

    /**
     * When no list has been set, a new empty list is returned, and anything added to it is not
     * kept by the adapter.
     */
    public List<SceneResultsGroup> getData() {
        return this.sceneGroups == null ? new ArrayList<>() : this.sceneGroups;
    }

    @Override
    public void setData(List<SceneResultsGroup> datas) {
    }

    @Override
    public int getItemCount() {
        // The count adds the speck list only in speck mode. A null list counts as 0.
        int size = this.sceneGroups == null ? 0 : this.sceneGroups.size();
        return size + (!speckMode || this.speckGroups == null ? 0 : this.speckGroups.size());
    }

    /**
     * Clears the confirm flag and sets the finish flag, so a rebind shows the done status icon and
     * puts the child adapter into mode 4. notifyDataSetChanged rebinds every row. The index must
     * be valid in sceneGroups, which must already be set.
     */
    public void markFinished(int index) {
        sceneGroups.get(index).isConfirm = false;
        sceneGroups.get(index).isFinish = true;
        notifyDataSetChanged();
    }

    public List<SpeckStoryResultGroup> getSpeckData() {
        return speckGroups == null ? new ArrayList<>() : speckGroups;
    }

    /**
     * Looks up the time stored by recordStartTime and returns 0 when none was recorded. Keys are
     * built as (spIndex << 16) + cId, so spIndex 2 and cId 3 give 131075. Pairs stay distinct only
     * while cId is below 65536.
     */
    public long getStartTime(int spIndex, int cId) {
        Long time = startTimes.get((spIndex << 16) + cId);
        return time == null ? 0 : time;
    }

    /**
     * Builds a map from each prospect index of the speck group to its recorded start time.
     * Prospects with no recorded time map to 0.
     */
    public SparseArray<Long> getProspectStartTimes(int spIndex) {
        SparseArray<Long> prospectStartTimes = new SparseArray<>();
        SpeckStoryResultGroup group = speckGroups.get(spIndex);
        for (int i = 0; i < group.prospects.size(); i++) {
            long time = getStartTime(spIndex, i);
            prospectStartTimes.put(i, time);
        }
        return prospectStartTimes;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // In speck mode, adapter positions 4 and 5 both bind group index 2: one as a scene row and
        // one as a speck row.
        holder.bind(speckMode ? position / 2 : position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder uses the same layout whatever the view type. The holder decides scene or
        // speck content during bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asr_story_line, null);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing the drawable keeps a recycled row from showing the previous group's cover while
        // Glide loads the next one.
        holder.coverImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public XRecyclerView sceneList;
        private TextView scoreText, levelText;
        private ImageView scoreLevelImage, statusImage;
        private LinearLayout languageLayout, trainLayout;
        private View frameView;
        private ImageView coverImage;
        private CirclePageIndicator pageIndicator;

        /**
         * A negative position, the row before the first, counts as passed, so the first row is
         * never blocked. Otherwise an odd position in speck mode checks that every prospect of
         * that speck group is finished, and any other position checks that the scene group's
         * statistics were uploaded.
         */
        private boolean isGroupPassed(int position){
            if(position < 0){
                return true;
            }
            int index = speckMode ? position / 2: position;
            if (speckMode && position % 2 == 1) {
                return ThemeDataAdapter.isAllProspectsFinished(speckGroups.get(index));
            } else {
                return ThemeDataAdapter.isGroupStatisticsUploaded(sceneGroups.get(index));
            }
        }

        /**
         * Picks the scene or speck frame background from the holder's current adapter position
         * rather than from the group index.
         */
        private void updateBackground() {
            frameView.setBackgroundResource(getViewType(getAdapterPosition()) == 0 ? R.mipmap.icon_scene_cover_asr_bg : R.mipmap.icon_scene_cover_speck_bg);
        }

        /**
         * Glide loads the background source path into the cover view and is tied to the adapter's
         * context.
         */
        private void loadCover(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            String cover = group.background.getSrcPath();
            Glide.with(context).load(cover).into(coverImage);
        }

        /**
         * Maps each language code to an icon resource and lets ResourceUtil fill the layout. A
         * null or empty list leaves languageLayout untouched.
         */
        private void showLanguages(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            if (group.languages != null && !group.languages.isEmpty()) {
                List<Integer> languages = new ArrayList<>();
                for (Language language : group.languages) {
                    languages.add(ResourceUtil.getLanguageIcon(language.getCode()));
                }
                ResourceUtil.showHolderIcons(itemView.getContext(), languageLayout, languages);
            }
        }

        private void showAgeRange(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            int minAge = group.minAge;
            int maxAge = group.maxAge;
            // Shows the age range as, for example, "6 - 8" for minAge 6 and maxAge 8.
            levelText.setText(String.format(Locale.getDefault(), "%d - %d", minAge, maxAge));
        }

        private void bindSceneList(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            // This checks the row before the holder's adapter position, not the list index. In
            // speck mode, an even position checks the previous speck group's finished prospects.
            // The inverted result is passed to the child adapter as its blocked flag.
            boolean previousGroupPassed = isGroupPassed(getAdapterPosition() - 1);
            boolean lockStatus = sceneGroups.get(position).isLock;
            boolean isNextIconIsLocked = sceneGroups.get(position).nextIconIsLocked == 1;
            LogUtils.log("学生做题进度-------" + group.sceneProgress);
            // A new child adapter is built on every bind from the group's scene results, its
            // global T1 to T3 result, the shared itemWidth and the progress values.
            AsrSceneListForStudentAdapter adapter = new AsrSceneListForStudentAdapter(context, group.sceneResults, group.globalT1ToT3Result, enableScoring, !previousGroupPassed, itemWidth, group.sceneProgress, isNextIconIsLocked);
            // Mode priority is finish (4), then confirm (3), then lock (1), otherwise open (2). A
            // group that is both locked and finished gets mode 4.
            if (group.isFinish) {
                adapter.setMode(4);
            } else if (group.isConfirm) {
                adapter.setMode(3);
            } else if (group.isLock) {
                adapter.setMode(1);
            } else {
                adapter.setMode(2);
            }
            if (listener != null) {
                // Each callback forwards the row's group index twice, as both spIndex and gId,
                // followed by the child's own ids.
                adapter.setListener(new AsrSceneListForStudentAdapter.SceneActionListener() {
                    @Override
                    public void onLockClick(SceneResult<Story> t2Result, int tId, int sId) {
                        listener.onSceneResultClicked(t2Result, position, tId, position, sId);
                    }

                    @Override
                    public void onScoreClick(ChildScoreView chsView, int tId, int sId, int cId) {
                        listener.onSceneScoreClicked(chsView, position, tId, position, sId, cId);
                    }

                    @Override
                    public void onSceneClick(int tId, int sId, int cId, int score) {
                        listener.onSceneScoreChanged(position, tId, position, sId, cId, score);
                    }

                    @Override
                    public void onPlayClick(int tId, int sId, int cId) {
                        listener.onSceneItemClicked(position, tId, position, sId, cId);
                    }
                });
            }
            // The page count is the item count divided by four, rounded up. Nine items give
            // (9+3)/4 = 3 pages and a visible indicator. Four items give one page and zero items
            // give none, and in both cases the indicator is hidden.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 4, 1);
            layoutManager.setAllowContinuousScroll(false);
            sceneList.setLayoutManager(layoutManager);
            //一页的数量
            int mRowCount = 4;
            int i = (adapter.getItemCount() + mRowCount - 1) / mRowCount;
            //判断数量
            if(i == 0 || 1 == i){
                pageIndicator.setVisibility(View.GONE);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageCount(i);
            }
            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSelect(int pageIndex) {
                    pageIndicator.setCurrentPage(pageIndex);
                }

                @Override
                public void onPageSizeChanged(int totalPage) {
                    //获取页数
                    if(totalPage == 0 || 1 == totalPage){
                        pageIndicator.setVisibility(View.GONE);
                    } else {
                        pageIndicator.setVisibility(View.VISIBLE);
                        pageIndicator.setPageCount(totalPage);
                    }
                }
            });
            // 分页滚动的关键代码
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            // Each rebind attaches a new snap helper to the same list. The catch lets binding
            // continue, with the adapter still set, if the attach throws.
            try {
                pageSnapHelper.attachToRecyclerView(sceneList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sceneList.setAdapter(adapter);
            // Auto-scroll happens at most once per group index and only for unlocked groups. The
            // flag is set only when a target exists. Posting the scroll defers it until after the
            // new adapter and layout manager are in place.
            if (adapter.getItemCount() > 0 && !scrolledFlags.get(position) && !lockStatus) {
                int num = adapter.firstUnselectedPosition();
                if (-1 != num) {
                    //定位到第一个未点的index
                    sceneList.post(() -> layoutManager.scrollToPosition(num));
                    scrolledFlags.put(position, true);
                }

            }
        }

        private void bindItem(int position) {
            // The branch follows the adapter position's parity, while the data index passed in is
            // already halved.
            if (getViewType(getAdapterPosition()) == 0) {
                bindSceneList(position);
            } else {
                bindSpeckList(position);
            }
        }

        /**
         * A speck row reads both the speck group and the scene group at the same index, because
         * the scene group's finish flag controls the locker.
         */
        private void bindSpeckList(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            boolean finished = group.isFinish;
            boolean confirm = group.isConfirm;
            SpeckStoryResultGroup speckGroup = speckGroups.get(position);
            int sceneGroupProgress = speckGroup.sceneGroupProgress;
            int sceneProgress = speckGroup.sceneProgress;
            AsrSpeckStoryListForStudentAdapter adapter = new AsrSpeckStoryListForStudentAdapter(context, speckGroup.prospects, itemWidth, sceneProgress);
            // The locker is on when the speck group is locked or the matching scene group is not
            // finished. The heartbeat is on when exactly one of confirm and finish is set.
            adapter.setLockerEnabled(speckGroup.isLock || !finished);
            adapter.setHeartbeatEnabled(speckGroup.isConfirm != speckGroup.isFinish);
            // Copies recorded start times into the child adapter by prospect index. Unrecorded
            // prospects get 0.
            for (int i = 0; i < speckGroup.prospects.size(); i++) {
                long time = getStartTime(position, i);
                adapter.setClickTime(i, time);
            }
            if (listener != null) {
                adapter.setListener(new AsrSpeckStoryListForStudentAdapter.StudentStoryListener() {
                    @Override
                    public void onCoverClick(int cId) {
                        listener.onSpeckStoryClicked(position, position, cId);
                    }

                    @Override
                    public void onScoreClick(ChildScoreView chsView, int cId) {
                        // Clears the speck group's confirm flag before notifying the listener, so
                        // the next bind shows the confirm state as cleared.
                        speckGroup.isConfirm = false;
                        listener.onSpeckScoreClicked(chsView, position, position, cId);
                    }

                    @Override
                    public void onLockerClick(int cId) {
                        listener.onSpeckLockerClicked(position, position, cId);
                    }
                });
            }
            // Paging, indicator and snapping here repeat the scene-row logic, with the same
            // page-count rule: three items give one page, and five give two pages.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 4, 1);
            layoutManager.setAllowContinuousScroll(false);
            sceneList.setLayoutManager(layoutManager);
            //一页的数量
            int mRowCount = 4;
            int i = (adapter.getItemCount() + mRowCount - 1) / mRowCount;
            //判断数量
            if(i == 0 || 1 == i){
                pageIndicator.setVisibility(View.GONE);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageCount(i);
            }
            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSelect(int pageIndex) {
                    pageIndicator.setCurrentPage(pageIndex);
                }

                @Override
                public void onPageSizeChanged(int totalPage) {
                    //获取页数
                    if(totalPage == 0 || 1 == totalPage){
                        pageIndicator.setVisibility(View.GONE);
                    } else {
                        pageIndicator.setVisibility(View.VISIBLE);
                        pageIndicator.setPageCount(totalPage);
                    }
                }
            });
            // 分页滚动的关键代码
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            try {
                pageSnapHelper.attachToRecyclerView(sceneList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sceneList.setAdapter(adapter);
            // Unlike scene rows, this auto-scroll ignores the lock state. It targets the child
            // adapter's first unfinished prospect and happens once per group index.
            if (adapter.getItemCount() > 0 && !scrolledFlags.get(position)) {
                int num = adapter.firstUnfinishedPosition();
                if (-1 != num) {
                    //定位到第一个未点的index
                    sceneList.post(() -> layoutManager.scrollToPosition(num));
                    scrolledFlags.put(position, true);
                }

            }
        }

        /**
         * Status priority is finish, then confirm, then lock or open: a later check overwrites an
         * earlier one, so a confirmed and finished group shows done.
         */
        private void bindStatusIcon(int position) {
            if (getViewType(getAdapterPosition()) == 0) {
                SceneResultsGroup sceneGroup = sceneGroups.get(position);
                int status = sceneGroup.isLock ? R.mipmap.icon_scene_cover_status_lock : R.mipmap.icon_scene_cover_status_open;
                if (sceneGroup.isConfirm) {
                    status = R.mipmap.icon_scene_cover_status_star;
                }
                if (sceneGroup.isFinish) {
                    status = R.mipmap.icon_scene_cover_status_done;
                }
                statusImage.setImageResource(status);
                // Only locked scene groups react to a tap, with a toast asking the student to
                // contact a parent or teacher. The listener reads the flag at tap time, not at
                // bind time.
                statusImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sceneGroup.isLock) {
                            ToastUtils.showShortToast(v.getContext(), "请联系家长、老师开锁题目");
                        }
                    }
                });
            } else {
                SpeckStoryResultGroup group = speckGroups.get(position);
                int status = group.isLock ? R.mipmap.icon_scene_cover_status_lock : R.mipmap.icon_scene_cover_status_open;
                if (group.isConfirm) {
                    status = R.mipmap.icon_scene_cover_status_star;
                }
                if (group.isFinish) {
                    status = R.mipmap.icon_scene_cover_status_done;
                }
                statusImage.setImageResource(status);
                // Clearing the listener keeps a holder that was rebound from a scene row to a
                // speck row from keeping the scene toast.
                statusImage.setOnClickListener(null);
            }
        }

        /**
         * Scene rows start from the T3 scores. A positive auto score is added, then a positive
         * manual score replaces the total, so auto 5 and manual 8 give 8. Every positive T5 sum of
         * each scene result is then added. Speck rows add every prospect's score, including
         * negatives.
         */
        private void bindScore(int position) {
            int score = 0;
            int stars = 0;
            if (getViewType(getAdapterPosition()) == 0) {
                SceneResultsGroup group = sceneGroups.get(position);

                SceneResult<List<Story>> globalT1ToT3Result = group.globalT1ToT3Result;
                if (globalT1ToT3Result != null) {
                    if (globalT1ToT3Result.getAutoScoreForT3() > 0) {
                        score += group.globalT1ToT3Result.getAutoScoreForT3();
                    }
                    if (globalT1ToT3Result.getManualScoreForT3() > 0) {
                        score = group.globalT1ToT3Result.getManualScoreForT3();
                    }
                }
                for (int i = 0; i < group.sceneResults.size(); i++) {
                    group.sceneResults.get(i).getDetail();
                    if (group.sceneResults.get(i).getSumAutoScoreForT5() > 0) {
                        score += group.sceneResults.get(i).getSumAutoScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumManualScoreForT5() > 0) {
                        score += group.sceneResults.get(i).getSumManualScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumDirectManualScoreForT5() > 0) {
                        score += group.sceneResults.get(i).getSumDirectManualScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumPurpleDirectManualScoreForT5() > 0) {
                        score += group.sceneResults.get(i).getSumPurpleDirectManualScoreForT5();
                    }
                }
                stars = group.starsCount;
            } else {
                SpeckStoryResultGroup group = speckGroups.get(position);
                for (int i = 0; i < group.prospects.size(); i++) {
                    score += group.prospects.get(i).score;
                }
                stars = group.starsCount;
            }
            // A negative total is shown as 0, and that clamped value also picks the level icon
            // together with the star count.
            if(score < 0){
                score = 0;
            }
            scoreText.setText(String.format(Locale.getDefault(), "%d", score));
            scoreLevelImage.setVisibility(View.VISIBLE);
            scoreLevelImage.setImageResource(ResourceUtil.getScoreLevelIcon(score,stars));
        }

        private void bindTrainTypes(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            // Turns each train type string into an icon resource. A null or empty list leaves
            // trainLayout as it was.
            if (group.sceneGroup.getTrainType() != null && !group.sceneGroup.getTrainType().isEmpty()) {
                List<Integer> trainResIds = new ArrayList<>();
                for (String type : group.sceneGroup.getTrainType()) {
                    trainResIds.add(ResourceUtil.getTrainIcon(type));
                }
                ResourceUtil.showHolderIcons(itemView.getContext(), trainLayout, trainResIds);
            }
        }

        /**
         * The order matters only in that all steps read the same index. updateBackground,
         * bindStatusIcon, bindScore and bindItem decide the row type from getAdapterPosition,
         * which matches the bound position during onBindViewHolder.
         */
        void bind(int position) {
            updateBackground();
            bindStatusIcon(position);
            loadCover(position);
            bindScore(position);
            showLanguages(position);
            bindTrainTypes(position);
            showAgeRange(position);
            bindItem(position);
        }

        /**
         * Looks up every child view once, so that binds reuse the references.
         */
        private ViewHolder(View view) {
            super(view);
            scoreText = view.findViewById(R.id.holder_asr_story_score_txt);
            scoreLevelImage = view.findViewById(R.id.holder_asr_story_score_level);
            statusImage = view.findViewById(R.id.include_holder_story_cover_status_img);
            levelText = view.findViewById(R.id.holder_asr_story_level_txt);
            languageLayout = view.findViewById(R.id.holder_asr_story_language_layout);
            trainLayout = view.findViewById(R.id.holder_asr_story_train_layout);
            coverImage = view.findViewById(R.id.iv_cover);
            frameView = view.findViewById(R.id.v_frame);
            sceneList = view.findViewById(R.id.rv_list);
            pageIndicator = view.findViewById(R.id.page_indicator);
        }
    }

    /**
     * Changing the mode alters the item count, the view types and the index mapping. Callers need
     * a full data-set refresh afterwards.
     */
    public void setSpeckMode(boolean speckMode) {
        this.speckMode = speckMode;
    }

    public void setItemListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setSceneGroups(List<SceneResultsGroup> sceneGroups) {
        this.sceneGroups = sceneGroups;
    }


    /**
     * Every method receives the row's group index in both its first and second index arguments,
     * followed by ids from the child adapter.
     */
    public interface ItemActionListener {
        void onSpeckLockerClicked(int sIndex, int gId, int spId);

        void onSpeckScoreClicked(ChildScoreView v, int spIndex, int gId, int spId);

        void onSceneScoreClicked(ChildScoreView v, int spIndex, int gId, int tId, int sId, int cId);

        void onSceneResultClicked(SceneResult<Story> result, int spIndex, int gId, int tId, int sId);

        void onSceneItemClicked(int spIndex, int gId, int tId, int sId, int cId);

        void onSceneScoreChanged(int spIndex, int gId, int tId, int sId, int cId, int score);

        void onSpeckStoryClicked(int spIndex, int gId, int sId);
    }

    /**
     * Stores the current time plus delay milliseconds under the same packed key that getStartTime
     * reads. A later call for the same pair overwrites the earlier time.
     */
    public void recordStartTime(int spIndex, int cId, int delay) {
        this.startTimes.put(((spIndex << 16) + cId), System.currentTimeMillis() + delay);
    }

    /**
     * This list is counted only in speck mode and is read at index position/2 for odd adapter
     * positions.
     */
    public void setSpeckGroups(List<SpeckStoryResultGroup> speckGroups) {
        this.speckGroups = speckGroups;
    }
}
