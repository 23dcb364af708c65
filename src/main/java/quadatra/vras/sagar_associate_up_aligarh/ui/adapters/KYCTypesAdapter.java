/*
 * Feeds KycType records to a list or spinner. Callers fill the public KYCTypes list, and the count
 * and lookup methods read it directly. Each row is a newly inflated card whose title shows the
 * type's name.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.KycType;

import java.util.ArrayList;
import java.util.List;

public class KYCTypesAdapter extends BaseAdapter {

    public Context ApplicationContext;

    public List<KycType> KYCTypes;

    public KYCTypesAdapter(Context appContext) {

        ApplicationContext = appContext;
        KYCTypes = new ArrayList<KycType>();
    }

    @Override
    public int getCount() {
        return KYCTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return KYCTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the record's own KycTypeId rather than its position, so an item-click
        // callback's id argument is that KycTypeId.
        return KYCTypes.get(position).KycTypeId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated with no parent on every call, and convertView is not consulted.
        View CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.simple_card_list_item, null);

        KycType Item = KYCTypes.get(position);

        // The title label shows the KYC type's name.
        TextView lblTitle = CurrentView.findViewById(R.id.lblTitle);
        lblTitle.setText(Item.KycTypeName);

        return CurrentView;
    }
}
