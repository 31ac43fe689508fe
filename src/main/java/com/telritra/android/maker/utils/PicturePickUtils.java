/*
 * Launches the image and video pickers, cameras and a plain file chooser from an Activity or
 * Fragment. Each launch uses a fixed request code that the caller's result handler must match: 107
 * for the fragment camera, 111 for gallery crops, 106 for mixed media, 102 for images, 104 for
 * videos, 108 and 109 for chosen files, and 112 for camera crops. Most launchers are static and
 * share one picker theme, grid width and image loader. The instance keeps a directory helper and a
 * lazily resolved crop file path, turns the bitmap in a code-103 result into that file, and reads
 * an image's MIME type from its header.
 */
package com.telritra.android.maker.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telritra.android.maker.AppDirectories;
import com.telritra.android.maker.R;
import com.telritra.android.maker.picture.ImageLoaderEngine;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class PicturePickUtils implements Serializable {
    /**
     * Supplies the disk cache from which handleCropResult takes the crop file path.
     */
    private AppDirectories cacheManager;
    private String dirName;
    public String cameraPath;
    private String videoPath;
    /**
     * Resolved on the first code-103 result and reused afterwards, so every such result on this
     * instance writes to the same file.
     */
    private String cropPath;

    public PicturePickUtils(@NonNull AppDirectories cacheManager) {
        this.cacheManager = cacheManager;
        dirName = cacheManager.getPickPath();
    }

    /**
     * Opens the library's custom camera for photo or video with compression on; the result returns
     * under request code 107.
     */
    public static void openCameraForFragment(Fragment fragment) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofAll())
                .imageEngine(ImageLoaderEngine.getInstance())
                .isCompress(true)
                .isUseCustomCamera(true)
                .forResult(107);
    }

    /**
     * A single-image gallery that goes straight to a fixed-frame cropper and returns under 111.
     * The camera tile, rotation, free-style crop and compression are off, and width and height are
     * passed on as the crop size. No aspect ratio is set here, unlike the two variants below.
     */
    public static void openGalleryForCrop(Activity activity, int width, int height) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(false)
                .isEnableCrop(true)
                .isCompress(false)
                .compressQuality(100)
                .synOrAsy(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .isDragFrame(true)
                .isPreviewEggs(false)
                .cropImageWideHigh(width, height)
                .minimumCompressSize(10 * 1024)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(111);
    }

    /**
     * Same settings as openGalleryForCrop, plus awidth to aheight as the crop frame's aspect ratio
     * next to the width and height crop size. It also returns under 111, so a handler cannot tell
     * it from the plain crop by its code.
     */
    public static void openGalleryForCropAspect(Activity activity, int awidth, int aheight, int width, int height) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(false)
                .isEnableCrop(true)
                .isCompress(false)
                .compressQuality(100)
                .synOrAsy(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .isDragFrame(true)
                .isPreviewEggs(false)
                .cropImageWideHigh(width, height)
                .withAspectRatio(awidth, aheight)
                .minimumCompressSize(10 * 1024)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(111);
    }

    /**
     * The Fragment form of openGalleryForCropAspect, with the same settings and request code 111.
     */
    public static void openFragmentGalleryForCropAspect(Fragment fragment, int awidth, int aheight, int width, int height) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(false)
                .isEnableCrop(true)
                .isCompress(false)
                .compressQuality(100)
                .synOrAsy(false)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .isDragFrame(true)
                .isPreviewEggs(false)
                .cropImageWideHigh(width, height)
                .withAspectRatio(awidth, aheight)
                .minimumCompressSize(10 * 1024)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(111);
    }

    /**
     * A mixed gallery of images and videos with at most 9 items and at most 1 video. Compression
     * and the zoom animation are on and there is no camera tile. queryMaxFileSize(30F) limits
     * which files are listed, and the result returns under 106.
     */
    public static void openFragmentGalleryForAll(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .maxSelectNum(9)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .queryMaxFileSize(30F)
                .forResult(106);
    }

    /**
     * A single image without crop, compressed and returned at once on selection under code 102.
     * takePhoto and openGalleryForImages use the same code, so the handler must accept any of
     * them.
     */
    public static void openGalleryForImage(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(300)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(102);
    }

    /**
     * Like openGalleryForImage but allows up to maxcount images. It still returns under 102, so
     * the handler must accept one or many results under that code.
     */
    public static void openGalleryForImages(Activity activity, int maxcount) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(maxcount)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(300)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(102);
    }

    /**
     * Single-image shortcut that delegates with a limit of 1, so it shares every setting and code
     * 102.
     */
    public static void openFragmentGalleryForImage(Fragment fragment) {
        openFragmentGalleryForImages(fragment, 1);
    }

    /**
     * The Fragment form of openGalleryForImages under code 102. It differs from the Activity form
     * only by turning on free-style crop and frame dragging.
     */
    public static void openFragmentGalleryForImages(Fragment fragment, int maxcount) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(maxcount)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .showCropFrame(true)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(300)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(102);
    }

    /**
     * Lets the user pick a single video, using selectionMode(1), with no crop. It returns under
     * 104, the code captureMedia also uses.
     */
    public static void openGalleryForVideo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .forResult(104);
    }

    /**
     * The Fragment form of openGalleryForVideo, with identical settings and code 104.
     */
    public static void openFragmentGalleryForVideo(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageLoaderEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isWithVideoImage(false)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .synOrAsy(true)
                .forResult(104);
    }

    /**
     * A plain file browser listing only .png, .jpg, .gif and .jpeg files and returning one chosen
     * file under 108. It uses a different picker library from the gallery launchers.
     */
    public static void pickImageFiles(Activity activity) {
        com.leon.lfilepickerlibrary.LFilePicker aFileChooser = new com.leon.lfilepickerlibrary.LFilePicker();
        aFileChooser.withActivity(activity);
        aFileChooser.withRequestCode(108);
        aFileChooser.withTitle("选择图片");
        aFileChooser.withFileFilter(new String[]{".png", ".jpg", ".gif", ".jpeg"});
        aFileChooser.withMutilyMode(false);
        aFileChooser.withChooseMode(true);
        aFileChooser.start();
    }

    /**
     * Opens the file chooser filtered to video extensions and returns under request code 109.
     */
    public static void pickVideoFiles(Activity activity) {
        com.leon.lfilepickerlibrary.LFilePicker aFileChooser = new com.leon.lfilepickerlibrary.LFilePicker();
        aFileChooser.withActivity(activity);
        aFileChooser.withRequestCode(109);
        aFileChooser.withTitle("选择视频");
        aFileChooser.withFileFilter(new String[]{".avi", ".rmvb", ".rm", ".asf", ".divx", ".mpg", ".mpeg", ".mpe", ".wmv", ".mp4", ".mkv", ".vob"});
        aFileChooser.withMutilyMode(false);
        aFileChooser.withChooseMode(true);
        aFileChooser.start();
    }

    /**
     * Takes a photo with the camera; it comes back as a picked image under request code 102.
     */
    public static void takePhoto(Activity activity) {
        // No compression or crop options are set here, so the picker's own defaults apply to the
        // photo.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(102);
    }

    /**
     * Records a video with the camera; it comes back as a picked video under request code 104.
     */
    public static void captureMedia(Activity activity) {
        // No size, duration or compression options are set here for the recording.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(104);
    }

    /**
     * Takes a photo with the standard camera and sends it straight to cropping with a fixed 2:1
     * frame, using width and height as the crop size. The result is compressed and returns under
     * 112.
     */
    public static void openCameraForCrop(Activity activity, int width, int height) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageLoaderEngine.getInstance())
                .isCompress(true)
                .isEnableCrop(true)
                .showCropFrame(true)
                .isDragFrame(true)
                .isPreviewEggs(false)
                .cropImageWideHigh(width, height)
                .withAspectRatio(2, 1)
                .minimumCompressSize(10 * 1024)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isUseCustomCamera(false)
                .forResult(112);
    }

    /**
     * Handles only request code 103; any other code returns null without touching the intent.
     */
    public File handleCropResult(Activity activity, Fragment fragment, int requestCode, Intent data) {

            if (103 == requestCode) {
                // The path comes from the disk cache under the key cut_picture, once, and then
                // stays in the field.
                if (TextUtils.isEmpty(cropPath))
                    cropPath = cacheManager.getDiskCache().getFilePath("cut_picture");
                File captureFile = createFileIfMissing(cropPath);
                // A file that already holds bytes is returned unchanged. Only an empty file is
                // filled, from the Bitmap in the intent's data extra, which is recycled once it
                // has been saved.
                if (0 == captureFile.length()) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (null != bitmap) {
                        FileUtils.saveBitmap(bitmap, captureFile);
                        bitmap.recycle();
                    }
                }
                // Drops the bitmap extra from the intent; any error from that is ignored, so the
                // file is still returned.
                try {
                    data.removeExtra("data");
                } catch (Exception e) {
                }
                return captureFile;
            }
        return null;
    }

    /**
     * Creates the parent directories before the file. If creating the file fails, the error is
     * logged and the File is returned anyway, and it may not exist on disk.
     */
    private File createFileIfMissing(String filePath) {
        final File createdFile = new File(filePath);
        createdFile.getParentFile().mkdirs();
        if (!createdFile.exists()) {
            try {
                createdFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return createdFile;
    }

    public String getImageMimeType(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating pixels but still fills
        // outMimeType, for example "image/png", which is then lowercased and trimmed.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return options.outMimeType.toLowerCase().trim();
    }

}
