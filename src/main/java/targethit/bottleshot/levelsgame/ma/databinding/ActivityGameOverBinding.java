/*
 * Gives typed access to the seven required child views of the game-over layout plus its
 * RelativeLayout root. inflate builds the layout and passes the root to bind. bind searches for
 * each child by ID in declaration order and, as soon as one is missing, throws a
 * NullPointerException carrying that ID's resource name, so a partly bound object is never
 * returned.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityGameOverBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backToHomeBtn;

  public final LinearLayout cccc;

  public final ImageView logo;

  public final ImageView playAgainImg;

  /**
   * This type comes from the Facebook Shimmer library, so that dependency must be present for this
   * class to load.
   */
  public final ShimmerFrameLayout shimmer;

  public final TextView txt1;

  public final TextView txt2;

  private ActivityGameOverBinding(RelativeLayout rootView, ImageView backToHomeBtn,
      LinearLayout cccc, ImageView logo, ImageView playAgainImg, ShimmerFrameLayout shimmer,
      TextView txt1, TextView txt2) {
    this.rootView = rootView;
    this.backToHomeBtn = backToHomeBtn;
    this.cccc = cccc;
    this.logo = logo;
    this.playAgainImg = playAgainImg;
    this.shimmer = shimmer;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving placement and layout parameters to the caller.
   */
  public static ActivityGameOverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView, after inflation has already happened.
   */
  public static ActivityGameOverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run backToHomeBtn, cccc, logo, playAgainImg, shimmer, txt1, txt2. A layout missing
   * both logo and txt2 reports only logo, the first absent in that order.
   */
  public static ActivityGameOverBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backToHomeBtn;
      ImageView backToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeBtn == null) {
        break missingId;
      }

      id = R.id.cccc;
      LinearLayout cccc = ViewBindings.findChildViewById(rootView, id);
      if (cccc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.playAgainImg;
      ImageView playAgainImg = ViewBindings.findChildViewById(rootView, id);
      if (playAgainImg == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityGameOverBinding((RelativeLayout) rootView, backToHomeBtn, cccc, logo,
          playAgainImg, shimmer, txt1, txt2);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
