/*
 * RecyclerView adapter that shows each Subscription's period as its title, with the fixed status
 * text Credited. Both the FromDate and ToDate values pass through App.GetDateFromUTC and are
 * formatted as day-month-year. Callers fill the public Subscriptions list.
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
import quadatra.vras.sagar_associate_up_aligarh.models.Subscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionsListAdapter extends RecyclerView.Adapter<SubscriptionsListAdapter.SubscriptionsListViewHolder> {

    public Context ApplicationContext;

    public List<Subscription> Subscriptions;

    public SubscriptionsListAdapter(Context appContext)
    {
        Subscriptions = new ArrayList<Subscription>();
        ApplicationContext = appContext;
    }

    @NonNull
    @Override
    public SubscriptionsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subscription_list_item,parent,false);
        return new SubscriptionsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionsListViewHolder holder, int position) {

        Subscription sub = Subscriptions.get(position);

        // A new formatter is built on every bind. dd-MMM-yy gives a two-digit day, the month's
        // short name in the default locale and a two-digit year, separated by hyphens.
        SimpleDateFormat ft = new SimpleDateFormat("dd-MMM-yy");

        String FromDate = ft.format(App.GetDateFromUTC(sub.FromDate));
        String ToDate = ft.format(App.GetDateFromUTC(sub.ToDate));

        // The title reads as the start date, the word To, then the end date.
        holder.lblTitle.setText( FromDate + " To " + ToDate);
        // The status is the literal Credited for every row, whatever the subscription's fields
        // hold.
        holder.lblStatus.setText("Credited");
    }

    @Override
    public int getItemCount() {
        return Subscriptions.size();
    }

    public class SubscriptionsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView lblTitle, lblStatus;

        public SubscriptionsListViewHolder(@NonNull View itemView) {
            super(itemView);

            lblTitle = itemView.findViewById(R.id.lblTitle);
            lblStatus = itemView.findViewById(R.id.lblStatus);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
