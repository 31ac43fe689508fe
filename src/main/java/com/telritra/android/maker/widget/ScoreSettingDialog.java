/*
 * Shows a three-star rating dialog whose star colour follows a ScoreType. On confirm it passes the
 * score to a ScoreSettingListener, together with either a recorded voice path or the answers and
 * remark set beforehand. uploadEditMode, fixed at construction, decides which of the two: it shows
 * the upload row and hides the voice button, or the reverse, and it picks submitWithUpload or
 * submit. The voice button opens CreateElementVoiceDialogWithImport through the supplied
 * FragmentManager and stores the path that dialog reports. Confirm leaves this dialog open; only
 * cancel dismisses it.
 */
package com.telritra.android.maker.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;

import java.util.List;

public class ScoreSettingDialog extends Dialog {
    View cancelButton;
    View sureButton;
    ImageView starOne;
    ImageView starTwo;
    ImageView starThree;
    View addVoiceButton;
    /**
     * Stays null until onVoiceCreated reports a recording, and is set back to null when the user
     * confirms deleting it.
     */
    String voicePath;
    /**
     * Starts at 0, which means no star is selected yet; the confirm handler then asks for a rating.
     */
    int score = 0;
    /**
     * Chooses the star colour in updateStars; a null value makes that switch throw, as any switch
     * on a null enum does.
     */
    private ScoreType scoreType;
    private ScoreSettingListener listener;
    private FragmentManager fragmentManager;
    /**
     * Stays false when the three-argument constructor is used directly.
     */
    private boolean uploadEditMode;

    private LinearLayout uploadEditLayout;
    private View imageUploadView;
    private View videoUploadView;

    /**
     * answers and remark are only read in upload mode, where they are passed on exactly as the
     * setters left them, null included.
     */
    private List<String> answers;
    private String remark;

    public ScoreSettingDialog(Context context,
                              ScoreType scoreType,
                              boolean uploadEditMode,
                              FragmentManager fragmentManager) {
        // The mode is set after chaining; onCreate runs later, at first show, so it sees this
        // value.
        this(context, scoreType, fragmentManager);
        this.uploadEditMode = uploadEditMode;
    }

    public ScoreSettingDialog(Context context,
                              ScoreType type,
                              FragmentManager fragmentManager) {
        super(context, R.style.MyDialogStyle);
        this.fragmentManager = fragmentManager;
        scoreType = type;
    }


