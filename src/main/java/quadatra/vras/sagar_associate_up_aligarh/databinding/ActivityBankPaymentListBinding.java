/*
 * Gives typed access to the bank payment list layout: a ListView, a MaterialToolbar and a
 * ProgressBar under a CoordinatorLayout root. Control runs one way, from inflate to bind to the
 * private constructor, so a returned object has every view resolved. A layout that lacks any of
 * the three ids makes bind throw a NullPointerException rather than return a partly filled
 * binding.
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

public final class ActivityBankPaymentListBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final ListView lvList;

@NonNull
public final MaterialToolbar materialToolbar;

@NonNull
public final ProgressBar progressCircular;

private ActivityBankPaymentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView lvList, @NonNull MaterialToolbar materialToolbar,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityBankPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityBankPaymentListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_payment_list, parent, false);
    // attachToParent is applied by hand after inflation; a true value with a null parent throws at
    // addView.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityBankPaymentListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        // Lookups run in this fixed order, and the first failure stops the rest, so the error
        // names one id even if several views are absent.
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

        return new ActivityBankPaymentListBinding((CoordinatorLayout) rootView, lvList,
            materialToolbar, progressCircular);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing progress_circular is reported by that name after lvList and
    // materialToolbar were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
