/*
 * Extracts a zip archive into a directory, and packs a file or a directory's contents into a zip.
 * unzip walks the entries once, creating folders for directory entries and for the parent paths of
 * file entries before copying each file. zip hands each top-level item to zipEntry, which recurses
 * so that nested paths become entry names. In both, any IOException is printed and passed up, and
 * unzip leaves files it has already written in place.
 */
package com.telritra.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    // 解压缩
    public static void unzip(String archive, String destination) throws IOException {
        ZipFile zipfile = null;
        try {
            //获得ZipFile对象
            zipfile = new ZipFile(archive);
            // The Enumeration is raw, hence the cast to ZipEntry below.
            Enumeration e = zipfile.entries();
            //创建目的目录
            new File(destination).mkdirs();
            while (e.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) e.nextElement();
                String name = zipEntry.getName();
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    //目录
                    if (zipEntry.isDirectory()) {
                        name = zipEntry.getName();
                        // Drops the trailing slash of a directory entry, so "img/" becomes "img".
                        name = name.substring(0, name.length() - 1);
                        File file = new File(destination + File.separator + name);
                        file.mkdirs();
                    } else {
                        // Parent folders are made for both separator styles, because entry names
                        // may use backslashes. "a\b.txt" and "a/b.txt" both get folder "a".
                        int index = name.lastIndexOf("\\");
                        if (index != -1) {
                            File file = new File(destination + File.separator + name.substring(0, index));
                            file.mkdirs();
                        }
                        index = name.lastIndexOf("/");
                        if (index != -1) {
                            File file = new File(destination + File.separator + name.substring(0, index));
                            file.mkdirs();
                        }
                        File file = new File(destination + File.separator + zipEntry.getName());
                        // 防止条目名中的 ".." 写到目标目录之外
                        if (!file.getCanonicalPath().startsWith(new File(destination).getCanonicalPath() + File.separator)) {
                            // The inner catch wraps and rethrows this, so one rejected entry stops
                            // the whole extraction.
                            throw new IOException("非法的压缩条目：" + name);
                        }
                        inputStream = zipfile.getInputStream(zipEntry);
                        fileOutputStream = new FileOutputStream(file);
                        int readedBytes;
                        // Copies in 1 KB chunks until read returns -1 at the end of the entry.
                        byte[] buf = new byte[1024];
                        while ((readedBytes = inputStream.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, readedBytes);
                        }
                        fileOutputStream.flush();
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                    // The outer catch wraps this error again, so the final message holds the text
                    // twice.
                    throw new IOException("解压失败：" + exception.toString());
                } finally {
                    // Each entry's streams are closed here before the next entry starts, and close
                    // errors are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException exception) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException exception) {
                        }
                    }
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            throw new IOException("解压失败：" + exception.toString());
        } finally {
            // The archive is closed whether or not extraction succeeded.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException exception) {
                }
            }
        }
    }

    //压缩
    public static void zip(File resFileName, File zipFile) throws IOException {
        ZipOutputStream zipOutputSteam = null;
        try {
            zipOutputSteam = new ZipOutputStream(new FileOutputStream(zipFile));
            // A single file becomes one root entry with its own name. For a directory only its
            // children are added, so the directory's own name is not in the archive. Example: a
            // folder "pics" holding a.png and sub/b.png yields entries "a.png" and "sub/b.png".
            if (resFileName.isFile()) {
                zipEntry(zipOutputSteam, resFileName, "");
            } else {
                File[] fileList = resFileName.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    File file = fileList[i];
                    zipEntry(zipOutputSteam, file, "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (zipOutputSteam != null) {
                try {
                    // Closing writes the archive's central directory and closes the underlying
                    // file stream.
                    zipOutputSteam.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }

    }

    /**
     * Recurses into directories, adding "name/" to the prefix. Empty directories produce no entry.
     * A file that fails is printed and the error is rethrown, so the zip fails as a whole.
     */
    private static void zipEntry(ZipOutputStream zipOut, File file, String path) throws IOException {
        FileInputStream inputStream = null;
        try {
            //目录
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                // listFiles returns null when the directory cannot be read.
                if (fileList == null) throw new IOException("Cannot list directory: " + file);
                for (File f : fileList) {
                    // Each level adds its name and "/", so a file two levels down gets a name like
                    // "sub/deep/c.txt".
                    zipEntry(zipOut, f, path + file.getName() + "/");
                }
            } else {
                byte[] buf = new byte[1024 * 4];
                inputStream = new FileInputStream(file);
                // Entry names always use "/", whatever the platform separator.
                ZipEntry entry = new ZipEntry(path + file.getName());
                zipOut.putNextEntry(entry);
                int len = -1;
                while ((len = inputStream.read(buf)) != -1) {
                    zipOut.write(buf, 0, len);
                }
                zipOut.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

        }
    }
}
