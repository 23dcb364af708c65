/*
 * Shows the activity_seizer_editor layout and nothing more: it binds no views and keeps no state.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SeizerEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seizer_editor);
    }
}
