/*
 * Lets the user search feedback by a mobile or Aadhaar number, or open the list of the firm's own
 * feedback. The search button runs IsValidated on the text field and starts FeedbackListActivity
 * with the trimmed number only when it passes. The other button starts FeedbacksByUsListActivity
 * with no input.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

public class FeedBackDashboardActivity extends AppCompatActivity {
    //region Fields
    private MaterialToolbar materialToolbar;
    private EditText txtMobileAdhar;
    //endregion
    //region Constructor
    public FeedBackDashboardActivity() {
    }
    //endregion
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Returns true when the trimmed text is exactly 10 or exactly 12 digits. String.matches needs
     * the whole text to match, so 11 digits or "98765 43210" fail both patterns. A failure puts
     * the error message on the field, and a pass clears any earlier one.
     */
    public boolean IsValidated() {
        if (!txtMobileAdhar.getText().toString().trim().matches("^[0-9]{10}")
                && !txtMobileAdhar.getText().toString().trim().matches("^[0-9]{12}")) {
            txtMobileAdhar.setError("Enter 10 digits mobile or 12 digits Aadhar no");
            return false;
        } else {
            txtMobileAdhar.setError(null);
        }
        return true;
    }

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_dashboard);
        //region Find Views
        this.materialToolbar = findViewById(R.id.materialToolbar);
        this.txtMobileAdhar = findViewById(R.id.txtMobileAdhar);
        //endregion
        //region Set Click Event
        this.materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        //endregion
    }
    //endregion
    //region Click Events
    public void btnSearch_OnClick(View view) {
        // Invalid input stops here, with the error already shown on the field.
        if (!IsValidated())
            return;
        Intent intent = new Intent(this, FeedbackListActivity.class);
        // The trimmed text, as validated, is passed on: digits only, so it goes into the
        // request URL as is.
        intent.putExtra("AdharCardNo", txtMobileAdhar.getText().toString().trim());
        startActivity(intent);
    }

    public void btnOurFeedback_OnClick(View view) {
        Intent intent = new Intent(this, FeedbacksByUsListActivity.class);
        startActivity(intent);
    }
    //endregion
}
