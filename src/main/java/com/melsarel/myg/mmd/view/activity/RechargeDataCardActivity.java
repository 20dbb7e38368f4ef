/*
 * Shows the data-card recharge screen by inflating its layout in onCreate; the class holds no
 * fields, listeners or other logic.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melsarel.myg.R;

public class RechargeDataCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_data_card);
    }
}
