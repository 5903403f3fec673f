/*
 * Checks the LoadingDlg singleton across a null activity, a first show, a repeat show and a show
 * after the activity finishes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.*;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LoadingDlgTest {
    @Test
    public void showRepeatNullAndDismiss() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingDlg loading = LoadingDlg.getInstance();
        // Dismissing before anything is shown is expected not to throw.
        loading.dismissLoading();
        loading.showLoading(null);
        assertNull(getLatestDialog());

        loading.showLoading(activity);
        Dialog dlg = getLatestDialog();
        assertFalse(shadowOf(dlg).isCancelable());
        assertTrue(((ViewGroup) dlg.findViewById(android.R.id.custom)).getChildAt(0) instanceof ProgressBar);
        // A window background colour of 0 means a fully transparent backdrop behind the spinner.
        assertEquals(0, ((ColorDrawable) shadowOf(dlg.getWindow()).getBackgroundDrawable()).getColor());

        loading.dismissLoading();
        assertFalse(dlg.isShowing());
        loading.showLoading(activity);
        // A second show on the same activity reuses the dismissed dialog rather than creating a
        // new one.
        assertSame(dlg, getLatestDialog());
        assertTrue(dlg.isShowing());

        loading.dismissLoading();
        activity.finish();
        // Once the original activity has finished, a new dialog is built for the new activity.
        loading.showLoading(Robolectric.setupActivity(Activity.class));
        assertNotSame(dlg, getLatestDialog());
    }
}
