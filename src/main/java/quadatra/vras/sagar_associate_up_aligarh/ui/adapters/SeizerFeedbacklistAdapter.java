/*
 * RecyclerView adapter listing Feedback entries from the public Feedbacks list. Callers fill that
 * list and then notify the adapter. onCreateViewHolder inflates layout_seizer_feedback_list, and
 * the holder caches its five labels. onBindViewHolder copies FullName, MobileNo, AdharCardNo,
 * Title and Description from the entry at that position into those labels. Row clicks reach the
 * public onItemClickListener field with the adapter position.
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

public class SeizerFeedbacklistAdapter extends RecyclerView.Adapter<SeizerFeedbacklistAdapter.SeizerFeedbackListViewHolder> {

    public Context ApplicationContext;

    public List<Feedback> Feedbacks;

    public SeizerFeedbacklistAdapter(Context appContext)
    {
        Feedbacks = new ArrayList<Feedback>();

        ApplicationContext = appContext;
    }

    //region Adapter Overrides

    @NonNull
    @Override
    public SeizerFeedbackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_seizer_feedback_list,parent,false);
        return new SeizerFeedbackListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeizerFeedbackListViewHolder holder, int position) {

        Feedback feedback = Feedbacks.get(position);

        holder.lblFullName.setText(feedback.FullName);

        holder.lblMobileNo.setText(feedback.MobileNo);

        holder.lblAdharCardNo.setText(feedback.AdharCardNo);

        holder.lblTitle.setText(feedback.Title);

        // The Description field feeds the label named lblfeedback.
        holder.lblfeedback.setText(feedback.Description);
    }


    @Override
    public int getItemCount() {
        return Feedbacks.size();
    }

    //endregion

    //region ViewHolder Class

    public class SeizerFeedbackListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView lblFullName, lblMobileNo, lblAdharCardNo,lblfeedback,lblTitle;


        public SeizerFeedbackListViewHolder(@NonNull View itemView) {
            super(itemView);

            lblFullName = itemView.findViewById(R.id.lblFullName);
            lblMobileNo = itemView.findViewById(R.id.lblMobileNo);
            lblAdharCardNo = itemView.findViewById(R.id.lblAdharCardNo);
            lblTitle = itemView.findViewById(R.id.lblTitle);
            lblfeedback = itemView.findViewById(R.id.lblfeedback);

            // Here onItemClickListener names the public field, since only a variable can be
            // dereferenced. The call therefore goes to the interface method on the assigned
            // listener, not to the adapter's private method of the same name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener assigned, the click is ignored. Otherwise the position
                    // passed may be NO_POSITION (-1) while an item removal is still pending.
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClickListener(getAdapterPosition());
                }
            });

        }

        @Override
        public void onClick(View v) {

        }
    }

    //endregion


    //region Interface
    public interface OnItemClickListener{
        /**
         * Receives the adapter position of the clicked feedback row.
         */
        void onItemClickListener(int position);
    }

    /**
     * Set by the adapter's owner to receive row clicks; it stays null until assigned.
     */
    public OnItemClickListener onItemClickListener;

    private void onItemClickListener(int position)
    {

    }

    //endregion

}
