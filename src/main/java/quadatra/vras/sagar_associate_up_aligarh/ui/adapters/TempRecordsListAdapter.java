/*
 * Shows temporary records in a list, each as a two-line row with the vehicle number above the
 * model. The list starts empty, and count, items and rows read the public TempRecords field
 * directly on each call, so callers fill or change that list themselves.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.TempRecord;

import java.util.ArrayList;
import java.util.List;

public class TempRecordsListAdapter extends BaseAdapter {
public Context ApplicationContext;

    public List<TempRecord> TempRecords;

    public TempRecordsListAdapter(Context applicationContext)
    {
        ApplicationContext = applicationContext;
        TempRecords = new ArrayList<TempRecord>();
    }

    @Override
    public int getCount() {
         return TempRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return TempRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call; convertView is not reused.
        View view = LayoutInflater.from(ApplicationContext).inflate(R.layout.two_line_list_item, null);

        TempRecord row = TempRecords.get(position);

        TextView text1 = view.findViewById(R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);

        text1.setText(row.VehicleNo);
        text2.setText(row.Model);

        return view;
    }
}
