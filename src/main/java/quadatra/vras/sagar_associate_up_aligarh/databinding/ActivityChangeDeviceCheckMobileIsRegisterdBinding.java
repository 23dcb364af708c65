/*
 * Wraps the activity_change_device_check_mobile_is_registerd layout in an object that holds seven
 * typed views: a button, a toolbar, two cards, a text input layout, an edit text and a text view.
 * inflate creates the tree and hands it to bind. bind finds each view by id in a fixed order and
 * either returns the full binding or throws, naming the first absent id.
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

public final class ActivityChangeDeviceCheckMobileIsRegisterdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mcvMsg;

  /**
   * mcvMsg and mcvMsgD are two separate cards found by the distinct ids mcv_msg and mcv_msgD, and
   * bind fails if either is missing.
   */
  @NonNull
  public final MaterialCardView mcvMsgD;

  @NonNull
  public final TextInputLayout txtIMobile;

  @NonNull
  public final EditText txtMobile;

  /**
   * txtmob differs from txtMobile only in case but maps to its own id, R.id.txtmob, and to a
   * TextView rather than an EditText, so renaming one must leave the other alone.
   */
  @NonNull
  public final TextView txtmob;

  private ActivityChangeDeviceCheckMobileIsRegisterdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mcvMsg, @NonNull MaterialCardView mcvMsgD,
      @NonNull TextInputLayout txtIMobile, @NonNull EditText txtMobile, @NonNull TextView txtmob) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.materialToolbar = materialToolbar;
    this.mcvMsg = mcvMsg;
    this.mcvMsgD = mcvMsgD;
    this.txtIMobile = txtIMobile;
    this.txtMobile = txtMobile;
    this.txtmob = txtmob;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDeviceCheckMobileIsRegisterdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A shortcut for a detached tree: with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeviceCheckMobileIsRegisterdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_device_check_mobile_is_registerd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeviceCheckMobileIsRegisterdBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from btnNext to txtmob in this order, and the block is left at the first null,
    // so when several views are absent only the earliest one is reported.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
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

      id = R.id.mcv_msgD;
      MaterialCardView mcvMsgD = ViewBindings.findChildViewById(rootView, R.id.mcv_msgD);
      if (mcvMsgD == null) {
        break missingId;
      }

      id = R.id.txtIMobile;
      TextInputLayout txtIMobile = ViewBindings.findChildViewById(rootView, R.id.txtIMobile);
      if (txtIMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, R.id.txtMobile);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtmob;
      TextView txtmob = ViewBindings.findChildViewById(rootView, R.id.txtmob);
      if (txtmob == null) {
        break missingId;
      }

      // Construction happens only after all seven lookups return non-null, which is what lets
      // every field carry @NonNull; the cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityChangeDeviceCheckMobileIsRegisterdBinding((CoordinatorLayout) rootView,
          btnNext, materialToolbar, mcvMsg, mcvMsgD, txtIMobile, txtMobile, txtmob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
