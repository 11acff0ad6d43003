/*
 * Holds one capture: whether it was saved, plus its name, path, Uri and ContentValues. The fields
 * are public and unchecked, and the getters only return them.
 */
package com.daltalor.CaptureScreen.Model;

import android.content.ContentValues;
import android.net.Uri;

public class CapturedItem {
    public boolean saved;
    public String path;
    public String name;
    public ContentValues values;
    public Uri uri;

    /**
     * Argument order differs from field order: uri comes before path, so callers must pass them in
     * that order.
     */
    public CapturedItem(boolean saved, String name, Uri uri, String path, ContentValues values) {
        this.saved = saved;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.values = values;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public ContentValues getValues() {
        return values;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSaved() {
        return saved;
    }

}
