/*
 * Holds direct references to the nine child views of the consent layout so the consent activity
 * can reach them without repeated lookups. inflate builds the layout and hands its root to bind.
 * bind finds each required child by ID in a fixed order, fails on the first one absent, and only
 * then builds the holder. Every view field is public and final, set once in the private
 * constructor.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityBottomSheetConsentDialogBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's root element must be that type.
   */
  private final RelativeLayout rootView;

  public final Button allow;

  public final Button deny;

  public final ImageView iv;

  public final LinearLayout llmaindialoglayout;

  public final RelativeLayout rllearnDeatils;

  public final RelativeLayout rlmore;

  public final TextView tvTitleHeading;

  public final TextView tvlearnmore;

  public final WebView webView;

  private ActivityBottomSheetConsentDialogBinding(RelativeLayout rootView, Button allow,
      Button deny, ImageView iv, LinearLayout llmaindialoglayout, RelativeLayout rllearnDeatils,
      RelativeLayout rlmore, TextView tvTitleHeading, TextView tvlearnmore, WebView webView) {
    this.rootView = rootView;
    this.allow = allow;
    this.deny = deny;
    this.iv = iv;
    this.llmaindialoglayout = llmaindialoglayout;
    this.rllearnDeatils = rllearnDeatils;
    this.rlmore = rlmore;
    this.tvTitleHeading = tvTitleHeading;
    this.tvlearnmore = tvlearnmore;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and the caller must place it,
   * for example through setContentView.
   */
  public static ActivityBottomSheetConsentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attach set to false, so the parent only supplies layout
   * parameters; it is added by hand afterward. When attachToParent is true the parent must be
   * non-null, since addView is called on it.
   */
  public static ActivityBottomSheetConsentDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bottom_sheet_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is updated before each lookup, so when a break leaves the labeled block it
   * still holds the ID that was not found. Example: if allow is found but deny is absent, id
   * equals R.id.deny at the break, and the exception names that resource in the package:type/entry
   * form that getResourceName returns.
   */
  public static ActivityBottomSheetConsentDialogBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup must succeed to reach the return; any null jumps straight to the lines after
    // this block, skipping the remaining lookups.
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.deny;
      Button deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llmaindialoglayout;
      LinearLayout llmaindialoglayout = ViewBindings.findChildViewById(rootView, id);
      if (llmaindialoglayout == null) {
        break missingId;
      }

      id = R.id.rllearn_deatils;
      RelativeLayout rllearnDeatils = ViewBindings.findChildViewById(rootView, id);
      if (rllearnDeatils == null) {
        break missingId;
      }

      id = R.id.rlmore;
      RelativeLayout rlmore = ViewBindings.findChildViewById(rootView, id);
      if (rlmore == null) {
        break missingId;
      }

      id = R.id.tvTitleHeading;
      TextView tvTitleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeading == null) {
        break missingId;
      }

      id = R.id.tvlearnmore;
      TextView tvlearnmore = ViewBindings.findChildViewById(rootView, id);
      if (tvlearnmore == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the NullPointerException below when the root
      // is another layout type.
      return new ActivityBottomSheetConsentDialogBinding((RelativeLayout) rootView, allow, deny, iv,
          llmaindialoglayout, rllearnDeatils, rlmore, tvTitleHeading, tvlearnmore, webView);
    }
    // Resolves the last tried ID to its full resource name for the message; this line runs only
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
