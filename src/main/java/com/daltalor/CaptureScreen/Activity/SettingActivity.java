package com.daltalor.CaptureScreen.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Ads.AdCallback;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Common.AlertDialogHelper;
import com.daltalor.CaptureScreen.Model.CaptureSettings;

import java.util.ArrayList;

/**
 * Màn hình Cài đặt cho ứng dụng chụp màn hình.
 * Cho phép người dùng tùy chỉnh các tùy chọn, đổi màu/hướng xoay,
 * định dạng ảnh và các tùy chỉnh khác.
 * Các thay đổi được lưu vào CaptureSettings.
 */
public class SettingActivity extends MyBaseActivityWithAds implements View.OnClickListener {
    CheckBox notifyCheckBox;
    CheckBox showImageCheckBox;
    CheckBox vibrateCheckBox;
    private TextView colorText;
    private TextView rotateText;
    Spinner languageSpinner;
    Spinner formatSpinner;
    TextView saveText;
    private ImageView resetButton;
    CaptureSettings settings;
    private LinearLayout colorLayout;
    private LinearLayout rotateLayout;
    ArrayList<String> languageItems;
    ArrayList<String> formatItems;
    ArrayList<String> rotationItems;
    ArrayList<String> colorItems;

    ArrayAdapter<String> languageAdapter;
    ArrayAdapter<String> formatAdapter;
    ArrayAdapter<String> rotationAdapter;
    ArrayAdapter<String> colorAdapter;
    ImageView backButton;

    /**
     * A null instance leaves the widgets at their layout defaults. getColor() must be 0 to 3
     * to index colorItems, and getRotation() 0 to 3 to index rotationItems, or get() throws.
     */
    private void loadSettings() {
        settings = CaptureSettings.getInstance();
        if (settings != null) {
            showSettings();
        }
    }

