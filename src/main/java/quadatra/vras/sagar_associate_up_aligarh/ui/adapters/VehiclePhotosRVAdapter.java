/*
 * Feeds a RecyclerView of vehicle photos, one row per entry in the public VehiclePhotos list,
 * which starts empty and is filled or replaced by callers. Each row is inflated once in
 * onCreateViewHolder, where the holder looks up its image and title views. onBindViewHolder then
 * sets the title and has Ion fetch the photo from the server into the row's image.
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
import quadatra.vras.sagar_associate_up_aligarh.models.VehiclePhoto;

import com.koushikdutta.ion.Ion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VehiclePhotosRVAdapter extends RecyclerView.Adapter<VehiclePhotosRVAdapter.VehiclePhotosListViewHolder> {


    public List<VehiclePhoto> VehiclePhotos = new ArrayList<VehiclePhoto>();

    public Context ApplicationContext;

    public VehiclePhotosRVAdapter(Context applicationContext)
    {
        ApplicationContext = applicationContext;
    }



    @Override
    public int getItemCount() {
        return VehiclePhotos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VehiclePhotosListViewHolder holder, int position) {
        VehiclePhoto Photo = VehiclePhotos.get(position);

        // The formatted date is not shown in any view.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM");

        String date = df.format(App.GetDateFromUTC(Photo.CreatedOn));

        holder.lblTitle.setText(Photo.Title);

        // The base URL resource is joined with no separator added, so with ConfirmationId 12 and
        // FileName "a.jpg" the URL ends in "DbContents/Confirmations/12/VehiclePhotos/a.jpg".
        String url = ApplicationContext.getString(R.string.api_base_url) + "DbContents/Confirmations/" + Photo.ConfirmationId + "/VehiclePhotos/" + Photo.FileName;
                // Ion loads the bitmap asynchronously and puts it into the holder's ImageView once
                // it arrives.
                Ion.with(ApplicationContext)
                        .load(url)
                        .withBitmap()
                .intoImageView(holder.img);
    }

    @NonNull
    @Override
    public VehiclePhotosListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photos_list_view_item, parent, false);
        return new VehiclePhotosListViewHolder(view);

    }

    public class VehiclePhotosListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView img;
        TextView lblTitle;

        public VehiclePhotosListViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            lblTitle = itemView.findViewById(R.id.lblTitle);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
