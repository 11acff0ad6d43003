/*
 * Runs the app's main screen, where six switches pick capture options and one button starts or
 * stops CaptureScreenService. onCreate binds the views and, depending on read-storage permission,
 * runs the setup sequence at once or after a grant; that sequence restores stored switch states
 * and settings and syncs the button with whether the service is already running. Starting needs a
 * screen-capture consent result, which is cached in ShotApplication and reused; without one the
 * system prompt is shown and onActivityResult starts the service. The service is started in the
 * foreground and also bound, so the activity can release its resources before stopping it. Switch
 * states, shake level and CaptureSettings are written back through PreferencesManager in onPause.
 */
package com.daltalor.CaptureScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.HistoryActivity;
import com.daltalor.CaptureScreen.Activity.SettingActivity;
import com.daltalor.CaptureScreen.Activity.ShotApplication;
import com.daltalor.CaptureScreen.Ads.AdCallback;
import com.daltalor.CaptureScreen.Ads.AdManager;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Common.AlertDialogHelper;
import com.daltalor.CaptureScreen.Model.CaptureSettings;
import com.daltalor.CaptureScreen.Service.CaptureScreenService;
import com.daltalor.CaptureScreen.Service.PermissionHelper;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;

/**
 * Activity with ad support from its base class; it is the click listener for the start, back,
 * settings and history views itself.
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
public class MainActivity extends MyBaseActivityWithAds implements View.OnClickListener {
    /**
     * Request code for the read-storage or media-images request made at startup; a grant reruns
     * the setup steps. Code 9, used in startCapture, is handled separately in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    private ImageView img_setting, img_history;
    private Button btn_start;
    private ImageView btn_back;
    private Switch sw_overlay, sw_notification, sw_shake, sw_camera, sw_combo, sw_power;
    private boolean showNotification, showImage, vibrate;
    private int languageIndex, colorIndex, rotateIndex,
            imageTypeIndex;
    private RelativeLayout main_menu1, main_menu3, main_menu5, main_menu7, main_menu8;
    private View main_menu2, main_menu4, main_menu6, main_menu9;
    /**
     * Shake sensitivity from 0 to 100, the seek bar's range in requestShakeDialog; 100 is kept
     * until loadSettings reads a stored value.
     */
    private int shakeVolume = 100;
    /**
     * Value passed to setRecording on the next press of btn_start: true means the press starts
     * capture, false means it stops.
     */
    private boolean isRec;
    /**
     * Not used for any decision here; it is read from the stored array and written back unchanged
     * in onPause, with true as the value set by initDialogs.
     */
    private boolean optionFlag;
    private CaptureSettings mCaptureSettings;
    private MediaProjectionManager mProjectionManager;
    /**
     * Screen-capture consent result; 0 with a null mData means no consent is cached yet and
     * startCapture must show the system prompt.
     */
    private int mResultCode = 0;
    private Intent mData = null;
    /**
     * Request code for the screen-capture consent prompt; GET_SETTINGS is for SettingActivity.
     * Both arrive in onActivityResult.
     */
    private final int GET_CAPTURE = 1;
    private final int GET_SETTINGS = 2;
    /**
     * Static, so one intent is shared by every instance of this activity in the process; it is
     * built with the application context, so it holds no reference to an activity.
     */
    private static Intent mService = null;
    private AlertDialog.Builder combo_dialog;
    /**
     * overlayEnabled and saveMode start as true; the other flags start as false until loadSettings
     * reads stored values. showCombo decides whether turning on the combo switch shows
     * combo_dialog.
     */
    private boolean serviceBound = false, overlayEnabled = true, saveMode = true, shakeEnabled, cameraEnabled, comboEnabled, powerEventsEnabled, showCombo;
    private PermissionHelper permissionHelper;
    private PreferencesManager settings;
    /**
     * Scratch value for the shake dialog; shakeVolume takes it only when Save is pressed.
     */
    private int progress;
    /**
     * Set only while bound through serviceConnection; setRecording uses it to release the
     * service's resources before stopping it.
     */
    private CaptureScreenService captureService;

    private void showButton() {
        sw_overlay.setVisibility(View.VISIBLE);
        sw_notification.setVisibility(View.VISIBLE);
        sw_shake.setVisibility(View.VISIBLE);
        sw_camera.setVisibility(View.VISIBLE);
        sw_combo.setVisibility(View.VISIBLE);
        sw_power.setVisibility(View.VISIBLE);

    }

    /**
     * When the service is already running, setRecording(true) shows the stop state, disables the
     * switches and runs startCapture again. Otherwise setRecording(false) shows the start state
     * and leaves isRec true, ready for the first press.
     */
    private void getRecording() {
        if (isServiceRunning(CaptureScreenService.class)) {
            isRec = true;
        } else {
            isRec = false;
        }
        setRecording(isRec);
    }


    private void loadSettings() {
        if (settings != null) {
            // The array holds the eight flags in saveCheckboxes' order (ICON, NOTY, SHAKE, CAMERA,
            // COMBO, POW, SHOW_COMBO, INTENT), and indices 2 to 7 are read. When it is empty,
            // mCaptureSettings keeps its old value, which is null on a first run, and the settings
            // icon then does nothing.
            boolean[] checkboxData = settings.getCheckboxStates();
            if (checkboxData.length > 0) {
                sw_overlay.setChecked(settings.getBooleanPref("ICON"));
                overlayEnabled = settings.getBooleanPref("ICON");

                sw_notification.setChecked(settings.getBooleanPref("NOTY"));
                saveMode = settings.getBooleanPref("NOTY");

                sw_shake.setChecked(checkboxData[2]);
                shakeEnabled = checkboxData[2];

                sw_camera.setChecked(checkboxData[3]);
                cameraEnabled = checkboxData[3];

                sw_combo.setChecked(checkboxData[4]);
                comboEnabled = checkboxData[4];

                sw_power.setChecked(checkboxData[5]);
                powerEventsEnabled = checkboxData[5];

                showCombo = checkboxData[6];
                optionFlag = checkboxData[7];

                showNotification = settings.getBooleanPref("SHOWNOTY");
                showImage = settings.getBooleanPref("SHOWIMAGE");
                vibrate = settings.getBooleanPref("vibrate");
                languageIndex = settings.getIntPref("LANGUAGE");
                colorIndex = settings.getIntPref("CHANGECOLOR");
                rotateIndex = settings.getIntPref("ROTATE");
                imageTypeIndex = settings.getIntPref("IMAGETYPE");
                shakeVolume = settings.getShakeVolume();

                mCaptureSettings = new CaptureSettings(showNotification, showImage, vibrate, languageIndex, colorIndex, rotateIndex, imageTypeIndex);
            }


        } else {
            mCaptureSettings = new CaptureSettings();
        }

    }

    private void hideMenus() {
        main_menu1.setVisibility(View.GONE);
        main_menu2.setVisibility(View.GONE);
        main_menu3.setVisibility(View.GONE);
        main_menu4.setVisibility(View.GONE);
        main_menu5.setVisibility(View.GONE);
        main_menu6.setVisibility(View.GONE);
        main_menu7.setVisibility(View.GONE);
        main_menu8.setVisibility(View.GONE);
        main_menu9.setVisibility(View.GONE);
    }

    private void initDialogs() {
        // First-run defaults; loadSettings overwrites both from storage when stored states exist,
        // so it must run after this method.
        showCombo = true;
        optionFlag = true;

        if (mService == null) {
            mService = new Intent(this.getApplicationContext(), CaptureScreenService.class);
        }
        mProjectionManager = (MediaProjectionManager) getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Reuse any consent cached in ShotApplication, so a recreated activity can restart capture
        // without prompting again.
        mData = ((ShotApplication) getApplication()).getResultData();
        mResultCode = ((ShotApplication) getApplication()).getResultCode();

        combo_dialog = new AlertDialog.Builder(this);
        combo_dialog.setTitle(getString(R.string.sw5));
        combo_dialog.setMessage(getString(R.string.showCOmbo1) + "\n" + getString(R.string.showcombo2));
        combo_dialog.setPositiveButton(getString(R.string.close), null);
        // Choosing "don't show" clears showCombo, and onPause stores it, so the dialog stays
        // hidden on later launches as well. The positive button only closes the dialog.
        combo_dialog.setNegativeButton(getString(R.string.dontshow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCombo = false;
            }
        });

    }

    private void bindViews() {
        img_setting = findViewById(R.id.img_setting);
        img_history = findViewById(R.id.img_history);
        btn_start = findViewById(R.id.btn_start_take);
        btn_back = findViewById(R.id.btn_back);
        sw_overlay = findViewById(R.id.sw_overLay);
        sw_notification = findViewById(R.id.sw_notification);
        sw_shake = findViewById(R.id.sw_sw3);
        sw_camera = findViewById(R.id.sw_sw4);
        sw_combo = findViewById(R.id.sw_sw5);
        sw_power = findViewById(R.id.sw_sw6);
        main_menu1 = findViewById(R.id.main_menu1);
        main_menu2 = findViewById(R.id.main_menu2);
        main_menu3 = findViewById(R.id.main_menu3);
        main_menu4 = findViewById(R.id.main_menu4);
        main_menu5 = findViewById(R.id.main_menu5);
        main_menu6 = findViewById(R.id.main_menu6);
        main_menu7 = findViewById(R.id.main_menu7);
        main_menu8 = findViewById(R.id.main_menu8);
        main_menu9 = findViewById(R.id.main_menu9);
        // Both helpers are created here because onCreate needs permissionHelper for its permission
        // check and every setup step reads settings. As a result settings is never null when
        // loadSettings runs.
        permissionHelper = new PermissionHelper(this);
        settings = new PreferencesManager(this);
    }

    /**
     * initDialogs must run first because it creates mService, combo_dialog and mProjectionManager,
     * which getRecording may use through startCapture; loadSettings goes before getRecording so a
     * restarted service gets the stored switches and settings. Listeners are attached last so the
     * setChecked calls in loadSettings do not open the shake or combo dialogs.
     */
    private void initScreen() {
        initDialogs();
        showButton();
        loadSettings();
        getRecording();
        checkOverlayPermission();
        setSwitchListeners();
    }

    private void onOverlayChanged(CompoundButton buttonView, boolean isChecked) {
        overlayEnabled = isChecked;
    }

    private void onNotificationChanged(CompoundButton buttonView, boolean isChecked) {
        saveMode = isChecked;
    }

    /**
     * The shake dialog opens only when the switch is turned on; turning it off keeps the stored
     * shakeVolume.
     */
    private void onShakeChanged(CompoundButton buttonView, boolean isChecked) {
        shakeEnabled = isChecked;
        if (isChecked) {
            requestShakeDialog();
        }
    }

    private void onCameraChanged(CompoundButton buttonView, boolean isChecked) {
        cameraEnabled = isChecked;
    }

    private void onComboChanged(CompoundButton buttonView, boolean isChecked) {
        comboEnabled = isChecked;
        // The combo explanation is shown each time the switch is turned on, until the user picks
        // "don't show".
        if (isChecked && showCombo) {
            combo_dialog.show();
        }
    }

    private void onPowerChanged(CompoundButton buttonView, boolean isChecked) {
        powerEventsEnabled = isChecked;
    }

    private void setClickListeners() {
        btn_start.setOnClickListener(this);
        img_history.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    /**
     * Used below API 33; requestMediaImagesPermission is its API 33 counterpart. Both use
     * PERMISSION_REQUEST_CODE, so either grant leads to the same setup path.
     */
    private void requestImagePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    private void requestMediaImagesPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PERMISSION_REQUEST_CODE);
    }
    /**
     * Binding gives direct access to the running service through its LocalBinder. serviceBound
     * controls whether onDestroy must unbind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            // Bound to the capture service; get its instance from the binder
            CaptureScreenService.LocalBinder localBinder = (CaptureScreenService.LocalBinder) iBinder;
            captureService = localBinder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            captureService = null;
            serviceBound = false;
        }

    };

    /**
     * Runs on every onCreate path, including when setup waits for a permission grant.
     */
    private void hideAd() {

        main_menu8.setVisibility(View.GONE);
        main_menu9.setVisibility(View.GONE);
    }

    private void checkOverlayPermission() {
        // Without permission to draw overlays, a one-button dialog sends the user to the system
        // overlay settings. The "package:" URI opens that screen for this app only.
        if (!Settings.canDrawOverlays(this)) {
            AlertDialogHelper.showAlertDialog(this, "", getString(R.string.key_warning), getString(R.string.yes2), "", false, new AdCallback() {
                @Override
                public void onResult(Object result, int requestCode) {

                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivity(intent);


                }
            });
        }
    }


    private void requestShakeDialog() {
        // The dialog starts from the current value, so pressing Save without moving the slider
        // keeps it. For example, with shakeVolume 100, dragging to 40 shows the shake label with
        // 40 and sets progress to 40. Cancel leaves shakeVolume at 100, while Save sets it to 40,
        // and the next dialog opens at 40.
        progress = shakeVolume;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.shake));
        View layout_shake = LayoutInflater.from(this).inflate(R.layout.layout_shake, null, false);
        SeekBar sb_volum = layout_shake.findViewById(R.id.sb_volum);
        TextView tv_level = layout_shake.findViewById(R.id.tv_size);
        tv_level.setText(getString(R.string.shake) + ": " + shakeVolume);
        sb_volum.setMax(100);
        sb_volum.setProgress(shakeVolume);
        sb_volum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_i, boolean fromUser) {
                progress = progress_i;
                tv_level.setText(getString(R.string.shake) + ": " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        builder.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shakeVolume = progress;
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setView(layout_shake);
        builder.show();

    }


    /**
     * Fills mService with the switches and the shake level for a MAIN start, and publishes the
     * current settings through the shared instance before the service starts.
     */
    private void prepareServiceIntent() {
        if (mService == null) {
            mService = new Intent(this.getApplicationContext(), CaptureScreenService.class);
        }
        // Extras sw1 to sw6 carry, in order, the overlay, notification, shake, camera, combo and
        // power switches; "shake" carries the 0 to 100 level.
        mService.setAction("MAIN");
        mService.putExtra("sw1", overlayEnabled);
        mService.putExtra("sw2", saveMode);
        mService.putExtra("sw3", shakeEnabled);
        mService.putExtra("sw4", cameraEnabled);
        mService.putExtra("sw5", comboEnabled);
        mService.putExtra("sw6", powerEventsEnabled);
        mService.putExtra("shake", shakeVolume);
        // Publishes mCaptureSettings as it stands. That is null when loadSettings found no stored
        // states.
        CaptureSettings.setInstance(mCaptureSettings);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startCapture() {
        // mData and mResultCode come from ShotApplication or from an earlier consent in
        // onActivityResult. With neither, the system consent prompt is shown and the service is
        // started from onActivityResult instead.
        if ((mData == null) || (mResultCode == 0)) {
            // initDialogs has not run when read access was refused below API 33.
            if (mProjectionManager == null) mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(mProjectionManager.createScreenCaptureIntent(), GET_CAPTURE);
            ((ShotApplication) getApplication()).setMediaProjectionManager(mProjectionManager);
        } else {
            prepareServiceIntent();
            if (permissionHelper.hasStoragePermission()) {
                // This path is also reached from getRecording when the service is already running.
                // Such a service gets a stop and then a new start with the current extras.
                if (isServiceRunning(CaptureScreenService.class)) {
                    stopService(mService);
                }
                // ContextCompat uses startForegroundService from API 26 on and a plain start
                // below. The bind that follows provides captureService for setRecording.
                ContextCompat.startForegroundService(this.getApplicationContext(), mService);
                bindService(mService, serviceConnection, BIND_AUTO_CREATE);
            } else {
                // The permission that hasStoragePermission checks is asked for: from API 33 on
                // READ_MEDIA_IMAGES; from Android 11 on, WRITE_EXTERNAL_STORAGE grants no extra
                // access, so the read permission. Code 9 makes onRequestPermissionsResult start the
                // service with the prepared mService.
                if (PermissionHelper.isAndroid13OrNewer()) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 9);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 9);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
            }

        }
    }

    // Afterwards isRec holds the state that the next button press will request
    private void setRecording(boolean rec) {
        // Worked example: with no service at launch, getRecording calls setRecording(false) and
        // isRec becomes true. The first press calls setRecording(true), which disables the
        // switches, starts capture and leaves isRec false. The next press calls
        // setRecording(false), which stops the service and re-enables the switches.
        if (rec) {
            btn_start.setTextColor(getApplication().getResources().getColor(R.color.colorWhite));
            btn_start.setBackground(getResources().getDrawable(R.drawable.item_end));
            btn_start.setText(getString(R.string.stoptake));
            sw_overlay.setEnabled(false);
            sw_notification.setEnabled(false);
            sw_shake.setEnabled(false);
            sw_camera.setEnabled(false);
            sw_combo.setEnabled(false);
            sw_power.setEnabled(false);
            startCapture();
            isRec = false;
        } else {
            btn_start.setBackground(getResources().getDrawable(R.drawable.item_start));
            btn_start.setTextColor(getApplication().getResources().getColor(R.color.DarkViolet));
            btn_start.setText(getString(R.string.starttake));
            // mService is null only if initDialogs never ran, as after a refused read permission
            // below API 33. Releasing through the bound instance comes before stopService.
            if (mService != null) {
                if (serviceBound) {
                    if (captureService != null) {
                        captureService.releaseResources();
                    }
                }
                stopService(mService);
            }
            sw_overlay.setEnabled(true);
            sw_notification.setEnabled(true);
            sw_shake.setEnabled(true);
            sw_camera.setEnabled(true);
            sw_combo.setEnabled(true);
            sw_power.setEnabled(true);
            isRec = true;

        }
    }

    /**
     * Each switch holds one listener, so calling this again replaces the listeners rather than
     * adding to them. It runs after loadSettings so restoring the switches does not open dialogs.
     */
    public void setSwitchListeners() {
        sw_overlay.setOnCheckedChangeListener((buttonView, isChecked) -> onOverlayChanged(buttonView, isChecked));
        sw_notification.setOnCheckedChangeListener((buttonView, isChecked) -> onNotificationChanged(buttonView, isChecked));
        sw_shake.setOnCheckedChangeListener((buttonView, isChecked) -> onShakeChanged(buttonView, isChecked));
        sw_camera.setOnCheckedChangeListener((buttonView, isChecked) -> onCameraChanged(buttonView, isChecked));
        sw_combo.setOnCheckedChangeListener((buttonView, isChecked) -> onComboChanged(buttonView, isChecked));
        sw_power.setOnCheckedChangeListener((buttonView, isChecked) -> onPowerChanged(buttonView, isChecked));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == GET_CAPTURE) {
            // A cancelled or refused consent leaves mData and mResultCode unchanged, so the next
            // start shows the prompt again.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // RESULT_OK is -1, so the check against 0 passes here; the check that matters is data
            // being non-null. Caching the consent in ShotApplication lets later starts skip the
            // prompt.
            if ((data != null) && (resultCode != 0)) {
                mResultCode = resultCode;
                mData = data;
                ((ShotApplication) getApplication()).setResultCode(mResultCode);
                ((ShotApplication) getApplication()).setResultData(mData);

                prepareServiceIntent();

                ContextCompat.startForegroundService(this.getApplicationContext(), mService);
                bindService(mService, serviceConnection, BIND_AUTO_CREATE);

            }
        } else if (requestCode == GET_SETTINGS) {
            // onClick sets the shared instance just before opening SettingActivity. Only RESULT_OK
            // takes the shared instance back; any other result keeps the local copy.
            if (resultCode == RESULT_OK) mCaptureSettings = CaptureSettings.getInstance();
        }

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_take:
                // isRec decides whether this press starts or stops; setRecording then flips it for
                // the next press.
                setRecording(isRec);
                break;

            case R.id.btn_back:
                finish();
                break;

            case R.id.img_setting:
                if (mCaptureSettings != null) {
                    // The settings screen opens from the interstitial callback, not directly, and
                    // the shared CaptureSettings is refreshed right before it starts.
                    AdManager.showInterstitial(new AdCallback() {
                        @Override
                        public void onResult(Object result, int resultCode) {
                            CaptureSettings.setInstance(mCaptureSettings);
                            Intent intent = SettingActivity.createIntent(MainActivity.this);
                            startActivityForResult(intent, GET_SETTINGS);
                        }
                    }, this);
                }
                break;

            case R.id.img_history:
                // Like the settings icon, history opens from the interstitial callback.
                AdManager.showInterstitial(new AdCallback() {
                    @Override
                    public void onResult(Object result, int resultCode) {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), HistoryActivity.class);
                        startActivity(intent);
                    }
                }, this);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must run before the permission check, because that check uses
        // permissionHelper.
        setContentView(R.layout.activity_main);
        bindViews();
        setClickListeners();
        // Below API 33 without read permission, setup waits for the grant in
        // onRequestPermissionsResult. On API 33 and newer, setup runs at once and READ_MEDIA_IMAGES
        // is asked for afterwards, whose grant reruns the setup steps.
        if (permissionHelper.hasReadStoragePermission()) {
            // Permission already granted, proceed with initialization
            initScreen();
        } else if (PermissionHelper.isAndroid13OrNewer()) {
            initScreen();
            requestMediaImagesPermission();

        } else {
            // Request permission if not granted
            requestImagePermission();
        }
        // The setup steps above may still be waiting for a grant, but the two ad rows are hidden
        // either way.
        hideAd();

    }


    @Override
    protected void onDestroy() {
        // unbindService on a connection that is not bound throws IllegalArgumentException, so the
        // call is guarded by serviceBound.
        if (serviceBound) unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The switches, showCombo, optionFlag and shakeVolume are stored in the order loadSettings
        // reads them back. shakeVolume returns through getShakeVolume.
        if (settings != null) {
            settings.saveCheckboxes(
                    overlayEnabled, saveMode, shakeEnabled, cameraEnabled, comboEnabled, powerEventsEnabled,
                    showCombo, optionFlag,shakeVolume
            );
        }
        // Nothing is written when mCaptureSettings was never created, as on a first run with no
        // stored states.
        if (mCaptureSettings != null) settings.saveSettings(mCaptureSettings);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with initialization
                initDialogs();
                // Together with initDialogs above, these repeat initScreen's steps except the
                // overlay-permission check. On API 33 and newer they run a second time, after the
                // setup already done in onCreate.
                showButton();
                loadSettings();
                getRecording();
                setSwitchListeners();
            } else {
                // User denied permission
                Log.e("check_permisstion", "fail: ");
            }
        }else if(requestCode == 9){
            // Request code 9 comes from startCapture, which has already filled mService with
            // prepareServiceIntent. A denial leaves the service unstarted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, start and bind the capture service

                ContextCompat.startForegroundService(this.getApplicationContext(), mService);
                bindService(mService, serviceConnection, BIND_AUTO_CREATE);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
