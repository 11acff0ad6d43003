/*
 * Capture options kept as one process-wide instance and passed between components as a Parcelable.
 * getInstance builds the instance with defaults on first use, and setInstance swaps in another, so
 * every caller reads the same object until it is replaced. writeToParcel and the Parcel
 * constructor must keep the same field order for a round trip to restore every value.
 */
package com.daltalor.CaptureScreen.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptureSettings implements Parcelable {
    /**
     * Holds the shared object; after setInstance(null), the next getInstance builds a fresh
     * default one.
     */
    private static CaptureSettings instance;

    public static CaptureSettings getInstance() {
        if (instance == null) {
            instance = new CaptureSettings();
        }

        return instance;
    }

    public static void setInstance(CaptureSettings instance) {
        CaptureSettings.instance = instance;
    }

    private boolean showNotification;
    private boolean showImage;
    private boolean vibrate;
    /**
     * language, color and rotation are plain ints with no range checks; their setters store any
     * value.
     */
    private int language;
    private int color;
    private int rotation;

    public int getColor() {
        return color;
    }

    public int getImageType() {
        return imageType;
    }

    public int getLanguage() {
        return language;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Declared after the accessors, but written to and read from the Parcel last.
     */
    private int imageType;

    /**
     * Parameter order differs from the Parcel order only in that imageType comes last in both.
     */
    public CaptureSettings(boolean showNotification, boolean showImage, boolean vibrate, int language, int color, int rotation, int imageType) {
        this.showNotification = showNotification;
        this.showImage = showImage;
        this.vibrate = vibrate;
        this.language = language;
        this.color = color;
        this.rotation = rotation;
        this.imageType = imageType;
    }

    /**
     * Must read in exactly the order writeToParcel writes: three boolean bytes, then language,
     * color, rotation, imageType. Reordering either side shifts every later field.
     */
    protected CaptureSettings(Parcel in) {
        showNotification = in.readByte() != 0;
        showImage = in.readByte() != 0;
        vibrate = in.readByte() != 0;
        language = in.readInt();
        color = in.readInt();
        rotation = in.readInt();
        imageType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (showNotification ? 1 : 0));
        dest.writeByte((byte) (showImage ? 1 : 0));
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeInt(language);
        dest.writeInt(color);
        dest.writeInt(rotation);
        dest.writeInt(imageType);
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<CaptureSettings> CREATOR = new Creator<CaptureSettings>() {
        @Override
        public CaptureSettings createFromParcel(Parcel in) {
            return new CaptureSettings(in);
        }

        @Override
        public CaptureSettings[] newArray(int size) {
            return new CaptureSettings[size];
        }
    };

    /**
     * Defaults: showNotification, showImage and vibrate on, and language, color, rotation and
     * imageType all 0.
     */
    public CaptureSettings() {
        showNotification = true;
        showImage = true;
        vibrate = true;
        language = 0;
        color = 0;
        rotation = 0;
        imageType = 0;
    }


}
