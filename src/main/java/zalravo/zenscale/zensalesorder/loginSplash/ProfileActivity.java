/*
 * Shows a profile screen. On creation it binds the layout, fills the name, username, company code
 * and invoice type from values fetched through u.getString, and reads the app's own version name
 * from the package manager. Clicks on back, change password and logout are handled here; logout
 * runs u.clearPrefrences, opens login and finishes the task's activities.
 */
package zalravo.zenscale.zensalesorder.loginSplash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ProfileActivity";
    ImageView ivBack;
    TextView tvName, tvLocation, tvChangePass, tvLogout, tvCompanyCode, tvAppVersion, tvInvoiceType;
    utils u = new utils();
    String cc = "", uname = "", isRem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        getSupportActionBar().hide();
        u.changeStatusBarColor(ProfileActivity.this, ContextCompat.getColor(ProfileActivity.this, R.color.white));

        // The icon colour call is limited to API 21 and up; older devices only get the white bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            u.changeStatusBarIconColor(ProfileActivity.this);

        ivBack = findViewById(R.id.ivBack);
        tvName = findViewById(R.id.tvName);
        tvLocation = findViewById(R.id.tvLocation);
        tvChangePass = findViewById(R.id.tvChangePass);
        tvLogout = findViewById(R.id.tvLogout);
        tvCompanyCode = findViewById(R.id.tvCompanyCode);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        tvInvoiceType = findViewById(R.id.tvInvoiceType);

        tvChangePass.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Each lookup defaults to an empty string, so a missing key leaves just the prefix, for
        // example "Company Code - " with nothing after it.
        tvName.setText(u.getString("name", ""));
        tvLocation.setText("Username - " + u.getString("username", ""));
        tvCompanyCode.setText("Company Code - " + u.getString("bukrs", ""));
        tvInvoiceType.setText("Invoice Type - " + u.getString("inv_type","") );

        try {
            // Flag 0 asks for no extra package data, since only the version name is used. If the
            // lookup throws, the version label keeps whatever text the layout gave it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;

            tvAppVersion.setText("App Version - " + versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvChangePass:
                startActivity(new Intent(ProfileActivity.this, ForgotPasswordActivity.class));
                break;

            case R.id.tvLogout:
                u.clearPrefrences();
                startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
                // This runs after startActivity, so login is already launched. Finishing this
                // activity and those below it in the task keeps Back from returning to the
                // profile.
                finishAffinity();
                break;
        }
    }
}
