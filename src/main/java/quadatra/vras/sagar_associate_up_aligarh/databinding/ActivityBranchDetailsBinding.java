/*
 * Turns the branch details layout into typed fields: nine TextViews and a MaterialToolbar under a
 * CoordinatorLayout root. The flow runs from inflate to bind to the private constructor. bind does
 * one id lookup per field and stops at the first that returns null. No state is kept besides the
 * final view references, and getRoot returns the same root that bind received.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBranchDetailsBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

/**
 * The fields are public and final, so callers can change what these views show but cannot reassign
 * which view a field points to.
 */
@NonNull
public final TextView lblAddress;

@NonNull
public final TextView lblBranchName;

@NonNull
public final TextView lblCreatedOn;

@NonNull
public final TextView lblFinanceName;

@NonNull
public final TextView lblFirstContactDetails;

@NonNull
public final TextView lblModifiedOn;

@NonNull
public final TextView lblSecondContactDetails;

@NonNull
public final TextView lblThirdContactDetails;

@NonNull
public final TextView lblUploadedOn;

@NonNull
public final MaterialToolbar materialToolbar;

/**
 * Nine TextView parameters share one type, so a swapped argument would still compile; bind must
 * pass them in exactly this order.
 */
private ActivityBranchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView lblAddress, @NonNull TextView lblBranchName,
      @NonNull TextView lblCreatedOn, @NonNull TextView lblFinanceName,
      @NonNull TextView lblFirstContactDetails, @NonNull TextView lblModifiedOn,
      @NonNull TextView lblSecondContactDetails, @NonNull TextView lblThirdContactDetails,
      @NonNull TextView lblUploadedOn, @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.lblAddress = lblAddress;
    this.lblBranchName = lblBranchName;
    this.lblCreatedOn = lblCreatedOn;
    this.lblFinanceName = lblFinanceName;
    this.lblFirstContactDetails = lblFirstContactDetails;
    this.lblModifiedOn = lblModifiedOn;
    this.lblSecondContactDetails = lblSecondContactDetails;
    this.lblThirdContactDetails = lblThirdContactDetails;
    this.lblUploadedOn = lblUploadedOn;
    this.materialToolbar = materialToolbar;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When requested, attaching is done
    // afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_branch_details, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityBranchDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        // Lookups follow the field order; when several views are absent, only the first in this
        // sequence is reported.
        id = R.id.lblAddress;
        TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
        if (lblAddress == null) {
            break missingId;
        }

        id = R.id.lblBranchName;
        TextView lblBranchName = ViewBindings.findChildViewById(rootView, id);
        if (lblBranchName == null) {
            break missingId;
        }

        id = R.id.lblCreatedOn;
        TextView lblCreatedOn = ViewBindings.findChildViewById(rootView, id);
        if (lblCreatedOn == null) {
            break missingId;
        }

        id = R.id.lblFinanceName;
        TextView lblFinanceName = ViewBindings.findChildViewById(rootView, id);
        if (lblFinanceName == null) {
            break missingId;
        }

        id = R.id.lblFirstContactDetails;
        TextView lblFirstContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (lblFirstContactDetails == null) {
            break missingId;
        }

        id = R.id.lblModifiedOn;
        TextView lblModifiedOn = ViewBindings.findChildViewById(rootView, id);
        if (lblModifiedOn == null) {
            break missingId;
        }

        id = R.id.lblSecondContactDetails;
        TextView lblSecondContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (lblSecondContactDetails == null) {
            break missingId;
        }

        id = R.id.lblThirdContactDetails;
        TextView lblThirdContactDetails = ViewBindings.findChildViewById(rootView, id);
        if (lblThirdContactDetails == null) {
            break missingId;
        }

        id = R.id.lblUploadedOn;
        TextView lblUploadedOn = ViewBindings.findChildViewById(rootView, id);
        if (lblUploadedOn == null) {
            break missingId;
        }

        id = R.id.materialToolbar;
        MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
        if (materialToolbar == null) {
            break missingId;
        }

        // By here all ten lookups have returned non-null views; the cast to CoordinatorLayout
        // throws ClassCastException if the layout root is another type.
        return new ActivityBranchDetailsBinding((CoordinatorLayout) rootView, lblAddress,
            lblBranchName, lblCreatedOn, lblFinanceName, lblFirstContactDetails, lblModifiedOn,
            lblSecondContactDetails, lblThirdContactDetails, lblUploadedOn, materialToolbar);
    }
    // Example: if the first five labels resolve but lblModifiedOn does not, id holds
    // R.id.lblModifiedOn. The three later labels and the toolbar are never looked up, and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
