/*
 * Lets the user pick a colour option from a four-row list and hands the choice back to the caller.
 * The row position is the stored index, so the order of the strings added in setupViews fixes what
 * each index means. Each tap writes the index into the CaptureSettings object and moves the
 * adapter's mark. The back button stores that object with setInstance and returns RESULT_OK.
 */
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

public class ChangeColorActivity extends MyBaseActivityWithAds implements View.OnClickListener {

    private ColorArrayAdapter colorAdapter;
    private ImageView backButton;
    ArrayList<String> arrayList;
    private ListView colorList;
    private CaptureSettings settings;

    private void setupViews() {
        backButton = findViewById(R.id.btn_back);
        colorList = findViewById(R.id.lv_color);
        final Intent intent = getIntent();
        arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.no));
        arrayList.add(getString(R.string.red));
        arrayList.add(getString(R.string.green));
        arrayList.add(getString(R.string.blu));
        settings = CaptureSettings.getInstance();
        // A missing "indexColor" extra defaults to 0, which marks the first row.
        colorAdapter = new ColorArrayAdapter(ChangeColorActivity.this, R.layout.item_color, arrayList, intent.getIntExtra("indexColor", 0));
        colorList.setAdapter(colorAdapter);
    }

    private void onColorItemClick(AdapterView<?> adapterView, View v, int index, long i) {
        settings.setColor(index);
        Log.e("onItemClick", "onItemClick: " + index);
        // notifyDataSetChanged makes the list redraw, so the mark moves to the tapped row.
        colorAdapter.setSelectedIndex(index);
        colorAdapter.notifyDataSetChanged();
    }

    private void setListeners (){
        backButton.setOnClickListener(this);
    }

    /**
     * Only the back button reaches this. Leaving with the system back finishes without it, so the
     * caller gets the default canceled result even though setColor already changed the settings
     * object.
     */
    private void saveColor() {
        CaptureSettings.setInstance(settings);
        setResult(RESULT_OK, new Intent());
    }
    private void setItemClickListener() {
        colorList.setOnItemClickListener((adapterView, view, position, l)
                -> onColorItemClick(adapterView, view, position, l));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            saveColor();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_color);
        setupViews();
        setListeners();
        setItemClickListener();
    }
}
