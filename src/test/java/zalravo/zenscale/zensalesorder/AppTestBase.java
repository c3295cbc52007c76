package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SalesBackendStandIn;
import standin.SignInStandIn;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * Starts both stand-ins for each test and points the app at them: "loginUrl" for the sign-in
 * service; loggedIn saves what a passed subscription check saves, "baseUrl" among it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SalesBackendStandIn backend;
    protected SignInStandIn signIn;
    protected utils u;

    @Before
    public void startStandIns() throws Exception {
        backend = new SalesBackendStandIn();
        signIn = new SignInStandIn(backend.url());
        u = new utils();
        u.setString("loginUrl", signIn.url());
    }

    @After
    public void stopStandIns() {
        backend.stop();
        signIn.stop();
    }

    /** The preferences LoginActivity saves once the subscription check passes. */
    protected void loggedIn(String bukrs, String username, String apiKey, String name, String pricing) {
        u.setString("bukrs", bukrs);
        u.setString("username", username);
        u.setString("apikey", apiKey);
        u.setString("name", name);
        u.setString("baseUrl", backend.url());
        u.setString("isPricing", pricing);
        u.setString("isTax", "A");
        u.setString("inv_type", "SO");
        u.setString("isLogin", "true");
    }

    protected void loggedInDemo(String pricing) {
        loggedIn("1000", "demo", "key-1000-demo", "Asha Menon", pricing);
    }

    protected interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper (replies and image loads arrive there) until the condition holds. */
    protected static void await(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) throws Exception {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the activity and shows it; the controller can later pause, stop or rebuild it. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().visible();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return launch(activity).get();
    }

    /** The class name of the activity that the given one started last. */
    protected static String startedNext(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the activity that the given one started last. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static boolean showing(DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /** The newest plain Dialog still showing (message boxes, pickers, forms). */
    protected static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.rvList);
    }

    /** The row of the list whose view textId reads text, once the list shows it, scrolled into view. */
    protected static View row(RecyclerView list, int textId, String text) throws Exception {
        View[] found = new View[1];
        int[] position = {0};
        await("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), textId).equals(text)) found[0] = list.getChildAt(i);
            }
            if (found[0] == null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Gives requests that may still be out the time to be answered, then takes their replies in. */
    protected static void settle() throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls the list to its last row, a little back and to the last row again, all before any
     * reply is taken in, then settles, so that a second page request would be answered.
     */
    protected static void scrollToTheEndTwice(RecyclerView list) throws InterruptedException {
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        settle();
    }

    protected static void endIcon(View root, int tilId) {
        root.findViewById(tilId).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a term into a list's search field and taps its search icon. */
    protected static void search(View root, String term) {
        type(root, R.id.edSearch, term);
        endIcon(root, R.id.tilSearch);
    }

    protected static void startIcon(View root, int tilId) {
        root.findViewById(tilId).findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
