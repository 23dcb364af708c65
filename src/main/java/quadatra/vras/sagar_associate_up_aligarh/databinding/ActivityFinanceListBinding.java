/*
 * Holds the views of the finance list screen: a ListView, a toolbar and a circular ProgressBar
 * under a CoordinatorLayout root. Instances come only from bind, reached either directly or
 * through an inflate overload using R.layout.activity_finance_list. bind verifies that each child
 * is present before building the object, so callers can use the fields without null checks.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFinanceListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain ListView, not a RecyclerView; the layout's lvList element must therefore be a ListView
   * for the lookup result to be usable.
   */
  @NonNull
  public final ListView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressCircular;

  private ActivityFinanceListBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressCircular) {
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
  public static ActivityFinanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so parent only supplies layout parameters.
    // With attachToParent true the code adds the view to parent itself, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_finance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups stop at the first view that cannot be found. For example, if lvList is absent,
    // the exception names lvList even when the toolbar and progress bar are also missing.
    missingId: {
      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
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

      // The root passed in becomes both the object's root and the value getRoot returns; the cast
      // fails with ClassCastException if that root is not a CoordinatorLayout.
      return new ActivityFinanceListBinding((CoordinatorLayout) rootView, lvList, materialToolbar,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
