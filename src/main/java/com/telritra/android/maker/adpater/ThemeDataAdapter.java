/*
 * Builds the app's result objects from theme, scene-group, story and score data, and holds helpers
 * for icons, tags, library images, id lists and user data. buildTopicResult walks each scene group
 * and its stories and gives every result default values. It then overlays any saved Score whose
 * scene key matches the key built by LearnFragmentFactory. buildSpeckStory does the same for
 * story-telling prospects from StoryRecord lists, and both lean on the private helpers for
 * languages, flattened scores, the current detail and parsed id lists. The class has no fields;
 * several methods change the objects passed in and return them.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.Tag;
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.data.bean.network.StoryRecord;
import com.telritra.android.maker.data.bean.network.StoryRecordItem;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.theme.ScoreData;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.utils.ElementImageCache;
import com.telritra.android.maker.utils.GlideFileLoader;
import com.telritra.android.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields and is never instantiated here; every member is a static helper called on the
 * class itself.
 */
public class ThemeDataAdapter {

    /**
     * Parses each language string with Language.parse. An entry that throws is logged and skipped
     * rather than failing the whole list, so the result can be shorter than the input; an empty
     * input gives an empty list.
     */
    private static List<Language> convertToLanguages(List<String> languages) {
        List<Language> result = new ArrayList<>();
        for (String language : languages) {
            try {
                result.add(Language.parse(language));
            } catch (Exception e) {
                LogUtils.logDebug("Error on the method : #convertToLanguages#.  " + e.getMessage());
            }
        }

        return result;
    }

    /**
     * Strips ASCII and full-width commas, full stops, colons, semicolons, enumeration commas,
     * exclamation and question marks, plus CR, LF, spaces and straight and curly double quotes.
     * For example "Hi, you!" becomes "Hiyou". Other characters, including tabs and apostrophes,
     * are kept.
     */
    public static String removePunctuation(String text) {
        StringBuffer stringBuffer = new StringBuffer(text);
        return stringBuffer.toString()
                .replace(",", "")
                .replace(".", "")
                .replace("。", "")
                .replace("，", "")
                .replace(":", "")
                .replace("：", "")
                .replace(";", "")
                .replace("、", "")
                .replace("!", "")
                .replace("！", "")
                .replace("?", "")
                .replace("？", "")
                .replace("\r", "")
                .replace("\n", "")
                .replace(" ", "")
                .replace("\"", "")
                .replace("“", "")
                .replace("”", "");
    }

    /**
     * Collects the icons of every group of one story, leaving out abstract and extended-abstract
     * icons and the five feedback-style types tested below. A null story or null group list gives
     * an empty list.
     */
    public static ArrayList<Icon> getStoryIcons(Story story) {
        ArrayList<Icon> icons = new ArrayList<>();
        if (story != null && story.getIconGroups() != null) {
            for (IconGroup iconGroup : story.getIconGroups()) {
                for (Icon icon : iconGroup.getIcons()) {
                    // Each group's icon list is iterated without a null check, so every IconGroup
                    // reached here needs a non-null icon list.
                    if (!icon.isAbsIcon()
                            && !icon.isExAbsIcon()
                            && !icon.getIconType().equals(IconType.ImageResponseIcon)
                            && !icon.getIconType().equals(IconType.RightIcon)
                            && !icon.getIconType().equals(IconType.ErrorIcon)
                            && !icon.getIconType().equals(IconType.VideoIcon)
                            && !icon.getIconType().equals(IconType.CheckIcon))
                        icons.add(icon);
                }
            }
        }
        return icons;
    }

