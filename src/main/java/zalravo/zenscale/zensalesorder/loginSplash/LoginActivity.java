/*
 * Signs a user in and records the session settings the rest of the app reads. onCreate refills the
 * remembered company code and username when "isRememberMe" is "true". It goes straight to
 * HomeActivity when "isLogin" is "true". Sign-in posts bukrs, uname, pass and send_stngs to the
 * stored "loginUrl". A reply with status "1" and MOBSALEORDER "true" has its details saved, and
 * then dialog_invoice_type is shown. Login finishes only in setInvType, which stores the chosen
 * invoice type, sets "isLogin" and opens home, so the login flag is written only after a type is
 * picked.
 */
package zalravo.zenscale.zensalesorder.loginSplash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.loginSplash.dialogs.dialog_invoice_type;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseLogin;
import zalravo.zenscale.zensalesorder.modelResponses.model_inv_type;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "LoginActivity";
//    todo widgets------------------------------------------------------------------
    TextView edCompanyCode,edIdcrd,edPass;
    MaterialButton btnLogin;
    ProgressBar pbBar;
    LinearLayoutCompat llForgot;
    TextView tvCheckout;
    MaterialCheckBox cbRememberMe;

    //    todo utils--------------------------------------------------------------------------------------
    utils u = new utils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);

        //    todo Change status bar color
        u.changeStatusBarColor(this, ContextCompat.getColor(this,R.color.purple_700));
        getSupportActionBar().hide();

        //    todo id connection----------------------------------
        edCompanyCode = findViewById(R.id.edCompanyCode);
        edIdcrd = findViewById(R.id.edIdcrd);
        edPass = findViewById(R.id.edPass);
        btnLogin = findViewById(R.id.btnLogin);
        pbBar = findViewById(R.id.pbBar);
        llForgot = findViewById(R.id.llForgot);
        tvCheckout = findViewById(R.id.tvCheckout);
        cbRememberMe = findViewById(R.id.cbRememberMe);
        // If registering a listener throws, the stack trace is printed and onCreate goes on.
        try {
            btnLogin.setOnClickListener(this);
            llForgot.setOnClickListener(this);
            tvCheckout.setOnClickListener(this);
            cbRememberMe.setOnCheckedChangeListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only the company code and username are restored; the password field stays empty even
        // though saveDetailsToPrefrence stores it.
        if (u.getString("isRememberMe","").equals("true")){
            cbRememberMe.setChecked(true);
            edCompanyCode.setText(u.getString("bukrs", ""));
            edIdcrd.setText(u.getString("username",""));
        }else {
            cbRememberMe.setChecked(false);
        }



        // Checked after the layout is built; "isLogin" is set only by setInvType, so a user who
        // left the invoice type dialog stays on this screen.
        if (u.getString("isLogin","").equals("true")){
            goToHome();
        }
    }

    private void apiCallsignInRequest() {
        // Made visible for the request, and each callback sets it back to INVISIBLE.
        pbBar.setVisibility(View.VISIBLE);
        //    todo Query Parameters map---------------------------
        Map<String, String> querymap = new HashMap<>();
        querymap.put("bukrs",edCompanyCode.getText().toString());
        querymap.put("uname",edIdcrd.getText().toString());
        querymap.put("pass",edPass.getText().toString());
        // "send_stngs" is sent with the value "saleorder"; the response's sale order settings
        // object is read in onResponse and saveDetailsToPrefrence.
        querymap.put("send_stngs","saleorder");

        //    todo time out for new url---------------------------
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        //    todo Retrofit Client-----------------------------
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(u.getString("loginUrl", "https://www.salesapp.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        //    todo Call instance Parameters ---------------------
        Call<ResponseLogin> responseCall = retrofitClient.create(ApiConfig.class).apiCallsignInRequest(querymap);

        //    todo full retrofit in chanel-----------------------
        responseCall.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                u.printLog(TAG, call, response);
                // A non-200 code only shows a toast; nothing is saved.
                if (response.code() != 200) {
                    Toast.makeText(LoginActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
                } else {
//                todo Login Response-------------------------------

                    if (response.body().getStatus().equals("1")) {
                        if (response.body().getModel_saleorder_stngs_arr().getMOBSALEORDER().equals("true")){
                            saveDetailsToPrefrence(response.body());
                        }else {
                            u.toast("App not subscribed");
                        }
                    } else {
                        // The server's warning_msg is shown as given.
                        Toast.makeText(LoginActivity.this, response.body().getWarning_msg(), Toast.LENGTH_SHORT).show();
                    }
                }
//            todo hide progress bar
                pbBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(LoginActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();
//            todo hide progress bar
                pbBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    //   todo SaveDetailsToPrefrence----------------------------------------------------------------------------------
    private void saveDetailsToPrefrence(ResponseLogin responseBody) {
        // Field values are read when the response arrives, not when the request was sent.
        u.setString("bukrs",edCompanyCode.getText().toString());
        u.setString("username",edIdcrd.getText().toString());
        u.setString("pass",edPass.getText().toString());
        u.setString("apikey",responseBody.getApi_key());
        u.setString("name",responseBody.getName());
        u.setString("usertype", responseBody.getUsertype());
        u.setString("isAdmin",responseBody.getAdmin_user());
        // A trailing slash is added to cmp_domain, so a domain d is stored as "d/", the form a
        // Retrofit base URL requires.
        u.setString("baseUrl",responseBody.getCmp_domain()+"/");
        // Pricing "A" stores "A" and "X" stores "M"; wholesale_pricing "A" then overwrites either
        // with "W", so A plus A gives "W". Any other values leave the previously stored isPricing.
        if (responseBody.getModel_saleorder_stngs_arr().getPricing().equals("A")){
            u.setString("isPricing","A");
        }else if (responseBody.getModel_saleorder_stngs_arr().getPricing().equals("X")){
            u.setString("isPricing","M");
        }
        if (responseBody.getModel_saleorder_stngs_arr().getWholesale_pricing().equals("A")){
            u.setString("isPricing","W");
        }
        // Tax "A" or "X" is stored as it is; any other value leaves the earlier isTax.
        if (responseBody.getModel_saleorder_stngs_arr().getTax().equals("A")){
            u.setString("isTax","A");
        }else if (responseBody.getModel_saleorder_stngs_arr().getTax().equals("X")){
            u.setString("isTax","X");
        }
        //    todo calling inv type dialog
        FragmentManager fm = getSupportFragmentManager();
        // The dialog gets this activity; login completes only when setInvType, below, runs.
        dialog_invoice_type  dialogInvoiceType = new dialog_invoice_type(this, this);
        dialogInvoiceType.show(fm, "dialogInvoiceType");
    }

    //    todo goto home Activity----------------
    private void goToHome(){
        // finishAffinity removes this activity and the activities below it in the task, so Back
        // from home does not return to login.
        startActivity(new Intent(this, HomeActivity.class));
        finishAffinity();
    }

    //    todo Override methods------------------------------------------
    @Override
    public void onClick(View v) {
        // Only the first empty field among company code, username and password is reported; the
        // request is sent only when all three are filled.
        switch (v.getId()){
            case R.id.btnLogin:
                if (TextUtils.isEmpty(edCompanyCode.getText().toString())){
                    u.toast("Enter Company Code");
                }else if (TextUtils.isEmpty(edIdcrd.getText().toString())){
                    u.toast("Enter Username");
                }else if (TextUtils.isEmpty(edPass.getText().toString())){
                    u.toast("Enter Password");
                }else {
                    apiCallsignInRequest();
                }
                break;
            case R.id.llForgot:
                startActivity( new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tvCheckout:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the fixed address in whatever app handles ACTION_VIEW.
                i.setData(Uri.parse("https://www.salesapp.example/"));
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written as soon as the box is toggled, whether or not a login follows; restoring in
        // onCreate calls this again, since the listener is already registered.
        if (isChecked){
            u.setString("isRememberMe", "true");
        }else {
            u.setString("isRememberMe", "false");
        }
    }

    /**
     * Stores the chosen type's code as "inv_type" and sets "isLogin" before leaving, so the next
     * launch skips this screen.
     */
    public void setInvType(model_inv_type modelInvType) {
        u.setString("inv_type",modelInvType.getCode());
        u.setString("isLogin", "true");
        goToHome();
    }
}
