/*
 * Builds the learn-step fragments for a story scene and answers questions about a school
 * pavilion's task order, scene progress and icons. One instance is created by init with a Context
 * and then reached through getInstance. createFragment picks a fragment from a step type.
 * createStoryFragment picks one from the pavilion's task list through findNextTask, unless the
 * story is a voice story. Third-step fragments get an icon order, either the caller's or a fresh
 * random one from buildShuffledIndexes, and the second, third, voice and fifth fragments each get
 * a SubmitPresenter built around them.
 */
package com.telritra.android.maker.learn;

import app.json.adapter.GsonProvider;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.presenter.classroom.SubmitPresenter;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnOne;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnStoryFive;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnStoryVoice;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnThree;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnTwo;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LearnFragmentFactory
{
  /**
   * Filled once in the constructor with entries for keys 1 through 6.
   */
  private SparseIntArray stepTypes = new SparseIntArray();
  
  private LearnFragmentFactory(Context context)
  {
    stepTypes.append(1, -1);
    stepTypes.append(2, -1);
    stepTypes.append(3, 3);
    stepTypes.append(4, -1);
    stepTypes.append(5, 3);
    stepTypes.append(6, 5);
    
    // Reading the raw topic settings resource and initialising GsonProvider both happen as part of
    // building the single instance.
    ResourceUtil.readRawResource(context, R.raw.topic_settings);
    GsonProvider.init();
  }
  
  private static LearnFragmentFactory instance;
  
  /**
   * Returns null until init has been called, so init must run first.
   */
  public static LearnFragmentFactory getInstance()
  {
    return instance;
  }
  
  // Looks up the task after currentTask in the pavilion's task list; the first task when currentTask <= 0, -1 when none follows.
  private int findNextTask(int pavilionId, int currentTask)
  {
    SchoolPavilionBean p = getSchoolPavilion(pavilionId);
    int result = -1;
    if (currentTask > 0)
    {
      int size = p.getTask().size();
      // With tasks [1, 3, 5] and currentTask 3, the match at index 1 yields 5. With currentTask 5
      // the match is the last entry, so the loop breaks and -1 stays. A currentTask that is not in
      // the list also leaves -1.
      for (int i = 0; i < size; i++)
      {
        int nextTask = p.getTask().get(i).intValue();
        if (nextTask == currentTask)
        {
          nextTask = i + 1;
          if (nextTask == size) {
            break;
          }
          result = p.getTask().get(nextTask).intValue();
        }
      }
    }
    else
    {
      // A currentTask of 0 or below starts at the head of the list, so [1, 3, 5] gives 1.
      result = p.getTask().get(0).intValue();
    }
    return result;
  }
  
  public static void init(@NonNull Context context)
  {
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two threads from both constructing it. Later calls ignore their context.
    if (instance == null) {
      synchronized (LearnFragmentFactory.class)
      {
        if (instance == null) {
          instance = new LearnFragmentFactory(context);
        }
      }
    }
  }
  
  public BaseFragment<LifecycleListener> createFragment(Context context, int userType, int topicType, int stepType, String topicId, String topicTitle, SceneResultsGroup sceneTriplets, int groupIndex, int storyIndex, String sceneKey, int year, int week, String scoreId, ArrayList<Integer> iconOrder, int fiveIconProgress, boolean isTest, int schoolPavilionId)
  {
    // Step types map -1 to the first fragment, 1 to the second and 2 to the third, so stepType 2
    // gives type 3. Any other step type reaches the null return at the end.
    int type = mapLearnType(stepType);
    if (type == 1) {
      // Fragments built here are always told they are not the last scene; createStoryFragment
      // passes the real flag.
      return FragmentLearnOne.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, false, fiveIconProgress, isTest, schoolPavilionId);
    }
    if (type == 2)
    {
      FragmentLearnTwo fragment = FragmentLearnTwo.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, false, fiveIconProgress, isTest, schoolPavilionId);
      
      // The presenter is built only for what its constructor does with the fragment; no reference
      // to it is kept here.
      new SubmitPresenter(context, fragment);
      return fragment;
    }
    if (type == 3)
    {
      // A non-null, non-empty iconOrder is reused as given; otherwise a new random order is drawn
      // for the story's icons.
      FragmentLearnThree fragment = FragmentLearnThree.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, scoreId, (iconOrder != null) && (iconOrder.size() != 0) ? iconOrder : buildShuffledIndexes(sceneTriplets, storyIndex), false, fiveIconProgress, isTest, schoolPavilionId);
      
      new SubmitPresenter(context, fragment);
      return fragment;
    }
    return null;
  }
  
  public static int randomIndex(int limit)
  {
    // A limit of 0 or below gives 0 without calling nextInt, which needs a positive bound. A limit
    // of 12 gives a value from 0 to 11.
    int res = 0;
    if (limit > 0) {
      res = new Random().nextInt(limit);
    }
    return res;
  }
  
  // Picks a distinct random slot out of 12 for each icon of the story.
  private ArrayList<Integer> buildShuffledIndexes(SceneResultsGroup sceneTriplets, int storyIndex)
  {
    // storyIndex picks the scene result.
    Story story = getStory(sceneTriplets, storyIndex);
    List<Icon> icons = getIcons(story);
    ArrayList<Integer> list = new ArrayList();
    int limit = icons.size();
    List<Integer> results = new ArrayList();
    // Pool of the 12 candidate slots, 0 to 11.
    for (int i = 0; i < 12; i++) {
      results.add(Integer.valueOf(i));
    }
    for (int i = 0; i < limit; i++)
    {
      // Each draw takes a position in the shrinking pool and removes it, so no slot repeats: the
      // first pick chooses among 12, the second among 11. Three icons might yield [7, 0, 11].
      int j = randomIndex(12 - i);
      list.add(results.get(j));
      results.remove(j);
    }
    return list;
  }
  
  private List<Icon> getIcons(Story story)
  {
    return ThemeDataAdapter.getStoryIcons(story);
  }
  
  private Story getStory(SceneResultsGroup sceneTriplets, int storyIndex)
  {
    return sceneTriplets.sceneResults.get(storyIndex).getData();
  }
  
  public BaseFragment<LifecycleListener> createStoryFragment(Context context, int userType, int topicType, int currentTask, String topicId, String topicTitle, SceneResultsGroup sceneTriplets, int groupIndex, int storyIndex, String sceneKey, int year, int week, String scoreId, ArrayList<Integer> iconOrder, int token, boolean isLastScene, int token2, int fiveIconProgress, boolean isTest, int schoolPavilionId)
  {
    // For a topic without a schedule the year and week are reset to 0 for every fragment built below.
    if (AppContext.getInstance().getSchoolPavilionManager().isWithoutSchedule(schoolPavilionId, topicType))
    {
      year = 0;
      week = 0;
    }
    Story story = getStory(sceneTriplets, storyIndex);
    // A voice story gets the voice fragment whatever the pavilion's task list says.
    if (story.getType().intValue() == SentenceEnum.VOICE.value())
    {
      FragmentLearnStoryVoice fragment = FragmentLearnStoryVoice.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, isLastScene, fiveIconProgress, isTest, schoolPavilionId);
      
      new SubmitPresenter(context, fragment);
      return fragment;
    }
    // The fragment shown is the task after currentTask in the pavilion's order; 5 builds the story
    // fragment with no arguments, and other values return null.
    int nextTask = findNextTask(schoolPavilionId, currentTask);
    switch (nextTask)
    {
    case 1: 
      return FragmentLearnOne.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, isLastScene, fiveIconProgress, isTest, schoolPavilionId);
    case 2: 
      FragmentLearnTwo fragment = FragmentLearnTwo.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, isLastScene, fiveIconProgress, isTest, schoolPavilionId);
      
      new SubmitPresenter(context, fragment);
      return fragment;
    case 3: 
      // Same icon-order rule as in createFragment, but here the real isLastScene flag is passed.
      FragmentLearnThree threeFragment = FragmentLearnThree.newInstance(userType, topicType, topicId, topicTitle, sceneTriplets, groupIndex, storyIndex, sceneKey, year, week, scoreId, (iconOrder != null) && (iconOrder.size() != 0) ? iconOrder : buildShuffledIndexes(sceneTriplets, storyIndex), isLastScene, fiveIconProgress, isTest, schoolPavilionId);
      
      new SubmitPresenter(context, threeFragment);
      return threeFragment;
    case 5: 
      FragmentLearnStoryFive fiveFragment = FragmentLearnStoryFive.newInstance();
      new SubmitPresenter(context, fiveFragment);
      return fiveFragment;
    }
    return null;
  }
  
  public String formatStepNumber(int pageNumber)
  {
    // Turns a zero-based page index into the one-based label, so 0 becomes "1".
    return String.valueOf(pageNumber + 1);
  }
  
  public String combineKey(String topicId, String topicResultId)
  {
    // Joins the two ids with a hyphen, so "t1" and "r2" give "t1-r2".
    return topicId + "-" + topicResultId;
  }
  
  public int resolveLevel(SceneResult resultTriplet)
  {
    // Checked in order: a T5 score gives 5 only when the result is also finished, a T3 score or
    // any T2 result gives 3, and nothing gives -1. A T5 score on an unfinished result falls
    // through to the T3 and T2 checks.
    if ((resultTriplet.hasScoreForT5()) && (resultTriplet.isFinished())) {
      return 5;
    }
    if (resultTriplet.hasScoreForT3()) {
      return 3;
    }
    if ((resultTriplet.getResultForT2() != null) && (resultTriplet.getResultForT2().size() > 0)) {
      return 3;
    }
    return -1;
  }
  
  public int resolveLevelWithoutT5(SceneResult resultTriplet)
  {
    // Same as resolveLevel without the T5 case, so the highest answer is 3; a null result gives
    // -1.
    if (resultTriplet == null) {
      return -1;
    }
    if (resultTriplet.hasScoreForT3()) {
      return 3;
    }
    if ((resultTriplet.getResultForT2() != null) && (resultTriplet.getResultForT2().size() > 0)) {
      return 3;
    }
    return -1;
  }
  
  public SchoolPavilionBean getSchoolPavilion(int schoolPavilionId)
  {
    return AppContext.getInstance().getSchoolPavilionManager().getSchoolPavilion(schoolPavilionId);
  }
  
  public boolean isGlobalIcons(int schoolPavilionId)
  {
    SchoolPavilionBean p = AppContext.getInstance().getSchoolPavilionManager().getSchoolPavilion(schoolPavilionId);
    // A pavilion that cannot be found is treated as using the global icons.
    if (p == null) {
      return true;
    }
    return p.isGlobalIconsT1ToT3s();
  }
  
  public boolean hasPalaceIcon(Story story)
  {
    // Only the first icon of each group that is not a child scene is tested, and child-scene
    // groups are skipped entirely.
    Iterator groupIterator = story.getIconGroups().iterator();
    while (groupIterator.hasNext())
    {
      IconGroup group = (IconGroup)groupIterator.next();
      if (!group.isChildScene())
      {
        Icon icon = group.getIcons().get(0);
        if (icon.isUseInPalace()) {
          return true;
        }
      }
    }
    return false;
  }
  
  public boolean hasTaskT1ToT3(int schoolPavilionId)
  {
    SchoolPavilionBean p = AppContext.getInstance().getSchoolPavilionManager().getSchoolPavilion(schoolPavilionId);
    // No pavilion means no task list to check, so the answer is false.
    if (p == null) {
      return false;
    }
    Iterator taskIterator = p.getTask().iterator();
    while (taskIterator.hasNext())
    {
      int step = ((Integer)taskIterator.next()).intValue();
      // Returns true as soon as task 1, 2 or 3 appears, so a list holding only 5 and 6 gives
      // false.
      if ((step == 1) || (step == 2) || (step == 3)) {
        return true;
      }
    }
    return false;
  }
  
  public boolean hasNextTask(int schoolPavilionId, int currentTask)
  {
    int nextTask = findNextTask(schoolPavilionId, currentTask);
    // Task 6 does not count as a next task, so tasks [1, 3, 6] at currentTask 3 answer false, as
    // does being on the last task.
    return (nextTask != -1) && (nextTask != 6);
  }
  
  private int mapLearnType(int stepType)
  {
    if (-1 == stepType) {
      return 1;
    }
    if (1 == stepType) {
      return 2;
    }
    if (2 == stepType) {
      return 3;
    }
    return -1;
  }
  
  public String identity(String topicId)
  {
    return topicId;
  }
  
  public String getDefaultValue()
  {
    return "-1";
  }
}
