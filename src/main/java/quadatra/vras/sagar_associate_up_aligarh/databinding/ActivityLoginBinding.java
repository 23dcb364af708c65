/*
 * Ties the login screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind looks up each required child by id and
 * either returns an instance holding all of them or throws, naming the first id it could not find.
 * Callers get instances only through inflate or bind, use getRoot as the screen's content, and
 * reach the two buttons, three labels and mobile-number input through the public fields.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances never change: every field is assigned once in the private constructor, and bind calls
 * that constructor only after all seven lookups succeed, so no field is ever null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextView lblFirmAddress;

  @NonNull
  public final TextView lblFirmContact;

  @NonNull
  public final TextView lblFirmName;

  @NonNull
  public final TextInputLayout txtIMobile;

  @NonNull
  public final EditText txtMobile;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps the non-null
   * guarantee on the fields.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegister, @NonNull TextView lblFirmAddress,
      @NonNull TextView lblFirmContact, @NonNull TextView lblFirmName,
      @NonNull TextInputLayout txtIMobile, @NonNull EditText txtMobile) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.lblFirmAddress = lblFirmAddress;
    this.lblFirmContact = lblFirmContact;
    this.lblFirmName = lblFirmName;
    this.txtIMobile = txtIMobile;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater on purpose. Passing false makes inflate
    // return the layout root itself rather than the parent, and that root is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared exit for failures. Each lookup stores its id before searching,
    // so a break leaves id on the view that was not found. For example, if btnLogin and
    // btnRegister exist but lbl_firm_address does not, the break leaves id = R.id.lbl_firm_address
    // and the four later lookups are skipped.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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

      id = R.id.txtIMobile;
      TextInputLayout txtIMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtIMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLogin, btnRegister,
          lblFirmAddress, lblFirmContact, lblFirmName, txtIMobile, txtMobile);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
