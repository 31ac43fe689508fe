/*
 * Robolectric tests of the subject repository and story editor, both reached through AppContext.
 * Most tests first author a theme with authorAndPack in a fresh author folder: a subject, one
 * scene group with a background picture, one story with four child scenes, then a packed zip. Some
 * then switch AppContext to a fresh learner folder with initCache and install that zip there.
 * Repository calls report through callbacks, so each outcome is stored in an AtomicReference and
 * awaited with StandIn.waitUntil before asserting; editor saves are followed by StandIn.drainDisk.
 * Comparisons serialize both sides with the same Gson settings.
 */
package com.telritra.android.executor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A theme written by the workshop's calls is packed, installed from that zip into another user's
 * folder and read back; a damaged zip fails the install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubjectRepositoryTest {
    /**
     * Resource format version given to every subject and group, and used for every load, install
     * and store check.
     */
    private static final String VERSION = "2.0";
    // The settings the stores write their config files with.
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Content of every picture the tests write; files read back must equal these bytes exactly.
     */
    private final byte[] backgroundBytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    /**
     * The four child scenes from the last authorAndPack call, one per icon group in the order asr,
     * click, draw, upload.
     */
    private final List<Object> authoredScenes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Initialised only if no earlier test did so; tests then move between folders with
        // initCache.
        if (AppContext.getInstance() == null) {
            AppContext.init(RuntimeEnvironment.getApplication(),
                    Files.createTempDirectory("app").toString(), "maker", "cache");
        }
    }

    @Test
    public void installedThemeReadsBackAsWritten() throws Exception {
        String subjectId = "7001";
        // authorAndPack leaves AppContext on the author's folder, so this load reads the authored
        // copy.
        String zip = authorAndPack(subjectId);
        Subject authored = load(AppContext.getInstance().getCacheDataManager(), subjectId);

        // From here the repository belongs to a fresh learner folder, separate from the author's.
        AppContext.getInstance().initCache("learner-" + UUID.randomUUID());
        SubjectRepository learner = AppContext.getInstance().getCacheDataManager();
        // The zip and the learner's theme path must lie in different directories, so the install
        // really moves data between folders.
        assertNotEquals(new File(zip).getParent(), new File(learner.getThemeDirPath(subjectId)).getParent());
        assertFalse(learner.existsInStore(VERSION, subjectId));
        // Success arrives through onDeleted, which deleteCallback records as that string.
        assertEquals("onDeleted", install(learner, subjectId, Files.readAllBytes(new File(zip).toPath())));
        Subject installed = load(learner, subjectId);

        // Gson here sees exposed fields only; groups, stories and icon groups are compared again
        // level by level below, which narrows a failure to one level.
        assertEquals(GSON.toJson(authored), GSON.toJson(installed));
        assertEquals(1, installed.getSceneGroups().size());
        for (int g = 0; g < authored.getSceneGroups().size(); g++) {
            SceneGroup a = authored.getSceneGroups().get(g);
            SceneGroup b = installed.getSceneGroups().get(g);
            assertEquals(GSON.toJson(a), GSON.toJson(b));
            // The installed background path must lead to a file holding the authored bytes.
            assertArrayEquals(backgroundBytes, Files.readAllBytes(new File(b.getBackground().getSrcPath()).toPath()));
            assertEquals(1, b.getStories().size());
            for (int s = 0; s < a.getStories().size(); s++) {
                Story sa = a.getStories().get(s);
                Story sb = b.getStories().get(s);
                assertEquals(GSON.toJson(sa), GSON.toJson(sb));
                // One icon group per child scene authorAndPack made.
                assertEquals(4, sb.getIconGroups().size());
                for (int i = 0; i < sa.getIconGroups().size(); i++) {
                    IconGroup ia = sa.getIconGroups().get(i);
                    IconGroup ib = sb.getIconGroups().get(i);
                    assertEquals(GSON.toJson(ia), GSON.toJson(ib));
                    List<Object> scenesA = childScenes(ia);
                    List<Object> scenesB = childScenes(ib);
                    // Each icon group carries exactly the child scene the workshop wrote into it.
                    assertEquals(GSON.toJson(Arrays.asList(authoredScenes.get(i))), GSON.toJson(nonNull(scenesB)));
                    // The full four-slot lists, empty slots included, must match too.
                    assertEquals(GSON.toJson(scenesA), GSON.toJson(scenesB));
                }
            }
        }
    }

    @Test
    public void damagedZipFailsToInstall() throws Exception {
        String subjectId = "7002";
        byte[] zip = Files.readAllBytes(new File(authorAndPack(subjectId)).toPath());

        AppContext.getInstance().initCache("learner-" + UUID.randomUUID());
        SubjectRepository learner = AppContext.getInstance().getCacheDataManager();
        // Keeping the first half gives a truncated archive; a 2000-byte zip, say, is cut to its
        // first 1000 bytes.
        Object result = install(learner, subjectId, Arrays.copyOf(zip, zip.length / 2));
        StandIn.drainDisk();

        // The failure must come through onError as an IOException; its text becomes the assertion
        // message.
        assertTrue(String.valueOf(result), result instanceof java.io.IOException);
        // Its message must start with the expected extraction-failure prefix.
        assertTrue(((Exception) result).getMessage(), ((Exception) result).getMessage().startsWith("解压失败"));
        // A failed install leaves nothing listed in the learner's store.
        assertFalse(learner.existsInStore(VERSION, subjectId));
    }

    @Test
    public void damagedZipKeepsTheInstalledTheme() throws Exception {
        String subjectId = "7003";
        byte[] zip = Files.readAllBytes(new File(authorAndPack(subjectId)).toPath());
        Subject authored = load(AppContext.getInstance().getCacheDataManager(), subjectId);

        AppContext.getInstance().initCache("learner-" + UUID.randomUUID());
        SubjectRepository learner = AppContext.getInstance().getCacheDataManager();
        // A whole zip installs first, so a good copy exists before the damaged one arrives.
        assertEquals("onDeleted", install(learner, subjectId, zip));

        Object result = install(learner, subjectId, Arrays.copyOf(zip, zip.length / 2));
        StandIn.drainDisk();

        assertTrue(String.valueOf(result), result instanceof java.io.IOException);
        // The earlier install survives: still in the store and reading back as authored.
        assertTrue(learner.existsInStore(VERSION, subjectId));
        assertEquals(GSON.toJson(authored), GSON.toJson(load(learner, subjectId)));
    }

    @Test
    public void subjectThatCannotBeWrittenIsReportedAsNotSaved() throws Exception {
        Subject subject = newSubject("7007");
        // newSubject switched AppContext to a fresh author folder, so this repository is that
        // folder's.
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        // its folder gone, the config file cannot be written
        com.telritra.android.util.FileUtils.deleteDirectory(repository.getSubjectDir("7007"));

        AtomicReference<Object> saved = new AtomicReference<>();
        // Saving must still call back, with the error text carrying code 0 rather than a Subject.
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        StandIn.waitUntil(() -> saved.get() != null);
        assertEquals("error 0: 存储异常", saved.get());
    }

    @Test
    public void childSceneAssistPicturesReadBackFromTheirFolders() throws Exception {
        String subjectId = "7008";
        authorAndPack(subjectId);
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        StoryEditor editor = AppContext.getInstance().getCacheDataLoader();
        // The single story of the single group authorAndPack wrote.
        Story story = load(repository, subjectId).getSceneGroups().get(0).getStories().get(0);
        File picture = File.createTempFile("assist", ".png");
        Files.write(picture.toPath(), backgroundBytes);
        for (IconGroup group : story.getIconGroups()) {
            // Each icon group holds exactly one scene, so index 0 of nonNull is it; all four get
            // the same picture.
            editor.setSceneAssistLocal((ChildScene) nonNull(childScenes(group)).get(0), picture.getPath());
        }
        // Same save order as authorAndPack: the story, then the draw scene of icon group 2 and the
        // upload scene of icon group 3.
        editor.saveStory(VERSION, story);
        editor.saveDrawChildScene(subjectId, story.getSceneGroupId(), story.getUUID(), story.getIconGroups().get(2).getDrawChildScene());
        editor.saveUploadChildScene(subjectId, story.getSceneGroupId(), story.getUUID(), story.getIconGroups().get(3).getUploadChildScene());
        StandIn.drainDisk();

        // Read fresh from disk, every assist path must lead to the picture's bytes.
        for (IconGroup group : load(repository, subjectId).getSceneGroups().get(0).getStories().get(0).getIconGroups()) {
            ChildScene scene = (ChildScene) nonNull(childScenes(group)).get(0);
            // String.valueOf turns a null path into the name null, so a missing path fails on
            // reading instead of in the File constructor.
            assertArrayEquals(backgroundBytes, Files.readAllBytes(new File(String.valueOf(scene.getAssistIcon().getSrcPath())).toPath()));
        }
    }

    @Test
    public void groupWithoutBackgroundTakesTheNewOne() throws Exception {
        Subject subject = newSubject("7009");
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        AtomicReference<Object> saved = new AtomicReference<>();
        // The subject and then the group are saved and awaited before the update.
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        StandIn.waitUntil(() -> saved.get() != null);
        // This group is given no background.
        SceneGroup group = repository.newSceneGroup("7009");
        group.setResourceFormatVersion(VERSION);
        AtomicReference<Object> groupSaved = new AtomicReference<>();
        repository.saveSceneGroupWithCallback(VERSION, group, StandIn.loadCallback(groupSaved));
        StandIn.waitUntil(() -> groupSaved.get() != null);
        File picture = File.createTempFile("background", ".png");
        Files.write(picture.toPath(), backgroundBytes);

        AtomicReference<Object> updated = new AtomicReference<>();
        // The picture path is passed with null and two empty lists; the group must come back
        // holding that picture as its background.
        repository.updateSceneGroup(subject, group, picture.getPath(), null, new ArrayList<>(), new ArrayList<>(),
                3, 6, 1, StandIn.loadCallback(updated));
        StandIn.waitUntil(() -> updated.get() != null);
        // On success the callback receives the updated group itself.
        assertTrue(String.valueOf(updated.get()), updated.get() instanceof SceneGroup);
        assertArrayEquals(backgroundBytes, Files.readAllBytes(new File(((SceneGroup) updated.get()).getBackground().getSrcPath()).toPath()));
    }

    @Test
    public void clickSceneSavedTwiceListsItsErrorGroupOnce() throws Exception {
        String subjectId = "7010";
        authorAndPack(subjectId);
        StoryEditor editor = AppContext.getInstance().getCacheDataLoader();
        Story story = load(AppContext.getInstance().getCacheDataManager(), subjectId).getSceneGroups().get(0).getStories().get(0);
        // Icon group 1 carries the click scene, by authorAndPack's order.
        ClickChildScene scene = story.getIconGroups().get(1).getClickChildScene();
        File picture = File.createTempFile("error", ".png");
        Files.write(picture.toPath(), backgroundBytes);
        // One check icon is added and every icon group of the scene is marked as an error answer.
        editor.addSceneCheckIcon(scene, picture.getPath(), 0, 0, 10, 10);
        editor.setClickAnswerType(scene, scene.getIconGroups(), AnswerType.ERROR);
        editor.saveClickChildScene(subjectId, story.getSceneGroupId(), story.getUUID(), scene);
        // The second save of the unchanged scene must not add the error id again.
        editor.saveClickChildScene(subjectId, story.getSceneGroupId(), story.getUUID(), scene);
        StandIn.drainDisk();

        Story stored = load(AppContext.getInstance().getCacheDataManager(), subjectId).getSceneGroups().get(0).getStories().get(0);
        // Exactly one id: that of the scene's first icon group.
        assertEquals(Arrays.asList(scene.getIconGroups().get(0).getId()),
                stored.getIconGroups().get(1).getClickChildScene().getErrorItemIdList());
    }

    /** Puts the zip where the learner downloads a theme, installs it and returns what the callback got. */
    private static Object install(SubjectRepository learner, String subjectId, byte[] zip) throws Exception {
        // The zip lands at the learner's theme path for this subject, the same path then handed to
        // installThemeResource.
        Files.write(new File(learner.getThemeDirPath(subjectId)).toPath(), zip);
        AtomicReference<Object> result = new AtomicReference<>();
        learner.installThemeResource(VERSION, subjectId, learner.getThemeDirPath(subjectId), deleteCallback(result));
        // Waits until one of the two callbacks has stored an outcome.
        StandIn.waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** A new subject of VERSION, made in a fresh author's folder. */
    private static Subject newSubject(String subjectId) {
        // A random folder name gives each subject its own store; AppContext stays on it when this
        // returns.
        AppContext.getInstance().initCache("author-" + UUID.randomUUID());
        Subject subject = AppContext.getInstance().getCacheDataManager().createSubject(subjectId);
        subject.setResourceFormatVersion(VERSION);
        return subject;
    }

    /**
     * Writes a theme the way the workshop does, in a fresh author's folder, and returns its zip.
     */
    private String authorAndPack(String subjectId) throws Exception {
        Subject subject = newSubject(subjectId);
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        StoryEditor editor = AppContext.getInstance().getCacheDataLoader();

        subject.setName("theme " + subjectId);
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AtomicReference<Object> saved = new AtomicReference<>();
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        StandIn.waitUntil(() -> saved.get() != null);
        // A Subject means success; anything else fails with its text as the message.
        assertTrue(String.valueOf(saved.get()), saved.get() instanceof Subject);

        SceneGroup group = repository.newSceneGroup(subjectId);
        group.setResourceFormatVersion(VERSION);
        // The background starts as a temp file outside the store.
        File picture = File.createTempFile("background", ".png");
        Files.write(picture.toPath(), backgroundBytes);
        Background background = new Background();
        background.setSrcPath(picture.getPath());
        group.setBackground(background);
        AtomicReference<Object> groupSaved = new AtomicReference<>();
        repository.saveSceneGroupWithCallback(VERSION, group, StandIn.loadCallback(groupSaved));
        StandIn.waitUntil(() -> groupSaved.get() != null);
        assertTrue(String.valueOf(groupSaved.get()), groupSaved.get() instanceof SceneGroup);

        Story story = editor.createStory(group);
        story.setType(1);
        // Refilled on each call, so the list matches only this theme.
        authoredScenes.clear();
        authoredScenes.add(editor.createAsrScene(story));
        authoredScenes.add(editor.createClickScene(story));
        authoredScenes.add(editor.createDrawScene(story));
        authoredScenes.add(editor.createUploadScene(story));
        // The story is saved with the group's version, then the draw and upload scenes of icon
        // groups 2 and 3 separately.
        editor.saveStory(group.getResourceFormatVersion(), story);
        editor.saveDrawChildScene(subjectId, group.getId(), story.getUUID(), story.getIconGroups().get(2).getDrawChildScene());
        editor.saveUploadChildScene(subjectId, group.getId(), story.getUUID(), story.getIconGroups().get(3).getUploadChildScene());
        StandIn.drainDisk();

        AtomicReference<Object> packed = new AtomicReference<>();
        // The zip path or the exception lands in the same reference; only a String path to an
        // existing file passes.
        repository.packSceneGroup(VERSION, subjectId, new SubjectRepository.PackCallback() {
            @Override
            public void onPacked(String path) {
                packed.set(path);
            }

            @Override
            public void onError(Exception e) {
                packed.set(e);
            }
        });
        StandIn.waitUntil(() -> packed.get() != null);
        assertTrue(String.valueOf(packed.get()), packed.get() instanceof String);
        assertTrue(new File((String) packed.get()).isFile());
        return (String) packed.get();
    }

    /**
     * Fails the test unless loadSubject yields a Subject.
     */
    private static Subject load(SubjectRepository repository, String subjectId) throws Exception {
        AtomicReference<Object> loaded = new AtomicReference<>();
        repository.loadSubject(VERSION, subjectId, StandIn.loadCallback(loaded));
        StandIn.waitUntil(() -> loaded.get() != null);
        assertTrue(String.valueOf(loaded.get()), loaded.get() instanceof Subject);
        return (Subject) loaded.get();
    }

    /**
     * Always four slots in the order asr, click, draw, upload, with null for an empty one, so
     * lists from two groups line up index by index.
     */
    private static List<Object> childScenes(IconGroup group) {
        return Arrays.asList(group.getAsrChildScene(), group.getClickChildScene(),
                group.getDrawChildScene(), group.getUploadChildScene());
    }

    /**
     * Keeps order and drops nulls: [null, click, null, null] becomes [click].
     */
    private static List<Object> nonNull(List<Object> scenes) {
        List<Object> result = new ArrayList<>();
        for (Object scene : scenes) {
            if (scene != null) {
                result.add(scene);
            }
        }
        return result;
    }

    /**
     * Installs report through this delete callback; the reference holds whichever outcome came.
     */
    private static SubjectRepository.DeleteCallback deleteCallback(AtomicReference<Object> result) {
        return new SubjectRepository.DeleteCallback() {
            @Override
            public void onDeleted() {
                // A second outcome after an error would overwrite it and fail the checks.
                result.set("onDeleted");
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
            }
        };
    }

    @Test
    public void failedCloneKeepsTheSourceTheme() throws Exception {
        String subjectId = "7004";
        authorAndPack(subjectId);
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        // First group of the subject just authored.
        SceneGroup group = load(repository, subjectId).getSceneGroups().get(0);
        // A story folder missing on disk makes the clone fail after the theme folder was moved.
        com.telritra.android.util.FileUtils.deleteDirectory(AppContext.getInstance().getCacheDataLoader()
                .resolveStoryPath(subjectId, group.getId(), group.getStoryUUIDs().get(0)));

        // The clone's result is null on failure, the source's background must still exist, and no
        // folder for 7005 may remain.
        assertEquals(null, repository.copySubject(VERSION, subjectId, "7005"));
        assertTrue(new File(group.getBackground().getSrcPath()).isFile());
        assertFalse(new File(repository.getSubjectDir("7005")).exists());
    }

    @Test
    public void themeWithEmptyConfigFailsToInstall() throws Exception {
        AppContext.getInstance().initCache("learner-" + UUID.randomUUID());
        SubjectRepository learner = AppContext.getInstance().getCacheDataManager();
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        // A zip with one empty entry named subject.config, so the archive is valid but the config
        // holds nothing.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("subject.config"));
        }

        // 7006 was never authored; the install must fail with the exact expected message.
        Object result = install(learner, "7006", zip.toByteArray());
        assertTrue(String.valueOf(result), result instanceof java.io.IOException);
        assertEquals("资源解析错误", ((Exception) result).getMessage());
    }

}
