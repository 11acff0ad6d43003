/*
 * Runs as a foreground service that captures the screen through a MediaProjection mirrored into an
 * ImageReader and saves each frame as an image file. onStartCommand stores feature toggles from a
 * MAIN intent or starts a capture for SAVE and BORAD, then setupService builds the reader, posts
 * the status notification and, as toggled, adds the draggable overlay button, shake detection and
 * a power-connection receiver. Captures from the notification, the button, a shake or a bound
 * client all go through takeScreenshot. It hides the button, then on 500 ms delays gets the
 * projection from ShotApplication and its virtual display, saves the latest frame and shows the
 * button again. The reader, display size and projection are instance state shared by these steps,
 * and releaseResources, run from onDestroy, tears them down.
 */
package com.daltalor.CaptureScreen.Service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.ResultActivity;
import com.daltalor.CaptureScreen.Activity.ShotApplication;
import com.daltalor.CaptureScreen.Model.CaptureSettings;
import com.daltalor.CaptureScreen.Utils.AppConstants;
import com.daltalor.CaptureScreen.Utils.FileUtils;
import com.daltalor.CaptureScreen.not_use.PlaceholderReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Service chụp màn hình: notification, nút nổi, shake.
 */
public class CaptureScreenService extends Service {

    /**
     * Channel id shared by the foreground notification and the status notification; the channel
     * itself is created only in startForegroundNotification on Android O and later.
     */
    public static final String CHANNEL_ID = "Capture Screen";
    private final String marker = "caidkm";
    /**
     * Static copies of the consent result, filled by loadProjectionFromApp from ShotApplication
     * and passed to getMediaProjection there.
     */
    public static Intent projectionData;
    public static int projectionResultCode;
    /**
     * Also reassigned by initCaptureSurface from the system service, then overwritten by
     * loadProjectionFromApp before any projection is made.
     */
    public static MediaProjectionManager projectionManager = null;
    private NotificationManager notificationManager;
    /**
     * These toggles are written only by a MAIN start command; OPEN, SAVE and BORAD commands leave
     * them as they were, so later commands reuse the last MAIN values.
     */
    boolean overlayEnabled;
    boolean saveMode;
    boolean shakeEnabled;
    boolean cameraEnabled;
    boolean comboEnabled;
    boolean powerEventsEnabled;
    /**
     * Action of the most recent start command; setupService reads it to decide whether to add the
     * overlay button.
     */
    private String action;
    private WindowManager.LayoutParams overlayParams = null;
    private WindowManager windowManager = null;
    private SimpleDateFormat dateFormat = null;
    private String timestamp = null;
    private MediaProjection mediaProjection = null;
    private VirtualDisplay virtualDisplay = null;
    private WindowManager displayWindowManager = null;
    /**
     * Size and density come from the default display in initCaptureSurface and size both the
     * ImageReader and the virtual display, so the captured frame matches the screen.
     */
    private int displayWidth = 0;
    private int displayHeight = 0;
    /**
     * Built once by initCaptureSurface and kept for the service's life; the virtual display writes
     * into its surface and saveScreenshot reads from it.
     */
    private ImageReader imageReader = null;
    private DisplayMetrics displayMetrics = null;
    private int displayDensity = 0;
    private String notificationText;
    /**
     * Bound clients receive this binder and call getService to reach this running instance
     * directly.
     */
    private final IBinder binder = new LocalBinder();
    PlaceholderReceiver powerReceiver;
    private ShakeDetector shakeDetector;
    int shakeThreshold;
    /**
     * Created once and reused; showFloatingButton detaches it before each re-add.
     */
    ImageView captureButton;

    CaptureSettings settings;
    /**
     * Set to the file URI of the most recently written capture.
     */
    private Uri lastImageUri;
    private static final String LOG_TAG = "MainActivity";

    boolean extraFlag;

