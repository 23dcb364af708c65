/*
 * Maps the activity_confirmed_vehicle_manager layout to an object holding four text views, two
 * RecyclerViews and a toolbar under a CoordinatorLayout root. inflate builds the view tree and
 * passes it to bind, which resolves each id in turn. bind either returns a binding with all seven
 * references set or throws, naming the first id it could not find, so a partly built object is
 * never returned.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityConfirmedVehicleManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView lblChassisNo;

  @NonNull
  public final TextView lblEngineNo;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblVehicleNo;

  @NonNull
  public final RecyclerView lvDocumentsList;

  /**
   * lvDocumentsList and lvList are both RecyclerViews under distinct ids; this class only finds
   * them and sets nothing on them.
   */
  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final MaterialToolbar materialToolbar;

  private ActivityConfirmedVehicleManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView lblChassisNo, @NonNull TextView lblEngineNo, @NonNull TextView lblModel,
      @NonNull TextView lblVehicleNo, @NonNull RecyclerView lvDocumentsList,
      @NonNull RecyclerView lvList, @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.lblChassisNo = lblChassisNo;
    this.lblEngineNo = lblEngineNo;
    this.lblModel = lblModel;
    this.lblVehicleNo = lblVehicleNo;
    this.lvDocumentsList = lvDocumentsList;
    this.lvList = lvList;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmedVehicleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with a null parent, so no parent-based layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmedVehicleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs layout params; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirmed_vehicle_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmedVehicleManagerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from lblChassisNo to materialToolbar in declaration order; if, say, lblModel is
    // missing, the fourth to seventh lookups never run and the error names lblModel.
    missingId: {
      id = R.id.lblChassisNo;
      TextView lblChassisNo = ViewBindings.findChildViewById(rootView, R.id.lblChassisNo);
      if (lblChassisNo == null) {
        break missingId;
      }

      id = R.id.lblEngineNo;
      TextView lblEngineNo = ViewBindings.findChildViewById(rootView, R.id.lblEngineNo);
      if (lblEngineNo == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, R.id.lblModel);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblVehicleNo;
      TextView lblVehicleNo = ViewBindings.findChildViewById(rootView, R.id.lblVehicleNo);
      if (lblVehicleNo == null) {
        break missingId;
      }

      id = R.id.lvDocumentsList;
      RecyclerView lvDocumentsList = ViewBindings.findChildViewById(rootView, R.id.lvDocumentsList);
      if (lvDocumentsList == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, R.id.lvList);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.materialToolbar);
      if (materialToolbar == null) {
        break missingId;
      }

      // Constructed only when all seven views were found; the cast assumes the layout's root view
      // is a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityConfirmedVehicleManagerBinding((CoordinatorLayout) rootView, lblChassisNo,
          lblEngineNo, lblModel, lblVehicleNo, lvDocumentsList, lvList, materialToolbar);
    }
    // Converts the stored int id to its package:type/name resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