    /**
     * Like getStoryIcons but across several stories, and the filter differs: instead of excluding
     * abstract icons it keeps only icons flagged isUseInPalace, then drops the same five types.
     * buildTopicResult uses an empty result to decide that a group has no global result.
     */
    public static ArrayList<Icon> getPalaceIcons(List<Story> stories) {
        ArrayList<Icon> icons = new ArrayList<>();
        if (stories != null) {
            for (Story story : stories) {
                if (story.getIconGroups() != null) {
                    for (IconGroup iconGroup : story.getIconGroups()) {
                        for (Icon icon : iconGroup.getIcons()) {
                            if (icon.isUseInPalace()
                                    && !icon.getIconType().equals(IconType.ImageResponseIcon)
                                    && !icon.getIconType().equals(IconType.RightIcon)
                                    && !icon.getIconType().equals(IconType.ErrorIcon)
                                    && !icon.getIconType().equals(IconType.VideoIcon)
                                    && !icon.getIconType().equals(IconType.CheckIcon))
                                icons.add(icon);
                        }
                    }
                }
            }
        }
        return icons;
    }


    /**
     * Copies the user's name and avatar into every statistics entry in place and returns the same
     * list. A null list is returned unchanged; with a non-empty list the user must be non-null.
     */
    public static List<GameStatistcs> fillUserInfo(List<GameStatistcs> gameStatistcs, User user) {
        if (gameStatistcs != null)
            for (GameStatistcs statistcs : gameStatistcs) {
                statistcs.name = user.name;
                statistcs.cover = user.avatar;
            }
        return gameStatistcs;

    }


    /**
     * Returns the first detail whose icon_key equals the default value from LearnFragmentFactory,
     * or null when the list is null or nothing matches. buildTopicResult uses it to pick the
     * per-story T5 scores.
     */
    private static Score.Detail findCurrentDetail(List<Score.Detail> details) {
        if (details == null) return null;
        String key = LearnFragmentFactory.getInstance().getDefaultValue();
        for (Score.Detail detail : details) {
            if (detail.icon_key.equals(key)) {
                return detail;
            }
        }
        return null;
    }


    /**
     * Joins ids with commas by appending "id," for each and cutting the last character. For
     * example [3, 7, 12] gives "3,7,12," then "3,7,12". A null or empty list gives null, not an
     * empty string.
     */
    public static String joinIds(List<Integer> ids) {
        String idStr = "";
        if (ids != null && ids.size() > 0) {
            StringBuffer strBuilder = new StringBuffer();
            for (Integer id : ids) {
                strBuilder.append(id + ",");
            }
            idStr = strBuilder.toString();
            int length = idStr.length();
            idStr = idStr.substring(0, length - 1);
        } else {
            idStr = null;
        }

        return idStr;
    }


    /**
     * Concatenates the score lists of all ScoreData entries in order. A null input gives null,
     * which buildTopicResult checks before matching scores by key.
     */
    private static List<Score> flattenScores(List<ScoreData> scoreDatas) {
        if (scoreDatas == null) return null;
        List<Score> scores = new ArrayList<>();
        for (ScoreData data : scoreDatas) {
            scores.addAll(data.getScoreList());
        }

        return scores;
    }


    /**
     * Builds the two icon tags in a fixed order: id 2 holding the dynamic element images, then id
     * 1 holding the static ones, both read from ElementImageCache. The cast needs the cache to
     * return an ArrayList or null for these types.
     */
    public static List<Tag> buildIconTags() {
        ArrayList<Tag> list = new ArrayList<>();
        Tag tag = new Tag();
        tag.id = 2;
        tag.name = "动态";
        tag.images = (ArrayList<Image>) ElementImageCache.getInstance().getImages(ElementType.DYNAMIC.getValue());
        list.add(tag);

        Tag tagStatic = new Tag();
        tagStatic.id = 1;
        tagStatic.name = "静态";
        tagStatic.images = (ArrayList<Image>) ElementImageCache.getInstance().getImages(ElementType.STATIC.getValue());
        list.add(tagStatic);
        return list;
    }




