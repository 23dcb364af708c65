/*
 * Binds the image dialog layout, R.layout.activity_image_dialog, which contains a CropImageView
 * and a toolbar under a CoordinatorLayout. inflate builds the tree and delegates to bind, which
 * finds the two children by ID and throws if either is missing. The root is also exposed as the
 * public field main, so main and getRoot return the same object.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityImageDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Refers to the root view itself, not to a child found by lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar materialToolbar;

  private ActivityImageDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull CoordinatorLayout main,
      @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.main = main;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // No lookup and no null check are done here. The root is cast directly, so this step can
      // fail only with a ClassCastException, never with the missing-view error below.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // Checked after cropImageView. If both views are missing, the message names cropImageView,
      // because the block is left at the first null.
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as main, so both fields end up
      // holding the same view.
      return new ActivityImageDialogBinding((CoordinatorLayout) rootView, cropImageView, main,
          materialToolbar);
    }
    // id here is either R.id.cropImageView or R.id.materialToolbar; main cannot reach this point
    // because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
