/*
 * Provides typed fields for the KYC photo dialog: an image preview, a toolbar, and a card holding
 * a horizontal ProgressBar, all under a CoordinatorLayout root. The inflate overloads build the
 * tree from R.layout.activity_kycphoto_dialog and then call bind. bind resolves each child by its
 * layout ID and fails with an exception naming the first one that is absent. Snake-case IDs such
 * as img_preview and mdc_progress appear as camel-case fields such as imgPreview and mdcProgress.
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

public final class ActivityKycphotoDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Found by its own ID, R.id.mdc_progress. The code does not check whether progressHorizontal is
   * inside this card, and the two are looked up separately.
   */
  @NonNull
  public final MaterialCardView mdcProgress;

  @NonNull
  public final ProgressBar progressHorizontal;

  private ActivityKycphotoDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgPreview, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mdcProgress, @NonNull ProgressBar progressHorizontal) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.materialToolbar = materialToolbar;
    this.mdcProgress = mdcProgress;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycphotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycphotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; any attaching is done below with addView, so a null
    // parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_kycphoto_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycphotoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups proceed img_preview, materialToolbar, mdc_progress, progress_horizontal, and the
    // first null exits the block. If only the progress bar is missing, id holds
    // R.id.progress_horizontal after the first three lookups have succeeded.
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

      // Reached only when all four views were found; the root cast needs the layout's top element
      // to be a CoordinatorLayout.
      return new ActivityKycphotoDialogBinding((CoordinatorLayout) rootView, imgPreview,
          materialToolbar, mdcProgress, progressHorizontal);
    }
    // Uses the resource name rather than the raw integer ID, so the message identifies the view,
    // for example by its img_preview entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
