/*
 * Lists saved JPEG screenshots from the app save directory and the public Pictures folder, and
 * lets the user open one, or select several to share or delete. The views and the list are built
 * only once read access is held, either straight away in checkStoragePermission or in
 * onRequestPermissionsResult under request code 10. A plain tap shows an interstitial, then opens
 * ResultActivity with the tapped position and reloads the list when it returns RESULT_OK. A long
 * press enters selection mode, whose state is spread over selectedNames, selectionMode, the title
 * weight and button visibility; cancel and delete both reset all of it.
 */
package com.daltalor.CaptureScreen.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Adapter.ImageGridAdapter;
import com.daltalor.CaptureScreen.Ads.AdCallback;
import com.daltalor.CaptureScreen.Ads.AdManager;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Common.TutorialHelper;
import com.daltalor.CaptureScreen.Service.PermissionHelper;
import com.daltalor.CaptureScreen.Utils.FileUtils;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HistoryActivity extends MyBaseActivityWithAds implements ImageGridAdapter.ImageSelectionListener, View.OnClickListener {
    private ImageView backButton, shareButton, deleteButton, cancelButton, layoutToggle;
    private ImageGridAdapter historyAdapter;
    private TextView titleText;
    private RecyclerView historyList;
    /**
     * Both lists hold file names without the ".jpg" extension, which every path built here
     * appends.
     */
    private ArrayList<String> selectedNames, imageNames;
    private PermissionHelper permissionHelper;
    private long selectedSize;
    /**
     * Adds the on-disk size of the image at index, looked up in the save directory only. A file
     * that exists only in public Pictures, or not at all, adds 0 because File.length returns 0 for
     * a missing file. The title shows the number of selected names, not their size.
     */
    private void updateSelection(int index) {
        if (selectedNames.size() == 0) {
            return;
        }
        File imgFile = new File(FileUtils.getSaveDirectory(), imageNames.get(index) + ".jpg");
        selectedSize += imgFile.length();
        titleText.setText((getString(R.string.selected) + " " + selectedNames.size()));
    }

    /**
     * False means the two-column grid, which is the layout that initViews and both setup paths
     * start with.
     */
    private boolean listMode = false;
    private void checkStoragePermission() {
        permissionHelper = new PermissionHelper(this);
        if (!permissionHelper.hasReadStoragePermission()) {
            // When isAndroid13OrNewer reports true, READ_MEDIA_IMAGES is requested, otherwise
            // READ_EXTERNAL_STORAGE.
            if (PermissionHelper.isAndroid13OrNewer()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},  10);
            }
            else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
            }
        } else {
            initViews();
            loadImages();
            setupRecycler(new GridLayoutManager(this,2), false);
        }
        // Bound outside the permission branches, so the back button works while the permission
        // request is pending or after it was refused.
        backButton = findViewById(R.id.img_back_history);
        backButton.setOnClickListener(this);
    }

    /**
     * For each selected name, both possible copies are deleted, the private one in the save
     * directory and the public one in Pictures, whichever exist. Afterwards the names are reloaded
     * into the adapter and the selection UI is reset the same way the cancel button resets it.
     */
    private void deleteSelected() {
        if (selectedNames.size() == 0) {
            return;
        }
        for (String name : selectedNames) {
            String personalPath = FileUtils.getSaveDirectory() + "/" + name + ".jpg";
            String publicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + name + ".jpg";
            File personalFile = new File(personalPath);
            if (personalFile.exists()) {
                personalFile.delete();
            }
            File publicFile = new File(publicPath);
            if (publicFile.exists()) {
                publicFile.delete();
            }
        }
        historyAdapter.setPaths(loadImages());
        cancelButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        titleText.setText(getString(R.string.historyy));
        layoutToggle.setVisibility(View.VISIBLE);
        titleParams.weight = 8;
        historyAdapter.clearSelection();
        selectedNames.clear();
        selectionMode = false;
    }

    /**
     * Uses binary units: 1536 bytes gives 1536 / 1024 = "1.50 Kb", and 5242880 bytes gives 5242880
     * / 1048576 = "5.00 Mb". Values of 1024^4 bytes or more match no branch and return an empty
     * string.
     */
    private static String formatSize(long size) {
        String hrSize = "";
        DecimalFormat dec = new DecimalFormat("0.00");
        float fileSize = size;
        if (fileSize < 1024 * 1024) {
            hrSize = dec.format(fileSize / 1024F) + " Kb";
        } else if (fileSize < 1024 * 1024 * 1024) {
            hrSize = dec.format(fileSize / (1024F * 1024F)) + " Mb";
        } else if (fileSize < 1024L * 1024 * 1024 * 1024) {
            hrSize = dec.format(fileSize / (1024F * 1024F * 1024F)) + " Gb";
        }
        return hrSize;

    }

    boolean selectionMode;
    LinearLayout.LayoutParams titleParams;

    /**
     * A new adapter is built on every call and replaces the previous one, so anything held only by
     * the old adapter is dropped when the layout is toggled.
     */
    private void setupRecycler(RecyclerView.LayoutManager layoutManager, boolean isList) {
        Log.e("initRecycleView", "initRecycleView: " + imageNames.toString());
        historyAdapter = new ImageGridAdapter(this, imageNames, this, false, isList);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);
    }

    private void initViews() {
        historyList = findViewById(R.id.rc_his);
        titleText = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.img_share);
        deleteButton = findViewById(R.id.img_del);
        cancelButton = findViewById(R.id.img_can);
        layoutToggle = findViewById(R.id.img_listView);
        layoutToggle.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        layoutToggle.setBackgroundResource(R.drawable.baseline_list_24);
        layoutToggle.setVisibility(View.VISIBLE);
        // Weight 8 is the title's normal share of the row. Selection mode sets 6 while the share,
        // delete and cancel buttons are shown, and both reset paths set 8 again.
        titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        titleParams.weight = 8;
        titleText.setLayoutParams(titleParams);
    }

    /**
     * Clears and refills the same imageNames list, collecting from the save directory before
     * public Pictures. An empty result hides the RecyclerView.
     */
    private ArrayList<String> loadImages() {
        if (imageNames.size() != 0)
            imageNames.clear();
        FileUtils.collectImages(FileUtils.getSaveDirectory(), imageNames);
        FileUtils.collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), imageNames);
        if (imageNames.size()==0){
            historyList.setVisibility(View.GONE);
        }else {
            historyList.setVisibility(View.VISIBLE);
        }
        return imageNames;
    }

    /**
     * URIs point at the save directory, or at public Pictures for a name that is not there, as the
     * list shows it. From API 24, file URIs cannot be handed to other apps, so FileProvider is used.
     * Its authority string must match the provider declared for this app.
     */
    private void shareSelected() {
        ArrayList<Uri> listUri = new ArrayList<>();
        if (selectedNames.size() == 0) {
            return;
        }
        for (int i = 0; i <= selectedNames.size() - 1; i++) {
            File imagePath = new File(FileUtils.getSaveDirectory(), selectedNames.get(i) + ".jpg");
            if (!imagePath.exists()) {
                imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), selectedNames.get(i) + ".jpg");
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                listUri.add(Uri.fromFile(imagePath));
            } else {
                listUri.add(FileProvider.getUriForFile(this, "com.app.capturescreen688.provider", imagePath));
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share Image:"));
    }

    private PreferencesManager prefHelper;
    /**
     * The callback clears the new-history flag, so onCreate no longer shows the hint once it has
     * run.
     */
    private void showTutorial() {
        TutorialHelper.showTutorial(this, layoutToggle, getString(R.string.suggest), getString(R.string.click_here_to_change_view), 30, new AdCallback() {
            @Override
            public void onResult(Object result, int status) {
                prefHelper.setNewHistory(false);
            }
        });
    }

    /**
     * In selection mode, a tap adds the name and refreshes the title. Otherwise the interstitial
     * callback opens ResultActivity with the position as an index into imageNames, using request
     * code 1, which onActivityResult checks.
     */
    @Override
    public void onItemClick(int position) {
        if (selectionMode) {
            selectedNames.add(imageNames.get(position));
            updateSelection(position);
        } else {
            AdManager.showInterstitial(new AdCallback() {
                @Override
                public void onResult(Object result, int status) {
                    Intent intent = new Intent(HistoryActivity.this, ResultActivity.class);
                    intent.putExtra("POSITION", position);
                    startActivityForResult(intent,1);
                }
            }, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from that request reloads the list; any other return keeps the current
        // names.
        if (requestCode == 1 && resultCode == RESULT_OK ) {
            historyAdapter.setPaths(loadImages());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A long press starts selection only when nothing is selected yet: it resets selectedSize,
     * adds the pressed name and swaps the layout toggle for the share, delete and cancel buttons.
     * A long press while already selecting just shows the toggle again.
     */
    @Override
    public void onItemLongClick(int position) {
        if (selectedNames.size() == 0) {
            selectedSize = 0;
            selectedNames.add(imageNames.get(position));
            historyAdapter.setSelectionMode(true);
            selectionMode = true;
            shareButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            layoutToggle.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            titleParams.weight = 6;
            titleText.setLayoutParams(titleParams);
            updateSelection(position);
        }else {
            layoutToggle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_history:
                this.finish();
                break;
            case R.id.img_listView:
                // When listMode becomes true, the single-column list is used. False returns to a
                // two-column grid, with the toggle icon switched to match.
                listMode = !listMode;
                if (listMode) {
                    layoutToggle.setBackgroundResource(R.drawable.menu);
                    setupRecycler(new LinearLayoutManager(this), true);
                } else {
                    layoutToggle.setBackgroundResource(R.drawable.baseline_list_24);
                    setupRecycler(new GridLayoutManager(this,2), false);
                }

                break;
            // Leaves selection mode without touching any file, resetting the same state that
            // deleteSelected resets at its end.
            case R.id.img_can:
                titleText.setText((getString(R.string.historyy)));
                cancelButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                layoutToggle.setVisibility(View.VISIBLE);
                titleParams.weight = 8;
                historyAdapter.clearSelection();
                selectedNames.clear();
                selectionMode = false;
                break;
            case R.id.img_del:
                deleteSelected();
                break;
            case R.id.img_share:
                shareSelected();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Both lists must exist before checkStoragePermission, since loadImages fills imageNames
        // when access is already held.
        imageNames = new ArrayList<>();
        selectedNames = new ArrayList<>();
        prefHelper = new PreferencesManager(this);
        selectedSize = 0;
        checkStoragePermission();
        // The tutorial runs only when isAndroid13OrNewer is false, the views are set up (read
        // access held) and the new-history flag is still set.
        if (!PermissionHelper.isAndroid13OrNewer() && prefHelper.isNewHistory() && layoutToggle != null)
            showTutorial();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       // Request code 10 matches both requests in checkStoragePermission. A grant runs the same
       // setup as the already-granted path, while a refusal leaves the list unbound with only the
       // back button active.
       if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initViews();
                loadImages();
                setupRecycler(new GridLayoutManager(this,2), false);
            } else {
                Log.e("check_permisstion", "fail: ");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
