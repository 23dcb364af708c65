/*
 * RecyclerView adapter for record terms. On each bind it reads the app settings to decide whether
 * the second line (Model) is shown and whether Term keeps its hyphens. It then fills the two
 * framework text views. A row click is passed, as the adapter position, to the public
 * onItemClickListener field, which callers assign; if none is assigned, clicks do nothing.
 * Settings are read at bind time, so a changed setting shows only on rows that are bound again,
 * for example after notifyDataSetChanged.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordListTermItem;

import java.util.ArrayList;
import java.util.List;

public class RecordTermListItemRVAdapter extends RecyclerView.Adapter<RecordTermListItemRVAdapter.RecordTermListItemViewHolder> {

    public Context ApplicationContext;

    public List<RecordListTermItem> Records;

    public RecordTermListItemRVAdapter(Context appContext)
    {
        Records = new ArrayList<RecordListTermItem>();
        ApplicationContext = appContext;
    }

    //region Adapter Overrides

    @NonNull
    @Override
    public RecordTermListItemRVAdapter.RecordTermListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_1,parent,false);
        return new RecordTermListItemRVAdapter.RecordTermListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordTermListItemRVAdapter.RecordTermListItemViewHolder holder, int position) {

        RecordListTermItem Item = Records.get(position);
        // When TwoColumnsList is set, the Model line is GONE and takes no space. Both branches set
        // visibility explicitly because recycled holders would otherwise keep the previous item's
        // state.
        if (App.GetAppSettings(ApplicationContext).TwoColumnsList)
            holder.text2.setVisibility(View.GONE);
        else
            holder.text2.setVisibility(View.VISIBLE);

        // When HyphenatedVRN is off, replaceAll treats its pattern as a regex; the escaped hyphen
        // removes every hyphen, so AB-12-CD shows as AB12CD. Term must be non-null on that branch.
        if(App.GetAppSettings(ApplicationContext).HyphenatedVRN)
            holder.text1.setText(Item.Term);
        else
            holder.text1.setText(Item.Term.replaceAll("\\-", ""));
        holder.text2.setText(Item.Model);
    }

    @Override
    public int getItemCount() {
        return Records.size();
    }

    //endregion

    //region ViewHolder Class

    public class RecordTermListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView text1, text2;

        public RecordTermListItemViewHolder(@NonNull View itemView) {
            super(itemView);

            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);

            // The listener receives getAdapterPosition(). This is RecyclerView.NO_POSITION (-1) if
            // the row was removed before layout caught up, so the callback should check the
            // position before indexing Records.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * Receives the clicked row's adapter position, which the caller maps back into Records.
         */
        void onItemClickListener(int position);
    }

    /**
     * Assigned by the owner of the adapter; null makes row clicks do nothing.
     */
    public OnItemClickListener onItemClickListener;
    //endregion
}
