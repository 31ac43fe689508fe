/*
 * Acts as the presenter behind a scene-editing view. Each SceneElementView method forwards one
 * edit of a story's child scene, icon group or icon to an IconApi repository, and hands the
 * repository's asynchronous answer back to the UploadSceneView. Each forwarding method builds a
 * fresh anonymous callback that reads the view and context fields, so results always go to the
 * view this presenter was built with. Most callbacks check view.isActive() before touching the UI.
 * Every onError passes the code to ErrorHandler.handleTokenExpired first and shows a toast only
 * when that returns false. The constructor must run first because it registers the presenter and
 * fetches the repository; the lifecycle methods hold no logic.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.drawscene.edit.SceneEditorImpl;
import com.telritra.android.maker.data.remote.scene.IconApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IconScenePresenter implements SceneElementView {

    /**
     * The view that receives results. Callbacks also ask it isActive() before each UI update, so
     * results that arrive after it stops being active are not forwarded.
     */
    private final UploadSceneView view;
    /**
     * Declared as the IconApi interface but filled from SceneEditorImpl.getInstance() in the
     * constructor. Every edit in this class goes through this one reference.
     */
    private final IconApi repository;
    /**
     * Used only inside callbacks, for toasts and for token-expiry handling. It is assigned once in
     * the constructor even though it is not final.
     */
    private Context context;

    /**
     * Registers itself with the view before the repository is assigned. Any view code that calls
     * back into the presenter during setPresenter will therefore see a null repository.
     */
    public IconScenePresenter(Context context, UploadSceneView view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        // Every show and set method below dereferences this field, so none of them may run before
        // the constructor returns.
        repository = SceneEditorImpl.getInstance();
    }

    /**
     * Asks the repository to create an icon that carries the given title text; needLength and type
     * are passed through untouched. On success the view hears about the scene's last icon group,
     * and the returned Icon is only logged.
     */
    @Override
    public void showChildSceneText(Story story, UploadChildScene scene, String text, boolean needLength, int type) {
        repository.createIconWithTitle(story, scene, text, needLength, type, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                // This is the error handling shared by most callbacks here. Nothing is shown once
                // the view is inactive, and the token-expiry handler gets the first claim on the
                // code. Only when it returns false does the toast show the code and message.
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u521b\u5efa\u62bd\u8c61\u5143\u7d20\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    // the group of the newly created icon is the last one in the scene
                    int index;
                    // Precondition: before onSuccess fires, the repository must have added at
                    // least one group to this same scene object. With three groups, size() is 3
                    // and index 2 is read; with none, index would be -1 and get would throw.
                    index = scene.getIconGroups().size() - 1;
                    IconGroup iconGroup = scene.getIconGroups().get(index);
                    view.onIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Sets the scene's image from imageBean through the repository. On success the view receives
     * the scene returned by the repository, not the argument.
     */
    @Override
    public void showChildSceneImage(Story story, UploadChildScene scene, Image imageBean) {
        repository.setSceneImage(story, scene, imageBean, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    // A new Gson serialises the group list on each success for this log line only,
                    // and only while the view is active.
                    LogUtils.logObjects("\u5916\u90e8\u5f15\u5165\u8f85\u52a9\u5143\u7d20", "\u6dfb\u52a0\u5b8c\u7ed3\u679c----" + new Gson().toJson(data.getIconGroups()));
                    view.onChildSceneUpdated(data);
                }
            }
        });
    }

    /**
     * Sends a new width and height for the scene. No check on the values happens here, so zero or
     * negative sizes reach the repository unchanged. Success is reported through onTimeoutUpdated
     * with the repository's scene.
     */
    @Override
    public void showChildSceneSize(Story story, UploadChildScene scene, int width, int height) {
        repository.setSceneSize(story, scene, width, height, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    // The view gets the returned scene, so any size the repository adjusted is
                    // what it displays.
                    view.onTimeoutUpdated(data);
                }
            }
        });
    }

    /**
     * Updates one icon's element from a local file path at a given frame. The iconGroup argument
     * is not sent to the repository; it is only echoed back to the view on success so that group
     * can be refreshed.
     */
    @Override
    public void showIconElement(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, String localUrl, ElementType elementType, int currentFrame) {
        repository.setIconElementValue(story, scene, iconBean, localUrl, elementType, currentFrame, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    // iconBean.getName() is read when the callback runs, not when the call was
                    // made, so the log shows the icon's name at that later moment.
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u5d4c\u5165\u5f0f\u5143\u7d20\u7684\u66ff\u6362\u56fe\u7247\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onGifIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Replaces an icon's image with the given frame. Success logs the scene's groups twice in
     * different forms, then hands the returned scene to onChildSceneUpdated, the same view method
     * that showChildSceneImage uses.
     */
    @Override
    public void showIconImage(Story story, UploadChildScene scene, Icon iconBean, Image currentFrame) {
        repository.setIconImage(story, scene, iconBean, currentFrame, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u5916\u90e8\u5f15\u5165\u8f85\u52a9\u5143\u7d20", "\u6dfb\u52a0\u5b8c\u7ed3\u679c----" + new Gson().toJson(data.getIconGroups()));
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u5143\u7d20\u7684\u8f85\u52a9\u5143\u7d20\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onChildSceneUpdated(data);
                }
            }
        });
    }

    /**
     * Renames the child scene. The view receives the repository's scene together with the text
     * exactly as it was passed in.
     */
    @Override
    public void showChildSceneName(Story story, UploadChildScene scene, String text) {
        // Both paths are guarded by isActive, so no toast appears after the view has become
        // inactive.
        repository.setSceneName(story, scene, text, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildSceneTextUpdated(data, text);
                }
            }
        });
    }

    /**
     * Toggles the group's lock flag. This is the only call here that uses a ToggleCallback, so it
     * has no error branch. onChanged reports the scene and the resulting checked state to
     * onPalaceUsableChanged.
     */
    @Override
    public void showIconGroupFlag(Story story, UploadChildScene scene, IconGroup iconGroup, Boolean isNeedLock) {
        repository.setIconGroupLocked(story, scene, iconGroup, isNeedLock, new ToggleCallback<UploadChildScene>() {
            @Override
            public void onChanged(UploadChildScene data, boolean isCheck) {
                // isCheck comes from the repository, so the view shows the state the repository
                // reports rather than the isNeedLock that was requested.
                if (view.isActive()) {
                    view.onPalaceUsableChanged(data, isCheck);
                }
            }
        });
    }

    /**
     * Creates a new icon from a local image and a list of points. Unlike the creators that look up
     * the last group, success passes the returned Icon itself to onIconAdded.
     */
    @Override
    public void showPointPath(Story story, UploadChildScene scene, String localUrl, ArrayList<Point> points) {
        repository.createIconWithPoints(story, scene, localUrl, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u521b\u5efa\u63d0\u793aIcon\u6210\u529f,\u672c\u5730\u8fd4\u56de", data);
                    view.onIconAdded(scene, data);
                }
            }
        });
    }

    /**
     * Sends points for an icon image through setIconPoints. On success the view gets the scene's
     * last group, the same pattern as showChildSceneText.
     */
    @Override
    public void showPointList(Story story, UploadChildScene scene, String localUrl, ArrayList<Point> points) {
        repository.setIconPoints(story, scene, localUrl, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u521b\u5efa\u5d4c\u5165\u5f0f\u56fe\u7247\u5143\u7d20\u6210\u529f,\u672c\u5730\u8fd4\u56de", data);
                    // the group of the newly created icon is the last one in the scene
                    int index;
                    // The same precondition as in showChildSceneText applies: the group list must
                    // be non-empty when success arrives. A single group gives index 0.
                    index = scene.getIconGroups().size() - 1;
                    IconGroup iconGroup = scene.getIconGroups().get(index);
                    view.onIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Writes the frame type onto the icon's video part before the repository is asked. The local
     * Icon therefore shows the new value while the call is pending, and the value stays set if
     * onError fires.
     */
    @Override
    public void showFrameType(Story story, UploadChildScene scene, Icon iconBean, FrameType frameType) {
        // getVideoIcon() must return non-null here, because this runs synchronously before any
        // repository work.
        iconBean.getVideoIcon().setFrameType(frameType);
        repository.setIconFrameType(story, scene, iconBean, frameType, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    // iconBean is the captured argument, which already carries the new frame type
                    // from the assignment above.
                    view.onVideoIconChanged(data, iconBean);
                }
            }
        });
    }

    /**
     * Places a group at the given index through attachIconGroup. The index is not range-checked
     * here and is left to the repository. Success goes to onChildSceneChanged.
     */
    @Override
    public void showIconGroupIndex(Story story, UploadChildScene scene, IconGroup iconGroup, int index) {
        repository.attachIconGroup(story, scene, iconGroup, index, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildSceneChanged(data);
                }
            }
        });
    }

    /**
     * Sets an icon's label text. Success ignores the repository's returned scene and passes the
     * scene argument to onChildSceneUpdated. The view therefore sees whatever state that object
     * holds when the callback runs.
     */
    @Override
    public void showIconText(Story story, UploadChildScene scene, Icon iconBean, String text) {
        repository.setIconLabel(story, scene, iconBean, text, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildSceneUpdated(scene);
                }
            }
        });
    }

    /**
     * Uses the same order of steps as showFrameType: the play type is written onto the icon's
     * video part first, then persisted. A failure leaves the local value changed and only shows a
     * toast.
     */
    @Override
    public void showVideoType(Story story, UploadChildScene scene, Icon iconBean, PlayVideoType playVideoType) {
        iconBean.getVideoIcon().setPlayVideoType(playVideoType);
        repository.setIconVideoPlayType(story, scene, iconBean, playVideoType, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    // This reports the captured iconBean, whose play type was already set before
                    // the request.
                    view.onVideoIconUpdated(data, iconBean);
                }
            }
        });
    }

    /**
     * Uses updateIconElement instead of setIconElementValue but is otherwise shaped like
     * showIconElement. The difference on success is the view method, onExternalGifIconGroupAdded,
     * which again receives the caller's group.
     */
    @Override
    public void showIconElementAt(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, String localUrl, ElementType elementType, int currentFrame) {
        repository.updateIconElement(story, scene, iconBean, localUrl, elementType, currentFrame, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u5d4c\u5165\u5f0f\u5143\u7d20\u7684\u66ff\u6362\u56fe\u7247\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onExternalGifIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Attaches text to the scene through attachTextToScene and reports the returned scene to
     * onIconGroupsUpdated.
     */
    @Override
    public void showChildSceneTitle(Story story, UploadChildScene scene, String text) {
        repository.attachTextToScene(story, scene, text, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onIconGroupsUpdated(data);
                }
            }
        });
    }

    /**
     * Sets the icon's name through setIconName. On success the view gets the original iconBean and
     * text, while the returned Icon is only logged.
     */
    @Override
    public void showIconLabel(Story story, UploadChildScene scene, Icon iconBean, String text) {
        repository.setIconName(story, scene, iconBean, text, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u5f00\u59cb\u6dfb\u52a0\u6216\u4fee\u6539\u5143\u7d20\u6587\u5b57\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onIconTextUpdated(scene, iconBean, text);
                }
            }
        });
    }

    /**
     * Sets a group's visibility. The result reaches the view through onChildScenePrepared, with
     * the scene returned by the repository.
     */
    @Override
    public void showIconGroupVisible(Story story, UploadChildScene scene, IconGroup iconGroup, Boolean isVisible) {
        repository.setIconGroupVisible(story, scene, iconGroup, isVisible, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildScenePrepared(data);
                }
            }
        });
    }

    /**
     * Sends a full list of groups, such as a reordered list, to attachIconGroups in one call.
     */
    @Override
    public void showIconGroups(Story story, UploadChildScene scene, List<IconGroup> iconGroups) {
        repository.attachIconGroups(story, scene, iconGroups, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6539\u53d8\u5143\u7d20\u987a\u5e8f\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    // The view receives the returned scene's own group list as a separate
                    // argument, so it displays the repository's result rather than the iconGroups
                    // that were sent.
                    view.onIconGroupsChanged(data.getIconGroups(), data);
                }
            }
        });
    }

    /**
     * Passes a frame, a save flag and an index to setIconImageState. Inside onSuccess a local
     * variable also named index shadows this parameter. The local, not the argument, picks the
     * group sent to the view.
     */
    @Override
    public void showImageAt(Story story, UploadChildScene scene, Image currentFrame, boolean isSave, int index) {
        repository.setIconImageState(story, scene, currentFrame, isSave, index, new LoadCallback<Icon>() {

            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u521b\u5efa\u62bd\u8c61\u5143\u7d20\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    // the group of the newly created icon is the last one in the scene
                    int index;
                    // This is the callback's own index, the last group position: for five groups
                    // it is 4. The outer parameter with the same name was already used by the
                    // repository call.
                    index = scene.getIconGroups().size() - 1;
                    IconGroup iconGroup = scene.getIconGroups().get(index);
                    view.onIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Sends an order value through setSceneOrder and reports to onChildSceneChanged.
     * showChildSceneOrder has the same signature but calls setSceneIndex and a different view
     * method, so the two are not interchangeable.
     */
    @Override
    public void showChildSceneIndex(Story story, UploadChildScene scene, int order) {
        repository.setSceneOrder(story, scene, order, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u66f4\u6539ASR\u70b9\u51fb\u6b21\u6570\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onChildSceneChanged(data);
                }
            }
        });
    }

    /**
     * Passes text to setSceneAudio. The view is informed through onSceneNameChanged with the
     * returned scene.
     */
    @Override
    public void showChildSceneCaption(Story story, UploadChildScene scene, String text) {
        repository.setSceneAudio(story, scene, text, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onSceneNameChanged(data);
                }
            }
        });
    }

    /**
     * Works on a single icon with no story or scene. The isDelete flag is passed as it is to
     * setIconVisible, and success reports the original iconBean to onBackgroundMaskChanged.
     */
    @Override
    public void setIconEnabled(Icon iconBean, boolean isDelete) {
        repository.setIconVisible(iconBean, isDelete, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.onBackgroundMaskChanged(iconBean);
                }
            }
        });
    }

    /**
     * Renames a group through setIconGroupName. On success the view gets the returned IconGroup
     * along with the caller's scene and text.
     */
    @Override
    public void showIconGroupName(Story story, UploadChildScene scene, IconGroup iconGroup, String text) {
        repository.setIconGroupName(story, scene, iconGroup, text, new LoadCallback<IconGroup>() {
            @Override
            public void onError(int errorCode, String message) {
                // Unlike most callbacks here, this error path has no isActive check, so the token
                // handler or a toast can run after the view is inactive. The success path below
                // keeps the check.
                if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }

            @Override
            public void onSuccess(IconGroup data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u5f00\u59cb\u6dfb\u52a0\u6216\u4fee\u6539\u5143\u7d20\u6587\u5b57\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onIconGroupTextUpdated(scene, data, text);
                }
            }
        });
    }

    /**
     * Sets an icon's inlay style; x and y are passed through unchanged. Success reports the
     * original iconBean to onInlayStyleChanged.
     */
    @Override
    public void showInlayStyle(Icon iconBean, InlayStyleEnum inlayStyleEnum, int x, int y) {
        repository.setIconInlayStyle(iconBean, inlayStyleEnum, x, y, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.onInlayStyleChanged(iconBean);
                }
            }
        });
    }

    /**
     * Asks the repository to clear the scene. The callback follows the same steps as
     * showChildSceneImage, including the Gson dump of the returned groups before the view update.
     */
    @Override
    public void showChildScene(Story story, UploadChildScene scene) {
        // Errors toast only while the view is active. Success reports the returned scene.
        repository.clearScene(story, scene, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u5220\u9664", "\u5220\u9664\u6210\u529f---" + new Gson().toJson(data.getIconGroups()));
                    view.onChildSceneUpdated(data);
                }
            }
        });
    }

    /**
     * Applies one click view type to all the selected groups in a single repository call. The
     * success parameter is named iconGroup but holds the whole UploadChildScene, and that is what
     * onClickViewTypeChanged receives.
     */
    @Override
    public void showClickViewType(Story story, UploadChildScene scene, List<IconGroup> selectedGroups, ClickViewType clickViewType) {
        repository.setIconGroupClickView(story, scene, selectedGroups, clickViewType, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene iconGroup) {
                if (view.isActive()) {
                    view.onClickViewTypeChanged(iconGroup);
                }
            }
        });
    }

    /**
     * Sets an icon's index through setIconIndex. No range check on index happens here. Success is
     * reported to onCornerRadiusChanged with the original iconBean.
     */
    @Override
    public void showIconLevel(Icon iconBean, int index) {
        repository.setIconIndex(iconBean, index, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    view.onCornerRadiusChanged(iconBean);
                }
            }
        });
    }

    /**
     * Sends begin and end for the scene. Their order is not compared here, so begin greater than
     * end reaches the repository as given. Success goes to onTimeOutChanged.
     */
    @Override
    public void showChildSceneRange(Story story, UploadChildScene scene, int begin, int end) {
        repository.setSceneBounds(story, scene, begin, end, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onTimeOutChanged(data);
                }
            }
        });
    }

    /**
     * Sets a boolean scene flag through setSceneFlag. The view is notified through
     * onMustClickOrderChanged with the returned scene.
     */
    @Override
    public void showChildSceneFlag(Story story, UploadChildScene scene, boolean isDefault) {
        repository.setSceneFlag(story, scene, isDefault, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onMustClickOrderChanged(data);
                }
            }
        });
    }

    /**
     * Updates an icon's click-check count, tip count and always-show flag. The iconGroup argument
     * is not used, and success only logs, so no view method is called on either path except the
     * error toast.
     */
    @Override
    public void showClickTimes(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean isAlwaysShowImage) {
        repository.updateIconTipsRule(story, scene, iconBean, checkTimes, tipsTimes, isAlwaysShowImage, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u70b9\u51fb\u6b21\u6570\u548c\u56fe\u666f\u63d0\u793a\u6b21\u6570\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                }
            }
        });
    }

    /**
     * Sends order through setSceneIndex and reports the returned scene to onStarMultipleChanged.
     */
    @Override
    public void showChildSceneOrder(Story story, UploadChildScene scene, int order) {
        repository.setSceneIndex(story, scene, order, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onStarMultipleChanged(data);
                }
            }
        });
    }

    /**
     * Passes discard straight to setSceneVisible. On success the returned scene goes to
     * onChildSceneChanged after a log line.
     */
    @Override
    public void setChildSceneEnabled(Story story, UploadChildScene scene, boolean discard) {
        repository.setSceneVisible(story, scene, discard, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u66f4\u6539\u5f03\u9898\u72b6\u6001\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onChildSceneChanged(data);
                }
            }
        });
    }

    /**
     * Attaches an icon to the scene; the iconGroup argument is not forwarded. As in
     * showIconGroupName, onError runs without the isActive check while onSuccess keeps it.
     */
    @Override
    public void showIconInGroup(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean) {
        repository.attachIconToScene(story, scene, iconBean, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildSceneUpdated(data);
                }
            }
        });
    }

    /**
     * Stores hotspot points for the scene. Like showPointList, it then reports the scene's last
     * group, and the returned Icon is only logged.
     */
    @Override
    public void showPointGroup(Story story, UploadChildScene scene, String localUrl, ArrayList<Point> hotspotPoints) {
        repository.setScenePoints(story, scene, localUrl, hotspotPoints, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u521b\u5efa\u65b0\u5143\u7d20\u6210\u529f,\u672c\u5730\u8fd4\u56de", data);
                    // the group of the newly created icon is the last one in the scene
                    int index;
                    // Same last-group lookup: with two groups present after the repository's work,
                    // index is 1. An empty list would make get fail.
                    index = scene.getIconGroups().size() - 1;
                    IconGroup iconGroup = scene.getIconGroups().get(index);
                    view.onIconGroupAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Resets one icon through resetIcon. The iconGroup argument is not used, and success only
     * logs, so the view is told nothing unless the error toast fires.
     */
    @Override
    public void showIconPosition(Story story, UploadChildScene scene, IconGroup iconGroup, Icon icon) {
        repository.resetIcon(story, scene, icon, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + icon.getName() + "\u3011\u56fe\u666f\u63d0\u793a\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                }
            }
        });

    }

    /**
     * Updates the icon's element through updateIconMedia, in the same shape as showIconElement.
     * Success notifies onVideoAdded with the caller's scene and group.
     */
    @Override
    public void showIconElementState(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, String localUrl, ElementType type, int currentFrame) {
        repository.updateIconMedia(story, scene, iconBean, localUrl, type, currentFrame, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u5d4c\u5165\u5f0f\u5143\u7d20\u7684\u66ff\u6362\u56fe\u7247\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onVideoAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Links a scene by entity name and image path. When fromQRCode is true, the image file is
     * deleted after success even if the view is no longer active. On error the file is kept.
     */
    @Override
    public void showStoryChild(String entityName, Story story, UploadChildScene scene, String imagePath, boolean fromQRCode) {
        repository.linkSceneByName(entityName, story, scene, imagePath, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onBackgroundChanged(data);
                }
                // This runs after the view update and outside the isActive block, so deletion does
                // not depend on the view. Paths from any other source stay on disk.
                if (fromQRCode) {
                    LogUtils.log("\u5220\u9664\u56fe\u7247---" + imagePath);
                    FileUtils.deleteFile(imagePath);
                }
            }
        });
    }

    /**
     * Sends desc to setSceneTitle. On success the view receives scene.getSentence(), read from the
     * caller's scene object when the callback fires; that is neither desc nor the returned scene.
     */
    @Override
    public void showChildSceneDesc(Story story, UploadChildScene scene, String desc) {
        repository.setSceneTitle(story, scene, desc, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u56fe\u666f\u4e3b\u8bed\u97f3\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onVoiceUpdated(scene, scene.getSentence());
                }
            }
        });
    }

    /**
     * Sends voice text through setIconText. Success passes the returned Icon and its getVoice() to
     * onIconVoiceUpdated, so the view reads the repository's value rather than the voice argument.
     */
    @Override
    public void showIconHint(Story story, UploadChildScene scene, Icon iconBean, String voice) {
        repository.setIconText(story, scene, iconBean, voice, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u56fe\u666f\u4e3b\u8bed\u97f3\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onIconVoiceUpdated(scene, data, data.getVoice());
                }
            }
        });
    }

    /**
     * Sets click tips for an icon. Like showClickTimes, success only logs, and the iconGroup
     * argument is not used.
     */
    @Override
    public void showClickTips(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, ClickTips clickTips) {
        repository.setIconClickTips(story, scene, iconBean, clickTips, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u56fe\u666f\u63d0\u793a\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                }
            }
        });
    }

    /**
     * Sets an icon's element url and type with no frame number. Success reports the caller's scene
     * and group to onInlayGifAdded.
     */
    @Override
    public void showIconElementType(Story story, UploadChildScene scene, IconGroup iconGroup, Icon iconBean, String localUrl, ElementType elementType) {
        repository.setIconElementUrl(story, scene, iconBean, localUrl, elementType, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u3010" + iconBean.getName() + "\u3011\u5d4c\u5165\u5f0f\u5143\u7d20\u7684\u66ff\u6362\u56fe\u7247\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onInlayGifAdded(scene, iconGroup);
                }
            }
        });
    }

    /**
     * Renames the group through renameIconGroup. Success reports iconGroup.getVoice() from the
     * caller's group object, read when the callback fires, not the text that was sent.
     */
    @Override
    public void showIconGroupText(Story story, UploadChildScene scene, IconGroup iconGroup, String text) {
        repository.renameIconGroup(story, scene, iconGroup, text, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    LogUtils.logObjects("\u6dfb\u52a0\u56fe\u666f\u4e3b\u8bed\u97f3\u6210\u529f\uff0c\u672c\u5730\u8fd4\u56de", data);
                    view.onIconGroupVoiceChanged(scene, iconGroup, iconGroup.getVoice());
                }
            }
        });
    }

    /**
     * Sends label to setSceneDescription and forwards the returned scene to onChildSceneUpdated.
     */
    @Override
    public void showChildSceneLabel(Story story, UploadChildScene scene, String label) {
        repository.setSceneDescription(story, scene, label, new LoadCallback<UploadChildScene>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(UploadChildScene data) {
                if (view.isActive()) {
                    view.onChildSceneUpdated(data);
                }
            }
        });
    }

    /**
     * Stores hotspots through setSceneHotspots. Unlike showPointGroup, success forwards the
     * returned Icon to onIconInserted instead of looking up the last group.
     */
    @Override
    public void showPointSet(Story story, UploadChildScene scene, String localUrl, ArrayList<Point> hotspotPoints) {
        repository.setSceneHotspots(story, scene, localUrl, hotspotPoints, new LoadCallback<Icon>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, message);
                    }
                }
            }

            @Override
            public void onSuccess(Icon data) {
                if (view.isActive()) {
                    // The Icon comes from the repository, so any fields it filled in during the
                    // call are what the view inserts.
                    view.onIconInserted(scene, data);
                }
            }
        });

    }

    /**
     * These are lifecycle hooks from SceneElementView, and all four are empty. Nothing is loaded
     * on create and nothing pending is cancelled on pause or destroy. Callbacks that arrive later
     * still depend on the isActive checks.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