    /**
     * Returns the first cached image of the type whose key equals the given key. It prefers
     * thumbUrl, falls back to url, and returns "" when both are empty. An empty or null key never
     * matches, so it also gives "", as does a type with no cached images.
     */
    public static String getImageThumbUrl(ElementType elementType, String key) {
        List<Image> images = ElementImageCache.getInstance().getImages(elementType.getValue());
        if (images != null) {
            for (Image image : images) {
                if (!TextUtils.isEmpty(key) && key.equals(image.key))
                  return  !TextUtils.isEmpty(image.thumbUrl) ? image.thumbUrl : (!TextUtils.isEmpty(image.url)? image.url : "");
            }
        }
        return "";
    }
    /**
     * Same lookup as getImageThumbUrl but returns only the full url, or "" when there is no match
     * or the url is empty. copyAbstractIcon downloads from this address, so an empty result means
     * nothing can be fetched.
     */
    public static String getImageUrl(ElementType elementType, String key) {
        List<Image> images = ElementImageCache.getInstance().getImages(elementType.getValue());
        if (images != null) {
            for (Image image : images) {
                if (!TextUtils.isEmpty(key) && key.equals(image.key))
                    return !TextUtils.isEmpty(image.url)? image.url : "";
            }
        }
        return "";
    }

    /**
     * The path of the local copy of a library image, for BitmapFactory and Glide to read. The copy
     * is kept in the disk cache that holds the library lists and is made by copyAbstractIcon.
     */
    public static String getAbstractIconPath(ElementType elementType, String key) {
        // The cache key is "KEY_ELEMENT_IMAGE_" plus the type value, "_" and the image key, so the
        // same key under two element types maps to two separate files.
        return AppContext.getInstance().getDataManager().getCache().getFilePath("KEY_ELEMENT_IMAGE_" + elementType.getValue() + "_" + key);
    }

    /**
     * Downloads the library image through Glide and copies it to getAbstractIconPath. The download
     * blocks, so this must not run on the main thread; false when the image could not be had.
     */
    public static boolean copyAbstractIcon(Context context, ElementType elementType, String key) {
        // A null file from the download makes the method return false before any copy is tried.
        File file = GlideFileLoader.downloadFile(context, getImageUrl(elementType, key));
        return file != null && FileUtils.copyFile(file.getPath(), getAbstractIconPath(elementType, key));
    }





    /**
     * Builds the auxiliary tag with id 3. Its images are the list stored in the data manager's
     * disk cache under "KEY_ELEMENT_AUXILIARY", not ElementImageCache, so the list is null until
     * something has stored it there.
     */
    public static Tag createAuxiliaryTag() {
        Tag tagStatic = new Tag();
        tagStatic.id = 3;
        tagStatic.name = "辅助元素";
        tagStatic.images = (ArrayList<Image>) AppContext.getInstance().getDataManager().getCache().getObject("KEY_ELEMENT_AUXILIARY");
        return tagStatic;
    }


    /**
     * Reports whether every score the group holds has been marked as uploaded. The global result
     * is checked only for its T3 flag, whether or not it has a score. Each story result is checked
     * for T3 and T5 only when it has that score. A group with no global result and no story
     * results counts as uploaded.
     */
    public static boolean isGroupStatisticsUploaded(SceneResultsGroup sceneResultsGroup) {
        SceneResult<List<Story>> globalT1ToT3Result = sceneResultsGroup.globalT1ToT3Result;
        if (globalT1ToT3Result != null && !globalT1ToT3Result.isStatisticsScoreForT3()) {
            return false;
        }

        List<SceneResult<Story>> sceneResults = sceneResultsGroup.sceneResults;
        if (sceneResults != null) {
            for (SceneResult<Story> result : sceneResults) {
                if (result.hasScoreForT3() && !result.isStatisticsScoreForT3()) {
                    return false;
                }

                if (result.hasScoreForT5() && !result.isStatisticsScoreForT5()) {
                    return false;
                }
            }
        }

        return true;
    }



