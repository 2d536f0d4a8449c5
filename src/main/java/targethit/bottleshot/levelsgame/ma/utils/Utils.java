/*
 * Builds the UI pieces the screens share: a short toast whose view is inflated from the error
 * layout, borderless dialogs over a transparent window, non-cancelable loading dialogs built on
 * them, and a connectivity check. The toast uses the application context, so it can be shown with
 * no activity at hand.
 */
package targethit.bottleshot.levelsgame.ma.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import targethit.bottleshot.levelsgame.ma.MyApplication;
import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.databinding.LayoutCustomToastErrorBinding;

/**
 * Toasts, dialogs and the network check shared by the screens.
 */
public class Utils {

    public static void showErrorCustomToast(String message) {
        Context context = MyApplication.getApplication().getApplicationContext();
        LayoutCustomToastErrorBinding binding = LayoutCustomToastErrorBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * A dialog of the given layout with no title and a transparent window.
     */
    public static Dialog getDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The transparent background lets the layout draw its own shape instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static Dialog loadingDialog(Activity activity) {
        return loadingDialog(activity, R.layout.loading_dialog);
    }

    public static Dialog loadingDialog(Activity activity, int layout) {
        Dialog dialog = getDialog(activity, layout);
        // Not cancelable, so back presses and outside taps leave it up; the caller must dismiss
        // it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as when the device is offline, counts as not connected.
        return info != null && info.isConnected();
    }
}
