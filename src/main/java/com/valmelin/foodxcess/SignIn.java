/*
 * Sign-in screen: tapping signin shows a progress dialog and posts the entered email and password
 * to the login service through a Volley queue created in onCreate. The reply is read as a JSON
 * array, and the user is accepted only when its first object's userid equals the entered email. In
 * that case the email is stored under USERID, which the other screens read, and MasterNavigation
 * is opened. The success, mismatch, parse-failure and network-error paths each dismiss the dialog,
 * and the failures show a toast. The queue is stopped in onDestroy.
 */
package com.valmelin.foodxcess;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignIn extends AppCompatActivity {

    @BindView(R.id.signin)
    Button signin;
    @BindView(R.id.editText)
    EditText email;
    @BindView(R.id.Password)
    EditText password;
    ProgressBar progressBar;
    private RequestQueue mRequestQueue;
    /**
     * A new dialog is created on each tap of signin and dismissed by the response or error
     * callback.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // One queue serves the activity's lifetime and is stopped in onDestroy.
        mRequestQueue = Volley.newRequestQueue(this);


    }
    @OnClick(R.id.signin)
    public void onSignIn() {

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Validating Username and Password...");
        progressDialog.show();
        // Reads the current text of both fields at tap time; empty fields are sent as empty
        // strings.
        getMechLogin(email.getText().toString(),password.getText().toString());

    }

    /**
     * Posts usrid and passwd as form fields and decides the sign-in from the reply. Example:
     * entering user1 with a reply of [{"userid":"user1"}] stores user1 and opens MasterNavigation.
     * A reply of [] throws JSONException at getJSONObject(0) and shows the not-valid toast.
     */
    public void getMechLogin(final String email, final String password) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://server.example:7070/service/mechaniclogin",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("Response_MEch", response);

                        try {
                            JSONArray jsonarray = new JSONArray(response);
                            Log.d("Length of Json is", String.valueOf(jsonarray.length()));
                            JSONObject json = jsonarray.getJSONObject(0);
                            Log.d("Product value is", json.toString());
                            Log.d("Value of points", json.getString("userid"));
                            // String.equals is exact and case-sensitive, so a userid that differs
                            // only in case counts as a mismatch.
                            if(json.getString("userid").equals(email)) {
                                // Stored before MasterNavigation starts so that screens opened
                                // from there can read it; writeString commits synchronously.
                                PreferenceConnector.writeString(SignIn.this, "USERID", email);

                                Intent i = new Intent(SignIn.this, MasterNavigation.class);
                                startActivity(i);
                                // This activity is not finished, so Back from MasterNavigation
                                // returns to the sign-in form.
                                progressDialog.dismiss();

                            }
                            else {
                                progressDialog.dismiss();
                                Toast.makeText(SignIn.this.getApplicationContext(), "Sorry You are not valid user", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException  e) {
                            progressDialog.dismiss();
                            Toast.makeText(SignIn.this.getApplicationContext(), "Sorry You are not valid user", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports transport failures and non-success HTTP statuses here
                        // instead of in onResponse.
                        progressDialog.dismiss();
                        Toast.makeText(SignIn.this.getApplicationContext(), "Sign in failed, please try again", Toast.LENGTH_LONG).show();
                    }


                }) {


            // Each login request carries the same Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token <token>");
                return headers;
            }

            // Volley form-encodes this map into the POST body under the keys usrid and passwd.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("usrid", email);
                parms.put("passwd", password);

                return parms;
            }

        };
        mRequestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatching once the activity is destroyed.
        mRequestQueue.stop();
    }



}
