/*
 * Adapts a list of account transaction items for an AdapterView. Each row shows the creation date
 * with the transaction type name, the amount, the running balance and a note. The amount text is
 * coloured by transaction type. The public Trasactions list starts empty and is read by position
 * on every call, so rows appear only once entries are added to it.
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
import quadatra.vras.sagar_associate_up_aligarh.models.AccountTransactionListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountTransactionListAdapter extends BaseAdapter {
    /**
     * Context used both to inflate each row and to resolve the red and green colour resources in
     * getView.
     */
    public Context ApplicationContext;
    public List<AccountTransactionListItem> Trasactions;

    public AccountTransactionListAdapter(Context Context) {
        ApplicationContext = Context;
        Trasactions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return Trasactions.size();
    }

    @Override
    public Object getItem(int i) {
        return Trasactions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the transaction type id, so every row of the same type reports the same
        // id.
        return Trasactions.get(i).TransactionTypeId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(ApplicationContext);
        // A new row is inflated on each call rather than reusing the passed view, and with no
        // parent, so its root layout params are not applied.
        view = li.inflate(R.layout.layout_my_account_transaction_list_item, null);

        TextView lblDateAndType = view.findViewById(R.id.lblDateAndType);
        TextView lblTAmt = view.findViewById(R.id.lblTAmt);
        TextView lblBAmt = view.findViewById(R.id.lblBAmt);
        TextView lblTitle = view.findViewById(R.id.lblTitle);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        // CreatedOn goes through App.GetDateFromUTC before formatting as day plus short month,
        // e.g. "05 Mar".
        String createdOn = sdf.format(App.GetDateFromUTC(Trasactions.get(i).CreatedOn));

        // Joins date and type name with a slash, e.g. "05 Mar/<type name>".
        String strTypeAndDate = String.format("%s/%s", createdOn, Trasactions.get(i).TransactionTypeName);
        // Only type id 2 selects red_700; every other id, including 0, selects green_900.
        if (Trasactions.get(i).TransactionTypeId == 2)
            lblTAmt.setTextColor(ApplicationContext.getResources().getColor(R.color.red_700));
        else
            lblTAmt.setTextColor(ApplicationContext.getResources().getColor(R.color.green_900));

        lblDateAndType.setText(strTypeAndDate);
        // Amount and balance pass through String.valueOf because TextView.setText given an int
        // would treat it as a resource id.
        lblTAmt.setText(String.valueOf(Trasactions.get(i).Amount));
        lblBAmt.setText(String.valueOf(Trasactions.get(i).BalanceAmount));
        lblTitle.setText(Trasactions.get(i).Note);

        return view;
    }
}
