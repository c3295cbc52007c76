/*
 * A dialog that collects a customer's name, contact, address, tax and location fields and posts
 * them to the create-customer API. It works in one of two modes, chosen by which constructor ran.
 * Built from an InvoiceActivity, it prefills location and pricing from saved preferences, and on
 * success it passes the typed name and the returned key back to that activity. Built from
 * dialog_customer_list with an existing model_customer and its list position, it prefills that
 * record and sends its kunnr. It then re-fetches the record by kunnr and hands it to the list.
 * onCreate binds every view, so it must run (through show) before onClick or either API call.
 */
package zalravo.zenscale.zensalesorder.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCountry;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCustomer;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCustomerCreate;
import zalravo.zenscale.zensalesorder.modelResponses.model_customer;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * Each constructor sets only one of invoiceActivity and dialogCustomerList. The rest of the class
 * tests each for null to decide the mode, so passing null for the owner would silently skip that
 * mode's branches.
 */
public class dialog_create_customer extends Dialog implements View.OnClickListener {
    private static final String TAG = "dialog_create_customer";
    Context context;
    model_customer item;
    InvoiceActivity invoiceActivity;
    utils util = new utils();
    public TextInputEditText edCname,edMobile,edEmail,edDob,edPin,edGstin,edAddress,edCountry,edState,edCity,edSc;
    TextView btnCreate,tvHead;
    ProgressBar pbBar;
    ImageView ivBack;
    /**
     * These four holders are created eagerly, so itemSc is never null here. The null test when
     * pricing_group is built therefore matters only for its id. The pickers and the request read
     * the chosen codes from these public fields.
     */
    public ResponseCountry.model_cntry itemCountry=new ResponseCountry.model_cntry();
    public ResponseCountry.model_cntry itemState=new ResponseCountry.model_cntry();
    public ResponseCountry.model_cntry itemCity=new ResponseCountry.model_cntry();
    public ResponseCountry.model_cntry itemSc=new ResponseCountry.model_cntry();
    Button btnBasicInfo,btnMore;
    View layoutBasic,layoutMore;
    dialog_customer_list dialogCustomerList;
    /**
     * This is meaningful only in update mode. It is passed unchanged to editCustomerData so the
     * list can replace the matching row; -1 remains in create mode, where it is never used.
     */
    int position=-1;
    MaterialButtonToggleGroup toggleButton;
    TextInputLayout tilCustName;
    public dialog_create_customer(Context context, dialog_customer_list dialogCustomerList,model_customer item,int position) {
        super(context);
        this.context = context;
        this.dialogCustomerList = dialogCustomerList;
        this.item=item;
        this.position=position;
    }
    /**
     * In create mode item stays null. The update-mode branches that call item.getKunnr() therefore
     * depend on dialogCustomerList also being null here.
     */
    public dialog_create_customer(Context context, InvoiceActivity invoiceActivity) {
        super(context);
        this.context = context;
        this.invoiceActivity = invoiceActivity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dailog_create_customer);
        // The current window attributes are copied first so that only the size changes. The width
        // fills the screen and the height wraps the form. ADJUST_RESIZE makes the keyboard shrink
        // the window instead of covering the lower fields.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        edCountry=findViewById(R.id.edCountry);
        edState=findViewById(R.id.edState);
        edCity=findViewById(R.id.edCity);
        edSc=findViewById(R.id.edSc);
        btnCreate=findViewById(R.id.btnCreate);
        tvHead=findViewById(R.id.tvHead);
        edCname=findViewById(R.id.edCname);
        edMobile=findViewById(R.id.edMobile);
        edEmail=findViewById(R.id.edEmail);
        edPin=findViewById(R.id.edPin);
        edGstin=findViewById(R.id.edGstin);
        edAddress=findViewById(R.id.edAddress);
        edDob=findViewById(R.id.edDob);
        pbBar=findViewById(R.id.pbBar);
        ivBack=findViewById(R.id.ivBack);
        btnBasicInfo=findViewById(R.id.btnBasicInfo);
        btnMore=findViewById(R.id.btnMore);
        layoutBasic=findViewById(R.id.layoutBasic);
        layoutMore=findViewById(R.id.layoutMore);
        toggleButton=findViewById(R.id.toggleButton);
        tilCustName=findViewById(R.id.tilCustName);

