/*
 * Shows vehicle detail views in an AdapterView as two-line rows. VehicleNo is on the first line,
 * and FullName with MobileNo in parentheses is on the second. The public VehicleDetailsViews list
 * starts empty and is indexed by position.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.VehicleDetailsView;

import java.util.ArrayList;
import java.util.List;

public class DetailsViewListAdapter extends BaseAdapter {

    public Context ApplicationContext;
    public List<VehicleDetailsView> VehicleDetailsViews;


    public DetailsViewListAdapter(Context Context)
    {
        ApplicationContext = Context;
        VehicleDetailsViews = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return VehicleDetailsViews.size();
    }

    @Override
    public Object getItem(int i) {
        return VehicleDetailsViews.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // Uses two_line_list_item, whose text1 and text2 views receive the two lines.
        view = li.inflate(R.layout.two_line_list_item, null);
        VehicleDetailsView Details = VehicleDetailsViews.get(i);
        TextView lbl_text1 = view.findViewById(R.id.text1);
        TextView lbl_text2 = view.findViewById(R.id.text2);

        lbl_text1.setText(Details.VehicleNo);
        // FullName "A" and MobileNo "123" produce "A (123)"; a null field prints as "null".
        lbl_text2.setText(String.format("%s (%s)", Details.FullName, Details.MobileNo));

        return view;
    }
}
