/*
 * Screen with two views bound by ButterKnife. Tapping loginnow opens SignIn, while mobilelogin,
 * found under the button3 id, is bound as a field only.
 */
package com.valmelin.foodxcess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LogIn extends AppCompatActivity {
    @BindView(R.id.loginnow)
    TextView loginnow;
    @BindView(R.id.button3)
    Button mobilelogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_in);
        // Binding must come after setContentView so that the views exist to be found.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.loginnow)
    public void onloginnow() {
        Intent i=new Intent(LogIn.this,SignIn.class);
        startActivity(i);


    }
}
