/*
 * Declares a one-method interface whose run takes no arguments and returns nothing.
 */
package com.daltalor.CaptureScreen.not_use;

/**
 * 回调函数
 */
public interface Callback {
    void run();
}
