/*
 * Holds the inflated activity_create_psoactivity layout, whose root is a ConstraintLayout exposed
 * both by getRoot and by the public main field. Instances come only from inflate, which builds the
 * tree and hands it to bind, or from bind called on an existing tree.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import quadatra.vras.sagar_associate_up_aligarh.R;

public final class ActivityCreatePsoactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCreatePsoactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePsoactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePsoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself rather than parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_create_psoactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePsoactivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same object; a root of any other type throws ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityCreatePsoactivityBinding((ConstraintLayout) rootView, main);
  }
}
