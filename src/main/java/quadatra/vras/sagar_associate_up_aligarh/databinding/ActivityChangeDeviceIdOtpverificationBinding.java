/*
 * Turns the activity_change_device_id_otpverification layout into an object with six typed view
 * references and its CoordinatorLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then calls bind. bind looks up each required id under the
 * root and builds the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException that names the missing resource.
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

public final class ActivityChangeDeviceIdOtpverificationBinding implements ViewBinding {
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

  /**
   * txtIOTPNo and txtOTPNo are bound separately, each by its own id, and both must be present in
   * the layout or bind throws.
   */
  @NonNull
  public final EditText txtOTPNo;

  private ActivityChangeDeviceIdOtpverificationBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityChangeDeviceIdOtpverificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeviceIdOtpverificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_device_id_otpverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeviceIdOtpverificationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order is btnNext, lbl_msg, materialToolbar, mcv_msg, txtIOTPNo, txtOTPNo; if lbl_msg and
    // txtOTPNo were both absent, only lbl_msg would be named, because the block exits at the first
    // null.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lbl_msg;
      TextView lblMsg = ViewBindings.findChildViewById(rootView, R.id.lbl_msg);
      if (lblMsg == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.materialToolbar);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mcv_msg;
      MaterialCardView mcvMsg = ViewBindings.findChildViewById(rootView, R.id.mcv_msg);
      if (mcvMsg == null) {
        break missingId;
      }

      id = R.id.txtIOTPNo;
      TextInputLayout txtIOTPNo = ViewBindings.findChildViewById(rootView, R.id.txtIOTPNo);
      if (txtIOTPNo == null) {
        break missingId;
      }

      id = R.id.txtOTPNo;
      EditText txtOTPNo = ViewBindings.findChildViewById(rootView, R.id.txtOTPNo);
      if (txtOTPNo == null) {
        break missingId;
      }

      // Reached only when all six views are non-null; a root that is not a CoordinatorLayout fails
      // here with ClassCastException instead.
      return new ActivityChangeDeviceIdOtpverificationBinding((CoordinatorLayout) rootView, btnNext,
          lblMsg, materialToolbar, mcvMsg, txtIOTPNo, txtOTPNo);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
