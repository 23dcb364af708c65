/*
 * Supplies tehsils to a filtering dropdown, drawing each as its name in the platform's one-line
 * dropdown row. The constructor hands the given list to ArrayAdapter as the shown items and keeps
 * a separate copy in Tehsils. The filter always searches that copy and then replaces the shown
 * items with the matches, so both narrowing and widening a search work from the full set.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.models.Tehsil;

import java.util.ArrayList;
import java.util.List;

public class TehsilsArrayAdapter extends ArrayAdapter<Tehsil> {

    public List<Tehsil> Tehsils;



    public TehsilsArrayAdapter(Context context, List<Tehsil> tehsils) {
        super(context, 0, tehsils);
        // A copy is needed because publishResults clears the adapter's own list; without it, a
        // later search could only find items the previous search kept.
        Tehsils = new ArrayList<Tehsil>(tehsils);
    }

    @Override
    public Filter getFilter() {
        return TehsilFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        TextView TehsilName = convertView.findViewById(android.R.id.text1);
        Tehsil tehsil = getItem(position);
        if (tehsil != null) {
            TehsilName.setText(tehsil.TehsilName);
        }
        return convertView;
    }

    private Filter TehsilFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Tehsil> suggestions = new ArrayList<>();
            // A null or empty query restores every tehsil. Otherwise the query is trimmed and
            // lowercased and matched anywhere in the lowercased name, so " KOL " keeps any name
            // containing "kol".
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(Tehsils);
            } else {
                String filterPattern = constraint.toString().trim().toLowerCase();

                for (Tehsil tehsil : Tehsils) {
                    if (tehsil.TehsilName.toLowerCase().contains(filterPattern)) {
                        suggestions.add(tehsil);
                    }
                }
            }

            results.values = suggestions;
            results.count = suggestions.size();
            return results;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Gives the tehsil's name, not the object's toString(), when a chosen suggestion is
            // turned into text.
            return ((Tehsil)resultValue).TehsilName;
        }
    };
}
