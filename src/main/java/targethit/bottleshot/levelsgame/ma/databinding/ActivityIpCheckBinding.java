/*
 * Gives typed access to the IP check layout: one image and two text views under a ConstraintLayout
 * root, unlike the RelativeLayout roots of the other bindings. inflate passes the inflated root to
 * bind, which throws, naming the first missing child.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityIpCheckBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout type, so callers get it without a cast.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivOne;

  public final TextView tvIsNotCurrently;

  public final TextView tvTitleSubHeading;

  private ActivityIpCheckBinding(ConstraintLayout rootView, ImageView ivOne,
      TextView tvIsNotCurrently, TextView tvTitleSubHeading) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.tvIsNotCurrently = tvIsNotCurrently;
    this.tvTitleSubHeading = tvTitleSubHeading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIpCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters unless attachToParent is true, in
   * which case it must be non-null.
   */
  public static ActivityIpCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ip_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivOne, tvIsNotCurrently, tvTitleSubHeading. The final cast fails with a
   * ClassCastException instead of the NullPointerException below if the root is some other layout
   * type.
   */
  public static ActivityIpCheckBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.tvIsNotCurrently;
      TextView tvIsNotCurrently = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNotCurrently == null) {
        break missingId;
      }

      id = R.id.tvTitleSubHeading;
      TextView tvTitleSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubHeading == null) {
        break missingId;
      }

      return new ActivityIpCheckBinding((ConstraintLayout) rootView, ivOne, tvIsNotCurrently,
          tvTitleSubHeading);
    }
    // Reached only after a break, with id holding the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
