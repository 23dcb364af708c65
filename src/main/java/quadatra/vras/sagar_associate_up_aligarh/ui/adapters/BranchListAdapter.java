/*
 * Lists branches in an AdapterView, each row showing the branch name with its TotalRecords count
 * beside it. The public Branches list starts empty, and all adapter methods index into it by
 * position.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchListAdapter extends BaseAdapter {
    public Context ApplicationContext;
    public List<Branch> Branches;
    public BranchListAdapter(Context Context)
    {
        ApplicationContext = Context;
        Branches = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return Branches.size();
    }

    @Override
    public Object getItem(int i) {
        return Branches.get(i);
    }

    @Override
    public long getItemId(int i) {
        // BranchId serves as the row id, so selection callbacks receive the branch's own id.
        return Branches.get(i).BranchId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // Inflates the single-line-with-count layout, whose text1 and txt_count views are filled
        // below.
        view = li.inflate(R.layout.single_line_list_item_with_count, null);
        Branch Branch = Branches.get(i);
        TextView text1 = view.findViewById(R.id.text1);
        TextView txt_count = view.findViewById(R.id.txt_count);

        text1.setText(Branch.BranchName);
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a resource id.
        txt_count.setText(String.valueOf(Branch.TotalRecords));
        return view;
    }
}
