/*
 * Gives typed access to the in_game_dialog layout: a RelativeLayout root containing a
 * LinearLayout, a heading TextView, an ImageView, an UnderlineTextView and a ShimmerFrameLayout. A
 * caller creates it with inflate, which inflates the layout and passes the root to bind, or calls
 * bind on a tree it already has. bind resolves the five views in declaration order and throws on
 * the first absent one, so a returned instance always has every field set.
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

public final class InGameDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cccc;

    @NonNull
    public final TextView dialogHeading;

    @NonNull
    public final ImageView ivWatchNow;

    @NonNull
    public final UnderlineTextView notNowTxt;

    /**
     * If a view of another class sits under this id, bind fails with ClassCastException when the
     * lookup result is assigned.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    private InGameDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cccc,
            @NonNull TextView dialogHeading, @NonNull ImageView ivWatchNow,
            @NonNull UnderlineTextView notNowTxt, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.cccc = cccc;
        this.dialogHeading = dialogHeading;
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
    public static InGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not resolved against a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InGameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.in_game_dialog, parent, false);
        // The attach is done here rather than by the inflater. Calling with attachToParent true
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InGameDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set to that view's id.
        // This skips the constructor call and every lookup after it.
        missingId: {
            id = R.id.cccc;
            LinearLayout cccc = ViewBindings.findChildViewById(rootView, id);
            if (cccc == null) {
                break missingId;
            }

            id = R.id.dialogHeading;
            TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
            if (dialogHeading == null) {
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

            return new InGameDialogBinding((RelativeLayout) rootView, cccc, dialogHeading,
                    ivWatchNow, notNowTxt, shimmer);
        }
        // Example: a layout lacking notNowTxt passes three lookups and breaks at the fourth, and
        // the message reports the resource name of R.id.notNowTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
