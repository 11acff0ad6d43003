package com.daltalor.CaptureScreen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Adapter.ColorArrayAdapter;
import com.daltalor.CaptureScreen.Model.CaptureSettings;

import java.util.ArrayList;

/**
 * Màn hình cho phép người dùng chọn hướng xoay (0°, 90°, 180°, 270°).
 * Dữ liệu được cập nhật vào CaptureSettings.
 */
public class RotateActivity extends MyBaseActivityWithAds implements View.OnClickListener {
    private ImageView backButton;
    private ListView rotateList;
    private CaptureSettings settings;
    ArrayList<String> rotationItems;
    private ColorArrayAdapter rotateAdapter;

    /**
     * Khởi tạo dữ liệu đầu vào và cài đặt adapter.
     */
    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        rotateList = findViewById(R.id.lv_rotate);
        rotationItems = new ArrayList<String>();
        Intent intent = getIntent();
        settings = CaptureSettings.getInstance();

        rotationItems.add("0°");
        rotationItems.add("90°");
        rotationItems.add("180°");
        rotationItems.add("270°");
        // The current choice arrives under "indexColor" (SettingActivity passes getRotation()) and
        // defaults to 0.
        rotateAdapter = new ColorArrayAdapter(this, R.layout.item_color, rotationItems, intent.getIntExtra("indexColor",0));

        rotateList.setAdapter(rotateAdapter);
    }

    /**
     * Xử lý khi người dùng chọn một hướng xoay trong danh sách.
     */
    private void onRotationSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Stores positions 0 to 3 in list order. The rotationItems order in SettingActivity must
        // match, because it indexes its list with getRotation().
        settings.setRotation(position);
        Log.e("onItemClick", "onItemClick: "+position);
        rotateAdapter.setSelectedIndex(position);
        rotateAdapter.notifyDataSetChanged();
    }

    /**
     * Gán sự kiện click cho các nút back.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void saveAndClose() {
        // Writes the edited settings back and reports RESULT_OK. Leaving by the system back
        // key skips this step.
        CaptureSettings.setInstance(settings);
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            saveAndClose();
            finish();
        }
    }

    /**
     * Khởi tạo giao diện RotateActivity và khôi phục trạng thái hướng xoay đã chọn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        initViews();
        setClickListeners();

        rotateList.setOnItemClickListener((adapterView, view, position, l) -> onRotationSelected(adapterView, view, position, l));
    }
}
