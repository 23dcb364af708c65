/*
 * Gives typed access to the views of the activity_details_views_list layout: a CoordinatorLayout
 * root, a toolbar, a label TextView, a ListView, a ProgressBar, two EditText fields and two
 * TextInputLayouts. inflate builds the tree and delegates to bind. bind resolves all eight views
 * by ID and throws, naming the first absent one, before any binding exists.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDetailsViewsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final EditText txtFrom;

  @NonNull
  public final TextInputLayout txtIFrom;

  @NonNull
  public final TextInputLayout txtITo;

  @NonNull
  public final EditText txtTo;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private ActivityDetailsViewsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView lblUserName, @NonNull ListView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressCircular,
      @NonNull EditText txtFrom, @NonNull TextInputLayout txtIFrom,
      @NonNull TextInputLayout txtITo, @NonNull EditText txtTo) {
    this.rootView = rootView;
    this.lblUserName = lblUserName;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
    this.txtFrom = txtFrom;
    this.txtIFrom = txtIFrom;
    this.txtITo = txtITo;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsViewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsViewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is given, which
    // bind needs; here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_details_views_list, parent, false);
    // Requires a non-null parent; a null parent with true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsViewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below while id
    // still holds the missing ID.
    missingId: {
      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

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

      // The field name differs from the ID: progressCircular is looked up by
      // R.id.progress_circular.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EditText txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtIFrom;
      TextInputLayout txtIFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtIFrom == null) {
        break missingId;
      }

      id = R.id.txtITo;
      TextInputLayout txtITo = ViewBindings.findChildViewById(rootView, id);
      if (txtITo == null) {
        break missingId;
      }

      id = R.id.txtTo;
      EditText txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityDetailsViewsListBinding((CoordinatorLayout) rootView, lblUserName, lvList,
          materialToolbar, progressCircular, txtFrom, txtIFrom, txtITo, txtTo);
    }
    // Reports just the first missing view in lookup order. If lvList is absent, the message names
    // lvList even when later views are missing too, because their lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
