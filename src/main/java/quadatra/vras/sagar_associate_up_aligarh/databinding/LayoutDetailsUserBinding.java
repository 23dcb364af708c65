/*
 * Wraps a view tree whose root is a CoordinatorLayout holding one MaterialButton and ten
 * TextViews, and exposes each as a typed final field. The inflate overloads load
 * R.layout.layout_details_user and pass the root to bind. bind looks up the eleven children in a
 * fixed order and throws on the first one it cannot find. Only when all are found does it build
 * the instance through the private constructor. The root is held twice: as the private rootView
 * returned by getRoot and as the public viewDetailsUser, and both are the same object.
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

import com.google.android.material.button.MaterialButton;

public final class LayoutDetailsUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmSeizer;

  @NonNull
  public final TextView lblAgencyAddressU;

  @NonNull
  public final TextView lblAgencyContactU;

  @NonNull
  public final TextView lblAgencyU;

  @NonNull
  public final TextView lblChassisNoU;

  @NonNull
  public final TextView lblCustomerNameU;

  @NonNull
  public final TextView lblEngineNoU;

  @NonNull
  public final TextView lblFinanceNameU;

  @NonNull
  public final TextView lblModelU;

  @NonNull
  public final TextView lblRecordStatusU;

  @NonNull
  public final TextView lblVehicleNoU;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout viewDetailsUser;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private LayoutDetailsUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnConfirmSeizer, @NonNull TextView lblAgencyAddressU,
      @NonNull TextView lblAgencyContactU, @NonNull TextView lblAgencyU,
      @NonNull TextView lblChassisNoU, @NonNull TextView lblCustomerNameU,
      @NonNull TextView lblEngineNoU, @NonNull TextView lblFinanceNameU,
      @NonNull TextView lblModelU, @NonNull TextView lblRecordStatusU,
      @NonNull TextView lblVehicleNoU, @NonNull CoordinatorLayout viewDetailsUser) {
    this.rootView = rootView;
    this.btnConfirmSeizer = btnConfirmSeizer;
    this.lblAgencyAddressU = lblAgencyAddressU;
    this.lblAgencyContactU = lblAgencyContactU;
    this.lblAgencyU = lblAgencyU;
    this.lblChassisNoU = lblChassisNoU;
    this.lblCustomerNameU = lblCustomerNameU;
    this.lblEngineNoU = lblEngineNoU;
    this.lblFinanceNameU = lblFinanceNameU;
    this.lblModelU = lblModelU;
    this.lblRecordStatusU = lblRecordStatusU;
    this.lblVehicleNoU = lblVehicleNoU;
    this.viewDetailsUser = viewDetailsUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added by hand
    // below, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.layout_details_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and each one sets id before searching, so a break leaves id
    // on the first missing view. If several views are missing, only that first one is reported.
    missingId: {
      id = R.id.btn_confirm_seizer;
      MaterialButton btnConfirmSeizer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSeizer == null) {
        break missingId;
      }

      id = R.id.lblAgencyAddress_U;
      TextView lblAgencyAddressU = ViewBindings.findChildViewById(rootView, id);
      if (lblAgencyAddressU == null) {
        break missingId;
      }

      id = R.id.lblAgencyContact_U;
      TextView lblAgencyContactU = ViewBindings.findChildViewById(rootView, id);
      if (lblAgencyContactU == null) {
        break missingId;
      }

      id = R.id.lblAgency_U;
      TextView lblAgencyU = ViewBindings.findChildViewById(rootView, id);
      if (lblAgencyU == null) {
        break missingId;
      }

      id = R.id.lblChassisNo_U;
      TextView lblChassisNoU = ViewBindings.findChildViewById(rootView, id);
      if (lblChassisNoU == null) {
        break missingId;
      }

      id = R.id.lblCustomerName_U;
      TextView lblCustomerNameU = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerNameU == null) {
        break missingId;
      }

      id = R.id.lblEngineNo_U;
      TextView lblEngineNoU = ViewBindings.findChildViewById(rootView, id);
      if (lblEngineNoU == null) {
        break missingId;
      }

      id = R.id.lblFinanceName_U;
      TextView lblFinanceNameU = ViewBindings.findChildViewById(rootView, id);
      if (lblFinanceNameU == null) {
        break missingId;
      }

      id = R.id.lblModel_U;
      TextView lblModelU = ViewBindings.findChildViewById(rootView, id);
      if (lblModelU == null) {
        break missingId;
      }

      id = R.id.lblRecordStatus_U;
      TextView lblRecordStatusU = ViewBindings.findChildViewById(rootView, id);
      if (lblRecordStatusU == null) {
        break missingId;
      }

      id = R.id.lblVehicleNo_U;
      TextView lblVehicleNoU = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleNoU == null) {
        break missingId;
      }

      // Taken straight from rootView. If the inflated root is not a CoordinatorLayout, this cast
      // throws ClassCastException rather than the missing-view error below.
      CoordinatorLayout viewDetailsUser = (CoordinatorLayout) rootView;

      return new LayoutDetailsUserBinding((CoordinatorLayout) rootView, btnConfirmSeizer,
          lblAgencyAddressU, lblAgencyContactU, lblAgencyU, lblChassisNoU, lblCustomerNameU,
          lblEngineNoU, lblFinanceNameU, lblModelU, lblRecordStatusU, lblVehicleNoU,
          viewDetailsUser);
    }
    // getResourceName turns the numeric id into its package:type/name form. When lblModel_U is
    // absent, for example, the message ends with the package name followed by :id/lblModel_U.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
