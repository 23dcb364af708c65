/*
 * Adapts bank payment entries for an AdapterView using a shared title/description/time row layout.
 * The bank name fills the title, the IFSC code the description and the account number the time
 * slot. The public BankPaymentLists list starts empty and is indexed by position on every call.
 */
package quadatra.vras.sagar_associate_up_aligarh.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.BankPaymentList;

import java.util.ArrayList;
import java.util.List;

public class BankPaymenyListAdapter extends BaseAdapter {
    public Context ApplicationContext;
    public List<BankPaymentList> BankPaymentLists;
    public BankPaymenyListAdapter(Context Context) {
        ApplicationContext = Context;
        BankPaymentLists = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return BankPaymentLists.size();
    }

    @Override
    public Object getItem(int i) {
        BankPaymentList BankPaymentList = BankPaymentLists.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // A fresh row is inflated for every position; the view passed in for reuse is replaced.
        view = li.inflate(R.layout.layout_title_desc_time, null);

        // The entry at position i supplies all three texts, so i must be below getCount.
        BankPaymentList Payment = BankPaymentLists.get(i);
        TextView lbl_title = view.findViewById(R.id.lbl_title);
        TextView lbl_time = view.findViewById(R.id.lbl_time);
        TextView lbl_desc = view.findViewById(R.id.lbl_desc);

        lbl_title.setText(Payment.BankName);

        lbl_desc.setText(Payment.IFSCCode);
        // The account number is placed in the lbl_time view of the shared layout.
        lbl_time.setText(Payment.AccNo);
        return view;
    }
}
