/*
 * Decides a file's media type in two steps: getFileType reads up to 16 header bytes and matches
 * them against fixed signatures in fromContent, and only an UNKNOWN result there sends it on to
 * the text after the last dot in the path. Each FileType carries a MIME type, and isImage and
 * isVideo test only its prefix, so a new constant with an image/ or video/ MIME type counts as
 * image or video with no further code.
 */
package com.telritra.android.maker.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Tells what kind of media a file holds: from the signature at the start of the file, and from
 * the file name's extension when the content tells nothing (unreadable or unknown).
 */
public class FileTypeChecker {

    /**
     * Declaration order matters to fromExtension, which returns the first constant that lists the
     * extension; UNKNOWN lists none, so the extension search never returns it.
     */
    public enum FileType {
        JPEG("image/jpeg", "jpg", "jpeg"),
        PNG("image/png", "png"),
        GIF("image/gif", "gif"),
        BMP("image/bmp", "bmp"),
        WEBP("image/webp", "webp"),
        MP4("video/mp4", "mp4", "m4v"),
        THREE_GP("video/3gpp", "3gp"),
        MOV("video/quicktime", "mov"),
        AVI("video/x-msvideo", "avi"),
        MKV("video/x-matroska", "mkv", "webm"),
        WMV("video/x-ms-wmv", "wmv", "asf"),
        FLV("video/x-flv", "flv"),
        MPEG("video/mpeg", "mpg", "mpeg", "vob"),
        MP3("audio/mpeg", "mp3"),
        M4A("audio/mp4", "m4a"),
        AAC("audio/aac", "aac"),
        WAV("audio/x-wav", "wav"),
        AMR("audio/amr", "amr"),
        PCM("audio/pcm", "pcm"),
        UNKNOWN("application/octet-stream");

        private final String mimeType;
        private final String[] extensions;

        FileType(String mimeType, String... extensions) {
            this.mimeType = mimeType;
            this.extensions = extensions;
        }

        public String getMimeType() {
            return mimeType;
        }

        public boolean isImage() {
            return mimeType.startsWith("image/");
        }

        public boolean isVideo() {
            return mimeType.startsWith("video/");
        }
    }

    public static FileType getFileType(String path) {
        if (path == null) {
            return FileType.UNKNOWN;
        }
        FileType type = fromContent(path);
        // A readable, recognised header wins over the name, so a PNG saved as photo.jpg is
        // reported as PNG.
        return type != FileType.UNKNOWN ? type : fromExtension(path);
    }

    public static boolean isImageFile(String path) {
        return getFileType(path).isImage();
    }

    public static boolean isVideoFile(String path) {
        return getFileType(path).isVideo();
    }

    public static boolean isVideo(String path) {
        return isVideoFile(path);
    }

    private static FileType fromExtension(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, as in /a.b/file, so such a path has
        // no extension.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return FileType.UNKNOWN;
        }
        // With the root locale, "Clip.MP4" lowers to "mp4" whatever the device language.
        String ext = path.substring(dot + 1).trim().toLowerCase(Locale.ROOT);
        for (FileType type : FileType.values()) {
            for (String e : type.extensions) {
                if (e.equals(ext)) {
                    return type;
                }
            }
        }
        return FileType.UNKNOWN;
    }

    private static FileType fromContent(String path) {
        byte[] h = new byte[16];
        int n;
        try {
            InputStream in = new FileInputStream(path);
            try {
                n = in.read(h);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return FileType.UNKNOWN;
        }
        // Fewer than four bytes gives UNKNOWN, and so does -1 from an empty file, because the
        // first tests read bytes 0 to 3 unguarded; tests that read further check n themselves.
        if (n < 4) {
            return FileType.UNKNOWN;
        }
        if (u(h[0]) == 0xFF && u(h[1]) == 0xD8 && u(h[2]) == 0xFF) return FileType.JPEG;
        if (u(h[0]) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') return FileType.PNG;
        if (h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8') return FileType.GIF;
        if (h[0] == '#' && h[1] == '!' && h[2] == 'A' && h[3] == 'M' && n >= 5 && h[4] == 'R') return FileType.AMR;
        if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') return FileType.MP3;
        if (u(h[0]) == 0x1A && u(h[1]) == 0x45 && u(h[2]) == 0xDF && u(h[3]) == 0xA3) return FileType.MKV;
        if (h[0] == 'F' && h[1] == 'L' && h[2] == 'V') return FileType.FLV;
        if (u(h[0]) == 0x30 && u(h[1]) == 0x26 && u(h[2]) == 0xB2 && u(h[3]) == 0x75) return FileType.WMV;
        if (h[0] == 0 && h[1] == 0 && h[2] == 1 && (u(h[3]) == 0xBA || u(h[3]) == 0xB3)) return FileType.MPEG;
        // RIFF containers differ only in the four bytes at offsets 8 to 11, so RIFF....WAVE gives
        // WAV; any other form falls through to the tests below.
        if (n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F') {
            String kind = new String(h, 8, 4);
            if ("WEBP".equals(kind)) return FileType.WEBP;
            if ("WAVE".equals(kind)) return FileType.WAV;
            if ("AVI ".equals(kind)) return FileType.AVI;
        }
        // Files with ftyp at offsets 4 to 7 are told apart by the brand at offsets 8 to 11: 3g, qt
        // or M4A picks that type, and any other brand is taken as MP4.
        if (n >= 12 && h[4] == 'f' && h[5] == 't' && h[6] == 'y' && h[7] == 'p') {
            String brand = new String(h, 8, 4);
            if (brand.startsWith("3g")) return FileType.THREE_GP;
            if (brand.startsWith("qt")) return FileType.MOV;
            if (brand.startsWith("M4A")) return FileType.M4A;
            return FileType.MP4;
        }
        if (h[0] == 'B' && h[1] == 'M') return FileType.BMP;
        // AAC must be tested before the broader MP3 frame test, since both start with 0xFF: a
        // second byte of 0xF1 masks to 0xF0 and gives AAC, while 0xFB masks to 0xF2, fails here
        // and then matches 0xE0 below as MP3.
        if (u(h[0]) == 0xFF && (u(h[1]) & 0xF6) == 0xF0) return FileType.AAC;
        if (u(h[0]) == 0xFF && (u(h[1]) & 0xE0) == 0xE0) return FileType.MP3;
        return FileType.UNKNOWN;
    }

    /**
     * Java bytes are signed, so 0xFF reads as -1; masking yields 0 to 255, which lets the hex
     * comparisons hold.
     */
    private static int u(byte b) {
        return b & 0xFF;
    }
}
