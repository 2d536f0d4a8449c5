/*
 * Gives typed access to the home layout: an ImageView, two TextViews and a Shimmer container under
 * a RelativeLayout root. inflate builds the layout and passes it to bind, which requires all four
 * children and throws, naming the first that is absent.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityHomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The XML ID is btn_next; bind maps snake_case IDs such as btn_opt_out onto these camelCase
   * field names.
   */
  public final ImageView btnNext;

  public final TextView btnOptOut;

  public final TextView policy;

  public final ShimmerFrameLayout shimmer;

  private ActivityHomeBinding(RelativeLayout rootView, ImageView btnNext, TextView btnOptOut,
      TextView policy, ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOptOut = btnOptOut;
    this.policy = policy;
    this.shimmer = shimmer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and then added to parent only when attachToParent is
   * true; the parent still supplies layout parameters during inflation.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_next, btn_opt_out, policy and shimmer in that order. R.id.shimmer is the same
   * constant the game-over binding uses, but each lookup is scoped to the root passed in, so the
   * two never mix.
   */
  public static ActivityHomeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_opt_out;
      TextView btnOptOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOptOut == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, btnNext, btnOptOut, policy,
          shimmer);
    }
    // Only a failed lookup reaches here, and the message names the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
