/*
 * Wraps the ConstraintLayout root of the activity_seizer_editor layout so callers can inflate it
 * and reach it through the ViewBinding interface. Both inflate overloads end in bind. That layout
 * exposes no child views by ID, so bind only checks for null and casts the root.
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

public final class ActivitySeizerEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySeizerEditorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeizerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeizerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // happens on the next line when asked, and it needs a non-null parent there.
    View root = inflater.inflate(R.layout.activity_seizer_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeizerEditorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySeizerEditorBinding((ConstraintLayout) rootView);
  }
}
