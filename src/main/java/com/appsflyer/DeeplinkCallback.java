/*
 * Handles an attribution fetch result for a deep link: success merges fetched values into the held
 * map, saves it as JSON under "deeplinkAttribution" and notifies deeplink listeners, while failure
 * saves the unmerged map and reports the error only when an attribution listener is set.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.internal.AttributionFetcher;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class DeeplinkCallback implements AttributionFetcher.Callback {
    private Map attributionData;
    private WeakReference contextRef;
    
    DeeplinkCallback(final Map attributionData, final WeakReference contextRef) {
        this.attributionData = attributionData;
        this.contextRef = contextRef;
    }
    
    private void storeDeeplinkAttribution(final Map<String, String> map) {
        // The context is weakly held, so once it has been cleared the save is skipped.
        if (this.contextRef.get() != null) {
            AppsFlyerLibCore.saveString((Context) this.contextRef.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
    
    @Override
    public final void onFailure(final String s) {
        if (AppsFlyerLibCore.attributionListener != null) {
            this.storeDeeplinkAttribution(this.attributionData);
            AFLogger.afDebugLog("Calling onAttributionFailure with:\n" + s);
            AppsFlyerLibCore.attributionListener.onAttributionFailure(s);
        }
    }
    
    @Override
    public final void onSuccess(final Map<String, String> map) {
        // Fetched keys overwrite same-named entries, so {a=1} merged with {a=2, b=3} yields {a=2,
        // b=3}.
        for (final String s : map.keySet()) {
            this.attributionData.put(s, map.get(s));
        }
        this.storeDeeplinkAttribution(this.attributionData);
        AppsFlyerLibCore.notifyDeeplinkListeners(this.attributionData);
    }
}
