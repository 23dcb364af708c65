/*
 * Gives typed access to the views of the activity_downloader layout: a CoordinatorLayout root, a
 * toolbar, a MaterialButton, a TextView, a ProgressBar and a plain View. inflate builds the tree
 * and delegates to bind. bind finds all five child views by ID and throws if one is missing, so a
 * returned binding never holds a null field.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityDownloaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final TextView lblProgress;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressDownloading;

  /**
   * Typed as a plain View, so callers get no subclass methods through this field; bind's lookup
   * accepts any view with this ID.
   */
  @NonNull
  public final View viewSnackbar;

  private ActivityDownloaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnOpen, @NonNull TextView lblProgress,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressDownloading,
      @NonNull View viewSnackbar) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.lblProgress = lblProgress;
    this.materialToolbar = materialToolbar;
    this.progressDownloading = progressDownloading;
    this.viewSnackbar = viewSnackbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent, which bind requires;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_downloader, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id naming the absent view, skipping the return.
    missingId: {
      id = R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.lblProgress;
      TextView lblProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblProgress == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.progress_downloading;
      ProgressBar progressDownloading = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloading == null) {
        break missingId;
      }

      id = R.id.view_snackbar;
      View viewSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityDownloaderBinding((CoordinatorLayout) rootView, btnOpen, lblProgress,
          materialToolbar, progressDownloading, viewSnackbar);
    }
    // Only the first absent view in lookup order is named: a missing btnOpen is reported even if
    // view_snackbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
