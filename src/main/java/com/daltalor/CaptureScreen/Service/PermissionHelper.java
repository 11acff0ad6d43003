package com.daltalor.CaptureScreen.Service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    Activity activity;
    Context context;


    public PermissionHelper(Activity activity){
        this.activity = activity;
        this.context = activity;
    }
    public static boolean isAndroid13OrNewer() {
        // READ_MEDIA_IMAGES, which the callers check on this side, came with API 33 (TIRAMISU).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
    /**
     * The results are discarded. hasOverlayPermission runs last, so afterwards the static
     * permissionGranted holds only the overlay check.
     */
    public void checkAllPermissions(){
        hasStoragePermission();
        hasReadStoragePermission();
        hasOverlayPermission();
        hasReadImagesPermission();
    }
    public boolean hasReadStoragePermission() {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    public boolean hasReadImagesPermission() {
            // Trước Android 13 (API 33) không cần quyền này
            return (isAndroid13OrNewer() ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) : PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean permissionGranted = false;
    public boolean hasStoragePermission() {
        // Check storage
        int permissionStorage = PackageManager.PERMISSION_DENIED;
        // Below R it checks write storage, from R to API 32 read storage, and from API 33 on
        // READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if(isAndroid13OrNewer()){
                permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
            }
            else{
                permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            permissionStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // check finally
        permissionGranted = permissionStorage == PackageManager.PERMISSION_GRANTED;
        return permissionGranted;
    }
    public void hasOverlayPermission() {
        // The overlay grant is made in system settings, which no runtime permission check reflects.
        PermissionHelper.permissionGranted = Settings.canDrawOverlays(activity);
    }
    public void requestPermissions(int permissionRequestCode) {
        String[] permissions;
        // From API 33 on READ_MEDIA_IMAGES, which hasStoragePermission checks there, takes the
        // place of the storage permissions.
        if(isAndroid13OrNewer()){
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
            };
        } else {
            permissions = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
            };
        }
        ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
    }
}
