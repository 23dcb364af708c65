/*
 * Gives typed access to the views of the activity_create_subscription layout: a CoordinatorLayout
 * root plus a toolbar, two labels, three EditText fields, three TextInputLayouts, a checkbox and a
 * save button. inflate builds the tree from the layout resource, optionally adds it to a parent,
 * and then calls bind. bind looks up each required view by ID and fails fast if any is absent.
 * Every field is final and set once in the private constructor, so a binding either holds all
 * eleven views or is never created.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbIsDebitAmount;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtFrom;

  @NonNull
  public final TextInputLayout txtIAmount;

  @NonNull
  public final TextInputLayout txtIFrom;

  @NonNull
  public final TextInputLayout txtITo;

  @NonNull
  public final EditText txtTo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it null.
   */
  private ActivityCreateSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox cbIsDebitAmount, @NonNull TextView lblFullName,
      @NonNull TextView lblMobileNo, @NonNull MaterialToolbar materialToolbar,
      @NonNull EditText txtAmount, @NonNull EditText txtFrom, @NonNull TextInputLayout txtIAmount,
      @NonNull TextInputLayout txtIFrom, @NonNull TextInputLayout txtITo, @NonNull EditText txtTo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbIsDebitAmount = cbIsDebitAmount;
    this.lblFullName = lblFullName;
    this.lblMobileNo = lblMobileNo;
    this.materialToolbar = materialToolbar;
    this.txtAmount = txtAmount;
    this.txtFrom = txtFrom;
    this.txtIAmount = txtIAmount;
    this.txtIFrom = txtIFrom;
    this.txtITo = txtITo;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating this way returns the layout root
    // rather than parent, which is what bind must receive, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_create_subscription, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, not only one built by inflate. Views are searched
   * below rootView, and the cast on return requires rootView to be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityCreateSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the error
    // path, with id still holding the ID that was not found.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbIsDebitAmount;
      CheckBox cbIsDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbIsDebitAmount == null) {
        break missingId;
      }

      id = R.id.lblFullName;
      TextView lblFullName = ViewBindings.findChildViewById(rootView, id);
      if (lblFullName == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EditText txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtIAmount;
      TextInputLayout txtIAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtIAmount == null) {
        break missingId;
      }

      id = R.id.txtIFrom;
      TextInputLayout txtIFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtIFrom == null) {
        break missingId;
      }

      id = R.id.txtITo;
      TextInputLayout txtITo = ViewBindings.findChildViewById(rootView, id);
      if (txtITo == null) {
        break missingId;
      }

      id = R.id.txtTo;
      EditText txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      return new ActivityCreateSubscriptionBinding((CoordinatorLayout) rootView, btnSave,
          cbIsDebitAmount, lblFullName, lblMobileNo, materialToolbar, txtAmount, txtFrom,
          txtIAmount, txtIFrom, txtITo, txtTo);
    }
    // Lookups stop at the first absent view, so if both txtFrom and txtTo are missing only txtFrom
    // is named. getResourceName turns the numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
