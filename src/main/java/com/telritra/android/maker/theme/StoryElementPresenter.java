/*
 * Forwards each edit of a Story's ClickChildScene, or of an icon or icon group inside it, to a
 * ClickSceneEditor, and reports the result through an anonymous callback. The constructor
 * registers this object with the object held in the field named view, then takes the editor from
 * IconSceneEditor.getInstance(). From then on, that caller invokes the public methods. Callbacks
 * check view.isActive() before touching the view, so a result that arrives after the view has gone
 * is dropped. Errors go first to ErrorHandler.handleTokenExpired and become a toast only when it
 * returns false. On success the view receives either what the editor returned or objects the
 * caller passed in, and this class keeps no per-call state beyond its three fields.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.contract.ClickChildScenePresenter;
import com.telritra.android.maker.contract.ClickChildSceneView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.drawscene.edit.IconSceneEditor;
import com.telritra.android.maker.data.remote.scene.ClickSceneEditor;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickChildSceneView. The object it reports to is held in the field named view, whose
 * type is ClickChildScenePresenter. Every edit method has the same shape: one editor call, then a
 * callback whose branches both start with view.isActive().
 */
public class StoryElementPresenter implements ClickChildSceneView {
    /**
     * Final and set once in the constructor. It supplies isActive(), which guards the callbacks,
     * and receives every result. The presenter never clears this reference.
     */
    private final ClickChildScenePresenter view;
    /**
     * Read only inside error callbacks, where it is passed to ErrorHandler.handleTokenExpired and
     * ToastUtils.showMessage. It is held for the presenter's whole lifetime.
     */
    private Context context;
    /**
     * Obtained once, in the constructor. Every edit in this class goes through this editor; no
     * method here talks to storage or the network directly.
     */
    private final ClickSceneEditor repository;

    public StoryElementPresenter(Context context, ClickChildScenePresenter view) {
        this.view = view;
        this.context = context;
        // setPresenter runs before repository is assigned on the next line. If the view called an
        // edit method synchronously from inside setPresenter, that method would find repository
        // still null.
        view.setPresenter(this);
        repository = IconSceneEditor.getInstance();
    }

