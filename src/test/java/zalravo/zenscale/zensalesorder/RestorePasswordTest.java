package zalravo.zenscale.zensalesorder;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import zalravo.zenscale.zensalesorder.loginSplash.ForgotPasswordActivity;

public class RestorePasswordTest extends AppTestBase {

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
        assertEquals("No user with this company code and username", restore("1000", "nobody"));
    }

    @Test
    public void emptyFieldsGetTheirErrors() throws Exception {
        View root = start(ForgotPasswordActivity.class).getWindow().getDecorView();
        click(root, R.id.btnGetPass);
        awaitToast("Enter Company Code");
        assertEquals("Enter Company Code", ((EditText) root.findViewById(R.id.edCompanyCode)).getError().toString());
        type(root, R.id.edCompanyCode, "1000");
        click(root, R.id.btnGetPass);
        assertEquals("Enter Username", ((EditText) root.findViewById(R.id.edUsername)).getError().toString());
    }
}
