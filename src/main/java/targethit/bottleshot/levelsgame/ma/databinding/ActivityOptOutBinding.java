/*
 * Holds typed references to the views of the activity_opt_out layout, so callers avoid repeated
 * lookups. A caller gets an instance from inflate, which builds the view tree and hands it to
 * bind, or calls bind directly on a tree it already has. bind looks up ten child views by id in a
 * fixed order and builds the object only when every one is found; otherwise it throws, so each
 * public field is non-null for the object's lifetime. getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityOptOutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView about;

    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final TextView gamechampplay;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout lllll;

    @NonNull
    public final TextView one;

    @NonNull
    public final TextView tvButtonName;

    @NonNull
    public final TextView tvClose;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the tree.
     */
    private ActivityOptOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
            @NonNull LinearLayout btnNext, @NonNull TextView gamechampplay,
            @NonNull ImageView ivBack, @NonNull ConstraintLayout llMain,
            @NonNull LinearLayout llOne, @NonNull LinearLayout lllll, @NonNull TextView one,
            @NonNull TextView tvButtonName, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.about = about;
        this.btnNext = btnNext;
        this.gamechampplay = gamechampplay;
        this.ivBack = ivBack;
        this.llMain = llMain;
        this.llOne = llOne;
        this.lllll = lllll;
        this.one = one;
        this.tvButtonName = tvButtonName;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOptOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view. The optional attach happens on the next lines and needs a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_opt_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptOutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. A break out of this block therefore
        // leaves id holding the first view that was not found, and the lookups after it are
        // skipped.
        missingId: {
            id = R.id.about;
            TextView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.btn_next;
            LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.gamechampplay;
            TextView gamechampplay = ViewBindings.findChildViewById(rootView, id);
            if (gamechampplay == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_main;
            ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.lllll;
            LinearLayout lllll = ViewBindings.findChildViewById(rootView, id);
            if (lllll == null) {
                break missingId;
            }

            id = R.id.one;
            TextView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.tv_button_name;
            TextView tvButtonName = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonName == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast assumes the layout's root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityOptOutBinding((ConstraintLayout) rootView, about, btnNext,
                    gamechampplay, ivBack, llMain, llOne, lllll, one, tvButtonName, tvClose);
        }
        // Turns the numeric id into its resource name for the message. Example: if every view but
        // tv_close exists, nine lookups pass, id is R.id.tv_close, and the thrown message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
