/*
 * Exposes the finance editor form: a toolbar, a submit button, and a text field paired with a
 * TextInputLayout, all under a CoordinatorLayout root. inflate builds the tree from
 * R.layout.activity_finance_editor and delegates to bind, which finds each of the four children by
 * ID and constructs the object only if all of them are present. txtFinanceName and txtIFinanceName
 * are resolved independently from their own IDs, and the code does not check whether one sits
 * inside the other.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityFinanceEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final EditText txtFinanceName;

  @NonNull
  public final TextInputLayout txtIFinanceName;

  /**
   * Private constructor; bind is the only caller, and it passes views that have already been
   * confirmed non-null.
   */
  private ActivityFinanceEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialToolbar materialToolbar,
      @NonNull EditText txtFinanceName, @NonNull TextInputLayout txtIFinanceName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.materialToolbar = materialToolbar;
    this.txtFinanceName = txtFinanceName;
    this.txtIFinanceName = txtIFinanceName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; passing parent lets the root pick up that
    // parent's layout parameters, and attaching happens afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_finance_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run btnSubmit, materialToolbar, txtFinanceName, txtIFinanceName. A layout missing
    // both text views reports txtFinanceName, because the block exits at the first null and does
    // not look further.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtFinanceName;
      EditText txtFinanceName = ViewBindings.findChildViewById(rootView, id);
      if (txtFinanceName == null) {
        break missingId;
      }

      // The field type here must match the view's real class, because findChildViewById's result
      // is assigned directly to a TextInputLayout variable.
      id = R.id.txtIFinanceName;
      TextInputLayout txtIFinanceName = ViewBindings.findChildViewById(rootView, id);
      if (txtIFinanceName == null) {
        break missingId;
      }

      return new ActivityFinanceEditorBinding((CoordinatorLayout) rootView, btnSubmit,
          materialToolbar, txtFinanceName, txtIFinanceName);
    }
    // At this point id holds the first ID that was not found. getResourceName converts it to a
    // readable name, which makes up the rest of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
