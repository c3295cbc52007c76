/*
 * Home screen that shows a four-tile menu and, on every start, repeats the sign-in request with
 * stored credentials to refresh account settings. Tile taps are dispatched by title, either
 * opening InvoiceActivity or showing a list dialog. The sign-in reply either saves settings into
 * the utils string store, including the "apikey" that dialog_discount_list later sends, or signs
 * the user out when the sales-order flag is not "true". The location row triggers the same
 * refresh.
 */
package zalravo.zenscale.zensalesorder.homeActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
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
import zalravo.zenscale.zensalesorder.customer.dialog_customer_list;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.dialogs.dialog_saleorder_list;
import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;
import zalravo.zenscale.zensalesorder.loginSplash.ProfileActivity;
import zalravo.zenscale.zensalesorder.material.dialog_material_list;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseLogin;
import zalravo.zenscale.zensalesorder.modelResponses.model_grid;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "HomeActivity";
    utils u=new utils();
    public TextView tvIdcrd;
    public TextView tvName;
    public TextView tvStock;
    GridView rvGrid;

    /**
     * Shared with AdapterGrid. setUpGrid refills it in place, so the adapter always sees the
     * current tiles.
     */
    private ArrayList<model_grid> modelGridArrayList=new ArrayList<>();
    AdapterGrid adapterGrid;
    ProgressBar pbBar;
    ImageView ivProfileImg;
    LinearLayoutCompat llSelectLoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getSupportActionBar().hide();

