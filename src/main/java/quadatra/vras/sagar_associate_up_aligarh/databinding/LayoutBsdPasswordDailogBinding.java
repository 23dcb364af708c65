/*
 * Wraps a view tree whose root is a LinearLayout holding a MaterialButton, a TextInputLayout and
 * an EditText, and gives a typed field for each. Both inflate overloads load
 * R.layout.layout_bsd_password_dailog and pass the root to bind. bind finds each child by id and
 * only then calls the private constructor, so every field of a built instance holds a found view.
 * A missing child makes bind throw a NullPointerException that names that id's resource.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutBsdPasswordDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bsdbtnLogin;

  @NonNull
  public final TextInputLayout txtIPassword;

  @NonNull
  public final EditText txtPassword;

  private LayoutBsdPasswordDailogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bsdbtnLogin, @NonNull TextInputLayout txtIPassword,
      @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.bsdbtnLogin = bsdbtnLogin;
    this.txtIPassword = txtIPassword;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBsdPasswordDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBsdPasswordDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attaching is always false here. Attaching happens
    // in the next step instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bsd_password_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBsdPasswordDailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // not found. With bsdbtnLogin present but txtIPassword absent, id is R.id.txtIPassword and
    // txtPassword is never searched.
    missingId: {
      id = R.id.bsdbtnLogin;
      MaterialButton bsdbtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (bsdbtnLogin == null) {
        break missingId;
      }

      id = R.id.txtIPassword;
      TextInputLayout txtIPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtIPassword == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      return new LayoutBsdPasswordDailogBinding((LinearLayout) rootView, bsdbtnLogin, txtIPassword,
          txtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
