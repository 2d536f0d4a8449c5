/*
 * Exposes typed references to the start_game_dialog layout: a RelativeLayout root with a
 * LinearLayout, a text view dialogTxt, an ImageView, an UnderlineTextView and a
 * ShimmerFrameLayout. It shares field names with InGameDialogBinding except that the text view is
 * dialogTxt rather than dialogHeading, and each class resolves ids in its own layout. inflate
 * inflates the layout and delegates to bind, which resolves the five views in order and builds the
 * instance only when none is missing.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import targethit.bottleshot.levelsgame.ma.R;
import targethit.bottleshot.levelsgame.ma.utils.UnderlineTextView;

public final class StartGameDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cccc;

    @NonNull
    public final TextView dialogTxt;

    @NonNull
    public final ImageView ivWatchNow;

    @NonNull
    public final UnderlineTextView notNowTxt;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Private, so every instance passes through bind and holds non-null children.
     */
    private StartGameDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cccc,
            @NonNull TextView dialogTxt, @NonNull ImageView ivWatchNow,
            @NonNull UnderlineTextView notNowTxt, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.cccc = cccc;
        this.dialogTxt = dialogTxt;
        this.ivWatchNow = ivWatchNow;
        this.notNowTxt = notNowTxt;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartGameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching separately means the call returns the
        // new layout's root rather than the parent. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.start_game_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartGameDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failure breaks out of this block, so the ids after it are never searched and id
        // keeps the one that failed.
        missingId: {
            id = R.id.cccc;
            LinearLayout cccc = ViewBindings.findChildViewById(rootView, id);
            if (cccc == null) {
                break missingId;
            }

            id = R.id.dialogTxt;
            TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
            if (dialogTxt == null) {
                break missingId;
            }

            id = R.id.iv_watch_now;
            ImageView ivWatchNow = ViewBindings.findChildViewById(rootView, id);
            if (ivWatchNow == null) {
                break missingId;
            }

            id = R.id.notNowTxt;
            UnderlineTextView notNowTxt = ViewBindings.findChildViewById(rootView, id);
            if (notNowTxt == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // Reached when all five views are found. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new StartGameDialogBinding((RelativeLayout) rootView, cccc, dialogTxt,
                    ivWatchNow, notNowTxt, shimmer);
        }
        // Example: with dialogTxt missing, the cccc lookup succeeds and the second fails, so the
        // message gives the resource name of R.id.dialogTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
