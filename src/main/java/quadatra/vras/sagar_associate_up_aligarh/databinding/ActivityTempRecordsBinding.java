/*
 * Binds the activity_temp_records layout under a CoordinatorLayout root and holds its views in
 * final public fields. The views are a submit button, a toolbar, five EditText fields and five
 * TextInputLayout views whose names pair up, such as txtBankName with txtIBankName. Callers
 * inflate or bind once, then read and set entries through the fields. bind looks up all twelve
 * children in a fixed order. It throws before any object is built, naming the first ID it cannot
 * find.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTempRecordsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * The EditText fields and their same-named TextInputLayout views are found by separate IDs. Both
   * members of each pair must exist in the layout for binding to succeed.
   */
  @NonNull
  public final EditText txtBankName;

  @NonNull
  public final EditText txtChasisNo;

  @NonNull
  public final EditText txtCustomerName;

  /**
   * Held apart from txtBankName, so anything that works on the layout view rather than the text
   * field goes through this field.
   */
  @NonNull
  public final TextInputLayout txtIBankName;

  @NonNull
  public final TextInputLayout txtIChasisNo;

  @NonNull
  public final TextInputLayout txtICustomerName;

  @NonNull
  public final TextInputLayout txtIVehicleModel;

  @NonNull
  public final TextInputLayout txtIVehicleNumber;

  @NonNull
  public final EditText txtVehicleModel;

  @NonNull
  public final EditText txtVehicleNumber;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null, so every field
   * stays non-null.
   */
  private ActivityTempRecordsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialToolbar materialToolbar,
      @NonNull EditText txtBankName, @NonNull EditText txtChasisNo,
      @NonNull EditText txtCustomerName, @NonNull TextInputLayout txtIBankName,
      @NonNull TextInputLayout txtIChasisNo, @NonNull TextInputLayout txtICustomerName,
      @NonNull TextInputLayout txtIVehicleModel, @NonNull TextInputLayout txtIVehicleNumber,
      @NonNull EditText txtVehicleModel, @NonNull EditText txtVehicleNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.materialToolbar = materialToolbar;
    this.txtBankName = txtBankName;
    this.txtChasisNo = txtChasisNo;
    this.txtCustomerName = txtCustomerName;
    this.txtIBankName = txtIBankName;
    this.txtIChasisNo = txtIChasisNo;
    this.txtICustomerName = txtICustomerName;
    this.txtIVehicleModel = txtIVehicleModel;
    this.txtIVehicleNumber = txtIVehicleNumber;
    this.txtVehicleModel = txtVehicleModel;
    this.txtVehicleNumber = txtVehicleNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the addView below does the
    // attaching and would throw on a null parent.
    View root = inflater.inflate(R.layout.activity_temp_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Lookup order is: button, toolbar, three EditText views, the five TextInputLayout views, then
    // the last two EditText views. For example, if txtIVehicleModel is absent, eight views were
    // already found, the remaining three are never searched, and the exception names
    // txtIVehicleModel.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      EditText txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtChasisNo;
      EditText txtChasisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChasisNo == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      EditText txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtIBankName;
      TextInputLayout txtIBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtIBankName == null) {
        break missingId;
      }

      id = R.id.txtIChasisNo;
      TextInputLayout txtIChasisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIChasisNo == null) {
        break missingId;
      }

      id = R.id.txtICustomerName;
      TextInputLayout txtICustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtICustomerName == null) {
        break missingId;
      }

      id = R.id.txtIVehicleModel;
      TextInputLayout txtIVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (txtIVehicleModel == null) {
        break missingId;
      }

      id = R.id.txtIVehicleNumber;
      TextInputLayout txtIVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIVehicleNumber == null) {
        break missingId;
      }

      id = R.id.txtVehicleModel;
      EditText txtVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleModel == null) {
        break missingId;
      }

      id = R.id.txtVehicleNumber;
      EditText txtVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout, even though every child lookup succeeded.
      return new ActivityTempRecordsBinding((CoordinatorLayout) rootView, btnSubmit, materialToolbar,
          txtBankName, txtChasisNo, txtCustomerName, txtIBankName, txtIChasisNo, txtICustomerName,
          txtIVehicleModel, txtIVehicleNumber, txtVehicleModel, txtVehicleNumber);
    }
    // id was set just before the failing lookup, so the message names the first missing view and
    // none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
