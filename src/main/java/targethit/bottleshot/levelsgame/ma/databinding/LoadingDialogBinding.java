/*
 * Binds the loading_dialog layout: a LinearLayout root with an ImageView and a TextView, exposed
 * as ivLoader and tvCounter. inflate creates the tree and delegates to bind, which finds both
 * views by id before building the binding. PleaseWaitDialogBinding uses the same id names, but
 * each class inflates and binds its own layout.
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

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoader;

    @NonNull
    public final TextView tvCounter;

    private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoader,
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
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the result is detached and its root layout params are
        // not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so the code after this block can name whichever view
        // was missing first. iv_loader is checked before tv_counter.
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

            // Constructed only after both lookups return non-null. Casting the root requires a
            // LinearLayout, or it throws ClassCastException.
            return new LoadingDialogBinding((LinearLayout) rootView, ivLoader, tvCounter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
