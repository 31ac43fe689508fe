/*
 * View contract for a story's child scenes, tied to StoryIconView. Its callbacks show a story's
 * status, loading, error and other states, drive playback of a whole story, one icon or one icon
 * group, and show, hide or detail icons and groups with their texts and voices. Four methods show
 * the click, draw, ASR and upload child scene types, each with its owning Story.
 */
package com.telritra.android.maker.presenter2;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

public interface ChildSceneView extends PresenterView<StoryIconView> {

    void showStoryStatus(Story story);

    void showStoryLoading(Story story);

    void showStoryError(Story story);

    void showStoryCount(Story story);

    void showStoryTips(Story story);

    void showStoryHint(Story story);

    void playStory(Story story);

    void playIcon(Story story, Icon icon);

    void playGroup(Story story, IconGroup group);

    void pauseStory(Story story);

    void finishStory(Story story);

    void retryStory(Story story);

    void resetStory(Story story);

    void clearStory(Story story);

    void showStoryPreview(Story story);

    void hideStory(Story story);

    void showStoryView(Story story);

    void showStoryEmpty(Story story);

    void showStorySaved(Story story);

    void showStoryShare(Story story);

    /**
     * The new title is passed as its own String beside the Story.
     */
    void updateStoryTitleView(Story story, String title);

    void hideStoryView(Story story);

    /**
     * showIcon, hideIcon and selectIcon take only the Icon, with no Story.
     */
    void showIcon(Icon icon);

    void hideIcon(Icon icon);

    void selectIcon(Icon icon);

    void updateGroup(Story story, IconGroup group);

    /**
     * The list comes first and the Story second, the reverse of most methods here.
     */
    void showGroupList(List<IconGroup> groupList, Story story);

    void hideGroup(Story story, IconGroup group);

    void showGroupOf(Story story, IconGroup group);

    void showIconOf(Story story, Icon icon);

    void showGroupTips(Story story, IconGroup group);

    /**
     * Text is passed as a separate String next to the icon; showGroupText does the same for a
     * group.
     */
    void showIconText(Story story, Icon icon, String text);

    void showGroupText(Story story, IconGroup group, String text);

    void showVoice(Story story, Voice voice);

    void showIconVoice(Story story, Icon icon, Voice voice);

    void showGroupVoice(Story story, IconGroup group, Voice voice);

    /**
     * The four show...Scene methods put the scene first and the Story second.
     */
    void showClickScene(ClickChildScene clickChildScene, Story story);

    void showDrawScene(DrawChildScene drawChildScene, Story story);

    void showAsrScene(ASRChildScene asrChildScene, Story story);

    void showUploadScene(UploadChildScene uploadChildScene, Story story);

    void showIconDetail(Story story, Icon icon);

    void showGroupDetail(Story story, IconGroup group);

    void removeIconView(Story story, Icon icon);
}
