/*
 * Relays edits from a scene-editing screen to a DrawSceneEditor store and sends the results back
 * to the screen. Each editing method passes its arguments to one store method with an anonymous
 * callback and does no checking of its own. Two of these methods also write to the icon's video
 * settings before the call. On success the callback first checks view.isActive(), then either
 * hands the returned object, or the caller's own arguments, to a refresh method on view, or only
 * logs. Where an error branch exists, ErrorHandler.handleTokenExpired sees the code first, and a
 * toast is shown only if it returns false.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.drawscene.edit.DrawChildSceneEditor;
import com.telritra.android.maker.data.remote.scene.DrawSceneEditor;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：图景创作数据加载器
 */
public class ChildScenePresenter implements DrawChildSceneView {

    /**
     * Target of every refresh call made from the callbacks and the source of isActive(), which
     * every success path checks before touching the UI. The constructor registers this presenter
     * with it through setPresenter.
     */
    private final DrawChildScenePresenter view;
    /**
     * Store that carries out the edits; each editing method calls exactly one of its methods and
     * reacts only through the callback it passes.
     */
    private final DrawSceneEditor dataStore;
    /**
     * Used only on failure paths, as the Context for ErrorHandler.handleTokenExpired and
     * ToastUtils.showMessage.
     */
    private Context context;

