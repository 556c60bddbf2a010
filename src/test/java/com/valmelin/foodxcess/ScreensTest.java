/*
 * Robolectric tests of the screens before sign-in: the launch from the intro screen, its Know More
 * and Skip buttons, the log-in screen, and signing in against the server. The next helper reads
 * and removes the next started activity, so each assertion sees only the screen opened by the
 * click just before it.
 */
package com.valmelin.foodxcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The intro screen, Know More, Skip, the log-in screen and signing in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Gives the class name of the next started activity, or null if none was started;
     * getNextStartedActivity removes it from Robolectric's queue.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void introOpensKnowMoreAndSkipOpensSignIn() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valmelin.foodxcess");
        assertEquals(HowWorks.class.getName(), launch.getComponent().getClassName());
        HowWorks howWorks = Robolectric.setupActivity(HowWorks.class);
        // No USERID is stored here, so HowWorks opens nothing by itself.
        assertNull(next(howWorks));

        Server.click(howWorks.findViewById(R.id.know));
        assertEquals(KnowMore.class.getName(), next(howWorks));
        Server.click(howWorks.findViewById(R.id.skip));
        assertEquals(SignIn.class.getName(), next(howWorks));
    }

    @Test
    public void storedUserOpensMainScreenAtOnce() {
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "USERID", "m1");
        // With a stored USERID, HowWorks opens MasterNavigation with no click.
        assertEquals(MasterNavigation.class.getName(), next(Robolectric.setupActivity(HowWorks.class)));
    }

    @Test
    public void knowMoreExplainsReferring() {
        KnowMore knowMore = Robolectric.setupActivity(KnowMore.class);
        ViewGroup content = knowMore.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("referral"));
    }

    @Test
    public void loginNowOpensSignIn() {
        LogIn logIn = Robolectric.setupActivity(LogIn.class);
        Server.click(logIn.findViewById(R.id.loginnow));
        assertEquals(SignIn.class.getName(), next(logIn));
    }

    @Test
    public void signInStoresKnownMechanicAndRefusesWrongPassword() throws Exception {
        // Only this test needs the server; Server.start returns at once if it is already up.
        Server.start();
        SignIn signIn = Robolectric.setupActivity(SignIn.class);
        signIn.email.setText("m1");
        signIn.password.setText("wrong");
        Server.click(signIn.signin);
        // A wrong password must show this toast and open no screen.
        Server.await(() -> "Sorry You are not valid user".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(signIn));

        signIn.password.setText("pw1");
        Server.click(signIn.signin);
        // peekNextStartedActivity does not remove the activity, so next() below can still read it.
        Server.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MasterNavigation.class.getName(), next(signIn));
        // The right password stores the ID under USERID for the later screens.
        assertEquals("m1", PreferenceConnector.readString(signIn, "USERID", ""));
    }
}
