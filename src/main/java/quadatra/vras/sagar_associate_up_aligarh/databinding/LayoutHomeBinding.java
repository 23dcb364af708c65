/*
 * Gives typed access to the views of R.layout.layout_home: three MaterialCardViews, six TextViews
 * and the CoordinatorLayout root. Both inflate overloads end in bind. bind searches for the nine
 * children in a fixed order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException that names the first missing id. The root is stored twice, as rootView for
 * getRoot and as the public viewHome, so both refer to one object.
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

import com.google.android.material.card.MaterialCardView;

public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnConfirmedVehicles;

  @NonNull
  public final MaterialCardView btnManageSeizer;

  @NonNull
  public final TextView lblAlert;

  @NonNull
  public final TextView lblFirmAddress;

  @NonNull
  public final TextView lblFirmContact;

  @NonNull
  public final TextView lblFirmName;

  @NonNull
  public final TextView lblNoOfflineRecords;

  @NonNull
  public final TextView lblRemainingDays;

  @NonNull
  public final MaterialCardView mcvAlert;

  /**
   * The same instance as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final CoordinatorLayout viewHome;

  /**
   * Private, so every instance first passes bind's null checks and every field is non-null.
   */
  private LayoutHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnConfirmedVehicles, @NonNull MaterialCardView btnManageSeizer,
      @NonNull TextView lblAlert, @NonNull TextView lblFirmAddress,
      @NonNull TextView lblFirmContact, @NonNull TextView lblFirmName,
      @NonNull TextView lblNoOfflineRecords, @NonNull TextView lblRemainingDays,
      @NonNull MaterialCardView mcvAlert, @NonNull CoordinatorLayout viewHome) {
    this.rootView = rootView;
    this.btnConfirmedVehicles = btnConfirmedVehicles;
    this.btnManageSeizer = btnManageSeizer;
    this.lblAlert = lblAlert;
    this.lblFirmAddress = lblFirmAddress;
    this.lblFirmContact = lblFirmContact;
    this.lblFirmName = lblFirmName;
    this.lblNoOfflineRecords = lblNoOfflineRecords;
    this.lblRemainingDays = lblRemainingDays;
    this.mcvAlert = mcvAlert;
    this.viewHome = viewHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here and done by hand just below, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so a break exits with id on the view that was not
    // found. In a layout missing only lbl_firm_contact, the four earlier lookups succeed and the
    // message names lbl_firm_contact.
    missingId: {
      id = R.id.btnConfirmedVehicles;
      MaterialCardView btnConfirmedVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmedVehicles == null) {
        break missingId;
      }

      id = R.id.btnManageSeizer;
      MaterialCardView btnManageSeizer = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSeizer == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      // Layout ids here use underscores while the fields use camel case, so R.id.lbl_firm_address
      // fills lblFirmAddress.
      id = R.id.lbl_firm_address;
      TextView lblFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblFirmAddress == null) {
        break missingId;
      }

      id = R.id.lbl_firm_contact;
      TextView lblFirmContact = ViewBindings.findChildViewById(rootView, id);
      if (lblFirmContact == null) {
        break missingId;
      }

      id = R.id.lbl_firm_name;
      TextView lblFirmName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirmName == null) {
        break missingId;
      }

      id = R.id.lblNoOfflineRecords;
      TextView lblNoOfflineRecords = ViewBindings.findChildViewById(rootView, id);
      if (lblNoOfflineRecords == null) {
        break missingId;
      }

      id = R.id.lblRemainingDays;
      TextView lblRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (lblRemainingDays == null) {
        break missingId;
      }

      id = R.id.mcv_alert;
      MaterialCardView mcvAlert = ViewBindings.findChildViewById(rootView, id);
      if (mcvAlert == null) {
        break missingId;
      }

      // The root is not searched for. A root of another type throws ClassCastException here, not
      // the missing-view exception.
      CoordinatorLayout viewHome = (CoordinatorLayout) rootView;

      return new LayoutHomeBinding((CoordinatorLayout) rootView, btnConfirmedVehicles,
          btnManageSeizer, lblAlert, lblFirmAddress, lblFirmContact, lblFirmName,
          lblNoOfflineRecords, lblRemainingDays, mcvAlert, viewHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
