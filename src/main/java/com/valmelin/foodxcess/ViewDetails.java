/*
 * Shows the customers referred by the signed-in user. On view creation it wires an empty list to a
 * RecyclerView through ProductAdapter, then posts the stored USERID as referredBy to
 * getAllCustomers. The response is a JSON array of objects with name, mobileno, vechileno and
 * referdate. Each object is appended to that shared list as a Product before the adapter is told
 * to refresh. A parse error and a failed request show the same toast.
 */
package com.valmelin.foodxcess;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Lists the customers that the signed-in mechanic referred.
 */
public class ViewDetails extends Fragment {

    List<Product> productList;
    RecyclerView recyclerView;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_details, container, false);
        // A new empty list each time the view is made; the adapter holds this same list, so rows
        // appear only after the response fills it.
        productList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ProductAdapter(productList));
        requestQueue = Volley.newRequestQueue(getActivity());

        // Runs after the adapter and the queue exist, because the response handler uses
        // recyclerView and productList.
        getCustomers(PreferenceConnector.readString(getActivity(), "USERID", ""));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.stop();
    }

    /**
     * The id is sent as referredBy even when it is empty.
     */
    public void getCustomers(final String id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://server.example:7070/service/getAllCustomers",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("ViewDetails Response", response);
                        try {
                            JSONArray jsonarray = new JSONArray(response);
                            // An empty array adds nothing, but the adapter is still notified.
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject json = jsonarray.getJSONObject(i);
                                // getString throws JSONException for a missing key, which ends the
                                // loop and leads to the toast.
                                productList.add(new Product(json.getString("name"), json.getString("mobileno"),
                                        json.getString("vechileno"), json.getString("referdate")));
                            }
                            // Needed because the adapter cannot see additions to the list it
                            // holds.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } catch (JSONException e) {
                            Toast.makeText(recyclerView.getContext(), "Could not load customers", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(recyclerView.getContext(), "Could not load customers", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built when Volley asks for the body, from the id captured when getCustomers was
                // called.
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("referredBy", id);
                return parms;
            }
        };
        requestQueue.add(stringRequest);
    }
}
