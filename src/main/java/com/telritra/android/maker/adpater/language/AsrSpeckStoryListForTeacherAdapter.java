/*
 * Binds each SpeckProspect to a teacher-facing story card. Each card loads its cover with Glide
 * and is numbered from its adapter position. From the item's score, voiceUrl, hasScore and
 * finished state, it shows a score, a play button, a prompt to score, or a locker. Taps on the
 * play button and on the prompt go to the TeacherStoryListener with the position captured at bind
 * time. Each bind and each recycle first calls reset, so visibility and click listeners never
 * carry over between items.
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
import com.telritra.android.maker.widget.ChildScoreView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AsrSpeckStoryListForTeacherAdapter extends BaseAdapter<SpeckProspect, AsrSpeckStoryListForTeacherAdapter.ViewHolder> {

    private List<SpeckProspect> items;
    private int itemWidth;
    private TeacherStoryListener listener;

    public AsrSpeckStoryListForTeacherAdapter(Context context, List<SpeckProspect> list, int itemWidth) {
        // The list is kept by reference, so addData appends into the caller's list. The context
        // argument is not kept.
        this.items = list;
        this.itemWidth = itemWidth;
        new SparseArray<>();

        // A null list is treated as zero items.
        skipFinishedItems();
    }

    private SpeckProspect itemAt(int index) {
        return items.get(index);
    }

    private void setScore(ChildScoreView scoreView, int score) {
        scoreView.setSpeakScore(score);
    }

    @Override
    public void addData(List<SpeckProspect> list) {
        // Only a non-null, non-empty list is appended and triggers a refresh; a backing list is
        // created when none exists.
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
        // Replaces the list by reference; null is accepted and shows zero items.
        this.items = list;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean enable) {

    }

    // Advances past the leading finished items; the position found is not used
    public void skipFinishedItems() {
        if (items == null) {
            return;
        }
        Iterator<SpeckProspect> iterator = items.iterator();
        while (iterator.hasNext()) {
            SpeckProspect item = iterator.next();
            if (!item.isFinished()) {
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so IDs shift when items are inserted earlier in the list.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(itemAt(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A null parent means the root's XML layout params are not applied; bind sets the
        // container width directly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asr_story_for_teacher_line_item_t6, null);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.reset();
        super.onViewRecycled(holder);
    }

    public void setListener(TeacherStoryListener listener) {
        this.listener = listener;
    }

    public interface TeacherStoryListener {
        /**
         * Both callbacks receive the adapter position read when the card was bound.
         */
        void onPlayClick(int position);

        void onScoreClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private ImageView cover;
        private TextView indexText;
        private View resultContainer;
        private View lockerView;
        private ChildScoreView scoreView;
        private View playView;
        private View scoreContainer;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            indexText = itemView.findViewById(R.id.tv_index);
            resultContainer = itemView.findViewById(R.id.rl_result_container);
            lockerView = itemView.findViewById(R.id.v_locker);
            scoreView = itemView.findViewById(R.id.scoreView);
            playView = itemView.findViewById(R.id.v_play);
            scoreContainer = itemView.findViewById(R.id.v_score);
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
            // Only a positive score counts here; a score of 0 or below shows no score value.
            boolean scored = item.score > 0;
            boolean localCache = !TextUtils.isEmpty(item.voiceUrl);
            // An item needs scoring when hasScore is false, the item is finished and it has a
            // recording. For example, a finished item with a voiceUrl and no score shows the
            // prompt.
            boolean checkNeed = !item.hasScore() && item.isFinished() && localCache;
            // Locked means the item is neither scored, nor has a recording, nor needs scoring.
            boolean isLock = !scored && !localCache && !checkNeed;

            // The result area is shown for every item, whatever its state.
            resultContainer.setVisibility(View.VISIBLE);
            //显示评分结果
            if (scored) {
                scoreView.setVisibility(View.VISIBLE);
                setScore(scoreView, item.score);
            }

            if (localCache) {
                playView.setVisibility(View.VISIBLE);
                playView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        listener.onPlayClick(position);
                    }
                });
            }

            if (checkNeed) {
                scoreContainer.setVisibility(View.VISIBLE);
                if (listener != null) {
                    scoreContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onScoreClick(position);
                        }
                    });
                }
            }

            // When the item is neither locked nor awaiting a score, the score view is shown even
            // without a positive score. For example, an unfinished item with a recording shows the
            // 0 that reset wrote.
            if (isLock) {
                lockerView.setVisibility(View.VISIBLE);
            } else if (!checkNeed) {
                scoreView.setVisibility(View.VISIBLE);
            }
        }

        public void bind(SpeckProspect item) {
            reset();

            loadCover(item);
            updateIndex();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            container.setLayoutParams(layoutParams);
            bindState(item);
        }

        /**
         * Every view is set INVISIBLE rather than GONE, so the card keeps its layout size
         * whichever state is bound next. The cover is cleared before Glide loads the new image.
         */
        protected void reset() {
            setScore(scoreView, 0);
            cover.setImageDrawable(null);
            resultContainer.setVisibility(View.INVISIBLE);
            lockerView.setVisibility(View.INVISIBLE);
            scoreView.setVisibility(View.INVISIBLE);
            playView.setVisibility(View.INVISIBLE);
            scoreContainer.setVisibility(View.INVISIBLE);
            playView.setOnClickListener(null);
            scoreContainer.setOnClickListener(null);
        }
    }
}
