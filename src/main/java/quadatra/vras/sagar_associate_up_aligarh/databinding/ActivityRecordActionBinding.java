/*
 * Gives an activity direct, typed references to the views of the activity_record_action layout, so
 * its buttons, check boxes, labels, text fields and layout blocks need no repeated lookups. An
 * instance is created only by bind, which each inflate overload also calls: inflate builds the
 * tree from the layout resource, optionally adds it to a parent, then passes the root to bind.
 * bind looks up all thirty views by id and stops at the first one that is absent. Otherwise it
 * passes them all to the private constructor, so every public field is set and non-null once a
 * binding exists. The object keeps no other state beyond these references into the live view tree.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the tree through getRoot.
 */
public final class ActivityRecordActionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; it is typed as
   * CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and is set only by the constructor, from a view that bind has
   * already found, so reading one on a constructed binding never gives null.
   */
  @NonNull
  public final MaterialButton btnSubmitSMS;

  @NonNull
  public final MaterialButton btnSubmitWhatsapp;

  @NonNull
  public final CheckBox cbFCP1;

  @NonNull
  public final CheckBox cbFCP2;

  @NonNull
  public final CheckBox cbLvl1;

  @NonNull
  public final CheckBox cbLvl2;

  @NonNull
  public final CheckBox cbLvl3;

  @NonNull
  public final CheckBox cbLvl4;

  @NonNull
  public final TextView lblBranch;

  @NonNull
  public final TextView lblChassis;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblFCP1;

  @NonNull
  public final TextView lblFCP2;

  @NonNull
  public final TextView lblLoanNo;

  @NonNull
  public final TextView lblLvl1;

  @NonNull
  public final TextView lblLvl2;

  @NonNull
  public final TextView lblLvl3;

  @NonNull
  public final TextView lblLvl4;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblVehicleNo;

  @NonNull
  public final LinearLayout loBranch;

  @NonNull
  public final LinearLayout loLoanno;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mcvSendto;

  @NonNull
  public final TextInputLayout txtILoadDetails;

  @NonNull
  public final TextInputLayout txtIVehicleLocation;

  @NonNull
  public final EditText txtLoadDetails;

  @NonNull
  public final EditText txtVehicleLocation;

  @NonNull
  public final View vwBranch;

  @NonNull
  public final View vwLoanno;

  /**
   * The constructor is private, so no instance can exist without passing the lookups in bind; the
   * parameters follow the same order as the fields.
   */
  private ActivityRecordActionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmitSMS, @NonNull MaterialButton btnSubmitWhatsapp,
      @NonNull CheckBox cbFCP1, @NonNull CheckBox cbFCP2, @NonNull CheckBox cbLvl1,
      @NonNull CheckBox cbLvl2, @NonNull CheckBox cbLvl3, @NonNull CheckBox cbLvl4,
      @NonNull TextView lblBranch, @NonNull TextView lblChassis, @NonNull TextView lblCustomerName,
      @NonNull TextView lblFCP1, @NonNull TextView lblFCP2, @NonNull TextView lblLoanNo,
      @NonNull TextView lblLvl1, @NonNull TextView lblLvl2, @NonNull TextView lblLvl3,
      @NonNull TextView lblLvl4, @NonNull TextView lblModel, @NonNull TextView lblVehicleNo,
      @NonNull LinearLayout loBranch, @NonNull LinearLayout loLoanno,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView mcvSendto,
      @NonNull TextInputLayout txtILoadDetails, @NonNull TextInputLayout txtIVehicleLocation,
      @NonNull EditText txtLoadDetails, @NonNull EditText txtVehicleLocation,
      @NonNull View vwBranch, @NonNull View vwLoanno) {
    // These are plain assignments with no checks, so the non-null guarantee depends entirely on
    // bind having rejected every missing view.
    this.rootView = rootView;
    this.btnSubmitSMS = btnSubmitSMS;
    this.btnSubmitWhatsapp = btnSubmitWhatsapp;
    this.cbFCP1 = cbFCP1;
    this.cbFCP2 = cbFCP2;
    this.cbLvl1 = cbLvl1;
    this.cbLvl2 = cbLvl2;
    this.cbLvl3 = cbLvl3;
    this.cbLvl4 = cbLvl4;
    this.lblBranch = lblBranch;
    this.lblChassis = lblChassis;
    this.lblCustomerName = lblCustomerName;
    this.lblFCP1 = lblFCP1;
    this.lblFCP2 = lblFCP2;
    this.lblLoanNo = lblLoanNo;
    this.lblLvl1 = lblLvl1;
    this.lblLvl2 = lblLvl2;
    this.lblLvl3 = lblLvl3;
    this.lblLvl4 = lblLvl4;
    this.lblModel = lblModel;
    this.lblVehicleNo = lblVehicleNo;
    this.loBranch = loBranch;
    this.loLoanno = loLoanno;
    this.materialToolbar = materialToolbar;
    this.mcvSendto = mcvSendto;
    this.txtILoadDetails = txtILoadDetails;
    this.txtIVehicleLocation = txtIVehicleLocation;
    this.txtLoadDetails = txtLoadDetails;
    this.txtVehicleLocation = txtVehicleLocation;
    this.vwBranch = vwBranch;
    this.vwLoanno = vwLoanno;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to build layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it directly.
   */
  @NonNull
  public static ActivityRecordActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent while leaving the attach to the next step, so root is the layout's own top view and
    // not parent.
    View root = inflater.inflate(R.layout.activity_record_action, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a view is missing, the root is already inside
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each lookup, so when a lookup fails and the break leaves this
    // labelled block, id still holds the missing view's id; the return inside the block runs only
    // if every lookup succeeded.
    missingId: {
      id = R.id.btnSubmitSMS;
      // findChildViewById returns null when no view beneath rootView has this id; the generic
      // return type is inferred from the variable, so a view with a matching id but an
      // incompatible class fails here with a ClassCastException instead of the missing-view error.
      MaterialButton btnSubmitSMS = ViewBindings.findChildViewById(rootView, id);
      // Breaking at the first absent view means later ids are never checked, so a layout missing
      // several views reports only the first in this order.
      if (btnSubmitSMS == null) {
        break missingId;
      }

      id = R.id.btnSubmitWhatsapp;
      MaterialButton btnSubmitWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitWhatsapp == null) {
        break missingId;
      }

      id = R.id.cbFCP1;
      CheckBox cbFCP1 = ViewBindings.findChildViewById(rootView, id);
      if (cbFCP1 == null) {
        break missingId;
      }

      id = R.id.cbFCP2;
      CheckBox cbFCP2 = ViewBindings.findChildViewById(rootView, id);
      if (cbFCP2 == null) {
        break missingId;
      }

      id = R.id.cbLvl1;
      CheckBox cbLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLvl1 == null) {
        break missingId;
      }

      id = R.id.cbLvl2;
      CheckBox cbLvl2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLvl2 == null) {
        break missingId;
      }

      id = R.id.cbLvl3;
      CheckBox cbLvl3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLvl3 == null) {
        break missingId;
      }

      id = R.id.cbLvl4;
      CheckBox cbLvl4 = ViewBindings.findChildViewById(rootView, id);
      if (cbLvl4 == null) {
        break missingId;
      }

      id = R.id.lblBranch;
      TextView lblBranch = ViewBindings.findChildViewById(rootView, id);
      if (lblBranch == null) {
        break missingId;
      }

      id = R.id.lblChassis;
      TextView lblChassis = ViewBindings.findChildViewById(rootView, id);
      if (lblChassis == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.lblFCP1;
      TextView lblFCP1 = ViewBindings.findChildViewById(rootView, id);
      if (lblFCP1 == null) {
        break missingId;
      }

      id = R.id.lblFCP2;
      TextView lblFCP2 = ViewBindings.findChildViewById(rootView, id);
      if (lblFCP2 == null) {
        break missingId;
      }

      id = R.id.lblLoanNo;
      TextView lblLoanNo = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanNo == null) {
        break missingId;
      }

      id = R.id.lblLvl1;
      TextView lblLvl1 = ViewBindings.findChildViewById(rootView, id);
      if (lblLvl1 == null) {
        break missingId;
      }

      id = R.id.lblLvl2;
      TextView lblLvl2 = ViewBindings.findChildViewById(rootView, id);
      if (lblLvl2 == null) {
        break missingId;
      }

      id = R.id.lblLvl3;
      TextView lblLvl3 = ViewBindings.findChildViewById(rootView, id);
      if (lblLvl3 == null) {
        break missingId;
      }

      id = R.id.lblLvl4;
      TextView lblLvl4 = ViewBindings.findChildViewById(rootView, id);
      if (lblLvl4 == null) {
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

      // The resource id is written with an underscore (lo_branch) while the field uses camel case;
      // the lookup must use the id exactly as the layout declares it.
      id = R.id.lo_branch;
      LinearLayout loBranch = ViewBindings.findChildViewById(rootView, id);
      if (loBranch == null) {
        break missingId;
      }

      id = R.id.lo_loanno;
      LinearLayout loLoanno = ViewBindings.findChildViewById(rootView, id);
      if (loLoanno == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mcv_sendto;
      MaterialCardView mcvSendto = ViewBindings.findChildViewById(rootView, id);
      if (mcvSendto == null) {
        break missingId;
      }

      id = R.id.txtILoadDetails;
      TextInputLayout txtILoadDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtILoadDetails == null) {
        break missingId;
      }

      id = R.id.txtIVehicleLocation;
      TextInputLayout txtIVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtIVehicleLocation == null) {
        break missingId;
      }

      id = R.id.txtLoadDetails;
      EditText txtLoadDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadDetails == null) {
        break missingId;
      }

      id = R.id.txtVehicleLocation;
      EditText txtVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleLocation == null) {
        break missingId;
      }

      // vw_branch and vw_loanno are held as plain View, so any view class in the layout satisfies
      // these two lookups.
      id = R.id.vw_branch;
      View vwBranch = ViewBindings.findChildViewById(rootView, id);
      if (vwBranch == null) {
        break missingId;
      }

      id = R.id.vw_loanno;
      View vwLoanno = ViewBindings.findChildViewById(rootView, id);
      if (vwLoanno == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // fails here with a ClassCastException, even though all thirty lookups passed.
      return new ActivityRecordActionBinding((CoordinatorLayout) rootView, btnSubmitSMS,
          btnSubmitWhatsapp, cbFCP1, cbFCP2, cbLvl1, cbLvl2, cbLvl3, cbLvl4, lblBranch, lblChassis,
          lblCustomerName, lblFCP1, lblFCP2, lblLoanNo, lblLvl1, lblLvl2, lblLvl3, lblLvl4, lblModel,
          lblVehicleNo, loBranch, loLoanno, materialToolbar, mcvSendto, txtILoadDetails,
          txtIVehicleLocation, txtLoadDetails, txtVehicleLocation, vwBranch, vwLoanno);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into its
    // full package:type/entry name; for example, a missing cbLvl3 gives a message ending in
    // ":id/cbLvl3".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built: the caller gets either a complete binding or this exception, never
    // a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
