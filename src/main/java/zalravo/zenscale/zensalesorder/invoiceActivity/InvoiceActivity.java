/*
 * Builds or edits one sale order on a single screen. The user picks a customer and an agent and
 * adds materials through dialogs; each calculated material row is kept in
 * listModelMaterialCalculations and shown by the inner RecyclerView adapter. Every add, edit,
 * removal or discount change runs calculateTotal, which sums the rows not flagged "X" and then
 * posts that sum with the current discountCode to the header-discount endpoint, whose reply
 * overwrites the shown net total and discount. Generate serializes the rows to JSON with Gson and
 * posts them with the header fields, and on success clearFields resets the screen.
 * getSaleOrderDocument loads an existing order into the same fields and list, after which removed
 * rows are flagged instead of dropped.
 */
package zalravo.zenscale.zensalesorder.invoiceActivity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.customer.dialog_create_customer;
import zalravo.zenscale.zensalesorder.customer.dialog_customer_list;
import zalravo.zenscale.zensalesorder.discount.dialog_discount_list;
import zalravo.zenscale.zensalesorder.invoiceActivity.dialogs.dialog_saleorder_list;
import zalravo.zenscale.zensalesorder.material.dialog_material_info;
import zalravo.zenscale.zensalesorder.material.dialog_material_list;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseHeaderDiscount;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseSaving;
import zalravo.zenscale.zensalesorder.modelResponses.model_discount_list;
import zalravo.zenscale.zensalesorder.modelResponses.model_doc_items;
import zalravo.zenscale.zensalesorder.modelResponses.model_header_doc;
import zalravo.zenscale.zensalesorder.modelResponses.model_item_array;
import zalravo.zenscale.zensalesorder.modelResponses.model_material_calculation;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * Screen that passes itself to every dialog it opens. Its public methods getCustomerDetails,
 * getAgentDetails, getMaterialDetail, setArrayAttributeWise, setDiscount and getSaleOrderDocument
 * are where picked values enter its state, and its public fields expose its views and codes.
 */
