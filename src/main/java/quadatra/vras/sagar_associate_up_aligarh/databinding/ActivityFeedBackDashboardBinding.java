/*
 * Gives typed access to the views of the feedback dashboard screen: a toolbar, two card-style
 * buttons and a text input under a CoordinatorLayout root. Both inflate overloads build the tree
 * from R.layout.activity_feed_back_dashboard and then pass it to bind. bind looks up every child
 * by ID, so a layout that lacks one fails immediately instead of leaving a null field. After
 * construction the fields never change, and getRoot returns the same root view that bind received.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFeedBackDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnSearch;

  @NonNull
  public final MaterialCardView btnSync;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final EditText txtMobileAdhar;

  /**
   * Private, so an instance can only come from bind, after every argument has been found in the
   * tree.
   */
  private ActivityFeedBackDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnSearch, @NonNull MaterialCardView btnSync,
      @NonNull MaterialToolbar materialToolbar, @NonNull EditText txtMobileAdhar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSync = btnSync;
    this.materialToolbar = materialToolbar;
    this.txtMobileAdhar = txtMobileAdhar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only shapes the root's layout
    // parameters. The attach step below is separate, which means passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_feed_back_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackDashboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null breaks out here and skips the constructor. For example,
    // if btnSync is absent, id still equals R.id.btnSync when the exception is built, and
    // materialToolbar and txtMobileAdhar are never checked.
    missingId: {
      id = R.id.btnSearch;
      MaterialCardView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSync;
      MaterialCardView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtMobileAdhar;
      EditText txtMobileAdhar = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAdhar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new ActivityFeedBackDashboardBinding((CoordinatorLayout) rootView, btnSearch, btnSync,
          materialToolbar, txtMobileAdhar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
