/*
 * Holds typed references to five views of the activity_check_mobile_is_available layout plus its
 * CoordinatorLayout root. inflate creates the tree, attaches it to a parent only on request, and
 * forwards it to bind. bind fetches each view by id and constructs the object only once all five
 * are found, so a successful return always has every field set.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCheckMobileIsAvailableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mcvMsg;

  @NonNull
  public final TextInputLayout txtIMobile;

  @NonNull
  public final EditText txtMobile;

  private ActivityCheckMobileIsAvailableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mcvMsg, @NonNull TextInputLayout txtIMobile,
      @NonNull EditText txtMobile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.materialToolbar = materialToolbar;
    this.mcvMsg = mcvMsg;
    this.txtIMobile = txtIMobile;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckMobileIsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMobileIsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is done by hand below, and when
    // attachToParent is true a null parent would fail on addView.
    View root = inflater.inflate(R.layout.activity_check_mobile_is_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMobileIsAvailableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups go btnNext, materialToolbar, mcv_msg, txtIMobile, txtMobile; the first null breaks
    // out with id still set to that view, so only the earliest missing view is reported.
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

      // All five lookups have succeeded by this point; the cast assumes the layout's top element
      // is a CoordinatorLayout.
      return new ActivityCheckMobileIsAvailableBinding((CoordinatorLayout) rootView, btnNext,
          materialToolbar, mcvMsg, txtIMobile, txtMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure raises a NullPointerException carrying the resource name before any binding
    // object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
