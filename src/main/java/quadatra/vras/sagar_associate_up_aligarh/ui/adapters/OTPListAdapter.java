/*
 * Shows OTP records as two-label rows taken from the public OTPs list, which callers fill. Each
 * row puts the mobile number in text1 and the OTP number in text2 of the
 * single_line_with_right_caption layout.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.OTP;

import java.util.ArrayList;
import java.util.List;

public class OTPListAdapter extends BaseAdapter {

    public Context ApplicationContext;

    public List<OTP> OTPs;

    public OTPListAdapter(Context appContext) {

        ApplicationContext = appContext;
        OTPs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return OTPs.size();
    }

    @Override
    public Object getItem(int position) {
        return OTPs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so a clicked OTP must be found by its position through getItem,
        // not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row with no parent and does not use convertView.
        View CurrentView = LayoutInflater.from(ApplicationContext).inflate(R.layout.single_line_with_right_caption, null);

        OTP item = OTPs.get(position);

        TextView lblTitle = CurrentView.findViewById(R.id.text1);
        TextView lblDesc = CurrentView.findViewById(R.id.text2);

        lblTitle.setText(item.MobileNo);
        lblDesc.setText(item.OTPNo);

        return CurrentView;
    }
}
