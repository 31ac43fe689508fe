/*
 * Forwards each editing request for a child scene, its icon groups and icons to the repository
 * obtained from SceneEditor.getInstance(), then routes each asynchronous answer back to the view
 * object passed to the constructor. Every editing method builds a one-off callback. Most use a
 * LoadCallback: on error it stays silent while the view is inactive, lets ErrorHandler react to an
 * expired token and otherwise shows a toast; on success it logs and/or calls one view method. The
 * constructor must run first, because it registers this object with the view and fetches the
 * repository. The lifecycle hooks are empty, so only the isActive checks stop late results from
 * reaching a dismissed screen.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.drawscene.edit.SceneEditor;
import com.telritra.android.maker.data.remote.scene.AsrSceneEditor;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no scene model of its own. Story, scene, group and icon objects arrive as arguments and
 * are handed to the repository and the view as they are. Only updateVideo and updateFrame write
 * into an argument, the icon's video settings, before the repository sees it.
 */
public class IconScenePresenterImpl implements AsrChildSceneView {

    /**
     * Receives the results. isActive() is asked before any error or result is shown, and most
     * success branches end in exactly one call on it. The branches in updateIconCheck,
     * updateIconTips and clearIconTips only log.
     */
    private final AsrChildScenePresenter view;
    /**
     * Backend that applies every change. Each method below calls exactly one of its operations and
     * passes an anonymous callback that it later invokes with the outcome.
     */
    private final AsrSceneEditor repository;
    /**
     * Used only for toasts and for ErrorHandler.handleTokenExpired. It is held for the object's
     * lifetime because callbacks may fire long after the method that created them has returned.
     */
    private Context context;

    /**
     * Wires this object to the given view and picks up the repository. No repository call is made
     * here, so nothing is loaded until the view invokes one of the methods below.
     */
    public IconScenePresenterImpl(Context context, AsrChildScenePresenter view) {
        this.view = view;
        this.context = context;
        // After this call the view can route user actions to the methods of this object.
        view.setPresenter(this);
        this.repository = SceneEditor.getInstance();
    }

    /**
     * No setup is needed, because nothing is subscribed until a method below starts a repository
     * call.
     */
    @Override
    public void onCreate() {
    }


    /**
     * Nothing to restart. Callbacks started earlier keep running and check view.isActive()
     * themselves when they fire.
     */
    @Override
    public void onResume() {
    }


    /**
     * Pausing does not stop repository work that is in flight. Results that arrive while paused
     * are filtered only by view.isActive().
     */
    @Override
    public void onPause() {
    }


    /**
     * No pending request is cancelled here, so callbacks created earlier can still run after
     * destroy. The isActive() checks inside each of them keep such late results away from the view
     * and its context.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Adds an abstract icon built from the given Image to the scene. The animated flag and
     * loopCount are passed through unchanged, so their valid ranges are whatever the repository
     * accepts. The error branch here is the template the other LoadCallback methods repeat.
     */
    @Override
    public void addAbstractIcon(Story story, ASRChildScene scene, Image image, boolean animated, int loopCount) {
        // The callback captures the scene argument itself, so the success branch reads that
        // object's group list as it stands when the callback runs, not as it stood at call time.
        repository.addAbstractIcon(story, scene, image, animated, loopCount,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // With an inactive view the error is dropped entirely. No token handling
                        // runs and no toast appears, since the context may belong to a screen that
                        // is gone.
                        if (!view.isActive())
                            return;
                        // A true result from handleTokenExpired means the code has been dealt
                        // with, and no toast follows. Only a false result shows the raw code and
                        // message, so an expired token never produces both reactions.
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        // The returned icon is only logged. The view is refreshed from the scene's
                        // group list instead.
                        if (view.isActive()) {
                            LogUtils.logObjects("创建抽象元素成功，本地返回", result);
                            // Expands the last entry of scene.getIconGroups(), on the assumption
                            // that the new icon's group was appended at the end. Example: the
                            // scene has three groups before the call and four after, so index 3 is
                            // expanded. If the list is empty, get(size() - 1) becomes get(-1) and
                            // throws IndexOutOfBoundsException.
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Stores a star multiple for the scene; starMultiple is not range-checked here. On success the
     * scene returned by the repository, not the argument, goes to view.redoScene.
     */
    @Override
    public void setSceneStarMultiple(Story story, ASRChildScene scene, int starMultiple) {
        repository.setSceneStarMultiple(story, scene, starMultiple,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.redoScene(result);
                        }
                    }
                });
    }

