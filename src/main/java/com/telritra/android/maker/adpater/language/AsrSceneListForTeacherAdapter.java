/*
 * Shows scene results in a RecyclerView, optionally led by a header row, with each scene taking
 * one row or, in paired mode, two consecutive rows. Adapter positions are mapped to scene indexes
 * by toSceneIndex and to view types by getItemViewType. Types 0 and 1 are bound by
 * ChildViewHolder, which draws the T3 state; type 2 is bound by SceneViewHolder, which draws the
 * T5 state, cover, number and status icons. Both holders read the adapter's shared item width,
 * listener and lock settings. They turn taps into SceneClickListener calls carrying a scene index
 * or the scene itself, plus the row's view type.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.utils.SceneScoreUtils;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.ChildScoreView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The header is kept apart from scenes and is not counted in it, so a lookup must go through
 * getSceneAt or toSceneIndex rather than indexing scenes with an adapter position.
 */
public class AsrSceneListForTeacherAdapter  extends BaseAdapter<SceneResult<Story>, RecyclerView.ViewHolder> {
    /**
     * Optional; every click handler checks it for null, so taps made before setListener are
     * ignored.
     */
    private SceneClickListener listener;
    /**
     * When true each scene occupies two rows, the first drawn as T3 and the second as T5.
     */
    private boolean paired;
    private List<SceneResult<Story>> scenes;
    private SceneResult<List<Story>> headerScene;
    /**
     * Fixed at construction from whether a header was passed; setData and addData never change it,
     * so the header row stays at position 0.
     */
    private boolean hasHeader;
    private Context context;
    /**
     * Written into the rl_container layout width on every bind of either holder.
     */
    private int itemWidth;
    private boolean showLock;
    /**
     * Compared with getAdapterPosition, so it counts the header row and both rows of a pair rather
     * than scene indexes; it only matters while showLock is true.
     */
    private int lockedPosition;


    /**
     * Indexed directly by view type: 0 and 1 inflate the T3 layout, 2 the T5 layout, so a new view
     * type needs an entry at the matching index.
     */
    private static final int[] itemLayouts = new int[]{
            R.layout.item_asr_story_for_teacher_line_item_t3,
            R.layout.item_asr_story_for_teacher_line_item_t3,
            R.layout.item_asr_story_for_teacher_line_item_t5,
    };

    /**
     * scenes must be non-null here because skipFinished iterates it at the end of construction,
     * whereas a later setData may pass null and getItemCount then counts only the header.
     */
    public AsrSceneListForTeacherAdapter(Context context, List<SceneResult<Story>> scenes, SceneResult<List<Story>> header, boolean paired, boolean lock, int itemWidth, int lockedPosition, boolean showLock) {
        this.context = context;
        this.scenes = scenes;
        this.headerScene = header;
        this.hasHeader = header != null;
        this.paired = paired;
        this.itemWidth = itemWidth;
        this.lockedPosition = lockedPosition;
        this.showLock = showLock;
        //跳过已完成的
        skipFinished();
    }

    /**
     * Null or empty input is ignored; otherwise the list is created if needed and the new scenes
     * are appended in place, so a list handed to the constructor or setData is itself modified.
     */
    @Override
    public void addData(List<SceneResult<Story>> scenes) {
        if (scenes != null && scenes.size() > 0) {
            if (this.scenes == null) {
                this.scenes = new ArrayList<>();
            }
            this.scenes.addAll(scenes);
            notifyDataSetChanged();
        }
    }

    /**
     * 更换数据
     */
    @Override
    public void setData(List<SceneResult<Story>> scenes) {
        // Keeps the caller's list by reference without copying; null is allowed and leaves no
        // scene rows.
        this.scenes = scenes;
        notifyDataSetChanged();
    }

    /**
     * Returns the header for position 0 when one exists, otherwise the scene at the mapped index;
     * the raw return type lets the header, which holds a list of stories, reach the same bind
     * methods as ordinary scenes.
     */
    private SceneResult getSceneAt(int position) {
        if (hasHeader && position == 0) {
            return headerScene;
        } else {
            int index = toSceneIndex(position);
            return index >= 0 ? scenes.get(index) : null;
        }
    }


