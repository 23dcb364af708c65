/*
 * Binds the admin panel layout to typed references: the root CoordinatorLayout, a profile
 * ImageView, a MaterialToolbar and a MaterialCardView. Both inflate overloads inflate
 * R.layout.activity_admin_panel and pass the root to bind. bind looks up each child by id and only
 * then calls the private constructor. bind can also be used on a root inflated elsewhere, and the
 * instance holds nothing but these final references.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAdminPanelBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final ImageView imgProfile;

@NonNull
public final MaterialToolbar materialToolbar;

@NonNull
public final MaterialCardView mdcProfilePic;

/**
 * Private, so every instance comes through bind and its fields are never null.
 */
private ActivityAdminPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgProfile, @NonNull MaterialToolbar materialToolbar,
      @NonNull MaterialCardView mdcProfilePic) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.materialToolbar = materialToolbar;
    this.mdcProfilePic = mdcProfilePic;
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityAdminPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityAdminPanelBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and attach is always false here;
    // attaching happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_panel, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityAdminPanelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
        id = R.id.img_profile;
        ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
        if (imgProfile == null) {
            break missingId;
        }

        id = R.id.materialToolbar;
        MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
        if (materialToolbar == null) {
            break missingId;
        }

        id = R.id.mdc_profile_pic;
        MaterialCardView mdcProfilePic = ViewBindings.findChildViewById(rootView, id);
        if (mdcProfilePic == null) {
            break missingId;
        }

        // All three lookups have succeeded by this point; the cast throws ClassCastException if
        // the layout root is not a CoordinatorLayout.
        return new ActivityAdminPanelBinding((CoordinatorLayout) rootView, imgProfile,
            materialToolbar, mdcProfilePic);
    }
    // Example: if img_profile is present but materialToolbar is absent, the break leaves id at
    // R.id.materialToolbar, mdc_profile_pic is never searched, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
