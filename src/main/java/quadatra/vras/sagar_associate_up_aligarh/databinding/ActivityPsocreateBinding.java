/*
 * Inflates the activity_psocreate layout and binds twenty views from it to final public fields
 * next to the CoordinatorLayout root: spinners, labels, text inputs, a button and several plain
 * views. inflate builds the view tree and hands it to bind. bind resolves each id in a fixed order
 * and constructs the binding only when all twenty were found; otherwise it throws, naming the
 * first absent id. Fields are never reassigned, so one instance stays tied to the tree it was
 * built from.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPsocreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as MaterialButton, so the layout element with id btnPSOCreate must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnPSOCreate;

  @NonNull
  public final Spinner fileformatSpinner;

  @NonNull
  public final Spinner financeSpinner;

  @NonNull
  public final TextView lblBranch;

  @NonNull
  public final TextView lblChassis;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblLoanNo;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblVehicleNo;

  @NonNull
  public final Spinner letterTypeSpinner;

  @NonNull
  public final LinearLayout loBranch;

  @NonNull
  public final LinearLayout loLoanno;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Each text field is bound under two ids: the TextInputLayout here and the EditText in
   * txtPSOName or txtVehicleLocation. Both ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout txtIPSOName;

  @NonNull
  public final TextInputLayout txtIVehicleLocation;

  @NonNull
  public final EditText txtPSOName;

  @NonNull
  public final EditText txtVehicleLocation;

  /**
   * viewSnackBar, vwBranch and vwLoanno are typed only as View, so any element type in the layout
   * satisfies them, and callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View viewSnackBar;

  @NonNull
  public final View vwBranch;

  @NonNull
  public final View vwLoanno;

  /**
   * Takes twenty-one positional arguments with repeated types: three Spinners, six TextViews, two
   * LinearLayouts, two TextInputLayouts, two EditTexts and three Views. An order mismatch with the
   * call in bind still compiles but binds views to the wrong fields, so keep both in field order.
   */
  private ActivityPsocreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPSOCreate, @NonNull Spinner fileformatSpinner,
      @NonNull Spinner financeSpinner, @NonNull TextView lblBranch, @NonNull TextView lblChassis,
      @NonNull TextView lblCustomerName, @NonNull TextView lblLoanNo, @NonNull TextView lblModel,
      @NonNull TextView lblVehicleNo, @NonNull Spinner letterTypeSpinner,
      @NonNull LinearLayout loBranch, @NonNull LinearLayout loLoanno,
      @NonNull MaterialToolbar materialToolbar, @NonNull TextInputLayout txtIPSOName,
      @NonNull TextInputLayout txtIVehicleLocation, @NonNull EditText txtPSOName,
      @NonNull EditText txtVehicleLocation, @NonNull View viewSnackBar, @NonNull View vwBranch,
      @NonNull View vwLoanno) {
    this.rootView = rootView;
    this.btnPSOCreate = btnPSOCreate;
    this.fileformatSpinner = fileformatSpinner;
    this.financeSpinner = financeSpinner;
    this.lblBranch = lblBranch;
    this.lblChassis = lblChassis;
    this.lblCustomerName = lblCustomerName;
    this.lblLoanNo = lblLoanNo;
    this.lblModel = lblModel;
    this.lblVehicleNo = lblVehicleNo;
    this.letterTypeSpinner = letterTypeSpinner;
    this.loBranch = loBranch;
    this.loLoanno = loLoanno;
    this.materialToolbar = materialToolbar;
    this.txtIPSOName = txtIPSOName;
    this.txtIVehicleLocation = txtIVehicleLocation;
    this.txtPSOName = txtPSOName;
    this.txtVehicleLocation = txtVehicleLocation;
    this.viewSnackBar = viewSnackBar;
    this.vwBranch = vwBranch;
    this.vwLoanno = vwLoanno;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsocreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater for layout params only. The root joins it through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPsocreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psocreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty lookups run in the order of the fields. For example, if lo_loanno and vw_branch were
   * both absent, the search stops at lo_loanno and the exception names it.
   */
  @NonNull
  public static ActivityPsocreateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnPSOCreate;
      MaterialButton btnPSOCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnPSOCreate == null) {
        break missingId;
      }

      id = R.id.fileformatSpinner;
      Spinner fileformatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fileformatSpinner == null) {
        break missingId;
      }

      id = R.id.financeSpinner;
      Spinner financeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (financeSpinner == null) {
        break missingId;
      }

      id = R.id.lblBranch;
      TextView lblBranch = ViewBindings.findChildViewById(rootView, id);
      if (lblBranch == null) {
        break missingId;
      }

      id = R.id.lblChassis;
      TextView lblChassis = ViewBindings.findChildViewById(rootView, id);
      if (lblChassis == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.lblLoanNo;
      TextView lblLoanNo = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanNo == null) {
        break missingId;
      }

      id = R.id.lblModel;
      TextView lblModel = ViewBindings.findChildViewById(rootView, id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lblVehicleNo;
      TextView lblVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleNo == null) {
        break missingId;
      }

      id = R.id.letterTypeSpinner;
      Spinner letterTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (letterTypeSpinner == null) {
        break missingId;
      }

      // Some layout ids use underscores (lo_branch, lo_loanno, view_snack_bar, vw_branch,
      // vw_loanno) while the fields are camel case. Renaming one of these ids in the layout means
      // updating its R.id reference here; the field name can stay.
      id = R.id.lo_branch;
      LinearLayout loBranch = ViewBindings.findChildViewById(rootView, id);
      if (loBranch == null) {
        break missingId;
      }

      id = R.id.lo_loanno;
      LinearLayout loLoanno = ViewBindings.findChildViewById(rootView, id);
      if (loLoanno == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.txtIPSOName;
      TextInputLayout txtIPSOName = ViewBindings.findChildViewById(rootView, id);
      if (txtIPSOName == null) {
        break missingId;
      }

      id = R.id.txtIVehicleLocation;
      TextInputLayout txtIVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtIVehicleLocation == null) {
        break missingId;
      }

      id = R.id.txtPSOName;
      EditText txtPSOName = ViewBindings.findChildViewById(rootView, id);
      if (txtPSOName == null) {
        break missingId;
      }

      id = R.id.txtVehicleLocation;
      EditText txtVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleLocation == null) {
        break missingId;
      }

      id = R.id.view_snack_bar;
      View viewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBar == null) {
        break missingId;
      }

      id = R.id.vw_branch;
      View vwBranch = ViewBindings.findChildViewById(rootView, id);
      if (vwBranch == null) {
        break missingId;
      }

      id = R.id.vw_loanno;
      View vwLoanno = ViewBindings.findChildViewById(rootView, id);
      if (vwLoanno == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root to be
      // a CoordinatorLayout; otherwise ClassCastException is thrown here.
      return new ActivityPsocreateBinding((CoordinatorLayout) rootView, btnPSOCreate,
          fileformatSpinner, financeSpinner, lblBranch, lblChassis, lblCustomerName, lblLoanNo,
          lblModel, lblVehicleNo, letterTypeSpinner, loBranch, loLoanno, materialToolbar,
          txtIPSOName, txtIVehicleLocation, txtPSOName, txtVehicleLocation, viewSnackBar, vwBranch,
          vwLoanno);
    }
    // getResourceName gives the id in its package:type/name form, so the message shows the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