    /**
     * Maps an adapter position to an index into scenes, or -1 for the header. Example with a
     * header in paired mode: position 5 drops to 4 and 4 / 2 = 2, while position 6 drops to 5 and
     * 5 / 2 = 2, so both rows of the third scene report index 2.
     */
    private int toSceneIndex(int position) {
        if (hasHeader) {
            // 头部没有对应的场景
            if (position == 0) {
                return -1;
            }
            position--;
        }

        return paired ? position / 2 : position;
    }

    /**
     * Example: three scenes with a header give 3 + 3 + 1 = 7 rows when paired and 3 + 1 = 4
     * otherwise.
     */
    @Override
    public int getItemCount() {
        int size = scenes == null ? 0 : scenes.size();
        if (paired) {
            return hasHeader ? size + size + 1 : size + size;
        }
        return hasHeader ? size + 1 : size;
    }

    /**
     * Type 0 is the header, 1 the first row of a pair and 2 everything else. With a header in
     * paired mode, position 1 drops to 0 and is type 1, while position 2 drops to 1 and is type 2;
     * without pairing every non-header row is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader) {
            if (position == 0) {
                return 0;
            } else {
                position--;
            }
        }

        return paired ? (position % 2 == 0 ? 1 : 2) : 2;
    }

    /**
     * Binds a T3 row, used for the header and for the first row of each pair; it shows a key, a
     * score or a locker.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        private View rlContainer;
        private ImageView lockerImage;
        private ImageView keyImage;
        private ChildScoreView scoreView;
        private View srcAudioView;

        private ChildViewHolder(View itemView) {
            super(itemView);
            rlContainer = itemView.findViewById(R.id.rl_container);
            lockerImage = itemView.findViewById(R.id.v_locker);
            keyImage = itemView.findViewById(R.id.v_key);
            scoreView = itemView.findViewById(R.id.scoreView);
            srcAudioView = itemView.findViewById(R.id.v_play_src_audio);
        }

        /**
         * Resets scores first so a recycled view carries nothing from its previous scene, then
         * applies the shared width before drawing.
         */
        public void bind(SceneResult<Story> scene) {
            reset();
            srcAudioView.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = rlContainer.getLayoutParams();
            lp.width = itemWidth;
            rlContainer.setLayoutParams(lp);
            bindT3(scene);

        }

