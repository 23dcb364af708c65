/*
 * Wraps the layout R.layout.activity_view_id_card in typed fields for a profile image, nine
 * TextView labels and a toolbar. inflate builds the tree and passes its root to bind. bind looks
 * up all eleven views and hands them to the private constructor, so an instance exists only when
 * every one was found. Callers fill the labels and image through the public fields; this class
 * only locates them.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityViewIdCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView lblFirmContact;

  @NonNull
  public final TextView lblFirmName;

  @NonNull
  public final TextView lblMfromdate;

  @NonNull
  public final TextView lblMtodate;

  @NonNull
  public final TextView lblempid;

  @NonNull
  public final TextView lblexpired;

  @NonNull
  public final TextView lblfromdate;

  @NonNull
  public final TextView lblname;

  @NonNull
  public final TextView lbltodate;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * The constructor is private and just stores the eleven found views plus the root. Adding a view
   * to this binding means adding a field, a parameter here and a lookup in bind.
   */
  private ActivityViewIdCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgProfile, @NonNull TextView lblFirmContact,
      @NonNull TextView lblFirmName, @NonNull TextView lblMfromdate, @NonNull TextView lblMtodate,
      @NonNull TextView lblempid, @NonNull TextView lblexpired, @NonNull TextView lblfromdate,
      @NonNull TextView lblname, @NonNull TextView lbltodate,
      @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lblFirmContact = lblFirmContact;
    this.lblFirmName = lblFirmName;
    this.lblMfromdate = lblMfromdate;
    this.lblMtodate = lblMtodate;
    this.lblempid = lblempid;
    this.lblexpired = lblexpired;
    this.lblfromdate = lblfromdate;
    this.lblname = lblname;
    this.lbltodate = lbltodate;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root detached so that it, and not parent, is what bind receives. parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.activity_view_id_card, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, which requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewIdCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is declared before the block so that, after any break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.img_profile;
      // The found view is cast to ImageView on assignment. A view of another class under
      // img_profile throws ClassCastException instead of breaking out.
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Some ids use underscores while their fields use camel case, so renaming an id in the
      // layout changes the R.id name used here.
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

      // lblMfromdate and lblfromdate, like lblMtodate and lbltodate, are distinct fields with
      // distinct ids. Each one must be present in the layout on its own.
      id = R.id.lblMfromdate;
      TextView lblMfromdate = ViewBindings.findChildViewById(rootView, id);
      if (lblMfromdate == null) {
        break missingId;
      }

      id = R.id.lblMtodate;
      TextView lblMtodate = ViewBindings.findChildViewById(rootView, id);
      if (lblMtodate == null) {
        break missingId;
      }

      id = R.id.lblempid;
      TextView lblempid = ViewBindings.findChildViewById(rootView, id);
      if (lblempid == null) {
        break missingId;
      }

      id = R.id.lblexpired;
      TextView lblexpired = ViewBindings.findChildViewById(rootView, id);
      if (lblexpired == null) {
        break missingId;
      }

      id = R.id.lblfromdate;
      TextView lblfromdate = ViewBindings.findChildViewById(rootView, id);
      if (lblfromdate == null) {
        break missingId;
      }

      id = R.id.lblname;
      TextView lblname = ViewBindings.findChildViewById(rootView, id);
      if (lblname == null) {
        break missingId;
      }

      id = R.id.lbltodate;
      TextView lbltodate = ViewBindings.findChildViewById(rootView, id);
      if (lbltodate == null) {
        break missingId;
      }

      // The toolbar is checked last. If both it and a label are missing, only the label's id is
      // reported.
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException after all
      // lookups pass.
      return new ActivityViewIdCardBinding((CoordinatorLayout) rootView, imgProfile, lblFirmContact,
          lblFirmName, lblMfromdate, lblMtodate, lblempid, lblexpired, lblfromdate, lblname,
          lbltodate, materialToolbar);
    }
    // getResourceName turns the failing id into its full resource name for the message. Only the
    // first failure in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
