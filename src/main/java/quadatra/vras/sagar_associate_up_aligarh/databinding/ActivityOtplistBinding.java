/*
 * Inflates the activity_otplist layout and exposes its CoordinatorLayout root, along with the
 * list, toolbar and circular progress bar, as typed fields. Both inflate overloads end in bind.
 * bind either returns an instance whose fields are all non-null or throws, so callers never see a
 * partly bound object.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityOtplistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityOtplistBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attaching is
   * done by addView, so when attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static ActivityOtplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order and the first one missing ends the search. If lvList and
   * progress_circular were both absent, only lvList would be named.
   */
  @NonNull
  public static ActivityOtplistBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityOtplistBinding((CoordinatorLayout) rootView, lvList, materialToolbar,
          progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
