/*
 * Resolves the bill calculation layout into nine typed child views under a CoordinatorLayout root:
 * a MaterialButton, five TextViews, a ListView, a MaterialToolbar and a ProgressBar. inflate
 * builds the view tree and passes it to bind. bind checks each id in declaration order and builds
 * the object through the private constructor only when all nine exist. The fields are final and
 * set once, so callers can read them without null checks for the life of the binding.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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

public final class ActivityBillCalculateBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final MaterialButton btnPay;

@NonNull
public final TextView lblBillingType;

@NonNull
public final TextView lblR;

@NonNull
public final TextView lblRate;

@NonNull
public final TextView lblSubscriptions;

@NonNull
public final TextView lblTamount;

@NonNull
public final ListView lvSList;

@NonNull
public final MaterialToolbar materialToolbar;

@NonNull
public final ProgressBar progressCircular;

/**
 * Parameter order here must match the argument order in bind, since five parameters share the type
 * TextView and a swap would still compile.
 */
private ActivityBillCalculateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextView lblBillingType, @NonNull TextView lblR,
      @NonNull TextView lblRate, @NonNull TextView lblSubscriptions,
      @NonNull TextView lblTamount, @NonNull ListView lvSList,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.lblBillingType = lblBillingType;
    this.lblR = lblR;
    this.lblRate = lblRate;
    this.lblSubscriptions = lblSubscriptions;
    this.lblTamount = lblTamount;
    this.lvSList = lvSList;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityBillCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityBillCalculateBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and a true value
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_bill_calculate, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityBillCalculateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        // The order of these lookups decides which id is reported when more than one view is
        // absent: the earliest one checked wins.
        id = R.id.btnPay;
        MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
        if (btnPay == null) {
            break missingId;
        }

        id = R.id.lblBillingType;
        TextView lblBillingType = ViewBindings.findChildViewById(rootView, id);
        if (lblBillingType == null) {
            break missingId;
        }

        id = R.id.lblR;
        TextView lblR = ViewBindings.findChildViewById(rootView, id);
        if (lblR == null) {
            break missingId;
        }

        id = R.id.lblRate;
        TextView lblRate = ViewBindings.findChildViewById(rootView, id);
        if (lblRate == null) {
            break missingId;
        }

        id = R.id.lblSubscriptions;
        TextView lblSubscriptions = ViewBindings.findChildViewById(rootView, id);
        if (lblSubscriptions == null) {
            break missingId;
        }

        id = R.id.lblTamount;
        TextView lblTamount = ViewBindings.findChildViewById(rootView, id);
        if (lblTamount == null) {
            break missingId;
        }

        id = R.id.lvSList;
        ListView lvSList = ViewBindings.findChildViewById(rootView, id);
        if (lvSList == null) {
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

        // Every local here was checked non-null; the cast assumes the layout root is a
        // CoordinatorLayout and throws ClassCastException otherwise.
        return new ActivityBillCalculateBinding((CoordinatorLayout) rootView, btnPay, lblBillingType,
            lblR, lblRate, lblSubscriptions, lblTamount, lvSList, materialToolbar,
            progressCircular);
    }
    // Example: if btnPay, lblBillingType and lblR resolve but lblRate does not, id stays
    // R.id.lblRate. The remaining five lookups are skipped, and lblRate's resource name becomes
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
