/*
 * Robolectric tests of the signed-in screens, run against the HTTP server that Server.start
 * launches before each test. The server keeps running between tests, so each test signs in as its
 * own mechanic ID (m2, m3, m4) to keep its counts apart. Customers are added either straight to
 * the server with Server.call or through the AddReferal form. Server.click and Server.await run
 * the main looper, so Volley responses are delivered and the UI updates can be checked.
 */
package com.valmelin.foodxcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen, the dashboard, adding a customer and the customer list. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    @Before
    public void startServer() throws Exception {
        Server.start();
    }

    /**
     * Stores the ID under USERID before the activity starts, as sign-in does, because the
     * fragments read it when they are created.
     */
    private MasterNavigation signedIn(String id) {
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "USERID", id);
        return Robolectric.setupActivity(MasterNavigation.class);
    }

    private static Fragment shown(MasterNavigation main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    private static String text(MasterNavigation main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void addCustomer(String name, String by) throws Exception {
        // Posts the same fields AddReferal sends and derives the numbers from the name; for
        // example, Asha gives mobileno 98Asha and vechileno KAAsha, which the list test checks.
        Server.call("addCustomer", "name=" + name + "&mobileno=98" + name + "&vechileno=KA" + name
                + "&image=&referredBy=" + by);
    }

    @Test
    public void dashboardShowsPointsAndCountAndRefreshesPoints() throws Exception {
        addCustomer("Asha", "m2");
        addCustomer("Ravi", "m2");
        MasterNavigation main = signedIn("m2");
        assertTrue(shown(main) instanceof DashBoard);
        // The server gives 10 points per referred customer, so two customers for m2 make tv read
        // 20 and tc read "Customer Joined: 2".
        Server.await(() -> text(main, R.id.tv).equals("20") && text(main, R.id.tc).equals("Customer Joined: 2"));

        addCustomer("Uma", "m2");
        // After a third customer, tapping calpoints is expected to fetch the points again: 3 × 10
        // = 30.
        Server.click(main.findViewById(R.id.calpoints));
        Server.await(() -> text(main, R.id.tv).equals("30"));
    }

    @Test
    public void addsCustomersWithAndWithoutPhoto() throws Exception {
        MasterNavigation main = signedIn("m3");
        Server.click(main.findViewById(R.id.addcus));
        AddReferal form = (AddReferal) shown(main);
        form.c_name.setText("Asha");
        form.c_mobile.setText("9876543210");
        form.c_vehicle.setText("KA01AB1234");

        Server.click(form.c_image);
        // Robolectric records the camera intent instead of starting it; receiveResult then hands a
        // fake 8×8 picture back through onActivityResult.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(photo, ((BitmapDrawable) form.c_image.getDrawable()).getBitmap());

        // Submitting should send the photo and go back to DashBoard, which then counts one
        // customer.
        Server.click(form.c_submit);
        Server.await(() -> shown(main) instanceof DashBoard);
        Server.await(() -> text(main, R.id.tc).equals("Customer Joined: 1"));

        Server.click(main.findViewById(R.id.addcus));
        AddReferal second = (AddReferal) shown(main);
        second.c_name.setText("Ravi");
        // A second submit with only a name and no photo; with two customers, m3 should have 20
        // points.
        Server.click(second.c_submit);
        Server.await(() -> shown(main) instanceof DashBoard);
        assertEquals("[{\"bonusPoints\":20}]", Server.call("getAllReferralPoints", "referredBy=m3"));
    }

    @Test
    public void customerListShowsOneRowPerCustomer() throws Exception {
        addCustomer("Asha", "m4");
        addCustomer("Ravi", "m4");
        // Uma belongs to m1 and must not appear in m4's list, so exactly two rows are expected.
        addCustomer("Uma", "m1");
        MasterNavigation main = signedIn("m4");
        Server.click(main.findViewById(R.id.detailcus));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Server.await(() -> list.getChildCount() == 2);

        String[] names = {"Asha", "Ravi"};
        for (int i = 0; i < 2; i++) {
            ProductAdapter.ProductViewHolder row = (ProductAdapter.ProductViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.textViewName.getText().toString());
            assertEquals("98" + names[i], row.textViewMobile.getText().toString());
            assertEquals("KA" + names[i], row.textViewVehicle.getText().toString());
            // The server stamps each customer with the date it was added, in yyyy-MM-dd form.
            assertEquals(java.time.LocalDate.now().toString(), row.textViewDate.getText().toString());
        }
    }
}
