/*
 * Binds the transactions screen's layout: a grid, three labels, a toolbar and a circular progress
 * bar, all under a CoordinatorLayout root. inflate builds the tree from
 * R.layout.activity_my_account_transactions and passes the root to bind. bind finds the six
 * children by id in order and returns a complete instance, or throws naming the first one it could
 * not find.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every public field is final and is set only by the private constructor that bind calls, so each
 * of them is non-null for the life of an instance.
 */
public final class ActivityMyAccountTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView lblBAmt;

  @NonNull
  public final TextView lblDateAndType;

  @NonNull
  public final TextView lblTAmt;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Only a reference to the bar; bind does not change its visibility.
   */
  @NonNull
  public final ProgressBar progressCircular;

  private ActivityMyAccountTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GridView gridview, @NonNull TextView lblBAmt, @NonNull TextView lblDateAndType,
      @NonNull TextView lblTAmt, @NonNull MaterialToolbar materialToolbar,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.lblBAmt = lblBAmt;
    this.lblDateAndType = lblDateAndType;
    this.lblTAmt = lblTAmt;
    this.materialToolbar = materialToolbar;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root itself, which bind
    // then searches.
    View root = inflater.inflate(R.layout.activity_my_account_transactions, parent, false);
    // Attaching happens only here, and it needs a non-null parent; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching; a null result breaks out with id still naming
    // that view, and the rest of the lookups and the constructor are skipped.
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.lblBAmt;
      TextView lblBAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblBAmt == null) {
        break missingId;
      }

      id = R.id.lblDateAndType;
      TextView lblDateAndType = ViewBindings.findChildViewById(rootView, id);
      if (lblDateAndType == null) {
        break missingId;
      }

      id = R.id.lblTAmt;
      TextView lblTAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblTAmt == null) {
        break missingId;
      }

      // R.id.materialToolbar is the same id constant that the account binding also checks; the
      // lookup only searches beneath the rootView passed in, so each binding finds the toolbar in
      // its own tree.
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

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityMyAccountTransactionsBinding((CoordinatorLayout) rootView, gridview,
          lblBAmt, lblDateAndType, lblTAmt, materialToolbar, progressCircular);
    }
    // Converts the saved id into its resource name so that the NullPointerException thrown next
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
