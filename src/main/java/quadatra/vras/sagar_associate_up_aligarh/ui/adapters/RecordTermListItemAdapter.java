/*
 * Shows each RecordListTermItem's Term as one line of text in simple_list_item_1. It reads from
 * the public Records list, which callers fill, and inflates a fresh row on every getView call.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordListTermItem;

import java.util.ArrayList;
import java.util.List;

public class RecordTermListItemAdapter extends BaseAdapter {

    public Context ApplicationContext;
    public int GridColumnNo;
    public List<RecordListTermItem> Records;

    public RecordTermListItemAdapter(Context context)
    {
        GridColumnNo = 1;
        ApplicationContext = context;
        Records = new ArrayList<RecordListTermItem>();
    }

    @Override
    public int getCount() {
        return Records.size();
    }

    @Override
    public Object getItem(int position) {
        return Records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so a selection has to be resolved by position through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View CurrentView;
        CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.simple_list_item_1, null);

        RecordListTermItem Item = Records.get(position);
        // The label is found by the framework id android.R.id.text1, so the app's
        // simple_list_item_1 layout must contain a TextView with that id, or lbl is null and
        // setText throws.
        TextView lbl = CurrentView.findViewById(android.R.id.text1);
        lbl.setText(Item.Term);
        return CurrentView;
    }
}
