package com.telritra.android.util;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Codes carried in BaseEvent.eId, and a source of unique request / event ids.
 * <p>
 * A poster and the handler that reads its event sometimes name one event differently; such names
 * are declared as aliases of one value (the poster's name first), so a post reaches the handler
 * that tests for it under the other name.
 * <p>
 * Ids from generateId() start at 100000, above every constant here, so an id made for one request
 * never equals an event code.
 */
public class EventCodes {

    // ---- learning (student) ----
    /** IntentLearnBean for LearnActivity: scene list, palace / scene options, next scene after voice. */
    public static final int LEARN_SCENE = 1;
    public static final int START_LEARN = LEARN_SCENE;
    public static final int EVENT_START_LEARN = LEARN_SCENE;
    public static final int TO_LEARN_ACTIVITY_T5 = LEARN_SCENE;
    /** IntentLearnBean of a speck story for LearnActivity. */
    public static final int LEARN_SPECK_STORY = 2;
    public static final int TO_LEARN_ACTIVITY_T6 = LEARN_SPECK_STORY;
    /** ToNextFragmentBean: the next learning step. */
    public static final int TO_NEXT_FRAGMENT = 3;
    public static final int EVENT_TO_NEXT_FRAGMENT = TO_NEXT_FRAGMENT;
    /** Theme (topic) id String whose list must reload: student and teacher scene lists. */
    public static final int EVENT_TOPIC_UPDATED = 4;
    public static final int EVENT_TOPIC_SCORE_UPDATED = EVENT_TOPIC_UPDATED;
    public static final int TOPIC_SCORE_SAVED = EVENT_TOPIC_UPDATED;
    public static final int SPECK_STORY_UPLOADED = EVENT_TOPIC_UPDATED;
    public static final int THEME_UPDATED = EVENT_TOPIC_UPDATED;
    public static final int THEME_CHANGED = EVENT_TOPIC_UPDATED;
    /** Statistics of the open scene list must reload (ProspectHomeActivity). */
    public static final int EVENT_TOPIC_REFRESH = 5;
    public static final int EVENT_TOPIC_STATE_UPDATED = EVENT_TOPIC_REFRESH;
    public static final int REFRESH_SCENE_LIST = EVENT_TOPIC_REFRESH;
    /** Leaving a speck story, back to the scene list. */
    public static final int SPECK_STORY_EXIT = 6;
    public static final int LEARN_RETURN = SPECK_STORY_EXIT;
    public static final int SANDY_CLOCK = 7;
    public static final int STORY_RESET = 8;
    /** Theme, story list and user type for ProspectHomeActivity. */
    public static final int OPEN_THEME_DETAIL = 9;
    public static final int TO_PROSPECT_HOME = OPEN_THEME_DETAIL;

    // ---- scoring (teacher) ----
    public static final int COMMIT_CHILD_DIRECT_SCORE = 10;
    public static final int CHILD_SCORE_MEDIA = COMMIT_CHILD_DIRECT_SCORE;
    public static final int COMMIT_CHILD_SCORE = 11;
    public static final int CHILD_SCORE_VOICE = COMMIT_CHILD_SCORE;
    public static final int CHILD_SCORE_SUBMITTED = 12;
    public static final int COMMIT_CHILD_SCORE_SUCCESS = CHILD_SCORE_SUBMITTED;

    // ---- theme pavilion ----
    public static final int THEME_SELECT_MODE_CHANGED = 13;
    public static final int CHANGE_WEEK_THEME_PAVILION = 14;
    public static final int CHANGE_STUDENT_THEME_PAVILION = 15;
    public static final int CLICK_LOCKER_THEME_PAVILION = 16;
    public static final int CHANGE_TOPIC_TYPE_THEME_PAVILION = 17;
    public static final int CHANGE_TOPIC_TYPE_INDEX = 18;
    public static final int THEME_DOWNLOAD = 19;
    public static final int CHANGE_STUDENT = 20;

    // ---- making themes ----
    /** A cloned theme, inserted at the top of the make list of its type. */
    public static final int THEME_COPIED = 21;
    public static final int THEME_CLONED = THEME_COPIED;
    /** A newly created theme, inserted at the top of the make list of its type. */
    public static final int THEME_CREATED = 22;
    public static final int THEME_ADDED = THEME_CREATED;
    public static final int THEME_INSERTED = 23;
    public static final int SHOW_THEME_TYPE = 24;
    /** Stories of a scene group were added or updated: the make lists reload. */
    public static final int SCENE_GROUP_STORY_UPDATED = 25;
    public static final int SCENE_GROUP_STORY_ADDED = SCENE_GROUP_STORY_UPDATED;
    public static final int THEMES_CHANGED = SCENE_GROUP_STORY_UPDATED;
    public static final int SEARCH_THEME = 26;
    public static final int FILTER_THEMES = SEARCH_THEME;
    public static final int CLEAR_SEARCH = 27;
    public static final int CLEAR_FILTER = CLEAR_SEARCH;
    /** The request tag of a picked file that is now completely written. */
    public static final int FILE_READY = 28;
    public static final int PICTURE_READY = FILE_READY;
    public static final int FILE_FAILED = 29;
    public static final int FILE_NOT_READY = FILE_FAILED;
    public static final int PICTURE_FAILED = FILE_FAILED;
    /** Subject for StoryGroupListActivity. */
    public static final int OPEN_SUBJECT = 30;
    public static final int SUBJECT_OPENED = OPEN_SUBJECT;
    /** SceneGroup for StoryListActivity. */
    public static final int SCENE_GROUP_OPENED = 31;
    public static final int SCENE_GROUP_LOADED = SCENE_GROUP_OPENED;

    // ---- editing stories ----
    /** SceneGroup, Story and title for EditStoryActivity. */
    public static final int EDIT_STORY = 32;
    public static final int EDIT_STORY_LOADED = EDIT_STORY;
    /** SceneGroup and Story for EditStoryVoiceActivity. */
    public static final int EDIT_VOICE_STORY = 33;
    public static final int STORY_SCENE_LOADED = EDIT_VOICE_STORY;
    /** The story as left by EditStoryActivity, for the story list. */
    public static final int STORY_EDIT_FINISHED = 34;
    public static final int STORY_EDITED = STORY_EDIT_FINISHED;
    /** The story as changed by EditStoryVoiceActivity, for the story list. */
    public static final int UPDATE_STORY = 35;
    public static final int STORY_CHANGED = UPDATE_STORY;
    public static final int STORY_UPDATED = 36;
    public static final int DELETE_STORY_VOICE = 37;
    /** Story and child scene for the child scene editors. */
    public static final int EDIT_ASR_CHILD_SCENE = 38;
    public static final int EDIT_CLICK_CHILD_SCENE = 39;
    public static final int EDIT_UPLOAD_CHILD_SCENE = 40;
    public static final int CHILD_SCENE_LOADED = EDIT_UPLOAD_CHILD_SCENE;
    public static final int EDIT_DRAW_CHILD_SCENE = 41;
    public static final int EDIT_CHILD_SCENE = EDIT_DRAW_CHILD_SCENE;
    /** A child scene handed back to EditStoryActivity when its editor closes. */
    public static final int CHILD_SCENE_CHANGED = 42;
    public static final int ASR_CHILD_SCENE_UPDATED = CHILD_SCENE_CHANGED;
    public static final int CLICK_CHILD_SCENE_UPDATED = 43;
    public static final int CHILD_SCENE_SAVED = 44;
    public static final int UPLOAD_CHILD_SCENE_UPDATED = CHILD_SCENE_SAVED;
    public static final int CHILD_SCENE_EDIT_FINISHED = 45;
    public static final int DRAW_CHILD_SCENE_UPDATED = CHILD_SCENE_EDIT_FINISHED;
    /** A voice was deleted in an editor: refresh and save. */
    public static final int VOICE_DELETED = 46;
    public static final int RECORD_DELETED = VOICE_DELETED;
    public static final int ELEMENTS_CHANGED = VOICE_DELETED;
    /** Posted just before VOICE_DELETED: the open voice dialogs reload their recordings. */
    public static final int REFRESH = 47;
    public static final int SCENE_CHANGED = REFRESH;
    public static final int REFRESH_VOICE_LIST = REFRESH;
    public static final int VOICE_DIALOG_REFRESH = REFRESH;
    public static final int SHOW_RECORDING = REFRESH;
    /** A child scene editor changed its background; the story editor below reloads its list. */
    public static final int BACKGROUND_CHANGED = 48;
    public static final int ELEMENTS_REFRESHED = BACKGROUND_CHANGED;

    // ---- account, settings, services ----
    /** The selected user was reloaded into the cache (after a recharge). */
    public static final int USER_UPDATED = 49;
    public static final int VIP_RECHARGE_SUCCESS = USER_UPDATED;
    /** EveryUseTime for IndulgeService. */
    public static final int EVERY_USE_TIME_CHANGED = 50;
    public static final int EVENT_EVERY_USE_TIME = EVERY_USE_TIME_CHANGED;
    /** The use-time limit was applied: HomeActivity starts IndulgeService. */
    public static final int EVERY_USE_TIME_APPLIED = 51;
    public static final int INDULGE_START = EVERY_USE_TIME_APPLIED;
    /** Forbidden for ForbiddenService. */
    public static final int FORBIDDEN_TIME_CHANGED = 52;
    public static final int EVENT_FORBIDDEN_UPDATE = FORBIDDEN_TIME_CHANGED;
    /** The lock dialog was answered: IndulgeService counts again from zero. */
    public static final int FORBIDDEN_UNLOCKED = 53;
    public static final int EVENT_RESET_USAGE = FORBIDDEN_UNLOCKED;
    public static final int EYE_CARE_CHANGED = 54;
    public static final int EVENT_ADVERT_CLOSE = 55;
    /** A scanned User / GameChapter for the sport score screen. */
    public static final int SCANNED_USER = 56;
    public static final int EVENT_GET_STUDENT = SCANNED_USER;
    public static final int SCANNED_CHAPTER = 57;
    public static final int EVENT_GET_CHAPTER = SCANNED_CHAPTER;

    private static final AtomicInteger nextId = new AtomicInteger(100000);
    private static final Random random = new Random();

    /**
     * A new id on each call, unique in the process (request codes, event ids of one sender).
     */
    public static int generateId() {
        return nextId.getAndIncrement();
    }

    public static int nextId() {
        return generateId();
    }

    public static int nextCode() {
        return generateId();
    }

    public static int newId() {
        return generateId();
    }

    public static int nextRequestId() {
        return generateId();
    }

    public static int generateRequestId() {
        return generateId();
    }

    /**
     * A random int from 0 (inclusive) to bound (exclusive).
     */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
