/*
 * Gives typed access to the views of the activity_document_photo_dialog layout: a
 * CoordinatorLayout root, a toolbar, an ImageView, a MaterialCardView, a ProgressBar, an EditText
 * and a TextInputLayout. Both inflate overloads create the tree from the layout resource and hand
 * it to bind. bind resolves the six child views by ID and either returns a complete binding or
 * throws, naming the first absent view.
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

public final class ActivityDocumentPhotoDialogBinding implements ViewBinding {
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
   * Only bind calls this, with every view already checked for null.
   */
  private ActivityDocumentPhotoDialogBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDocumentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root, not parent; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_document_photo_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPhotoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, skipping the constructor; id then holds the ID whose view
    // was absent.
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

      // Several IDs use underscores while the fields use camel case; for example, mdc_progress
      // becomes mdcProgress.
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

      // The cast requires the layout root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new ActivityDocumentPhotoDialogBinding((CoordinatorLayout) rootView, imgPreview,
          materialToolbar, mdcProgress, progressHorizontal, txtIPhotoTitle, txtPhotoTitle);
    }
    // If txtIPhotoTitle is absent, the message names it and txtPhotoTitle is never looked up.
    // getResourceName converts the int ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
