/*
 * Binds the activity_registration_otpactivity layout, which holds a button, a message label inside
 * a card, a toolbar, and a text field with its input layout. inflate creates the tree and may
 * attach it to a parent before passing the root to bind. bind finds each of the six views by id
 * and builds the binding only if all are present; otherwise it throws with the name of the first
 * missing id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegistrationOtpactivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView lblMsg;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mcvMsg;

  @NonNull
  public final TextInputLayout txtIOTPNo;

  @NonNull
  public final EditText txtOTPNo;

  /**
   * The constructor is private, so every instance comes from bind with all six views already
   * found.
   */
  private ActivityRegistrationOtpactivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView lblMsg,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView mcvMsg,
      @NonNull TextInputLayout txtIOTPNo, @NonNull EditText txtOTPNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lblMsg = lblMsg;
    this.materialToolbar = materialToolbar;
    this.mcvMsg = mcvMsg;
    this.txtIOTPNo = txtIOTPNo;
    this.txtOTPNo = txtOTPNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters while
    // keeping it as the returned view; a null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_registration_otpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationOtpactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just attempted, so a break leaves the name of the
    // missing view available for the message below.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The layout ids lbl_msg and mcv_msg differ in spelling from the camel-case fields; the
      // lookup must match the layout's own id.
      id = R.id.lbl_msg;
      TextView lblMsg = ViewBindings.findChildViewById(rootView, id);
      if (lblMsg == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mcv_msg;
      MaterialCardView mcvMsg = ViewBindings.findChildViewById(rootView, id);
      if (mcvMsg == null) {
        break missingId;
      }

      id = R.id.txtIOTPNo;
      TextInputLayout txtIOTPNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIOTPNo == null) {
        break missingId;
      }

      id = R.id.txtOTPNo;
      EditText txtOTPNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPNo == null) {
        break missingId;
      }

      // This line is reached only when all six views exist; the cast requires the layout's root
      // element to be a CoordinatorLayout.
      return new ActivityRegistrationOtpactivityBinding((CoordinatorLayout) rootView, btnNext,
          lblMsg, materialToolbar, mcvMsg, txtIOTPNo, txtOTPNo);
    }
    // getResourceName expands the numeric id into its package:id/name form; for example, a missing
    // txtOTPNo gives a message ending in ":id/txtOTPNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
