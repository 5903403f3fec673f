/*
 * Declares the success-or-failure callback shape used when attribution data is fetched.
 */
package com.appsflyer.internal;

import java.util.Map;

public final class AttributionFetcher {
    public interface Callback {
        void onSuccess(Map<String, String> map);

        void onFailure(String error);
    }
}
