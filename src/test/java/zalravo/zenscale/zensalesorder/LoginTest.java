/*
 * Runs the login screen's checks from empty fields through to the server's answer, starting a
 * fresh screen for each attempt and awaiting the toast it produces. Correct credentials are
 * expected to stop at the subscription check, leaving no api key and starting no screen.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;

public class LoginTest extends AppTestBase {

    /**
     * Each call starts a new login screen, so input typed on an earlier one doesn't carry over.
     */
    private View loginWith(String company, String user, String pass) {
        View root = start(LoginActivity.class).getWindow().getDecorView();
        type(root, R.id.edCompanyCode, company);
        type(root, R.id.edIdcrd, user);
        type(root, R.id.edPass, pass);
        click(root, R.id.btnLogin);
        return root;
    }

    @Test
    public void emptyFieldsAreNamedInOrder() throws Exception {
        // Fields are checked in the order company code, username, password; each call leaves only
        // one field empty.
        loginWith("", "demo", "demo123");
        awaitToast("Enter Company Code");
        loginWith("1000", "", "demo123");
        awaitToast("Enter Username");
        loginWith("1000", "demo", "");
        awaitToast("Enter Password");
    }

    @Test
    public void wrongPasswordShowsTheServersWarning() throws Exception {
        loginWith("1000", "demo", "wrong");
        awaitToast("Invalid company code, username or password");
    }

    @Test
    public void rightCredentialsStopAtTheSubscriptionCheck() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edCompanyCode, "1000");
        type(root, R.id.edIdcrd, "demo");
        type(root, R.id.edPass, "demo123");
        click(root, R.id.btnLogin);
        awaitToast("App not subscribed");
        assertEquals("", u.getString("apikey", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
