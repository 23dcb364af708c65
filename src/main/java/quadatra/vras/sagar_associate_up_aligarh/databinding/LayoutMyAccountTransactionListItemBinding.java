/*
 * Gives typed access to four TextViews under a LinearLayout root inflated from
 * R.layout.layout_my_account_transaction_list_item. Both inflate overloads end in bind. bind finds
 * lblBAmt, lblDateAndType, lblTAmt and lblTitle in that order and builds the instance only when
 * all four exist. The first one missing stops the search and is named in the thrown
 * NullPointerException.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

public final class LayoutMyAccountTransactionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBAmt;

  @NonNull
  public final TextView lblDateAndType;

  @NonNull
  public final TextView lblTAmt;

  @NonNull
  public final TextView lblTitle;

  /**
   * Only bind calls this, after each view has been found, so no field is null.
   */
  private LayoutMyAccountTransactionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBAmt, @NonNull TextView lblDateAndType, @NonNull TextView lblTAmt,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblBAmt = lblBAmt;
    this.lblDateAndType = lblDateAndType;
    this.lblTAmt = lblTAmt;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAccountTransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAccountTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater but the inflater never attaches to it. The optional
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_account_transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAccountTransactionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If lblBAmt and lblDateAndType are found but lblTAmt is not,
    // break leaves id as R.id.lblTAmt and lblTitle is never looked up.
    missingId: {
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

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new LayoutMyAccountTransactionListItemBinding((LinearLayout) rootView, lblBAmt,
          lblDateAndType, lblTAmt, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
