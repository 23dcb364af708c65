/*
 * Wraps the activity_create_feedback layout in an object with eleven typed views: a submit button,
 * two text views, a toolbar, a card, three edit texts and three text input layouts, all under a
 * CoordinatorLayout root. inflate creates the tree, adds it to a parent only on request, and hands
 * it to bind. bind resolves every id in a fixed order and constructs the binding only when all are
 * found. Otherwise it throws with the name of the first missing view, so callers never see a
 * partly filled binding.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView lblFullName;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialCardView mcvFeedback;

  /**
   * The three EditText fields and three TextInputLayout fields are held as separate references,
   * each found by its own id; the binding itself links no EditText to any TextInputLayout.
   */
  @NonNull
  public final EditText txtAdharCardNo;

  @NonNull
  public final EditText txtFeedback;

  @NonNull
  public final TextInputLayout txtIAdharCardNo;

  @NonNull
  public final TextInputLayout txtIFeedback;

  @NonNull
  public final TextInputLayout txtITitle;

  @NonNull
  public final EditText txtTitle;

  private ActivityCreateFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextView lblFullName,
      @NonNull TextView lblMobileNo, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mcvFeedback, @NonNull EditText txtAdharCardNo,
      @NonNull EditText txtFeedback, @NonNull TextInputLayout txtIAdharCardNo,
      @NonNull TextInputLayout txtIFeedback, @NonNull TextInputLayout txtITitle,
      @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lblFullName = lblFullName;
    this.lblMobileNo = lblMobileNo;
    this.materialToolbar = materialToolbar;
    this.mcvFeedback = mcvFeedback;
    this.txtAdharCardNo = txtAdharCardNo;
    this.txtFeedback = txtFeedback;
    this.txtIAdharCardNo = txtIAdharCardNo;
    this.txtIFeedback = txtIFeedback;
    this.txtITitle = txtITitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that has no parent, so the root gets no layout params until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the view is added below, so parent
    // must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_create_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFeedbackBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Eleven lookups run from btnSubmit to txtTitle; if txtFeedback and txtTitle were both absent,
    // the seventh lookup would break out and the message would name txtFeedback, never txtTitle.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lblFullName;
      TextView lblFullName = ViewBindings.findChildViewById(rootView, R.id.lblFullName);
      if (lblFullName == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, R.id.lblMobileNo);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.materialToolbar);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.mcv_feedback;
      MaterialCardView mcvFeedback = ViewBindings.findChildViewById(rootView, R.id.mcv_feedback);
      if (mcvFeedback == null) {
        break missingId;
      }

      id = R.id.txtAdharCardNo;
      EditText txtAdharCardNo = ViewBindings.findChildViewById(rootView, R.id.txtAdharCardNo);
      if (txtAdharCardNo == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      EditText txtFeedback = ViewBindings.findChildViewById(rootView, R.id.txtFeedback);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtIAdharCardNo;
      TextInputLayout txtIAdharCardNo = ViewBindings.findChildViewById(rootView, R.id.txtIAdharCardNo);
      if (txtIAdharCardNo == null) {
        break missingId;
      }

      id = R.id.txtIFeedback;
      TextInputLayout txtIFeedback = ViewBindings.findChildViewById(rootView, R.id.txtIFeedback);
      if (txtIFeedback == null) {
        break missingId;
      }

      id = R.id.txtITitle;
      TextInputLayout txtITitle = ViewBindings.findChildViewById(rootView, R.id.txtITitle);
      if (txtITitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all eleven references non-null, which backs the @NonNull fields; the
      // cast expects the layout root to be a CoordinatorLayout.
      return new ActivityCreateFeedbackBinding((CoordinatorLayout) rootView, btnSubmit, lblFullName,
          lblMobileNo, materialToolbar, mcvFeedback, txtAdharCardNo, txtFeedback, txtIAdharCardNo,
          txtIFeedback, txtITitle, txtTitle);
    }
    // Reached only via a break, with id left at the lookup that failed; getResourceName gives its
    // readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one view only, so a second missing view shows up only after the first is
    // restored and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
