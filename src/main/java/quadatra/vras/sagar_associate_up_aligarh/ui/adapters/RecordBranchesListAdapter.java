/*
 * Lists records as title, description and time rows taken from the public RecordBranchesList,
 * which callers fill. Each row shows the finance name as its title and the branch name as its
 * description. Its time label shows UploadedOn, passed through App.GetDateFromUTC and formatted as
 * a short day, month and year.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordListTermWithFinanceItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RecordBranchesListAdapter extends BaseAdapter {
    public Context ApplicationContext;
    public List<RecordListTermWithFinanceItem> RecordBranchesList;

    public RecordBranchesListAdapter(Context appContext)
    {
        ApplicationContext = appContext;
        RecordBranchesList = new ArrayList<RecordListTermWithFinanceItem>();
    }

    @Override
    public int getCount() {
        return RecordBranchesList.size();
    }

    @Override
    public Object getItem(int position) {
        return RecordBranchesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers identify an item by position through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View CurrentView;
        CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.layout_title_desc_time, null);

        RecordListTermWithFinanceItem ThisItem = RecordBranchesList.get(position);

        TextView lblTitle = CurrentView.findViewById(R.id.lbl_title);
        TextView lblTime = CurrentView.findViewById(R.id.lbl_time);
        TextView lblDesc = CurrentView.findViewById(R.id.lbl_desc);

        lblTitle.setText(ThisItem.FinanceName);
        lblDesc.setText(ThisItem.BranchName);
        // With the pattern dd MMM yy, the day prints as two digits, then the month's short name in
        // the device's default locale, then the last two digits of the year.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat ft = new SimpleDateFormat("dd MMM yy");
        // The Date that App.GetDateFromUTC returns for UploadedOn is what gets formatted, and
        // format already yields a String.
        lblTime.setText(ft.format(App.GetDateFromUTC(ThisItem.UploadedOn)).toString());

        return CurrentView;
    }
}
