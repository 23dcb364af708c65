/*
 * Shows subscriptions as two-line rows, with the subscriber's full name as the title and the
 * mobile number as the subtitle. Rows come from the public Subscriptions list, which callers fill.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.Subscription;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsListDateAdapter extends BaseAdapter {

    public Context ApplicationContext;

    public List<Subscription> Subscriptions;

    public SubscriptionsListDateAdapter(Context appContext) {

        ApplicationContext = appContext;
        Subscriptions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return Subscriptions.size();
    }

    @Override
    public Object getItem(int position) {
        return Subscriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers resolve a selection by position through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with no parent on every call, and convertView is not used.
        View CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.two_line_with_right_caption, null);

        Subscription item = Subscriptions.get(position);

        TextView lbl_title = CurrentView.findViewById(R.id.lbl_title);
        TextView lbl_subtitle = CurrentView.findViewById(R.id.lbl_subtitle);
        TextView lbl_caption = CurrentView.findViewById(R.id.lbl_caption);

        lbl_title.setText(item.FullName);
        lbl_subtitle.setText(item.MobileNo);
        // The caption label is set to an empty string, so the row shows no right-side caption.
        lbl_caption.setText("");

        return CurrentView;
    }
}
