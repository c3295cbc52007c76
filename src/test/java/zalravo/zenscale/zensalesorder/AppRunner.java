package zalravo.zenscale.zensalesorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.SalesBackendStandIn;
import standin.SignInStandIn;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * Starts the app as a phone would: the launcher activity of the manifest, under Robolectric, with
 * the stand-ins of stubs/ as its servers ("loginUrl" points at the sign-in stand-in). Not
 * a test (surefire's default includes skip it); run it with `mvn test -Dtest=AppRunner`.
 * -Dsteps="edCompanyCode=1000;edIdcrd=demo;edPass=secret;@btnLogin" types into fields and taps
 * views (by id) in turn. After each step it prints the texts on screen, the latest toast, and
 * writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    private Activity current;

    @Test
    public void run() throws Exception {
        // the two servers the app calls, as stand-ins on this machine; only the sign-in address is
        // saved, so the app starts as a new user sees it
        SalesBackendStandIn backend = new SalesBackendStandIn();
        SignInStandIn signIn = new SignInStandIn(backend.url());
        new utils().setString("loginUrl", signIn.url());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        current = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().visible().get();
        show(0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isEmpty()) continue;
            View root = top();
            if (steps[i].startsWith("@")) {
                root.findViewById(id(steps[i].substring(1))).performClick();
            } else {
                String[] kv = steps[i].split("=", 2);
                ((TextView) root.findViewById(id(kv[0]))).setText(kv[1]);
            }
            show(i + 1, steps[i]);
        }
    }

    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    /** The view a user sees on top: the newest dialog still showing, else the activity. */
    private View top() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) return dialogs.get(i).getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private void show(int n, String step) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
        } else if (next != null) {
            System.out.println("Started: " + next);
        }
        View root = top();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + n + " " + step + " -> " + current.getClass().getSimpleName());
        for (String t : texts) System.out.println("  " + t);
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty()) texts.add((text.isEmpty() ? "[" + hint + "]" : text) + (v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) v).isChecked() ? " (checked)" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
