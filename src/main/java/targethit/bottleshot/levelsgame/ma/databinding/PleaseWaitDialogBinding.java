/*
 * Binds please_wait_dialog, a layout with a LinearLayout root, an ImageView and a TextView, to the
 * typed fields ivLoader and tvCounter. Calls flow from inflate into bind, or straight into bind
 * for an existing tree. bind returns an instance only when both children are present.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class PleaseWaitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoader;

    @NonNull
    public final TextView tvCounter;

    private PleaseWaitDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoader,
            @NonNull TextView tvCounter) {
        this.rootView = rootView;
        this.ivLoader = ivLoader;
        this.tvCounter = tvCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PleaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PleaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true: the inflater only reads
        // parent for layout params. addView below does the attach and needs parent to be non-null.
        View root = inflater.inflate(R.layout.please_wait_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PleaseWaitDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early skips the constructor. id then holds the id that failed, which
        // is what the error message reports.
        missingId: {
            id = R.id.iv_loader;
            ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
            if (ivLoader == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            return new PleaseWaitDialogBinding((LinearLayout) rootView, ivLoader, tvCounter);
        }
        // Example: if the layout has tv_counter but no iv_loader, the first lookup fails,
        // tv_counter is never searched, and the message names R.id.iv_loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
