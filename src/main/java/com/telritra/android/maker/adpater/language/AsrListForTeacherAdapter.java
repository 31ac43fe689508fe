/*
 * Shows a teacher's list of scene result groups as rows, optionally interleaved with speck story
 * groups, each row carrying a cover, a score, status, language, train-type and level info and a
 * nested list that pages four items at a time. Callers supply data through setSceneGroups and
 * setStoryGroups and choose the layout with setInterleaved; these setters store the lists by
 * reference and do not notify, so the caller must refresh the adapter afterwards. onBindViewHolder
 * turns the adapter position into a list index, and the holder's bind methods use that index while
 * reading the row type from the holder's own adapter position. All user actions from the row and
 * from the nested child adapters go to one OnSceneActionListener, and the child clicks are gated
 * by the shared clickEnabled flag.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.indicator.CirclePageIndicator;
import com.telritra.android.maker.widget.recylerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AsrListForTeacherAdapter extends BaseAdapter<SceneResultsGroup, AsrListForTeacherAdapter.ViewHolder> {
    /**
     * Computed once in the constructor and passed to every child adapter, so a screen-size change
     * after construction is not picked up.
     */
    private int itemWidth;
    private final Context context;
    private List<SceneResultsGroup> sceneGroups;
    private List<SpeckStoryResultGroup> storyGroups;
    private boolean interleaved;
    private boolean allowReplay;
    private boolean allowRecord;
    private boolean bonusEnabled;
    /**
     * Read when a child item is clicked, not when it is bound, so toggling it through
     * setClickEnabled affects rows already on screen without rebinding.
     */
    private boolean clickEnabled = true;

    private OnSceneActionListener listener;

    /**
     * For example, on a 1920 px wide display with the two dimens summing to 400 px, itemWidth is
     * (1920 - 400) / 4 = 380, and integer division drops any remainder.
     */
    public AsrListForTeacherAdapter(Context context, String syllabusVersion,
                                    boolean allowReplay, boolean allowRecord, boolean bonusEnabled) {
        // child item width: a quarter of the screen width left after the fixed paddings
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int widthPadding = context.getResources().getDimensionPixelSize(R.dimen.M416) + context.getResources().getDimensionPixelSize(R.dimen.M60);
        itemWidth = (width - widthPadding) / 4;

        this.context = context;
        interleaved = false;
        this.allowReplay = allowReplay;
        this.allowRecord = allowRecord;
        this.bonusEnabled = bonusEnabled;
    }

    // when interleaved, odd positions hold speck story rows
    private int getRowType(int position) {
        // For example, position 3 with interleaving on gives 1 (story row), while position 4, or
        // any position with interleaving off, gives 0 (scene row).
        return interleaved && position % 2 != 0 ? 1 : 0;
    }

    private boolean isClickEnabled() {
        return clickEnabled;
    }

    public List<SceneResultsGroup> getData() {
        // When no list has been set, a fresh empty list comes back on each call, so changes made
        // to it never reach the adapter.
        return sceneGroups == null ? new ArrayList<>() : sceneGroups;
    }

    @Override
    public int getItemCount() {
        // The count adds the story list only when interleaved; with interleaving the binding assumes the scene and
        // story lists have equal length, otherwise a halved index can run past the shorter list.
        int count = sceneGroups == null ? 0 : sceneGroups.size();
        if (interleaved && storyGroups != null) {
            count += storyGroups.size();
        }
        return count;
    }

    public List<SpeckStoryResultGroup> getStoryGroups() {
        // Same rule as getData: with no story list set, each call returns a new empty list that is
        // not kept.
        return storyGroups == null ? new ArrayList<>() : storyGroups;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Interleaved rows pair up, so position 4 binds scene index 2 and position 5 binds story
        // index 2; the holder tells the two apart by the parity of its adapter position.
        holder.bind(interleaved ? position /2 : position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asr_story_line_for_teacher, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clears the previous cover so a reused row does not briefly show the old image before the
        // next load finishes.
        holder.coverImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView scoreText;
        private ImageView scoreLevel;
        private ImageView statusImage;
        private TextView levelText;
        private LinearLayout languageLayout;
        private LinearLayout trainLayout;
        private ImageView coverImage;
        private View frameView;
        private XRecyclerView recyclerView;
        private CirclePageIndicator pageIndicator;
        private View videoPlayView;

        private void onSceneCoverClick(SceneResultsGroup group, int i, View view) {
            if (listener != null) {
                // Scene rows report type 1 and story rows report type 2; the row type is read
                // again at click time from the holder's current adapter position.
                int type = getRowType(getAdapterPosition()) == 0 ? 1 : 2;
                listener.onCoverClick(type, group.sceneGroupIndex, i);
            }
        }

        private void onSpeckStoryCoverClick(SpeckStoryResultGroup group, int i, View view) {
            if (listener != null) {
                int type = getRowType(getAdapterPosition()) == 0 ? 1 : 2;
                listener.onCoverClick(type, group.sceneGroupIndex, i);
            }
        }

        /**
         * Scene rows and story rows use different frame backgrounds, and the choice depends on the
         * row's adapter position rather than on the index passed to bind.
         */
        private void updateFrameBackground() {
            frameView.setBackgroundResource(getRowType(getAdapterPosition()) == 0 ?
                    R.mipmap.icon_scene_cover_asr_bg : R.mipmap.icon_scene_cover_speck_bg);
        }

        /**
         * The click handler captures the group and the index from this bind, so a later click
         * reports the group's sceneGroupIndex together with this row's list index.
         */
        private void bindCover(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            String url = group.background.getSrcPath();
            Glide.with(context)
                    .load(url)
                    .into(coverImage);

            Resource video = group.video;
            // The play button is shown only when the group has a video with a non-empty source
            // path; otherwise it is removed from the layout.
            if (video != null && !TextUtils.isEmpty(video.getSrcPath())) {
                videoPlayView.setVisibility(View.VISIBLE);
            } else {
                videoPlayView.setVisibility(View.GONE);
            }

            videoPlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVideoPlayClick(group.sceneGroupIndex, position);
                    }
                }
            });
        }

        private void bindLanguages(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            List<Language> languages = group.languages;
            // A null or empty language list skips the icon update.
            if (languages != null && !languages.isEmpty()) {
                List<Integer> icons = new ArrayList<>();
                for (Language l : group.languages) {
                    icons.add(ResourceUtil.getLanguageIcon(l.getCode()));
                }
                ResourceUtil.showHolderIcons(itemView.getContext(), languageLayout, icons);
            }
        }

        private void bindLevelText(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            int levelMin = group.minAge;
            int levelMax = group.maxAge;
            // Prints the age range with the default locale's digits, for example "3 - 6" for
            // minAge 3 and maxAge 6.
            levelText.setText(String.format(Locale.getDefault(), "%d - %d", levelMin, levelMax));
        }

        private void bindSceneList(final int position) {
            SceneResultsGroup sceneGroup = sceneGroups.get(position);
            // The constructor gets this nextIconIsLocked flag, and the line after it calls
            // setLockVisible with the group's isConfirm value.
            boolean lockVisible = sceneGroups.get(position).nextIconIsLocked == 1;
            AsrSceneListForTeacherAdapter sceneListAdapter = new AsrSceneListForTeacherAdapter(
                    context,
                    sceneGroup.sceneResults,
                    sceneGroup.globalT1ToT3Result,
                    allowReplay,
                    allowRecord,
                    itemWidth,
                    sceneGroup.sceneProgress,
                    lockVisible
            );
            sceneListAdapter.setLockVisible(sceneGroup.isConfirm);
            // Child callbacks are only wired when a listener exists at bind time; a listener set
            // later reaches this row only after it is bound again.
            if (listener != null) {
                sceneListAdapter.setListener(new AsrSceneListForTeacherAdapter.SceneClickListener() {

                    @Override
                    public void onItemClick(int sceneIndex, int itemViewType) {
                        if (isClickEnabled()) {
                            // The row's list index and the child's sceneIndex and itemViewType are
                            // forwarded; onLockClick below reports the group itself and its
                            // sceneGroupIndex instead of the row index.
                            listener.onSceneItemClick(position, sceneIndex, itemViewType);
                        }
                    }

                    @Override
                    public void onLockClick(int sceneIndex, int itemViewType) {
                        if (isClickEnabled()) {
                            listener.onSceneResultUpdate(sceneGroup, sceneGroup.sceneGroupIndex, sceneIndex, itemViewType);
                        }
                    }

                    @Override
                    public void onPlayClick(int sceneIndex, int itemViewType) {
                        if (isClickEnabled()) {
                            // The child's play action is forwarded as the long-click callback.
                            listener.onSceneItemLongClick(position, sceneIndex, itemViewType);
                        }
                    }

                    @Override
                    public void onSonClick(SceneResult<Story> sceneResult, int itemViewType) {
                        if (isClickEnabled()) {
                            listener.onSceneResultSelected(sceneGroup.sceneGroupIndex, sceneResult, itemViewType);
                        }
                    }
                });
            }
            // A new layout manager is installed on every bind, replacing the one from the holder's
            // previous row.
            PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 4, 1);
            recyclerView.setLayoutManager(pagerGridLayoutManager);

            // Ceiling division by the four items per page: 9 items give (9 + 3) / 4 = 3 pages. The
            // indicator appears only for two or more pages, so 0 to 4 items hide it.
            int pageSize = (sceneListAdapter.getItemCount() + 4 -1) / 4;
            if( 1 != pageSize && 0 != pageSize){
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageCount(pageSize);
            }else {
                pageIndicator.setVisibility(View.GONE);
            }

            pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSelect(int index) {
                    pageIndicator.setCurrentPage(index);
                }

                @Override
                public void onPageSizeChanged(int pageCount) {
                    // Keeps the indicator in step when the layout manager recounts pages, using
                    // the same rule as the initial count: hidden for zero or one page.
                    if( 1 != pageCount && 0 != pageCount){
                        pageIndicator.setVisibility(View.VISIBLE);
                        pageIndicator.setPageCount(pageCount);
                    }else {
                        pageIndicator.setVisibility(View.GONE);
                    }
                }
            });

            PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
            // Any exception from attaching the snap helper is caught so that the child adapter
            // below is still set.
            try {
                pagerGridSnapHelper.attachToRecyclerView(recyclerView);
            } catch (Exception e) {
            }
            recyclerView.setAdapter(sceneListAdapter);
        }

        private void bindChildList(final int position) {
            // The row type comes from the adapter position while the index stays the halved list
            // index, so an odd position reads storyGroups and an even one reads sceneGroups.
            if (getRowType(getAdapterPosition()) == 0) {
                bindSceneList(position);
            } else {
                bindSpeckStoryList(position);
            }
        }

        private void bindSpeckStoryList(final int position) {
            SpeckStoryResultGroup group = storyGroups.get(position);
            AsrSpeckStoryListForTeacherAdapter storyListAdapter = new AsrSpeckStoryListForTeacherAdapter(
                    context,
                    group.prospects,
                    itemWidth
            );
            // Whether the story items can be selected follows the group's isConfirm flag.
            storyListAdapter.setSelectable(group.isConfirm);

            if (listener != null) {
                storyListAdapter.setListener(new AsrSpeckStoryListForTeacherAdapter.TeacherStoryListener() {
                    @Override
                    public void onPlayClick(int storyIndex) {
                        if (isClickEnabled()) {
                            // The child's play action goes to onSpeckStoryClick, and its score
                            // action goes to the long-click callback, each with the row's list
                            // index.
                            listener.onSpeckStoryClick(position, storyIndex);
                        }
                    }

                    @Override
                    public void onScoreClick(int storyIndex) {
                        if (isClickEnabled()) {
                            listener.onSpeckStoryLongClick(position, storyIndex);
                        }
                    }
                });
            }
            PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 4, 1);
            recyclerView.setLayoutManager(pagerGridLayoutManager);

            // Same ceiling-division page count and indicator rule as the scene list.
            int pageSize = (storyListAdapter.getItemCount() + 4 - 1) / 4;
            if( 1 != pageSize && 0 != pageSize){
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setPageCount(pageSize);
            }else {
                pageIndicator.setVisibility(View.GONE);
            }

            pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSelect(int index) {
                    pageIndicator.setCurrentPage(index);
                }

                @Override
                public void onPageSizeChanged(int pageCount) {
                    if( 1 != pageCount && 0 != pageCount){
                        pageIndicator.setVisibility(View.VISIBLE);
                        pageIndicator.setPageCount(pageCount);
                    }else {
                        pageIndicator.setVisibility(View.GONE);
                    }
                }
            });

            PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
            try {
                pagerGridSnapHelper.attachToRecyclerView(recyclerView);
            } catch (Exception e) {
            }
            recyclerView.setAdapter(storyListAdapter);
        }

        private void bindStatusIcon(int position) {
            if (getRowType(getAdapterPosition()) == 0) {
                SceneResultsGroup group = sceneGroups.get(position);
                // Later checks override earlier ones, so finished beats confirmed, which beats
                // locked or open: a group that is both locked and finished shows the done icon.
                int icon = group.isLock ? R.mipmap.icon_scene_cover_status_lock : R.mipmap.icon_scene_cover_status_open;
                icon = group.isConfirm ? R.mipmap.icon_scene_cover_status_star : icon;
                icon = group.isFinish ? R.mipmap.icon_scene_cover_status_done : icon;
                statusImage.setImageResource(icon);
                statusImage.setOnClickListener(view -> onSceneCoverClick(group, position, view));
            } else {
                SpeckStoryResultGroup group = storyGroups.get(position);
                int icon = group.isLock ? R.mipmap.icon_scene_cover_status_lock : R.mipmap.icon_scene_cover_status_open;
                icon = group.isConfirm ? R.mipmap.icon_scene_cover_status_star : icon;
                icon = group.isFinish ? R.mipmap.icon_scene_cover_status_done : icon;
                statusImage.setImageResource(icon);
                statusImage.setOnClickListener(view -> onSpeckStoryCoverClick(group, position, view));
            }
        }

        /**
         * Fills the "earned/perfect" text. Scene rows take the T3 score and add every positive
         * per-scene T5 sum, while story rows add up their prospects' scores.
         */
        private void bindScore(int position) {
            int rawScore = 0;
            int perfect = 0;
            if (getRowType(getAdapterPosition()) == 0) {
                SceneResultsGroup group = sceneGroups.get(position);
                // final score
                if (group.globalT1ToT3Result != null) {
                    // A positive manual T3 score replaces the automatic one. For example, auto 5
                    // and manual 7 give 7, auto 5 and manual 0 give 5, and a group with no T1-T3
                    // result starts from 0.
                    rawScore = group.globalT1ToT3Result.getAutoScoreForT3() > 0 ?
                            group.globalT1ToT3Result.getAutoScoreForT3() : 0;
                    rawScore = group.globalT1ToT3Result.getManualScoreForT3() > 0 ?
                            group.globalT1ToT3Result.getManualScoreForT3() : rawScore;
                }

                int scenesRawScore = 0;
                for ( int i = 0 ; i <  group.sceneResults.size() ; i++) {
                    // Each of the four T5 sums is added only when it is positive. For example,
                    // sums of 4, 0, 2 and -1 add 6, so a T3 score of 7 becomes 13.
                    if (group.sceneResults.get(i).getSumAutoScoreForT5() > 0) {
                        scenesRawScore += group.sceneResults.get(i).getSumAutoScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumManualScoreForT5() > 0) {
                        scenesRawScore += group.sceneResults.get(i).getSumManualScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumDirectManualScoreForT5() > 0) {
                        scenesRawScore += group.sceneResults.get(i).getSumDirectManualScoreForT5();
                    }
                    if (group.sceneResults.get(i).getSumPurpleDirectManualScoreForT5() > 0) {
                        scenesRawScore += group.sceneResults.get(i).getSumPurpleDirectManualScoreForT5();
                    }
                }
                rawScore += scenesRawScore;

                perfect = group.starsCount;
                // The bonus adds 3 to the perfect score only when bonus is enabled and the group
                // has a T1-T3 result. For example, 20 stars then give a perfect of 23, and the
                // text reads "13/23".
                perfect = bonusEnabled && group.globalT1ToT3Result != null ?
                        perfect + 3 : perfect;
            } else {
                SpeckStoryResultGroup group = storyGroups.get(position);
                int totalRawScore = 0;
                for (int i = 0; i < group.prospects.size(); i++) {
                    // Prospect scores are added as they are, negatives included, so only the final
                    // clamp below keeps the total from going below zero.
                    totalRawScore += group.prospects.get(i).score;
                }
                rawScore = totalRawScore;
                perfect = group.starsCount;
            }
            // A negative total is shown as 0. The level image is always hidden.
            rawScore = rawScore >= 0 ? rawScore : 0;
            scoreText.setText(String.format(Locale.getDefault(), "%d/%d", rawScore, perfect));
            scoreLevel.setVisibility(View.GONE);
        }

        private void bindTrainTypes(int position) {
            SceneResultsGroup group = sceneGroups.get(position);
            // The train types are copied before use, and an empty list returns before any icons
            // are built.
            List<String> trainTypes = new ArrayList<>(group.sceneGroup.getTrainType());
            if (trainTypes.size() == 0) {
                return;
            }

            List<Integer> icons = new ArrayList<>();
            for (String type : trainTypes) {
                icons.add(ResourceUtil.getTrainIcon(type));
            }
            ResourceUtil.showHolderIcons(itemView.getContext(), trainLayout, icons);
        }

        /**
         * Each part is bound with the same list index, and the frame, status, score and child list
         * each also read the row type from the holder's adapter position, so bind must run while
         * that position is valid.
         */
        void bind(int position) {
            updateFrameBackground();
            bindStatusIcon(position);
            bindCover(position);
            bindScore(position);
            bindLanguages(position);
            bindTrainTypes(position);
            bindLevelText(position);
            bindChildList(position);
        }

        private ViewHolder(View view) {
            super(view);
            scoreText = view.findViewById(R.id.holder_asr_story_score_txt);
            scoreLevel = view.findViewById(R.id.holder_asr_story_score_level);
            statusImage = view.findViewById(R.id.include_holder_story_cover_status_img);
            levelText = view.findViewById(R.id.holder_asr_story_level_txt);
            languageLayout = view.findViewById(R.id.holder_asr_story_language_layout);
            trainLayout = view.findViewById(R.id.holder_asr_story_train_layout);
            coverImage = view.findViewById(R.id.iv_cover);
            frameView = view.findViewById(R.id.v_frame);
            recyclerView = view.findViewById(R.id.rv_list);
            pageIndicator = view.findViewById(R.id.page_indicator);
            videoPlayView = view.findViewById(R.id.holder_asr_story_video_play);
        }
    }

    @Override
    public void setData(List<SceneResultsGroup> data) {
    }

    @Override
    public void addData(List<SceneResultsGroup> data) {

    }

    /**
     * Changes how getItemCount counts rows and how positions map to indexes, so the adapter needs
     * a full refresh after calling it.
     */
    public void setInterleaved(boolean interleaved) {
        this.interleaved = interleaved;
    }

    /**
     * Child-list callbacks are wired when a row binds, so rows already bound without a listener
     * stay unwired until they bind again.
     */
    public void setListener(OnSceneActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, and getItemCount and every bind read it directly.
     */
    public void setSceneGroups(List<SceneResultsGroup> sceneGroups) {
        this.sceneGroups = sceneGroups;
    }

    /**
     * With interleaving on, this list should have the same length as the scene list so that each
     * odd position has a matching story index.
     */
    public void setStoryGroups(List<SpeckStoryResultGroup> storyGroups) {
        this.storyGroups = storyGroups;
    }

    public interface OnSceneActionListener {

        void onVideoPlayClick(int sceneGroupIndex, int position);

        void onSceneItemClick(int parentPosition, int childPosition, int sceneIndex);

        void onSceneItemLongClick(int parentPosition, int childPosition, int sceneIndex);

        void onSpeckStoryClick(int parentPosition, int childPosition);

        void onSpeckStoryLongClick(int parentPosition, int childPosition);

        /**
         * type is 1 for a scene row and 2 for a story row. position is the row's list index, which
         * is half the adapter position when interleaved.
         */
        void onCoverClick(int type, int sceneGroupIndex, int position);

        /**
         * The adapter passes the group, the group's sceneGroupIndex, the child's sceneIndex and
         * the child's itemViewType, in that order.
         */
        void onSceneResultUpdate(SceneResultsGroup group, int parentPosition, int position, int sceneIndex);

        void onSceneResultSelected(int parentPosition, SceneResult<Story> result, int sceneIndex);

    }
}
