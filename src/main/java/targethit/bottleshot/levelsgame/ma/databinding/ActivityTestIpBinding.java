/*
 * Binds the activity_test_ip layout, a LinearLayout root holding a Button and an EditText, into
 * typed fields. inflate creates the tree and delegates to bind. bind finds btnsubmit and then
 * etipenter, and constructs the binding only if both exist, so neither field is null on a returned
 * instance.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityTestIpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnsubmit;

    @NonNull
    public final EditText etipenter;

    private ActivityTestIpBinding(@NonNull LinearLayout rootView, @NonNull Button btnsubmit,
            @NonNull EditText etipenter) {
        this.rootView = rootView;
        this.btnsubmit = btnsubmit;
        this.etipenter = etipenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestIpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestIpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. addView below performs the optional
        // attach, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_test_ip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestIpBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides the error: if both views are absent, the exception names btnsubmit,
        // because the block is left at the first failure.
        missingId: {
            id = R.id.btnsubmit;
            Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnsubmit == null) {
                break missingId;
            }

            id = R.id.etipenter;
            EditText etipenter = ViewBindings.findChildViewById(rootView, id);
            if (etipenter == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivityTestIpBinding((LinearLayout) rootView, btnsubmit, etipenter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
