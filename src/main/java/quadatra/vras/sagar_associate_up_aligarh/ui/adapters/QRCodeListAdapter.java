/*
 * RecyclerView adapter that lists QR code entries from the public QRCodes list, which callers
 * fill. onCreateViewHolder inflates a photo row, and its holder caches the image and title views.
 * onBindViewHolder sets the title and starts an asynchronous Ion download of the QR image into
 * that holder's ImageView. The image address is built from the api_base_url string resource
 * through ApplicationContext, so that context must be set before any row is bound.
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

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.QRCodeList;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

public class QRCodeListAdapter extends RecyclerView.Adapter<QRCodeListAdapter.QRCodelistViewHolder> {
    public Context ApplicationContext;

    public List<QRCodeList> QRCodes;

    public QRCodeListAdapter(Context appContext)
    {
        QRCodes = new ArrayList<QRCodeList>();
        ApplicationContext = appContext;
    }

    @NonNull
    @Override
    public QRCodeListAdapter.QRCodelistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the actual attaching to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photos_list_view_item,parent,false);
        return new QRCodeListAdapter.QRCodelistViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull QRCodelistViewHolder holder, int position) {

        QRCodeList QRCode = QRCodes.get(position);

        holder.lblTitle.setText(QRCode.Title);
        // The base string is joined directly to DbContents/QRPhoto/ and the file name with no
        // separator added. A QRFileName of a.png gives <base>DbContents/QRPhoto/a.png, so the
        // resource must end in a slash.
        String URL = ApplicationContext.getString(R.string.api_base_url) + "DbContents/QRPhoto/" + QRCode.QRFileName;
        // The load is asynchronous, so the image appears after onBindViewHolder has returned.
        Ion.with(ApplicationContext).load(URL).withBitmap().intoImageView(holder.img);
    }

    @Override
    public int getItemCount() {

        return QRCodes.size();
    }

    public class QRCodelistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView lblTitle;
        ImageView img;

        public QRCodelistViewHolder(@NonNull View itemView) {

            super(itemView);

            img = itemView.findViewById(R.id.img);
            lblTitle = itemView.findViewById(R.id.lblTitle);

           }

        @Override
        public void onClick(View v) {

        }
    }
}
