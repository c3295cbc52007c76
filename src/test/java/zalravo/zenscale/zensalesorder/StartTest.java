/*
 * Checks that the app's launcher entry is the login screen and that it forwards to the home screen
 * only once the stored login flag is "true". It runs under the Robolectric runner directly and
 * starts the launcher activity twice, once before and once after the flag is set through utils.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;
import zalravo.zenscale.zensalesorder.utilsPack.AppController;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Asks the package manager for this package's MAIN/LAUNCHER activity and loads its class. It
     * takes the first match, so at least one must be declared.
     */
    private static Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    @Test
    public void launcherOpensLoginAndGoesHomeOnceLoggedIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertEquals(LoginActivity.class, launcher());

        Activity login = Robolectric.buildActivity(launcher()).setup().get();
        assertEquals("Login", ((TextView) login.findViewById(R.id.btnLogin)).getText().toString());
        // Without the flag, the login screen starts no other activity.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        new utils().setString("isLogin", "true");
        Activity again = Robolectric.buildActivity(launcher()).setup().get();
        // A fresh launch after the flag is set starts HomeActivity and finishes itself.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
