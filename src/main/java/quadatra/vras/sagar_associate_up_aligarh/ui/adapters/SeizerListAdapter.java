/*
 * Lists app users as rows showing full name, mobile number, an admin badge, an active-status check
 * icon and a profile picture. Data comes from the public AppUsers list, which callers fill.
 * getItemId returns AppUserId, so id-based click callbacks receive the user's id. Profile pictures
 * load asynchronously through Ion from a per-user path under api_base_url, and only when an image
 * name is present.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

public class SeizerListAdapter extends BaseAdapter {

    public Context ApplicationContext;

    public List<AppUserListItem> AppUsers;

    public SeizerListAdapter(Context appContext) {

        ApplicationContext = appContext;
        AppUsers = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return AppUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return AppUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the user's AppUserId, not the row position.
        return AppUsers.get(position).AppUserId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.layout_seizer_list_item, null);

        AppUserListItem item = AppUsers.get(position);

        TextView lblSeizerName = CurrentView.findViewById(R.id.lblSeizerName);
        TextView lblMobileNo = CurrentView.findViewById(R.id.lblMobileNo);

        ImageView img_is_admin = CurrentView.findViewById(R.id.img_is_admin);
        ImageView img_is_active = CurrentView.findViewById(R.id.img_is_active);
        ImageView img_profile = CurrentView.findViewById(R.id.img_profile);

        // First and last names are joined with one space; a null part prints as the text null
        // through string concatenation.
        lblSeizerName.setText(item.FirstName + " " + item.LastName);
        lblMobileNo.setText(item.MobileNo);

        // GONE removes the admin badge from the layout for non-admins instead of leaving blank
        // space.
        if(item.IsAdmin) img_is_admin.setVisibility(View.VISIBLE); else img_is_admin.setVisibility(View.GONE);
        // Active users get the green check; inactive users get the plain check icon.
        if(item.IsActive) img_is_active.setImageResource(R.drawable.ic_baseline_check_green_24); else img_is_active.setImageResource(R.drawable.ic_baseline_check_24);

        // The picture loads only when ProfileImage is non-null and non-empty; otherwise
        // img_profile keeps the image its layout defines.
        if(item.ProfileImage != null && !item.ProfileImage.isEmpty())
        {
            // For AppUserId 42 and ProfileImage p.jpg, the address is
            // <base>DbContents/AppUsers/42/Profiles/p.jpg.
            String URL = ApplicationContext.getString(R.string.api_base_url) + "DbContents/AppUsers/" + item.AppUserId + "/Profiles/" + item.ProfileImage;
            // noCache asks Ion not to serve the picture from its cache. A failed load shows
            // default_pic.
            Ion.with(ApplicationContext)
                    .load(URL).noCache().withBitmap().error(R.drawable.default_pic)
                    .intoImageView(img_profile);
        }

        return CurrentView;
    }
}
