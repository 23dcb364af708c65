/*
 * Adapts confirmation items for an AdapterView as two-line rows. The vehicle number is the title,
 * the model the subtitle, and the creation date a right-hand caption. The public Confirmations
 * list starts empty. getItem returns the element at a position and getItemId returns its
 * ConfirmationId.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.ConfirmationListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmationListItemAdapter extends BaseAdapter  {
    public Context ApplicationContext;
    public List<ConfirmationListItem> Confirmations;
    public ConfirmationListItemAdapter(Context Context)
    {
        ApplicationContext = Context;
        Confirmations = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return Confirmations.size();
    }

    @Override
    public Object getItem(int i) {
        return Confirmations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // ConfirmationId serves as the row id, so click handlers receive the confirmation's own
        // id.
        return Confirmations.get(i).ConfirmationId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // A new two_line_with_right_caption row is inflated per call, ignoring any recycled view.
        view = li.inflate(R.layout.two_line_with_right_caption, null);
        ConfirmationListItem ConfirmationObject = Confirmations.get(i);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        // App.GetDateFromUTC converts CreatedOn, then "dd MMM" gives e.g. "05 Mar" for the
        // caption.
        String createdOn = sdf.format(App.GetDateFromUTC(ConfirmationObject.CreatedOn)).toString();

        TextView lbl_title = view.findViewById(R.id.lbl_title);
        TextView lbl_caption = view.findViewById(R.id.lbl_caption);
        TextView lbl_subtitle = view.findViewById(R.id.lbl_subtitle);

        lbl_title.setText(ConfirmationObject.VehicleNo);
        lbl_caption.setText(createdOn);
        // Model fills the subtitle line under the vehicle number.
        lbl_subtitle.setText(ConfirmationObject.Model);
        return view;
    }
}
