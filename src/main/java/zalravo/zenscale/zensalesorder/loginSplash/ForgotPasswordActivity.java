/*
 * Asks the login server to send a password reset link for a company code and username. Clicking
 * btnGetPass validates that both fields are non-empty and then calls apiCallRestorePassword. That
 * method builds a one-off Retrofit client on the stored "loginUrl", using the default shown when
 * none is stored, with 30-second connect, read and write timeouts. It sends the two values as
 * bukrs and uname. A progress dialog covers the request and both callbacks dismiss it. Status "1"
 * clears the fields and shows a confirmation; any other status shows the server's own message.
 */
package zalravo.zenscale.zensalesorder.loginSplash;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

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
import zalravo.zenscale.zensalesorder.modelResponses.ResponseChnagePassword;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ForgotPasswordActivity";
    //    todo widgets---------------------------------------------------------------
    ImageView ivBack;
    TextInputEditText edCompanyCode,edUsername;
    MaterialButton btnGetPass;

    //    todo utils---------
    utils u = new utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        //    todo set tool bar title and back button
        getSupportActionBar().setTitle("Restore Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


//    todo widgets---------------------------------------------------------------
        edCompanyCode = findViewById(R.id.edCompanyCode);
        edUsername = findViewById(R.id.edUsername);
        btnGetPass = findViewById(R.id.btnGetPass);
        ivBack = findViewById(R.id.ivBack);


//        todo listeners

        btnGetPass.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnGetPass:
                // Fields are checked in order, and only the first empty one gets a toast and an
                // error mark; TextUtils.isEmpty rejects only zero-length text.
                if (TextUtils.isEmpty(edCompanyCode.getText().toString())){
                    u.toast("Enter Company Code");
                    edCompanyCode.setError("Enter Company Code");
                }else if (TextUtils.isEmpty(edUsername.getText().toString())){
                    u.toast("Enter Username");
                    edUsername.setError("Enter Username");
                }else {
//                    todo Api Call
                    apiCallRestorePassword();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void apiCallRestorePassword() {
        // Shown before the request starts; onResponse and onFailure each dismiss it.
        u.showProgressDialog(this, "restoring password...");

        //    todo Query Parameters map---------------------------
        Map<String, String> querymap = new HashMap<>();
        // Values are sent exactly as typed under the keys bukrs and uname.
        querymap.put("bukrs",edCompanyCode.getText().toString());
        querymap.put("uname",edUsername.getText().toString());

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
        //    todo call instance Parameters
        Call<ResponseChnagePassword> responseCall = retrofitClient.create(ApiConfig.class).apiCallRestorePassword(querymap);

        //    todo onQueueing-----------------------------------
        responseCall.enqueue(new Callback<ResponseChnagePassword>() {
            @Override
            public void onResponse(Call<ResponseChnagePassword> call, Response<ResponseChnagePassword> response) {
                u.printLog(TAG, call, response);

                // A non-200 code only shows a toast; the typed fields keep their text for another
                // try.
                if (response.code() != 200) {
                    u.toast("Server Error");
                } else {
                    // Status is compared as the string "1"; on success the fields are cleared, so
                    // tapping again fails validation until they are refilled.
                    if (response.body().getStatus().equals("1")) {
                        edCompanyCode.setText("");
                        edUsername.setText("");
                        u.showMessage(ForgotPasswordActivity.this,"Link to change your Password has been sent to your registered email, please check and reset your Password.");
                    } else {
                        // Shows the server's msg text in a message dialog instead of a fixed
                        // string.
                        u.showMessage(ForgotPasswordActivity.this,response.body().getMsg());
                    }
                }
                // Dismissed after whichever branch ran.
                u.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseChnagePassword> call, Throwable t) {
                // The failure path also dismisses the dialog before the toast, so the screen does
                // not stay blocked.
                u.dismissProgressDialog();
                Log.d(TAG, "onFailure: " + t.getMessage());
                u.toast("Try Again Later");
            }
        });
    }
}
