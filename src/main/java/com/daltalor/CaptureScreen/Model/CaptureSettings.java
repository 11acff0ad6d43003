package com.daltalor.CaptureScreen.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Process-wide settings. getInstance creates defaults on first use, and setInstance replaces the
 * shared object. The lazy creation is unsynchronized, so it assumes calls from one thread.
 */
public class CaptureSettings implements Parcelable {
    private static CaptureSettings instance;

    public static CaptureSettings getInstance() {
        if (instance == null) {
            instance = new CaptureSettings();
        }

        return instance;
    }

    /**
     * After passing null, the next getInstance creates a fresh default instance.
     */
    public static void setInstance(CaptureSettings instance) {
        CaptureSettings.instance = instance;
    }

    private boolean sound;
    private boolean vibrate;
    private boolean autoSave;
    private int quality;
    private int countdown;
    private int format;

    public int getCountdown() {
        return countdown;
    }

    public int getTimer() {
        return timer;
    }

    public int getQuality() {
        return quality;
    }

    public int getFormat() {
        return format;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isSound() {
        return sound;
    }

    public boolean isAutoSave() {
        return autoSave;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    private int timer;

    /**
     * Parameter order differs from the Parcel order only in that timer comes last in both.
     */
    public CaptureSettings(boolean sound, boolean vibrate, boolean autoSave, int quality, int countdown, int format, int timer) {
        this.sound = sound;
        this.vibrate = vibrate;
        this.autoSave = autoSave;
        this.quality = quality;
        this.countdown = countdown;
        this.format = format;
        this.timer = timer;
    }

    /**
     * Must read in exactly the order writeToParcel writes: three boolean bytes, then quality,
     * countdown, format, timer. Reordering either side shifts every later field.
     */
    protected CaptureSettings(Parcel in) {
        // Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
        sound = in.readByte() != 0;
        vibrate = in.readByte() != 0;
        autoSave = in.readByte() != 0;
        quality = in.readInt();
        countdown = in.readInt();
        format = in.readInt();
        timer = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sound ? 1 : 0));
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeByte((byte) (autoSave ? 1 : 0));
        dest.writeInt(quality);
        dest.writeInt(countdown);
        dest.writeInt(format);
        dest.writeInt(timer);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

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
     * Defaults: sound, vibrate and autoSave on, and quality, countdown, format and timer all 0.
     */
    public CaptureSettings() {
        sound = true;
        vibrate = true;
        autoSave = true;
        quality = 0;
        countdown = 0;
        format = 0;
        timer = 0;
    }


}