    /**
     * Hands bound callers the service object itself, so they call its public methods in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public CaptureScreenService getService() {
            return CaptureScreenService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // power
        try {
            // When the receiver was never registered (power events off), this call throws; the
            // catch swallows that and finally still releases everything.
            unregisterReceiver(powerReceiver);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            releaseResources();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called before anything else so the service enters the foreground even if the intent
        // handling below throws.
        startForegroundNotification();
        try {
            // On a sticky restart the system can pass a null intent; the exception lands in the
            // catch, leaving action and the toggles as they were.
            action = intent.getAction();
            settings = CaptureSettings.getInstance();

            // Value Intent
            if (action != null && action.equals("MAIN")) {
                overlayEnabled = intent.getBooleanExtra("sw1", false);
                saveMode = intent.getBooleanExtra("sw2", false);
                shakeEnabled = intent.getBooleanExtra("sw3", false);
                cameraEnabled = intent.getBooleanExtra("sw4", false);
                comboEnabled = intent.getBooleanExtra("sw5", false);
                powerEventsEnabled = intent.getBooleanExtra("sw6", false);
                // Falls back to 10 when the starting intent carries no shake extra.
                shakeThreshold = intent.getIntExtra("shake", 10);
            } else if (action != null && action.equals("OPEN")) {
                // Không làm gì, đã bật
            } else if (action != null && action.equals("SAVE")) {
                // SAVE is the action the status notification sends when save mode is on, so
                // tapping it captures.
                takeScreenshot();
            } else if (action != null && action.equals("BORAD")) {
                takeScreenshot();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for every action, so each start command reposts the notification; the ImageReader
        // is built by the first one only.
        setupService(intent);
        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent must be tolerated above.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setupService(Intent intent) {
        // Re-reads the display size on every call, but the ImageReader keeps the size it was first
        // built with.
        initCaptureSurface();
        showNotification();
        // Only a MAIN command adds the button, so OPEN, SAVE and BORAD commands don't re-add it.
        if (overlayEnabled && action.equals("MAIN")) {
            showFloatingButton();
        }
        if (shakeEnabled) {
            // Each call stops any earlier detector and builds a new one, so repeated start
            // commands leave one active listener.
            startShakeDetection();
        }
        // One receiver for the service's life; onDestroy unregisters it.
        if (powerEventsEnabled && powerReceiver == null) {
            powerReceiver = new PlaceholderReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            registerReceiver(powerReceiver, filter);
        }
    }

    private void showFloatingButton() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayParams = new WindowManager.LayoutParams();
        overlayParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        overlayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        overlayParams.gravity = Gravity.CENTER;
        overlayParams.format = PixelFormat.TRANSLUCENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
            // releases use TYPE_TOAST here.
            overlayParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            overlayParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // FLAG_NOT_FOCUSABLE lets key input go to the app underneath, and FLAG_LAYOUT_NO_LIMITS
        // lets the button be dragged past the screen edges.
        overlayParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // Overrides the CENTER set above, so x and y below are offsets from the vertically centred
        // left-edge position.
        overlayParams.gravity = Gravity.CENTER_VERTICAL;

        if(captureButton == null){
            captureButton = new ImageView(this);
            captureButton.setImageResource(R.drawable.bt_chup);
        }
        // WindowManager rejects adding a view that is already attached, so a repeated MAIN command
        // removes the old window first.
        if (ViewCompat.isAttachedToWindow(captureButton)) {
            windowManager.removeView(captureButton);
        }
        try {
            // Without overlay permission addView throws; the method then returns before wiring the
            // touch listener.
            windowManager.addView(captureButton, overlayParams);
        } catch (Exception e) {
            return;
        }

        captureButton.setOnTouchListener(new View.OnTouchListener() {
            // Holds the same params object that was added, so editing it and calling
            // updateViewLayout moves the overlay.
            private WindowManager.LayoutParams layoutParams = overlayParams;
            private int startX;
            private int startY;
            private float startRawX;
            private float startRawY;

            long _capturetime=0;

            long _currentTime=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        _capturetime = System.currentTimeMillis();
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // New offset is the offset at press plus the finger's raw screen
                        // displacement; starting at x 40 and moving from raw 300 to 360 gives x
                        // 100.
                        layoutParams.x = startX + (int) (event.getRawX() - startRawX);
                        layoutParams.y = startY + (int) (event.getRawY() - startRawY);
                        try {
                            windowManager.updateViewLayout(captureButton, layoutParams);
                        } catch (Exception e) {

                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        _currentTime = System.currentTimeMillis();
                        // Chạm nhanh thì chụp màn hình
                        // A press and release within 150 ms counts as a tap and captures; anything
                        // longer is treated as a drag.
                        if(_currentTime-_capturetime <= 150){
                            // Dragging also ends with ACTION_UP, so only the elapsed time
                            // separates a drag from a tap here.
                            takeScreenshot();
                        }
                        break;
                }
                return false;
            }
        });

    }
    private void initCaptureSurface() {
        projectionManager = (MediaProjectionManager) getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        displayWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        displayWidth = displayWindowManager.getDefaultDisplay().getWidth();
        displayHeight = displayWindowManager.getDefaultDisplay().getHeight();

        displayMetrics = new DisplayMetrics();
        displayWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // densityDpi goes to createVirtualDisplay so the mirrored content renders at the real
        // screen density.
        displayDensity = displayMetrics.densityDpi;

        // RGBA_8888 with room for 2 buffered images; saveScreenshot closes each image it takes so
        // the reader does not run out.
        if (imageReader == null) imageReader = ImageReader.newInstance(displayWidth, displayHeight, PixelFormat.RGBA_8888, 2);
    }
    private void startShakeDetection() {
        if (shakeDetector != null) shakeDetector.stop();
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setOnShakeListener(new ShakeDetector.ShakeListener() {
            @Override
            public void onShake() {
                takeScreenshot();
            }
        });
    }

    private void showNotification() {
        if(settings == null){
            settings = CaptureSettings.getInstance();
        }
        // The notification is posted only when settings.isShowNotification() is true.
        if(settings.isShowNotification()){
            Intent notificationIntent;
            if (!saveMode) {
                notificationText = getString(R.string.running);
                notificationIntent = new Intent(CaptureScreenService.this, CaptureScreenService.class);
                notificationIntent.setAction("OPEN");
            } else {
                notificationText = getString(R.string.clickcapture);
                notificationIntent = new Intent(CaptureScreenService.this, CaptureScreenService.class);
                notificationIntent.setAction("SAVE");
            }
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Using the current time as request code gives each post its own PendingIntent
                // rather than reusing one from an earlier post.
                pendingIntent = PendingIntent.getService(CaptureScreenService.this, (int)  System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getService(CaptureScreenService.this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            Notification notification;
            notification = new NotificationCompat.Builder(CaptureScreenService.this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(notificationText)
                    .setSmallIcon(R.drawable.bt_chup)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .build();
            // FLAG_NO_CLEAR keeps the notification through a clear-all.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 0 is separate from the foreground notification's id 1, so releaseResources can
            // cancel this one alone.
            notificationManager.notify(0, notification);
        }
    }
    public void takeScreenshot() {
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (settings.isVibrate()) {
            // The 300 ms vibration depends on settings.isVibrate().
            mVibrator.vibrate(300);
        }
        // The button is hidden so it does not appear in the captured frame.
        if (overlayEnabled) {
            captureButton.setVisibility(View.GONE);
        }
        // Three chained 500 ms delays: at 0 ms hide, at 500 ms build the projection and display,
        // at 1000 ms save the frame, at 1500 ms show the button. Handler() binds to the calling
        // thread's looper, so all steps run on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareProjection();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 500 ms before this lets the new virtual display push at least one
                        // frame into the reader.
                        saveScreenshot();
                        // Kiểm tra nếu overlay có giá trị trước khi sử dụng
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (overlayEnabled) {
                                    captureButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 500);
                    }
                }, 500);
            }
        }, 500);
    }
    private void saveScreenshot() {
        // The file name is built from this timestamp, so two captures formatted to the same text
        // write the same file.
        timestamp = AppConstants.FILE_TIME_FORMAT.format(System.currentTimeMillis());
        File storePath = new File(FileUtils.getSaveDirectory());
        if (!storePath.exists()) {
            // mkdir creates only the last directory level; a missing parent leaves the directory
            // absent and the file write fails into the catch below.
            storePath.mkdir();
        }
        // Returns the newest buffered frame and drops older ones; null when no frame has arrived,
        // for example when no projection could be made.
        Image image = imageReader.acquireLatestImage();
        int width = 0;
        int height = 0;
        Bitmap bitmap = null;
        Matrix mtx = new Matrix();
        // rotate
        switch (settings.getRotation()) {
            case 0:
                mtx.postRotate(0);
                //0-0;90-1;180-2;270-3
                break;
            case 1:
                mtx.postRotate(90);
                break;
            case 2:
                mtx.postRotate(180);
                break;
            case 3:
                mtx.postRotate(270);
                break;
        }
        // Returning here writes no file; the delayed runnable in takeScreenshot still shows the
        // button again.
        if (image == null) {
            // Ảnh chụp thất bại, thoát khỏi phương thức mà không làm gì cả
            return;
        }
        width = image.getWidth();
        height = image.getHeight();

        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be padded past the visible width; with width 1080, pixelStride 4 and rowStride
        // 4352, rowPadding is 32 and bitmapWidth is 1080 + 8 = 1088.
        int rowPadding = rowStride - pixelStride * width;
        int bitmapWidth = width + rowPadding / pixelStride;
        bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer needs the bitmap's byte count to match the padded rows, which is
        // why the wider bitmap is used first.
        bitmap.copyPixelsFromBuffer(buffer);
        // Crops away the padding columns to width by height and applies the rotation; true asks
        // for filtering when the matrix transforms.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mtx, true);
        //filter
        applyColorFilter(bitmap);
        // Closing returns the buffer to the reader, which holds at most 2 images.
        image.close();
        if (bitmap != null) {
            try {
                File screenCaptureFile;
                // getImageType() 0 picks a .jpg name and any other value a .png name.
                if(settings.getImageType()==0){
                    screenCaptureFile = new File(storePath, "IMG_MYCAPTURE_" + timestamp + ".jpg");
                }else{
                    screenCaptureFile = new File(storePath, "IMG_MYCAPTURE_" + timestamp + ".png");
                }

                if (!screenCaptureFile.exists()) {
                    screenCaptureFile.createNewFile();
                }
                try (FileOutputStream fos = new FileOutputStream(screenCaptureFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG,75, fos);

                    fos.flush();
                }

                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Records where the latest capture went.
                lastImageUri = Uri.fromFile(screenCaptureFile);
                mediaScanIntent.setData(lastImageUri);

                FileUtils.scanFile(screenCaptureFile, getApplicationContext());

                if (settings.isShowImage()) {
                    // A service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                    // needed to start an activity. This only happens when isShowImage() is true.
                    Intent i = new Intent(getApplicationContext(),ResultActivity.class);
                    // POSITION 0 is passed to ResultActivity together with the new-task flag.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("POSITION",0);
                    startActivity(i);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "startCapture: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private void applyColorFilter(Bitmap image) {
        // getColor() picks a tint. Case 1 lowers red and green, case 2 green and blue, case 3
        // red and blue, each by 50 clamped at 0; 30 becomes 0 and 200 becomes 150. Case 0 and
        // other values change nothing.
        switch (settings.getColor()) {
            case 0:
                // bỏ màu
                break;
            case 1:
                // Reads and writes one pixel per call, so a 1080 by 2400 capture makes about 2.6
                // million get and set pairs on the calling thread.
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        int pixel = image.getPixel(x, y);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        int alpha = Color.alpha(pixel);

                        // Giảm giá trị hai kênh màu để đổi tông màu
                        red = Math.max(0, red - 50);
                        green = Math.max(0, green - 50);

                        // Giữ nguyên kênh Alpha
                        image.setPixel(x, y, Color.argb(alpha, red, green, blue));
                    }
                }
                break;
            case 2:
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        int pixel = image.getPixel(x, y);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        int alpha = Color.alpha(pixel);

                        // Giảm giá trị hai kênh màu để đổi tông màu
                        green = Math.max(0, green - 50);
                        blue = Math.max(0, blue - 50);

                        // Giữ nguyên kênh Alpha
                        image.setPixel(x, y, Color.argb(alpha, red, green, blue));
                    }
                }
                break;
            case 3:
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        int pixel = image.getPixel(x, y);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        int alpha = Color.alpha(pixel);

                        // Giảm giá trị hai kênh màu để đổi tông màu
                        red = Math.max(0, red - 50);
                        blue = Math.max(0, blue - 50);

                        // Giữ nguyên kênh Alpha
                        image.setPixel(x, y, Color.argb(alpha, red, green, blue));
                    }
                }
                break;
        }
    }

    // Đưa service lên foreground
    private void startForegroundNotification() {
        // Below Android O no channel is made and startForeground is not called, so the service
        // runs as a plain started service there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second one, so calling
            // this on each start command is harmless.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Capture Screen", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("")
                    .build();

            // Id 1 keeps the foreground notification apart from the status notification id 0 that
            // releaseResources cancels.
            startForeground(1,notification);
        }
    }
    private void releaseVirtualDisplay() {
        if (virtualDisplay == null) {
            return;
        }
        // Stops mirroring into the ImageReader; nulling the field lets createVirtualDisplay build
        // a new display later.
        virtualDisplay.release();
        virtualDisplay = null;
    }
    private void stopMediaProjection() {
        try {
            if (mediaProjection != null) {
                // Errors from stop are swallowed so the rest of releaseResources still runs.
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {

        }
    }

    public boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks is deprecated on newer Android releases and may return only this app's
        // own tasks; true means some listed task's base activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (int i = 0; i < services.size(); i++) {
            if (context.getPackageName().equalsIgnoreCase(services.get(i).baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
    public Bitmap createButtonIcon() {
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bt_chup);
        // Scales to exactly 128 by 128 pixels without filtering, whatever the drawable's aspect
        // ratio.
        return Bitmap.createScaledBitmap(originalBitmap, 128, 128, false);
    }

    //  Manage projection
    /**
     * Quan trọng
     */
    public void prepareProjection() {
        // Both branches end in createVirtualDisplay; the projection is only loaded from
        // ShotApplication when none exists yet.
        if (mediaProjection != null) {
            createVirtualDisplay();
            // Khi đã có mediaProjection, chỉ cần tạo VirtualDisplay
        } else {
            loadProjectionFromApp();
            createVirtualDisplay();
        }
    }
    public void loadProjectionFromApp() {
        // The consent result and manager are read from ShotApplication, which holds them for the
        // service.
        projectionData = ((ShotApplication) getApplication()).getResultData();
        projectionResultCode = ((ShotApplication) getApplication()).getResultCode();
        projectionManager = ((ShotApplication) getApplication()).getProjectionManager();
        if (projectionManager != null) {
            try {
                // A failure here is logged and leaves mediaProjection null, so
                // createVirtualDisplay returns and saveScreenshot finds no frame.
                mediaProjection = projectionManager.getMediaProjection(projectionResultCode, projectionData);
            } catch (Exception e) {
                Log.e("aaa", e.getMessage());
            }
        }
    }
    private void createVirtualDisplay() {
        // Without consent, or when getting the projection failed, there is nothing to capture from.
        if (mediaProjection == null) {
            return;
        }
        // The display is created once, on the one ImageReader's surface, and then reused for later
        // captures until releaseResources releases it.
        if (virtualDisplay == null) {
            // Recent Android releases require a registered callback before createVirtualDisplay,
            // so one empty callback goes with each display.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                }
            }, new Handler());
            // AUTO_MIRROR makes the virtual display copy the default display, and the ImageReader
            // surface receives those frames at the stored size and density.
            virtualDisplay = mediaProjection.createVirtualDisplay(
                    "screen-mirror1165",
                    displayWidth,
                    displayHeight,
                    displayDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(),
                    null,
                    null
            );
        }
    }

    /**
     * Quan trọng
     */
    public void releaseResources() {
        // Tears down in order: the overlay, the status notification, the virtual display and the
        // projection, then shake detection.
        if (captureButton != null && ViewCompat.isAttachedToWindow(captureButton)) {
            // windowManager is set whenever the button was attached, since showFloatingButton
            // assigns it before addView.
            windowManager.removeView(captureButton);
        }
        if (notificationManager != null) {
            // Cancels only the status notification; the foreground one is removed when the service
            // stops.
            notificationManager.cancel(0);
        }
        // Stop MediaProjection; a stopped projection's display shows nothing, so the next capture
        // builds a new one.
        releaseVirtualDisplay();
        stopMediaProjection();

        //shake
        if(shakeDetector != null){
            try {
                // Errors from stopping the detector are swallowed so teardown completes.
                shakeDetector.stop();
            } catch (Exception e)
            {

            }

        }
    }
}
