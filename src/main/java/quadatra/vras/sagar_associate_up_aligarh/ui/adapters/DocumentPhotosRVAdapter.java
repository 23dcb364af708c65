/*
 * Feeds a RecyclerView with document photos, showing each photo's title and an image fetched by
 * URL through Ion. Holders are created once from layout_photos_list_view_item and rebound per
 * position. The URL path takes each photo's own ConfirmationId, so one list may hold photos of
 * several confirmations.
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
import quadatra.vras.sagar_associate_up_aligarh.models.DocumentPhoto;

import com.koushikdutta.ion.Ion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DocumentPhotosRVAdapter extends RecyclerView.Adapter<DocumentPhotosRVAdapter.DocumentPhotosListViewHolder> {

    /**
     * Public list, empty at construction; notify the adapter after changing it so the RecyclerView
     * redraws.
     */
    public List<DocumentPhoto> DocumentPhotos = new ArrayList<>();
    public Context ApplicationContext;
    public DocumentPhotosRVAdapter(Context Context) {
        ApplicationContext = Context;
    }

    @NonNull
    @Override
    public DocumentPhotosListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the view while the parent still supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_photos_list_view_item, parent, false);
        return new DocumentPhotosListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentPhotosListViewHolder holder, final int position) {
        DocumentPhoto Photo = DocumentPhotos.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM");
        String date = sdf.format(App.GetDateFromUTC(Photo.CreatedOn));
        holder.lblTitle.setText(Photo.Title);
        // ConfirmationId 12 and FileName "p.jpg" give
        // "<base>DbContents/Confirmations/12/DocumentPhotos/p.jpg"; the base is joined directly,
        // so it must end with a separator.
        String url = ApplicationContext.getString(R.string.api_base_url) + "DbContents/Confirmations/" + Photo.ConfirmationId + "/DocumentPhotos/" + Photo.FileName;
        // Loads asynchronously; a rebound holder issues a new request for its new position.
        Ion.with(ApplicationContext).load(url).withBitmap().intoImageView(holder.img);
    }


    @Override
    public int getItemCount() {
        return DocumentPhotos.size();
    }

    /**
     * Caches the image and title views once per holder for reuse across binds.
     */
    public class DocumentPhotosListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Views
        ImageView img;
        TextView lblTitle;
        public DocumentPhotosListViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            lblTitle = itemView.findViewById(R.id.lblTitle);
        }


        @Override
        public void onClick(View v) {

        }
    }
}