    /**
     * Saves the scene's sentence text. On success the view gets the returned scene together with
     * the caller's original sentenceText, captured by the callback, rather than any text read back
     * from the result.
     */
    @Override
    public void setSceneSentenceText(Story story, ASRChildScene scene, String sentenceText) {
        repository.setSceneSentenceText(story, scene, sentenceText,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.setSceneTitle(result, sentenceText);
                        }
                    }
                });
    }

    /**
     * Attaches an assist resource from a local path at scene level. On success the returned scene
     * is revalidated through view.validateScene, the same ending used by addVideoIcon and the
     * other assist operations.
     */
    @Override
    public void setSceneAssistLocal(Story story, ASRChildScene scene, String assistPath) {
        repository.setSceneAssistLocal(story, scene, assistPath,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * Sends click-check and tips counts for centralIcon, plus hasTipsAndCheckTimes, in a single
     * repository call. A success does not refresh the view; it only writes a log entry.
     */
    @Override
    public void updateIconCheck(Story story, ASRChildScene scene, IconGroup group, Icon centralIcon, ClickCheckTimes clickCheckTimes, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes) {
        repository.setIconCheckTimes(story, scene, centralIcon, clickCheckTimes, tipsTimes, hasTipsAndCheckTimes,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            // centralIcon.getName() is read when the callback runs, so the log
                            // shows the icon's name at that moment.
                            LogUtils.logObjects("添加【" + centralIcon.getName() + "】点击次数和图景提示次数成功，本地返回", result);
                        }
                    }
                });
    }

    /**
     * Creates an icon from srcPath, outlined by the given points list. Success hands the created
     * icon to view.updateIcon rather than expanding a group, which sets it apart from the other
     * path-and-points creators that end in expandGroup.
     */
    @Override
    public void addAsrContentIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addAsrContentIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            view.updateIcon(scene, result);
                        }
                    }
                });
    }

    /**
     * Sets the scene's curtain type. On success the returned scene goes to view.exportScene, the
     * same view call that setGroupTimer ends with.
     */
    @Override
    public void updateCurtain(Story story, ASRChildScene scene, CurtainType curtainType) {
        repository.setCurtainType(story, scene, curtainType,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.exportScene(result);
                        }
                    }
                });
    }

    /**
     * Sends an input timing type and time as two plain ints, neither of which is validated here.
     * On success the returned scene is passed to view.deleteScene.
     */
    @Override
    public void setSceneInputTiming(Story story, ASRChildScene scene, int inputTimeType, int inputTime) {
        repository.setSceneInputTiming(story, scene, inputTimeType, inputTime,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.deleteScene(result);
                        }
                    }
                });
    }

    /**
     * Stores whether icons must be clicked in order. On success the returned scene goes to
     * view.finishScene.
     */
    @Override
    public void setSceneMustClickOrder(Story story, ASRChildScene scene, boolean mustClickOrder) {
        repository.setSceneMustClickOrder(story, scene, mustClickOrder,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.finishScene(result);
                        }
                    }
                });
    }

    /**
     * The only path-and-points creator whose callback is typed to the scene. Success therefore
     * forwards the updated scene to view.playScene instead of locating and expanding a new group.
     */
    @Override
    public void addCheckIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addCheckIcon(story, scene, srcPath, points,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.playScene(result);
                        }
                    }
                });
    }

    /**
     * Adds a video icon from videoPath. Its callback carries the scene, and success revalidates
     * that returned scene through view.validateScene.
     */
    @Override
    public void addVideoIcon(Story story, ASRChildScene scene, String videoPath) {
        repository.addVideoIcon(story, scene, videoPath,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * The score is passed as a String together with its ScoreType, and no conversion or validation
     * happens here. On success the returned scene goes to view.startScene.
     */
    @Override
    public void updateScore(Story story, ASRChildScene scene, ScoreType scoreType, String score) {
        repository.setAsrScoring(story, scene, scoreType, score,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.startScene(result);
                        }
                    }
                });
    }

    /**
     * Changes how a video icon plays and then persists the change. On success the view receives
     * the returned scene together with the original icon object.
     */
    @Override
    public void updateVideo(Story story, ASRChildScene scene, Icon icon, PlayVideoType playVideoType) {
        // The play type is written into the icon before the repository call. The in-memory icon
        // therefore holds the new value even if the call later fails. If getVideoIcon() returns
        // null, a NullPointerException ends the method before anything is sent.
        icon.getVideoIcon().setPlayVideoType(playVideoType);
        repository.setVideoPlayType(story, scene, icon, playVideoType,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.addIconToScene(result, icon);
                        }
                    }
                });
    }

    /**
     * formatVersion is forwarded first and is not interpreted by this class. On success the
     * returned scene is shown through view.showScene.
     */
    @Override
    public void setAsrBackground(String formatVersion, Story story, ASRChildScene scene, String imagePath) {
        repository.setAsrBackground(formatVersion, story, scene, imagePath,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.showScene(result);
                        }
                    }
                });
    }

    /**
     * Removes the assist from the given icon. Only the icon, not the group, is handed to the
     * repository. Success serialises the returned scene's groups for the log and then revalidates
     * that scene.
     */
    @Override
    public void clearIconAssist(Story story, ASRChildScene scene, IconGroup group, Icon icon) {
        repository.clearIconAssist(story, scene, icon,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            // A fresh Gson walks every icon group on each success. This runs only
                            // while the view is active, so no JSON is built for a dismissed
                            // screen.
                            LogUtils.logObjects("删除", "删除成功---" + new Gson().toJson(result.getIconGroups()));
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * Creates an image-response icon. Success follows the same flow as addAbstractIcon: log the
     * new icon, then expand the last group of the passed scene, which throws if that list is
     * empty.
     */
    @Override
    public void createImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addImageResponseIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", result);
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Sets or clears the scene's abandon flag. Success logs the returned scene and passes it to
     * view.saveScene.
     */
    @Override
    public void setSceneAbandon(Story story, ASRChildScene scene, boolean abandon) {
        repository.setSceneAbandon(story, scene, abandon,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("更改弃题状态成功，本地返回", result);
                            view.saveScene(result);
                        }
                    }
                });
    }

    /**
     * Stores clickTips for the icon, sending only the icon to the repository. Success only logs,
     * so no view method is called after a tips change.
     */
    @Override
    public void updateIconTips(Story story, ASRChildScene scene, IconGroup group, Icon icon, ClickTips clickTips) {
        repository.setIconClickTips(story, scene, icon, clickTips,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加【" + icon.getName() + "】图景提示成功，本地返回", result);
                        }
                    }
                });
    }

    /**
     * Applies one ClickViewType to the listed groups. The repository takes viewType before
     * entries, the reverse of this method's parameter order. An empty entries list is passed
     * through as is.
     */
    @Override
    public void updateViewType(Story story, ASRChildScene scene, List<IconGroup> entries, ClickViewType viewType) {
        repository.setClickViewTypes(story, scene, viewType, entries,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            // The returned scene, which carries the new view types, goes to
                            // view.previewScene.
                            view.previewScene(result);
                        }
                    }
                });
    }

    /**
     * Needs only the icon, with no story or scene. On success view.focusIcon receives the original
     * icon object, not the result.
     */
    @Override
    public void setIconBackgroundMask(Icon icon, boolean backgroundMask) {
        repository.setIconBackgroundMask(icon, backgroundMask,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            view.focusIcon(icon);
                        }
                    }
                });
    }

    /**
     * Uses a ToggleCallback, which has only onChanged and no error branch. This method therefore
     * shows no toast and does no token handling. curtain is a boxed Boolean and is forwarded
     * without a null check.
     */
    @Override
    public void setGroupCurtain(Story story, ASRChildScene scene, IconGroup group, Boolean curtain) {
        repository.setGroupCurtain(story, scene, group, curtain,
                new ToggleCallback<ASRChildScene>() {
                    // The locked flag comes from the repository, not from the curtain argument.
                    // setSceneLocked gets that flag together with the returned scene.
                    @Override
                    public void onChanged(ASRChildScene result, boolean locked) {
                        if (view.isActive()) {
                            view.setSceneLocked(result, locked);
                        }
                    }
                });
    }

    /**
     * Sends an inlay style with width and height as ints; the sizes are not checked here. On
     * success the original icon is passed to view.selectIcon.
     */
    @Override
    public void setIconInlay(Icon icon, InlayStyleEnum inlayStyle, int width, int height) {
        repository.setIconStyle(icon, inlayStyle, width, height,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            view.selectIcon(icon);
                        }
                    }
                });
    }

    /**
     * Path-based variant of addAbstractIcon. It takes srcPath instead of an Image and ends the
     * same way on success, expanding the last group of the passed scene.
     */
    @Override
    public void addExAbstractIcon(Story story, ASRChildScene scene, String srcPath, boolean animated, int loopCount) {
        repository.addExAbstractIcon(story, scene, srcPath, animated, loopCount,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建抽象元素成功，本地返回", result);
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Caps how often a group may be read; maxReadTimes is forwarded unchecked. On success the
     * returned scene goes to view.closeScene, as it does in setSceneMaxTryTimes.
     */
    @Override
    public void setGroupMaxReadTimes(Story story, ASRChildScene scene, IconGroup group, int maxReadTimes) {
        repository.setGroupMaxReadTimes(story, scene, group, maxReadTimes,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.closeScene(result);
                        }
                    }
                });
    }

    /**
     * Forwards the corner radius without range checks. On success the original icon, not the
     * result, is passed to view.deleteIcon.
     */
    @Override
    public void setIconCornerRadius(Icon icon, int radius) {
        repository.setIconCornerRadius(icon, radius,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            view.deleteIcon(icon);
                        }
                    }
                });
    }

    /**
     * Sets the scene's maximum icon click count. Success logs the returned scene and passes it to
     * view.hideScene.
     */
    @Override
    public void setSceneMaxIconClickTimes(Story story, ASRChildScene scene, int maxIconClickTimes) {
        repository.setSceneMaxIconClickTimes(story, scene, maxIconClickTimes,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("更改ASR点击次数成功，本地返回", result);
                            view.hideScene(result);
                        }
                    }
                });
    }

    /**
     * Replaces an inlay image through replaceInlayImage. elementType and index choose the slot and
     * are not bounds-checked here. This is one of three siblings with the same shape and log text;
     * each ends in a different group call on the view.
     */
    @Override
    public void updateElement(Story story, ASRChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType, int index) {
        repository.replaceInlayImage(story, scene, icon, path, elementType, index,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", result);
                            // Refreshes the group argument rather than anything derived from the
                            // returned icon.
                            view.updateGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Sets the scene's four-corner control type.
     */
    @Override
    public void updateCorners(Story story, ASRChildScene scene, FourCornersType corners) {
        repository.setSceneCorners(story, scene, corners,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加图景四角控件成功，本地返回", result);
                            // The corner type is read back from the scene passed in, not from
                            // result. The view therefore sees whatever value that object holds
                            // once the repository has reported success.
                            view.setCorners(scene, scene.getFourCornersType());
                        }
                    }
                });
    }

    /**
     * Attaches an assist from a local path to one icon. Unlike setIconAssistIcon, success logs and
     * revalidates the scene object that was passed in rather than result.
     */
    @Override
    public void setIconAssistLocal(Story story, ASRChildScene scene, Icon icon, String assistPath) {
        repository.setIconAssistLocal(story, scene, icon, assistPath,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(scene.getIconGroups()));
                            view.validateScene(scene);
                        }
                    }
                });
    }

    /**
     * Image-based counterpart of setSceneAssistLocal. Success serialises the returned scene's
     * groups for the log and revalidates that scene.
     */
    @Override
    public void setSceneAssistIcon(Story story, ASRChildScene scene, Image image) {
        repository.setSceneAssistIcon(story, scene, image,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(result.getIconGroups()));
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * Replaces an inlay background through replaceInlayBackground. It shares its shape and log
     * message with updateElement and updateElementLayout, but its success branch reloads the group
     * through view.loadGroup.
     */
    @Override
    public void updateElementPosition(Story story, ASRChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType, int index) {
        repository.replaceInlayBackground(story, scene, icon, path, elementType, index,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", result);
                            view.loadGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Sends the caller's ordered group list to reorderGroups.
     */
    @Override
    public void updateGroups(Story story, ASRChildScene scene, List<IconGroup> groups) {
        repository.reorderGroups(story, scene, groups,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("改变元素顺序成功，本地返回", result);
                            // The view sorts by the group list stored in the returned scene, not
                            // by the caller's list, so the order shown is the one the repository
                            // kept.
                            view.sortGroups(result.getIconGroups(), result);
                        }
                    }
                });
    }

    /**
     * Sets a replacement image for the icon, without an index argument. On success
     * view.removeGroup is called with the scene and group arguments.
     */
    @Override
    public void setIconReplacementImage(Story story, ASRChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType) {
        repository.setIconReplacementImage(story, scene, icon, path, elementType,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", result);
                            view.removeGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Creates an inlay image icon from srcPath and points. Success expands the last group of the
     * passed scene, which throws on an empty group list.
     */
    @Override
    public void createInlayImageIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addInlayImageIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", result);
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Attaches an assist Image to one icon. Success writes two log entries, the serialised groups
     * and the icon's name, and then revalidates the returned scene.
     */
    @Override
    public void setIconAssistIcon(Story story, ASRChildScene scene, Icon icon, Image image) {
        repository.setIconAssistIcon(story, scene, icon, image,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("外部引入辅助元素", "添加完结果----" + new Gson().toJson(result.getIconGroups()));
                            LogUtils.logObjects("添加【" + icon.getName() + "】元素的辅助元素成功，本地返回", result);
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * The callback is typed to IconGroup. The group the repository returns, not the argument, goes
     * to view.renameGroup along with the caller's text.
     */
    @Override
    public void updateGroupTitle(Story story, ASRChildScene scene, IconGroup group, String text) {
        repository.setGroupName(story, scene, group, text,
                new LoadCallback<IconGroup>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(IconGroup result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", result);
                            view.renameGroup(scene, result, text);
                        }
                    }
                });
    }

    /**
     * Renames an icon. Unlike updateGroupTitle, success passes the original icon together with
     * text to view.renameIcon, ignoring the returned icon.
     */
    @Override
    public void setIconName(Story story, ASRChildScene scene, Icon icon, String text) {
        repository.setIconName(story, scene, icon, text,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", result);
                            view.renameIcon(scene, icon, text);
                        }
                    }
                });
    }

    /**
     * Creates an error-response image icon. Success expands the last group of the passed scene, as
     * the other creators that use expandGroup do.
     */
    @Override
    public void createErrorImageResponseIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addErrorImageResponseIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", result);
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Sets the icon's voice file with a corner placement. On success the view receives the
     * returned icon and that icon's voice, so the value shown is the one the repository stored.
     */
    @Override
    public void setIconVoice(Story story, ASRChildScene scene, Icon icon, String voicePath, FourCornersType corners) {
        repository.setIconVoice(story, scene, icon, voicePath, corners,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加图景主语音成功，本地返回", result);
                            view.setIconVoice(scene, result, result.getVoice());
                        }
                    }
                });
    }

    /**
     * Sets the scene's sentence voice. Success reads getSentence() from the scene argument rather
     * than from result when updating the view.
     */
    @Override
    public void setSceneSentence(Story story, ASRChildScene scene, String voicePath, FourCornersType corners) {
        repository.setSceneSentence(story, scene, voicePath, corners,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加图景主语音成功，本地返回", result);
                            view.setSceneVoice(scene, scene.getSentence());
                        }
                    }
                });
    }

    /**
     * Changes the page type. On success the returned scene goes to view.resetScene.
     */
    @Override
    public void updatePageType(Story story, ASRChildScene scene, PageType pageType) {
        repository.setPageType(story, scene, pageType,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.resetScene(result);
                        }
                    }
                });
    }

    /**
     * Unlike setGroupCurtain, uses a LoadCallback, so failures reach the usual error branch. The
     * boxed timer flag is forwarded without a null check, and success calls view.exportScene.
     */
    @Override
    public void setGroupTimer(Story story, ASRChildScene scene, IconGroup group, Boolean timer) {
        repository.setGroupTimer(story, scene, group, timer,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.exportScene(result);
                        }
                    }
                });
    }

    /**
     * Sets what happens after the question. On success the returned scene goes to view.undoScene.
     */
    @Override
    public void updateNextQuestion(Story story, ASRChildScene scene, NextQuestionType nextQuestionType) {
        repository.setSceneNextQuestionType(story, scene, nextQuestionType,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.undoScene(result);
                        }
                    }
                });
    }

    /**
     * Output counterpart of setSceneInputTiming, with the same two unchecked ints. On success the
     * returned scene goes to view.loadScene.
     */
    @Override
    public void setSceneOutputTiming(Story story, ASRChildScene scene, int outputTimeType, int outputTime) {
        repository.setSceneOutputTiming(story, scene, outputTimeType, outputTime,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.loadScene(result);
                        }
                    }
                });
    }

    /**
     * Scene-level counterpart of clearIconAssist; it takes no icon. Success logs the serialised
     * groups and revalidates the returned scene.
     */
    @Override
    public void clearSceneAssistIcon(Story story, ASRChildScene scene) {
        repository.clearSceneAssistIcon(story, scene,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("删除", "删除成功---" + new Gson().toJson(result.getIconGroups()));
                            view.validateScene(result);
                        }
                    }
                });
    }

    /**
     * Replaces an inlay foreground through replaceInlayForeground. Success logs the same text as
     * the other inlay replacements and then calls view.addGroup with the scene and group
     * arguments.
     */
    @Override
    public void updateElementLayout(Story story, ASRChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType, int index) {
        repository.replaceInlayForeground(story, scene, icon, path, elementType, index,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加【" + icon.getName() + "】嵌入式元素的替换图片成功，本地返回", result);
                            view.addGroup(scene, group);
                        }
                    }
                });
    }

    /**
     * Renames the child scene. On success the returned scene goes to view.duplicateScene.
     */
    @Override
    public void setChildSceneName(Story story, ASRChildScene scene, String name) {
        repository.setChildSceneName(story, scene, name,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.duplicateScene(result);
                        }
                    }
                });
    }

    /**
     * Clears the icon's click tips, sending only the icon to the repository. Success serialises
     * the returned icon's click tips for the log and calls no view method.
     */
    @Override
    public void clearIconTips(Story story, ASRChildScene scene, IconGroup group, Icon icon) {
        repository.clearIconTips(story, scene, icon,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.log("清除成功---------" + new Gson().toJson(result.getClickTips()));
                        }
                    }
                });
    }

    /**
     * Sets the scene's maximum number of tries. Success logs with the same message as
     * setSceneMaxIconClickTimes and passes the returned scene to view.closeScene.
     */
    @Override
    public void setSceneMaxTryTimes(Story story, ASRChildScene scene, int maxTryTimes) {
        repository.setSceneMaxTryTimes(story, scene, maxTryTimes,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("更改ASR点击次数成功，本地返回", result);
                            view.closeScene(result);
                        }
                    }
                });
    }

    /**
     * Sets a group's voice file with a corner placement. Success reads the voice from the group
     * argument, not from result, when updating the view.
     */
    @Override
    public void setGroupVoice(Story story, ASRChildScene scene, IconGroup group, String voicePath, FourCornersType corners) {
        repository.setGroupVoice(story, scene, group, voicePath, corners,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("添加图景主语音成功，本地返回", result);
                            view.setGroupVoice(scene, group, group.getVoice());
                        }
                    }
                });
    }

    /**
     * Changes a video icon's frame type and persists it. On success the returned scene and the
     * original icon go to view.moveIcon.
     */
    @Override
    public void updateFrame(Story story, ASRChildScene scene, Icon icon, FrameType frameType) {
        // The frame type is written into the icon before the repository call, so it stays changed
        // even if that call fails. If getVideoIcon() returns null, a NullPointerException ends the
        // method before the repository is reached.
        icon.getVideoIcon().setFrameType(frameType);
        repository.setVideoFrameType(story, scene, icon, frameType,
                new LoadCallback<ASRChildScene>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ASRChildScene result) {
                        if (view.isActive()) {
                            view.moveIcon(result, icon);
                        }
                    }
                });
    }

    /**
     * Creates a tips icon from srcPath and points. Success passes the scene argument and the
     * returned icon to view.removeSceneIcon.
     */
    @Override
    public void createTipsIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addTipsIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建提示Icon成功,本地返回", result);
                            view.removeSceneIcon(scene, result);
                        }
                    }
                });
    }

    /**
     * Creates a shot icon. Success logs the new icon and expands the last group of the passed
     * scene; with an empty group list, get(-1) throws IndexOutOfBoundsException.
     */
    @Override
    public void addShotIcon(Story story, ASRChildScene scene, String srcPath, ArrayList<Point> points) {
        repository.addShotIcon(story, scene, srcPath, points,
                new LoadCallback<Icon>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!view.isActive())
                            return;
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(Icon result) {
                        if (view.isActive()) {
                            LogUtils.logObjects("创建新元素成功,本地返回", result);
                            IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                            view.expandGroup(scene, group);
                        }
                    }
                });
    }

}
