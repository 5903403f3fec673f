/*
 * Robolectric tests of DeeplinkCallback: each case builds a callback from a held map and a weak
 * context, then checks the JSON stored in preferences and the calls recorded by a listener. The
 * listener is static, so reset clears it after every test.
 */
package com.appsflyer;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Listener calls in order: copied maps for successes, error strings for failures.
     */
    private final List<Object> calls = new ArrayList<>();
    private final Map<String, String> held = new HashMap<>(singletonMap("a", "held"));

    private String saved() {
        return context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
    }

    private void listen() {
        AppsFlyerLibCore.attributionListener = new AppsFlyerConversionListener() {
            // Copying keeps later changes to the passed map from altering what was recorded.
            public void onAppOpenAttribution(Map<String, String> map) { calls.add(new HashMap<>(map)); }
            public void onAttributionFailure(String error) { calls.add(error); }
        };
    }

    @After
    public void reset() {
        AppsFlyerLibCore.attributionListener = null;
    }

    @Test
    public void successMergesSavesAndNotifies() {
        listen();
        new DeeplinkCallback(held, new WeakReference<>(context)).onSuccess(singletonMap("a", "new"));
        assertEquals("{\"a\":\"new\"}", saved());
        // With a cleared weak reference nothing is saved, yet the listener still sees the second
        // map with a=new, so the first call's merge persists in held.
        new DeeplinkCallback(held, new WeakReference<>(null)).onSuccess(singletonMap("b", "newer"));
        assertEquals("{\"a\":\"new\"}", saved());
        assertEquals("[{a=new}, {a=new, b=newer}]", calls.toString());
    }

    @Test
    public void failureSavesAndNotifiesOnlyWithListener() {
        // With no listener set, a failure neither saves nor notifies.
        new DeeplinkCallback(held, new WeakReference<>(context)).onFailure("none");
        assertNull(saved());
        listen();
        new DeeplinkCallback(held, new WeakReference<>(context)).onFailure("timeout");
        assertEquals("{\"a\":\"held\"}", saved());
        assertEquals("[timeout]", calls.toString());
        assertEquals("Calling onAttributionFailure with:\ntimeout", ShadowLog.getLogsForTag("AppsFlyer").get(0).msg);
    }
}
