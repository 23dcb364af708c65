/*
 * Gives typed access to the views of the activity_details_view_manager layout: a CoordinatorLayout
 * root, a MaterialToolbar and ten TextViews. All of them are required. bind resolves each one by
 * ID in a fixed order and builds the binding only once every lookup has succeeded. Both inflate
 * overloads end by passing their freshly inflated root to bind.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDetailsViewManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblChasisNo;

  @NonNull
  public final TextView lblCreatedOn;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblLatitude;

  @NonNull
  public final TextView lblLongitude;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblVehicleNo;

  @NonNull
  public final TextView lblViewedOn;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Every view reference is fixed at construction, and the private constructor leaves bind as the
   * only way to create an instance.
   */
  private ActivityDetailsViewManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView lblAddress, @NonNull TextView lblChasisNo, @NonNull TextView lblCreatedOn,
      @NonNull TextView lblFullName, @NonNull TextView lblLatitude, @NonNull TextView lblLongitude,
      @NonNull TextView lblMobileNo, @NonNull TextView lblModel, @NonNull TextView lblVehicleNo,
      @NonNull TextView lblViewedOn, @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.lblAddress = lblAddress;
    this.lblChasisNo = lblChasisNo;
    this.lblCreatedOn = lblCreatedOn;
    this.lblFullName = lblFullName;
    this.lblLatitude = lblLatitude;
    this.lblLongitude = lblLongitude;
    this.lblMobileNo = lblMobileNo;
    this.lblModel = lblModel;
    this.lblVehicleNo = lblVehicleNo;
    this.lblViewedOn = lblViewedOn;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsViewManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsViewManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the call returns the inflated root itself. With
    // true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_details_view_manager, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree containing these IDs, not only one built by inflate; each lookup
   * searches below rootView for its ID.
   */
  @NonNull
  public static ActivityDetailsViewManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming the absent view; reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblChasisNo;
      TextView lblChasisNo = ViewBindings.findChildViewById(rootView, id);
      if (lblChasisNo == null) {
        break missingId;
      }

      id = R.id.lblCreatedOn;
      TextView lblCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (lblCreatedOn == null) {
        break missingId;
      }

      id = R.id.lblFullName;
      TextView lblFullName = ViewBindings.findChildViewById(rootView, id);
      if (lblFullName == null) {
        break missingId;
      }

      id = R.id.lblLatitude;
      TextView lblLatitude = ViewBindings.findChildViewById(rootView, id);
      if (lblLatitude == null) {
        break missingId;
      }

      id = R.id.lblLongitude;
      TextView lblLongitude = ViewBindings.findChildViewById(rootView, id);
      if (lblLongitude == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblVehicleNo;
      TextView lblVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleNo == null) {
        break missingId;
      }

      id = R.id.lblViewedOn;
      TextView lblViewedOn = ViewBindings.findChildViewById(rootView, id);
      if (lblViewedOn == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityDetailsViewManagerBinding((CoordinatorLayout) rootView, lblAddress,
          lblChasisNo, lblCreatedOn, lblFullName, lblLatitude, lblLongitude, lblMobileNo, lblModel,
          lblVehicleNo, lblViewedOn, materialToolbar);
    }
    // Only the first missing view in lookup order is reported: if lblAddress is absent,
    // lblChasisNo and the rest are never checked. getResourceName maps the int ID back to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
