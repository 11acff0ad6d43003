/*
 * Shares a batch of images in two steps. In the background it blocks on each Glide FutureTarget
 * until its cached file is ready and turns that file into a content URI through FileProvider. Back
 * on the main thread it puts every URI it got into one ACTION_SEND_MULTIPLE intent and opens the
 * system chooser. An image that fails is logged and skipped, so the share can hold fewer images
 * than were requested.
 */
package com.daltalor.CaptureScreen.not_use;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.ArrayList;

public class ShareImagesTask extends AsyncTask<FutureTarget<File>, Void, ArrayList<Uri>> {
    /**
     * Used on the background thread for getUriForFile and on the main thread to start the chooser.
     */
    private final Context context;
    private final String mimeType;

    /**
     * 初始化任务。
     * @param context 应用程序的上下文。
     * @param mimeType 图片的 MIME 类型（例如："image/jpeg"）。
     */
    public ShareImagesTask(Context context, String mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }


    /**
     * 在后台线程执行。从 Glide 的 FutureTarget 中获取文件，并转换为 FileProvider 的 URI。
     */
    @Override
    protected ArrayList<Uri> doInBackground(FutureTarget<File>... futures) {
        // The capacity is only an initial size; each failed image leaves the list one shorter than
        // futures.
        ArrayList<Uri> uris = new ArrayList<>(futures.length);

        for (FutureTarget<File> future : futures) {
            try {
                // 阻塞并获取缓存文件
                File file = future.get();
                // 将文件转换为 FileProvider 的 URI
                Uri imageUri = FileProvider.getUriForFile(
                        context,
                        "com.myapp.fileprovider",
                        file
                );
                // Reached only when both the wait and the URI conversion succeed.
                uris.add(imageUri);
            } catch (Exception e) {
                // 如果某张图片获取失败，打印错误，但继续处理其他图片
                Log.w("SHARE", "Sharing failed for one or more image files.", e);
            }
        }

        return uris;
    }


    /**
     * 在主线程执行。接收 URI 列表，并启动系统分享选择器。
     */
    @Override
    protected void onPostExecute(ArrayList<Uri> imageUris) {
        // Empty when no futures were passed or every one failed; then no chooser opens.
        if (imageUris.isEmpty()) {
            return;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE); // 动作：分享多个项目
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // setFlags replaces any flags already set instead of adding to them.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予读取权限
        shareIntent.setType(mimeType);

        context.startActivity(Intent.createChooser(shareIntent, "Share Your Photo"));
    }
}
