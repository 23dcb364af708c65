/*
 * Wraps the layout R.layout.activity_user_qrcode_photo in fourteen typed fields: an image preview,
 * a toolbar, a progress card, a horizontal progress bar, five TextInputLayout fields and five
 * EditText fields. inflate builds the view tree and passes its root to bind. bind resolves each
 * view by its own id and calls the private constructor only when all fourteen were found. A view
 * missing from the layout therefore surfaces as an exception at bind time, not as a null field
 * later.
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

public final class ActivityUserQrcodePhotoBinding implements ViewBinding {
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
  public final EditText txtAccNo;

  @NonNull
  public final TextInputLayout txtIAccNo;

  /**
   * Unlike the other txtI fields, which are TextInputLayouts, txtIFSCCode is an EditText. The
   * TextInputLayout field for the same name stem is txtIIFSCCode, so check the declared type
   * before using either.
   */
  @NonNull
  public final EditText txtIFSCCode;

  @NonNull
  public final TextInputLayout txtIIFSCCode;

  @NonNull
  public final TextInputLayout txtIMobileNo;

  @NonNull
  public final TextInputLayout txtIPhotoTitle;

  @NonNull
  public final TextInputLayout txtIUPIIDs;

  @NonNull
  public final EditText txtMobileNo;

  @NonNull
  public final EditText txtPhotoTitle;

  @NonNull
  public final EditText txtUPIIDs;

  /**
   * The constructor is private and only stores its arguments, so bind is the one place that
   * guarantees none of the fourteen is null.
   */
  private ActivityUserQrcodePhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgPreview, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mdcProgress, @NonNull ProgressBar progressHorizontal,
      @NonNull EditText txtAccNo, @NonNull TextInputLayout txtIAccNo, @NonNull EditText txtIFSCCode,
      @NonNull TextInputLayout txtIIFSCCode, @NonNull TextInputLayout txtIMobileNo,
      @NonNull TextInputLayout txtIPhotoTitle, @NonNull TextInputLayout txtIUPIIDs,
      @NonNull EditText txtMobileNo, @NonNull EditText txtPhotoTitle, @NonNull EditText txtUPIIDs) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.materialToolbar = materialToolbar;
    this.mdcProgress = mdcProgress;
    this.progressHorizontal = progressHorizontal;
    this.txtAccNo = txtAccNo;
    this.txtIAccNo = txtIAccNo;
    this.txtIFSCCode = txtIFSCCode;
    this.txtIIFSCCode = txtIIFSCCode;
    this.txtIMobileNo = txtIMobileNo;
    this.txtIPhotoTitle = txtIPhotoTitle;
    this.txtIUPIIDs = txtIUPIIDs;
    this.txtMobileNo = txtMobileNo;
    this.txtPhotoTitle = txtPhotoTitle;
    this.txtUPIIDs = txtUPIIDs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserQrcodePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserQrcodePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the root unattached even when parent is given, so the call returns the layout's
    // own root for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_user_qrcode_photo, parent, false);
    if (attachToParent) {
      // This line is reached only with attachToParent set, and a null parent here throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserQrcodePhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id sits outside the labelled block so its last value, the id whose lookup failed, survives
    // the break and reaches the error message below.
    missingId: {
      id = R.id.img_preview;
      // The found view is cast to the local's declared type on assignment. If the view under an id
      // has another class, ClassCastException is thrown instead of breaking out.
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

      // Lookups run in the order written. When several views are absent, the exception names the
      // earliest here; for example, txtAccNo is reported before txtIAccNo.
      id = R.id.txtAccNo;
      EditText txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txtIAccNo;
      TextInputLayout txtIAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIAccNo == null) {
        break missingId;
      }

      id = R.id.txtIFSCCode;
      EditText txtIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (txtIFSCCode == null) {
        break missingId;
      }

      id = R.id.txtIIFSCCode;
      TextInputLayout txtIIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (txtIIFSCCode == null) {
        break missingId;
      }

      id = R.id.txtIMobileNo;
      TextInputLayout txtIMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIMobileNo == null) {
        break missingId;
      }

      id = R.id.txtIPhotoTitle;
      TextInputLayout txtIPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIPhotoTitle == null) {
        break missingId;
      }

      id = R.id.txtIUPIIDs;
      TextInputLayout txtIUPIIDs = ViewBindings.findChildViewById(rootView, id);
      if (txtIUPIIDs == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      EditText txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtPhotoTitle;
      EditText txtPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoTitle == null) {
        break missingId;
      }

      id = R.id.txtUPIIDs;
      EditText txtUPIIDs = ViewBindings.findChildViewById(rootView, id);
      if (txtUPIIDs == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout after all lookups succeed, so a root of
      // another class fails only at this last step.
      return new ActivityUserQrcodePhotoBinding((CoordinatorLayout) rootView, imgPreview,
          materialToolbar, mdcProgress, progressHorizontal, txtAccNo, txtIAccNo, txtIFSCCode,
          txtIIFSCCode, txtIMobileNo, txtIPhotoTitle, txtIUPIIDs, txtMobileNo, txtPhotoTitle,
          txtUPIIDs);
    }
    // getResourceName gives the full resource name of the one failing id. Later views in the order
    // are not checked, so more may be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
