/*
 * Holds a shared static attribution listener and saves strings to a private preferences file.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLibCore {
    static AppsFlyerConversionListener attributionListener;

    static void saveString(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Does nothing while no listener is registered.
     */
    static void notifyDeeplinkListeners(Map<String, String> map) {
        if (attributionListener != null) {
            attributionListener.onAppOpenAttribution(map);
        }
    }
}
