/*
 * Drives ShareImagesTask with Glide futures that are already finished, some ending in failure, and
 * checks what it starts. The task runs inline through executeOnExecutor(Runnable::run); the main
 * looper is then idled so that work the task posted there also runs. The files that downloaded
 * must come out as FileProvider URIs in one SEND_MULTIPLE intent wrapped in a chooser; a failed
 * download is skipped, and with no file left no activity starts at all.
 */
package com.daltalor.CaptureScreen.not_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.daltalor.CaptureScreen.Activity.Captures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Job 15: files from Glide futures become FileProvider URIs sent through the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImagesTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A real, fully set-up Activity, so the started chooser can be read from its shadow.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A finished Glide download: its file, or the failure it ended with.
     */
    private static class Download implements FutureTarget<File> {
        /**
         * Null marks a download that failed.
         */
        private final File file;

        Download(File file) {
            this.file = file;
        }

        /**
         * Mimics a failed future: the cause arrives wrapped in an ExecutionException, as
         * Future.get reports it.
         */
        public File get() throws ExecutionException {
            if (file == null) {
                throw new ExecutionException(new IOException("download failed"));
            }
            return file;
        }

        /**
         * The timeout is ignored because the result is already settled.
         */
        public File get(long timeout, TimeUnit unit) throws ExecutionException {
            return get();
        }

        /**
         * The target callbacks below do nothing, since no Glide request ever drives this object.
         */
        public boolean cancel(boolean mayInterruptIfRunning) { return false; }
        public boolean isCancelled() { return false; }
        public boolean isDone() { return true; }
        public void onLoadStarted(Drawable placeholder) {}
        public void onLoadFailed(Drawable errorDrawable) {}
        public void onResourceReady(File resource, Transition<? super File> transition) {}
        public void onLoadCleared(Drawable placeholder) {}
        public void getSize(SizeReadyCallback cb) {}
        public void removeCallback(SizeReadyCallback cb) {}
        public void setRequest(Request request) {}
        public Request getRequest() { return null; }
        public void onStart() {}
        public void onStop() {}
        public void onDestroy() {}
    }

    /**
     * Generic varargs build an array of a generic type, which would otherwise raise an unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    private void share(FutureTarget<File>... downloads) {
        Captures.freshFileProvider();
        // Runnable::run makes the background step run on this thread before the call returns.
        new ShareImagesTask(screen, "image/jpeg").executeOnExecutor(Runnable::run, downloads);
        // AsyncTask delivers its result through the main looper, so the result step only runs once
        // the looper is idled.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sharesTheDownloadedFilesAndSkipsAFailedOne() throws IOException {
        File first = new File(app.getCacheDir(), "a.jpg");
        File second = new File(app.getCacheDir(), "b.jpg");
        first.createNewFile();
        second.createNewFile();
        // The failed download sits in the middle, so the test also shows that the order of the
        // others is kept.
        share(new Download(first), new Download(null), new Download(second));

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/jpeg", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Three downloads, one failed: two URIs.
        assertEquals(2, uris.size());
        assertEquals("com.myapp.fileprovider", uris.get(0).getAuthority());
        // Each URI ends in its file's name, in the order the downloads were passed.
        assertEquals(first.getName(), uris.get(0).getLastPathSegment());
        assertEquals(second.getName(), uris.get(1).getLastPathSegment());
    }

    @Test
    public void noFileLeftShowsNoChooser() {
        share(new Download(null));
        // Every download failed, so no chooser is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
