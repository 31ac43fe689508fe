/*
 * Binds a list of Score.Detail records to rows that show a cover image, a play or page button, an
 * optional second button for source audio or answers, and a status area that holds a score view, a
 * status icon or nothing. Each bind reads the current user from AppContext and picks the row's
 * action from the detail's iconGroup item type or its story. It then picks the status area from
 * the finish, lock, score, give-up and timeout fields. Clicks go out through the two listener
 * interfaces set by the owner, through EventBus SANDY_CLOCK events carrying the values from
 * setSandyClockValues, or into the image and video viewer activities. The AudioPlayer, created on
 * first play, and the canWatchUploadVideo and nextLockEnabled fields belong to the adapter and are
 * shared by all rows.
 */
package com.telritra.android.maker.adpater.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.local.PermissionCode;
import com.telritra.android.maker.data.bean.local.SandyClockBean;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.widget.ChildScoreView;
import com.telritra.android.maker.widget.imagerviewer.CusLandscapeImageViewerActivity;
import com.telritra.android.maker.widget.videoplay.CusLandscapeVideoPlayerActivity;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneChildAdapter extends RecyclerView.Adapter<SceneChildAdapter.SceneChildViewHolder> {
  /**
   * Assigned only while binding an upload or draw row whose first attachment is a video, and not
   * reset between binds, so it holds whatever the last such bind left. Each click handler copies
   * it at bind time.
   */
  boolean canWatchUploadVideo = false;
  /**
   * Used for resources, toasts and the AudioPlayer. The holders read it through the outer
   * instance.
   */
  private Context context;
  private List<Score.Detail> details;
  private OnChildSceneClickListener clickListener;
  /**
   * May stay null. Each status click handler checks it before calling.
   */
  private OnManualScoreListener manualScoreListener;
  /**
   * Created on the first playSound call and shared by every row, so starting audio in one row
   * stops audio started from another.
   */
  private AudioPlayer audioPlayer;
  /**
   * Read only when a finished, unlocked, scored row is bound. Changing it does not rebind rows
   * already on screen.
   */
  boolean nextLockEnabled;
  /**
   * These three default to 0 until setSandyClockValues is called. They are copied into each
   * SANDY_CLOCK event at click time.
   */
  int sandyClockTime;
  int sandyClockDelay;
  int sandyClockCount;

  /**
   * Keeps the caller's list itself, as the plain assignment shows. onBindViewHolder and
   * getItemCount read it directly, so the caller must notify the adapter after changing it.
   */
  public SceneChildAdapter(Context context, List<Score.Detail> details) {
    this.details = details;
    this.context = context;
  }

  @Override public void onBindViewHolder(@NonNull SceneChildViewHolder holder, int position) {
    holder.bind(details.get(position));
  }

  /**
   * Passes false for attachToRoot because RecyclerView adds the row to the parent itself.
   */
  @Override public @NonNull SceneChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.holder_scene_child, parent, false);
    return new SceneChildViewHolder(v);
  }

  @Override public int getItemCount() {
    return details.size();
  }

  /**
   * Takes effect only when a row is next bound. No notify method is called here.
   */
  public void setNextLockEnabled(boolean enabled) {
    nextLockEnabled = enabled;
  }

  /**
   * Declared as an inner class so that it can use the adapter's context, listeners, audio player,
   * flags and sand-clock values.
   */
  class SceneChildViewHolder extends RecyclerView.ViewHolder {

    private ImageView coverView;
    private ImageView lockView;
    private ImageView playView;
    private ImageView statusView;
    private ChildScoreView scoreView;
    private ImageView pageView;
    private View audioView;

    /**
     * Looks up each view once per holder. The star is sized square from dimen M50 and its text
     * from F16, both read as pixel sizes.
     */
    public SceneChildViewHolder(@NonNull View itemView) {
      super(itemView);
      coverView = itemView.findViewById(R.id.v_cover);
      lockView = itemView.findViewById(R.id.v_locker);
      statusView = itemView.findViewById(R.id.v_status);
      playView = itemView.findViewById(R.id.v_play);
      scoreView = itemView.findViewById(R.id.scoreView);
      audioView = itemView.findViewById(R.id.v_play_src_audio);
      pageView = itemView.findViewById(R.id.v_page);
      scoreView.setStarSize(context.getResources().getDimensionPixelSize(R.dimen.M50),
          context.getResources().getDimensionPixelSize(R.dimen.M50));
      scoreView.setStarTextSize(context.getResources().getDimensionPixelSize(R.dimen.F16));
    }

    public void bind(Score.Detail story) {

      // When the cover file is missing, the null load still runs so that Glide replaces a recycled
      // row's old image with the placeholder. The toast shows the bad path.
      if (FileUtils.fileExists(story.cover)) {
        Glide.with(itemView.getContext()).load(story.cover)
            .placeholder(R.drawable.bg_asr_story_t1_to_t3).into(coverView);
      } else {
        Glide.with(itemView.getContext()).load((String) null)
            .placeholder(R.drawable.bg_asr_story_t1_to_t3).into(coverView);
        ToastUtils.showShortToast(context, "封面路径有误--" + story.cover);
      }

      bindDetail(story);
    }

    /**
     * Derives every flag first, then sets the action buttons from the detail's type, then the
     * status area. Only play and audio visibility are reset at the top, so each later branch must
     * set the visibility of every view it depends on, or a recycled row keeps the old state.
     */
    private void bindDetail(Score.Detail detail) {
      boolean isFinish = detail.is_finish == 1;
      boolean isGiveUp = detail.is_given_up == 1;
      boolean isLocked = detail.is_locked == 1;
      // A strict comparison of the duration against the value held in the timeout field. For
      // example, an input_duration of 12 against 10 marks a timeout, but 10 against 10 does not.
      // The output check works the same way.
      boolean inputTimeout = detail.input_duration > detail.is_input_timeout;
      boolean outputTimeout = detail.output_duration > detail.is_output_timeout;
      // True if any of the four scores is 0 or more, so -1 means a score is absent. For example,
      // score -1 with manual_score 3 still gives true.
      boolean hasMachineScore =
          detail.score >= 0 || (detail.manual_score >= 0 || (detail.direct_manual_score >= 0
              || detail.purple_direct_manual_score >= 0));
      // Red direct manual scoring is needed when the score type matches and direct_manual_score is
      // still -1. The purple check below uses its own type and field in the same way.
      boolean needRedDirectManual =
          detail.asr_score_type == ScoreType.NO_SCORE_RED.getValue() && detail.direct_manual_score
              == -1;
      boolean needPurpleDirectManual =
          detail.asr_score_type == ScoreType.NO_SCORE_VIOLET.getValue()
              && detail.purple_direct_manual_score == -1;

      // True only for a machine score of exactly 0 with no manual score yet.
      boolean needGradeYellowStar = detail.score == 0 && (detail.manual_score == -1);
      int machineScore = detail.score;
      int manualScore = detail.manual_score;
      int directManualScore = detail.direct_manual_score;
      int purpleDirectManualScore = detail.purple_direct_manual_score;
      // Becomes 1 only when the machine score is 0 and the next icon is locked. The status area
      // uses it only while nextLockEnabled is set.
      int nextIconLocked = detail.score == 0 && detail.next_icon_is_locked == 1 ? 1 : 0;
      // Recycled rows may have hidden play or shown audio, so these defaults come first. The
      // branches below hide play again or show audio as needed.
      playView.setVisibility(View.VISIBLE);
      audioView.setVisibility(View.GONE);
      // The user's type decides which second button appears, whether an upload video may be
      // watched, and what the status clicks do.
      User user = AppContext.getInstance()
          .getUserRepository()
          .getCurrentUser();

      // A detail with no id is shown as a locked placeholder. The play, status, score and lock
      // views are hidden, and binding stops here.
      if (detail.getId() == null) {
        pageView.setVisibility(View.VISIBLE);
        pageView.setImageResource(R.drawable.icon_lock_status);
        playView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        scoreView.setVisibility(View.GONE);
        lockView.setVisibility(View.GONE);
        return;
      } else {
        pageView.setVisibility(View.GONE);
      }

      // iconGroup is checked before story, so a detail that has both is bound as an icon group.
      final IconGroup iconGroup = detail.iconGroup;
      final Story story = detail.story;
      if (iconGroup != null) {
        if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
          ASRChildScene asrChildScene = iconGroup.getAsrChildScene();
          // A finished page-down ASR scene shows the page icon in place of play. Otherwise play
          // replays the recorded audio and posts a SANDY_CLOCK event.
          if (asrChildScene.getPageType() == PageType.PAGE_DOWN && isFinish) {
            pageView.setVisibility(View.VISIBLE);
            playView.setVisibility(View.GONE);
            pageView.setImageResource(R.drawable.icon_page);
          } else {
            pageView.setVisibility(View.GONE);
            playView.setImageResource(R.mipmap.list_icon_play);
            playView.setOnClickListener(v -> onDetailAudioClick(detail, v));
          }
          // The source audio button is shown only when user.type is not 1. It is hidden at the
          // start of the bind otherwise.
          if (user.type != User.ROLE_STUDENT) {
            audioView.setVisibility(View.VISIBLE);
            audioView.setBackgroundResource(R.drawable.btn_play_src_audio);
            audioView.setOnClickListener(v -> onAsrSentenceClick(asrChildScene, v));
          }
        } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
          // Play becomes an answer button that sends the icons this detail recorded as clicked.
          // Non-students also get a button that sends the scene's right answer ids to the same
          // listener.
          playView.setImageResource(R.mipmap.icon_scene_child_answer);
          ClickChildScene clickChildScene = iconGroup.getClickChildScene();
          playView.setOnClickListener(v -> onClickChildAnswer(clickChildScene, detail, v));
          if (user.type != User.ROLE_STUDENT) {
            audioView.setVisibility(View.VISIBLE);
            audioView.setBackgroundResource(R.drawable.btn_check_right_answer);
            audioView.setOnClickListener(v -> onRightAnswerClick(clickChildScene, v));
          }
        } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
          iconGroup.getUploadChildScene();
          List<AttachFilesForT5> attachFilesForT5List = detail.attachFilesForT5List;
          // A null or empty attachment list hides the play button.
          if (attachFilesForT5List != null && attachFilesForT5List.size() > 0) {
            AttachFilesForT5 attachFiles = detail.attachFilesForT5List.get(0);
            // Only the first attachment's type is checked. A student or teacher video opens the
            // video player on that one file, and any other type opens the image viewer on all
            // attachments.
            if (attachFiles.getFileType() == AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_STUDENT
                || attachFiles.getFileType()
                == AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_TEACHER) {
              playView.setImageResource(R.drawable.list_icon_play_video);
              // Picks the permission field that matches the user's role. Any other role leaves the
              // shared field as it was.
              if (user.type == User.ROLE_STUDENT) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_student == 1;
              } else if (user.type == User.ROLE_TEACHER) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_teacher == 1;
              } else if (user.type == User.ROLE_PARENT) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_parent == 1;
              }
              // The field is shared by all rows, so keep this row's value for the click
              final boolean canWatch = canWatchUploadVideo;
              playView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  // The same file path is passed for both path arguments, together with the
                  // attachment id and the detail id.
                  CusLandscapeVideoPlayerActivity.startForClick(v.getContext(),
                      attachFiles.getFilePath(),
                      attachFiles.getFilePath(), attachFiles.getId(),
                      detail.getId(), canWatch);
                }
              });
            } else {
              playView.setImageResource(R.mipmap.icon_scene_child_answer);
              playView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  // The list is built at click time, so it reflects the detail's attachment list
                  // as it is then.
                  ArrayList<String> imgPaths = new ArrayList<>();
                  for (AttachFilesForT5 attachment : detail.attachFilesForT5List) {
                    imgPaths.add(attachment.getFilePath());
                  }
                  CusLandscapeImageViewerActivity.start(v.getContext(), imgPaths);
                }
              });
            }
          } else {
            playView.setVisibility(View.GONE);
          }
        } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
          // Draw scenes follow the same rules as the upload branch above.
          iconGroup.getDrawChildScene();
          List<AttachFilesForT5> attachFilesForT5List = detail.attachFilesForT5List;
          if (attachFilesForT5List != null && attachFilesForT5List.size() > 0) {
            AttachFilesForT5 attachFiles = detail.attachFilesForT5List.get(0);
            if (attachFiles.getFileType() == AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_STUDENT
                || attachFiles.getFileType()
                == AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_TEACHER) {
              playView.setImageResource(R.drawable.list_icon_play_video);
              if (user.type == User.ROLE_STUDENT) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_student == 1;
              } else if (user.type == User.ROLE_TEACHER) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_teacher == 1;
              } else if (user.type == User.ROLE_PARENT) {
                canWatchUploadVideo = detail.can_watch_upload_scene_video_from_parent == 1;
              }
              // The field is shared by all rows, so keep this row's value for the click
              final boolean canWatch = canWatchUploadVideo;
              playView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  CusLandscapeVideoPlayerActivity.startForClick(v.getContext(),
                      attachFiles.getFilePath(),
                      attachFiles.getFilePath(), attachFiles.getId(),
                      detail.getId(), canWatch);
                }
              });
            } else {
              playView.setImageResource(R.mipmap.icon_scene_child_answer);
              playView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  ArrayList<String> imgPaths = new ArrayList<>();
                  for (AttachFilesForT5 attachment : detail.attachFilesForT5List) {
                    imgPaths.add(attachment.getFilePath());
                  }
                  CusLandscapeImageViewerActivity.start(v.getContext(), imgPaths);
                }
              });
            }
          } else {
            playView.setVisibility(View.GONE);
          }
        }
      } else if (story != null) {
        // Unlike the ASR branch, a page-down story shows the page icon whether or not the row is
        // finished.
        if (story.getPageType() == PageType.PAGE_DOWN) {
          pageView.setVisibility(View.VISIBLE);
          playView.setVisibility(View.GONE);
          pageView.setImageResource(R.drawable.icon_page);
        } else {
          pageView.setVisibility(View.GONE);
          playView.setImageResource(R.mipmap.list_icon_play);
          playView.setOnClickListener(v -> onDetailPlayClick(detail, v));
        }
        if (user.type != User.ROLE_STUDENT) {
          audioView.setVisibility(View.VISIBLE);
          audioView.setBackgroundResource(R.drawable.btn_play_src_audio);
          audioView.setOnClickListener(v -> onStorySentenceClick(story, v));
        }
      }

      // An unfinished row hides the status icon, the score and the lock views.
      if (isFinish) {
        if (isLocked) {
          // With any score present, the score view is shown. A positive machine score ends the
          // bind here. A machine score of 0 with no manual score also shows the lock icon, next to
          // the score, which opens manual scoring.
          if (hasMachineScore) {
            lockView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            scoreView.setVisibility(View.VISIBLE);
            pageView.setVisibility(View.GONE);
            showScore(false, scoreView, machineScore, manualScore, directManualScore,
                purpleDirectManualScore);
            if (machineScore > 0) {
              return;
            }
            if (needGradeYellowStar) {
              LogUtils.log("需要人工评分（黄色星星）-----" + needGradeYellowStar);
              lockView.setVisibility(View.GONE);
              statusView.setVisibility(View.VISIBLE);
              statusView.setImageResource(R.mipmap.icon_scene_child_lock);
              // Students only get a toast. Other users also need the MANAIAL_SCORE code among the
              // permission repository's codes and a set listener. The listener then receives the
              // machine score, the recorded audio path and the detail. Without the code, a
              // no_permission toast shows. The three handlers below do the same.
              statusView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  if (user.type == User.ROLE_STUDENT) {
                    ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                  } else {
                    if (AppContext.getInstance()
                        .getPermissionRepository()
                        .getPermissionCodes()
                        .contains(PermissionCode.MANAIAL_SCORE.toString())) {
                      if (manualScoreListener != null) {
                        manualScoreListener.onManualScore(machineScore, detail.audio_file_path,
                            detail);
                      }
                    } else {
                      ToastUtils.showShortToast(context, context.getString(R.string.no_permission));
                    }
                  }
                }
              });
            }
          } else {
            // A locked row with no score of any kind shows the lock icon. Its click is cleared so
            // that a handler left from a recycled row does not fire.
            lockView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setImageResource(R.mipmap.icon_scene_child_lock);
            statusView.setOnClickListener(null);
          }
        } else {
          // The checks run in a fixed order and the first match wins: red direct manual, purple
          // direct manual, next-icon lock, give-up or timeout, then the plain score.
          if (hasMachineScore) {
            // Upload and draw scenes also take the red path whenever direct_manual_score is -1,
            // whatever their asr_score_type.
            if (needRedDirectManual || (iconGroup != null && (iconGroup.getItemType()
                .equals(ItemType.UploadChildScene)
                || iconGroup.getItemType().equals(ItemType.DrawChildScene))
                && detail.direct_manual_score == -1)) {
              LogUtils.log("需要直接人工评分（红色星星）-----" + needGradeYellowStar);
              lockView.setVisibility(View.GONE);
              scoreView.setVisibility(View.GONE);
              statusView.setVisibility(View.VISIBLE);
              if (user.type == User.ROLE_STUDENT) {
                statusView.setImageResource(R.mipmap.icon_scene_child_lock);
              } else {
                // Non-students see the unlock icon only when asr_score_type equals 3. Students
                // always see the lock.
                if (detail.asr_score_type == 3) {
                  statusView.setImageResource(R.mipmap.icon_scene_child_unlock);
                } else {
                  statusView.setImageResource(R.mipmap.icon_scene_child_lock);
                }
              }
              statusView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  if (user.type == User.ROLE_STUDENT) {
                    ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                  } else {
                    if (AppContext.getInstance()
                        .getPermissionRepository()
                        .getPermissionCodes()
                        .contains(PermissionCode.MANAIAL_SCORE.toString())) {
                      if (manualScoreListener != null) {
                        manualScoreListener.onManualScore(machineScore, detail.audio_file_path,
                            detail);
                      }
                    } else {
                      ToastUtils.showShortToast(context, context.getString(R.string.no_permission));
                    }
                  }
                }
              });
            } else if (needPurpleDirectManual) {
              LogUtils.log("需要直接人工评分（紫色星星）-----" + needGradeYellowStar);
              lockView.setVisibility(View.GONE);
              scoreView.setVisibility(View.GONE);
              statusView.setVisibility(View.VISIBLE);
              if (user.type == User.ROLE_STUDENT) {
                statusView.setImageResource(R.mipmap.icon_scene_child_lock);
              } else {
                // As in the red branch, except that the unlock icon appears only when
                // asr_score_type equals 4.
                if (detail.asr_score_type == 4) {
                  statusView.setImageResource(R.mipmap.icon_scene_child_unlock);
                } else {
                  statusView.setImageResource(R.mipmap.icon_scene_child_lock);
                }
              }
              statusView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  if (user.type == User.ROLE_STUDENT) {
                    ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                  } else {
                    if (AppContext.getInstance()
                        .getPermissionRepository()
                        .getPermissionCodes()
                        .contains(PermissionCode.MANAIAL_SCORE.toString())) {
                      if (manualScoreListener != null) {
                        manualScoreListener.onManualScore(machineScore, detail.audio_file_path,
                            detail);
                      }
                    } else {
                      ToastUtils.showShortToast(context, context.getString(R.string.no_permission));
                    }
                  }
                }
              });
            } else if (nextLockEnabled && nextIconLocked == 1) {
              // This branch shows only the status lock.
              lockView.setVisibility(View.GONE);
              scoreView.setVisibility(View.GONE);
              statusView.setVisibility(View.VISIBLE);
              statusView.setImageResource(R.mipmap.icon_scene_child_lock);
              // This is the same manual scoring click as the one on the locked yellow-star row.
              statusView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                  if (user.type == User.ROLE_STUDENT) {
                    ToastUtils.showShortToast(context, "请联系家长或老师解锁！");
                  } else {
                    if (AppContext.getInstance()
                        .getPermissionRepository()
                        .getPermissionCodes()
                        .contains(PermissionCode.MANAIAL_SCORE.toString())) {
                      if (manualScoreListener != null) {
                        manualScoreListener.onManualScore(machineScore, detail.audio_file_path,
                            detail);
                      }
                    } else {
                      ToastUtils.showShortToast(context, context.getString(R.string.no_permission));
                    }
                  }
                }
              });
            } else {
              // Give-up wins over input timeout, which wins over output timeout, so only one icon
              // shows. For example, a given-up row that also timed out shows the give-up icon.
              if (isGiveUp || inputTimeout || outputTimeout) {
                lockView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.GONE);
                statusView.setOnClickListener(null);
                if (isGiveUp) {
                  statusView.setImageResource(R.mipmap.icon_scene_child_give_up);
                } else if (inputTimeout) {
                  statusView.setImageResource(R.mipmap.icon_scene_chlid_input_timeout);
                } else {
                  statusView.setImageResource(R.mipmap.icon_scene_child_output_timeout);
                }
              } else {
                // No special state applies, so the scores are shown on their own.
                lockView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                showScore(false, scoreView, machineScore, manualScore, directManualScore,
                    purpleDirectManualScore);
              }
            }
          } else {
            // A finished, unlocked row with no score of any kind leaves the status area empty.
            lockView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
          }
        }
      } else {
        // An unfinished row keeps only the action buttons chosen above.
        statusView.setVisibility(View.GONE);
        scoreView.setVisibility(View.GONE);
        lockView.setVisibility(View.GONE);
      }
    }

    /**
     * Shows the score view and hides the lock and status views, so a caller that also wants a
     * status icon must set it after this call, as the yellow-star path does. Both calls pass false
     * for stabled, which goes to setHeartbeat.
     */
    private void showScore(boolean stabled, ChildScoreView scoreView, int machineScore,
        int manualScore, int directManualScore, int purpleDirectManualScore) {
      scoreView.setVisibility(View.VISIBLE);
      lockView.setVisibility(View.GONE);
      statusView.setVisibility(View.GONE);
      scoreView.setHeartbeat(stabled);
      scoreView.setScores(machineScore, manualScore, directManualScore, purpleDirectManualScore);
    }

    private void playSound(String path) {
      // An empty or null path shows a toast and plays nothing.
      if (TextUtils.isEmpty(path)) {
        ToastUtils.showShortToast(itemView.getContext(), "无语音播放");
        return;
      }
      if (audioPlayer == null) {
        audioPlayer = new AudioPlayer(context);
      }
      // Stops the shared player before starting, so only one clip plays at a time. Pause is then
      // called on the AudioPlayer2 instance.
      audioPlayer.stop();
      audioPlayer.playAsync(path, null, false);
      AudioPlayer2.getInstance(itemView.getContext()).pause();
    }

    private void onDetailPlayClick(Score.Detail detail, View v) {
      playSound(detail.audio_file_path);
    }

    /**
     * Plays the recorded answer first, then posts the sand-clock event with the adapter's current
     * values, which are 0 each if setSandyClockValues was never called.
     */
    private void onDetailAudioClick(Score.Detail detail, View v) {
      playSound(detail.audio_file_path);
      org.greenrobot.eventbus.EventBus.getDefault()
          .post(new BaseEvent(EventCodes.SANDY_CLOCK,
              new SandyClockBean(sandyClockTime, sandyClockDelay, sandyClockCount)));
    }

    /**
     * Plays the story sentence's source audio, not the recorded answer.
     */
    private void onStorySentenceClick(Story story, View v) {
      playSound(story.getSentence().getSrcPath());
    }

    private void onAsrSentenceClick(ASRChildScene asrChildScene, View v) {
      playSound(asrChildScene.getSentence().getSrcPath());
    }

    /**
     * Sends the icons recorded for this detail, then posts the same SANDY_CLOCK event as
     * onDetailAudioClick.
     */
    private void onClickChildAnswer(ClickChildScene clickChildScene, Score.Detail detail, View v) {
      clickListener.onChildSceneClick(clickChildScene, detail.clicked_icon_list);
      org.greenrobot.eventbus.EventBus.getDefault()
          .post(new BaseEvent(EventCodes.SANDY_CLOCK,
              new SandyClockBean(sandyClockTime, sandyClockDelay, sandyClockCount)));
    }

    /**
     * Uses the same listener as onClickChildAnswer, but passes the scene's right item ids in place
     * of the detail's clicked icons, and posts no event.
     */
    private void onRightAnswerClick(ClickChildScene clickChildScene, View v) {
      clickListener.onChildSceneClick(clickChildScene, clickChildScene.getRightItemIdList());
    }
  }

  public void setClickListener(OnChildSceneClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setManualScoreListener(OnManualScoreListener l) {
    this.manualScoreListener = l;
  }

  /**
   * The values are stored only and read when a play or answer button is clicked, so later calls
   * affect later clicks even on rows already bound.
   */
  public void setSandyClockValues(int sandyClockTime, int sandyClockDelay, int sandyClockCount) {
    this.sandyClockTime = sandyClockTime;
    this.sandyClockDelay = sandyClockDelay;
    this.sandyClockCount = sandyClockCount;
  }

  /**
   * Receives either the icons a detail recorded as clicked or the scene's right item ids,
   * depending on which button was pressed.
   */
  public interface OnChildSceneClickListener {
    void onChildSceneClick(ClickChildScene scene, List<String> clickedIdList);
  }

  /**
   * currentGrade receives the detail's machine score, and audioPath receives its recorded audio
   * path.
   */
  public interface OnManualScoreListener {
    void onManualScore(int currentGrade, String audioPath, Score.Detail detail);
  }
}
