/*
 * Declares an empty final class with no fields or methods.
 */
package com.daltalor.CaptureScreen.Service;

public final class EmptyServiceStub {}