    private void showSettings() {
        notifyCheckBox.setChecked(settings.isShowNotification());
        showImageCheckBox.setChecked(settings.isShowImage());
        vibrateCheckBox.setChecked(settings.isVibrate());
        languageSpinner.setSelection(settings.getLanguage());
        colorText.setText(colorItems.get(settings.getColor()));
        rotateText.setText(rotationItems.get(settings.getRotation()));
        formatSpinner.setSelection(settings.getImageType());
    }
    /**
     * Hỗ trợ tạo Intent để mở SettingActivity.
     *
     * @param context Context gọi Intent
     * @return Intent mở SettingActivity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /**
     * List order is the stored index. colorItems follows getColor(), rotationItems follows
     * getRotation(), and formatItems follows the spinner position saved with setImageType. This
     * must run before loadSettings, which reads these lists.
     */
    private void initLists() {
        languageItems = new ArrayList<>();
        formatItems = new ArrayList<>();
        rotationItems = new ArrayList<>();
        colorItems = new ArrayList<>();
        formatItems.add(getString(R.string.jpg));
        formatItems.add(getString(R.string.png));
        rotationItems.add("0°");
        rotationItems.add("90°");
        rotationItems.add("180°");
        rotationItems.add("270°");
        colorItems.add(getString(R.string.no));
        colorItems.add(getString(R.string.red));
        colorItems.add(getString(R.string.green));
        colorItems.add(getString(R.string.blu));
        languageAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,languageItems);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        formatAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,formatItems);
        formatAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        rotationAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,rotationItems);
        formatAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        colorAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,colorItems);
        colorAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        languageSpinner.setAdapter(languageAdapter);
        formatSpinner.setAdapter(formatAdapter);

    }

    private void bindViews() {
        backButton =  findViewById(R.id.img_back_setting);
        notifyCheckBox = findViewById(R.id.cb_notyshow);
        showImageCheckBox = findViewById(R.id.cb_showImage);
        vibrateCheckBox = findViewById(R.id.cb_shake);
        colorLayout = findViewById(R.id.ll_ColorChange);
        languageSpinner = findViewById(R.id.sp_language);
        colorText = findViewById(R.id.tv_color);
        rotateText = findViewById(R.id.tv_rotate);
        rotateLayout = findViewById(R.id.ll_RotateChange);
        formatSpinner = findViewById(R.id.sp_imageFormat);
        saveText = findViewById(R.id.tv_save);
        resetButton = findViewById(R.id.img_resetDefault);
    }

    private void onNotifyToggled(CompoundButton buttonView, boolean isChecked) {
        settings.setShowNotification(isChecked);
    }

    private void onShowImageToggled(CompoundButton buttonView, boolean isChecked) {
        settings.setShowImage(isChecked);
    }

    private void onVibrateToggled(CompoundButton buttonView, boolean isChecked) {
        settings.setVibrate(isChecked);
    }

    private void setClickListeners() {
        colorLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveText.setOnClickListener(this);
    }

    /**
     * Lưu mọi cài đặt hiện tại vào CaptureSettings.
     */
    private void saveSettings() {
        // Writes the held object back and reports RESULT_OK to the caller.
        CaptureSettings.setInstance(settings);
        setResult(RESULT_OK, new Intent());
    }

    private void resetSettings() {
        // settings is replaced before the widgets are updated. Toggle listeners fired by
        // setChecked therefore write into the new object, not the old one.
        settings = new CaptureSettings();
        showSettings();
    }

    /**
     * Hiển thị hộp thoại xác nhận reset cài đặt.
     * Nếu người dùng chọn OK, sẽ reset settings về mặc định và lưu lại.
     */
    private void confirmReset() {
        AlertDialogHelper.showAlertDialog(
                SettingActivity.this,
                getString(R.string.notifications),
                getString(R.string.titleReset),
                getString(R.string.yes),
                getString(R.string.cancel),
                true,
                new AdCallback() {
                    @Override
                    public void onResult(Object result, int code) {
                        // Only a result equal to "ok" resets. Anything else, including null,
                        // leaves the settings untouched. The reset is saved immediately rather
                        // than waiting for the save button.
                        if ("ok".equals(result)) {
                            resetSettings();
                            saveSettings();
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.resetSuccessfully),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
        );
    }

    /**
     * Gán listener cho các checkbox và spinner trong màn hình.
     */
    public void bindListeners() {
        // Each checkbox writes the same setting it is loaded from in loadSettings and onResume.
        // The two mappings must stay paired.
        notifyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onNotifyToggled(buttonView, isChecked));
        showImageCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onShowImageToggled(buttonView, isChecked));
        vibrateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onVibrateToggled(buttonView, isChecked));
        formatSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also calls this once after layout with its current selection, which
                // writes back the already loaded value.
                settings.setImageType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Xử lý sự kiện click vào các nút trong màn hình.
     * Các chức năng:
     * - Quay lại màn hình trước
     * - Reset cài đặt
     * - Mở màn hình đổi màu hoặc xoay ảnh
     * - Lưu cài đặt hiện tại
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back_setting: {
                // Leaves without calling saveSettings.
                finish();
                break;
            }
            case R.id.img_resetDefault: {
                confirmReset();
                break;
            }
            case R.id.ll_ColorChange:{
                Intent intent = new Intent(this, ChangeColorActivity.class);
                // The current index is passed so the child screen highlights it. RotateActivity
                // reads the same "indexColor" key for rotation.
                intent.putExtra("indexColor", settings.getColor());
                startActivity(intent);
                break;
            }
            case R.id.ll_RotateChange: {
                Intent intent = new Intent(this, RotateActivity.class);
                intent.putExtra("indexColor", settings.getRotation());
                startActivity(intent);
                break;
            }
            case R.id.tv_save:{
                // Saves and keeps this screen open.
                saveSettings();
                Toast.makeText(this, R.string.saveSucsses, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        bindViews();
        setClickListeners();
        initLists();
        loadSettings();
        bindListeners();
    }

    @Override
    protected void onResume() {
        // Re-reads the shared instance so that choices made in the color and rotation screens show
        // on return. After onCreate this repeats what loadSettings just did.
        loadSettings();
        super.onResume();
    }
}
