/*
 * Supplies districts to an autocomplete-style dropdown, matching typed text as a case-insensitive
 * substring of the district name. The base ArrayAdapter holds the list currently shown, while
 * Districts keeps a full copy. Each filter pass rebuilds suggestions from that copy and replaces
 * the shown items, so both narrowing and widening the typed text work. convertResultToString makes
 * a chosen item appear as its name.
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

import quadatra.vras.sagar_associate_up_aligarh.models.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictArrayAdapter extends ArrayAdapter<District> {
    /**
     * Full copy used as the filter source; the base adapter keeps the caller's list itself and
     * clear/addAll alter it, so the complete set survives only here.
     */
    public List<District> Districts;

    public DistrictArrayAdapter(Context context, List<District> districts) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, districts);
        Districts = new ArrayList<>(districts);
    }

    /**
     * Overrides the base getFilter, so the autocomplete view filters with the district-name substring filter.
     */
    @NonNull
    @Override
    public Filter getFilter() {
        return DistrictFilter;
    }

    private Filter DistrictFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Per the Filter contract this runs off the UI thread, and results reach
            // publishResults on the UI thread.
            FilterResults results = new FilterResults();
            List<District> suggestions = new ArrayList<>();

            // Null or empty input returns every district, restoring the full list.
            if (charSequence == null || charSequence.length() == 0) {
                suggestions.addAll(Districts);
            } else {
                // Input is trimmed and lowercased; " ALI " becomes "ali" and matches any name
                // whose lowercase form contains "ali".
                String filterPattern = charSequence.toString().trim().toLowerCase();
                for (District item : Districts) {
                    if (item.DistrictName.toLowerCase().contains(filterPattern)) {
                        suggestions.add(item);
                    }
                }
            }

            results.values = suggestions;
            results.count = suggestions.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing before addAll replaces the shown items instead of appending to the previous
            // suggestions.
            clear();
            addAll((List) filterResults.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Text placed in the input field when a suggestion is chosen.
            return ((District) resultValue).DistrictName;
        }
    };

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses convertView when given; otherwise inflates the platform one-line dropdown layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        District item = getItem(position);
        // getItem can return null, in which case the text is left as is.
        if (item != null) {
            textView.setText(item.DistrictName);
        }
        return convertView;
    }
}
