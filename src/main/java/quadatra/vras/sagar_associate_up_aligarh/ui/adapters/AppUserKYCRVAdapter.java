/*
 * Feeds a RecyclerView with KYC images of the user returned by App.GetSignedAppUser, one title and
 * picture per item. Holders are inflated once in onCreateViewHolder and refilled in
 * onBindViewHolder. The image URL is built from the api_base_url string, that user's AppUserId and
 * the item's FileName, and Ion loads the bitmap straight into the holder's ImageView.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.AppUserKyc;

import com.koushikdutta.ion.Ion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AppUserKYCRVAdapter extends RecyclerView.Adapter<AppUserKYCRVAdapter.AppUserKYCViewHolder> {

    /**
     * Public list read by getItemCount and onBindViewHolder; it starts empty, and the adapter must
     * be notified after it changes for the RecyclerView to redraw.
     */
    public List<AppUserKyc> KYCs = new ArrayList<>();
    public Context ApplicationContext;
    public AppUserKYCRVAdapter(Context Context) {
        ApplicationContext = Context;
    }

    @NonNull
    @Override
    public AppUserKYCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but with attachToRoot false, since
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_photos_list_view_item, parent, false);
        return new AppUserKYCViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppUserKYCViewHolder holder, final int position) {
        AppUserKyc KYC = KYCs.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM");
        String date = sdf.format(App.GetDateFromUTC(KYC.CreatedOn));
        holder.lblTitle.setText(KYC.Title);
        // E.g. AppUserId 7 and FileName "a.jpg" give "<base>DbContents/AppUsers/7/KYCs/a.jpg"; the
        // base string is joined directly, so it must end with a separator.
        String url = ApplicationContext.getString(R.string.api_base_url) + "DbContents/AppUsers/" + App.GetSignedAppUser(ApplicationContext).AppUserId + "/KYCs/" + KYC.FileName;
        // Ion fetches asynchronously and sets the bitmap into holder.img when the download
        // completes.
        Ion.with(ApplicationContext).load(url).withBitmap().intoImageView(holder.img);
    }


    @Override
    public int getItemCount() {
        return KYCs.size();
    }

    /**
     * Caches the image and title views so each bind avoids repeated findViewById lookups.
     */
    public class AppUserKYCViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Views
        ImageView img;
        TextView lblTitle;
        public AppUserKYCViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            lblTitle = itemView.findViewById(R.id.lblTitle);
        }


        @Override
        public void onClick(View v) {

        }
    }
}
