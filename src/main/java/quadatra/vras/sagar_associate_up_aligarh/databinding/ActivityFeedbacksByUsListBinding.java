/*
 * Binds the layout R.layout.activity_feedbacks_by_us_list, which holds a RecyclerView, a toolbar
 * and a circular ProgressBar under a CoordinatorLayout root. Callers go through one of the inflate
 * overloads, both of which end in bind, or call bind on a tree they already have. bind checks each
 * required child by ID before creating the object, so the fields it exposes are always populated
 * and never reassigned.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFeedbacksByUsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityFeedbacksByUsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView lvList, @NonNull MaterialToolbar materialToolbar,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbacksByUsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbacksByUsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent contributes only layout parameters, and the
    // attachToParent flag is applied by the addView call below.
    View root = inflater.inflate(R.layout.activity_feedbacks_by_us_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbacksByUsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Control leaves this block at the first missing view. id then still holds that view's ID, for
    // instance R.id.progress_circular if only the progress bar is absent, and the code after the
    // block uses it to build the error.
    missingId: {
      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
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

      // Reaching this line means all three lookups succeeded. The root itself is cast, not
      // searched for, so its layout type must be CoordinatorLayout.
      return new ActivityFeedbacksByUsListBinding((CoordinatorLayout) rootView, lvList,
          materialToolbar, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers are not forced to
    // handle a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
