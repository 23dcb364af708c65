/*
 * Holds typed references to the main screen's views, so activity code can reach them without
 * repeating id lookups. These are a bottom navigation bar, four card controls, two status labels,
 * a RecyclerView, two text fields and a plain View. Both inflate overloads build the tree from
 * R.layout.activity_main and delegate to bind, and bind can also be used directly on a tree that
 * was inflated elsewhere. bind checks eleven ids in a fixed order and either returns a fully
 * populated instance or throws on the first missing one, so a partly filled binding never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Its type is CoordinatorLayout because bind casts the
   * root view to that type when it builds the instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialCardView btnBack;

  @NonNull
  public final MaterialCardView btnSearchToggle;

  @NonNull
  public final MaterialCardView btnSettings;

  @NonNull
  public final MaterialCardView btnSync;

  @NonNull
  public final TextView lblOfflineStatus;

  @NonNull
  public final TextView lblResultShowing;

  @NonNull
  public final RecyclerView recycleView1;

  @NonNull
  public final EditText txtFilterTerm;

  @NonNull
  public final EditText txtSearchTerm;

  /**
   * Declared as a plain View, so bind accepts a view of any type under view_snack_bar; code that
   * needs a specific subtype has to cast it.
   */
  @NonNull
  public final View viewSnackBar;

  /**
   * Parameter order must match the argument order in bind's return statement; several parameters
   * share a type, so a swap would compile but wire the wrong views.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialCardView btnBack,
      @NonNull MaterialCardView btnSearchToggle, @NonNull MaterialCardView btnSettings,
      @NonNull MaterialCardView btnSync, @NonNull TextView lblOfflineStatus,
      @NonNull TextView lblResultShowing, @NonNull RecyclerView recycleView1,
      @NonNull EditText txtFilterTerm, @NonNull EditText txtSearchTerm,
      @NonNull View viewSnackBar) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnBack = btnBack;
    this.btnSearchToggle = btnSearchToggle;
    this.btnSettings = btnSettings;
    this.btnSync = btnSync;
    this.lblOfflineStatus = lblOfflineStatus;
    this.lblResultShowing = lblResultShowing;
    this.recycleView1 = recycleView1;
    this.txtFilterTerm = txtFilterTerm;
    this.txtSearchTerm = txtSearchTerm;
    this.viewSnackBar = viewSnackBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Always the same object that was passed to bind, whether it came from an inflate overload or
    // from a caller's own tree.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent and no attaching, which is the usual case when
    // the root becomes a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root; it is
    // attached afterwards if asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when this is true; otherwise addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up. When a lookup returns null, the break
    // jumps past the constructor call to the lines after the block, and id still names the missing
    // view.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialCardView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearchToggle;
      MaterialCardView btnSearchToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchToggle == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      MaterialCardView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSync;
      MaterialCardView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.lblOfflineStatus;
      TextView lblOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblOfflineStatus == null) {
        break missingId;
      }

      id = R.id.lblResultShowing;
      TextView lblResultShowing = ViewBindings.findChildViewById(rootView, id);
      if (lblResultShowing == null) {
        break missingId;
      }

      id = R.id.recycle_view_1;
      RecyclerView recycleView1 = ViewBindings.findChildViewById(rootView, id);
      if (recycleView1 == null) {
        break missingId;
      }

      id = R.id.txt_filter_term;
      EditText txtFilterTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTerm == null) {
        break missingId;
      }

      id = R.id.txt_search_term;
      EditText txtSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTerm == null) {
        break missingId;
      }

      id = R.id.view_snack_bar;
      View viewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBar == null) {
        break missingId;
      }

      // The constructor is reached only when all eleven lookups returned non-null. The cast
      // requires the root of activity_main to be a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavigationView, btnBack,
          btnSearchToggle, btnSettings, btnSync, lblOfflineStatus, lblResultShowing, recycleView1,
          txtFilterTerm, txtSearchTerm, viewSnackBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException whose message carries the resource name from
    // the line above, so a layout that drops or renames one of these ids fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
