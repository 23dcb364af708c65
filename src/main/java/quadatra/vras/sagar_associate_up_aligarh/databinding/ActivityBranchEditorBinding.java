/*
 * Binds the branch editor form layout to typed references under a CoordinatorLayout root: a
 * MaterialButton, a MaterialToolbar, six EditTexts and six TextInputLayouts. inflate builds the
 * tree from R.layout.activity_branch_editor and hands it to bind. bind resolves all fourteen ids
 * in a fixed order and only then calls the private constructor. Each EditText and each
 * TextInputLayout is required under its own id, so a layout that drops any one of them fails the
 * whole bind.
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

public final class ActivityBranchEditorBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final MaterialButton btnSubmit;

@NonNull
public final MaterialToolbar materialToolbar;

/**
 * The EditText fields and the txtI TextInputLayout fields are looked up by separate ids, so each
 * reference must exist in the layout on its own.
 */
@NonNull
public final EditText txtAddress;

@NonNull
public final EditText txtBranchName;

@NonNull
public final EditText txtFinanceHeadoffice;

@NonNull
public final EditText txtFirstContactDetails;

@NonNull
public final TextInputLayout txtIAddress;

@NonNull
public final TextInputLayout txtIBranchName;

@NonNull
public final TextInputLayout txtIFinanceHeadoffice;

@NonNull
public final TextInputLayout txtIFirstContactDetails;

@NonNull
public final TextInputLayout txtISecondContactDetails;

@NonNull
public final TextInputLayout txtIThirdContactDetails;

@NonNull
public final EditText txtSecondContactDetails;

@NonNull
public final EditText txtThirdContactDetails;

/**
 * Fourteen parameters with repeated types (six EditText, six TextInputLayout) mean a swapped
 * argument still compiles, so bind must keep this order.
 */
private ActivityBranchEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialToolbar materialToolbar,
      @NonNull EditText txtAddress, @NonNull EditText txtBranchName,
      @NonNull EditText txtFinanceHeadoffice, @NonNull EditText txtFirstContactDetails,
      @NonNull TextInputLayout txtIAddress, @NonNull TextInputLayout txtIBranchName,
      @NonNull TextInputLayout txtIFinanceHeadoffice,
      @NonNull TextInputLayout txtIFirstContactDetails,
      @NonNull TextInputLayout txtISecondContactDetails,
      @NonNull TextInputLayout txtIThirdContactDetails,
      @NonNull EditText txtSecondContactDetails, @NonNull EditText txtThirdContactDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.materialToolbar = materialToolbar;
    this.txtAddress = txtAddress;
    this.txtBranchName = txtBranchName;
    this.txtFinanceHeadoffice = txtFinanceHeadoffice;
    this.txtFirstContactDetails = txtFirstContactDetails;
    this.txtIAddress = txtIAddress;
    this.txtIBranchName = txtIBranchName;
    this.txtIFinanceHeadoffice = txtIFinanceHeadoffice;
    this.txtIFirstContactDetails = txtIFirstContactDetails;
    this.txtISecondContactDetails = txtISecondContactDetails;
    this.txtIThirdContactDetails = txtIThirdContactDetails;
    this.txtSecondContactDetails = txtSecondContactDetails;
    this.txtThirdContactDetails = txtThirdContactDetails;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityBranchEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityBranchEditorBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater and is done by addView below; requesting attach with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_branch_editor, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityBranchEditorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        // Lookups run from btnSubmit through txtThirdContactDetails in a fixed order; a failure
        // here skips all thirteen later ones.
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

        id = R.id.txtAddress;
        EditText txtAddress = ViewBindings.findChildViewById(rootView, id);
        if (txtAddress == null) {
            break missingId;
        }

        id = R.id.txtBranchName;
        EditText txtBranchName = ViewBindings.findChildViewById(rootView, id);
        if (txtBranchName == null) {
            break missingId;
        }

        id = R.id.txtFinanceHeadoffice;
        EditText txtFinanceHeadoffice = ViewBindings.findChildViewById(rootView, id);
        if (txtFinanceHeadoffice == null) {
            break missingId;
        }

        id = R.id.txtFirstContactDetails;
        EditText txtFirstContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtFirstContactDetails == null) {
            break missingId;
        }

        // The TextInputLayout lookups start only after four EditTexts have been checked. So if
        // both txtAddress and txtIAddress are absent, the error names txtAddress.
        id = R.id.txtIAddress;
        TextInputLayout txtIAddress = ViewBindings.findChildViewById(rootView, id);
        if (txtIAddress == null) {
            break missingId;
        }

        id = R.id.txtIBranchName;
        TextInputLayout txtIBranchName = ViewBindings.findChildViewById(rootView, id);
        if (txtIBranchName == null) {
            break missingId;
        }

        id = R.id.txtIFinanceHeadoffice;
        TextInputLayout txtIFinanceHeadoffice = ViewBindings.findChildViewById(rootView, id);
        if (txtIFinanceHeadoffice == null) {
            break missingId;
        }

        id = R.id.txtIFirstContactDetails;
        TextInputLayout txtIFirstContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtIFirstContactDetails == null) {
            break missingId;
        }

        id = R.id.txtISecondContactDetails;
        TextInputLayout txtISecondContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtISecondContactDetails == null) {
            break missingId;
        }

        id = R.id.txtIThirdContactDetails;
        TextInputLayout txtIThirdContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtIThirdContactDetails == null) {
            break missingId;
        }

        // Only these two EditTexts follow the six TextInputLayout lookups. A missing
        // txtSecondContactDetails is therefore reported only when every earlier id, including
        // txtIThirdContactDetails, was found.
        id = R.id.txtSecondContactDetails;
        EditText txtSecondContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtSecondContactDetails == null) {
            break missingId;
        }

        id = R.id.txtThirdContactDetails;
        EditText txtThirdContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (txtThirdContactDetails == null) {
            break missingId;
        }

        // All fourteen views are non-null here; the root cast throws ClassCastException if the
        // layout's top view is not a CoordinatorLayout.
        return new ActivityBranchEditorBinding((CoordinatorLayout) rootView, btnSubmit,
            materialToolbar, txtAddress, txtBranchName, txtFinanceHeadoffice, txtFirstContactDetails,
            txtIAddress, txtIBranchName, txtIFinanceHeadoffice, txtIFirstContactDetails,
            txtISecondContactDetails, txtIThirdContactDetails, txtSecondContactDetails,
            txtThirdContactDetails);
    }
    // Example: with btnSubmit and materialToolbar found but txtAddress absent, id is
    // R.id.txtAddress. The other eleven lookups never run, and the message carries txtAddress's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
