/*
 * Binds the activity_settings layout: a toolbar and five SwitchMaterial controls under a
 * CoordinatorLayout root, held as final public fields. Inflating and direct binding both finish in
 * bind. bind finds the six children one at a time and constructs the object only after every
 * lookup succeeds, so callers never see a partly bound instance.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Each switch field is the view itself. Its checked state lives in the widget and is read or set
   * by callers, since nothing here stores a setting.
   */
  @NonNull
  public final SwitchMaterial swtHyphenatedList;

  @NonNull
  public final SwitchMaterial swtKeepFilterTermOnSearch;

  @NonNull
  public final SwitchMaterial swtScrollToTopOnSearch;

  @NonNull
  public final SwitchMaterial swtSearchOffline;

  @NonNull
  public final SwitchMaterial swtTwoLineVehicleList;

  /**
   * Reached only from bind with six non-null views, which keeps every field non-null for the life
   * of the object.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull SwitchMaterial swtHyphenatedList,
      @NonNull SwitchMaterial swtKeepFilterTermOnSearch,
      @NonNull SwitchMaterial swtScrollToTopOnSearch, @NonNull SwitchMaterial swtSearchOffline,
      @NonNull SwitchMaterial swtTwoLineVehicleList) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.swtHyphenatedList = swtHyphenatedList;
    this.swtKeepFilterTermOnSearch = swtKeepFilterTermOnSearch;
    this.swtScrollToTopOnSearch = swtScrollToTopOnSearch;
    this.swtSearchOffline = swtSearchOffline;
    this.swtTwoLineVehicleList = swtTwoLineVehicleList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the parent only lends layout parameters. A true attachToParent then calls
    // addView itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Views are checked in the order toolbar, swtHyphenatedList, swtKeepFilterTermOnSearch,
    // swtScrollToTopOnSearch, swtSearchOffline, swtTwoLineVehicleList. For example, if
    // swtScrollToTopOnSearch is absent, three views were found, the last two are never searched,
    // and the message names swtScrollToTopOnSearch.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.swtHyphenatedList;
      SwitchMaterial swtHyphenatedList = ViewBindings.findChildViewById(rootView, id);
      if (swtHyphenatedList == null) {
        break missingId;
      }

      id = R.id.swtKeepFilterTermOnSearch;
      SwitchMaterial swtKeepFilterTermOnSearch = ViewBindings.findChildViewById(rootView, id);
      if (swtKeepFilterTermOnSearch == null) {
        break missingId;
      }

      id = R.id.swtScrollToTopOnSearch;
      SwitchMaterial swtScrollToTopOnSearch = ViewBindings.findChildViewById(rootView, id);
      if (swtScrollToTopOnSearch == null) {
        break missingId;
      }

      id = R.id.swtSearchOffline;
      SwitchMaterial swtSearchOffline = ViewBindings.findChildViewById(rootView, id);
      if (swtSearchOffline == null) {
        break missingId;
      }

      id = R.id.swtTwoLineVehicleList;
      SwitchMaterial swtTwoLineVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (swtTwoLineVehicleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a CoordinatorLayout,
      // even though all six children were found.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, materialToolbar,
          swtHyphenatedList, swtKeepFilterTermOnSearch, swtScrollToTopOnSearch, swtSearchOffline,
          swtTwoLineVehicleList);
    }
    // Reached only through a break, so id holds the ID of the view that could not be found, never
    // a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
