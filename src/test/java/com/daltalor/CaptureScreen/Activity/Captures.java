/*
 * Helpers that place capture files where FileUtils looks for them, reset FileProvider's cached
 * roots between tests, and write real JPEGs with chosen modification times so the listing order
 * can be controlled.
 */
package com.daltalor.CaptureScreen.Activity;

import android.os.Environment;

import androidx.core.content.FileProvider;

import com.daltalor.CaptureScreen.Utils.FileUtils;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Capture files that a test writes where the app keeps and finds them.
 */
public class Captures {
    /**
     * Each test has its own storage folders, while FileProvider keeps the roots it resolved first
     * in a static cache: clear it so the provider resolves this test's folders.
     */
    public static void freshFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    public static File saveDir() {
        // Cleared first because the save directory depends on this test's external storage.
        freshFileProvider();
        File dir = new File(FileUtils.getSaveDirectory());
        // mkdirs creates missing parents too, unlike the app's single mkdir.
        dir.mkdirs();
        return dir;
    }

    public static File pictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    /**
     * Public Pictures inside external storage, as on a device, so that the provider's "pictures"
     * root holds it (Robolectric keeps the two apart). The save directory moves along, empty.
     */
    public static void picturesInsideExternalStorage() {
        // FileUtils.getSaveDirectory reads this root on each call, so saveDir afterwards returns a
        // folder under the new root.
        ShadowEnvironment.setExternalStorageDirectory(pictures().getParentFile().toPath());
        freshFileProvider();
    }

    /**
     * A real 40x30 JPEG named IMG_MYCAPTURE_<stamp>.jpg, last modified at the given time.
     */
    public static File write(File dir, String stamp, long modified) {
        File file = new File(dir, "IMG_MYCAPTURE_" + stamp + ".jpg");
        try {
            // A new BufferedImage has all pixels zero, so the photo is black.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // FileUtils.collectImages sorts by this time, newest first.
        file.setLastModified(modified);
        return file;
    }

    public static String base(File file) {
        // Gives the same base names that collectImages returns.
        return file.getName().replace(".jpg", "");
    }
}
