/*
 * Inflates the activity_profile_picture_dailog layout and binds its image preview, toolbar, two
 * card views and horizontal progress bar to final public fields. Callers get an instance through
 * inflate, which delegates to bind, or by calling bind directly on a view they already hold. bind
 * finds all five views or throws, so every returned instance is complete.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityProfilePictureDailogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mdcProfilePic;

  @NonNull
  public final MaterialCardView mdcProgress;

  @NonNull
  public final ProgressBar progressHorizontal;

  /**
   * Arguments are positional, and mdcProfilePic and mdcProgress share a type. Swapping them at the
   * call in bind would still compile and bind each card to the other field.
   */
  private ActivityProfilePictureDailogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgPreview, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mdcProfilePic, @NonNull MaterialCardView mdcProgress,
      @NonNull ProgressBar progressHorizontal) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.materialToolbar = materialToolbar;
    this.mdcProfilePic = mdcProfilePic;
    this.mdcProgress = mdcProgress;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActivityProfilePictureDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePictureDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks to, because attaching is done
    // by the addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_picture_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants in field order, and the first null result
   * skips to the exception. For a missing mdc_progress, the message names mdc_progress and
   * progress_horizontal is never searched.
   */
  @NonNull
  public static ActivityProfilePictureDailogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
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

      return new ActivityProfilePictureDailogBinding((CoordinatorLayout) rootView, imgPreview,
          materialToolbar, mdcProfilePic, mdcProgress, progressHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
