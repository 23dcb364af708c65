/*
 * Maps the black list layout to a ListView, a MaterialToolbar and a ProgressBar over a
 * CoordinatorLayout root. Callers either call inflate, which inflates R.layout.activity_black_list
 * and defers to bind, or call bind on an existing root. Either way, construction happens only
 * after all three views are found.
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

public final class ActivityBlackListBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final ListView lvList;

@NonNull
public final MaterialToolbar materialToolbar;

@NonNull
public final ProgressBar progressCircular;

/**
 * Reached only from bind, which passes views already checked for null.
 */
private ActivityBlackListBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView lvList,
      @NonNull MaterialToolbar materialToolbar, @NonNull ProgressBar progressCircular) {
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
public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be resolved while attach stays false; addView below does
    // the attaching, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error path, with id still set to the failed lookup.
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

        return new ActivityBlackListBinding((CoordinatorLayout) rootView, lvList, materialToolbar,
            progressCircular);
    }
    // For instance, if lvList is absent, id is R.id.lvList, neither later view is searched, and
    // the message carries lvList's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