    /**
     * The four lifecycle hooks do nothing. Pausing or destroying the view does not stop editor
     * calls already in flight; only the isActive() checks inside the callbacks keep late results
     * away from the view.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Sends the scene's max try times. On success the view is handed the scene
     * the editor returns, not the sceneDetail passed in, so it always shows the stored state.
     */
    @Override
    public void setClickMaxTryTimes(Story story, ClickChildScene sceneDetail, int maxTryTimes) {
        repository.setClickMaxTryTimes(story, sceneDetail, maxTryTimes, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                // The isActive() guard appears in both branches. An error that arrives after the
                // view is inactive is dropped without a toast, just as a late success is.
                if (view.isActive()) {
                    // handleTokenExpired returns true when it has dealt with the code itself. Only
                    // a false result lets the raw code and message reach ToastUtils, so an
                    // expired-token error never produces a second, generic toast. Every error
                    // branch below repeats this two-step check.
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("更改ASR点击次数成功，本地返回", returnBean);
                    // undoClickScene is given the editor's returned scene.
                    // setClickGroupMaxReadTimes also ends with undoClickScene, so the view reacts
                    // the same way to both limit changes.
                    view.undoClickScene(returnBean);
                }
            }
        });
    }


    /**
     * The caller's group list and the new ClickViewType go to setClickViewGroups together. On
     * success exportClickScene gets the scene returned by the editor, not sceneDetail.
     */
    @Override
    public void updateClickViewType(Story story, ClickChildScene sceneDetail, List<IconGroup> iconGroups, ClickViewType viewType) {
        repository.setClickViewGroups(story, sceneDetail, iconGroups, viewType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.exportClickScene(returnBean);
                }
            }
        });
    }

    /**
     * The image, animated flag and loopCount are passed through unchanged. The editor answers with
     * the new Icon, which is only logged and never given to the view.
     */
    @Override
    public void addClickAbstractIcon(Story story, ClickChildScene sceneDetail, Image img, boolean animated, int loopCount) {
        repository.addClickAbstractIcon(story, sceneDetail, img, animated, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", returnBean);
                    // The last group is read from the caller's sceneDetail at callback time, not
                    // at call time. For example, with groups at indexes 0 to 3, index 3 is passed
                    // to removeClickGroup. The group list must hold at least one entry when this
                    // runs.
                    IconGroup iconGroup = sceneDetail.getIconGroups().get(sceneDetail.getIconGroups().size() - 1);
                    view.removeClickGroup(sceneDetail, iconGroup);
                }
            }
        });
    }

    /**
     * Sets a read limit on one icon group: iconGroup goes to the editor with maxReadTimes, and no
     * range check is made here. On success the returned scene is passed to undoClickScene.
     */
    @Override
    public void setClickGroupMaxReadTimes(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, int maxReadTimes) {
        repository.setClickGroupMaxReadTimes(story, sceneDetail, iconGroup, maxReadTimes, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.undoClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Forwards the must-click-order flag as a primitive boolean, so null cannot reach the editor.
     * On success saveClickScene gets the returned scene. setClickOrder further down is a separate
     * method that takes a Boolean.
     */
    @Override
    public void setClickMustClickOrder(Story story, ClickChildScene sceneDetail, boolean mustClickOrder) {
        repository.setClickMustClickOrder(story, sceneDetail, mustClickOrder, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.saveClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Adds a video icon from a file path. The editor answers with the whole scene rather than an
     * Icon, and finishClickScene receives that scene.
     */
    @Override
    public void addClickVideoIcon(Story story, ClickChildScene sceneDetail, String videoPath) {
        repository.addClickVideoIcon(story, sceneDetail, videoPath, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // finishClickScene is the success target of six methods in this class: this
                    // one, setClickIconAssistLocal, clearClickIconAssist, setClickIconAssistIcon,
                    // setClickAssistIcon and clearClickAssistIcon. Changing its behaviour affects
                    // all of them.
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    /**
     * formatVersion is passed to the editor ahead of the story and is not read anywhere else in
     * this class. On success playClickScene gets the returned scene.
     */
    @Override
    public void setClickBackground(String formatVersion, Story story, ClickChildScene sceneDetail, String backgroundPath) {
        repository.setClickBackground(formatVersion, story, sceneDetail, backgroundPath, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.playClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Attaches an assist file, given by local path, to one icon. The returned scene goes to
     * finishClickScene, as in the other assist methods.
     */
    @Override
    public void setClickIconAssistLocal(Story story, ClickChildScene sceneDetail, Icon icon, String assistPath) {
        repository.setClickIconAssistLocal(story, sceneDetail, icon, assistPath, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Errors get the same token check and toast as the other callbacks, so a failed sentence text update is
     * reported to the user. The view is given text as the caller
     * passed it, not a value read back from the result.
     */
    @Override
    public void setClickSentenceText(Story story, ClickChildScene sceneDetail, String text) {
        repository.setClickSentenceText(story, sceneDetail, text, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // The returned scene and the caller's text go to the view together. The view
                    // therefore shows the text that was requested, even if the editor normalises
                    // it.
                    view.setClickSceneTitle(returnBean, text);
                }
            }
        });
    }

    /**
     * Like most methods, onError here runs only while the view is active. The iconGroup argument
     * is not passed to the editor.
     */
    @Override
    public void clearClickIconAssist(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Icon icon) {
        repository.clearClickIconAssist(story, sceneDetail, icon, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // The returned scene goes to finishClickScene, so the view works from the
                    // editor's state after the assist is removed, not from sceneDetail.
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    /**
     * group is not sent to the editor; it only tells the view which group to expand afterwards.
     * icon is captured for the log text, so it must still be non-null when the callback runs.
     */
    @Override
    public void setClickIconReplacementImage(Story story, ClickChildScene sceneDetail, IconGroup group, Icon icon, String replacementPath, ElementType elementType) {
        repository.setClickIconReplacementImage(story, sceneDetail, icon, replacementPath, elementType, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", returnBean);
                    view.expandClickGroup(sceneDetail, group);
                }
            }
        });
    }

    @Override
    public void clearClickIconTips(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Icon icon) {
        // Only icon is sent to clear its tips. The success branch logs the returned Icon and
        // leaves the view unchanged, so any display change after clearing must come from the
        // caller.
        repository.clearClickIconTips(story, sceneDetail, icon, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】图景提示成功，本地返回", returnBean);
                }

            }
        });
    }

    /**
     * Sends the voice path and corner type for one icon. The view then gets the returned Icon and
     * that Icon's own getVoice(), so it shows what the editor stored rather than voicePath itself.
     */
    @Override
    public void updateClickIconCorners(Story story, ClickChildScene sceneDetail, Icon icon, String voicePath, FourCornersType fourCornersType) {
        repository.setClickIconCorners(story, sceneDetail, icon, voicePath, fourCornersType, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", returnBean);
                    view.setClickIconVoice(sceneDetail, returnBean, returnBean.getVoice());
                }
            }
        });
    }

    @Override
    public void updateClickVideo(Story story, ClickChildScene sceneDetail, Icon icon, PlayVideoType videoType) {
        // The play type is written onto the caller's icon before the editor is called, so the
        // editor sees the icon with the new type already set. Nothing here rolls it back if
        // onError runs. getVideoIcon() must not return null.
        icon.getVideoIcon().setPlayVideoType(videoType);
        repository.setClickVideoType(story, sceneDetail, icon, videoType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {

                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // moveClickIcon gets the returned scene together with the caller's icon, not
                    // an Icon read from the result.
                    view.moveClickIcon(returnBean, icon);
                }
            }
        });
    }

    /**
     * inputTimeType and inputTime are forwarded unchecked. On success previewClickScene gets the
     * returned scene. setClickOutputTiming has the same shape but calls a different view method.
     */
    @Override
    public void setClickInputTiming(Story story, ClickChildScene sceneDetail, int inputTimeType, int inputTime) {
        repository.setClickInputTiming(story, sceneDetail, inputTimeType, inputTime, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.previewClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Creates a check icon from an image path and its outline points; the point list is passed on
     * as given. On success deleteClickIcon receives the caller's sceneDetail and the new Icon the
     * editor returned.
     */
    @Override
    public void addClickCheckIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        repository.addClickCheckIcon(story, sceneDetail, imagePath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    view.deleteClickIcon(sceneDetail, returnBean);
                }
            }
        });
    }

    /**
     * The answer-type counterpart of updateClickViewType. The group list and AnswerType go to
     * setClickAnswerGroups, and hideClickScene gets the returned scene.
     */
    @Override
    public void updateClickAnswerType(Story story, ClickChildScene sceneDetail, List<IconGroup> iconGroups, AnswerType answerType) {
        repository.setClickAnswerGroups(story, sceneDetail, iconGroups, answerType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.hideClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Attaches an assist image to one icon. The editor returns the whole scene rather than the
     * Icon, so the view is refreshed from scene-level data.
     */
    @Override
    public void setClickIconAssistIcon(Story story, ClickChildScene sceneDetail, Icon icon, final Image image) {
        repository.setClickIconAssistIcon(story, sceneDetail, icon, image, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // Serialises the returned group list to JSON with a fresh Gson only to log it.
                    // This happens on every success while the view is active, and the work grows
                    // with the number of groups.
                    LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(returnBean.getIconGroups()));
                    LogUtils.logObjects("添加【" + icon.getName() + "】元素的辅助元素成功，本地返回", returnBean);
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    /**
     * The scene-level form of setClickIconAssistLocal, with no icon argument. Unlike the
     * icon-level form, success calls clearClickScene with the returned scene.
     */
    @Override
    public void setClickSceneAssistLocal(Story story, ClickChildScene sceneDetail, String assistPath) {
        repository.setClickSceneAssistLocal(story, sceneDetail, assistPath, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.clearClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Four methods update one icon's element and differ only in the editor call and the view call.
     * This one pairs setClickIconElementIndex with addClickGroup. updateClickGroupElement pairs
     * setClickIconElementOrder with collapseClickGroup, updateClickElementPosition pairs
     * updateClickIconElementAt with updateClickGroup, and setClickIconReplacementImage pairs with
     * expandClickGroup. In each, group is used only by the view.
     */
    @Override
    public void updateClickElement(Story story, ClickChildScene sceneDetail, IconGroup group, Icon icon, String replacementPath, ElementType type, int loopCount) {
        repository.setClickIconElementIndex(story, sceneDetail, icon, replacementPath, type, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", returnBean);
                    view.addClickGroup(sceneDetail, group);
                }
            }
        });
    }

    @Override
    public void addClickTipsIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        // Creates a tips icon from an image path and points. The returned Icon is added to the
        // view with addClickIconToScene, unlike the shot, abstract, image-response and inlay
        // methods, which remove the scene's last group.
        repository.addClickTipsIcon(story, sceneDetail, imagePath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建提示Icon成功,本地返回", returnBean);
                    view.addClickIconToScene(sceneDetail, returnBean);
                }
            }
        });
    }

    /**
     * questionRespond is a Boolean, so a null value is passed to the editor as is. On success
     * sceneEnter gets the returned scene.
     */
    @Override
    public void setClickQuestionRespond(Story story, ClickChildScene sceneDetail, Boolean questionRespond) {
        repository.setClickQuestionRespond(story, sceneDetail, questionRespond, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.sceneEnter(returnBean);
                }
            }
        });
    }

    /**
     * multiple is forwarded with no bounds check here. closeClickScene receives the returned
     * scene.
     */
    @Override
    public void setClickStarMultiple(Story story, ClickChildScene sceneDetail, int multiple) {
        repository.setClickStarMultiple(story, sceneDetail, multiple, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.closeClickScene(returnBean);
                }
            }
        });
    }

    /**
     * The Boolean order, which may be null, goes to setClickOrder. redoClickScene receives the
     * returned scene.
     */
    @Override
    public void setClickOrder(Story story, ClickChildScene sceneDetail, Boolean order) {
        repository.setClickOrder(story, sceneDetail, order, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.redoClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Unlike addClickImageResponseIcon, the editor here returns the whole scene. startClickScene
     * receives that scene, and no last-group lookup is done.
     */
    @Override
    public void addClickErrorImageResponseIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        repository.addClickErrorImageResponseIcon(story, sceneDetail, imagePath, points, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.startClickScene(returnBean);
                }
            }
        });
    }

    @Override
    public void setClickIconName(Story story, ClickChildScene sceneDetail, Icon icon, String name) {
        // The returned Icon is only logged. renameClickIcon receives the caller's icon and name,
        // so the view shows the requested name.
        repository.setClickIconName(story, sceneDetail, icon, name, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", returnBean);
                    view.renameClickIcon(sceneDetail, icon, name);
                }
            }
        });
    }

    /**
     * Takes neither story nor scene; the mask flag concerns the icon alone. On success
     * focusClickIcon gets the caller's icon, not the one returned.
     */
    @Override
    public void setClickIconBackgroundMask(Icon icon, boolean mask) {
        repository.setClickIconBackgroundMask(icon, mask, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    view.focusClickIcon(icon);
                }
            }
        });

    }

    @Override
    public void setClickFourCorners(Story story, ClickChildScene sceneDetail, FourCornersType fourCornersType) {
        repository.setClickFourCorners(story, sceneDetail, fourCornersType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", returnBean);
                    // The corner type given to the view is read from sceneDetail at callback time,
                    // not taken from the fourCornersType argument. The view shows the new type
                    // only if that same object now holds it.
                    view.selectFourCorners(sceneDetail, sceneDetail.getFourCornersType());
                }
            }
        });
    }

    @Override
    public void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyleEnum, int width, int height) {
        // The inlay style, width and height are forwarded unchecked. On success highlightClickIcon
        // gets the caller's icon.
        repository.setClickIconInlay(icon, inlayStyleEnum, width, height, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    view.highlightClickIcon(icon);
                }
            }
        });
    }

    /**
     * On success the icon is removed from the scene in the view, whatever radius was set.
     */
    @Override
    public void setClickIconCornerRadius(Icon icon, int radius) {
        // radius is passed through with no check, and the returned Icon is not read.
        repository.setClickIconCornerRadius(icon, radius, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    view.removeClickIconFromScene(icon);
                }
            }
        });
    }

    /**
     * The new name goes to the editor. duplicateClickScene then receives the returned scene.
     */
    @Override
    public void setClickChildSceneName(Story story, ClickChildScene sceneDetail, String name) {
        repository.setClickChildSceneName(story, sceneDetail, name, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.duplicateClickScene(returnBean);
                }
            }
        });
    }

    /**
     * The scene-level counterpart of setClickIconAssistIcon. It logs the returned groups as JSON
     * and passes the returned scene to finishClickScene; backImg itself is not read in the
     * callback.
     */
    @Override
    public void setClickAssistIcon(Story story, ClickChildScene sceneDetail, final Image backImg) {
        repository.setClickAssistIcon(story, sceneDetail, backImg, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(returnBean.getIconGroups()));
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    /**
     * timer is a Boolean forwarded as given. resetClickScene receives the returned scene, which is
     * the same view call used by setClickOutputTiming.
     */
    @Override
    public void setClickGroupTimer(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Boolean timer) {
        repository.setClickGroupTimer(story, sceneDetail, iconGroup, timer, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.resetClickScene(returnBean);
                }
            }
        });
    }

    /**
     * This member of the element-update family calls setClickIconElementOrder and then
     * collapseClickGroup with the caller's sceneDetail and group.
     */
    @Override
    public void updateClickGroupElement(Story story, ClickChildScene sceneDetail, IconGroup group, Icon icon, String replacementPath, ElementType type, int loopCount) {
        repository.setClickIconElementOrder(story, sceneDetail, icon, replacementPath, type, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", returnBean);
                    view.collapseClickGroup(sceneDetail, group);
                }
            }
        });
    }

    @Override
    public void addClickImageResponseIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        repository.addClickImageResponseIcon(story, sceneDetail, imagePath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    // Uses the same last-group rule as addClickAbstractIcon, but writes no log.
                    // For example, with five groups the group at index 4 is removed from the view.
                    IconGroup iconGroup = sceneDetail.getIconGroups().get(sceneDetail.getIconGroups().size() - 1);
                    view.removeClickGroup(sceneDetail, iconGroup);
                }
            }
        });
    }

    @Override
    public void clearClickAssistIcon(Story story, ClickChildScene sceneDetail) {
        // Clears the scene-level assist set by setClickAssistIcon. Success logs the remaining
        // groups as JSON and hands the returned scene to finishClickScene.
        repository.clearClickAssistIcon(story, sceneDetail, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {

                if (!ErrorHandler.handleTokenExpired(context, code))
                    ToastUtils.showMessage(context, code, message);
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("删除", "删除成功---" + new Gson().toJson(returnBean.getIconGroups()));
                    view.finishClickScene(returnBean);
                }
            }
        });
    }

    @Override
    public void setClickIconCheckTimes(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Icon icon, ClickCheckTimes asrClickTimes, IconTipsTimes iconTipsTimes, boolean hasTipsAndCheckTimes) {
        // The click-check count, the tip count and the flag that says both apply are sent in one
        // editor call. selectClickIcon receives the returned Icon.
        repository.setClickIconCheckTimes(story, sceneDetail, icon, asrClickTimes, iconTipsTimes, hasTipsAndCheckTimes, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】点击次数和图景提示次数成功，本地返回", returnBean);
                    view.selectClickIcon(returnBean);
                }

            }
        });
    }

    /**
     * The view is given the returned IconGroup along with the remark the caller passed in.
     */
    @Override
    public void updateClickGroupTitle(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, String remark) {
        // remark goes to the editor's setClickGroupName. The editor answers with the IconGroup,
        // not the scene.
        repository.setClickGroupName(story, sceneDetail, iconGroup, remark, new LoadCallback<IconGroup>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(IconGroup returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", returnBean);
                    view.renameClickGroup(sceneDetail, returnBean, remark);
                }
            }
        });
    }

    @Override
    public void updateClickGroupCorners(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, String voicePath, FourCornersType fourCornersType) {
        repository.setClickGroupCorners(story, sceneDetail, iconGroup, voicePath, fourCornersType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", returnBean);
                    // The voice given to the view comes from the caller's iconGroup after the
                    // editor finishes. It is not taken from voicePath or from the returned scene.
                    view.setClickGroupVoice(sceneDetail, iconGroup, iconGroup.getVoice());
                }
            }
        });
    }

    /**
     * The output-side twin of setClickInputTiming. Both values are forwarded unchecked, and
     * success calls resetClickScene with the returned scene.
     */
    @Override
    public void setClickOutputTiming(Story story, ClickChildScene sceneDetail, int outputTimeType, int outputTime) {
        repository.setClickOutputTiming(story, sceneDetail, outputTimeType, outputTime, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.resetClickScene(returnBean);
                }
            }
        });
    }

    @Override
    public void updateClickGroups(Story story, ClickChildScene sceneDetail, List<IconGroup> iconGroups) {
        repository.setClickGroups(story, sceneDetail, iconGroups, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("改变元素顺序成功，本地返回", returnBean);
                    // sortClickGroups gets the returned scene's group list first and the scene
                    // itself second. The order shown therefore comes from the editor's result, not
                    // from the iconGroups list passed in.
                    view.sortClickGroups(returnBean.getIconGroups(), returnBean);
                }
            }
        });
    }

    @Override
    public void setClickGroupCurtain(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Boolean curtain) {
        // This is the only method here that uses ToggleCallback and overrides only onChanged, so
        // no token or toast handling happens in this class for it.
        repository.setClickGroupCurtain(story, sceneDetail, iconGroup, curtain, new ToggleCallback<ClickChildScene>() {
            // The callback's sceneDetail and curtain parameters shadow the method's own arguments.
            // setClickLocked receives the values the editor reports, which may differ from those
            // the caller sent.
            @Override
            public void onChanged(ClickChildScene sceneDetail, boolean curtain) {
                if (view.isActive()) {
                    view.setClickLocked(sceneDetail, curtain);
                }
            }
        });
    }

    @Override
    public void setClickRightIconFreeMode(Story story, ClickChildScene sceneDetail, Boolean isFreeMode, List<String> freeModeRightItems) {
        // The free-mode flag and the list of right-item strings are forwarded together.
        // lockClickScene receives the returned scene.
        repository.setClickRightIconFreeMode(story, sceneDetail, isFreeMode, freeModeRightItems, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.lockClickScene(returnBean);
                }
            }
        });
    }

    @Override
    public void updateClickIconTips(Story story, ClickChildScene sceneDetail, IconGroup iconGroup, Icon icon, ClickTips tips) {
        // As in clearClickIconTips, success only logs the returned Icon and the view is left as it
        // was. iconGroup is not sent to the editor.
        repository.updateClickIconTips(story, sceneDetail, icon, tips, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】图景提示成功，本地返回", returnBean);
                }
            }
        });
    }

    /**
     * Success removes the last IconGroup of sceneDetail from the view, the same as
     * addClickAbstractIcon. An empty group list would throw.
     */
    @Override
    public void addClickExAbstractIcon(Story story, ClickChildScene sceneDetail, String imagePath, boolean animated, int loopCount) {
        // Takes an image path string, where addClickAbstractIcon takes an Image. The animated flag
        // and loopCount are passed through unchanged.
        repository.addClickExAbstractIcon(story, sceneDetail, imagePath, animated, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", returnBean);
                    IconGroup iconGroup = sceneDetail.getIconGroups().get(sceneDetail.getIconGroups().size() - 1);
                    view.removeClickGroup(sceneDetail, iconGroup);
                }
            }
        });
    }

    @Override
    public void updateClickElementPosition(Story story, ClickChildScene sceneDetail, IconGroup group, Icon icon, String replacementPath, ElementType elementType, int loopCount) {
        // The third member of the element-update family, built on updateClickIconElementAt.
        // updateClickGroup receives the caller's sceneDetail and group.
        repository.updateClickIconElementAt(story, sceneDetail, icon, replacementPath, elementType, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", returnBean);
                    view.updateClickGroup(sceneDetail, group);
                }
            }
        });
    }

    @Override
    public void setClickMaxIconClickTimes(Story story, ClickChildScene sceneDetail, int asrInputMaxSilenceMs) {
        // The value named asrInputMaxSilenceMs is what setClickMaxIconClickTimes receives, passed
        // unchanged. validateClickScene then gets the returned scene.
        repository.setClickMaxIconClickTimes(story, sceneDetail, asrInputMaxSilenceMs, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.validateClickScene(returnBean);
                }
            }
        });

    }

    @Override
    public void setClickVideoFrameType(Story story, ClickChildScene sceneDetail, Icon icon, FrameType frameType) {
        // Follows the same order as updateClickVideo: the frame type is set on the icon's
        // VideoIcon before the editor call and is not undone on error. getVideoIcon() must not be
        // null.
        icon.getVideoIcon().setFrameType(frameType);
        repository.setClickVideoFrameType(story, sceneDetail, icon, frameType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // updateClickIcon gets the returned scene and the caller's icon, mirroring how
                    // updateClickVideo ends with moveClickIcon.
                    view.updateClickIcon(returnBean, icon);
                }
            }
        });

    }

    @Override
    public void addClickShotIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        repository.addClickShotIcon(story, sceneDetail, imagePath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    // Reads the last group from the caller's sceneDetail when the callback runs.
                    // The list must be non-empty, or get(size - 1) throws.
                    IconGroup iconGroup = sceneDetail.getIconGroups().get(sceneDetail.getIconGroups().size() - 1);
                    view.removeClickGroup(sceneDetail, iconGroup);
                }
            }
        });
    }

    /**
     * Same success handling as addClickShotIcon: the last group of sceneDetail is removed from the
     * view.
     */
    @Override
    public void addClickInlayImageIcon(Story story, ClickChildScene sceneDetail, String imagePath, ArrayList<Point> points) {
        repository.addClickInlayImageIcon(story, sceneDetail, imagePath, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    // The error code is named errorCode here, but the token check and toast match
                    // every other error branch.
                    if (!ErrorHandler.handleTokenExpired(context, errorCode))
                        ToastUtils.showMessage(context, errorCode, message);
                }
            }

            @Override
            public void onSuccess(Icon returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", returnBean);
                    // The last group is looked up when the callback runs. A group added by the
                    // editor before this point would therefore be the one removed.
                    IconGroup iconGroup = sceneDetail.getIconGroups().get(sceneDetail.getIconGroups().size() - 1);
                    view.removeClickGroup(sceneDetail, iconGroup);
                }
            }
        });
    }

    @Override
    public void updateClickTextCorners(Story story, ClickChildScene sceneDetail, String voicePath, FourCornersType type) {
        // Sends the scene-level voice path and corner type to updateClickCorners. The editor
        // answers with the scene.
        repository.updateClickCorners(story, sceneDetail, voicePath, type, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", returnBean);
                    // setClickSceneVoice gets sceneDetail's sentence as read when the callback
                    // runs. voicePath itself is not passed to the view.
                    view.setClickSceneVoice(sceneDetail, sceneDetail.getSentence());
                }
            }
        });
    }

    @Override
    public void updateClickNextQuestion(Story story, ClickChildScene sceneDetail, NextQuestionType nextQuestionType) {
        // nextQuestionType is passed through as given. loadClickScene receives the returned scene.
        repository.updateClickNextQuestion(story, sceneDetail, nextQuestionType, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    view.loadClickScene(returnBean);
                }
            }
        });
    }

    /**
     * Passes the abandon flag straight to the editor's abandon setter. The view then shows the
     * returned scene.
     */
    @Override
    public void setClickAbandon(Story story, ClickChildScene sceneDetail, boolean abandon) {
        repository.setClickAbandon(story, sceneDetail, abandon, new LoadCallback<ClickChildScene>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, code))
                        ToastUtils.showMessage(context, code, message);
                }
            }

            @Override
            public void onSuccess(ClickChildScene returnBean) {
                if (view.isActive()) {
                    // The returned scene is logged and then shown. This is the only success branch
                    // that calls showClickScene.
                    LogUtils.logObjects("更改弃题状态成功，本地返回", returnBean);
                    view.showClickScene(returnBean);
                }
            }
        });
    }

}
