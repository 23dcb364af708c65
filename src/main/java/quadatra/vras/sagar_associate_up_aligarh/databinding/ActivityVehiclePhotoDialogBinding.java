/*
 * Wraps the layout R.layout.activity_vehicle_photo_dialog in typed fields for an image preview, a
 * toolbar, a progress card, a horizontal progress bar, and one TextInputLayout and EditText. These
 * six views use the same ids, in the same lookup order, as the first six kinds bound by
 * ActivityUserQrcodePhotoBinding, minus its account, code, mobile and txtUPIIDs entries. inflate
 * produces the tree and passes its root to bind, which either returns a fully populated instance
 * or throws naming the first missing id.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVehiclePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mdcProgress;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextInputLayout txtIPhotoTitle;

  @NonNull
  public final EditText txtPhotoTitle;

  /**
   * This constructor is reachable only from bind, after every argument was found non-null.
   */
  private ActivityVehiclePhotoDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgPreview, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mdcProgress, @NonNull ProgressBar progressHorizontal,
      @NonNull TextInputLayout txtIPhotoTitle, @NonNull EditText txtPhotoTitle) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.materialToolbar = materialToolbar;
    this.mdcProgress = mdcProgress;
    this.progressHorizontal = progressHorizontal;
    this.txtIPhotoTitle = txtIPhotoTitle;
    this.txtPhotoTitle = txtPhotoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehiclePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but with parent still passed keeps parent's layout
    // params. It also makes the call return the new root, which bind needs.
    View root = inflater.inflate(R.layout.activity_vehicle_photo_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehiclePhotoDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The failing id is kept in id, declared before the block, so the code after the break can
    // name it.
    missingId: {
      id = R.id.img_preview;
      // Assignment casts the found view to ImageView, so a view of another class under img_preview
      // throws ClassCastException rather than counting as missing.
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mdc_progress;
      MaterialCardView mdcProgress = ViewBindings.findChildViewById(rootView, id);
      if (mdcProgress == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      // txtIPhotoTitle and txtPhotoTitle are separate views with separate ids, and both must
      // exist. A layout with only one of them fails here or at the next check.
      id = R.id.txtIPhotoTitle;
      TextInputLayout txtIPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIPhotoTitle == null) {
        break missingId;
      }

      id = R.id.txtPhotoTitle;
      EditText txtPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityVehiclePhotoDialogBinding((CoordinatorLayout) rootView, imgPreview,
          materialToolbar, mdcProgress, progressHorizontal, txtIPhotoTitle, txtPhotoTitle);
    }
    // Only the first missing id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
