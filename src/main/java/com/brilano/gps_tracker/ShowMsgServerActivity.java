/*
 * Shows one of two fixed server notices, picked by the shared Globals_value.item_number_msg, and
 * routes the user out of the screen. Values 1 and 2 each select a notice; any other value leaves
 * the text view as the layout defines it. Both exit paths read the same value: for 1 they reopen
 * MarkerDemoActivity, otherwise they only close this screen.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowMsgServerActivity extends AppCompatActivity {

    public TextView msg_text;
    public Globals_value global_v;
    public Button btn_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_msg);
        global_v = new Globals_value();

        msg_text = findViewById(R.id.text_msg);
        btn_back = findViewById(R.id.button2);

        // The value is read statically from Globals_value, so whichever screen opens this one must
        // set it first.
        if (Globals_value.item_number_msg == 1){
            msg_text.setText("\u067e\u06cc\u0627\u0645 \u0633\u0631\u0648\u0631 : \n\n \u0647\u0634\u062f\u0627\u0631 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0628\u0647 \u0639\u0644\u062a \u0628\u062f\u0647\u06cc \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0645\u0633\u062f\u0648\u062f \u0634\u0648\u062f . \u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0631\u0641\u0639 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0632\u06cc\u0631 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f  \n   +989000000001");
        }
        else if (Globals_value.item_number_msg == 2){

            msg_text.setText("\u067e\u06cc\u0627\u0645 \u0633\u0631\u0648\u0631 :\n \n  \u0647\u0634\u062f\u0627\u0631 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0628\u0647 \u0639\u0644\u062a \u0628\u062f\u0647\u06cc \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a . \u062c\u0647\u062a \u0631\u0641\u0639 \u0645\u0633\u062f\u0648\u062f\u06cc \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0632\u06cc\u0631 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f \n  +989000000002  ");

        }
    }

    @Override
    public void onBackPressed() {

       // finishAffinity closes every activity of this task before the relaunch, so for value 1
       // MarkerDemoActivity becomes the only screen; for other values the task is simply emptied.
       finishAffinity();
        if (Globals_value.item_number_msg == 1){
            startActivity(new Intent(ShowMsgServerActivity.this,MarkerDemoActivity.class));

        }

        finish();
    }

    /**
     * Unlike the back key, this button path does not clear the rest of the task, so for value 2
     * the user returns to the screen below.
     */
    public void click_back(View view) {
        if  (Globals_value.item_number_msg == 1){
            startActivity(new Intent(ShowMsgServerActivity.this,MarkerDemoActivity.class));
            finish();
        }
        else {
            finish();
        }
    }
}