//        status bar
        u.changeStatusBarColor(HomeActivity.this, ContextCompat.getColor(HomeActivity.this, R.color.white));
        // The status bar icon colour is changed only on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            u.changeStatusBarIconColor(this);
        }

        tvIdcrd = findViewById(R.id.tvIdcrd);
        tvName = findViewById(R.id.tvName);
        tvStock = findViewById(R.id.tvStock);
        rvGrid=findViewById(R.id.rvGrid);
        pbBar=findViewById(R.id.pbBar);
        ivProfileImg=findViewById(R.id.ivProfileImg);

        llSelectLoc=findViewById(R.id.llSelectLoc);

        rvGrid.setOnItemClickListener(this);
        ivProfileImg.setOnClickListener(this);
        llSelectLoc.setOnClickListener(this);

        // The adapter must exist before setUpGrid runs, because setUpGrid calls
        // adapterGrid.notifyDataSetChanged.
        adapterGrid=new AdapterGrid(HomeActivity.this,HomeActivity.this,modelGridArrayList);
        rvGrid.setAdapter(adapterGrid);
        adapterGrid.notifyDataSetChanged();

        // The name is set once, from the value stored by an earlier sign-in. Later refreshes
        // overwrite "name" in storage but do not update this text.
        tvName.setText("Welcome, "+u.getString("name",""));

        setUpGrid();

        // Runs on every creation, so the stored settings are refreshed each time the home screen
        // opens.
        apiCallsignInRequest("onCreate");
    }

    /**
     * The titles also serve as the keys in onItemClick's switch, so renaming one here needs the
     * same change there. There is no default case, so an unmatched title makes the tile do
     * nothing. The list is cleared first, so calling this again rebuilds exactly four tiles.
     */
    private void setUpGrid() {
        modelGridArrayList.clear();

        model_grid md1=new model_grid();
        md1.setTitle("Create Sales Order");
        md1.setDrawable(ContextCompat.getDrawable(HomeActivity.this,R.drawable.ic_action_invoice));
        modelGridArrayList.add(md1);

        model_grid md2=new model_grid();
        md2.setTitle("Sales Order List");
        md2.setDrawable(ContextCompat.getDrawable(HomeActivity.this,R.drawable.ic_action_invoice_list));
        modelGridArrayList.add(md2);

        model_grid md3=new model_grid();
        md3.setTitle("Material");
        md3.setDrawable(ContextCompat.getDrawable(HomeActivity.this,R.drawable.ic_action_invoice));
        modelGridArrayList.add(md3);

        model_grid md4=new model_grid();
        md4.setTitle("Customer");
        md4.setDrawable(ContextCompat.getDrawable(HomeActivity.this,R.drawable.ic_action_cust_list));
        modelGridArrayList.add(md4);

        adapterGrid.notifyDataSetChanged();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped grid position is mapped to its tile, and the tile's title picks the action.
        String title=modelGridArrayList.get(i).getTitle();
        FragmentManager fm=getSupportFragmentManager();
        switch (title){
            case "Create Sales Order":
                Intent intent=new Intent(HomeActivity.this,InvoiceActivity.class);
                startActivity(intent);
                break;
            case "Sales Order List":
                dialog_saleorder_list dialogSaleorderList=new dialog_saleorder_list(HomeActivity.this);
                dialogSaleorderList.show(fm,"dialogSaleorderList");
                break;
            case "Material":
                dialog_material_list dialogMaterialList=new dialog_material_list(HomeActivity.this,HomeActivity.this);
                dialogMaterialList.show(fm,"dialogMaterialList");
                break;
            case "Customer":
                dialog_customer_list dialogCustomerList=new dialog_customer_list(HomeActivity.this,HomeActivity.this);
                dialogCustomerList.show(fm,"dialogCustomerList");
                break;
        }
    }

    private void apiCallsignInRequest(String action) {
        try {
            // Sends the stored company code, username and password, plus send_stngs "saleorder" to
            // ask for the sales-order settings.
            Map<String, String> m = new HashMap<String, String>();
            m.put("bukrs", u.getString("bukrs", ""));
            m.put("uname", u.getString("username",""));
            m.put("pass", u.getString("pass", ""));
            m.put("send_stngs", "saleorder");

            // A new client and Retrofit instance with 30-second connect, read and write timeouts
            // are built on each call.
            OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.backend.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            Call<ResponseLogin> call = retrofit.create(ApiConfig.class).apiCallsignInRequest(m);
            call.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    u.printLog(TAG,call,response);
                    // Settings are acted on only for HTTP 200 with status "1". Any other code or
                    // status is ignored silently, and a failure is only logged.
                    if (response.code()==200){
                        if (response.body().getStatus().equals("1")){
                            // When the flag is exactly "true", the settings are saved. Any other
                            // value marks the user as logged out and goes to login; finishAffinity
                            // closes this activity and those below it in the task, so Back does
                            // not return here.
                            if (response.body().getModel_saleorder_stngs_arr().getMOBSALEORDER().equals("true")) {
                                saveDetailsToPrefrence(response.body());
                            } else {
                                u.setString("isLogin","false");
                                u.toast("App not subscribed");

                                Intent i=new Intent(HomeActivity.this, LoginActivity.class);
                                startActivity(i);
                                finishAffinity();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveDetailsToPrefrence(ResponseLogin body) {
        u.setString("apikey", body.getApi_key());
        u.setString("name", body.getName());
        u.setString("usertype", body.getUsertype());
        u.setString("isAdmin", body.getAdmin_user());
        // A slash is appended because Retrofit requires a base URL that ends with "/".
        u.setString("baseUrl", body.getCmp_domain() + "/");
        // Pricing "A" is stored as "A" and "X" as "M"; any other value keeps the previously stored
        // isPricing. The wholesale check runs afterwards and overrides it. For example, pricing
        // "X" with wholesale "A" stores "M" and then "W".
        if(body.getModel_saleorder_stngs_arr().getPricing().equals("A")) {
            u.setString("isPricing", "A");
        }else if(body.getModel_saleorder_stngs_arr().getPricing().equals("X")) {
            u.setString("isPricing", "M");
        }
        if (body.getModel_saleorder_stngs_arr().getWholesale_pricing().equals("A")) {
            u.setString("isPricing", "W");
        }
        // Tax "A" or "X" is stored unchanged; any other value keeps the earlier isTax.
        if (body.getModel_saleorder_stngs_arr().getTax().equals("A")) {
            u.setString("isTax", "A");
        }else if (body.getModel_saleorder_stngs_arr().getTax().equals("X")){
            u.setString("isTax", "X");
        }
    }

    @Override
    public void onClick(View view) {
        // The profile image opens ProfileActivity. The location row reruns the same sign-in
        // refresh with the "loc" action.
        int id=view.getId();
        if(id==R.id.ivProfileImg){
            Intent intent=new Intent(HomeActivity.this,ProfileActivity.class);
            startActivity(intent);
        }else if(id==R.id.llSelectLoc) {
            apiCallsignInRequest("loc");
        }
    }
}
