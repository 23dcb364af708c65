/*
 * Wraps the layout R.layout.layout_bs_admin_whatsapp_menu in typed fields for three buttons and
 * the sheet container. bind looks up each button by id. The container is not looked up: it is the
 * root view itself, so rootView and modalBottomSheet always refer to the same object. inflate
 * builds the tree and passes its root to bind, which either returns a full instance or throws
 * naming the first missing button id.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutBsAdminWhatsappMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBankerConfirmation;

  @NonNull
  public final MaterialButton btnNotConfirmed;

  @NonNull
  public final MaterialButton btnOkForRepo;

  @NonNull
  public final LinearLayout modalBottomSheet;

  /**
   * rootView and modalBottomSheet are passed the same LinearLayout, so changes made through either
   * field act on the one view.
   */
  private LayoutBsAdminWhatsappMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBankerConfirmation, @NonNull MaterialButton btnNotConfirmed,
      @NonNull MaterialButton btnOkForRepo, @NonNull LinearLayout modalBottomSheet) {
    this.rootView = rootView;
    this.btnBankerConfirmation = btnBankerConfirmation;
    this.btnNotConfirmed = btnNotConfirmed;
    this.btnOkForRepo = btnOkForRepo;
    this.modalBottomSheet = modalBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBsAdminWhatsappMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBsAdminWhatsappMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root unattached, so the returned view is the sheet's own
    // root for bind.
    View root = inflater.inflate(R.layout.layout_bs_admin_whatsapp_menu, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBsAdminWhatsappMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is declared outside the block, so after a break it names the button that was not found.
    missingId: {
      id = R.id.btn_banker_confirmation;
      MaterialButton btnBankerConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnBankerConfirmation == null) {
        break missingId;
      }

      id = R.id.btn_not_confirmed;
      MaterialButton btnNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (btnNotConfirmed == null) {
        break missingId;
      }

      id = R.id.btn_ok_for_repo;
      MaterialButton btnOkForRepo = ViewBindings.findChildViewById(rootView, id);
      if (btnOkForRepo == null) {
        break missingId;
      }

      // The root layout is also the bottom sheet itself.
      LinearLayout modalBottomSheet = (LinearLayout) rootView;

      // Both this cast and the one just above require the root to be a LinearLayout. Any other
      // root class throws ClassCastException even though all three buttons were found.
      return new LayoutBsAdminWhatsappMenuBinding((LinearLayout) rootView, btnBankerConfirmation,
          btnNotConfirmed, btnOkForRepo, modalBottomSheet);
    }
    // Only the three button ids can reach this message, because modalBottomSheet is never looked
    // up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
