/*
 * Screen that skips itself when a user id is already stored, and otherwise offers two buttons to
 * move on. onCreate binds the views first, then reads USERID; a non-empty value opens
 * MasterNavigation and finishes this activity. Skip opens SignIn and know opens KnowMore, and both
 * leave this activity on the back stack.
 */
package com.valmelin.foodxcess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HowWorks extends AppCompatActivity {

    @BindView(R.id.skip)
    Button skip;
    @BindView(R.id.know)
    Button know;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_how_works);
        ButterKnife.bind(this);

       String id=PreferenceConnector.readString(HowWorks.this,"USERID","");

        // Already signed in: go straight to the main screen
        if(id != null && ! id.equals("")) {

            Intent i = new Intent(HowWorks.this, MasterNavigation.class);
            startActivity(i);
            // Finishing removes this screen, so Back from MasterNavigation does not return to it.
            finish();
        }


    }

    @OnClick(R.id.skip)
    public void onSkip() {


        Intent i=new Intent(HowWorks.this,SignIn.class);
        startActivity(i);
    }

    @OnClick(R.id.know)
    public void onKnow() {

        Intent i=new Intent(HowWorks.this,KnowMore.class);
        startActivity(i);
    }
}
