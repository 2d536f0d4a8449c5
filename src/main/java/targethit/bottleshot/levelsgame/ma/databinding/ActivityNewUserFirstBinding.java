/*
 * Gives typed access to the first new-user layout: an about text, a LinearLayout under the
 * btn_next ID, two ImageViews and a policy text, all under a RelativeLayout root. inflate creates
 * the layout and hands its root to bind. bind verifies all five children before building the
 * holder and throws, naming the first absent one.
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

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityNewUserFirstBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView about;

  /**
   * Here btn_next is a LinearLayout, while the home binding maps the same ID to an ImageView; each
   * binding types the view by its own layout.
   */
  public final LinearLayout btnNext;

  public final ImageView cbMain;

  public final TextView policy;

  /**
   * Declared as an ImageView in this layout, so TextView methods are not available on it.
   */
  public final ImageView tvStarted;

  private ActivityNewUserFirstBinding(RelativeLayout rootView, TextView about,
      LinearLayout btnNext, ImageView cbMain, TextView policy, ImageView tvStarted) {
    this.rootView = rootView;
    this.about = about;
    this.btnNext = btnNext;
    this.cbMain = cbMain;
    this.policy = policy;
    this.tvStarted = tvStarted;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityNewUserFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached. The root is attached afterward only when attachToParent is true, which
   * needs a non-null parent.
   */
  public static ActivityNewUserFirstBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks about, btn_next, cb_main, policy, tv_started in that order. With both cb_main and
   * policy absent, the message names cb_main.
   */
  public static ActivityNewUserFirstBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.cb_main;
      ImageView cbMain = ViewBindings.findChildViewById(rootView, id);
      if (cbMain == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.tv_started;
      ImageView tvStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvStarted == null) {
        break missingId;
      }

      return new ActivityNewUserFirstBinding((RelativeLayout) rootView, about, btnNext, cbMain,
          policy, tvStarted);
    }
    // Turns the failing ID into its resource name so the message points at the exact view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
