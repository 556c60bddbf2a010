/*
 * Hosts the signed-in screens: it sets the layout and shows a new DashBoard in containerView,
 * where AddReferal later swaps fragments.
 */
package com.valmelin.foodxcess;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MasterNavigation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_navigation);

        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new DashBoard()).commit();
    }
}
