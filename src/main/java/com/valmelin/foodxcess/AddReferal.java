/*
 * Collects a customer's name, mobile number, vehicle number and an optional camera photo, then
 * posts them with the signed-in user's ID to the addCustomer service. Tapping the image view
 * starts the camera, and onActivityResult keeps the returned picture in the photo field until
 * submit. On success the fragment replaces itself in containerView with DashBoard; on failure it
 * only shows a toast and leaves the form filled in. The request queue is created in onCreateView
 * and stopped in onDestroyView.
 */
package com.valmelin.foodxcess;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Form that adds a customer, with a photo of the vehicle, referred by the signed-in mechanic.
 */
public class AddReferal extends Fragment {

    /**
     * Compared in onActivityResult, so results from any other request code are ignored.
     */
    private static final int CAMERA_REQUEST = 1888;

    @BindView(R.id.c_name)
    EditText c_name;
    @BindView(R.id.c_mobile)
    EditText c_mobile;
    @BindView(R.id.c_vehicle)
    EditText c_vehicle;
    @BindView(R.id.c_image)
    ImageView c_image;
    @BindView(R.id.c_submit)
    Button c_submit;
    /**
     * Null until a camera shot succeeds; onSubmit sends it when set.
     */
    Bitmap photo;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_referal, container, false);
        ButterKnife.bind(this, v);
        // Created for each view and stopped in onDestroyView.
        requestQueue = Volley.newRequestQueue(getActivity());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.stop();
    }

    @OnClick(R.id.c_image)
    public void onVehicleImage(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // With no output URI in the intent, the camera's "data" extra is a small thumbnail
            // Bitmap, not a full-size image.
            photo = (Bitmap) data.getExtras().get("data");
            c_image.setImageBitmap(photo);
        }
    }

    @OnClick(R.id.c_submit)
    public void onSubmit(View view) {
        // Without a photo the image parameter is still sent, as an empty string.
        String image = "";
        if (photo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 90, then Base64 with NO_WRAP so the encoded value has no line breaks
            // inside the form field.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        // Final so the anonymous request's getParams can return this same map, which is filled
        // before the request is queued.
        final Map<String, String> parms = new HashMap<String, String>();
        parms.put("name", c_name.getText().toString());
        parms.put("mobileno", c_mobile.getText().toString());
        parms.put("vechileno", c_vehicle.getText().toString());
        parms.put("image", image);
        // The USERID stored at sign-in, or an empty string if none is stored.
        parms.put("referredBy", PreferenceConnector.readString(getActivity(), "USERID", ""));

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://server.example:7070/service/addCustomer",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("AddCustomer Response", response);
                        Toast.makeText(getActivity(), "Customer added", Toast.LENGTH_LONG).show();
                        // The form is not added to the back stack.
                        getFragmentManager().beginTransaction().replace(R.id.containerView, new DashBoard()).commit();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Uses the button's context rather than getActivity(); the form keeps its
                        // values, so the user can submit again.
                        Toast.makeText(c_submit.getContext(), "Could not add customer, please try again", Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a POST, Volley sends these as a URL-encoded form body.
                return parms;
            }
        };
        requestQueue.add(stringRequest);
    }
}
