/*
 * Shows blacklist entries in an AdapterView with the shared title/description/time row layout. The
 * title combines full name and mobile number, the description holds the note, and the time slot
 * holds the creation date. The public BlackLists list starts empty, and getView reads the entry at
 * the requested position.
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
import quadatra.vras.sagar_associate_up_aligarh.models.BlackList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    public Context ApplicationContext;
    public List<BlackList> BlackLists;
    public BlackListAdapter(Context Context) {
        ApplicationContext = Context;
        BlackLists = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return BlackLists.size();
    }

    @Override
    public Object getItem(int i) {
        BlackList Blk =BlackLists.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        view = li.inflate(R.layout.layout_title_desc_time, null);

        BlackList BLK = BlackLists.get(i);
        TextView lbl_title = view.findViewById(R.id.lbl_title);
        TextView lbl_time = view.findViewById(R.id.lbl_time);
        TextView lbl_desc = view.findViewById(R.id.lbl_desc);

        // Formats as "name <mobile>"; the angle brackets are literal text, and a null field prints
        // as "null".
        lbl_title.setText(String.format("%s <%s>", BLK.FullName, BLK.MobileNo));

        lbl_desc.setText(BLK.Note);
        // After App.GetDateFromUTC converts CreatedOn, "dd MMM yy" yields e.g. "05 Mar 24".
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        String createdOn = sdf.format(App.GetDateFromUTC(BlackLists.get(i).CreatedOn));
        lbl_time.setText(createdOn);
        return view;
    }
}
