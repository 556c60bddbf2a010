/*
 * Activity that only shows the activity_know_more layout, with no logic of its own.
 */
package com.valmelin.foodxcess;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class KnowMore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_more);
    }
}
