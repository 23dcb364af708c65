/*
 * Binds the activity_startup layout, whose only named child is view_snack_bar, exposed as a plain
 * View under the CoordinatorLayout root. Both inflate overloads finish in bind. bind does the
 * single lookup and throws an exception naming that ID when the child is absent.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View viewSnackBar;

  private ActivityStartupBinding(@NonNull CoordinatorLayout rootView, @NonNull View viewSnackBar) {
    this.rootView = rootView;
    this.viewSnackBar = viewSnackBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block. The ID is searched directly and copied into
    // id only when the error message needs it.
    View viewSnackBar = ViewBindings.findChildViewById(rootView, R.id.view_snack_bar);
    if (viewSnackBar == null) {
      int id = R.id.view_snack_bar;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException when the root is not a CoordinatorLayout.
    return new ActivityStartupBinding((CoordinatorLayout) rootView, viewSnackBar);
  }
}
