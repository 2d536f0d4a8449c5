/*
 * Gives typed access to the game layout's WebView and progress bar under a RelativeLayout root.
 * inflate creates the layout and passes its root to bind, which looks up the WebView first and the
 * progress bar second and throws, naming whichever is absent first.
 */
package targethit.bottleshot.levelsgame.ma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import targethit.bottleshot.levelsgame.ma.R;

public final class ActivityGameBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final WebView mainGameWeb;

  public final ProgressBar pbMain;

  private ActivityGameBinding(RelativeLayout rootView, WebView mainGameWeb, ProgressBar pbMain) {
    this.rootView = rootView;
    this.mainGameWeb = mainGameWeb;
    this.pbMain = pbMain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to the parent afterwards only when
   * attachToParent is true, which requires a non-null parent.
   */
  public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are absent, the error names mainGameWeb, since it is checked first and the block
   * is left at once.
   */
  public static ActivityGameBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mainGameWeb;
      WebView mainGameWeb = ViewBindings.findChildViewById(rootView, id);
      if (mainGameWeb == null) {
        break missingId;
      }

      id = R.id.pbMain;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a RelativeLayout.
      return new ActivityGameBinding((RelativeLayout) rootView, mainGameWeb, pbMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
