/*
 * Binds the activity_seizer_manager layout, whose CoordinatorLayout root holds eleven named
 * children, and keeps them in final public fields. The children are two check boxes, a profile
 * image and its card, four text labels, a RecyclerView, a toolbar and a progress bar. Callers use
 * either inflate overload or call bind directly. Every path ends in bind, the only place an
 * instance is built, so a caller holding one can use every field without null checks. A missing
 * child stops binding with an exception naming its resource ID.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ActivitySeizerManagerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * CoordinatorLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbAdminRights;

  @NonNull
  public final CheckBox cbIsActive;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblDeviceId;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mdcProfilePic;

  @NonNull
  public final ProgressBar progressCircular;

  private ActivitySeizerManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbAdminRights, @NonNull CheckBox cbIsActive, @NonNull ImageView imgProfile,
      @NonNull TextView lblAddress, @NonNull TextView lblDeviceId, @NonNull TextView lblFullName,
      @NonNull TextView lblMobileNo, @NonNull RecyclerView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull MaterialCardView mdcProfilePic,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.cbAdminRights = cbAdminRights;
    this.cbIsActive = cbIsActive;
    this.imgProfile = imgProfile;
    this.lblAddress = lblAddress;
    this.lblDeviceId = lblDeviceId;
    this.lblFullName = lblFullName;
    this.lblMobileNo = lblMobileNo;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.mdcProfilePic = mdcProfilePic;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeizerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeizerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true, because attaching is done by addView
    // below. A true attachToParent with a null parent fails at that addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_seizer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeizerManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // exception code. Only a run in which every view is found reaches the return.
    missingId: {
      id = R.id.cbAdminRights;
      CheckBox cbAdminRights = ViewBindings.findChildViewById(rootView, id);
      if (cbAdminRights == null) {
        break missingId;
      }

      id = R.id.cbIsActive;
      CheckBox cbIsActive = ViewBindings.findChildViewById(rootView, id);
      if (cbIsActive == null) {
        break missingId;
      }

      // The resource IDs mix naming styles (img_profile here, camelCase above). The layout must
      // match the ID as written, not the field name.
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

      id = R.id.lblDeviceId;
      TextView lblDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (lblDeviceId == null) {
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

      id = R.id.mdc_profile_pic;
      MaterialCardView mdcProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (mdcProfilePic == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      return new ActivitySeizerManagerBinding((CoordinatorLayout) rootView, cbAdminRights,
          cbIsActive, imgProfile, lblAddress, lblDeviceId, lblFullName, lblMobileNo, lvList,
          materialToolbar, mdcProfilePic, progressCircular);
    }
    // Uses the ID of the lookup that broke out. For example, if lblAddress is absent, the first
    // three views were found and the later seven were never searched. The message then ends in the
    // package:type/entry form, id/lblAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