        private void bindT3(SceneResult<Story> scene) {

            LogUtils.log("T3分数-------  " + scene.getAutoScoreForT3());
            boolean hasScoreForT3 = scene.hasScoreForT3();
            boolean lockedT3 = scene.isLockedT3();
            int autoScoreForT3 = scene.getAutoScoreForT3();
            int manualScoreForT3 = scene.getManualScoreForT3();
            scene.isStatisticsScoreForT3();
            // Hidden first so an unlocked scene bound into a view that last showed a key does not
            // keep it; only the locked branch makes it visible again.
            keyImage.setVisibility(View.INVISIBLE);
            srcAudioView.setVisibility(View.VISIBLE);
            // Tapping the source-audio view goes through onLockClick below, which reports
            // onItemClick to the listener, not onLockClick.
            srcAudioView.setOnClickListener(v -> onLockClick(v));
            // Lock takes priority over score: a locked scene shows only the key even when it has a
            // T3 score.
            if (lockedT3) {
                rlContainer.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.INVISIBLE);
                lockerImage.setVisibility(View.INVISIBLE);
                keyImage.setVisibility(View.VISIBLE);
                keyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // For the header row toSceneIndex(0) is -1, so the listener receives
                            // -1 as the index there.
                            listener.onLockClick(toSceneIndex(getAdapterPosition()), getItemViewType());
                        }
                    }
                });
            } else if (hasScoreForT3) {
                rlContainer.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.VISIBLE);
                lockerImage.setVisibility(View.INVISIBLE);
                // The two direct manual values are passed as -1 for T3 rows, whereas
                // SceneViewHolder passes real sums for them.
                bindScore(scoreView, autoScoreForT3, manualScoreForT3, -1, -1);
            } else {
                rlContainer.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.INVISIBLE);
                lockerImage.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Reports onItemClick, not onLockClick, with the mapped scene index and this row's view
         * type.
         */
        private void onLockClick(View view) {
            if (listener != null) {
                listener.onItemClick(toSceneIndex(getAdapterPosition()),getItemViewType());
            }
        }

        /**
         * Called from bind and from onViewRecycled; it clears the score values and score listener
         * but leaves the key and audio listeners, which bindT3 reassigns.
         */
        protected void reset() {
            scoreView.setScores(0, 0, 0, 0);
            scoreView.setOnClickListener(null);
        }
    }


    /**
     * Binds a T5 row: cover image, one-based scene number, status and lock icons, play button and
     * the summed T5 scores.
     */
    private class SceneViewHolder extends RecyclerView.ViewHolder {
        private View rlContainer;
        private ImageView coverImage;
        private TextView indexText;
        private ImageView lockerImage;
        private ImageView statusImage;
        private ChildScoreView scoreView;
        private ImageView playImage;
        private ImageView scoreImage;
        private View srcAudioView;


        private SceneViewHolder(View itemView) {
            super(itemView);
            rlContainer = itemView.findViewById(R.id.rl_container);
            coverImage = itemView.findViewById(R.id.iv_cover);
            indexText = itemView.findViewById(R.id.tv_index);
            lockerImage = itemView.findViewById(R.id.v_locker);
            statusImage = itemView.findViewById(R.id.v_status);
            scoreView = itemView.findViewById(R.id.scoreView);
            playImage = itemView.findViewById(R.id.v_play);
            srcAudioView = itemView.findViewById(R.id.v_play_src_audio);
            scoreImage = itemView.findViewById(R.id.v_score);
        }


        /**
         * Already finished counts as done. Otherwise, with or without icon groups, every detail
         * must be finished and at least one must exist.
         */
        private boolean isContentFinished(SceneResult<Story> scene) {
            // Example for a scene that is not finished: details with is_finish 1 and 1 give true,
            // 1 and 0 give false, and an empty or null detail list gives false because no detail
            // sets the flag.
            boolean hasFinishedContent = scene.isFinished();
            // A null detail list is logged as size 0.
            LogUtils.log("hasFinishedContent-------" + (scene.getDetail() == null ? 0 : scene.getDetail().size()));
            if (!hasFinishedContent) {
                if (scene.getDetail() != null) {
                    for (Score.Detail d : scene.getDetail()) {
                        // hasNoIconGroup is evaluated again for each detail, yet both branches
                        // reject a detail whose is_finish is 0 and accept any other value.
                        if (hasNoIconGroup(scene)) {
                            if (d.is_finish != 0) {
                                hasFinishedContent = true;
                                continue;
                            }
                            return false;
                        } else {
                            if (d.is_finish == 0) {
                                return false;
                            }
                            hasFinishedContent = true;
                        }
                    }
                }
            }
            return hasFinishedContent;
        }

        /**
         * True when the scene itself is T5-locked or a detail has is_locked equal to 1. Without
         * icon groups, details whose icon_index is -1 are skipped: icon_index -1 with is_locked 1
         * leaves the result false, while icon_index 0 with is_locked 1 makes it true.
         */
        private boolean isT5Locked(SceneResult<Story> scene) {
            boolean t5Locked = scene.isLockedT5();
            if (!t5Locked) {
                if (scene.getDetail() != null) {
                    for (Score.Detail d : scene.getDetail()) {
                        if (hasNoIconGroup(scene)) {
                            if (d.icon_index != -1) {
                                if (1 == d.is_locked) {
                                    return true;
                                }
                            }
                        } else {
                            if (1 == d.is_locked) {
                                return true;
                            }
                        }
                    }
                }
            }
            return t5Locked;
        }

        /**
         * True when none of the scene's icon groups has item type IconGroup, including when the
         * list is empty.
         */
        private boolean hasNoIconGroup(SceneResult<Story> scene) {
            for (IconGroup iconGroup : scene.getData().getIconGroups()) {
                if (iconGroup.getItemType().equals(ItemType.IconGroup)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * playSentence hands this method to playUri as its callback; the body resumes the shared
         * AudioPlayer2 that playSentence paused and ignores its argument.
         */
        private void stopAudio(long aLong) {
            AudioPlayer2.getInstance(itemView.getContext()).resume();
        }

        /**
         * Reports the mapped scene index and this row's view type.
         */
        private void onItemClick(View view) {
            if (listener != null) {
                listener.onItemClick(toSceneIndex(getAdapterPosition()),getItemViewType());
            }
        }

        /**
         * 播放例句
         */
        private void playSentence(String sentence) {
            // An empty or null path shows a toast and plays nothing, leaving the shared player
            // untouched.
            if (TextUtils.isEmpty(sentence)) {
                ToastUtils.showShortToast(itemView.getContext(), "无语音播放");
                return;
            }
            // The shared player is paused before a separate AudioPlayer plays the sentence, so the
            // two do not sound at once.
            AudioPlayer2.getInstance(itemView.getContext()).pause();
            new AudioPlayer(itemView.getContext()).playUri(Uri.parse(sentence), this::stopAudio, false);
        }

        /**
         * Computes every display flag up front, hides the shared icons, then takes one of three
         * layouts: the locked-position lock, a parent row with child scene groups, or a plain
         * scene with status icon, play button and sentence audio.
         */
        private void bindScene(SceneResult<Story> scene) {
            boolean finished = scene.isFinished();
            boolean hasChild = ResourceUtil.hasChildSceneGroup(scene);
            // Sums all four kinds of T5 score; a total of 0 counts as no score for hasParentLock
            // below.
            boolean t5HasScore = SceneScoreUtils.getSumAutoScoreForT5(scene) + SceneScoreUtils.getSumManualScoreForT5(scene) +
                    SceneScoreUtils.getSumDirectManualScoreForT5(scene)+SceneScoreUtils.getSumPurpleDirectManualScoreForT5(scene) > 0;
            boolean hasScoreForT5 = scene.hasScoreForT5();
            boolean t5Locked = isT5Locked(scene);
            boolean hasFinishedContent = isContentFinished(scene);

            // Timeout and give-up states apply only to scenes without child scene groups; a parent
            // row shows its state through the locker, parent lock icon and son button instead.
            boolean hasInputTimeout = !hasChild && scene.isInputTimeout();
            boolean hasOutputTimeout = !hasChild && scene.isOutputTimeout();
            boolean hasGiveUp = !hasChild && scene.isGiveUp();
            // A finished, T5-locked scene without children and with a zero score total gets the
            // lock or page icon in place of a status icon.
            boolean hasParentLock = !hasChild && scene.isLockedT5() && !t5HasScore && scene.isFinished();
            boolean showParentLocker = hasChild && t5Locked;
            boolean showParentPlayButton = hasChild && hasFinishedContent;
            // True only when there is no T5 score, no give-up or timeout and, for parent rows, no
            // finished content; it decides below whether only the locker is shown.
            boolean nothingRecorded = !hasScoreForT5 && !hasGiveUp && !hasInputTimeout && !hasOutputTimeout && !showParentPlayButton;
            // The play button needs a finished scene without children and a non-empty voice URI.
            boolean showPlayButton = !hasChild && finished && !TextUtils.isEmpty(scene.getVoiceUri());
            if (hasScoreForT5 || hasChild || hasInputTimeout || hasOutputTimeout || hasGiveUp || t5Locked || nothingRecorded) {
                rlContainer.setVisibility(View.VISIBLE);
            } else {
                rlContainer.setVisibility(View.INVISIBLE);
            }
            // The number is the scene index plus one, so in paired mode both rows of a scene show
            // the same number.
            indexText.setText(String.valueOf(toSceneIndex(getAdapterPosition()) + 1));
            // Cleared before Glide loads so a recycled view does not keep showing the previous
            // scene's cover while the new one loads.
            coverImage.setImageDrawable(null);
            Glide.with(context).load(scene.getData().getBackground().getSrcPath()).into(coverImage);
            // All icons are hidden and the status listener cleared here, so each branch below only
            // turns on what it uses.
            statusImage.setOnClickListener(null);
            statusImage.setVisibility(View.INVISIBLE);
            lockerImage.setVisibility(View.INVISIBLE);
            playImage.setVisibility(View.INVISIBLE);
            // By default a tap on the source-audio view reports onItemClick; finished scenes
            // without children replace this with sentence playback further down.
            srcAudioView.setOnClickListener(v -> onItemClick(v));
            scoreImage.setVisibility(View.INVISIBLE);
            // This branch returns early, so no status icon, play button or score is shown for the
            // locked position.
            if (showLock && getAdapterPosition() == lockedPosition) {
                srcAudioView.setVisibility(View.GONE);
                scoreImage.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.INVISIBLE);
                if (hasChild) {
                    scoreImage.setImageResource(R.mipmap.icon_scene_child_more_lock);
                    scoreImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSonClick(scene, getItemViewType());
                            }
                        }
                    });
                } else {
                    // Reads the first detail, so a scene without children that reaches here needs
                    // at least one detail; score types 3 and 4 get the unlock icon, others the
                    // lock icon.
                    if (scene.getDetail().get(0).asr_score_type == 3 || scene.getDetail().get(0).asr_score_type == 4) {
                        scoreImage.setImageResource(R.mipmap.icon_scene_child_unlock);
                    } else {
                        scoreImage.setImageResource(R.mipmap.icon_scene_child_lock);
                    }
                    scoreImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onLockClick(toSceneIndex(getAdapterPosition()),getItemViewType());
                            }
                        }
                    });
                }
                return;
            }


            if (hasChild) {
                srcAudioView.setVisibility(View.GONE);
                if (nothingRecorded) {
                    lockerImage.setVisibility(View.VISIBLE);
                } else {
                    // This icon and the son button below both use statusImage; when both apply,
                    // the son button is set last and its icon wins, while the listener is
                    // onSonClick either way.
                    if (showParentLocker) {
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.icon_scene_child_more_lock);
                        statusImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onSonClick(scene, getItemViewType());
                                }
                            }
                        });
                    }

                    if (showParentPlayButton) {
                        showSonButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onSonClick(scene, getItemViewType());
                                }
                            }
                        });
                    }
                }
            } else {
                // Among scenes without children, only finished ones get a status icon, play button
                // and sentence playback.
                if (finished) {
                    srcAudioView.setVisibility(View.VISIBLE);
                    // Status icons are exclusive and checked in order: give-up, input timeout,
                    // output timeout, then the parent lock.
                    if (hasGiveUp) {
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.icon_scene_child_give_up);
                    } else if (hasInputTimeout) {
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.icon_scene_chlid_input_timeout);
                    } else if (hasOutputTimeout) {
                        statusImage.setVisibility(View.VISIBLE);
                        statusImage.setImageResource(R.mipmap.icon_scene_child_output_timeout);
                    } else if (hasParentLock) {
                        statusImage.setVisibility(View.GONE);
                        scoreImage.setVisibility(View.VISIBLE);
                        // Page-down scenes show the page icon with no tap handler and hide the
                        // source-audio view; others get the lock or unlock icon chosen by the
                        // first detail's score type.
                        if (scene.getData().getPageType() == PageType.PAGE_DOWN) {
                            scoreImage.setImageResource(R.drawable.icon_page);
                            srcAudioView.setVisibility(View.GONE);
                        } else {
                            if (scene.getDetail().get(0).asr_score_type == 3 || scene.getDetail().get(0).asr_score_type == 4) {
                                scoreImage.setImageResource(R.mipmap.icon_scene_child_unlock);
                            } else {
                                scoreImage.setImageResource(R.mipmap.icon_scene_child_lock);
                            }
                            scoreImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onLockClick(toSceneIndex(getAdapterPosition()),getItemViewType());
                                    }
                                }
                            });
                        }
                    }
                    LogUtils.log("showParentPlayButton------" + showPlayButton + "---无子题---" + hasParentLock);
                    if (showPlayButton) {
                        playImage.setVisibility(View.VISIBLE);
                        setPlayListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onPlayClick(toSceneIndex(getAdapterPosition()),getItemViewType());
                                }
                            }
                        });
                    }

                    // Replaces the onItemClick handler set earlier, so on finished scenes the
                    // audio view plays the sentence's source path instead.
                    srcAudioView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSentence(scene.getData().getSentence().getSrcPath());
                        }
                    });
                } else {
                    // An unfinished scene with nothing recorded shows only the locker.
                    if (nothingRecorded) {
                        lockerImage.setVisibility(View.VISIBLE);
                        srcAudioView.setVisibility(View.GONE);
                    } else {
                        srcAudioView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // showScore checks SceneScoreUtils.hasScoreForT5 again and can still hide the score
            // view.
            if (hasScoreForT5) {
                showScore(scene);
            } else {
                scoreView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Turns statusImage into the son button, overwriting any icon and listener already on it.
         */
        private void showSonButton(View.OnClickListener onClickListener) {
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.icon_scene_child_has_son);
            statusImage.setOnClickListener(onClickListener);
        }

        /**
         * Also makes the play image visible, so callers need not.
         */
        private void setPlayListener(View.OnClickListener onClickListener) {
            playImage.setVisibility(View.VISIBLE);
            playImage.setOnClickListener(onClickListener);
        }


        /**
         * The four sums go to the score view in a fixed order: auto, manual, direct manual, then
         * purple direct manual.
         */
        private void showScore(SceneResult data) {
            int sumAutoScoreForT5 = SceneScoreUtils.getSumAutoScoreForT5(data);
            int sumManualScoreForT5 = SceneScoreUtils.getSumManualScoreForT5(data);
            int sumDirectManualScoreForT5 = SceneScoreUtils.getSumDirectManualScoreForT5(data);
            int sumPurpleDirectManualScoreForT5 = SceneScoreUtils.getSumPurpleDirectManualScoreForT5(data);
            LogUtils.log("展示分数------  " + sumAutoScoreForT5 + "--manualScore--  " + sumManualScoreForT5 + "--directManualScore--  " + sumDirectManualScoreForT5);
            boolean hasScore = SceneScoreUtils.hasScoreForT5(data);
            if (hasScore) {
                bindScore(scoreView, sumAutoScoreForT5, sumManualScoreForT5, sumDirectManualScoreForT5, sumPurpleDirectManualScoreForT5);
            } else {
                scoreView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Resets before binding; the width is applied on every bind because views are reused
         * across rows.
         */
        public void bind(SceneResult<Story> scene) {
            reset();
            ViewGroup.LayoutParams lp = rlContainer.getLayoutParams();
            lp.width = itemWidth;
            rlContainer.setLayoutParams(lp);
            bindScene(scene);
        }

        /**
         * Clears listeners, scores and the cover's background; the cover drawable itself is
         * cleared in bindScene.
         */
        protected void reset() {
            playImage.setOnClickListener(null);
            scoreView.setScores(0, 0, 0, 0);
            scoreView.setOnClickListener(null);
            coverImage.setBackground(null);
        }
    }

    /**
     * Shared by both holders; it makes the view visible and sets all four scores in one call.
     */
    private void bindScore(ChildScoreView scoreView, int autoScore, int manualScore, int directManualScore, int purpleDirectManualScore) {
        scoreView.setVisibility(View.VISIBLE);
        scoreView.setScores(autoScore, manualScore, directManualScore, purpleDirectManualScore);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type matches the type it was created with, so the cast picks the class
        // onCreateViewHolder built.
        int viewType = holder.getItemViewType();
        if (viewType == 0 || 1 == viewType) {
            ((ChildViewHolder) holder).bind(getSceneAt(position));
        } else {
            ((SceneViewHolder) holder).bind(getSceneAt(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied and
        // RecyclerView supplies default layout params when attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayouts[viewType], null);
        if (viewType == 0 || 1 == viewType) {
            return new ChildViewHolder(view);
        }
        return new SceneViewHolder(view);
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the same type-to-class mapping as onCreateViewHolder, so the cast holds.
        if (holder.getItemViewType() == 0 || holder.getItemViewType() == 1) {
            ((ChildViewHolder) holder).reset();
        } else {
            ((SceneViewHolder) holder).reset();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a row slot, not a particular scene.
        return position;
    }

    /**
     * Index arguments are scene indexes from toSceneIndex, not adapter positions; the view type
     * tells T3 rows (0 or 1) from T5 rows (2).
     */
    public interface SceneClickListener {
        void onItemClick(int position,int itemViewType);

        /**
         * Receives the scene object itself; it is reported from lock and son icons, mainly on
         * parent rows with child scene groups.
         */
        void onSonClick(SceneResult<Story> scene, int itemViewType);

        /**
         * 开锁
         */
        void onLockClick(int position, int itemViewType);

        /**
         * 完成题目，家长可以播放一下，听一段内容
         */
        void onPlayClick(int position, int itemViewType);
    }

    /**
     * 跳过已完成的
     */
    public void skipFinished() {
        Iterator<SceneResult<Story>> iterator = scenes.iterator();
        while (iterator.hasNext() && iterator.next().isFinished()) {
            // 不处理，等待 iterator 自动向后
        }
    }

    /**
     * May be null, which makes every tap a no-op.
     */
    public void setListener(SceneClickListener listener) {
        this.listener = listener;
    }

    public void setLockVisible(boolean visible) {

    }
}
