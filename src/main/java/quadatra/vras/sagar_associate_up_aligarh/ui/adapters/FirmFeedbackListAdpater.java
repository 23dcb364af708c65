/*
 * Feeds a RecyclerView with feedback records. Each item shows FullName, MobileNo and AdharCardNo,
 * the feedback title and description, and the firm's name, address and contact. Holders are built
 * once in onCreateViewHolder from layout_firm_feedback_details_list and cache eight TextViews.
 * onBindViewHolder copies eight fields of the Feedback at that position into them. The public
 * Feedbacks list starts empty, and getItemCount reports its size.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.Feedback;

import java.util.ArrayList;
import java.util.List;

public class FirmFeedbackListAdpater extends RecyclerView.Adapter<FirmFeedbackListAdpater.FirmFeedbackListViewHolder> {

    /**
     * Public list, empty at construction; the adapter must be notified after changes for rows to
     * update.
     */
    public List<Feedback> Feedbacks = new ArrayList<>();
    public Context ApplicationContext;
    public FirmFeedbackListAdpater(Context Context) {
        ApplicationContext = Context;
    }

    @NonNull
    @Override
    public FirmFeedbackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_firm_feedback_details_list, parent, false);
        return new FirmFeedbackListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FirmFeedbackListViewHolder holder, final int position) {
        // All eight views are overwritten on each bind, so a recycled holder keeps no text from
        // the item it showed before.
        Feedback feedback = Feedbacks.get(position);

        holder.lblFullName.setText(feedback.FullName);
        holder.lblMobileNo.setText(feedback.MobileNo);
        holder.lblAdharCardNo.setText(feedback.AdharCardNo);
        holder.lblTitle.setText(feedback.Title);
        // Description is shown in the lblfeedback view.
        holder.lblfeedback.setText(feedback.Description);
        holder.lblFirm.setText(feedback.FirmName);
        holder.lblFirmAdd.setText(feedback.FirmAddress);
        // FirmContact goes into lblFirmCont, the last of the firm fields.
        holder.lblFirmCont.setText(feedback.FirmContact);


    }


    @Override
    public int getItemCount() {
        return Feedbacks.size();
    }

    /**
     * Looks up each view once; every id must exist in the layout or the field stays null and
     * binding throws NullPointerException.
     */
    public class FirmFeedbackListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Views
        TextView lblFullName;
        TextView lblMobileNo;
        TextView lblAdharCardNo;
        TextView lblTitle;
        TextView lblfeedback ;
        TextView lblFirm;
        TextView lblFirmAdd;
        TextView lblFirmCont;

        public FirmFeedbackListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Ids match the view fields one to one, and onBindViewHolder relies on all eight being
            // found.
            lblFullName = itemView.findViewById(R.id.lblFullName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblAdharCardNo = itemView.findViewById(R.id.lblAdharCardNo);
            lblTitle = itemView.findViewById(R.id.lblTitle);
            lblfeedback = itemView.findViewById(R.id.lblfeedback);
            lblFirm = itemView.findViewById(R.id.lblFirm);
            lblFirmAdd = itemView.findViewById(R.id.lblFirmAdd);
            lblFirmCont = itemView.findViewById(R.id.lblFirmCont);

        }


        @Override
        public void onClick(View v) {

        }
    }
}
