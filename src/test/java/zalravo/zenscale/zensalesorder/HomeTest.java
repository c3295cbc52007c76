/*
 * Checks the screens reached once the user is signed in: the invoice type dialog that completes
 * login, the home grid and its tiles, the profile screen, the remember-me box and the website link
 * on the login screen. Navigation is checked through the class name of the next started activity,
 * and dialogs through fragments looked up by tag. Values the screens store are read back from u.
 * The tests that show the invoice type dialog clear isLogin first, so the tap is seen to set it.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.loginSplash.ForgotPasswordActivity;
import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;
import zalravo.zenscale.zensalesorder.loginSplash.ProfileActivity;
import zalravo.zenscale.zensalesorder.loginSplash.dialogs.dialog_invoice_type;

/** Invoice type, Home, Profile, Remember me and the website link, from behind the login. */
public class HomeTest extends AppTestBase {

    @Test
    public void invoiceTypeTapSavesItAndOpensHome() throws Exception {
        loggedInDemo("A");
        u.setString("isLogin", "");
        LoginActivity login = start(LoginActivity.class);
        // The dialog is shown directly on the login screen under the tag that the test then looks
        // it up by.
        new dialog_invoice_type(login, login).show(login.getSupportFragmentManager(), "dialogInvoiceType");
        dialog_invoice_type dialog = fragment(login, "dialogInvoiceType");
        RecyclerView list = dialog.getView().findViewById(R.id.rvList);
        // Three invoice types are listed, and each label joins name and code with two spaces and
        // brackets. Tapping one stores only the code, marks the login complete and starts home.
        await("invoice types", () -> list.getChildCount() == 3);
        assertEquals("Export Order  [EX]", text(list.getChildAt(1), R.id.tvInv));
        list.getChildAt(1).performClick();
        assertEquals("EX", u.getString("inv_type", ""));
        assertEquals("true", u.getString("isLogin", ""));
        assertEquals(HomeActivity.class.getName(), startedNext(login));
    }

    @Test
    public void openDialogsCloseWhenTheScreenIsRebuilt() throws Exception {
        loggedInDemo("A");
        u.setString("isLogin", "");
        ActivityController<LoginActivity> login = launch(LoginActivity.class);
        new dialog_invoice_type(login.get(), login.get()).show(login.get().getSupportFragmentManager(), "dialogInvoiceType");
        fragment(login.get(), "dialogInvoiceType");
        // recreate rebuilds the activity as a configuration change would; the dialog fragment must
        // not come back with it.
        login.recreate();
        assertNull(fragment(login.get(), "dialogInvoiceType"));

        u.setString("isLogin", "true");
        ActivityController<HomeActivity> home = launch(HomeActivity.class);
        // Tiles 1 to 3 each open a list dialog. After the rebuild none of the three tags may be
        // present.
        for (int tile = 1; tile <= 3; tile++) ((GridView) home.get().findViewById(R.id.rvGrid)).performItemClick(null, tile, 0);
        fragment(home.get(), "dialogCustomerList");
        home.recreate();
        for (String tag : new String[]{"dialogSaleorderList", "dialogMaterialList", "dialogCustomerList"}) {
            assertNull(tag, fragment(home.get(), tag));
        }
    }

    @Test
    public void homeWelcomesAndEachTileOpensItsScreen() throws Exception {
        loggedInDemo("A");
        HomeActivity home = start(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        assertEquals("Welcome, Asha Menon", text(root, R.id.tvName));
        GridView grid = root.findViewById(R.id.rvGrid);
        // There are four tiles: 0 starts the invoice screen, and 1 to 3 open the sale order,
        // material and customer dialogs.
        assertEquals(4, grid.getCount());

        grid.performItemClick(null, 0, 0);
        assertEquals(InvoiceActivity.class.getName(), startedNext(home));
        grid.performItemClick(null, 1, 0);
        assertTrue(showing(fragment(home, "dialogSaleorderList")));
        grid.performItemClick(null, 2, 0);
        assertTrue(showing(fragment(home, "dialogMaterialList")));
        grid.performItemClick(null, 3, 0);
        assertTrue(showing(fragment(home, "dialogCustomerList")));

        click(root, R.id.ivProfileImg);
        assertEquals(ProfileActivity.class.getName(), startedNext(home));
    }

    @Test
    public void locationRowAsksTheSignInServiceAgain() throws Exception {
        loggedInDemo("A");
        HomeActivity home = start(HomeActivity.class);
        // Requests from the home screen are counted through its log entries under the HomeActivity
        // tag: one after start, and a second after tapping the location row.
        await("first refresh", () -> ShadowLog.getLogsForTag("HomeActivity").size() == 1);
        click(home.getWindow().getDecorView(), R.id.llSelectLoc);
        await("second refresh", () -> ShadowLog.getLogsForTag("HomeActivity").size() == 2);
    }

    @Test
    public void profileShowsTheUserAndLogsOut() throws Exception {
        loggedInDemo("A");
        ProfileActivity profile = start(ProfileActivity.class);
        View root = profile.getWindow().getDecorView();
        assertEquals("Asha Menon", text(root, R.id.tvName));
        // Each profile line prefixes a stored value with its label.
        assertEquals("Username - demo", text(root, R.id.tvLocation));
        assertEquals("Company Code - 1000", text(root, R.id.tvCompanyCode));
        assertEquals("Invoice Type - SO", text(root, R.id.tvInvoiceType));
        assertEquals("App Version - 1.0", text(root, R.id.tvAppVersion));

        click(root, R.id.tvChangePass);
        assertEquals(ForgotPasswordActivity.class.getName(), startedNext(profile));

        // Logging out empties the api key, starts the login screen and finishes the profile.
        click(root, R.id.tvLogout);
        assertEquals("", u.getString("apikey", ""));
        assertEquals(LoginActivity.class.getName(), startedNext(profile));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileBackCloses() {
        ProfileActivity profile = start(ProfileActivity.class);
        // Back needs no login state: the arrow finishes the screen.
        click(profile.getWindow().getDecorView(), R.id.ivBack);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void rememberMeIsSavedAndFillsTheLoginScreen() {
        View root = start(LoginActivity.class).getWindow().getDecorView();
        CheckBox box = root.findViewById(R.id.cbRememberMe);
        // The box writes its state as the strings true and false as soon as it changes, without
        // any login press.
        box.setChecked(true);
        assertEquals("true", u.getString("isRememberMe", ""));
        box.setChecked(false);
        assertEquals("false", u.getString("isRememberMe", ""));

        // With remember-me stored, a fresh login screen checks the box and fills company code and
        // username from storage.
        u.setString("isRememberMe", "true");
        u.setString("bukrs", "1000");
        u.setString("username", "demo");
        View again = start(LoginActivity.class).getWindow().getDecorView();
        assertTrue(((CheckBox) again.findViewById(R.id.cbRememberMe)).isChecked());
        assertEquals("1000", text(again, R.id.edCompanyCode));
        assertEquals("demo", text(again, R.id.edIdcrd));
    }

    @Test
    public void websiteLinkOpensABrowser() {
        LoginActivity login = start(LoginActivity.class);
        // The link starts a view intent for the website address rather than a screen inside the
        // app.
        click(login.getWindow().getDecorView(), R.id.tvCheckout);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.salesapp.example/"), intent.getData());
    }
}