    /**
     * Stores the collaborators, calls setPresenter(this) so the view can route user actions back
     * here, and then fetches the store from DrawChildSceneEditor.getInstance(). The store is
     * assigned after setPresenter, so anything the view does with this presenter inside
     * setPresenter would still find dataStore null.
     */
    public ChildScenePresenter(Context context, DrawChildScenePresenter view) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
        this.dataStore = DrawChildSceneEditor.getInstance();
    }

    /**
     * Saves whether the scene's icons must be clicked in order; the boolean reaches the store
     * unchanged and the result is handed to finishDrawScene.
     */
    @Override
    public void setSceneMustClickOrder(Story story, DrawChildScene scene, boolean mustClickOrder) {
        dataStore.setSceneMustClickOrder(story, scene, mustClickOrder, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                // Shared error rule, repeated in most callbacks below. With the view inactive, the
                // && short-circuits, so neither token handling nor a toast runs. With the view
                // active, handleTokenExpired gets the code first, and the toast with code and
                // message appears only when it returns false.
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            // The callback parameter named scene shadows the method argument, so finishDrawScene
            // gets the scene the store delivers, which may not be the caller's instance.
            @Override
            public void onSuccess(DrawChildScene scene) {
                if (view.isActive()) {
                    view.finishDrawScene(scene);
                }
            }
        });
    }

    /**
     * Attaches a voice file path to one icon. On success the view gets the caller's scene, the
     * icon the store returned and that icon's own getVoice() value, not the voicePath argument.
     */
    @Override
    public void setIconVoice(Story story, DrawChildScene scene, Icon icon, String voicePath) {
        dataStore.setIconVoice(story,scene,icon,voicePath, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", newScene);
                    view.setDrawIconVoice(scene,newScene,newScene.getVoice());
                }
            }
        });
    }

    /**
     * Places a file path as the element of the given type at position index inside the icon,
     * through setDrawIconElementIndex. The group is not sent to the store; it only tells the view
     * which group updateDrawGroup should redraw.
     */
    @Override
    public void updateDrawElement(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType type, int index) {
        dataStore.setDrawIconElementIndex(story, scene, icon, path, type, index, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】嵌入式元素的替换图片成功，本地返回", newScene);
                    view.updateDrawGroup(scene,group);
                }
            }
        });
    }

    /**
     * No lifecycle hook does any work, and no pending callback is cancelled here. Replies that
     * arrive after the screen has gone are filtered only by the isActive() checks inside each
     * callback.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Nothing is set up at creation; the constructor has already bound the view and the store.
     */
    @Override
    public void onCreate() {


    }

    /**
     * Pausing neither holds back nor re-sends edits that were already handed to the store.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Adds an assist image to one icon. The store replies with the whole scene, so the success
     * path reloads the full scene through loadDrawScene rather than one group.
     */
    @Override
    public void setIconAssistIcon(Story story, DrawChildScene scene, Icon icon, Image image) {
        dataStore.setIconAssistIcon(story, scene, icon, image, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    // Serialises all icon groups with a fresh Gson instance on every success just
                    // for this log line, so the cost grows with the number of groups and icons in
                    // the scene.
                    LogUtils.logObjects("外部引入辅助元素","添加完结果----"+new Gson().toJson(newScene.getIconGroups()));
                    LogUtils.logObjects("添加【"+icon.getName()+"】元素的辅助元素成功，本地返回", newScene);
                    view.loadDrawScene(newScene);
                }
            }
        });
    }



    /**
     * Sends the same store arguments as updateDrawElement but without an index. On success the
     * caller's group is collapsed in the view, and the returned icon is used only for logging.
     */
    @Override
    public void setIconReplacementImage(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType type) {
        dataStore.setIconReplacementImage(story, scene, icon, path, type, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】嵌入式元素的替换图片成功，本地返回", newScene);
                    view.collapseDrawGroup(scene,group);
                }
            }
        });
    }



    /**
     * Sets the scene's sentence text; the title later shown is the text argument, not a value read
     * back from newScene.
     */
    @Override
    public void setSceneSentenceText(Story story, DrawChildScene scene, String text) {
        dataStore.setSceneSentenceText(story, scene, text, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                // This callback has no isActive() check, so token handling and the toast run even
                // after the view has gone inactive.
                if (!ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.setDrawSceneTitle(newScene,text);
                }
            }
        });
    }

    /**
     * Creates a video icon in the scene from the source path and hands the scene the store returns
     * to saveDrawScene.
     */
    @Override
    public void addSceneVideoIcon(Story story, DrawChildScene scene, String srcPath) {
        dataStore.addSceneVideoIcon(story, scene, srcPath, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.saveDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Passes the output timing as two ints, a type code and a time value, with no range check
     * here. setSceneInputTiming takes the same pair for input timing.
     */
    @Override
    public void setSceneOutputTiming(Story story, DrawChildScene scene, int outputTimeType, int outputTime) {
        dataStore.setSceneOutputTiming(story, scene, outputTimeType, outputTime, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.previewDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Creates an inlay image icon from a file name and a list of outline points, both passed
     * through as given.
     */
    @Override
    public void addSceneInlayImageIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points) {
        dataStore.addSceneInlayImageIcon(story, scene, fileName, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建嵌入式图片元素成功,本地返回", newScene);
                    // Picks the group at the end of the caller's scene list rather than one
                    // derived from the returned icon. With an empty list, size()-1 is -1, and
                    // get(-1) throws IndexOutOfBoundsException inside the callback.
                    IconGroup group = scene.getIconGroups().get(scene.getIconGroups().size()-1);
                    view.expandDrawGroup(scene, group);
                }
            }
        });
    }

    /**
     * Renames the scene; the store's scene goes to duplicateDrawScene.
     */
    @Override
    public void setDrawName(Story story, DrawChildScene scene, String name) {
        dataStore.setDrawName(story,scene,name, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.duplicateDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Sends the click-check count, the tip count and the flag for whether both apply. The group is
     * not sent. Success only logs, so nothing is redrawn after the store accepts the values.
     */
    @Override
    public void setIconCheckTimes(Story story, DrawChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes,
                                    IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes) {
        dataStore.setIconCheckTimes(story, scene, icon, checkTimes,tipsTimes,hasTipsAndCheckTimes, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】点击次数和图景提示次数成功，本地返回", newScene);
                }
            }
        });
    }

    /**
     * Sets the scene's main voice from a file path.
     */
    @Override
    public void setSceneSentence(Story story, DrawChildScene scene, String voicePath) {
        dataStore.setSceneSentence(story,scene,voicePath,new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", newScene);
                    // Both arguments come from the caller's scene object rather than from
                    // newScene, so the voice shown is whatever that instance holds when the
                    // callback runs.
                    view.setDrawSceneVoice(scene,scene.getSentence());
                }
            }
        });

    }

    /**
     * timer is a boxed Boolean handed to the store unchanged, so a null argument reaches the store
     * as null. The resulting scene goes to validateDrawScene.
     */
    @Override
    public void setSceneGroupTimer(Story story, DrawChildScene scene, IconGroup iconGroup, Boolean timer) {
        dataStore.setSceneGroupTimer(story,scene, iconGroup, timer, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.validateDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Sets an assist icon on one icon from a local source path.
     */
    @Override
    public void setIconAssistLocal(Story story, DrawChildScene scene, Icon icon, String src) {
        dataStore.setIconAssistLocal(story,scene,icon, src, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    // Reloads from the caller's scene argument; the newScene returned by the store
                    // is not used here.
                    view.loadDrawScene(scene);
                }
            }
        });

    }

    /**
     * Creates a new icon from a file name and points. As in addSceneInlayImageIcon, the group to
     * expand is the last one in the caller's scene list, so the same empty-list exception applies.
     */
    @Override
    public void addSceneShotIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points) {
        dataStore.addSceneShotIcon(story, scene, fileName, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建新元素成功,本地返回", newScene);
                    IconGroup newIconGroup = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                    view.expandDrawGroup(scene, newIconGroup);
                }
            }
        });
    }

    /**
     * Sets the maximum number of reads for one group; the returned scene is passed to
     * redoDrawScene.
     */
    @Override
    public void setGroupMaxReadTimes(Story story, DrawChildScene scene, IconGroup iconGroup, int maxReadTimes) {
        dataStore.setGroupMaxReadTimes(story, scene, iconGroup, maxReadTimes, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.redoDrawScene(newScene);
                }
            }
        });

    }

    /**
     * Scene-level counterpart of setIconAssistIcon: attaches an assist image to the scene itself
     * and reloads the whole scene that comes back.
     */
    @Override
    public void setSceneAssistIcon(Story story, DrawChildScene scene, Image image) {
        dataStore.setSceneAssistIcon(story, scene, image, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("外部引入辅助元素","添加完结果----" + new Gson().toJson(newScene.getIconGroups()));
                    view.loadDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Only the icon and the mask flag reach the store; no story or scene is involved. The view is
     * handed the argument icon, not the returned one.
     */
    @Override
    public void setIconBackgroundMask(Icon icon, boolean mask) {
        dataStore.setIconBackgroundMask(icon, mask, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    view.highlightDrawIcon(icon);
                }
            }
        });
    }

    /**
     * The inlay style, width and height are forwarded unchanged with the icon alone. On success
     * the argument icon goes to focusDrawIcon.
     */
    @Override
    public void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height) {
        dataStore.setIconStyle(icon, inlayStyle,width,height, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    view.focusDrawIcon(icon);
                }
            }
        });
    }

    /**
     * Sets the scene-wide maximum icon click count; the returned scene goes to redoDrawScene after
     * logging.
     */
    @Override
    public void setDrawMaxIconClickTimes(Story story, DrawChildScene scene, int maxClickTimes) {
        dataStore.setDrawMaxIconClickTimes(story, scene, maxClickTimes, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("更改ASR点击次数成功，本地返回", newScene);
                    view.redoDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Only the icon and the radius reach the store. On success the view receives the argument
     * icon, not the object the store returned.
     */
    @Override
    public void setIconCornerRadius(Icon icon, int radius) {
        dataStore.setIconCornerRadius(icon, radius, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    view.removeDrawIconFromScene(icon);
                }
            }
        });
    }

    /**
     * Sets an icon's text. The view is updated from the caller's scene, icon and name arguments
     * rather than from the returned icon.
     */
    @Override
    public void setDrawIconName(Story story, DrawChildScene scene, Icon icon, String name) {
        dataStore.setDrawIconName(story, scene, icon, name, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", newScene);
                    view.renameDrawIcon(scene,icon,name);
                }
            }
        });
    }

    /**
     * Sends the whole list of groups together with one ClickViewType in a single store call, then
     * passes the returned scene to undoDrawScene.
     */
    @Override
    public void setClickViewTypes(Story story, DrawChildScene scene, List<IconGroup> iconGroups,ClickViewType viewType) {
        dataStore.setClickViewTypes(story, scene, iconGroups,viewType, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.undoDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Renames one group. The callback is typed to IconGroup, so its argument is the group the
     * store returned.
     */
    @Override
    public void setDrawGroupName(Story story, DrawChildScene scene, IconGroup iconGroup, String name) {
        dataStore.setDrawGroupName(story, scene, iconGroup, name, new LoadCallback<IconGroup>() {
            @Override
            public void onError(int code, String mess) {
                // This callback has no isActive() check, so token handling and the toast run even
                // when the view is inactive.
                if (!ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(IconGroup newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("开始添加或修改元素文字成功，本地返回", newScene);
                    // Pairs the returned group with the name argument instead of reading the name
                    // back from that group.
                    view.renameDrawGroup(scene,newScene,name);
                }
            }
        });
    }

    /**
     * Creates a check icon from a file name and points. Unlike the other add methods, which expand
     * the last group, this one passes the newly returned icon straight to addDrawIconToScene.
     */
    @Override
    public void addSceneCheckIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points) {
        dataStore.addSceneCheckIcon(story,scene,fileName, points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    view.addDrawIconToScene(scene,newScene);
                }
            }
        });
    }

    /**
     * Stores the abandon flag for the scene, logs the result and passes it to closeDrawScene.
     */
    @Override
    public void setSceneAbandon(Story story, DrawChildScene scene, boolean abandon) {
        dataStore.setSceneAbandon(story, scene, abandon, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("更改弃题状态成功，本地返回", newScene);
                    view.closeDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Creates an abstract icon from a file name, with an animation flag and a loop count passed
     * through unchanged. Like addSceneAbstractIcon, it expands the last group of the caller's
     * scene on success.
     */
    @Override
    public void addSceneExAbstractIcon(Story story, DrawChildScene scene, String fileName, boolean animated, int loopCount) {
        dataStore.addSceneExAbstractIcon(story, scene, fileName, animated, loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", newScene);
                    IconGroup newIconGroup = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                    view.expandDrawGroup(scene, newIconGroup);
                }
            }
        });
    }

    /**
     * The format version string is forwarded to the store as the first argument, before the story,
     * scene and image path. The returned scene goes to clearDrawScene.
     */
    @Override
    public void setDrawBackground(String formatVersion, Story story, DrawChildScene scene, String imagePath) {
        dataStore.setDrawBackground(formatVersion, story, scene, imagePath,new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.clearDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Sets how a video icon's frame is shown.
     */
    @Override
    public void setVideoFrameType(Story story, DrawChildScene scene, Icon icon, FrameType frameType) {
        // The icon's video settings change in memory before the store call, so the new frame type
        // stays on the icon even if the store later reports an error. If getVideoIcon() returns
        // null, the call throws NullPointerException before anything reaches the store.
        icon.getVideoIcon().setFrameType(frameType);
        dataStore.setVideoFrameType(story, scene, icon,frameType, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.selectDrawIcon(newScene,icon);
                }
            }
        });
    }

    /**
     * Sets a voice file path on one group.
     */
    @Override
    public void setGroupVoice(Story story, DrawChildScene scene, IconGroup iconGroup, String voicePath) {
        dataStore.setGroupVoice(story,scene,iconGroup, voicePath, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加图景主语音成功，本地返回", newScene);
                    // The voice shown is read from the caller's iconGroup object, not from the
                    // returned scene.
                    view.setDrawGroupVoice(scene,iconGroup,iconGroup.getVoice());
                }
            }
        });
    }

    /**
     * Removes one icon's click tips. Only the icon is sent to the store, and the group argument is
     * not passed on.
     */
    @Override
    public void removeIconClickTips(Story story, DrawChildScene scene,IconGroup iconGroup, Icon icon) {
        dataStore.removeIconClickTips(story, scene, icon, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                // Success is only logged; the view is left unchanged after removing the click tips.
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】图景提示成功，本地返回", newScene);
                }
            }
        });

    }

    /**
     * Uses the same argument shape as updateDrawElement but goes through updateDrawIconElement. On
     * success the view is told to removeDrawGroup for the caller's group.
     */
    @Override
    public void updateDrawElementPosition(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType type, int index) {
        dataStore.updateDrawIconElement(story, scene, icon, path, type, index, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】嵌入式元素的替换图片成功，本地返回", newScene);
                    view.removeDrawGroup(scene,group);
                }
            }
        });
    }

    /**
     * Third variant with the same arguments, routed through updateDrawIconElementAt. On success
     * the caller's group is passed to addDrawGroup.
     */
    @Override
    public void updateDrawElementLayout(Story story, DrawChildScene scene, IconGroup group,Icon icon, String path, ElementType type, int index) {
        dataStore.updateDrawIconElementAt(story,scene,icon, path, type, index, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】嵌入式元素的替换图片成功，本地返回", newScene);
                    view.addDrawGroup(scene,group);
                }
            }
        });
    }

    /**
     * Stores click tips for one icon, with the group again left out of the store call. Success
     * only logs, and the view is not refreshed.
     */
    @Override
    public void setIconClickTips(Story story, DrawChildScene scene, IconGroup iconGroup, Icon icon, ClickTips clickTips) {
        dataStore.setIconClickTips(story,scene,icon,clickTips, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("添加【"+icon.getName()+"】图景提示成功，本地返回", newScene);
                }
            }
        });
    }

    /**
     * Counterpart of addSceneExAbstractIcon that takes an Image instead of a file name. It expands
     * the last group of the caller's scene on success, with the same empty-list exception.
     */
    @Override
    public void addSceneAbstractIcon(Story story, DrawChildScene scene, Image image, boolean animated, int loopCount) {
        dataStore.addSceneAbstractIcon(story,scene,image,animated,loopCount, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建抽象元素成功，本地返回", newScene);
                    IconGroup newIconGroup = scene.getIconGroups().get(scene.getIconGroups().size() - 1);
                    view.expandDrawGroup(scene, newIconGroup);
                }
            }
        });
    }

    /**
     * Sets the playback type of a video icon.
     */
    @Override
    public void setVideoPlayType(Story story, DrawChildScene scene, Icon icon, PlayVideoType type) {
        // As in setVideoFrameType, the play type is written to the icon before the store call and
        // is not rolled back on error. A null from getVideoIcon() throws NullPointerException
        // here.
        icon.getVideoIcon().setPlayVideoType(type);
        dataStore.setVideoPlayType(story, scene, icon, type,new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.deleteDrawIcon(newScene,icon);
                }
            }
        });
    }

    /**
     * Removes the scene-level assist icon and reloads whichever scene the store returns.
     */
    @Override
    public void clearSceneAssistIcon(Story story, DrawChildScene scene) {
        dataStore.clearSceneAssistIcon(story, scene, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                // The isActive() guard is absent here; errors from clearing the assist icon are
                // still toasted after the view has gone inactive.
                if (!ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("删除","删除成功---"+new Gson().toJson(newScene.getIconGroups()));
                    view.loadDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Creates a tips icon from a file name and points. The caller's scene and the returned icon
     * are both passed to moveDrawIcon.
     */
    @Override
    public void addSceneTipsIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points) {
        dataStore.addSceneTipsIcon(story,scene,fileName,points, new LoadCallback<Icon>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(Icon newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("创建提示Icon成功,本地返回", newScene);
                    view.moveDrawIcon(scene,newScene);
                }
            }
        });
    }

    /**
     * The list is sent in the order given. On success the view is handed the group list of the
     * returned scene, not the caller's list, along with that scene.
     */
    @Override
    public void updateDrawGroups(Story story, DrawChildScene scene, List<IconGroup> iconGroups) {
        dataStore.updateDrawGroups(story, scene, iconGroups, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    LogUtils.logObjects("改变元素顺序成功，本地返回", newScene);
                    view.sortDrawGroups(newScene.getIconGroups(),newScene);
                }
            }
        });
    }

    /**
     * Sets a scene assist icon from a local source path. Unlike setIconAssistLocal, it reloads the
     * scene returned by the store.
     */
    @Override
    public void setSceneAssistLocal(Story story, DrawChildScene scene, String src) {
        dataStore.setSceneAssistLocal(story, scene, src, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.loadDrawScene(newScene);
                }
            }
        });

    }

    /**
     * Same two-int shape as setSceneOutputTiming, used for input timing; the resulting scene goes
     * to lockDrawScene.
     */
    @Override
    public void setSceneInputTiming(Story story, DrawChildScene scene, int inputTimeType, int inputTime) {
        dataStore.setSceneInputTiming(story, scene, inputTimeType, inputTime, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.lockDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Clears the assist icon of one icon. Only the icon is sent to the store; the group argument
     * is not forwarded.
     */
    @Override
    public void clearSceneIconAssist(Story story, DrawChildScene scene, IconGroup iconGroup, Icon icon) {
        dataStore.clearSceneIconAssist(story, scene, icon,new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                // This callback has no isActive() check, so token handling and the toast run even
                // after the view has gone inactive.
                if (!ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.loadDrawScene(newScene);
                }
            }
        });
    }

    /**
     * Uses a ToggleCallback, whose only outcome is onChanged, so this method has no error branch
     * and no toast. The toggled flag from the store is passed straight through to setDrawLocked.
     */
    @Override
    public void setGroupCurtain(Story story, DrawChildScene scene, IconGroup iconGroup, Boolean curtain) {
        dataStore.setGroupCurtain(story,scene,iconGroup,curtain, new ToggleCallback<DrawChildScene>() {
            @Override
            public void onChanged(DrawChildScene newScene, boolean toggled) {
                if (view.isActive()) {
                    view.setDrawLocked(newScene,toggled);
                }
            }
        });

    }

    /**
     * Sets the star multiple for the scene, with the int passed through unchecked, and hands the
     * returned scene to startDrawScene.
     */
    @Override
    public void setSceneStarMultiple(Story story, DrawChildScene childDrawScene, int multiple) {
        dataStore.setSceneStarMultiple(story, childDrawScene,multiple, new LoadCallback<DrawChildScene>() {
            @Override
            public void onError(int code, String mess) {
                if (view.isActive() && !ErrorHandler.handleTokenExpired(context, code)) {
                    ToastUtils.showMessage(context, code, mess);
                }
            }

            @Override
            public void onSuccess(DrawChildScene newScene) {
                if (view.isActive()) {
                    view.startDrawScene(newScene);
                }
            }
        });

    }
}
