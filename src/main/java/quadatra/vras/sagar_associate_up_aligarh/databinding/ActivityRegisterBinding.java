/*
 * Binds the activity_register layout: it collects the layout's button, three drop-down fields,
 * toolbar and five text fields with their wrapping input layouts into one object with non-null
 * fields. Both inflate overloads create the tree from the layout resource, optionally add it to a
 * parent, and then hand the root to bind. bind looks up the eighteen views one id at a time and
 * throws at the first absent one. When all are found, it passes them to the private constructor.
 * The binding holds only these references and the root.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is stored as CoordinatorLayout because bind casts the view it receives to that class,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * The ddl fields are AutoCompleteTextView entries paired with the TextInputLayout fields named
   * with an extra I; the same pairing applies to the txt and txtI fields.
   */
  @NonNull
  public final AutoCompleteTextView ddlDistrict;

  @NonNull
  public final TextInputLayout ddlIDistrict;

  @NonNull
  public final TextInputLayout ddlIState;

  @NonNull
  public final TextInputLayout ddlITehsil;

  @NonNull
  public final AutoCompleteTextView ddlState;

  @NonNull
  public final AutoCompleteTextView ddlTehsil;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final TextInputLayout txtIAddress;

  @NonNull
  public final TextInputLayout txtIFirstName;

  @NonNull
  public final TextInputLayout txtILastName;

  @NonNull
  public final TextInputLayout txtIPincode;

  @NonNull
  public final TextInputLayout txtIVillage;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPincode;

  @NonNull
  public final EditText txtVillage;

  /**
   * The constructor is private, so only bind can create an instance, after it has found every
   * view.
   */
  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull AutoCompleteTextView ddlDistrict,
      @NonNull TextInputLayout ddlIDistrict, @NonNull TextInputLayout ddlIState,
      @NonNull TextInputLayout ddlITehsil, @NonNull AutoCompleteTextView ddlState,
      @NonNull AutoCompleteTextView ddlTehsil, @NonNull MaterialToolbar materialToolbar,
      @NonNull EditText txtAddress, @NonNull EditText txtFirstName,
      @NonNull TextInputLayout txtIAddress, @NonNull TextInputLayout txtIFirstName,
      @NonNull TextInputLayout txtILastName, @NonNull TextInputLayout txtIPincode,
      @NonNull TextInputLayout txtIVillage, @NonNull EditText txtLastName,
      @NonNull EditText txtPincode, @NonNull EditText txtVillage) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ddlDistrict = ddlDistrict;
    this.ddlIDistrict = ddlIDistrict;
    this.ddlIState = ddlIState;
    this.ddlITehsil = ddlITehsil;
    this.ddlState = ddlState;
    this.ddlTehsil = ddlTehsil;
    this.materialToolbar = materialToolbar;
    this.txtAddress = txtAddress;
    this.txtFirstName = txtFirstName;
    this.txtIAddress = txtIAddress;
    this.txtIFirstName = txtIFirstName;
    this.txtILastName = txtILastName;
    this.txtIPincode = txtIPincode;
    this.txtIVillage = txtIVillage;
    this.txtLastName = txtLastName;
    this.txtPincode = txtPincode;
    this.txtVillage = txtVillage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root view given to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout parameters, while false keeps
    // the returned view as the layout's own root; attaching happens next by hand.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break the code after the block knows which
    // view was absent; the return in the block is reached only when every lookup passed.
    missingId: {
      id = R.id.btnRegister;
      // The lookup returns null when no descendant of rootView has the id, and the result type is
      // inferred from the variable it is assigned to.
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        // Stopping here leaves the remaining ids unchecked, so only the first missing view in this
        // order is ever reported.
        break missingId;
      }

      id = R.id.ddlDistrict;
      AutoCompleteTextView ddlDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ddlDistrict == null) {
        break missingId;
      }

      id = R.id.ddlIDistrict;
      TextInputLayout ddlIDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ddlIDistrict == null) {
        break missingId;
      }

      id = R.id.ddlIState;
      TextInputLayout ddlIState = ViewBindings.findChildViewById(rootView, id);
      if (ddlIState == null) {
        break missingId;
      }

      id = R.id.ddlITehsil;
      TextInputLayout ddlITehsil = ViewBindings.findChildViewById(rootView, id);
      if (ddlITehsil == null) {
        break missingId;
      }

      id = R.id.ddlState;
      AutoCompleteTextView ddlState = ViewBindings.findChildViewById(rootView, id);
      if (ddlState == null) {
        break missingId;
      }

      id = R.id.ddlTehsil;
      AutoCompleteTextView ddlTehsil = ViewBindings.findChildViewById(rootView, id);
      if (ddlTehsil == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      EditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtIAddress;
      TextInputLayout txtIAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtIAddress == null) {
        break missingId;
      }

      id = R.id.txtIFirstName;
      TextInputLayout txtIFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtIFirstName == null) {
        break missingId;
      }

      id = R.id.txtILastName;
      TextInputLayout txtILastName = ViewBindings.findChildViewById(rootView, id);
      if (txtILastName == null) {
        break missingId;
      }

      id = R.id.txtIPincode;
      TextInputLayout txtIPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtIPincode == null) {
        break missingId;
      }

      id = R.id.txtIVillage;
      TextInputLayout txtIVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtIVillage == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPincode;
      EditText txtPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtPincode == null) {
        break missingId;
      }

      id = R.id.txtVillage;
      EditText txtVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtVillage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a CoordinatorLayout, even
      // though every view was found.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, btnRegister, ddlDistrict,
          ddlIDistrict, ddlIState, ddlITehsil, ddlState, ddlTehsil, materialToolbar, txtAddress,
          txtFirstName, txtIAddress, txtIFirstName, txtILastName, txtIPincode, txtIVillage,
          txtLastName, txtPincode, txtVillage);
    }
    // getResourceName gives the full name of the failing id; for example, a missing txtPincode
    // produces a message ending in ":id/txtPincode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
