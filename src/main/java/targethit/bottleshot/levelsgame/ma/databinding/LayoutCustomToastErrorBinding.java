/*
 * Binds the layout_custom_toast_error layout, whose RelativeLayout root holds one TextView reached
 * as tvMessage. inflate inflates the layout and passes the root to bind, which finds the text view
 * and builds the binding, or throws if it is absent.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class LayoutCustomToastErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMessage;

    private LayoutCustomToastErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToastErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The following check adds the view when asked, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_custom_toast_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomToastErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when tvMessage was found. The cast requires a RelativeLayout root or it
            // throws ClassCastException.
            return new LayoutCustomToastErrorBinding((RelativeLayout) rootView, tvMessage);
        }
        // With a single lookup, id here is always R.id.tvMessage, which is turned into its
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