    /**
     * All three stars are reset to gray, then lit in the colour for scoreType. For example,
     * NO_SCORE_VIOLET with score 2 turns stars one and two purple. The yellow branches also treat
     * 4 or more as three stars, although the star taps here only ever set 1 to 3.
     */
    private void updateStars(int score) {
        starOne.setBackgroundResource(R.drawable.icon_star_gray);
        starTwo.setBackgroundResource(R.drawable.icon_star_gray);
        starThree.setBackgroundResource(R.drawable.icon_star_gray);
        switch (scoreType) {
            case NO_SCORE_VIOLET:
                if (score == 0) {//0颗星
                } else if (1 == score) {//1颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_purple);
                } else if (2 == score) {//2颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_purple);
                    starTwo.setBackgroundResource(R.drawable.icon_star_purple);
                } else if (score == 3) {//3颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_purple);
                    starTwo.setBackgroundResource(R.drawable.icon_star_purple);
                    starThree.setBackgroundResource(R.drawable.icon_star_purple);
                }
                break;
            case NO_SCORE_YELLOW:
                if (score == 0) {//0颗星
                } else if (1 == score) {//1颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (2 == score) {//2颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (score == 3) {//3颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                    starThree.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (score >= 4) {//4颗星或以上
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                    starThree.setBackgroundResource(R.drawable.icon_star_yellow);
                }
                break;
            case NO_SCORE_RED:
                if (score == 0) {//0颗星
                } else if (1 == score) {//1颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_red);
                } else if (2 == score) {//2颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_red);
                    starTwo.setBackgroundResource(R.drawable.icon_star_red);
                } else if (score == 3) {//3颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_red);
                    starTwo.setBackgroundResource(R.drawable.icon_star_red);
                    starThree.setBackgroundResource(R.drawable.icon_star_red);
                }
                break;
            // These four types share the same yellow painting as NO_SCORE_YELLOW.
            case ASR:
            case EVALUATION:
            case EVALUATION_OR_MANUAL:
            case ASR_OR_MANUAL:
                if (score == 0) {//0颗星
                } else if (1 == score) {//1颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (2 == score) {//2颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (score == 3) {//3颗星
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                    starThree.setBackgroundResource(R.drawable.icon_star_yellow);
                } else if (score >= 4) {//4颗星或以上
                    starOne.setBackgroundResource(R.drawable.icon_star_yellow);
                    starTwo.setBackgroundResource(R.drawable.icon_star_yellow);
                    starThree.setBackgroundResource(R.drawable.icon_star_yellow);
                }
                break;
            // Any other ScoreType keeps every star gray, whatever the score.
            default:
                break;
        }
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void showDefault(ScoreSettingListener listener) {
        showCancelable(listener, true);
    }

    /**
     * Only outside taps follow the flag; the back key keeps the Dialog default because
     * setCancelable is not called.
     */
    public void showCancelable(ScoreSettingListener listener, boolean cancelable) {
        this.listener = listener;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(cancelable);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_score_for_t5);

        cancelButton = findViewById(R.id.btn_cancel);
        sureButton = findViewById(R.id.btn_sure);
        starOne = findViewById(R.id.iv_star1);
        starTwo = findViewById(R.id.iv_star2);
        starThree = findViewById(R.id.iv_star3);

        addVoiceButton = findViewById(R.id.btn_add_voice);
        uploadEditLayout = findViewById(R.id.ll_upload_edit);
        imageUploadView = findViewById(R.id.view_upload_edit_image);
        videoUploadView = findViewById(R.id.view_upload_edit_video);

        updateStars(score);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A score of 0 means no star has been tapped yet. The toast asks for a rating, and
                // the listener is not called.
                if (score <= 0) {
                    ToastUtils.showShortToast(v.getContext(), "请评分");
                    return;
                }

                // The mode picks the callback. Upload mode sends the stored answers and remark;
                // otherwise the current voicePath is sent, which may be null if nothing was
                // recorded.
                if (listener != null) {
                    if (uploadEditMode) {
                        listener.submitWithUpload(score, answers, remark);
                    } else {
                        listener.submit(score, voicePath);
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        starOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 1;
                updateStars(1);
            }
        });
        starTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 2;
                updateStars(2);
            }
        });
        starThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 3;
                updateStars(3);
            }
        });

        addVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice dialog is seeded with the current path, so it opens on the recording
                // this dialog already holds.
                CreateElementVoiceDialogWithImport createElementVoiceDialog = new CreateElementVoiceDialogWithImport(getContext(), false, null);
                createElementVoiceDialog.setVoicePath(voicePath);
                createElementVoiceDialog.show(fragmentManager, new CreateElementVoiceDialogWithImport.VoiceSelectListener() {
                    @Override
                    public void onVoiceSelected(String voicePath) {
                        // Tapping an existing recording asks whether to delete it. "Yes" clears
                        // the path here and switches the voice dialog back to recording; "No"
                        // leaves both unchanged.
                        new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT)
                                .setMessage("是否要删除录音？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ScoreSettingDialog.this.voicePath = null;
                                        createElementVoiceDialog.showRecording();
                                    }
                                })
                                .setNegativeButton("否", null)
                                .setCancelable(true)
                                .create()
                                .show();
                    }

                    @Override
                    public void onVoiceCreated(String voicePath, FourCornersType type) {
                        // Overwrites any earlier recording; the FourCornersType argument is
                        // ignored.
                        ScoreSettingDialog.this.voicePath = voicePath;
                    }

                    @Override
                    public void onRecordingCreated(FourCornersType type) {

                    }
                }, false);
            }
        });

        // The two input modes are exclusive: upload mode shows the image and video row, and voice
        // mode shows the record button.
        if (uploadEditMode) {
            uploadEditLayout.setVisibility(View.VISIBLE);
            addVoiceButton.setVisibility(View.GONE);
        } else {
            uploadEditLayout.setVisibility(View.GONE);
            addVoiceButton.setVisibility(View.VISIBLE);
        }

        imageUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These handlers call the listener without a null check, so upload mode needs a
                // non-null listener passed to showDefault or showCancelable.
                listener.onImageUpload();
            }
        });

        videoUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoUpload();

            }
        });
    }

    /**
     * Every method has an empty default, so an implementer overrides only the callbacks its mode
     * uses.
     */
    public interface ScoreSettingListener {
        default void submit(int score, String voicePath) {
        }

        default void submitWithUpload(int score, List<String> answers, String remark) {
        }

        default void onVideoUpload() {
        }

        default void onImageUpload() {
        }
    }
}
