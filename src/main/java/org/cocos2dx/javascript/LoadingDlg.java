package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.miracle.mightysoldiers.an.R;

public class LoadingDlg {
    private AlertDialog dlg = null;
    private Context context = null;

    public static LoadingDlg getInstance() {
        return LoadingDlgHelper.instance;
    }
    private LoadingDlg() {

    }

    /**
     * A holder class creates the singleton lazily on first getInstance call, with thread safety
     * from class initialization.
     */
    private static final class LoadingDlgHelper {
        private static final LoadingDlg instance = new LoadingDlg();
    }

    public void showLoading(Context context) {
        showLoading(context, false);
    }
    public void showLoading(Context context, boolean bCancelable) {
        if(context == null) {
            Log.i("#dev#Loading ", "activity == null");

            return;
        }

        // Repeated calls while visible do nothing rather than stacking dialogs.
        if(dlg != null && dlg.isShowing() == true) {
            Log.i("#dev#Loading ", "dlg != null && dlg.isShowing()");
            return;
        }

        // The dialog is created once per context and reused for later calls
        if(dlg == null || context != this.context) {
            Log.i("#dev#Loading ", "dlg == null");
            this.context = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.loading, null );
            // The dialog is built from the caller's context; bCancelable is fixed there, so
            // later calls from it passing a different flag do not change it.
            dlg = builder.setView(dialogView).setCancelable(bCancelable).create();

            Window window = dlg.getWindow();
            // A transparent window background leaves only the inflated loading layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dlg.show();
    }

    public void dismissLoading() {
        // Safe to call before any show; the dialog is kept for reuse.
        if (dlg != null)
            dlg.dismiss();
    }
}
