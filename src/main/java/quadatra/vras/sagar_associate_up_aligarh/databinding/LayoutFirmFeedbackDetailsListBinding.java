/*
 * Holds typed references to eight TextViews inside a MaterialCardView root inflated from
 * R.layout.layout_firm_feedback_details_list. Callers get an instance from either inflate
 * overload, both of which end in bind, or by calling bind on a root they already have. bind finds
 * each label by id and fails fast with a NullPointerException naming the first absent one. The
 * constructor is private and reached only after those checks, so no field of a returned instance
 * is null.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutFirmFeedbackDetailsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lblAdharCardNo;

  @NonNull
  public final TextView lblFirm;

  @NonNull
  public final TextView lblFirmAdd;

  @NonNull
  public final TextView lblFirmCont;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblfeedback;

  /**
   * Stores the given views as they are; it is reached only from bind once all eight have been
   * found.
   */
  private LayoutFirmFeedbackDetailsListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView lblAdharCardNo, @NonNull TextView lblFirm, @NonNull TextView lblFirmAdd,
      @NonNull TextView lblFirmCont, @NonNull TextView lblFullName, @NonNull TextView lblMobileNo,
      @NonNull TextView lblTitle, @NonNull TextView lblfeedback) {
    this.rootView = rootView;
    this.lblAdharCardNo = lblAdharCardNo;
    this.lblFirm = lblFirm;
    this.lblFirmAdd = lblFirmAdd;
    this.lblFirmCont = lblFirmCont;
    this.lblFullName = lblFullName;
    this.lblMobileNo = lblMobileNo;
    this.lblTitle = lblTitle;
    this.lblfeedback = lblfeedback;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmFeedbackDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmFeedbackDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_firm_feedback_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmFeedbackDetailsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so leaving this block by break carries the
    // missing view's id to the code after it. For a card lacking only lblFirmCont, lblAdharCardNo,
    // lblFirm and lblFirmAdd are found, and then id stops at R.id.lblFirmCont.
    missingId: {
      id = R.id.lblAdharCardNo;
      TextView lblAdharCardNo = ViewBindings.findChildViewById(rootView, id);
      if (lblAdharCardNo == null) {
        break missingId;
      }

      id = R.id.lblFirm;
      TextView lblFirm = ViewBindings.findChildViewById(rootView, id);
      if (lblFirm == null) {
        break missingId;
      }

      id = R.id.lblFirmAdd;
      TextView lblFirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (lblFirmAdd == null) {
        break missingId;
      }

      id = R.id.lblFirmCont;
      TextView lblFirmCont = ViewBindings.findChildViewById(rootView, id);
      if (lblFirmCont == null) {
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

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblfeedback;
      TextView lblfeedback = ViewBindings.findChildViewById(rootView, id);
      if (lblfeedback == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView; any other root type throws
      // ClassCastException here even though every label was found.
      return new LayoutFirmFeedbackDetailsListBinding((MaterialCardView) rootView, lblAdharCardNo,
          lblFirm, lblFirmAdd, lblFirmCont, lblFullName, lblMobileNo, lblTitle, lblfeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
