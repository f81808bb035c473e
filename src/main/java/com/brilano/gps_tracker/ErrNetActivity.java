package com.brilano.gps_tracker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Tells that there is no internet connection; closing it lets SetDateLogActivity show it again. */
public class ErrNetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.err_net);
    }

    public void click_back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Globals_value.flag_show_page_err_net = 0;
    }
}