        btnBasicInfo.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        edSc.setOnClickListener(this);
        edCity.setOnClickListener(this);
        edState.setOnClickListener(this);
        edCountry.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Each location or pricing group is prefilled only when its saved name is non-empty. For
        // example, if countryName is empty, edCountry stays blank and itemCountry keeps no id, so
        // validation later stops at "Select Country".
        if(invoiceActivity!=null) {
            if (!util.getString("countryName","").equals("")) {
                edCountry.setText(util.getString("countryName",""));
                itemCountry.setCntryname(util.getString("countryName",""));
                itemCountry.setId(util.getString("countryCode",""));
            }
            if (!util.getString("stateName","").equals("")) {
                edState.setText(util.getString("stateName",""));
                itemState.setState(util.getString("stateName",""));
                itemState.setId(util.getString("stateCode",""));
            }
            if (!util.getString("cityName","").equals("")) {
                edCity.setText(util.getString("cityName",""));
                itemCity.setName(util.getString("cityName",""));
                itemCity.setId(util.getString("cityCode",""));
            }
            if (!util.getString("pricingName","").equals("")) {
                edSc.setText(util.getString("pricingName",""));
                itemSc.setDesr(util.getString("pricingName",""));
                itemSc.setId(util.getString("pricingCode",""));
            }
        }

