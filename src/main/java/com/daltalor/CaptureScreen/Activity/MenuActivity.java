/*
 * Serves as the home screen: four cards open the about screen, the capture screen, the store page
 * and the history screen. onCreate first asks for notification permission once, gated by the
 * "isFirstRun" flag in "MyPrefs". It then binds the views and opens MainActivity at once when
 * isServiceRunning reports CaptureScreenService as running. Finally it attaches click listeners,
 * runs the PermissionHelper request and fills the banner slider. Both permission requests use
 * request code 1, whose result handler only logs the outcome.
 */
package com.daltalor.CaptureScreen.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.app.capturescreen688.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.daltalor.CaptureScreen.Ads.MyBaseMainActivity;
import com.daltalor.CaptureScreen.MainActivity;
import com.daltalor.CaptureScreen.Service.CaptureScreenService;
import com.daltalor.CaptureScreen.Service.PermissionHelper;

import java.util.ArrayList;

public class MenuActivity extends MyBaseMainActivity implements View.OnClickListener {
    private static final String channelNameTag = "NotificationChannel";
    private CardView cameraCard, historyCard, aboutCard, feedbackCard;
    private ArrayList<SlideModel> bannerItems;
    private ImageSlider bannerSlider;
    private PermissionHelper permissionHelper;
    /**
     * From API 26, this registers the high-importance channel "ScreenCapture212" and posts a
     * notification with id 0 on that channel, using a system overlay icon; on older versions it
     * does nothing. Either outcome of the permission check posts the same notification.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ScreenCapture212", "ScreenCapture212", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "ScreenCapture212")
                    .setSmallIcon(android.R.drawable.ic_notification_overlay)
                    .setPriority(Notification.PRIORITY_HIGH).build();
            NotificationManagerCompat notManager = NotificationManagerCompat.from(this);
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                notManager.notify(0, notification);
            } else {
                notManager.notify(0, notification);
            }
        }
    }

    /**
     * The market: URI opens the store app; when no app handles it, ActivityNotFoundException
     * triggers the fallback web address in a browser. NO_HISTORY keeps the store activity out of
     * the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri2));
        }
    }

    private void placeholder() {
    }


    private void initViews() {
        bannerSlider = findViewById(R.id.imageSlider);
        bannerItems = new ArrayList<>();
        cameraCard = findViewById(R.id.cv_camera);
        aboutCard = findViewById(R.id.cv_about);
        feedbackCard = findViewById(R.id.cv_feedback);
        historyCard = findViewById(R.id.cv_history);

        // This field is separate from the local helper that requestNotificationPermission creates.
        permissionHelper = new PermissionHelper( this);

    }

    /**
     * The static permissionGranted flag is read right after checkAllPermissions; when it is false,
     * requestPermissions is called with request code 1.
     */
    private void requestNotificationPermission() {
        PermissionHelper permissionHelper = new PermissionHelper( this);
        permissionHelper.checkAllPermissions();
        if (!PermissionHelper.permissionGranted) {
            permissionHelper.requestPermissions(1);
            Log.e("send request per", "ok: ");
        }
    }

    private void setListeners() {
        feedbackCard.setOnClickListener(this);
        cameraCard.setOnClickListener(this);
        historyCard.setOnClickListener(this);
        aboutCard.setOnClickListener(this);
    }

    /**
     * Slides appear in the order they are added, each scaled with FIT.
     */
    private void setupBanner() {
        bannerItems.add(new SlideModel(R.drawable.banner1, ScaleTypes.FIT));
        bannerItems.add(new SlideModel(R.drawable.banner2, ScaleTypes.FIT));
        bannerItems.add(new SlideModel(R.drawable.banner3, ScaleTypes.FIT));
        bannerItems.add(new SlideModel(R.drawable.banner4, ScaleTypes.FIT));
        bannerSlider.setImageList(bannerItems, ScaleTypes.FIT);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each intent uses the application context, and each target activity is started on top of
        // this one, which stays in the back stack.
        switch (v.getId()) {
            case R.id.cv_about:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.cv_camera:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;
            case R.id.cv_feedback:
                openPlayStore();
                break;
            case R.id.cv_history:
                startActivity(new Intent(getApplicationContext(), HistoryActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Kiểm tra xem đã cấp quyền POST_NOTIFICATIONS chưa
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The flag is written false right after the first request, so this block never asks
            // again on later launches, whether or not the user granted the permission.
            SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
            if (isFirstRun) {
                // Nếu chưa cấp quyền và là lần chạy đầu tiên, hiển thị yêu cầu cấp quyền
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                // Đánh dấu là không phải lần chạy đầu tiên nữa
                preferences.edit().putBoolean("isFirstRun", false).apply();
            }
        }

        initViews();
        // When the capture service is already running, the capture screen opens straight away. The
        // rest of onCreate still runs, so the menu is ready underneath it.
        if (isServiceRunning(CaptureScreenService.class)) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        setListeners();
        requestNotificationPermission();
        setupBanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first entry of grantResults is checked, and the outcome is only logged; nothing
        // else reacts to a refusal.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("check_permisstion", "ok: ");
            } else {
                Log.e("check_permisstion", "fail: ");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
