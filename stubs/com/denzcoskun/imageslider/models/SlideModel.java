// Stand-in for the image-slider library, which no registry here serves: a small working view.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    private final int imageRes;

    /**
     * The scale type argument is dropped here, whereas the library's SlideModel keeps it.
     */
    public SlideModel(int imageRes, ScaleTypes scaleType) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
