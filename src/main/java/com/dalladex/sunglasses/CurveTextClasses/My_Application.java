/*
 * Application subclass that holds one static editor reference, shared across the app.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.app.Application;

public class My_Application extends Application {

    public static CurveAndTextViewActivity33 editor;
}
