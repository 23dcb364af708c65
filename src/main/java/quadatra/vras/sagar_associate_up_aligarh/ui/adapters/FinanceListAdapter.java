/*
 * Lists finance entries in an AdapterView, each row showing FinanceName with its NoOfBranches
 * count. Rows use the shared single-line-with-count layout. The public Finances list starts empty
 * and is read by position.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.Finance;

import java.util.ArrayList;
import java.util.List;

public class FinanceListAdapter extends BaseAdapter {

    public Context ApplicationContext;
    public List<Finance> Finances;

    public FinanceListAdapter(Context Context) {
        ApplicationContext = Context;
        Finances = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return Finances.size();
    }

    @Override
    public Object getItem(int i) {
        return Finances.get(i);
    }

    @Override
    public long getItemId(int i) {
        // FinanceId serves as the row id, so selection callbacks receive the finance's own id.
        return Finances.get(i).FinanceId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // A fresh row is inflated on every call, without a parent.
        view = li.inflate(R.layout.single_line_list_item_with_count, null);
        Finance FinanceObject = Finances.get(i);
        TextView text1 = view.findViewById(R.id.text1);
        TextView txt_count = view.findViewById(R.id.txt_count);

        text1.setText(FinanceObject.FinanceName);
        // String.valueOf turns the count into text; an int given straight to setText would be read
        // as a resource id.
        txt_count.setText(String.valueOf(FinanceObject.NoOfBranches));
        return view;
    }
}
