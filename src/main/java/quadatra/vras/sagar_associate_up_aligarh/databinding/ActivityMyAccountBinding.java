/*
 * Gives the account screen typed access to its views: a profile image and its card, a toolbar, a
 * RecyclerView, and thirteen labels for name parts, mobile number, address parts, a from/till pair
 * and remaining days. Control runs from inflate, which builds the tree from
 * R.layout.activity_my_account, to bind, which checks seventeen ids one after another. Only when
 * every one of them is found does bind call the private constructor, so an instance that exists
 * holds every view. The first id that is absent stops the checks, and bind throws naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds no state beyond the root and the seventeen view references; it does not load or show any
 * account data itself.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * img_profile and mdc_profile_pic are looked up as two separate required ids; removing either
   * from the layout makes bind throw even if the other is present.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblDistrict;

  @NonNull
  public final TextView lblFirstName;

  @NonNull
  public final TextView lblFrom;

  @NonNull
  public final TextView lblLastName;

  @NonNull
  public final TextView lblMiddleName;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblPincode;

  /**
   * Like every label here, this is only a reference to a TextView; its text is set elsewhere.
   */
  @NonNull
  public final TextView lblRemainingDays;

  @NonNull
  public final TextView lblState;

  @NonNull
  public final TextView lblTehsil;

  @NonNull
  public final TextView lblTill;

  @NonNull
  public final TextView lblVillage;

  /**
   * The RecyclerView under id lvList; bind only checks that it exists, and it comes with no
   * adapter or layout manager set up.
   */
  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mdcProfilePic;

  /**
   * Eighteen parameters, thirteen of them TextView, so the order in bind's return statement is
   * what decides which label lands in which field; a reordered argument list would still compile.
   */
  private ActivityMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgProfile, @NonNull TextView lblAddress, @NonNull TextView lblDistrict,
      @NonNull TextView lblFirstName, @NonNull TextView lblFrom, @NonNull TextView lblLastName,
      @NonNull TextView lblMiddleName, @NonNull TextView lblMobileNo, @NonNull TextView lblPincode,
      @NonNull TextView lblRemainingDays, @NonNull TextView lblState, @NonNull TextView lblTehsil,
      @NonNull TextView lblTill, @NonNull TextView lblVillage, @NonNull RecyclerView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView mdcProfilePic) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lblAddress = lblAddress;
    this.lblDistrict = lblDistrict;
    this.lblFirstName = lblFirstName;
    this.lblFrom = lblFrom;
    this.lblLastName = lblLastName;
    this.lblMiddleName = lblMiddleName;
    this.lblMobileNo = lblMobileNo;
    this.lblPincode = lblPincode;
    this.lblRemainingDays = lblRemainingDays;
    this.lblState = lblState;
    this.lblTehsil = lblTehsil;
    this.lblTill = lblTill;
    this.lblVillage = lblVillage;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.mdcProfilePic = mdcProfilePic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so it never reaches the
    // addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the returned view is the root of
    // activity_my_account, the view bind has to search.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // With true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block, skipping all later lookups and the constructor; id
    // is left holding that view's id for the message.
    missingId: {
      // Lookups go in the same fixed order as the constructor parameters. For example, if
      // lblFirstName is found but lblFrom is missing, the break happens with id = R.id.lblFrom,
      // and lblLastName through mdc_profile_pic are never searched.
      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblDistrict;
      TextView lblDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDistrict == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextView lblFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblFrom;
      TextView lblFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextView lblLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.lblMiddleName;
      TextView lblMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (lblMiddleName == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblPincode;
      TextView lblPincode = ViewBindings.findChildViewById(rootView, id);
      if (lblPincode == null) {
        break missingId;
      }

      id = R.id.lblRemainingDays;
      TextView lblRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (lblRemainingDays == null) {
        break missingId;
      }

      id = R.id.lblState;
      TextView lblState = ViewBindings.findChildViewById(rootView, id);
      if (lblState == null) {
        break missingId;
      }

      id = R.id.lblTehsil;
      TextView lblTehsil = ViewBindings.findChildViewById(rootView, id);
      if (lblTehsil == null) {
        break missingId;
      }

      id = R.id.lblTill;
      TextView lblTill = ViewBindings.findChildViewById(rootView, id);
      if (lblTill == null) {
        break missingId;
      }

      id = R.id.lblVillage;
      TextView lblVillage = ViewBindings.findChildViewById(rootView, id);
      if (lblVillage == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The last of the seventeen checks. Passing it is the only way control reaches the return
      // below.
      id = R.id.mdc_profile_pic;
      MaterialCardView mdcProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (mdcProfilePic == null) {
        break missingId;
      }

      // The cast requires the root of activity_my_account to be a CoordinatorLayout, or this
      // throws ClassCastException.
      return new ActivityMyAccountBinding((CoordinatorLayout) rootView, imgProfile, lblAddress,
          lblDistrict, lblFirstName, lblFrom, lblLastName, lblMiddleName, lblMobileNo, lblPincode,
          lblRemainingDays, lblState, lblTehsil, lblTill, lblVillage, lvList, materialToolbar,
          mdcProfilePic);
    }
    // getResourceName turns the saved numeric id into a readable name for the message thrown on
    // the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
