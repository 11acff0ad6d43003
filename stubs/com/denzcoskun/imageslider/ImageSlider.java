// Stand-in for the image-slider library, which no registry here serves: a small working view.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first slide at once; a tap moves on to the next, and after the last back to the first.
 */
public class ImageSlider extends ImageView {
    private final List<SlideModel> slides = new ArrayList<>();
    private int current;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap moves on to the next slide in this stub; the library's slider pages by swiping
        // instead.
        setOnClickListener(v -> {
            if (!slides.isEmpty()) {
                show((current + 1) % slides.size());
            }
        });
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        slides.clear();
        slides.addAll(imageList);
        setScaleType(scaleType.getScaleType());
        if (!slides.isEmpty()) {
            show(0);
        }
    }

    private void show(int index) {
        current = index;
        setImageResource(slides.get(index).getImageRes());
    }
}