public class InvoiceActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "InvoiceActivity";
    public TabLayout tabLayout;
    public View layout_invoice_total;
    public RecyclerView rvList;
    /**
     * Shared by every instance. It sets the two-decimal, no-trailing-zero format of all totals and
     * merged values, with a point for decimals whatever the device's language, as they are parsed
     * back and sent.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Reads listModelMaterialCalculations directly, so every change to that list needs a notify
     * call on this adapter before the rows on screen match it.
     */
    AdapterInvoiceMaterial adapterInvoiceMaterial;
    utils u = new utils();
    public MaterialTextView tvInvoiceNo, tvDeliveryDate, tvDeliveryDateLabel, tvItemsTotalDropdown, tvAddItem, tvTotalQty, tvTotalDiscount, tvTotalValue, btnGenerate;
    public MaterialToolbar topAppBar;
    public TextInputLayout tilCustomer, tilDiscount, tilAgent;
    public TextInputEditText edCustomer, edAgent, etDiscount;
    /**
     * Code of the picked customer, sent as cust_h on save and as kunnr in the discount request;
     * empty until a customer is chosen. Validation checks the customer text field, not this code.
     */
    public String custCode = "";
    /**
     * Code of the picked agent, sent as agent_h. Saving does not require it, so it can go out
     * empty.
     */
    public String agentCode = "";
    LinearLayoutCompat llQty, llDis, llVal;
    /**
     * Single source for the adapter, the totals and the generated item array. Rows flagged "X" in
     * deletestats stay in the list, count toward the ITEMS label and are sent on save, but are
     * left out of the totals.
     */
    public ArrayList<model_material_calculation> listModelMaterialCalculations = new ArrayList<>();
    public View viewDiscount, viewItems;
    /**
     * Header discount code; empty means no discount. setDiscount or a loaded document sets it, and
     * the discount end icon or an empty-code discount reply clears it. It decides whether discd_h
     * and disvl_h carry values on save.
     */
    public String discountCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // The layout supplies its own MaterialToolbar, so the default action bar is hidden.
        getSupportActionBar().hide();
        //status bar
        u.changeStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Status bar icon colour is only changed from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            u.changeStatusBarIconColor(this);
        }
        //initialize views
        topAppBar = findViewById(R.id.topAppBar);
        tabLayout = findViewById(R.id.tabLayout);
        rvList = findViewById(R.id.rvList);
        tvInvoiceNo = findViewById(R.id.tvInvoiceNo);
        tvDeliveryDate = findViewById(R.id.tvDeliveryDate);
        tvDeliveryDateLabel = findViewById(R.id.tvDeliveryDateLabel);
        tvItemsTotalDropdown = findViewById(R.id.tvItemsTotalDropdown);
        tvAddItem = findViewById(R.id.tvAddItem);
        tvTotalQty = findViewById(R.id.tvTotalQty);
        tvTotalDiscount = findViewById(R.id.tvTotalDiscount);
        tvTotalValue = findViewById(R.id.tvTotalValue);
        btnGenerate = findViewById(R.id.btnGenerate);
        tilCustomer = findViewById(R.id.tilCustomer);
        tilDiscount= findViewById(R.id.tilDiscount);
        tilAgent = findViewById(R.id.tilAgent);
        edCustomer = findViewById(R.id.edCustomer);
        edAgent = findViewById(R.id.edAgent);
        etDiscount = findViewById(R.id.etDiscount);
        layout_invoice_total = findViewById(R.id.layout_invoice_total);
        viewDiscount = findViewById(R.id.viewDiscount);
        viewItems = findViewById(R.id.viewItems);
        llQty = findViewById(R.id.llQty);
        llDis = findViewById(R.id.llDis);
        llVal = findViewById(R.id.llVal);

        // Must run after the views are found, because the listener toggles viewItems, viewDiscount
        // and tvItemsTotalDropdown.
        tabSelectedListener();

        //click listener
        edCustomer.setOnClickListener(this);
        edAgent.setOnClickListener(this);
        tvDeliveryDate.setOnClickListener(this);
        tvDeliveryDateLabel.setOnClickListener(this);
        tvAddItem.setOnClickListener(this);
        tvItemsTotalDropdown.setOnClickListener(this);
        btnGenerate.setOnClickListener(this);
        etDiscount.setOnClickListener(this);


        onTextChangeListener(edCustomer);
        onTextChangeListener(edAgent);

        //click listeners
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog();
            }
        });

        // Menu item at index 0 opens the sale order list; returning false leaves the event
        // unconsumed.
        topAppBar.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                new dialog_saleorder_list(InvoiceActivity.this)
                        .show(getSupportFragmentManager(), "dialogSaleorderList");
                return false;
            }
        });

        // The customer field's end icon opens the create-customer dialog instead of the picker
        // list.
        tilCustomer.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final dialog_create_customer dialogCreateCustomer= new dialog_create_customer(InvoiceActivity.this, InvoiceActivity.this);
                dialogCreateCustomer.show();
            }
        });

        //discount end icon click
        tilDiscount.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing discountCode and recalculating sends the discount request with an empty
                // code, and the success branch of that reply clears the discount views. With no
                // discount shown, only a toast appears.
                if(!TextUtils.isEmpty(etDiscount.getText().toString())){
                    discountCode = "";
                    calculateTotal();
                }else u.toast("No Discount Applied");
            }
        });

        //initialize recyclerview
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has no list of its own; it reads the activity's list.
        adapterInvoiceMaterial = new AdapterInvoiceMaterial();
        rvList.setAdapter(adapterInvoiceMaterial);
        adapterInvoiceMaterial.notifyDataSetChanged();

        //set current date
        tvDeliveryDate.setText(u.get_current_date_hyphen());


    }

    /**
     * Shared by the toolbar navigation icon and the back button. "Yes" finishes the activity
     * without saving anything, and "No" only dismisses the dialog.
     */
    private void confirmDialog(){
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Close this Page ? ");
        builder.setMessage("Closing this page will clear all the data in this page.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();

    }

    private void onTextChangeListener(TextInputEditText ed) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void tabSelectedListener(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Chooses the view by the tab's visible text, so labels must be exactly "Items" or
                // "Discount". A tab with any other label changes nothing.
                switch (tab.getText().toString()){
                    case "Items" :
                        viewItems.setVisibility(View.VISIBLE);
                        viewDiscount.setVisibility(View.GONE);
                        tvItemsTotalDropdown.setVisibility(View.VISIBLE);
                        break;
                    case "Discount" :
                        viewItems.setVisibility(View.GONE);
                        viewDiscount.setVisibility(View.VISIBLE);
                        tvItemsTotalDropdown.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Month is zero-based as in Calendar.MONTH, so month 0 gives "01" in the yyyy-MM-dd result.
     * Calendar is lenient, so an out-of-range day such as 32 rolls into the next month instead of
     * failing.
     */
    public String getFormattedDate(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = "";
        try {
            formattedDate = sdf.format(calendar.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Opens a date picker set to today and writes the chosen date into tvDate as dd-MM-yyyy.
     */
    public void getDate(final MaterialTextView tvDate, Context context) {
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String mnth = "";
                // The picker's month is zero-based, so it is shifted before padding. For example,
                // month 2 and day 7 become "03" and "07".
                month = month + 1;
                if (String.valueOf(month).length() == 1) {
                    mnth = "0" + month;
                } else mnth = String.valueOf(month);
                String day = "";
                if (String.valueOf(dayOfMonth).length() == 1) {
                    day = "0" + dayOfMonth;
                } else day = String.valueOf(dayOfMonth);
                // Day first, then month and year, joined by hyphens; this text goes out unchanged
                // as delivery_dt.
                tvDate.setText(day + "-" + mnth + "-" + year);


            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDeliveryDateLabel:
                getDate(tvDeliveryDate, this);
                break;
            case R.id.tvDeliveryDate:
                getDate(tvDeliveryDate, this);
                break;
            // The customer list dialog receives this activity so the chosen customer can be
            // written back into edCustomer and custCode.
            case R.id.edCustomer:
                new dialog_customer_list(this, this)
                        .show(getSupportFragmentManager(), "dialogCustomerList");

                break;
            // The agent picker uses the same customer list dialog class; only the fragment tag
            // differs.
            case R.id.edAgent:
                new dialog_customer_list(this, this)
                        .show(getSupportFragmentManager(), "dialogAgentList");

                break;
            case R.id.tvAddItem:
                // Items can only be added once a customer name is shown.
                if (TextUtils.isEmpty(edCustomer.getText().toString())) {
                    u.toast("Select customer first");
                } else {
                    new dialog_material_list(this, this)
                            .show(getSupportFragmentManager(), "dialogMaterialList");
                }

                break;
            case R.id.tvItemsTotalDropdown:
                // Collapses or expands the item list without changing the data.
                if (rvList.getVisibility() == View.VISIBLE) {
                    rvList.setVisibility(View.GONE);
                } else rvList.setVisibility(View.VISIBLE);
                break;
            case R.id.btnGenerate:
                // Checks run in order: customer text first, then at least one row. Rows flagged
                // "X" count toward that one row.
                if (TextUtils.isEmpty(edCustomer.getText().toString())) {
                    u.toast("Select customer first");
                } else if (listModelMaterialCalculations.size() == 0) {
                    u.toast("Add atleast one item");
                } else {
                    // One request item is built per row, including flagged rows, which carry their
                    // "X" through deletestats. Batch, location and remarks go out empty.
                    ArrayList<model_item_array> listModelItemArrays = new ArrayList<>();
                    for (int i = 0; i < listModelMaterialCalculations.size(); i++) {
                        model_material_calculation modelMaterialCalculation = listModelMaterialCalculations.get(i);
                        model_item_array modelItemArray = new model_item_array();
                        modelItemArray.setBatch("");
                        modelItemArray.setDisc_value(modelMaterialCalculation.getDisc_val());
                        modelItemArray.setKey(modelMaterialCalculation.getMatnr());
                        modelItemArray.setLocation("");
                        modelItemArray.setQty(modelMaterialCalculation.getQuantity());
                        modelItemArray.setValue(modelMaterialCalculation.getNet_val());
                        modelItemArray.setBprice(modelMaterialCalculation.getBasic());
                        modelItemArray.setDisc_code(modelMaterialCalculation.getDisCd());
                        modelItemArray.setTax_code(modelMaterialCalculation.getTax_code());
                        modelItemArray.setRemarks("");
                        modelItemArray.setDeletestats("");
                        modelItemArray.setDisc_code(modelMaterialCalculation.getDisCd());
                        modelItemArray.setDisc_value(modelMaterialCalculation.getDisc_val());
                        modelItemArray.setDeletestats(u.nullCheckString(modelMaterialCalculation.getDeletestats()));
                        listModelItemArrays.add(modelItemArray);

                    }
                    // The whole array becomes one JSON string, sent as the single form field
                    // item_arr.
                    String item_array = new GsonBuilder().create().toJson(listModelItemArrays);
                    Log.d(TAG, "onClick: "+item_array);
                    apiCallGenerateSaleOrder(item_array);

                }

                break;
            case R.id.etDiscount:
                // A header discount needs at least one row to apply to; the "in" argument is
                // passed through to the discount dialog.
                if(listModelMaterialCalculations.size()==0){
                    u.toast("No materials are added to apply discount");
                }else {
                    new dialog_discount_list(this, InvoiceActivity.this,"in")
                            .show(getSupportFragmentManager(), "dialogDiscountList");
                }
                break;

        }
    }

    /**
     * Posts the order header and the JSON item array. A non-cancelable progress dialog blocks the
     * screen until the reply or the failure arrives.
     */
    private void apiCallGenerateSaleOrder(String item_array) {
        final ProgressDialog p = new ProgressDialog(this);
        p.setMessage("saving sale order...");
        p.setCancelable(false);
        p.show();
        Map<String, String> param = new HashMap<>();
        param.put("api_key", u.getString("apikey", ""));
        // Empty for a new order and filled for a loaded document, so the server receives the
        // document id only when an existing order is edited.
        param.put("doc_id", tvInvoiceNo.getText().toString());
        param.put("delivery_dt", tvDeliveryDate.getText().toString());
        param.put("remarks_h", "");
        param.put("cust_h", custCode);
        param.put("agent_h", agentCode);
        param.put("inv_type", u.getString("inv_type", ""));
        // Discount code and value are sent only when a discount code is set; otherwise both go out
        // as empty strings.
        if(discountCode.length()>0)param.put("discd_h", discountCode);
            else param.put("discd_h", "");
        if(discountCode.length()>0) param.put("disvl_h", tvTotalDiscount.getText().toString());
        else param.put("disvl_h", "");
        // Totals are read back from the text views, so they carry whatever calculateTotal or the
        // last discount reply displayed.
        param.put("totvl_h", tvTotalValue.getText().toString());
        param.put("totqty_h", tvTotalQty.getText().toString());
        param.put("item_arr", item_array);
        ApiConfig api = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        api.apiCallGenerateSaleOrder(param).enqueue(new Callback<ResponseSaving>() {
            @Override
            public void onResponse(Call<ResponseSaving> call, Response<ResponseSaving> response) {
                u.printLog(TAG, call, response);
                // Only HTTP 200 with status "success" clears the form. Any other status toasts the
                // server message, and any other code toasts "Server error".
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("success")) {
                        u.showMessage(InvoiceActivity.this, response.body().getMsg());
                        clearFields();

                    } else u.toast(response.body().getMsg());
                } else u.toast("Server error");

                // The progress dialog is closed on every response path, and on failure too.
                if (p != null && p.isShowing())
                    p.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSaving> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                u.toast("Try again later");
                if (p != null && p.isShowing())
                    p.cancel();
            }
        });


    }

    /**
     * Resets all order state: the rows, the codes, the invoice number, the delivery date text and
     * the discount fields. It does not call calculateTotal, so no discount request is sent. The
     * selected tab is left as it was.
     */
    private void clearFields() {
        listModelMaterialCalculations.clear();
        adapterInvoiceMaterial.notifyDataSetChanged();
        edAgent.setText("");
        edCustomer.setText("");
        custCode = "";
        agentCode = "";
        tvInvoiceNo.setText("");
        tvDeliveryDate.setText("");
        tvTotalValue.setText("");
        tvTotalQty.setText("");
        tvTotalDiscount.setText("");
        discountCode = "";
        etDiscount.setText("");
        tilDiscount.setHelperText("");
        tilDiscount.setEndIconVisible(false);
        // The count label drops back to 0 and is hidden, and calculateTotal shows it again once a
        // row is added.
        tvItemsTotalDropdown.setText("ITEMS ( 0 )");
        tvItemsTotalDropdown.setVisibility(View.INVISIBLE);
        layout_invoice_total.setVisibility(View.GONE);
        llDis.setVisibility(View.GONE);

    }

    /**
     * Display name and code are set together, so the shown customer and the sent code stay in
     * step.
     */
    public void getCustomerDetails(String customerName, String code) {
        edCustomer.setText(customerName);
        custCode = code;
    }

    /**
     * Same pairing for the agent, which feeds agent_h on save.
     */
    public void getAgentDetails(String customerName, String code) {
        edAgent.setText(customerName);
        agentCode = code;
    }

    /**
     * Applies a material from a dialog: "new" adds or merges, and "edit" replaces in place. Totals
     * are recomputed afterward for any info value, including one that changes nothing.
     */
    public void getMaterialDetail(model_material_calculation modelMaterialCalculation, String info) {

        switch (info) {
            case "new":
                boolean isAlreadyAdded = false;
                if (listModelMaterialCalculations != null) {
                    // Only the first row with the same matnr is examined, because both branches
                    // break. If that row is flagged "X", the incoming item is appended as a fresh
                    // row; otherwise it is merged into that row.
                    for (int i = 0; i < listModelMaterialCalculations.size(); i++) {
                        final model_material_calculation model = listModelMaterialCalculations.get(i);
                        if (model.getMatnr().equals(modelMaterialCalculation.getMatnr())) {
                            isAlreadyAdded = true;
                            Log.d(TAG, "getMaterialDetailDelstats: "+model.getDeletestats());
                            // Items from a calculation reply have no delete status, so it is read
                            // through nullCheckString like the other checks.
                            if(u.nullCheckString(model.getDeletestats()).equals("X")){
                                isAlreadyAdded = false;
                                break;
                            }else {
                                mergingAlreadyAddedItem(model, modelMaterialCalculation, i);
                                break;
                            }

                        }
                    }
                }
                Log.d(TAG, "getMaterialDetail: "+isAlreadyAdded);
                // Appended only when no active match was merged.
                if (!isAlreadyAdded) {
                    listModelMaterialCalculations.add(modelMaterialCalculation);
                    adapterInvoiceMaterial.notifyDataSetChanged();
                }
            break;
            case "edit":
                if (listModelMaterialCalculations != null) {
                    for (int i = 0; i < listModelMaterialCalculations.size(); i++) {
                        final model_material_calculation model = listModelMaterialCalculations.get(i);
                        // Replaces the first active row with the same matnr at its own index,
                        // keeping its place in the list. Flagged rows are skipped, and with no
                        // active match the list is unchanged.
                        if (model.getMatnr().equals(modelMaterialCalculation.getMatnr())) {

                            if(!u.nullCheckString(model.getDeletestats()).equals("X")) {
                                listModelMaterialCalculations.remove(i);
                                listModelMaterialCalculations.add(i, modelMaterialCalculation);
                                adapterInvoiceMaterial.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            break;
        }

        calculateTotal();
    }

    /**
     * Sums quantity and net value over rows not flagged "X" with Double.parseDouble, so a
     * non-numeric string in either field throws. For example, rows (2, 100.5) and (1.25, 49.499)
     * plus a flagged (5, 300) give 3.25 and 149.999, shown as "3.25" and "150".
     */
    private void calculateTotal() {
        double totalQty = 0, totalValue = 0;
        if (listModelMaterialCalculations != null && listModelMaterialCalculations.size() > 0) {

            // With no rows the total panel is hidden, but the label is still set to "ITEMS ( 0 )"
            // and the discount request still goes out, with a value of "0".
            layout_invoice_total.setVisibility(View.VISIBLE);
            for (int i = 0; i < listModelMaterialCalculations.size(); i++) {
                model_material_calculation m = listModelMaterialCalculations.get(i);
                if(!u.nullCheckString(m.getDeletestats()).equals("X")) {
                    totalQty += Double.parseDouble(m.getQuantity());

                    totalValue += Double.parseDouble(m.getNet_val());
                }

            }

            tvTotalQty.setText("" + df2.format(totalQty));
            tvTotalValue.setText("" + df2.format(totalValue));
        }  else layout_invoice_total.setVisibility(View.GONE);

        // The label is only made visible here, never hidden; clearFields does the hiding.
        if(listModelMaterialCalculations.size()>0){
            tvItemsTotalDropdown.setVisibility(View.VISIBLE);
        }

        // The count includes flagged rows, so it can differ from the rows in the totals.
        tvItemsTotalDropdown.setText("ITEMS ( "+listModelMaterialCalculations.size()+" )");

        // Sent every time, even with an empty code. The reply replaces tvTotalValue with the
        // server's net sum, so the sum set above is shown only until the reply arrives.
        apiCallHeaderDiscount(discountCode,df2.format(totalValue));


    }

    // The incoming item takes the place of the existing one, carrying the summed quantities and values
    private void mergingAlreadyAddedItem(model_material_calculation model, model_material_calculation modelMaterialCalculation, int index) {
        // All five numeric fields of both items go through parseDouble, so vat and vat1 must be
        // numeric strings too. Fields not summed, such as basic price and discount, come from the
        // incoming item alone. For example, quantities "2" and "3" with net values "100" and
        // "150.555" store "5" and "250.56".
        double alreadyQty = Double.parseDouble(model.getQuantity());
        double newQty = Double.parseDouble(modelMaterialCalculation.getQuantity());

        double alreadyvat = Double.parseDouble(model.getVat());
        double alreadyvat1 = Double.parseDouble(model.getVat1());
        double newvat = Double.parseDouble(modelMaterialCalculation.getVat());
        double newvat1 = Double.parseDouble(modelMaterialCalculation.getVat1());

        double alreadyTotVal = Double.parseDouble(model.getTot_val());
        double newTot_Val = Double.parseDouble(modelMaterialCalculation.getTot_val());


        double alreadyNetVal = Double.parseDouble(model.getNet_val());
        double newNetVal = Double.parseDouble(modelMaterialCalculation.getNet_val());

        modelMaterialCalculation.setQuantity(("" + df2.format(alreadyQty + newQty)));
        modelMaterialCalculation.setVat(("" + df2.format(alreadyvat + newvat)));
        modelMaterialCalculation.setVat1(("" + df2.format(alreadyvat1 + newvat1)));
        modelMaterialCalculation.setTot_val(("" + df2.format(alreadyTotVal + newTot_Val)));
        modelMaterialCalculation.setNet_val(("" + df2.format(alreadyNetVal + newNetVal)));

        listModelMaterialCalculations.remove(index);
        listModelMaterialCalculations.add(index, modelMaterialCalculation);
        adapterInvoiceMaterial.notifyDataSetChanged();
    }

    /**
     * Feeds each element through the "new" path, so duplicates merge. calculateTotal runs once per
     * element, so each element fires its own header-discount request, and each reply overwrites
     * the shown totals.
     */
    public void setArrayAttributeWise(ArrayList<model_material_calculation> list) {
        for (int i = 0; i < list.size(); i++) {
            getMaterialDetail(list.get(i), "new");
        }
    }

    /**
     * Binds rows straight from the activity's list and routes taps back into the activity's
     * dialogs and totals.
     */
    private class AdapterInvoiceMaterial extends RecyclerView.Adapter<AdapterInvoiceMaterial.Holder> {


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_invoice_material, parent, false);
            Holder holder = new Holder(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            // The row object is captured at bind time, so the click and long-click handlers act on
            // this object itself.
            final model_material_calculation m = listModelMaterialCalculations.get(position);
            holder.tvName.setText(m.getMat_name());
            holder.tvNetValue.setText(m.getNet_val());
            // Shown as quantity, unit, basic price and total value, for example "2 (unit) x 50  =
            // 100".
            holder.tvQtyBasePrice.setText(m.getQuantity()+" ("+ m.getBunit() +") x "+m.getBasic()+"  =  "+m.getTot_val());
            // A null or empty vat or vat1 counts as 0, while a non-numeric one throws. vat is
            // labelled SGST and vat1 CGST when both are positive, with their double sum, e.g. "9"
            // and "9" give "= 18.0"; otherwise only vat is shown, labelled IGST.
            double cgst=0,sgst=0;
            if(m.getVat1()!=null && m.getVat1().length()>0)cgst = Double.parseDouble(m.getVat1());
            if(m.getVat()!=null && m.getVat().length()>0)sgst = Double.parseDouble(m.getVat());
            if(sgst>0 && cgst>0) {
                holder.tvTaxDetails.setText("(SGST) " + m.getVat() + " + (CGST) " + m.getVat1() + " = " + (sgst + cgst));
            }else{
                holder.tvTaxDetails.setText("(IGST) " + m.getVat() );}


            // Flagged rows are tinted red and their card is disabled, so it no longer fires taps
            // or long presses and the row cannot be edited or deleted again.
            if(u.nullCheckString(m.getDeletestats()).equals("X")){
                holder.card.setCardBackgroundColor(ContextCompat.getColor(InvoiceActivity.this,R.color.redLight));
                holder.card.setEnabled(false);
            }else {
                holder.card.setCardBackgroundColor(ContextCompat.getColor(InvoiceActivity.this, R.color.purple_200_light));
                holder.card.setEnabled(true);
            }

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    u.preventTwoClick(v,1000);
                    // Opens the material info dialog in "edit" mode on this row, which leads back
                    // into getMaterialDetail's "edit" branch.
                    new dialog_material_info(InvoiceActivity.this, InvoiceActivity.this , m, "edit")
                            .show(getSupportFragmentManager(), "dialogMaterialInfo");
                }
            });

            holder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(InvoiceActivity.this);
                    builder.setTitle("Delete this Item ? ");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // positions shift after earlier removals, so use the holder's current one
                            int current = holder.getAdapterPosition();
                            if (current != RecyclerView.NO_POSITION) {
                                // With no invoice number the order is new, so the row is dropped
                                // outright. For a loaded document the row is flagged "X" instead,
                                // so the deletion reaches the server through deletestats. Both
                                // paths recompute the totals.
                                if(TextUtils.isEmpty(tvInvoiceNo.getText().toString())) {
                                    listModelMaterialCalculations.remove(current);
                                    notifyItemRemoved(current);
                                    calculateTotal();
                                }else {
                                    m.setDeletestats("X");
                                    adapterInvoiceMaterial.notifyItemChanged(current);
                                    calculateTotal();
                                }
                            }
                            dialog.cancel();

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.create().show();
                    // Consumed, so lifting the finger does not also click the card.
                    return true;
                }
            });


        }

        @Override
        public int getItemCount() {
            // Counts every row, flagged rows included.
            return listModelMaterialCalculations.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            MaterialTextView tvName, tvNetValue, tvQtyBasePrice, tvDiscountDetail, tvTaxDetails;
            LinearLayoutCompat llDiscount, llTax;
            MaterialCardView card;

            public Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvNetValue = itemView.findViewById(R.id.tvNetValue);
                tvQtyBasePrice = itemView.findViewById(R.id.tvQtyBasePrice);
                tvDiscountDetail = itemView.findViewById(R.id.tvDiscountDetail);
                tvTaxDetails = itemView.findViewById(R.id.tvTaxDetails);
                llDiscount = itemView.findViewById(R.id.llDiscount);
                llTax = itemView.findViewById(R.id.llTax);
                card = itemView.findViewById(R.id.card);


            }
        }
    }

    /**
     * Replaces the screen with a saved order. Header totals are taken from the document as given,
     * not recomputed, and no discount request is sent.
     */
    public void getSaleOrderDocument(model_header_doc model) {
        clearFields();
        listModelMaterialCalculations.clear();
        tvInvoiceNo.setText(model.getDocid());
        edCustomer.setText(model.getCname());
        custCode = model.getCust_id();
        edAgent.setText(model.getAgent_name());
        agentCode = model.getAgent_id();
        tvTotalValue.setText(model.getNet_val());
        tvTotalQty.setText(model.getQty());
        tvDeliveryDate.setText(model.getDelivery_dt());
        // A document discount is shown only when the code is present and non-empty; otherwise all
        // discount state is cleared so nothing from the earlier order remains.
        if (model.getDiscd()!=null && model.getDiscd().length()>0) {
            discountCode = model.getDiscd();
            llDis.setVisibility(View.VISIBLE);
            tvTotalDiscount.setText(model.getDisvl());
            etDiscount.setText(model.getDiscd());
            tilDiscount.setHelperText(model.getDisvl());
            tilDiscount.setEndIconVisible(true);
        }else {
            discountCode = "";
            llDis.setVisibility(View.GONE);
            tvTotalDiscount.setText("");
            etDiscount.setText("");
            tilDiscount.setHelperText("");
            tilDiscount.setEndIconVisible(false);
        }
        for (int i = 0; i < model.getListModelDocItems().size(); i++) {
            model_doc_items docItems = model.getListModelDocItems().get(i);

            // Each document item becomes a calculation row. A null delete_item is turned by
            // nullCheckString into the delete status, so "X" items come back flagged and excluded
            // from later totals.
            model_material_calculation m = new model_material_calculation();
            m.setMat_name(docItems.getMat_desc());
            m.setMatnr(docItems.getMatnr());
            m.setVat(docItems.getVat());
            m.setVat1(docItems.getVat1());
            m.setBunit(docItems.getBunit());
            m.setQuantity(docItems.getQty());
            m.setNet_val(docItems.getNet_val());
            m.setTot_val(docItems.getBvalue());
            m.setBasic(docItems.getBasic());
            m.setDisCd(docItems.getDiscd());
            m.setDisc_val(docItems.getDisvl());
            m.setTax_code(docItems.getTax_code());
            m.setMrp(docItems.getMrp());
            m.setDeletestats(u.nullCheckString(docItems.getDelete_item()));
            m.setListModelImageArrs(docItems.getListModelImageArrs());
            listModelMaterialCalculations.add(m);
            adapterInvoiceMaterial.notifyDataSetChanged();
        }

        // The total panel is shown even when the document has no items.
        layout_invoice_total.setVisibility(View.VISIBLE);
        if(listModelMaterialCalculations.size()>0){
            tvItemsTotalDropdown.setVisibility(View.VISIBLE);
        }
        tvItemsTotalDropdown.setText("ITEMS ( "+listModelMaterialCalculations.size()+" )");

    }

    /**
     * Stores the chosen code and recomputes. The discount views only change once the
     * header-discount reply arrives.
     */
    public void setDiscount(model_discount_list modelDiscountList) {
        discountCode = modelDiscountList.getCode();
        calculateTotal();
    }

    /**
     * Asks the server to apply discountCode1 to the order value for the current customer. On
     * success the reply's net sum becomes the shown total.
     */
    public void apiCallHeaderDiscount(String discountCode1, String value) {
        Map<String, String> param = new HashMap<>();
        param.put("api_key", u.getString("apikey", ""));
        param.put("value", value);
        param.put("discd", discountCode1);
        param.put("kunnr", custCode);
        param.put("inv_type", u.getString("inv_type", ""));

        ApiConfig api = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        api.apiCallHeaderDiscount(param).enqueue(new Callback<ResponseHeaderDiscount>() {
            @Override
            public void onResponse(Call<ResponseHeaderDiscount> call, Response<ResponseHeaderDiscount> response) {
                u.printLog(TAG, call, response);
                if (response.code() == 200) {
                    // Either "true" or "success" counts as success. Any other status, a non-200
                    // code or a failure leaves the totals from calculateTotal on screen.
                    if (response.body().getStatus().equals("true") || response.body().getStatus().equals("success")) {
                        tvTotalValue.setText(""+response.body().getModelHeaderDiscount().getNetsum());
                        // A non-empty code shows the discount row with the reply's totdisc as text
                        // and suffix; an empty code clears discountCode and every discount field.
                        if(discountCode1.length()>0) {
                            llDis.setVisibility(View.VISIBLE);
                            tvTotalDiscount.setText(response.body().getModelHeaderDiscount().getTotdisc());
                            etDiscount.setText(discountCode1);
                            tilDiscount.setSuffixText(response.body().getModelHeaderDiscount().getTotdisc());
                        }else {
                            discountCode = "";
                            llDis.setVisibility(View.GONE);
                            tvTotalDiscount.setText("");
                            etDiscount.setText("");
                            tilDiscount.setSuffixText("");
                            tilDiscount.setHelperText("");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseHeaderDiscount> call, Throwable t) {
                // A failure is only logged; the screen keeps its current values.
                Log.d(TAG, "onFailure: " + t.getMessage());

            }
        });
    }

    @Override
    public void onBackPressed() {
        confirmDialog();
    }
}
