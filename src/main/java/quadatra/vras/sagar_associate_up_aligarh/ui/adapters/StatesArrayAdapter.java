/*
 * ArrayAdapter for State objects with name-based filtering. The constructor keeps a separate copy
 * of the full list in States, and the filter always matches against that copy. publishResults then
 * replaces the adapter's displayed items with the matches. getView and convertResultToString both
 * present a state by its StateName. Because matching starts from the full copy, narrowing and then
 * widening the typed text brings back states that an earlier filter removed.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quadatra.vras.sagar_associate_up_aligarh.models.State;

import java.util.ArrayList;
import java.util.List;

public class StatesArrayAdapter extends ArrayAdapter<State> {


    public List<State> States;

    public StatesArrayAdapter(@NonNull Context context, List<State> states) {

        // Resource id 0 is passed because getView inflates its own layout. The states list becomes
        // ArrayAdapter's backing store, which clear and addAll edit, while States keeps the
        // unfiltered copy.
        super(context, 0 , states);
        States = new ArrayList<>(states);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return StateFilter;
    }

    private Filter StateFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults Results = new FilterResults();
            List<State> FilteredStates = new ArrayList<State>();

            // A null or empty constraint returns every state.
            if(constraint == null || constraint.length() == 0)
            {
                FilteredStates.addAll(States);
            }
            else
            {
                // Matching is a case-insensitive substring test on the trimmed input: typing "
                // UTT" becomes utt and matches both Uttar Pradesh and Uttarakhand.
                String FilterPattern = constraint.toString().trim().toLowerCase();
                for(State s : States)
                {
                    // Each StateName must be non-null, or toLowerCase throws during filtering.
                    if(s.StateName.toLowerCase().contains(FilterPattern))
                        FilteredStates.add(s);
                }
            }
            // Filter runs performFiltering on a worker thread, so the result is only packed here.
            // The displayed list changes later, in publishResults on the UI thread.
            Results.values = FilteredStates;
            Results.count = FilteredStates.size();
            return Results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing before addAll makes the display hold exactly the matches, and
            // notifyDataSetChanged then redraws it.
            clear();
            addAll((List)results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Makes an auto-complete field insert the state's name, rather than the object's
            // toString, when an item is picked.
            return ((State) resultValue).StateName;
        }
    };

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled convertView is reused, and a row is inflated only when none is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        TextView lbl = convertView.findViewById(android.R.id.text1);
        State state = getItem(position);
        // If getItem returns null, the label keeps whatever text it already had.
        if (state != null) {
            lbl.setText(state.StateName);
        }
        return convertView;
    }
}
