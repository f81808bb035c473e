/*
 * Dials USSD strings built from a stored number. onCreate takes the number from column 9 of the
 * first row returned by myDatabaseHelperInfo.ShowallData, shows it in a TextView, and requests
 * CALL_PHONE if it is not granted. Four buttons read that TextView when clicked, append their own
 * option digit, encode the hash sign and start an ACTION_CALL intent. They do nothing while the
 * permission is still missing. Menu and back navigation work as in AboutweActivity.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ChargeBuyActivity extends AppCompatActivity {

    /**
     * Buttons map to option suffixes: btn1 sends 1, btn2 sends 2, btn5 sends 3 and btn10 sends 4,
     * so the field names do not give the digit dialed.
     */
    private Button btn1;
    private Button btn5;
    private Button btn10;
    private Button btn2;
    public Globals_value global_v;
    TextView number;
    myDatabaseHelperInfo mydb_info ;
    /**
     * Filled in onCreate and copied into the number TextView. The click handlers build their
     * strings from the TextView's current text, not from this field.
     */
    String simcard_number = "";
    // Show menu.
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu, menu);
        return true;
    }

    // Which button is clicked and set intent.
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches AboutweActivity's menu, except that charge_buy restarts this activity and
        // about_we opens the about page. Each matched item returns false after finishing this one.
        switch (item.getItemId()) {
            case R.id.about_we:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, AboutweActivity.class));
                finish();
                return false;
            case R.id.charge_buy:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, ChargeBuyActivity.class));
                finish();
                return false;
            case R.id.show_config:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, ConfigShowActivity.class));
                finish();
                return false;
            case R.id.complete_log:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, CompleteLogActivity.class));
                finish();
                return false;
            case R.id.settings:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, SettingActivity.class));
                finish();
                return false;
            case R.id.settings_dev:
                onStop();
                startActivity(new Intent(ChargeBuyActivity.this, Update_A_F_Activity.class));
                finish();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }


    // initialize our widgets.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_buy);
        // initialize the global variables.
        global_v = new Globals_value();
        // lock screen.
        if (global_v.flag_lock_screen==0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mydb_info = new myDatabaseHelperInfo(ChargeBuyActivity.this);
        // moveToNext is not checked, so the info table must hold a row for getString(9) to
        // succeed.
        Cursor res_info = mydb_info.ShowallData(); res_info.moveToNext();
        simcard_number = res_info.getString(9);


        // check call phone permission.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // Both branches make the same request with code 4, so a rationale case changes
                // nothing here. The answer arrives asynchronously, which is why each click handler
                // checks the permission again.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        4);
            } else {
                // permission has not been granted yet. request it directly.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 4);
            }
        }


        btn1 = findViewById(R.id.B1);
        number = findViewById(R.id.text_phon_number);
        // The stored number is only a starting value; whatever the TextView holds at click time is
        // what gets dialed.
        number.setText(simcard_number);
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With the text 123 this gives "tel:*780*2*1*123*1#". Only the digit before the
                // final hash differs between the four buttons.
                String ussd = "tel:*780*2*1*" +
                        number.getText().toString()+"*1#";

                // Uri.encode turns "#" into "%23", giving "tel:*780*2*1*123*1%23". Left raw, the
                // "#" would be parsed as the start of a URI fragment and dropped from the dialed
                // number.
                ussd = ussd.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ussd));
                // ACTION_CALL needs CALL_PHONE, and starting it without the grant raises a
                // SecurityException. If the user denied or revoked the permission, the click
                // returns silently and nothing is dialed.
                if (ActivityCompat.checkSelfPermission(ChargeBuyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);

            }
        });

        btn2 = findViewById(R.id.B2);
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same construction as btn1, with option suffix 2.
                String ussd = "tel:*780*2*1*" +
                        number.getText().toString()+"*2#";

                ussd = ussd.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ussd));
                if (ActivityCompat.checkSelfPermission(ChargeBuyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);

            }
        });
        btn5 = findViewById(R.id.B5);
        btn5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // btn5 sends suffix 3, so its string ends in "*3#" before the hash is encoded.
                String ussd ="tel:*780*2*1*" +
                        number.getText().toString()+"*3#";

                ussd = ussd.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ussd));
                if (ActivityCompat.checkSelfPermission(ChargeBuyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);

            }
        });
        btn10 = findViewById(R.id.B10);
        btn10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // btn10 sends suffix 4, so with the text 123 the encoded URI is
                // "tel:*780*2*1*123*4%23".
                String ussd ="tel:*780*2*1*" +
                        number.getText().toString()+"*4#";

                ussd = ussd.replace("#", Uri.encode("#"));
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ussd));
                if (ActivityCompat.checkSelfPermission(ChargeBuyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                startActivity(intent);

            }
        });


    }

    /**
     * Returns to MarkerDemoActivity and finishes only this activity.
     */
    public void back(View view) {
        startActivity(new Intent(ChargeBuyActivity.this, MarkerDemoActivity.class));
        finish();
    }
    @Override
    public void onBackPressed() {
        // Finishes the affinity-sharing activities of the task before starting MarkerDemoActivity,
        // as the about page does on back.
        finishAffinity();
        startActivity(new Intent(ChargeBuyActivity.this, MarkerDemoActivity.class));
        finish();
    }

}
