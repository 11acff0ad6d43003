/*
 * Captures live in one folder under external storage. The listing helpers return names without the
 * .jpg suffix, sorted by modification time, and scanFile makes new files visible to the media
 * store.
 */
package com.daltalor.CaptureScreen.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Where captures are kept, and how their names are listed.
 */
public class FileUtils {
    private static final String SAVE_FOLDER = "CaptureScreen";

    /**
     * One level below external storage, so a single mkdir() creates it.
     */
    public static String getSaveDirectory() {
        return new File(Environment.getExternalStorageDirectory(), SAVE_FOLDER).getPath();
    }

    public static String getAppDirectory() {
        return getSaveDirectory();
    }

    /**
     * Appends the base names of the .jpg files in dir, newest first. A missing dir adds nothing.
     */
    public static void collectImages(String dir, ArrayList<String> out) {
        // listFiles returns null when dir is missing or not a folder; the suffix test is
        // case-sensitive, so a .JPG file is skipped.
        File[] files = new File(dir).listFiles((folder, name) -> name.endsWith(AppConstants.JPG_EXTENSION));
        if (files == null) {
            return;
        }
        // Descending: a file modified at 2000 ms comes before one modified at 1000 ms.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName();
            // Cuts the suffix: IMG_1.jpg becomes IMG_1.
            out.add(name.substring(0, name.length() - AppConstants.JPG_EXTENSION.length()));
        }
    }

    public static void listFiles(String dir, ArrayList<String> out) {
        collectImages(dir, out);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void scanFile(File file, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
