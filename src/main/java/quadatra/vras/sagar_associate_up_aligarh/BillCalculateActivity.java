/*
 * Works out this month's bill for the firm. onCreate fires two independent requests: GetFirmInfo
 * fetches the billing type and rate, and LoadData fetches the subscriptions dated in the current
 * calendar month. Their replies can arrive in either order. The fields BillTypeId, BillRate and
 * itemCount carry state between the two callbacks, and whichever callback finishes second fills in
 * the total: per subscription for type 1, a flat amount for type 2. The pay button opens a fixed
 * bank details page in another app.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.Firm;
import quadatra.vras.sagar_associate_up_aligarh.models.Subscription;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.SubscriptionsListDateAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.Calendar;
import java.util.List;

public class BillCalculateActivity extends AppCompatActivity {

    //Declaration
    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private TextView lblSubscriptions, lblRate, lblTamount, lblBillingType;
    private SubscriptionsListDateAdapter SubscriptionsLAdapter;
    private ProgressBar progress_circular;
    /**
     * These fields are shared by the two callbacks. BillRate stays null and BillTypeId stays 0
     * until the firm reply arrives, and itemCount stays null until the subscription list has
     * loaded; this is how each callback tells whether the other has already run.
     */
    Double BillRate;
    String itemCount;
    int BillTypeId;
    Button btnPay;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_calculate);

        //Declaration
        materialToolbar = findViewById(R.id.materialToolbar);
        lvList = findViewById(R.id.lvSList);
        progress_circular = findViewById(R.id.progress_circular);
        lblBillingType = findViewById(R.id.lblBillingType);
        lblSubscriptions = findViewById(R.id.lblSubscriptions);
        lblRate = findViewById(R.id.lblRate);
        lblTamount = findViewById(R.id.lblTamount);
        btnPay = findViewById(R.id.btnPay);

        //Action Click
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        SubscriptionsLAdapter = new SubscriptionsListDateAdapter(getApplicationContext());
        lvList.setAdapter(SubscriptionsLAdapter);
        // Calling GetFirmInfo first does not make its reply arrive first; the total logic in both
        // callbacks covers either order.
        GetFirmInfo();
        LoadData();
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void LoadData() {
        //Ion Library  Api  and   Get Api Here
        SubscriptionsLAdapter.Subscriptions.clear();
        SubscriptionsLAdapter.notifyDataSetChanged();
        Calendar eCal = Calendar.getInstance();
        // Setting day 1 and then the month's actual last day gives the range, so in a 30-day month
        // it runs from day 1 to day 30; %tF writes each date as yyyy-MM-dd.
        eCal.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = String.format("%tF", eCal.getTime());
        eCal.set(Calendar.DAY_OF_MONTH, eCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = String.format("%tF", eCal.getTime());

        String url=getString(R.string.api_base_url)+String.format("api/Subscriptions/GetSubscriptionsByDate?FromDate=%s&ToDate=%s",startDate,endDate);

        progress_circular.setVisibility(View.VISIBLE);

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<Subscription>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Subscription>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<Subscription>> result) {

                        // The spinner is hidden first, so it stops on every outcome, errors
                        // included.
                        progress_circular.setVisibility(View.GONE);

                        if (e != null) {
                            if (e != null) {
                                //internet error
                                Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        int httpCode = result.getHeaders().code();

                        switch (httpCode) {
                            // 403 falls through to case 200 without its own break, so only one
                            // toast shows before the status check returns.
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();

                            case 200:
                                break;

                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;

                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;

                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }

                        if (httpCode != 200)
                            return;

                        SubscriptionsLAdapter.Subscriptions.addAll(result.getResult());
                        SubscriptionsLAdapter.notifyDataSetChanged();

                         // Setting itemCount marks the list as loaded for GetFirmInfo, which
                         // computes the total itself if its reply comes later.
                         itemCount = String.valueOf(SubscriptionsLAdapter.getCount());
                        lblSubscriptions.setText(itemCount);

                        // This runs only when the firm reply has already arrived with type 1. For
                        // example, 12 subscriptions at a rate of 50.0 show "600.0". While
                        // BillTypeId is still 0, no total is shown yet.
                        if(BillTypeId==1) {
                            String Camount = String.valueOf((double)SubscriptionsLAdapter.getCount() * BillRate);
                            lblTamount.setText(Camount);
                        }

                    }
                });

    }

    private void GetFirmInfo(){
        String url = getString(R.string.api_base_url)+ "api/Firm/GetFirm";
        // This request is sent without the Authorization header that LoadData adds.
        Ion.with(this)
                .load(url)
                .as(new TypeToken<Firm>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<Firm>>() {
                    @Override
                    public void onCompleted(Exception e, Response<Firm> result) {

                        if(e!=null){
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected , Toast.LENGTH_LONG).show();
                            return;
                        }

                        int httpCode= result.getHeaders().code();

                        switch(httpCode){
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized , Toast.LENGTH_LONG).show();

                            case 200:
                                break;

                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity , Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request , Toast.LENGTH_LONG).show();
                                break;

                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized , Toast.LENGTH_LONG).show();
                                break;

                            default:
                                // Unlike the other cases, the default toast puts the status code
                                // in brackets before the message, as in "[500]".
                                Toast.makeText(getApplicationContext(), "["+String.valueOf(httpCode)+"]"+getString(R.string.error_unknown) , Toast.LENGTH_LONG).show();
                                break;
                        }

                        if(httpCode!=200)
                            return;

                        Firm firm=result.getResult();
                        // With no firm in the body, the fields stay unset, so no rate or total is
                        // ever shown.
                        if(firm==null){
                            //No Info found warn
                            Toast.makeText(getApplicationContext(), R.string.error_unknown , Toast.LENGTH_LONG).show();
                            return;
                        }

                        BillTypeId=firm.BillingTypeId;
                         BillRate=  firm.BillingAmount;
                        // String.valueOf on the Double gives text such as "50.0", which serves
                        // both as the rate label and as the type 2 total.
                        String str = String.valueOf(BillRate);
                        lblRate.setText(str);

                             if (BillTypeId == 1) {
                                 lblBillingType.setText("Subscriptions");
                                 // itemCount is non-null only if the subscription reply has
                                 // already succeeded, so the total is computed here in that order;
                                 // otherwise LoadData computes it.
                                 if (itemCount != null)
                                     lblTamount.setText(String.valueOf((double)SubscriptionsLAdapter.getCount() * BillRate));

                             } else if (BillTypeId == 2) {
                                 // A package bills the flat rate whatever the subscription count;
                                 // any type other than 1 or 2 leaves the type label and total as
                                 // they were.
                                 lblBillingType.setText("Package");
                                 lblTamount.setText(str);
                             }

                    }
                });


    }

    public void btnPay_OnClick(View v){

        Intent intent = new Intent(Intent.ACTION_VIEW);
// Set the url
        String url = "http://203.0.113.10/common/bank_details.html";
        intent.setData(Uri.parse(url));

// Filter out apps that can't perform the task
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }

    }


}
