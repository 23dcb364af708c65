/*
 * Wraps the confirmations-list screen's three views (a grid, a toolbar and a circular progress
 * bar) in typed fields. inflate builds the tree from R.layout.activity_my_confirmations_list and
 * hands the root to bind. bind requires all three ids and returns an instance only when every one
 * of them is found.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The public fields are final and set once by the private constructor, so callers can use them
 * without null checks.
 */
public final class ActivityMyConfirmationsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Only bind calls this, and only after all three lookups succeed.
   */
  private ActivityMyConfirmationsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GridView gridview, @NonNull MaterialToolbar materialToolbar,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConfirmationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConfirmationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching to parent is done
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_my_confirmations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConfirmationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order gridview, materialToolbar, progress_circular; for example, a
    // layout without progress_circular breaks here with id = R.id.progress_circular after the
    // first two succeed.
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a CoordinatorLayout.
      return new ActivityMyConfirmationsListBinding((CoordinatorLayout) rootView, gridview,
          materialToolbar, progressCircular);
    }
    // The exception message carries the resource name of the id that was not found, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
