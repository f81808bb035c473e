/*
 * Displays the debug text held in Globals_value.str_debug and lets the user dismiss it.
 */
package com.brilano.gps_tracker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowdebugActivity extends AppCompatActivity {

    public TextView show_msg;
    public Button btn_close;
    public Globals_value global_v;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        global_v = new Globals_value();
        setContentView(R.layout.show_debag);
        show_msg = findViewById(R.id.text_msg) ;
        show_msg.setText(Globals_value.str_debug);
        btn_close = findViewById(R.id.btn_close);
    }

    public void click_back(View view) {
        // Only the close button empties the shared buffer; leaving with the back key keeps the
        // text, so it shows again the next time this screen opens.
        Globals_value.str_debug = "";
        finish();
    }

    @Override
    public void onBackPressed() {

        finish();
        }
}
