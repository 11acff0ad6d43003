/*
 * Opens the photo file from the intent, wires a horizontal tool list and a colour list to the
 * PhotoEditorView, and turns each tool tap into an editor mode, a dialog or an added view. Colour
 * picks go straight to the editor, so they affect only the shapes and texts added after them. Save
 * asks the editor for a bitmap, which arrives synchronously, and writes it as a JPEG into the save
 * directory. It then has the media scanner index the file and finishes with the file's Uri; a
 * write error shows a toast and keeps the editor open.
 */
package com.daltalor.CaptureScreen.Activity.Edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.Edit.tools.ToolAdapter;
import com.daltalor.CaptureScreen.Activity.Edit.tools.ToolType;
import com.daltalor.CaptureScreen.Adapter.ColorPickerAdapter;
import com.daltalor.CaptureScreen.Ads.MyBaseActivityWithAds;
import com.daltalor.CaptureScreen.Utils.AppConstants;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import org.dorrelin.photoeditor.PhotoEditorView;
import org.dorrelin.photoeditor.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Edits the capture given as a File under "photoPath". Save writes the result as a new capture
 * and returns RESULT_OK with its Uri.
 */
public class EditImageActivity extends MyBaseActivityWithAds implements ToolAdapter.ToolClickListener, ColorPickerAdapter.ColorSelectedListener {
    /**
     * Shown as the dialog's items themselves, so the picked index maps straight back to the emoji.
     */
    private static final String[] EMOJIS = {"😀", "😂", "😍", "👍", "🎉"};
    // Same order as R.array.stickers.
    private static final int[] STICKERS = {R.drawable.sticker_circle, R.drawable.sticker_square, R.drawable.sticker_triangle};
    private PhotoEditorView photoEditorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        File photo = (File) getIntent().getSerializableExtra("photoPath");
        // decodeFile returns null for a missing or unreadable file, so a bad path and a missing
        // extra both end in the same toast.
        Bitmap bitmap = photo == null ? null : BitmapFactory.decodeFile(photo.getPath());
        if (bitmap == null) {
            Toast.makeText(this, R.string.cannot_open_photo, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here skips wiring the views, so photoEditorView stays null while the
            // activity finishes.
            return;
        }
        photoEditorView = findViewById(R.id.photoEditorView);
        photoEditorView.setSourceBitmap(bitmap);

        RecyclerView tools = findViewById(R.id.rvTools);
        tools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tools.setAdapter(new ToolAdapter(this, this));
        ColorPickerAdapter colorAdapter = new ColorPickerAdapter(this);
        colorAdapter.setListener(this);
        RecyclerView colors = findViewById(R.id.rvColors);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(colorAdapter);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.txtSave).setOnClickListener(v -> save());
    }

    @Override
    public void onColorSelected(Integer colorValue) {
        photoEditorView.setColor(colorValue);
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        switch (toolType) {
            case SHAPE:
                // Item 0 picks the oval; every other item picks the rectangle.
                new AlertDialog.Builder(this).setItems(R.array.shapes, (dialog, which) ->
                        photoEditorView.setMode(which == 0 ? PhotoEditorView.MODE_OVAL : PhotoEditorView.MODE_RECTANGLE)).show();
                break;
            case TEXT:
                askText();
                break;
            case ERASER:
                photoEditorView.setMode(PhotoEditorView.MODE_ERASER);
                break;
            case FILTER:
                // Item 0 maps to a null matrix, which removes any filter already set.
                new AlertDialog.Builder(this).setItems(R.array.filters, (dialog, which) ->
                        photoEditorView.setFilter(filter(which))).show();
                break;
            case EMOJI:
                new AlertDialog.Builder(this).setItems(EMOJIS, (dialog, which) ->
                        photoEditorView.addEmoji(EMOJIS[which])).show();
                break;
            case STICKER:
                // The list item index is used directly as an index into STICKERS, so both must
                // stay in the same order and length.
                new AlertDialog.Builder(this).setItems(R.array.stickers, (dialog, which) ->
                        photoEditorView.addImage(STICKERS[which])).show();
                break;
        }
    }

    private void askText() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.textName)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimmed, so input of only spaces adds nothing; the text takes the colour
                    // selected at the moment OK is pressed.
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        photoEditorView.addText(text);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The matrix of R.array.filters' entry: none, grey, sepia, negative.
     */
    private static ColorMatrix filter(int which) {
        ColorMatrix matrix = new ColorMatrix();
        switch (which) {
            case 1:
                // Saturation 0 turns each pixel grey.
                matrix.setSaturation(0);
                break;
            case 2:
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                // Scales the grey result's green to 0.85 and blue to 0.65, so a grey of 200
                // becomes (200, 170, 130), a brown tint.
                tint.setScale(1f, 0.85f, 0.65f, 1f);
                matrix.postConcat(tint);
                break;
            case 3:
                // Each colour channel becomes 255 minus itself and alpha is kept, so white (255,
                // 255, 255) becomes black.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            default:
                // Any other index, including 0, gives null, which setFilter treats as no filter.
                return null;
        }
        return matrix;
    }

    private void save() {
        photoEditorView.saveAsBitmap(new SaveCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                File dir = new File(FileUtils.getSaveDirectory());
                // The result is ignored; if the folder is still missing, opening the stream below
                // throws and onFailure reports it.
                dir.mkdir();
                File file = new File(dir, AppConstants.IMAGE_FILE_PREFIX + AppConstants.FILE_TIME_FORMAT.format(new Date()) + AppConstants.JPG_EXTENSION);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 90; the try-with-resources closes the stream before the file
                    // is scanned.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // Reuses the failure path, so a write error only shows the toast and the
                    // editor stays open for another try.
                    onFailure(e);
                    return;
                }
                // Lets the media store index the new file so galleries list it.
                FileUtils.scanFile(file, getApplicationContext());
                Toast.makeText(EditImageActivity.this, R.string.saveSucsses, Toast.LENGTH_SHORT).show();
                // The caller gets a file Uri of the new capture; the original photo is left as it
                // was.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(EditImageActivity.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
