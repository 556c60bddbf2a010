/*
 * Fragment that shows the signed-in user's bonus points and joined-customer count, and opens the
 * add-referral and details screens. onCreateView inflates the layout, creates a Volley queue,
 * reads USERID through PreferenceConnector and fires getPoint and getCount. Their callbacks run
 * later and write into tv and tc. The calpoints button reissues getPoint with a fresh read of
 * USERID. Both requests POST the id as referredBy with an Authorization header, and the queue is
 * stopped in onDestroyView.
 */
package com.valmelin.foodxcess;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard fragment showing the referral points and the number of joined customers.
 * Use the {@link DashBoard#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashBoard extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate; both stay null when the fragment was built
     * without arguments.
     */
    private String mParam1;
    private String mParam2;

    Button addcus, detreport,callpoints;

    /**
     * Nothing in this class assigns it; onButtonPressed skips the call while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * tv shows the bonus points and tc the customer count; both are written only from network
     * callbacks.
     */
    TextView tv,tc;
    List<Product> productList;

    RecyclerView recyclerView;
    RequestQueue requestQueue;

    public DashBoard() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashBoard.
     */
    public static DashBoard newInstance(String param1, String param2) {
        // Arguments travel in a Bundle set through setArguments, which is where onCreate reads
        // them back.
        DashBoard fragment = new DashBoard();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments, so this block is skipped.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_dash_board, container, false);
        productList = new ArrayList<>();
        tv=v.findViewById(R.id.tv);
        tc=v.findViewById(R.id.tc);
        // A new queue is made each time the view is created, and it is paired with stop() in
        // onDestroyView.
        requestQueue = Volley.newRequestQueue(getActivity());

        // Falls back to an empty id when nothing is stored under USERID; both requests are still
        // sent.
        String id=PreferenceConnector.readString(getActivity(),"USERID","");
        // Both calls only enqueue requests and return at once; the results may arrive in either
        // order, since each one writes to its own view.
        getPoint(id);
        getCount(id);


        addcus = v.findViewById(R.id.addcus);
        addcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddReferal addReferal=new AddReferal();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                // Puts a new AddReferal in containerView in place of the current fragment; the
                // transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.containerView,addReferal);
                fragmentTransaction.commit();

            }
        });

        detreport=v.findViewById(R.id.detailcus);
        detreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same replace pattern as above, showing a new ViewDetails.
                ViewDetails viewDetails=new ViewDetails();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.containerView,viewDetails);
                fragmentTransaction.commit();

            }
        });

        callpoints=v.findViewById(R.id.calpoints);
        callpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Error Message","This is calling in android message");
                // Re-reads the id at click time instead of reusing the one read in onCreateView,
                // so it reflects the value stored now.
                String id=PreferenceConnector.readString(getActivity(),"USERID","");
                getPoint(id);
                 }
        });
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue created in onCreateView; a fresh one is made if the view is created
        // again.
        requestQueue.stop();
    }

    /**
     * Forwards the Uri to the host listener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Posts referredBy=id to the referral-points service and shows the bonusPoints of the first
     * array element in tv. The body must be a JSON array whose first object has a bonusPoints key.
     * An empty array, a body that is not an array, or a missing key all throw JSONException and
     * show the same toast as a network error. Example: a body of [{"bonusPoints":"120"}] sets tv
     * to 120.
     */
    public void getPoint(final String id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://server.example:7070/service/getAllReferralPoints",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("Dashboard Response", response);

                        try {
                            JSONArray jsonarray = new JSONArray(response);
                            Log.d("Length of Json is", String.valueOf(jsonarray.length()));
                            JSONObject json = jsonarray.getJSONObject(0);
                            Log.d("Product value is", json.toString());
                            Log.d("Value of points", json.getString("bonusPoints"));

                            tv.setText(json.getString("bonusPoints"));

                        } catch (JSONException e) {
                            Toast.makeText(tv.getContext(), "Could not load points", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(tv.getContext(), "Could not load points", Toast.LENGTH_LONG).show();

                    }


                }) {

            // Overrides Volley's default empty headers so the request carries the Authorization
            // header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token <token>");
                return headers;
            }

            // For a POST StringRequest, Volley form-encodes this map as the body; for id 42 the
            // body is referredBy=42.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("referredBy", id);


                return parms;
            }

        };


        // The request runs on Volley's worker threads, and the listeners are called back on the
        // main thread, which is why they can touch tv directly.
        requestQueue.add(stringRequest);

    }


    /**
     * Posts the same referredBy parameter to the customer-count service and shows the raw response
     * text after a label, without parsing it. Example: a body of 5 displays "Customer Joined: 5".
     */
    public void getCount(final String id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://server.example:7070/service/countCustomer",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("Dashboard Response", response);

                        tc.setText("Customer Joined: "+response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(tc.getContext(), "Could not load customer count", Toast.LENGTH_LONG).show();

                    }


                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token <token>");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("referredBy", id);


                return parms;
            }

        };


        requestQueue.add(stringRequest);

    }



    /**
     * Allows an interaction in this fragment to be communicated
     * to a listener.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by the host to receive the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