    /**
     * True when every prospect reports finished. A null or empty prospect list also gives true.
     */
    public static boolean isAllProspectsFinished(SpeckStoryResultGroup sceneSpeckStoryResultGroup) {
        List<SpeckProspect> prospects = sceneSpeckStoryResultGroup.prospects;
        if (prospects != null) {
            for (SpeckProspect prospect : prospects) {
                if (!prospect.isFinished()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * True when the current time lies between begin and the end of the end day. For example, with
     * an end of day three at 10:00, a call at 23:59:59.500 on day three gives true and one at
     * 00:00:00 on day four gives false. A null begin gives false.
     */
    public static boolean isDateInRange(Date begin, Date end) {
        // the range ends at the close of the end day
        end = DateUtils.parse(DateUtils.format(end, "yyyy-MM-dd") + " 23:59:59",
                "yyyy-MM-dd HH:mm:ss");
        if (begin != null && end != null) {
            long current = System.currentTimeMillis();
            // The end bound is moved to 23:59:59 of the end day and the whole last second counts,
            // so all of that day is inside the range; the begin bound is used as given.
            if (begin.getTime() <= current && current < end.getTime() + 1000) {
                return true;
            }
        }
        return false;
    }


    /**
     * Parses a comma-separated list of ints. For example "3,7" gives [3, 7], "5" gives [5], and
     * null or "" gives null. A lone "," splits into an empty array, so the result is an empty
     * list. Trailing commas are dropped by split, but an empty piece in the middle, as in "3,,7",
     * or any non-numeric piece throws NumberFormatException.
     */
    public static ArrayList<Integer> parseIntegers(String text) {
        if (TextUtils.isEmpty(text) || text.length() <= 0) return null;

        ArrayList<Integer> intArrList = new ArrayList<>();

        if (text.contains(",")) {
            String[] array = text.split(",");
            if (array == null || array.length <= 0) {
                return intArrList;
            }
            for (String id : array) {
                intArrList.add(Integer.parseInt(id));
            }
        } else {
            intArrList.add(Integer.parseInt(text));
        }

        return intArrList;
    }


    /**
     * Returns the ids of users whose locked field equals User.UNLOCKED, in input order. A null or
     * empty list, or one with no unlocked users, gives null rather than an empty list.
     */
    public static List<String> getUnlockedUserIds(List<User> users) {
        if (users == null || users.size() <= 0) {
            return null;
        }

        List<String> userIds = new ArrayList<>();
        for (User user : users) {
            if (user.locked == User.UNLOCKED) {
                userIds.add(user.id);
            }
        }

        if (userIds.size() == 0) {
            return null;
        }

        return userIds;
    }
    /**
     * Rewrites the token's type code in place and returns the same token: 3 becomes 2, 4 becomes
     * 3, 5 becomes 1, and anything else becomes -1. The mapping is not idempotent: a second pass
     * turns 2 or 1 into -1 and 3 into 2, so each token should pass through it only once.
     */
    public static Token convertTokenType(Token token) {
        if (token != null) {
            if (token.type == 3) {
                token.type = 2;
            } else if (token.type == 4) {
                token.type = 3;
            } else if (token.type == 5) {
                token.type = 1;
            } else {
                token.type = -1;
            }
        }
        return token;
    }

    /**
     * Applies the same type mapping as convertTokenType to one user, in place. A null user is
     * returned as null.
     */
    public static User convertUserType(User user) {
        if (user != null) {
            if (user.type == 3) {
                user.type = 2;
            } else if (user.type == 4) {
                user.type = 3;
            } else if (user.type == 5) {
                user.type = 1;
            } else {
                user.type = -1;
            }
        }
        return user;
    }

    /**
     * Applies the same in-place type mapping to every user in the list and returns the same list.
     * A null list is returned unchanged.
     */
    public static List<User> convertUserTypes(List<User> users) {
        if (users != null) {
            for (User user : users) {
                if (user.type == 3) {
                    user.type = 2;
                } else if (user.type == 4) {
                    user.type = 3;
                } else if (user.type == 5) {
                    user.type = 1;
                } else {
                    user.type = -1;
                }
            }
        }
        return users;
    }


    /**
     * Builds one SceneResultsGroup per scene group, in the order of sceneGroups, and then one
     * SceneResult per story in each group. Saved scores are matched by the key combineKey(group
     * order, story order). A group also gets a global T1-to-T3 result, keyed with story order 0,
     * when hasGlobalResult is set and its stories contain at least one palace icon. sceneGroups
     * must be non-null.
     */
    public static TopicResult buildTopicResult(String topicId, boolean hasGlobalResult, boolean hasT1ToT3, List<SceneGroup> sceneGroups, List<ScoreData> scoreDatas) {
        List<Score> scores = flattenScores(scoreDatas);
        TopicResult topicResult = new TopicResult();
        topicResult.sceneResultsGroups = new ArrayList<>();
        // Each group starts locked, unconfirmed and unfinished. The remote and local reset counts
        // both start at the configured maximum. Progress starts at the group's own order with
        // scene progress 0.
        for (SceneGroup sceneGroup : sceneGroups) {


            SceneResultsGroup sceneResultsGroup = new SceneResultsGroup();
            sceneResultsGroup.id = sceneGroup.getId();
            sceneResultsGroup.sceneGroupIndex = sceneGroup.getOrder();
            sceneResultsGroup.isConfirm = false;
            sceneResultsGroup.isFinish = false;
            sceneResultsGroup.isLock = true;
            sceneResultsGroup.topicId = topicId;
            sceneResultsGroup.resetCount = sceneGroup.getMaxResetTimes();
            sceneResultsGroup.localResetCount = sceneGroup.getMaxResetTimes();
            sceneResultsGroup.starsCount = sceneGroup.getStarsCount();
            sceneResultsGroup.minAge = sceneGroup.getMinAge();
            sceneResultsGroup.maxAge = sceneGroup.getMaxAge();
            sceneResultsGroup.background = sceneGroup.getBackground();
            sceneResultsGroup.video = sceneGroup.getVideo();
            sceneResultsGroup.languages = convertToLanguages(sceneGroup.getLanguage());
            sceneResultsGroup.sceneGroup = sceneGroup;

            sceneResultsGroup.sceneGroupProgress = sceneGroup.getOrder();
            sceneResultsGroup.nextIconIsLocked = 0;
            sceneResultsGroup.sceneProgress = 0;

            // A null scoreDatas keeps the defaults above. When several entries share this group
            // index, the last one wins.
            if (scoreDatas != null)
            for (ScoreData scoreData : scoreDatas) {
                // The group index from ScoreData is turned into an int before comparing with the
                // group's order.
                if (Integer.valueOf(scoreData.getSceneGroupIndex()).intValue() == sceneResultsGroup.sceneGroupIndex) {
                    sceneResultsGroup.nextIconIsLocked = scoreData.getNextIconIsLocked();
                    sceneResultsGroup.sceneProgress = scoreData.getSceneProgress();
                    sceneResultsGroup.sceneGroupProgress = scoreData.getSceneGroupProgress();
                }
            }


            for (int i = 0; i < sceneGroup.getStories().size(); i++) {
                Story story = sceneGroup.getStories().get(i);
                SceneResult<Story> storySceneResult = new SceneResult<>();
                storySceneResult.setTopicId(topicId);
                storySceneResult.setHasT1ToT3(hasT1ToT3);
                if (hasT1ToT3) {
                    // Each story in a group with T1 to T3 adds maxScore on top of the group's
                    // configured stars, so three stories add three times maxScore.
                    sceneResultsGroup.starsCount += SubjectRepository.maxScore;
                }
                storySceneResult.setData(story);
                storySceneResult.setStoryId(story.getUUID());

                storySceneResult.setLocked(false);
                storySceneResult.setResultForT2(null);

                storySceneResult.setStatisticsScoreForT3(false);
                storySceneResult.setStatisticsScoreForT5(false);

                storySceneResult.setVoiceUri("");
                storySceneResult.setVoiceFileId("");
                storySceneResult.setAutoScoreForT5(-1);
                storySceneResult.setManualScoreForT5(-1);
                storySceneResult.setDirectManualScoreForT5(-1);


                // The story results copy the group's progress values after the ScoreData overlay,
                // so each story in a group carries the same progress.
                storySceneResult.setSceneProgress(sceneResultsGroup.sceneProgress);
                storySceneResult.setSceneGroupProgress(sceneResultsGroup.sceneGroupProgress);
                storySceneResult.setNextIconIsLocked(sceneResultsGroup.nextIconIsLocked);

                // The key is built from the group's order and the story's order. The global result
                // below uses order 0 in place of a story order.
                String key = LearnFragmentFactory.getInstance().combineKey(String.valueOf(sceneGroup.getOrder()), String.valueOf(storySceneResult.getData().getOrder()));
                if (scores != null) {
                    for (Score score : scores) {
                        // The loop does not stop at the first match, so if several scores share
                        // this key, the last one's fields win.
                        if (key.equals(score.scene_key)) {

                            storySceneResult.setId(score.id);
                            storySceneResult.setLocked(score.isLocked());


                            storySceneResult.setFinish(score.is_finish);
                            storySceneResult.setGiveUp(score.is_given_up);
                            storySceneResult.setInput_duration(score.input_duration);
                            storySceneResult.setInput_duration_limit(score.input_duration_limit);
                            storySceneResult.setOutput_duration(score.output_duration);
                            storySceneResult.setOutput_duration_limit(score.output_duration_limit);


                            // stage2_result is a comma-separated id string; parseIntegers turns it
                            // into a list, or null when the string is empty.
                            storySceneResult.setResultForT2(parseIntegers(score.stage2_result));

                            storySceneResult.setAutoScoreForT3(score.stage3_score);

                            storySceneResult.setManualScoreForT3(score.stage3_manual_score);


                            storySceneResult.setSumAutoScoreForT5(score.stage5_score);
                            storySceneResult.setSumManualScoreForT5(score.stage5_manual_score);
                            storySceneResult.setSumPurpleDirectManualScoreForT5(score.stage5_purple_direct_manual_score);
                            storySceneResult.setSumDirectManualScoreForT5(score.stage5_direct_manual_score);

                            storySceneResult.setStatisticsScoreForT3(score.is_uploaded_t3 == 1 ? true : false);
                            storySceneResult.setStatisticsScoreForT5(score.is_uploaded_t5 == 1 ? true : false);

                            storySceneResult.setVoiceUri(score.audio_file_path);
                            storySceneResult.setVoiceFileId(score.audio_file_id);


                            storySceneResult.setDetail(score.details);

                            Score.Detail currentDetail = findCurrentDetail(score.details);
                            if (currentDetail != null) {
                                // The summed manual T5 score is raised to the current detail's
                                // manual score when that is higher and is otherwise kept. For
                                // example, a sum of 4 with a detail of 6 becomes 6, while a sum of
                                // 8 stays 8.
                                if (storySceneResult.getSumManualScoreForT5() < currentDetail.manual_score) {
                                    storySceneResult.setSumManualScoreForT5(currentDetail.manual_score);
                                }
                                storySceneResult.setAutoScoreForT5(currentDetail.score);
                                storySceneResult.setManualScoreForT5(currentDetail.manual_score);
                                storySceneResult.setDirectManualScoreForT5(currentDetail.direct_manual_score);

                                LogUtils.log("图景总分-------父题分数------  " + currentDetail.score + "--manualScore--  " + currentDetail.manual_score + "--directManualScore--  " + currentDetail.direct_manual_score);
                            }

                        }
                    }
                }

                sceneResultsGroup.sceneResults.add(storySceneResult);
            }


            // Even when the caller asks for a global result, it is created only if the group's
            // stories yield at least one palace icon.
            boolean globalResult = hasGlobalResult;
            if (hasGlobalResult) {
                ArrayList<Icon> palaceIcons = ThemeDataAdapter.getPalaceIcons(sceneGroup.getStories());
                globalResult = (palaceIcons != null && palaceIcons.size() > 0);
            }


            if (globalResult) {
                // The global result's data is the whole story list of the group rather than a
                // single story. It starts with all T3 and T5 scores at -1.
                sceneResultsGroup.globalT1ToT3Result = new SceneResult<>();
                sceneResultsGroup.globalT1ToT3Result.setTopicId(topicId);
                sceneResultsGroup.globalT1ToT3Result.setData(sceneGroup.getStories());
                sceneResultsGroup.globalT1ToT3Result.setHasT1ToT3(true);
                sceneResultsGroup.globalT1ToT3Result.setLocked(false);
                sceneResultsGroup.globalT1ToT3Result.setResultForT2(null);

                sceneResultsGroup.globalT1ToT3Result.setAutoScoreForT3(-1);
                sceneResultsGroup.globalT1ToT3Result.setManualScoreForT3(-1);
                sceneResultsGroup.globalT1ToT3Result.setAutoScoreForT5(-1);
                sceneResultsGroup.globalT1ToT3Result.setManualScoreForT5(-1);

                sceneResultsGroup.globalT1ToT3Result.setStatisticsScoreForT3(false);
                sceneResultsGroup.globalT1ToT3Result.setStatisticsScoreForT5(false);

                sceneResultsGroup.globalT1ToT3Result.setVoiceUri("");
                sceneResultsGroup.globalT1ToT3Result.setVoiceFileId("");


                String key = LearnFragmentFactory.getInstance().combineKey(String.valueOf(sceneGroup.getOrder()), String.valueOf(0));
                if (scores != null) {
                    for (Score score : scores) {
                        // The global match reads only stage 3 and stage 5 totals and upload flags.
                        // Unlike story results, it sets no finish, give-up, duration or per-detail
                        // T5 fields.
                        if (score.scene_key.equals(key)) {
                            sceneResultsGroup.globalT1ToT3Result.setId(score.id);

                            sceneResultsGroup.globalT1ToT3Result.setLocked(score.isLocked());
                            sceneResultsGroup.globalT1ToT3Result.setResultForT2(parseIntegers(score.stage2_result));
                            sceneResultsGroup.globalT1ToT3Result.setAutoScoreForT3(score.stage3_score);
                            sceneResultsGroup.globalT1ToT3Result.setManualScoreForT3(score.stage3_manual_score);
                            sceneResultsGroup.globalT1ToT3Result.setAutoScoreForT5(score.stage5_score);
                            sceneResultsGroup.globalT1ToT3Result.setManualScoreForT5(score.stage5_manual_score);
                            sceneResultsGroup.globalT1ToT3Result.setStatisticsScoreForT3(score.is_uploaded_t3 == 1 ? true : false);
                            sceneResultsGroup.globalT1ToT3Result.setStatisticsScoreForT5(score.is_uploaded_t5 == 1 ? true : false);
                            sceneResultsGroup.globalT1ToT3Result.setVoiceUri(score.audio_file_path);
                            sceneResultsGroup.globalT1ToT3Result.setVoiceFileId(score.audio_file_id);
                            sceneResultsGroup.globalT1ToT3Result.setDetail(score.details);
                        }
                    }
                }
            }


            topicResult.sceneResultsGroups.add(sceneResultsGroup);
        }
        return topicResult;
    }


    /**
     * Writes the item's audio path, audio file id and version into either the student fields or
     * the teacher fields of the prospect. Null arguments make it a no-op. When several items of
     * the same kind are applied, the last one overwrites the earlier ones.
     */
    public static void fillProspectVoice(SpeckProspect prospect, StoryRecordItem item, boolean isStudent) {
        if (prospect == null || item == null) return;
        if (isStudent) {
            prospect.voiceUrl = item.audioFilePath;
            prospect.voiceUrlId = item.audioFileId;
            prospect.studentVersion = item.versionCode;
        } else {
            prospect.voiceUrlTeacher = item.audioFilePath;
            prospect.voiceUrlTeacherId = item.audioFileId;
            prospect.teacherVersion = item.versionCode;
        }
    }


    /**
     * Builds the story-telling result: one SpeckStoryResultGroup per scene group and one
     * SpeckProspect per story. Each prospect is overlaid from the StoryRecord whose sceneKey
     * matches. theme and sceneGroups must be non-null; records may be null.
     */
    public static SpeckStory buildSpeckStory(Theme theme, List<SceneGroup> sceneGroups, List<StoryRecord> records) {
        SpeckStory speckStory = new SpeckStory();
        speckStory.theme = theme;
        speckStory.name = "宝宝讲故事";
        speckStory.groups = new ArrayList<>();

        for (int i = 0; i < sceneGroups.size(); i++) {
            SceneGroup sceneGroup = sceneGroups.get(i);
            List<Story> stories = sceneGroup.getStories();

            SpeckStoryResultGroup resultGroup = new SpeckStoryResultGroup();
            resultGroup.sceneGroupIndex = sceneGroup.getOrder();
            resultGroup.isConfirm = false;
            resultGroup.isFinish = false;
            resultGroup.isLock = true;
            resultGroup.topicId = theme.id;
            // Here the remote reset count comes from getReset while the local one comes from
            // getMaxResetTimes, so the two counts can start out different.
            resultGroup.resetCount = sceneGroup.getReset();
            resultGroup.localResetCount = sceneGroup.getMaxResetTimes();
            resultGroup.background = sceneGroup.getBackground();
            resultGroup.languages = convertToLanguages(sceneGroup.getLanguage());
            resultGroup.sceneGroup = sceneGroup;

            resultGroup.prospects = new ArrayList<>();

            int starsCount = 0;
            for (Story story : stories) {
                SpeckProspect prospect = new SpeckProspect();
                // A score of -1 and statistics false mark a prospect that no StoryRecord has
                // matched.
                prospect.score = -1;
                prospect.statistics = false;

                prospect.story = story;
                // Each story adds maxScore times its star multiple, so a multiple of 2 adds twice
                // maxScore.
                starsCount += SubjectRepository.maxScore * story.getStarMultiple();
                // The group part of the key is the list position plus one, not the group's own
                // order. The first group in the list is therefore keyed as "1" whatever its order
                // value.
                String key = LearnFragmentFactory.getInstance().combineKey(String.valueOf(i + 1), String.valueOf(story.getOrder()));
                if (records != null) {
                    for (StoryRecord record : records) {
                        if (key.equals(record.sceneKey)) {
                            prospect.id = record.id;
                            prospect.score = record.score;
                            // Only a statistics value of exactly 1 counts as true.
                            prospect.statistics = record.statistics == 1;
                            ArrayList<StoryRecordItem> storyRecord = record.storyRecord;
                            if (storyRecord != null) {
                                for (StoryRecordItem item : storyRecord) {
                                    // item type 1 is the student's recording
                                    fillProspectVoice(prospect, item, item.type == StoryRecordItem.TYPE_FROM_STUDENT);
                                }
                            }
                        }
                    }
                }

                resultGroup.prospects.add(prospect);
            }


            // The summed star count replaces the group's value outright, unlike buildTopicResult,
            // which adds to the configured stars.
            resultGroup.starsCount = starsCount;
            speckStory.groups.add(resultGroup);

        }



        return speckStory;
    }

    /**
     * Overlays a fresh batch of record items onto one group's prospects. Each prospect's key is
     * built from the index, formatted by LearnFragmentFactory.formatStepNumber, and the story's
     * order. A null prospect list makes it return at once; a null record list leaves every
     * prospect unchanged.
     */
    public static void fillProspectRecords(SpeckStoryResultGroup sceneSpeckStoryResultGroup, int index, List<StoryRecordItem> records) {
        List<SpeckProspect> prospects = sceneSpeckStoryResultGroup.prospects;

        if (prospects == null) return;

        for (SpeckProspect prospect : prospects) {

            String key = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(index), String.valueOf(prospect.story.getOrder()));
            if (records != null) {
                for (StoryRecordItem item : records) {
                    // Only record items whose sceneKey matches this prospect's key are applied
                    // to it.
                    if (key.equals(item.sceneKey))
                    fillProspectVoice(prospect, item, StoryRecordItem.TYPE_FROM_STUDENT == item.type);
                }
            }
        }
    }

    /**
     * Lists the story of each prospect in prospect order. A null group gives null, and the group's
     * prospect list must be non-null.
     */
    public static List<Story> getProspectStories(SpeckStoryResultGroup sceneSpeckStoryResultGroup) {
        if (sceneSpeckStoryResultGroup == null) return null;
        List<Story> stories = new ArrayList<>();
        for (SpeckProspect prospect : sceneSpeckStoryResultGroup.prospects) {
            stories.add(prospect.story);
        }
        return stories;
    }

}
