/*
 * Binds the activity_sync layout under a CoordinatorLayout root. Its children are an OK button, a
 * downloading and a processing message label, matching downloading and processing progress bars,
 * and a view_snackbar child. Inflation and binding form one path: inflate builds the view tree,
 * and bind collects the six children in a fixed order. bind builds the object only if none is
 * missing; otherwise it throws with the missing ID's name.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.button.MaterialButton;

public final class ActivitySyncBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView lblDownloadingMsg;

  @NonNull
  public final TextView lblProcessingMsg;

  @NonNull
  public final ProgressBar progressDownloading;

  @NonNull
  public final ProgressBar progressProcessing;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it. Its ID is
   * view_snackbar, unlike the view_snack_bar used by the startup layout.
   */
  @NonNull
  public final View viewSnackbar;

  private ActivitySyncBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull TextView lblDownloadingMsg, @NonNull TextView lblProcessingMsg,
      @NonNull ProgressBar progressDownloading, @NonNull ProgressBar progressProcessing,
      @NonNull View viewSnackbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lblDownloadingMsg = lblDownloadingMsg;
    this.lblProcessingMsg = lblProcessingMsg;
    this.progressDownloading = progressDownloading;
    this.progressProcessing = progressProcessing;
    this.viewSnackbar = viewSnackbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call that follows, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // For example, if progress_processing is absent, btnOk through progress_downloading are found
    // first and view_snackbar is never searched. The message then names progress_processing.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lblDownloadingMsg;
      TextView lblDownloadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (lblDownloadingMsg == null) {
        break missingId;
      }

      id = R.id.lblProcessingMsg;
      TextView lblProcessingMsg = ViewBindings.findChildViewById(rootView, id);
      if (lblProcessingMsg == null) {
        break missingId;
      }

      id = R.id.progress_downloading;
      ProgressBar progressDownloading = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloading == null) {
        break missingId;
      }

      id = R.id.progress_processing;
      ProgressBar progressProcessing = ViewBindings.findChildViewById(rootView, id);
      if (progressProcessing == null) {
        break missingId;
      }

      id = R.id.view_snackbar;
      View viewSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // six lookups succeed.
      return new ActivitySyncBinding((CoordinatorLayout) rootView, btnOk, lblDownloadingMsg,
          lblProcessingMsg, progressDownloading, progressProcessing, viewSnackbar);
    }
    // id still holds the ID whose lookup failed, because every break happens right after that ID
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
