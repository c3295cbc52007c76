/*
 * Drives the forgot-password screen through its fields and button and checks what it shows back:
 * the message dialog for a known and an unknown user, field errors for empty input, and both ways
 * of leaving the screen. Each call to restore starts a fresh screen, so the tests share no screen
 * state.
 */
package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;

import org.junit.Test;

import zalravo.zenscale.zensalesorder.loginSplash.ForgotPasswordActivity;
import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;

public class RestorePasswordTest extends AppTestBase {

    /**
     * Types both fields, presses the button and returns the text of the dialog that follows. It
     * first waits until the latest dialog is an AlertDialog, so it never reads an earlier dialog
     * or one that has not appeared yet.
     */
    private String restore(String company, String user) throws Exception {
        View root = start(ForgotPasswordActivity.class).getWindow().getDecorView();
        type(root, R.id.edCompanyCode, company);
        type(root, R.id.edUsername, user);
        click(root, R.id.btnGetPass);
        await("message", () -> latestDialog() instanceof AlertDialog);
        Dialog message = latestDialog();
        return ((android.widget.TextView) message.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void knownUserGetsTheLinkMessage() throws Exception {
        assertEquals("Link to change your Password has been sent to your registered email, please check and reset your Password.",
                restore("1000", "demo"));
    }

    @Test
    public void unknownUserGetsTheServersMessage() throws Exception {
        // An unknown user gets a different text in the same message dialog, not a field error.
        assertEquals("No user with this company code and username", restore("1000", "nobody"));
    }

    @Test
    public void emptyFieldsGetTheirErrors() throws Exception {
        View root = start(ForgotPasswordActivity.class).getWindow().getDecorView();
        // The company code is checked first. With both fields empty, only its toast and error are
        // expected, and the username error appears only once a company code is typed.
        click(root, R.id.btnGetPass);
        awaitToast("Enter Company Code");
        assertEquals("Enter Company Code", ((EditText) root.findViewById(R.id.edCompanyCode)).getError().toString());
        type(root, R.id.edCompanyCode, "1000");
        click(root, R.id.btnGetPass);
        assertEquals("Enter Username", ((EditText) root.findViewById(R.id.edUsername)).getError().toString());
    }

    @Test
    public void backIconAndUpArrowClose() {
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        click(screen.getWindow().getDecorView(), R.id.ivBack);
        assertTrue(screen.isFinishing());
        ForgotPasswordActivity again = start(ForgotPasswordActivity.class);
        // the up arrow navigates up to the parent the manifest gives (Robolectric doesn't finish on it)
        assertTrue(shadowOf(again).clickMenuItem(android.R.id.home));
        // The up arrow's target is the parent activity declared for this screen, which is the
        // login screen.
        assertEquals(LoginActivity.class.getName(), NavUtils.getParentActivityIntent(again).getComponent().getClassName());
    }
}