        // Update mode shows the existing record. The customer code is shown only as helper text,
        // because it is sent back unchanged as kunnr. The place codes start as the record's own, so
        // the pickers list that country's states and that state's cities.
        if(dialogCustomerList!=null){
            itemCountry.setId(item.getCountry());
            itemState.setId(item.getState());
            itemCity.setId(item.getCity());
            edCname.setText(item.getCname());
            tilCustName.setHelperText("Customer Code : "+item.getKunnr());

            edEmail.setText(item.getEmail());
            edMobile.setText(item.getContact_number());
            edCountry.setText(item.getCntryname());
            edState.setText(item.getStatename());
            edCity.setText(item.getCityname());
            edPin.setText(item.getPincode());
            edGstin.setText(item.getGstin());
            edAddress.setText(item.getAddress());
            btnCreate.setText("Update");
        }
    }

    @Override
    public void onClick(View view) {
        // Two buttons switch between the basic and more sections, one closes the dialog, one
        // submits, and the four location and pricing fields each open a picker.
        switch (view.getId()){
            case R.id.btnBasicInfo:{
                layoutBasic.setVisibility(View.VISIBLE);
                layoutMore.setVisibility(View.GONE);
            }break;
            case R.id.btnMore:{
                layoutBasic.setVisibility(View.GONE);
                layoutMore.setVisibility(View.VISIBLE);
            }break;
            case R.id.ivBack:{
                this.dismiss();
            }break;
            case R.id.btnCreate:{
                // Checks run in this order: name, country, state, city, then at least one of
                // mobile or email. The first failure returns without calling the API. Only the
                // name uses a field error, and the others use toasts. The checks look at the
                // visible text, not at the item ids that are actually sent.
                if(TextUtils.isEmpty(edCname.getText().toString())){
                    edCname.setError("Select Customer");
                    return;
                }
                if(TextUtils.isEmpty(edCountry.getText().toString())){
                    util.toast("Select Country");
                    return;
                }
                if(TextUtils.isEmpty(edState.getText().toString())){
                    util.toast("Select State");
                    return;
                }
                if(TextUtils.isEmpty(edCity.getText().toString())){
                    util.toast("Select City");
                    return;
                }
                if(TextUtils.isEmpty(edMobile.getText().toString()) && TextUtils.isEmpty(edEmail.getText().toString())){
                    util.toast("Please enter atleast one 'Contact Detail' Mobile or Email");
                    return;
                }
                apiCallCreateCustomer();
            }break;
            case R.id.edCountry:{
                // The string tells DialogCountryStateCitySc which list to show. This dialog is
                // passed in so the picker can fill the matching field and item.
                new DialogCountryStateCitySc(context, this,"country").show();
            }break;
            case R.id.edState:{
                new DialogCountryStateCitySc(context, this,"state").show();
            }break;
            case R.id.edCity:{
                new DialogCountryStateCitySc(context, this,"city").show();
            }break;
            case R.id.edSc:{
                new DialogCountryStateCitySc(context, this,"sc").show();
            }break;

        }
    }
    /**
     * Every field is sent as a string form value. Mode-specific location codes and kunnr are added
     * after the shared fields, and the call runs asynchronously. The progress dialog shown first
     * is closed in both callbacks.
     */
    public void apiCallCreateCustomer() {
        util.showProgressDialog(context, "creating customer...");
        Map<String, String> params = new HashMap();
        params.put("bukrs", util.getString("bukrs",""));
        params.put("uname", util.getString("username",""));
        params.put("cname", edCname.getText().toString());
        params.put("cemail", edEmail.getText().toString());
        params.put("cphone", edMobile.getText().toString());
        params.put("adr1", edAddress.getText().toString());
        params.put("pincode", edPin.getText().toString());
        params.put("gstin", edGstin.getText().toString());
        params.put("dob", edDob.getText().toString());
        // If no pricing group was chosen or prefilled, an empty string is sent rather than leaving
        // the key out.
        if (itemSc!=null && itemSc.getId()!=null){
            params.put("pricing_group", itemSc.getId());
        }else {
            params.put("pricing_group","");
        }
        // Create mode sends the codes saved in preferences, not itemCountry, itemState or
        // itemCity. A place picked in this dialog changes the shown text but not the codes that
        // are sent. kunnr is sent empty.
        if(invoiceActivity!=null){
            params.put("country",util.getString("countryCode",""));
            params.put("state",util.getString("stateCode",""));
            params.put("city",util.getString("cityCode",""));
            params.put("kunnr","");
        }
        // Update mode sends the picked location codes (the item's own until others are picked) and
        // its kunnr. requireNonNull throws NullPointerException before the request is built if any
        // code is missing.
        if(dialogCustomerList!=null){
            params.put("country",Objects.requireNonNull(itemCountry.getId()));
            params.put("state",Objects.requireNonNull(itemState.getId()));
            params.put("city",Objects.requireNonNull(itemCity.getId()));
            params.put("kunnr",item.getKunnr());
        }
        ApiConfig apiConfig = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        Call<ResponseCustomerCreate> customerCall = apiConfig.apiCallCreateCustomer(params);
        customerCall.enqueue(new Callback<ResponseCustomerCreate>() {
            @Override
            public void onResponse(Call<ResponseCustomerCreate> call, retrofit2.Response<ResponseCustomerCreate> response) {
                util.printLog(TAG, call, response);
                // Only HTTP 200 is treated as a reply. A status of "1" in the body means success,
                // and any other status shows the server's message while the dialog stays open for
                // correction.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("1")) {
                        util.toast(response.body().getMsg());
                        // Create mode hands back the name as typed and the key from the response.
                        if(invoiceActivity!=null)
                            invoiceActivity.getCustomerDetails(edCname.getText().toString(),response.body().getKey());
                        // Update mode starts the refresh and then dismisses at once. The refresh
                        // callback later updates pbBar and the list even though this dialog is
                        // already closed.
                        if(dialogCustomerList!=null)
                            apiCallFetchCustomer(item.getKunnr());
                        dismiss();
                    } else {
                        util.toast(response.body().getMsg());
                    }
                } else {
                    util.toast("Server Error");
                }
                // The progress dialog is closed on every onResponse path, whether the result is
                // success, a rejected status or an HTTP error.
                util.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseCustomerCreate> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                util.dismissProgressDialog();
                util.toast("Try again later");
            }
        });
    }

    /**
     * Asks for the first page (index 0) of the customer list, searched by the given kunnr. The row
     * is replaced only when the first result's kunnr equals the edited item's. A search that first
     * returns a different customer leaves the list unchanged and shows no message.
     */
    private void apiCallFetchCustomer(String search_name) {

        pbBar.setVisibility(View.VISIBLE);

            Map<String, Object> params = new HashMap();
            params.put("api_key", util.getString("apikey",""));
            params.put("index", 0);
            params.put("search_name", search_name);

            ApiConfig apiConfig = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
            Call<ResponseCustomer> customerCall = apiConfig.apiCallCustomerList(params);
            customerCall.enqueue(new Callback<ResponseCustomer>() {
                @Override
                public void onResponse(Call<ResponseCustomer> call, Response<ResponseCustomer> response) {
                    util.printLog(TAG, call, response);
                    if (response.code() == 200) {
                        // Here the success status is "true", unlike the "1" used by the create
                        // call. Any other status is reported as no record found.
                        if (response.body().getStatus().equals("true")) {
                            if(response.body().getListmodelCustomers()!=null && response.body().getListmodelCustomers().size()>0){
                                if(response.body().getListmodelCustomers().get(0).getKunnr().equals(item.getKunnr())){
                                    if(dialogCustomerList!=null)
                                    dialogCustomerList.editCustomerData(response.body().getListmodelCustomers().get(0),position);
                                }
                            }
                        }else{ util.toast("No Record Found"); }
                    } else { util.toast("Server Error"); }
                    // The spinner is hidden after every HTTP result, including the no-record and
                    // server-error cases.
                    pbBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ResponseCustomer> call, Throwable t) {
                    // On a network failure the spinner is hidden and the list keeps its old row.
                    pbBar.setVisibility(View.GONE);
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    util.toast("Unable to get data");
                }
            });


    }

}
