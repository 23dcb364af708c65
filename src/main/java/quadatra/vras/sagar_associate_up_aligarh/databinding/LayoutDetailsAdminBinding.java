/*
 * Binds the views of the layout_details_admin layout to typed fields so callers reach each
 * checkbox, label and container without their own lookups. A caller either inflates the layout
 * through one of the inflate methods or hands an existing view tree to bind. Both paths end in
 * bind, which resolves every required view by id and then builds an instance through the private
 * constructor. Once built, the instance holds only final references and no other state. A caller
 * takes the root from getRoot to place it in a window, fragment or parent.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds final references into one view tree; every field is set exactly once by the private
 * constructor, and the only way to obtain an instance is bind, directly or through inflate.
 * Because the constructor is private and bind throws before calling it if any view is absent, a
 * caller that holds an instance can rely on each field being non-null.
 */
public final class LayoutDetailsAdminBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object later stored in
   * viewDetailsAdmin, since bind passes the cast root for both arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each checkbox field here is a view found under the root by the matching R.id constant in bind;
   * a layout change that removes or renames one of these ids makes bind throw rather than return a
   * partly filled instance.
   */
  @NonNull
  public final CheckBox cbAgreementNo;

  @NonNull
  public final CheckBox cbArea;

  @NonNull
  public final CheckBox cbBranch;

  @NonNull
  public final CheckBox cbBucket;

  @NonNull
  public final CheckBox cbChassisNo;

  @NonNull
  public final CheckBox cbChecksToggle;

  @NonNull
  public final CheckBox cbContact1;

  @NonNull
  public final CheckBox cbContact2;

  @NonNull
  public final CheckBox cbContact3;

  @NonNull
  public final CheckBox cbCustAddress;

  @NonNull
  public final CheckBox cbCustContactNos;

  @NonNull
  public final CheckBox cbCustName;

  @NonNull
  public final CheckBox cbEngineNo;

  @NonNull
  public final CheckBox cbExecutiveName;

  @NonNull
  public final CheckBox cbFinance;

  @NonNull
  public final CheckBox cbFinanceBranch;

  @NonNull
  public final CheckBox cbGV;

  @NonNull
  public final CheckBox cbLevel1;

  @NonNull
  public final CheckBox cbLevel2;

  @NonNull
  public final CheckBox cbLevel3;

  @NonNull
  public final CheckBox cbLevel4;

  @NonNull
  public final CheckBox cbMailId1;

  @NonNull
  public final CheckBox cbMailId2;

  @NonNull
  public final CheckBox cbModel;

  @NonNull
  public final CheckBox cbOD;

  @NonNull
  public final CheckBox cbPOS;

  @NonNull
  public final CheckBox cbRegion;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbSeasoning;

  @NonNull
  public final CheckBox cbSec17Available;

  @NonNull
  public final CheckBox cbSec9Available;

  @NonNull
  public final CheckBox cbTBRFlag;

  @NonNull
  public final CheckBox cbTOSS;

  @NonNull
  public final CheckBox cbUploadedOn;

  /**
   * Typed as MaterialCheckBox, unlike the other checkbox fields, so callers can use that
   * subclass's methods on this one view; the layout must declare a view of that type under
   * cbVeicleNo.
   */
  @NonNull
  public final MaterialCheckBox cbVeicleNo;

  /**
   * The label fields follow the same rule as the checkboxes: each must exist under the root with
   * its id, or bind fails. Several ids carry underscores that the field names drop, as bind shows.
   */
  @NonNull
  public final TextView lblAgreementNo;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblBranch;

  @NonNull
  public final TextView lblBranchImptd;

  @NonNull
  public final TextView lblBucket;

  @NonNull
  public final TextView lblChassisNoA;

  @NonNull
  public final TextView lblCustomerAddress;

  @NonNull
  public final TextView lblCustomerContactNos;

  @NonNull
  public final TextView lblCustomerNameA;

  @NonNull
  public final TextView lblEngineNoA;

  @NonNull
  public final TextView lblExecutiveName;

  @NonNull
  public final TextView lblFinance;

  @NonNull
  public final TextView lblFirstContactDetails;

  @NonNull
  public final TextView lblFirstContactExcel;

  @NonNull
  public final TextView lblFourthContactExcel;

  @NonNull
  public final TextView lblGv;

  @NonNull
  public final TextView lblModelA;

  @NonNull
  public final TextView lblOD;

  @NonNull
  public final TextView lblPOS;

  @NonNull
  public final TextView lblRecordStatusA;

  @NonNull
  public final TextView lblRegion;

  @NonNull
  public final TextView lblRemark;

  @NonNull
  public final TextView lblSeasoning;

  @NonNull
  public final TextView lblSec17Available;

  @NonNull
  public final TextView lblSec9Available;

  @NonNull
  public final TextView lblSecondContactDetails;

  @NonNull
  public final TextView lblSecondContactExcel;

  @NonNull
  public final TextView lblSenderMailId1;

  @NonNull
  public final TextView lblSenderMailId2;

  @NonNull
  public final TextView lblTBRFlag;

  @NonNull
  public final TextView lblTOSS;

  @NonNull
  public final TextView lblThirdContactDetails;

  @NonNull
  public final TextView lblThirdContactExcel;

  @NonNull
  public final TextView lblUploadedon;

  @NonNull
  public final TextView lblVehicleNoA;

  /**
   * Scroll container resolved like the other child views; it is the last lookup bind performs, so
   * it is reported only if every earlier view was found.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Holds the root itself, not a child: bind casts rootView and passes it both here and as
   * rootView, so getRoot() and this field are the same view.
   */
  @NonNull
  public final CoordinatorLayout viewDetailsAdmin;

  /**
   * Stores the already resolved views without checking them; the non-null guarantee comes from
   * bind, which reaches this constructor only after every lookup succeeded. The parameter order
   * must match the argument order in bind, because many parameters share a type and a swap would
   * compile but bind the wrong view.
   */
  private LayoutDetailsAdminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox cbAgreementNo, @NonNull CheckBox cbArea, @NonNull CheckBox cbBranch,
      @NonNull CheckBox cbBucket, @NonNull CheckBox cbChassisNo, @NonNull CheckBox cbChecksToggle,
      @NonNull CheckBox cbContact1, @NonNull CheckBox cbContact2, @NonNull CheckBox cbContact3,
      @NonNull CheckBox cbCustAddress, @NonNull CheckBox cbCustContactNos,
      @NonNull CheckBox cbCustName, @NonNull CheckBox cbEngineNo, @NonNull CheckBox cbExecutiveName,
      @NonNull CheckBox cbFinance, @NonNull CheckBox cbFinanceBranch, @NonNull CheckBox cbGV,
      @NonNull CheckBox cbLevel1, @NonNull CheckBox cbLevel2, @NonNull CheckBox cbLevel3,
      @NonNull CheckBox cbLevel4, @NonNull CheckBox cbMailId1, @NonNull CheckBox cbMailId2,
      @NonNull CheckBox cbModel, @NonNull CheckBox cbOD, @NonNull CheckBox cbPOS,
      @NonNull CheckBox cbRegion, @NonNull CheckBox cbRemark, @NonNull CheckBox cbSeasoning,
      @NonNull CheckBox cbSec17Available, @NonNull CheckBox cbSec9Available,
      @NonNull CheckBox cbTBRFlag, @NonNull CheckBox cbTOSS, @NonNull CheckBox cbUploadedOn,
      @NonNull MaterialCheckBox cbVeicleNo, @NonNull TextView lblAgreementNo,
      @NonNull TextView lblArea, @NonNull TextView lblBranch, @NonNull TextView lblBranchImptd,
      @NonNull TextView lblBucket, @NonNull TextView lblChassisNoA,
      @NonNull TextView lblCustomerAddress, @NonNull TextView lblCustomerContactNos,
      @NonNull TextView lblCustomerNameA, @NonNull TextView lblEngineNoA,
      @NonNull TextView lblExecutiveName, @NonNull TextView lblFinance,
      @NonNull TextView lblFirstContactDetails, @NonNull TextView lblFirstContactExcel,
      @NonNull TextView lblFourthContactExcel, @NonNull TextView lblGv,
      @NonNull TextView lblModelA, @NonNull TextView lblOD, @NonNull TextView lblPOS,
      @NonNull TextView lblRecordStatusA, @NonNull TextView lblRegion, @NonNull TextView lblRemark,
      @NonNull TextView lblSeasoning, @NonNull TextView lblSec17Available,
      @NonNull TextView lblSec9Available, @NonNull TextView lblSecondContactDetails,
      @NonNull TextView lblSecondContactExcel, @NonNull TextView lblSenderMailId1,
      @NonNull TextView lblSenderMailId2, @NonNull TextView lblTBRFlag, @NonNull TextView lblTOSS,
      @NonNull TextView lblThirdContactDetails, @NonNull TextView lblThirdContactExcel,
      @NonNull TextView lblUploadedon, @NonNull TextView lblVehicleNoA,
      @NonNull NestedScrollView scrollView2,
      @NonNull CoordinatorLayout viewDetailsAdmin) {
    // Plain field assignments in declaration order; nothing else runs, so building an instance has
    // no side effect on the views.
    this.rootView = rootView;
    this.cbAgreementNo = cbAgreementNo;
    this.cbArea = cbArea;
    this.cbBranch = cbBranch;
    this.cbBucket = cbBucket;
    this.cbChassisNo = cbChassisNo;
    this.cbChecksToggle = cbChecksToggle;
    this.cbContact1 = cbContact1;
    this.cbContact2 = cbContact2;
    this.cbContact3 = cbContact3;
    this.cbCustAddress = cbCustAddress;
    this.cbCustContactNos = cbCustContactNos;
    this.cbCustName = cbCustName;
    this.cbEngineNo = cbEngineNo;
    this.cbExecutiveName = cbExecutiveName;
    this.cbFinance = cbFinance;
    this.cbFinanceBranch = cbFinanceBranch;
    this.cbGV = cbGV;
    this.cbLevel1 = cbLevel1;
    this.cbLevel2 = cbLevel2;
    this.cbLevel3 = cbLevel3;
    this.cbLevel4 = cbLevel4;
    this.cbMailId1 = cbMailId1;
    this.cbMailId2 = cbMailId2;
    this.cbModel = cbModel;
    this.cbOD = cbOD;
    this.cbPOS = cbPOS;
    this.cbRegion = cbRegion;
    this.cbRemark = cbRemark;
    this.cbSeasoning = cbSeasoning;
    this.cbSec17Available = cbSec17Available;
    this.cbSec9Available = cbSec9Available;
    this.cbTBRFlag = cbTBRFlag;
    this.cbTOSS = cbTOSS;
    this.cbUploadedOn = cbUploadedOn;
    this.cbVeicleNo = cbVeicleNo;
    this.lblAgreementNo = lblAgreementNo;
    this.lblArea = lblArea;
    this.lblBranch = lblBranch;
    this.lblBranchImptd = lblBranchImptd;
    this.lblBucket = lblBucket;
    this.lblChassisNoA = lblChassisNoA;
    this.lblCustomerAddress = lblCustomerAddress;
    this.lblCustomerContactNos = lblCustomerContactNos;
    this.lblCustomerNameA = lblCustomerNameA;
    this.lblEngineNoA = lblEngineNoA;
    this.lblExecutiveName = lblExecutiveName;
    this.lblFinance = lblFinance;
    this.lblFirstContactDetails = lblFirstContactDetails;
    this.lblFirstContactExcel = lblFirstContactExcel;
    this.lblFourthContactExcel = lblFourthContactExcel;
    this.lblGv = lblGv;
    this.lblModelA = lblModelA;
    this.lblOD = lblOD;
    this.lblPOS = lblPOS;
    this.lblRecordStatusA = lblRecordStatusA;
    this.lblRegion = lblRegion;
    this.lblRemark = lblRemark;
    this.lblSeasoning = lblSeasoning;
    this.lblSec17Available = lblSec17Available;
    this.lblSec9Available = lblSec9Available;
    this.lblSecondContactDetails = lblSecondContactDetails;
    this.lblSecondContactExcel = lblSecondContactExcel;
    this.lblSenderMailId1 = lblSenderMailId1;
    this.lblSenderMailId2 = lblSenderMailId2;
    this.lblTBRFlag = lblTBRFlag;
    this.lblTOSS = lblTOSS;
    this.lblThirdContactDetails = lblThirdContactDetails;
    this.lblThirdContactExcel = lblThirdContactExcel;
    this.lblUploadedon = lblUploadedon;
    this.lblVehicleNoA = lblVehicleNoA;
    this.scrollView2 = scrollView2;
    this.viewDetailsAdmin = viewDetailsAdmin;
  }

  /**
   * Returns the stored root without any lookup; it is the view a caller attaches or sets as
   * content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the returned
   * root has no parent and the caller must add it somewhere.
   */
  @NonNull
  public static LayoutDetailsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; with attachToParent true the method calls parent.addView, so a null parent throws a
   * NullPointerException there.
   */
  @NonNull
  public static LayoutDetailsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params suited to that parent, but always
    // with attachToRoot false so that inflate returns the layout root itself rather than the
    // parent; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.layout_details_admin, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout, which bind needs; had
    // the inflater attached, it would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so a missing view throws even after
    // the root has been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for example one inflated elsewhere.
   * rootView must be a CoordinatorLayout, since it is cast to one, and every required id must be
   * present somewhere beneath it. On success it returns a new instance each call; on a missing
   * view it throws a NullPointerException that names the resource, and on a root of another type
   * the cast throws a ClassCastException.
   */
  @NonNull
  public static LayoutDetailsAdminBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the id that failed; only the return statement at the end of the
    // block leaves the method normally.
    missingId: {
      // id is updated before each lookup rather than after, so that when a lookup returns null the
      // variable already names the view that was not found.
      id = R.id.cbAgreementNo;
      // findChildViewById returns a generic View type that is cast to the declared local type at
      // this assignment, so a view with this id but of another class throws a ClassCastException
      // here rather than returning null.
      CheckBox cbAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementNo == null) {
        break missingId;
      }

      id = R.id.cbArea;
      CheckBox cbArea = ViewBindings.findChildViewById(rootView, id);
      if (cbArea == null) {
        break missingId;
      }

      id = R.id.cbBranch;
      CheckBox cbBranch = ViewBindings.findChildViewById(rootView, id);
      if (cbBranch == null) {
        break missingId;
      }

      id = R.id.cbBucket;
      CheckBox cbBucket = ViewBindings.findChildViewById(rootView, id);
      if (cbBucket == null) {
        break missingId;
      }

      id = R.id.cbChassisNo;
      CheckBox cbChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (cbChassisNo == null) {
        break missingId;
      }

      id = R.id.cbChecksToggle;
      CheckBox cbChecksToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbChecksToggle == null) {
        break missingId;
      }

      id = R.id.cbContact1;
      CheckBox cbContact1 = ViewBindings.findChildViewById(rootView, id);
      if (cbContact1 == null) {
        break missingId;
      }

      id = R.id.cbContact2;
      CheckBox cbContact2 = ViewBindings.findChildViewById(rootView, id);
      if (cbContact2 == null) {
        break missingId;
      }

      id = R.id.cbContact3;
      CheckBox cbContact3 = ViewBindings.findChildViewById(rootView, id);
      if (cbContact3 == null) {
        break missingId;
      }

      id = R.id.cbCustAddress;
      CheckBox cbCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbCustAddress == null) {
        break missingId;
      }

      id = R.id.cbCustContactNos;
      CheckBox cbCustContactNos = ViewBindings.findChildViewById(rootView, id);
      if (cbCustContactNos == null) {
        break missingId;
      }

      id = R.id.cbCustName;
      CheckBox cbCustName = ViewBindings.findChildViewById(rootView, id);
      if (cbCustName == null) {
        break missingId;
      }

      id = R.id.cbEngineNo;
      CheckBox cbEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (cbEngineNo == null) {
        break missingId;
      }

      id = R.id.cbExecutiveName;
      CheckBox cbExecutiveName = ViewBindings.findChildViewById(rootView, id);
      if (cbExecutiveName == null) {
        break missingId;
      }

      id = R.id.cbFinance;
      CheckBox cbFinance = ViewBindings.findChildViewById(rootView, id);
      if (cbFinance == null) {
        break missingId;
      }

      id = R.id.cbFinanceBranch;
      CheckBox cbFinanceBranch = ViewBindings.findChildViewById(rootView, id);
      if (cbFinanceBranch == null) {
        break missingId;
      }

      id = R.id.cbGV;
      CheckBox cbGV = ViewBindings.findChildViewById(rootView, id);
      if (cbGV == null) {
        break missingId;
      }

      id = R.id.cbLevel1;
      CheckBox cbLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel1 == null) {
        break missingId;
      }

      id = R.id.cbLevel2;
      CheckBox cbLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel2 == null) {
        break missingId;
      }

      id = R.id.cbLevel3;
      CheckBox cbLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel3 == null) {
        break missingId;
      }

      id = R.id.cbLevel4;
      CheckBox cbLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (cbLevel4 == null) {
        break missingId;
      }

      id = R.id.cbMailId1;
      CheckBox cbMailId1 = ViewBindings.findChildViewById(rootView, id);
      if (cbMailId1 == null) {
        break missingId;
      }

      id = R.id.cbMailId2;
      CheckBox cbMailId2 = ViewBindings.findChildViewById(rootView, id);
      if (cbMailId2 == null) {
        break missingId;
      }

      id = R.id.cbModel;
      CheckBox cbModel = ViewBindings.findChildViewById(rootView, id);
      if (cbModel == null) {
        break missingId;
      }

      id = R.id.cbOD;
      CheckBox cbOD = ViewBindings.findChildViewById(rootView, id);
      if (cbOD == null) {
        break missingId;
      }

      id = R.id.cbPOS;
      CheckBox cbPOS = ViewBindings.findChildViewById(rootView, id);
      if (cbPOS == null) {
        break missingId;
      }

      id = R.id.cbRegion;
      CheckBox cbRegion = ViewBindings.findChildViewById(rootView, id);
      if (cbRegion == null) {
        break missingId;
      }

      id = R.id.cbRemark;
      CheckBox cbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cbSeasoning;
      CheckBox cbSeasoning = ViewBindings.findChildViewById(rootView, id);
      if (cbSeasoning == null) {
        break missingId;
      }

      id = R.id.cbSec17Available;
      CheckBox cbSec17Available = ViewBindings.findChildViewById(rootView, id);
      if (cbSec17Available == null) {
        break missingId;
      }

      id = R.id.cbSec9Available;
      CheckBox cbSec9Available = ViewBindings.findChildViewById(rootView, id);
      if (cbSec9Available == null) {
        break missingId;
      }

      id = R.id.cbTBRFlag;
      CheckBox cbTBRFlag = ViewBindings.findChildViewById(rootView, id);
      if (cbTBRFlag == null) {
        break missingId;
      }

      id = R.id.cbTOSS;
      CheckBox cbTOSS = ViewBindings.findChildViewById(rootView, id);
      if (cbTOSS == null) {
        break missingId;
      }

      id = R.id.cbUploadedOn;
      CheckBox cbUploadedOn = ViewBindings.findChildViewById(rootView, id);
      if (cbUploadedOn == null) {
        break missingId;
      }

      id = R.id.cbVeicleNo;
      // This lookup assigns into a MaterialCheckBox local, so a plain CheckBox under cbVeicleNo
      // would fail with a ClassCastException at this line instead of breaking out of the block.
      MaterialCheckBox cbVeicleNo = ViewBindings.findChildViewById(rootView, id);
      if (cbVeicleNo == null) {
        break missingId;
      }

      id = R.id.lblAgreementNo;
      TextView lblAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (lblAgreementNo == null) {
        break missingId;
      }

      id = R.id.lblArea;
      TextView lblArea = ViewBindings.findChildViewById(rootView, id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lblBranch;
      TextView lblBranch = ViewBindings.findChildViewById(rootView, id);
      if (lblBranch == null) {
        break missingId;
      }

      // Resource ids and field names differ here: the id is lblBranch_Imptd while the field is
      // lblBranchImptd. A rename in the layout must update the R.id reference, not the field name.
      id = R.id.lblBranch_Imptd;
      TextView lblBranchImptd = ViewBindings.findChildViewById(rootView, id);
      if (lblBranchImptd == null) {
        break missingId;
      }

      id = R.id.lblBucket;
      TextView lblBucket = ViewBindings.findChildViewById(rootView, id);
      if (lblBucket == null) {
        break missingId;
      }

      id = R.id.lblChassisNo_A;
      TextView lblChassisNoA = ViewBindings.findChildViewById(rootView, id);
      if (lblChassisNoA == null) {
        break missingId;
      }

      id = R.id.lblCustomerAddress;
      TextView lblCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerAddress == null) {
        break missingId;
      }

      id = R.id.lblCustomerContactNos;
      TextView lblCustomerContactNos = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerContactNos == null) {
        break missingId;
      }

      id = R.id.lblCustomerName_A;
      TextView lblCustomerNameA = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomerNameA == null) {
        break missingId;
      }

      id = R.id.lblEngineNo_A;
      TextView lblEngineNoA = ViewBindings.findChildViewById(rootView, id);
      if (lblEngineNoA == null) {
        break missingId;
      }

      id = R.id.lblExecutiveName;
      TextView lblExecutiveName = ViewBindings.findChildViewById(rootView, id);
      if (lblExecutiveName == null) {
        break missingId;
      }

      id = R.id.lblFinance;
      TextView lblFinance = ViewBindings.findChildViewById(rootView, id);
      if (lblFinance == null) {
        break missingId;
      }

      id = R.id.lblFirstContactDetails;
      TextView lblFirstContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstContactDetails == null) {
        break missingId;
      }

      id = R.id.lblFirstContact_Excel;
      TextView lblFirstContactExcel = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstContactExcel == null) {
        break missingId;
      }

      id = R.id.lblFourthContact_Excel;
      TextView lblFourthContactExcel = ViewBindings.findChildViewById(rootView, id);
      if (lblFourthContactExcel == null) {
        break missingId;
      }

      id = R.id.lblGv;
      TextView lblGv = ViewBindings.findChildViewById(rootView, id);
      if (lblGv == null) {
        break missingId;
      }

      id = R.id.lblModel_A;
      TextView lblModelA = ViewBindings.findChildViewById(rootView, id);
      if (lblModelA == null) {
        break missingId;
      }

      id = R.id.lblOD;
      TextView lblOD = ViewBindings.findChildViewById(rootView, id);
      if (lblOD == null) {
        break missingId;
      }

      id = R.id.lblPOS;
      TextView lblPOS = ViewBindings.findChildViewById(rootView, id);
      if (lblPOS == null) {
        break missingId;
      }

      id = R.id.lblRecordStatus_A;
      TextView lblRecordStatusA = ViewBindings.findChildViewById(rootView, id);
      if (lblRecordStatusA == null) {
        break missingId;
      }

      id = R.id.lblRegion;
      TextView lblRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblRegion == null) {
        break missingId;
      }

      id = R.id.lblRemark;
      TextView lblRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.lblSeasoning;
      TextView lblSeasoning = ViewBindings.findChildViewById(rootView, id);
      if (lblSeasoning == null) {
        break missingId;
      }

      id = R.id.lblSec17Available;
      TextView lblSec17Available = ViewBindings.findChildViewById(rootView, id);
      if (lblSec17Available == null) {
        break missingId;
      }

      id = R.id.lblSec9Available;
      TextView lblSec9Available = ViewBindings.findChildViewById(rootView, id);
      if (lblSec9Available == null) {
        break missingId;
      }

      id = R.id.lblSecondContactDetails;
      TextView lblSecondContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondContactDetails == null) {
        break missingId;
      }

      id = R.id.lblSecondContact_Excel;
      TextView lblSecondContactExcel = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondContactExcel == null) {
        break missingId;
      }

      id = R.id.lblSenderMailId1;
      TextView lblSenderMailId1 = ViewBindings.findChildViewById(rootView, id);
      if (lblSenderMailId1 == null) {
        break missingId;
      }

      id = R.id.lblSenderMailId2;
      TextView lblSenderMailId2 = ViewBindings.findChildViewById(rootView, id);
      if (lblSenderMailId2 == null) {
        break missingId;
      }

      id = R.id.lblTBRFlag;
      TextView lblTBRFlag = ViewBindings.findChildViewById(rootView, id);
      if (lblTBRFlag == null) {
        break missingId;
      }

      id = R.id.lblTOSS;
      TextView lblTOSS = ViewBindings.findChildViewById(rootView, id);
      if (lblTOSS == null) {
        break missingId;
      }

      id = R.id.lblThirdContactDetails;
      TextView lblThirdContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblThirdContactDetails == null) {
        break missingId;
      }

      id = R.id.lblThirdContact_Excel;
      TextView lblThirdContactExcel = ViewBindings.findChildViewById(rootView, id);
      if (lblThirdContactExcel == null) {
        break missingId;
      }

      id = R.id.lblUploadedon;
      TextView lblUploadedon = ViewBindings.findChildViewById(rootView, id);
      if (lblUploadedon == null) {
        break missingId;
      }

      id = R.id.lblVehicleNo_A;
      TextView lblVehicleNoA = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleNoA == null) {
        break missingId;
      }

      // Last child lookup; reaching the line after it means every required view under the root was
      // found.
      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in; the cast is where a root of
      // another layout type fails.
      CoordinatorLayout viewDetailsAdmin = (CoordinatorLayout) rootView;

      // Only reached when all lookups succeeded, so every argument is non-null. The root is cast
      // again for the first parameter, giving the same object as viewDetailsAdmin.
      return new LayoutDetailsAdminBinding((CoordinatorLayout) rootView, cbAgreementNo, cbArea,
          cbBranch, cbBucket, cbChassisNo, cbChecksToggle, cbContact1, cbContact2, cbContact3,
          cbCustAddress, cbCustContactNos, cbCustName, cbEngineNo, cbExecutiveName, cbFinance,
          cbFinanceBranch, cbGV, cbLevel1, cbLevel2, cbLevel3, cbLevel4, cbMailId1, cbMailId2,
          cbModel, cbOD, cbPOS, cbRegion, cbRemark, cbSeasoning, cbSec17Available,
          cbSec9Available, cbTBRFlag, cbTOSS, cbUploadedOn, cbVeicleNo, lblAgreementNo, lblArea,
          lblBranch, lblBranchImptd, lblBucket, lblChassisNoA, lblCustomerAddress,
          lblCustomerContactNos, lblCustomerNameA, lblEngineNoA, lblExecutiveName, lblFinance,
          lblFirstContactDetails, lblFirstContactExcel, lblFourthContactExcel, lblGv, lblModelA,
          lblOD, lblPOS, lblRecordStatusA, lblRegion, lblRemark, lblSeasoning, lblSec17Available,
          lblSec9Available, lblSecondContactDetails, lblSecondContactExcel, lblSenderMailId1,
          lblSenderMailId2, lblTBRFlag, lblTOSS, lblThirdContactDetails, lblThirdContactExcel,
          lblUploadedon, lblVehicleNoA, scrollView2, viewDetailsAdmin);
    }
    // Reached only through a break, so id holds the first id in lookup order whose view was
    // absent. For example, if both cbArea and lblGv are missing, the loop stops at cbArea and the
    // message names cbArea, not lblGv. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the resource name; the tree itself is
    // left unchanged, and if inflate attached the root to a parent it stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
