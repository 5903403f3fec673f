/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.appsflyer;

import android.util.Log;

public final class AFLogger {
    public static void afDebugLog(String s) {
        Log.d("AppsFlyer", s);
    }
}
