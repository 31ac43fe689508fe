/*
 * Keeps the signed-in account's user, token, selected student, ASR language and pavilion list.
 * Each is read lazily from the disk cache of the AppDirectories passed in and then held in memory.
 * Setters update the memory copy first and then write or remove the disk entry, so later getters
 * return the new value without a disk read. Pavilions are stored as one JSON wrapper object:
 * setPavilions sorts them and their topic types before saving, and every lookup method walks that
 * sorted list. Listeners are told only about selected-student changes.
 */
package com.telritra.android.maker;

import android.text.TextUtils;

import app.json.adapter.GsonProvider;
import com.google.gson.Gson;
import com.telritra.android.bean.Language;
import com.telritra.android.enums.TopicType;
import com.telritra.android.maker.data.bean.local.SchoolPavilionListBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.util.FileCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountManager {

    /**
     * Null until first loaded or set; getPavilions fills it from the cache, and refresh sets it
     * back to null.
     */
    private List<SchoolPavilionBean> pavilions;
    private AppDirectories storage;
    private List<AccountListener> listeners;
    private User user;
    private Token token;
    /**
     * One cached value for all users, not one per user; see getAsrLanguage.
     */
    private String asrLanguage;

    private User selectedStudent;

    public AccountManager(AppDirectories assets) {
        this.storage = assets;
        this.user = null;
        this.selectedStudent = null;
        this.token = null;
        // Only the listener list is built here; user, token and student load on their first get.
        this.listeners = new ArrayList<>();
    }


    public void addListener(AccountListener listener) {
        // Null and duplicate listeners are ignored, so each registered listener is called once per
        // change.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Called from AppContext.clearSession when the session ends, so old screens stop hearing about
     * student changes.
     */
    public void clearListeners() {
        if (listeners != null) {
            this.listeners.clear();
        }
    }

    /**
     * The key is the user id plus "_vgo_asr_language", e.g. id 42 gives "42_vgo_asr_language".
     * Once loaded, the value stays in memory for later calls whatever user is passed. It falls
     * back to Chinese's language code when empty.
     */
    public String getAsrLanguage(User user) {
        if (asrLanguage == null) {
            // The user argument is only read on this first load; a null user throws here, but not
            // on later calls once the value is in memory.
            asrLanguage = storage.getDiskCache().getString(user.id + "_vgo_asr_language");
        }
        // An empty string is kept in memory too, so later calls return the default without reading
        // the disk again.
        if (TextUtils.isEmpty(asrLanguage)) {
            return Language.CHINESE.getCode();
        }
        return asrLanguage;
    }

    public User getSelectedStudent() {
        if (selectedStudent == null) {
            // The cast expects the User that setSelectedStudent stores under this key.
            selectedStudent = (User) storage.getDiskCache().getObject("vgo_selected_student");
        }
        return selectedStudent;
    }

    /**
     * Returns the path of the first file entry whose type equals the given type, or null when none
     * matches; sb must not be null.
     */
    public String getFilePath(int type, SchoolPavilionBean sb) {
        for (SchoolPavilionBean.TopicPavilionFileBean tfb : sb.getTopicPavilionFileBeanList()) {
            if (type == tfb.getType()) {
                return tfb.getFilePath();
            }
        }
        return null;
    }

    /**
     * Linear search over the sorted list; if two pavilions share an id, the first in sort order
     * wins.
     */
    public SchoolPavilionBean getPavilionById(int id) {
        for (SchoolPavilionBean pavilion : getPavilions()) {
            if (pavilion.getPavilionId() == id) {
                return pavilion;
            }
        }
        return null;
    }

    /**
     * Looks through pavilions in sort order and returns the first one holding a topic type with
     * this id, or null when no topic matches.
     */
    public SchoolPavilionBean getPavilionByTopicId(int id) {
        for (SchoolPavilionBean pavilion : getPavilions()) {
            List<SchoolPavilionBean.TopicTypeBean> topicTypes = pavilion.getTopicTypeBeanList();
            for (SchoolPavilionBean.TopicTypeBean tt : topicTypes) {
                if (id == tt.getId()) {
                    return pavilion;
                }
            }
        }
        return null;
    }

    public List<SchoolPavilionBean> getPavilions() {

        if (pavilions == null) {
            String json = storage.getDiskCache().getString("vgo_school_pavilion");
            SchoolPavilionListBean saved = GsonProvider.getGson()
                    .fromJson(json, SchoolPavilionListBean.class);
            // Gson gives null for a missing (null) string; the empty list returned then is a fresh
            // object that is not kept, so each call reads the disk again until setPavilions runs.
            if (saved == null) {
                return new ArrayList<>();
            }
            // The wrapper's list itself is kept, so every caller shares, and can change, this one
            // cached list.
            pavilions = saved.getSchoolPavilionBeans();
        }
        return pavilions;
    }

    public Token getToken() {
        if (token == null) {
            // The cast expects the Token that setToken stores under this key.
            token = (Token) storage.getDiskCache().getObject("vgo_user_token");
        }
        return token;
    }

    /**
     * Same walk as getPavilionByTopicId, but it returns the matching topic type itself.
     */
    public SchoolPavilionBean.TopicTypeBean getTopicTypeById(int id) {
        for (SchoolPavilionBean pavilion : getPavilions()) {
            List<SchoolPavilionBean.TopicTypeBean> topicTypes = pavilion.getTopicTypeBeanList();
            for (SchoolPavilionBean.TopicTypeBean tt : topicTypes) {
                if (tt.getId() == id) {
                    return tt;
                }
            }
        }
        return null;
    }

    /**
     * Reads the cached user, token and selected student now instead of on first use.
     */
    public void prepare() {
        getUser();
        getToken();
        getSelectedStudent();
    }

    public User getUser() {
        if (user == null) {
            user = (User) storage.getDiskCache().getObject("vgo_user");
        }
        return user;
    }

    public boolean isToolsTopic(int pavilionId, int topicTypeId) {
        boolean res = false;
        // Only the first topic with a matching id, inside a pavilion with the matching id, decides
        // the result. For example, pavilion 3 with topic 7 of type TOOLS gives true, while topic 7
        // of another type returns false at once. Any exception from the walk, such as a null topic
        // list, is swallowed and gives false.
        try {
            for (SchoolPavilionBean pavilion : getPavilions()) {
                if (pavilion.getPavilionId() == pavilionId) {
                    List<SchoolPavilionBean.TopicTypeBean>
                            topicTypes = pavilion.getTopicTypeBeanList();

                    for (SchoolPavilionBean.TopicTypeBean tt : topicTypes) {
                        if (topicTypeId == tt.getId()) {
                            if (tt.getType() == TopicType.TOOLS.getValue()) {
                                res = true;
                            }
                            return res;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return res;
    }


    /**
     * 移除一个用户监听事件
     */
    public void removeListener(AccountListener listener) {
        if (listener != null && this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    /**
     * The memory copy changes first. A null value clears it and removes this user's key, so the
     * next getAsrLanguage reads the disk again.
     */
    public void setAsrLanguage(User user, String asrLanguage) {
        this.asrLanguage = asrLanguage;
        if (asrLanguage == null) {
            storage.getDiskCache().remove(user.id + "_vgo_asr_language");
        } else {
            storage.getDiskCache().putString(user.id + "_vgo_asr_language", this.asrLanguage);
        }
    }


    /**
     * The student is passed to putObject even when null, unlike token and ASR language, which
     * remove their key; then every listener is told in the order it was added.
     */
    public void setSelectedStudent(User selectedStudent) {
        this.selectedStudent = selectedStudent;
        storage.getDiskCache().putObject("vgo_selected_student", this.selectedStudent);
        for (AccountListener listener : this.listeners) {
            listener.onSelectedStudentChanged(this.selectedStudent);
        }
    }

    public void setPavilions(List<SchoolPavilionBean> pavilions) {
        // The passed list is kept and sorted in place, so the caller's own list is reordered too.
        this.pavilions = pavilions;
        //作品遍排序
        Comparator<SchoolPavilionBean> pc = new Comparator<SchoolPavilionBean>() {
            @Override
            public int compare(SchoolPavilionBean o1, SchoolPavilionBean o2) {
                // Pavilions are ordered by sort value ascending, then by name, then by id. For
                // example, sorts 2 and 5 put 2 first; equal sorts with names "A" and "B" put "A"
                // first.
                if (o1.getSort() != o2.getSort()) {
                    return o1.getSort()-o2.getSort();
                }
                else if (!o1.getPavilionName().equals(o2.getPavilionName())) {
                    return o1.getPavilionName().compareTo(o2.getPavilionName());
                }
                else {
                    return o1.getPavilionId()-o2.getPavilionId();
                }
            }
        };
        //专题
        Comparator<SchoolPavilionBean.TopicTypeBean> tc = new Comparator<SchoolPavilionBean.TopicTypeBean>() {
            @Override
            public int compare(SchoolPavilionBean.TopicTypeBean o1, SchoolPavilionBean.TopicTypeBean o2) {
                // Topic types are ordered by sort value, then by their pavilion id.
                if (o1.getSort() != o2.getSort()) {
                    return o1.getSort()-o2.getSort();
                }
                else {
                    return o1.getPavilionId()-o2.getPavilionId();
                }
            }
        };
        // Each pavilion's topic list is sorted in place before the pavilions themselves, and each
        // list must be non-null.
        for (SchoolPavilionBean spb : pavilions) {
            //topic排序
            Collections.sort(spb.getTopicTypeBeanList(), tc);
        }
        Collections.sort(pavilions, pc);
        // The saved JSON is already sorted, so getPavilions reloads it in this order.
        // Saved in the wrapper getPavilions reads back.
        SchoolPavilionListBean saved = new SchoolPavilionListBean();
        saved.setSchoolPavilionBeans(pavilions);
        // Written with a plain Gson, while getPavilions parses with the GsonProvider instance;
        // both must agree on the wrapper's field names.
        storage.getDiskCache().putString("vgo_school_pavilion", new Gson().toJson(saved));
    }

    public void setToken(Token token) {
        this.token = token;
        if (token == null) {
            storage.getDiskCache().remove("vgo_user_token");
        } else {
            storage.getDiskCache().putObject("vgo_user_token", this.token);
        }
    }

    /**
     * Unlike setToken, a null user is written with putObject rather than removed, and no listener
     * is told.
     */
    public void setUser(User user) {
        this.user = user;
        storage.getDiskCache().putObject("vgo_user", this.user);
    }

    /**
     * The disk cache this account is kept in; other screens keep their own cached lists there too.
     */
    public FileCache getCache() {
        return storage.getDiskCache();
    }

    // Other names the screens call the members above by.
    /** Drops the copies held in memory, so the next reads come from the cache files again. */
    public void refresh() { user = null; token = null; selectedStudent = null; pavilions = null; asrLanguage = null; }
    public User getCurrentUser() { return getUser(); }
    public User getCurrentStudent() { return getSelectedStudent(); }
    public User getStudent() { return getSelectedStudent(); }
    public SchoolPavilionBean getPavilion(int id) { return getPavilionById(id); }
    public SchoolPavilionBean findPavilion(int id) { return getPavilionById(id); }
    public SchoolPavilionBean getSchoolPavilion(int id) { return getPavilionById(id); }
    public void setSchoolPavilions(List<SchoolPavilionBean> pavilions) { setPavilions(pavilions); }
    public String getLanguageCode(User user) { return getAsrLanguage(user); }
    // Tool topics are the ones learnt without a school week (year and week sent as 0).
    public boolean isWithoutSchedule(int pavilionId, int topicTypeId) { return isToolsTopic(pavilionId, topicTypeId); }
    public boolean isSpecialPavilion(int pavilionId, int topicTypeId) { return isToolsTopic(pavilionId, topicTypeId); }

    /**
     * Called synchronously from setSelectedStudent, after the new student is saved, on the
     * caller's thread.
     */
    public interface AccountListener {
        void onSelectedStudentChanged(User student);
    }
}
