/*
 * Inflates the modify-service detail layout in onCreate and adds no behaviour, state or network
 * calls of its own.
 */
package com.example.baiqiujie.baiqiujie.modifyservice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.baiqiujie.baiqiujie.R;

public class ModifyServiceDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_service_detail);

    }
}
