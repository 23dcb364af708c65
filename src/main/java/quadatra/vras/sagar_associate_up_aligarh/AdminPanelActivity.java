/*
 * Shows the admin menu screen: the toolbar's back arrow closes it, and each public handler that
 * takes a View starts one other screen with an explicit Intent. The handlers share no state, so
 * the screens they start get no extras, and this screen stays in the back stack beneath them.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

public class AdminPanelActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_panel);

        materialToolbar= findViewById(R.id.materialToolbar);
        // The listener field is assigned when the activity object is built, before onCreate runs,
        // so it is already non-null when it is handed to the toolbar here.
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

    }

    // On Back Click Event...
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void btnFinances_OnClick(View v){startActivity(new Intent(this, FinanceListActivity.class));}

    public void btnUsers_OnClick(View v){startActivity(new Intent(this, SeizersListActivity.class));}

    public void btnAddRecords_Click(View v){startActivity(new Intent(this, TempRecordsListActivity.class));}

    public void btnDetailsView_OnClick(View v){startActivity(new Intent(this, DetailsViewsListActivity.class));}

    public void btnOTPList_OnClick(View v){ startActivity(new Intent(this, OTPListActivity.class)); }

    public void btnBlackList_OnClick(View v){ startActivity(new Intent(this, BlackListActivity.class)); }

    public void btnBillCalculate_OnClick(View v){ startActivity(new Intent(this, BillCalculateActivity.class)); }

    public void btnFeedback_OnClick(View v){ startActivity(new Intent(this, FeedBackDashboardActivity.class)); }

}
