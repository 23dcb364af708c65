/*
 * Binds a LinearLayout root from R.layout.layout_photos_list_view_item to its ImageView img and
 * TextView lblTitle. The inflate overloads load that layout and pass the root to bind. bind finds
 * img first, then lblTitle, and throws a NullPointerException naming whichever one is missing
 * first.
 */
package quadatra.vras.sagar_associate_up_aligarh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quadatra.vras.sagar_associate_up_aligarh.R;

public final class LayoutPhotosListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lblTitle;

  /**
   * Reached only from bind once both children have been found.
   */
  private LayoutPhotosListViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.img = img;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotosListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotosListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens only in the next step, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photos_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotosListViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after this block report the exact missing view.
    // If img is absent, lblTitle is not searched at all.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new LayoutPhotosListViewItemBinding((LinearLayout) rootView, img, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
