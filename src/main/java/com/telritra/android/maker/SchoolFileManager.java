/*
 * Keeps the school's file list, read lazily from the disk cache as a JSON array and written back
 * on every change, plus an index theme type held only in memory. Lookups return the first file of
 * type 1 or type 2. updateFile replaces entries by type and saves the whole list, and hasLocalFile
 * checks for a downloaded copy by path. parseFileList builds a List type for Gson at run time,
 * since a plain class object cannot carry the element type.
 */
package com.telritra.android.maker;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritra.android.enums.IndexThemeType;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.util.FileUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class SchoolFileManager {

    public static int TYPE_PRIMARY = 1;
    public static int TYPE_SECONDARY = 2;

    private AppDirectories storage;
    private List<SchoolFileBean> files;
    /**
     * Not saved to disk; it starts at 0 and is lost with this object.
     */
    private int themeType;

    public SchoolFileManager(AppDirectories storage) {
        this.storage = storage;
        this.files = null;
        this.themeType = 0;
    }

    /**
     * For example, SchoolFileBean.class yields the type List<SchoolFileBean>, so Gson builds beans
     * rather than maps; a null json gives null.
     */
    public static <T> List<T> parseFileList(String json, Class modelClass){
        ParameterizedListType type = new ParameterizedListType(modelClass);
        List<T> models = new Gson().fromJson(json, type);
        return models;
    }


    private static class ParameterizedListType implements ParameterizedType{
        Class cls;

        public ParameterizedListType(Class cls){
            this.cls = cls;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{cls};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // No owner type, since List is a top-level type.
            return null;
        }
    }

    /**
     * Removes only the disk entry; the in-memory list stays, so getFiles keeps returning it until
     * setFiles(null) runs.
     */
    public void clearFiles(){
        storage.getDiskCache().remove("vgo_school_file");
    }

    public IndexThemeType getThemeType(){
        return IndexThemeType.valueOf(themeType);
    }


    /**
     * Returns the first file of type 1 in list order; any further file of that type is never
     * returned.
     */
    public SchoolFileBean getPrimaryFile(){
        if (getFiles() == null){ return null; }
        for (SchoolFileBean file : getFiles()) {
            if (file.getType() == TYPE_PRIMARY){
                return file;
            }
        }
        return null;
    }


    public List<SchoolFileBean> getFiles() {
        if (files == null){
            // An absent or empty entry returns null and leaves files null, so the next call tries
            // the disk again.
            if (TextUtils.isEmpty(storage.getDiskCache().getString("vgo_school_file"))){
                return null;
            }
            files = parseFileList(storage.getDiskCache().getString("vgo_school_file"), SchoolFileBean.class);
        }
        return files;
    }

    public SchoolFileBean getSecondaryFile(){
        if (getFiles() == null){ return null; }
        for (SchoolFileBean file : getFiles()) {
            if (file.getType() == TYPE_SECONDARY){
                return file;
            }
        }
        return null;
    }


    public boolean hasLocalFile(SchoolFileBean target){

        boolean local_check = false;

        if (getFiles() == null){ return local_check; }
        if (target == null){ return local_check; }

        for (SchoolFileBean file : getFiles()) {

            // Entries are matched by remote path. The first match whose local copy exists gives
            // true; if that copy is missing, the loop goes on to later entries with the same path.
            if (file.getFilePath().equals(target.getFilePath())){
                if (FileUtils.fileExists(file.getLocalPath())) {
                    return true;
                }
            }
        }

        return false;
    }


    public void updateFile(SchoolFileBean file) {
        if (getFiles() == null){ return; }
        if (file == null){ return; }
        List<SchoolFileBean> fs = getFiles();
        for (int i=0; i<fs.size(); i++) {
            // Every entry with the same type is replaced, not only the first; if none matches, the
            // list is unchanged but still saved.
            if (fs.get(i).getType() == file.getType()) {
                fs.set(i, file);
            }
        }

        // The list was changed in place, so setFiles keeps it and serializes it again to save the
        // change.
        setFiles(fs);
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    /**
     * The passed list is stored as is, not copied; a null list clears both the memory copy and the
     * disk entry.
     */
    public void setFiles(List<SchoolFileBean> files) {
        this.files = files;
        if (files == null) {
            storage.getDiskCache().remove("vgo_school_file");
        } else {
            storage.getDiskCache().putString("vgo_school_file", new Gson().toJson(this.files));
        }
    }

    // The same file list under the names the login screens, OpenVideoActivity and HomeActivity
    // use: the primary file (type 1) is the school logo, the secondary one (type 2) the opening
    // video; the int handed over with the list is the index theme type.
    public SchoolFileBean getLogoFile() { return getPrimaryFile(); }
    public SchoolFileBean getOpenVideo() { return getSecondaryFile(); }
    public SchoolFileBean getOpenVideoFile() { return getSecondaryFile(); }
    public SchoolFileBean getSelectedFile() { return getSecondaryFile(); }
    public SchoolFileBean getCurrentFile() { return getSecondaryFile(); }
    public List<SchoolFileBean> getSchoolFiles() { return getFiles(); }
    public void saveFiles(List<SchoolFileBean> files) { setFiles(files); }
    public void setSchoolFiles(List<SchoolFileBean> files) { setFiles(files); }
    public void saveFile(SchoolFileBean file) { updateFile(file); }
    public void save(SchoolFileBean file) { updateFile(file); }
    public void updateSchoolFile(SchoolFileBean file) { updateFile(file); }
    public boolean isSameFile(SchoolFileBean file) { return hasLocalFile(file); }
    public boolean contains(SchoolFileBean file) { return hasLocalFile(file); }
    public boolean containsFile(SchoolFileBean file) { return hasLocalFile(file); }
    public void setServer(int themeType) { setThemeType(themeType); }
    public void setSelectedIndex(int themeType) { setThemeType(themeType); }
    public void setDayNightMode(int themeType) { setThemeType(themeType); }
    public void setDayNightSplit(int themeType) { setThemeType(themeType); }
    public IndexThemeType getIndexThemeType() { return getThemeType(); }
    /**
     * Like clearFiles, this leaves the in-memory list in place.
     */
    public void clear() { clearFiles(); }
}
