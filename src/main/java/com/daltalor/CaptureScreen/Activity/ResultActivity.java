/*
 * Shows saved captures from the app directory and the public Pictures directory as a swipeable
 * pager kept in step with a horizontal thumbnail strip, and acts on whichever page is showing.
 * onCreate binds views and listeners, fills imagePaths, and hands that same list to both the
 * thumbnail adapter and the pager adapter. A thumbnail click moves the pager, and selecting a page
 * moves the thumbnail highlight. The buttons go through onClick to delete, edit, show info or
 * share; most of these find the file by base name, checking Pictures before the app directory.
 * Results from the editor (request code 3) and the cropper (request code 4) reload the list and
 * rebuild the pager.
 */
package com.daltalor.CaptureScreen.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.Edit.EditImageActivity;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Adapter.ImagePagerAdapter;
import com.daltalor.CaptureScreen.Adapter.ThumbnailAdapter;
import com.daltalor.CaptureScreen.Utils.AppConstants;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultActivity extends MyBaseActivityWithAds implements ThumbnailAdapter.ThumbnailListener, View.OnClickListener {
    ViewPager viewPager;
    RecyclerView thumbnailList;
    ThumbnailAdapter libraryAdapter;
    ArrayList<String> imagePaths;
    ImagePagerAdapter pagerAdapter;
    ImageView shareButton;
    ImageView editButton;
    ImageView deleteButton;
    ImageView infoButton;
    /**
     * Read only by the request code 3 branch of onActivityResult, where it selects the thumbnail
     * and pager page after the reload.
     */
    int currentPosition;
    /**
     * Passed to libraryAdapter.setPendingPosition during the request code 3 reload.
     */
    int savedPosition;
    /**
     * Set by editImage to record whether the edited file was found in Pictures rather than in the
     * app directory.
     */
    boolean isInPictures;

    /**
     * Cắt ảnh hiện tại trong ViewPager (dùng camera app của máy).
     */
    private void cropImage() {
        try {
            String selectedImage = imagePaths.get(viewPager.getCurrentItem());
            // Looks in the app directory only, without the Pictures lookup that findImageFile
            // does.
            File photoFile = new File(FileUtils.getAppDirectory(), selectedImage + ".jpg");

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cropIntent.setDataAndType(Uri.fromFile(photoFile), "image/*");
            } else {
                cropIntent.setDataAndType(
                        FileProvider.getUriForFile(this, "com.app.capturescreen688.provider", photoFile),
                        "image/*");
            }

            // These extras ask for a 1:1 crop scaled to 600x600, with the bitmap returned in the
            // result's "data" extra that getBitmapFromIntent reads.
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 600);
            cropIntent.putExtra("outputY", 600);
            cropIntent.putExtra("return-data", true);
            // Request code 4 sends the result to the branch of onActivityResult that saves the
            // crop as a new JPEG.
            startActivityForResult(cropIntent, 4);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Xóa ảnh hiện tại khỏi thư mục ứng dụng hoặc thư mục ảnh chung.
     */
    private void deleteImage() {
        int currentItem = viewPager.getCurrentItem();
        if (imagePaths != null && imagePaths.size() != 0) {
            String selectedImage = imagePaths.get(currentItem);
            String filePath;

            // hasImageNamed ignores the extension, but the path built here always ends in .jpg.
            if (hasImageNamed(selectedImage, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath())) {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + selectedImage + ".jpg";
            } else {
                filePath = FileUtils.getAppDirectory() + "/" + selectedImage + ".jpg";
            }

            File fileToDelete = new File(filePath); 

            // A missing file is skipped silently, and a failed delete is only logged.
            if (fileToDelete.exists()) {
                if (!fileToDelete.delete()) {
                    Log.e("DeleteImage", "deleteImage: Failed to delete file - " + filePath);
                }
            }
            // The thumbnail entry is removed in every case, including when the file was absent or
            // could not be deleted.
            libraryAdapter.removeAt(currentItem);
        }
    }
    private Bitmap getBitmapFromIntent(Intent intent) {
        Bitmap bm = (Bitmap) intent.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // Returns the bitmap taken from the "data" extra.
        return bm;
    }
    /**
     * Divides by float units so fractions survive, then formats to two decimals: 1536 gives
     * 1536/1024 = "1.50 Kb", 512 gives "0.50 Kb", 0 gives "0.00 Kb", and 5242880 gives "5.00 Mb".
     */
    public static String formatFileSize(long fileSize) {
        final float KB = 1024.0f;
        final float MB = KB * KB;
        final float GB = MB * KB;
        final float TB = GB * KB;

        DecimalFormat df = new DecimalFormat("0.00");

        if (fileSize < MB) {
            return df.format(fileSize / KB) + " Kb"; // Kilobytes
        } else if (fileSize < GB) {
            return df.format(fileSize / MB) + " Mb"; // Megabytes
        } else if (fileSize < TB) {
            return df.format(fileSize / GB) + " Gb"; // Gigabytes
        } else {
            return ""; // Sizes of a terabyte or more
        }
    }

    private void bindViews() {
        shareButton = findViewById(R.id.img_share_rs);
        editButton = findViewById(R.id.img_edit_rs);
        deleteButton = findViewById(R.id.img_delete_rs);
        infoButton = findViewById(R.id.img_infor);
        viewPager = findViewById(R.id.vp_library);
        thumbnailList = findViewById(R.id.rc_img_library);
        // The empty list is created here, so bindViews must run before setupThumbnails fills it.
        imagePaths = new ArrayList<>();
    }

    /**
     * True when the package manager resolves at least one activity for the intent, with no query
     * flags.
     */
    private boolean isIntentSupported(Intent intent) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
        return activityList != null && !activityList.isEmpty();
    }


    /**
     * Compares each file's name up to its last dot with name, so "IMG_1.jpg" and "IMG_1.png" both
     * match "IMG_1", and "a.b.jpg" matches "a.b".
     */
    private boolean hasImageNamed(String name, String directoryPath) {
        boolean ret = false;

        File libDir = new File(directoryPath);
        // A missing directory, or a null listFiles result (not a directory or an I/O error), gives
        // false.
        if (libDir.exists()) {
            File[] files = libDir.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    String fname = files[i].getName();

                    if (fname != null) {
                        int idx = fname.lastIndexOf('.');

                        // Names with no dot never match.
                        if (idx != -1) {
                            String nameOnly = fname.substring(0, idx);

                            if (nameOnly.equals(name)) {
                                ret = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * The file in Pictures when it is there, as deleteImage resolves it, else in the app directory.
     */
    private File findImageFile(String name) {
        String picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // The name "IMG_1" gives Pictures/IMG_1.jpg when any IMG_1.* exists in Pictures, and
        // otherwise the app directory's IMG_1.jpg.
        return new File(hasImageNamed(name, picturesDirectory) ? picturesDirectory : FileUtils.getAppDirectory(), name + ".jpg");
    }

    private ArrayList<String> loadImagePaths() {
        // The field list is cleared and refilled in place and returned, so each call hands back
        // the same instance.
        imagePaths.clear();

        String appsDirectory = FileUtils.getAppDirectory() + "/";
        String picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

        // App directory entries are added before Pictures entries, so list positions follow that
        // order.
        FileUtils.listFiles(appsDirectory, imagePaths);
        FileUtils.listFiles(picturesDirectory, imagePaths);

        return imagePaths;
    }

    private void editImage() {
        // An empty list does nothing.
        if (imagePaths.size() == 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        String selectedImage = imagePaths.get(currentItem);

        String picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // Uses the same Pictures-first lookup as deleteImage and findImageFile.
        isInPictures = hasImageNamed(selectedImage, picturesDirectory);
        String imagePath = isInPictures
                ? picturesDirectory + "/" + selectedImage + ".jpg"
                : FileUtils.getAppDirectory() + "/" + selectedImage + ".jpg";

        File photoFile = new File(imagePath);
        if (photoFile.exists()) {
            navigateToEditImageActivity(photoFile);
        } else {
            Log.e("EditImageActivity", "navToEdit: Image file does not exist - " + photoFile.getAbsolutePath());
        }
    }
    private void navigateToEditImageActivity(File photoFile) {
        Intent intent = new Intent(this, EditImageActivity.class);
        // File is Serializable, so the editor receives the File object itself under "photoPath".
        intent.putExtra("photoPath", photoFile);
        // Request code 3 reloads the list when the editor returns a new capture.
        startActivityForResult(intent, 3);
    }

    /**
     * All four buttons share this activity as their listener, and onClick tells them apart by view
     * id.
     */
    private void setClickListeners() {
        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
    }

    private void setImageAs() {
        String selectedImage = imagePaths.get(viewPager.getCurrentItem());
        // Looks in the app directory only.
        File photoFile = new File(FileUtils.getAppDirectory(), selectedImage + ".jpg");

        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(photoFile), "image/*");
        } else {
            intent.setDataAndType(
                    FileProvider.getUriForFile(this, "com.app.capturescreen688.provider", photoFile),
                    "image/*");
        }
        // Shown through a chooser so the user picks which app receives the image.
        intent.putExtra("mimeType", "image/*");
        startActivity(Intent.createChooser(intent, "Set as:"));
    }

    private void setupThumbnails() {
        // loadImagePaths fills imagePaths first, so the adapter is built over the loaded list.
        libraryAdapter = new ThumbnailAdapter(this, loadImagePaths(), this);
        thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailList.setAdapter(libraryAdapter);
        // The starting selection comes from the "POSITION" extra and defaults to 0.
        libraryAdapter.setSelectedPosition(getIntent().getIntExtra("POSITION", 0));
    }

    private void setupViewPager() {
        // Builds a new adapter over imagePaths each time it is called.
        pagerAdapter = new ImagePagerAdapter(this, imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail highlight on the page being shown.
                libraryAdapter.setSelectedPosition(position);
            }
        });
        // Opens at the same "POSITION" extra as the thumbnail selection, so both start on the same
        // image.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
    }
    /**
     * Mở hộp thoại chia sẻ để gửi ảnh hiện tại qua các ứng dụng khác.
     */
    private void shareImage() {
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }
        String selectedImage = imagePaths.get(viewPager.getCurrentItem());
        // findImageFile applies the Pictures-first lookup that deleteImage uses.
        File photoFile = findImageFile(selectedImage);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Same Uri choice as cropImage: a file Uri below API 24, a FileProvider content Uri from
        // API 24 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photoFile));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, "com.app.capturescreen688.provider", photoFile));
        }
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share Image:"));
    }
    /**
     * Hiển thị thông tin ảnh (kích thước, đường dẫn, ngày sửa, v.v.).
     */
    private void showImageInfo() {
        // An empty list does nothing.
        if (imagePaths.size() == 0) {
            return;
        }
        String selectedImage = imagePaths.get(viewPager.getCurrentItem());
        File photoFile = findImageFile(selectedImage);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; if the file cannot be
        // decoded, outWidth and outHeight are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.info));
        // For a missing file, length() and lastModified() return 0, which shows as "0.00 Kb" and
        // the epoch date.
        builder.setMessage(getString(R.string.name) + " " + photoFile.getName() + "\n" +
                getString(R.string.size) + " " + formatFileSize(photoFile.length()) + "\n" +
                getString(R.string.lastedit) + " " + AppConstants.DATE_FORMAT_DISPLAY.format(new Date(photoFile.lastModified())) + "\n" +
                getString(R.string.resolution) + " " + imageWidth + "x" + imageHeight + "\n" +
                getString(R.string.path) + " " + photoFile.getAbsolutePath());
        // A null listener means the Close button just dismisses the dialog.
        builder.setPositiveButton(
                getString(R.string.close),
                null);
        builder.show();
    }

    /**
     * Được gọi khi một ảnh bị xóa khỏi thumbnail list.
     *
     * @param position vị trí ảnh bị xóa
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemRemoved(int position) {
        // The pager is refreshed for the removed index first, then moved to whatever selection the
        // thumbnail adapter now holds, and the strip is then redrawn.
        pagerAdapter.refresh(position);
        viewPager.setCurrentItem(libraryAdapter.getSelectedPosition());
        libraryAdapter.notifyDataSetChanged();
    }

    /**
     * Được gọi khi người dùng chọn một thumbnail.
     * Chuyển đến ảnh tương ứng trong ViewPager.
     *
     * @param position vị trí ảnh được chọn
     */
    @Override
    public void onItemClick(int position) {
        // Setting the page triggers onPageSelected, which also moves the thumbnail highlight.
        viewPager.setCurrentItem(position);
    }


    /**
     * Xử lý kết quả trả về: làm mới danh sách ảnh (mã 3)
     * hoặc lưu ảnh đã cắt rồi làm mới danh sách (mã 4).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The list is reloaded and the pager rebuilt so it matches the files on
        // disk.
        if (requestCode == 3 && resultCode == RESULT_OK && intent != null) {
            // Reloads from disk so the list holds any file the editor created, then restores the
            // stored positions.
            libraryAdapter.setPaths(loadImagePaths());
            libraryAdapter.setPendingPosition(savedPosition);
            libraryAdapter.setSelectedPosition(currentPosition);
            // Rebuilt because the pager's pages must match the reloaded list.
            setupViewPager();
            viewPager.setCurrentItem(currentPosition);
            Log.e("image", "onActivityResult: " + intent.getData());
        }
        if (requestCode == 4 && resultCode == RESULT_OK && intent != null) {
            // The file name is the IMG_MYCAPTURE_ prefix plus the current time formatted by
            // AppConstants.FILE_TIME_FORMAT, written in the app directory.
            String imgPath = FileUtils.getAppDirectory() + "/IMG_MYCAPTURE_" +
                    AppConstants.FILE_TIME_FORMAT.format(new Date()) +
                    ".jpg";

            Bitmap bm = getBitmapFromIntent(intent);

            // Try-with-resources closes the stream; a write failure is only printed, and the
            // refresh below still runs.
            try (FileOutputStream fos = new FileOutputStream(new File(imgPath))) {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new thumbnail adapter is built over the reloaded list, and selection is reset to
            // index 0 in both views.
            setupThumbnails();
            libraryAdapter.setPaths(loadImagePaths());
            libraryAdapter.setSelectedPosition(0);
            setupViewPager();
            viewPager.setCurrentItem(0);
            Log.e("image", "onActivityResult: " + intent.getData());

        }

        // Called after both branches, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Xử lý sự kiện khi người dùng nhấn nút quay lại.
     * Gửi kết quả OK và đóng ResultActivity.
     */
    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }

    /**
     * Xử lý sự kiện click trên các nút chức năng (Share, Delete, Edit, Info).
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Ids with no case here are ignored.
        switch (v.getId()) {
            case R.id.img_delete_rs:
                deleteImage();
                break;
            case R.id.img_edit_rs:
                editImage();
                break;
            case R.id.img_infor:
                showImageInfo();
                break;
            case R.id.img_share_rs:
                shareImage();
                break;
        }
    }

    /**
     * Khởi tạo màn hình Result và cấu hình các thành phần hiển thị.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Order matters: bindViews creates the list, setupThumbnails fills it and creates
        // libraryAdapter, and setupViewPager comes last because its page listener uses
        // libraryAdapter.
        bindViews();
        setClickListeners();
        setupThumbnails();
        setupViewPager();
    }
}
