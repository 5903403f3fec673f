/*
 * Callback contract that receives either an attribution map or a failure message.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String error);
}
