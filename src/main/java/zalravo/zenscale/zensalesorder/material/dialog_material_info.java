/*
 * Shows one invoice material line in a dialog, with its quantity, price, discount, taxes and net
 * value, and hands the finished line back to InvoiceActivity. The figures are not computed here. A
 * server calculation supplies them: apiCallMaterialCalculation starts a new line from
 * modelMaterial, and apiCallMaterialCalculationEdit recalculates the current itemMain. Both
 * deliver their result to setupViews, which replaces itemMain and refreshes every field. The
 * stored "isPricing" setting ("A", "M" or "W") decides whether a price is sent and which inputs
 * open. The quantity, price and discount dialogs report back through setQtyPrice and setDiscount,
 * and Done passes itemMain to getMaterialDetail.
 */
package zalravo.zenscale.zensalesorder.material;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.discount.dialog_discount_list;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseMaterialCalculation;
import zalravo.zenscale.zensalesorder.modelResponses.model_discount_list;
import zalravo.zenscale.zensalesorder.modelResponses.model_material;
import zalravo.zenscale.zensalesorder.modelResponses.model_material_calculation;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.display_image;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_material_info extends AppCompatDialogFragment implements View.OnClickListener {
    private static final String TAG = "dialog_material_info";
    MaterialTextView tvMaterialName, tvUnit, tvMaterialCode, tvHnsCode, tvTaxTotal, tvDiscountTotal,  tvNetValue, tvTotalValue;
    TextInputLayout tilQty, tilPrice,tilDiscount,tilRemarks;
    public TextInputEditText etQty, etPrice, etDiscount, etRemarks;
    MaterialButton btnCancel, btnDone;
    ImageView ivBack, ivImg;
    ProgressDialog progressDialog;
    utils u = new utils();
    /**
     * Done reports "edit" to InvoiceActivity only when this equals "edit"; any other value is
     * reported as "new".
     */
    String editItem = "";
    /**
     * Material picked from the list; its matnr keys the first calculation of a new line, and its
     * fields fill the header in mode "M".
     */
    model_material modelMaterial = new model_material();
    /**
     * Holds the latest calculation result and starts as an empty object; a null getBasic() is what
     * the handlers read as "not calculated yet".
     */
    model_material_calculation itemMain = new model_material_calculation();
    /**
     * Set only by the list constructor; a non-null value makes onViewCreated start a new line.
     */
    dialog_material_list dialogMaterialList;
    InvoiceActivity invoiceActivity;
    /**
     * Left null by the no-argument constructor, which is how onViewCreated detects a
     * system-recreated instance.
     */
    Context c;

    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_material_info() {
    }

    /**
     * Opens with an empty itemMain and modelMaterial, so no calculation starts until a quantity or
     * price arrives through setQtyPrice.
     */
    public dialog_material_info(Context c, InvoiceActivity invoiceActivity) {
        this.c = c;
        this.invoiceActivity = invoiceActivity;
    }

    /**
     * Edit entry: itemMain already carries server figures, and editItem "edit" makes onViewCreated
     * show them straight away through setupViews.
     */
    public dialog_material_info(Context c, InvoiceActivity invoiceActivity, model_material_calculation itemMain, String editItem) {
        this.c = c;
        this.invoiceActivity = invoiceActivity;
        this.itemMain = itemMain;
        this.editItem = editItem;
    }

    /**
     * Entry from the material list; the activity serves as both context and invoice owner.
     */
    public dialog_material_info(InvoiceActivity activity, dialog_material_list dialogMaterialList, model_material modelMaterial) {
        this.c = activity;
        this.invoiceActivity = activity;
        this.dialogMaterialList = dialogMaterialList;
        this.modelMaterial = modelMaterial;
    }

    /**
     * Builds a titleless, full-width dialog around a placeholder layout; DialogFragment then sets
     * the view returned by onCreateView as the dialog's content.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_material_info, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated instance has no activity references or material data, so it closes at once
        // instead of failing on the calls below.
        if (c == null) { dismiss(); return; }

        tvMaterialName = view.findViewById(R.id.tvMaterialName);
        tvUnit = view.findViewById(R.id.tvUnit);
        tvMaterialCode = view.findViewById(R.id.tvMaterialCode);
        tvHnsCode = view.findViewById(R.id.tvHnsCode);
        tvTaxTotal = view.findViewById(R.id.tvTaxTotal);
        tvDiscountTotal = view.findViewById(R.id.tvDiscountTotal);
        tvNetValue = view.findViewById(R.id.tvNetValue);
        tvTotalValue = view.findViewById(R.id.tvTotalValue);

        tilQty = view.findViewById(R.id.tilQty);
        tilPrice = view.findViewById(R.id.tilPrice);
        tilDiscount = view.findViewById(R.id.tilDiscount);
        tilRemarks = view.findViewById(R.id.tilRemarks);

        etQty = view.findViewById(R.id.etQty);
        etPrice = view.findViewById(R.id.etPrice);
        etDiscount = view.findViewById(R.id.etDiscount);
        etRemarks = view.findViewById(R.id.etRemarks);

        btnCancel = view.findViewById(R.id.btnCancel);
        btnDone = view.findViewById(R.id.btnDone);
        ivBack = view.findViewById(R.id.ivBack);
        ivImg = view.findViewById(R.id.ivImg);

        btnCancel.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        etQty.setOnClickListener(this);
        etPrice.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        etDiscount.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Wires the plus and minus icons of the quantity field; they need the calculated itemMain,
        // not the raw text alone.
        quantityAddMinusListener();

        tilDiscount.setEndIconOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Before the first calculation there is no quantity or price to work from.
                if (itemMain.getBasic() == null) { u.toast("Enter Qty"); return; }
                // Clearing the code and recalculating with the current quantity and basic price
                // removes the discount; the server result then comes back without one.
                itemMain.setDisCd("");
                apiCallMaterialCalculationEdit(Double.parseDouble(itemMain.getQuantity()), Double.parseDouble(itemMain.getBasic()), itemMain);
            }
        });

        // Without focus, a tap on these fields reaches onClick on the first touch and opens the
        // entry dialogs instead of the keyboard.
        etPrice.setFocusable(false);
        etPrice.setFocusableInTouchMode(false);
        etQty.setFocusable(false);
        etQty.setFocusableInTouchMode(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            etPrice.setFocusedByDefault(false);
            etQty.setFocusedByDefault(false);
        }
        // Back and outside taps cannot close the dialog, so only Cancel, the back icon or Done end
        // it.
        setCancelable(false);
        progressDialog = new ProgressDialog(c);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);

        if(itemMain != null) {
            tilDiscount.setVisibility(View.VISIBLE);
        } else{
            tilDiscount.setVisibility(View.GONE);
        }

        // For a new line, mode "A" asks for quantity 1 with no price, and "W" asks for quantity 1
        // at the material's wholesale price. Mode "M" makes no call and only shows the material
        // header until the user enters a price. Any other mode leaves the dialog empty.
        if (dialogMaterialList != null) {
            switch (u.getString("isPricing","")) {
                case "A":
                    //api
                    apiCallMaterialCalculation(1, 0.0, "");
                    break;
                case "M":
                    tvMaterialName.setText(modelMaterial.getMdesc());
                    tvUnit.setText(modelMaterial.getBunit());
                    tvMaterialCode.setText("Material Code: " + modelMaterial.getMatnr());
                    if (modelMaterial.getHsn_code() != null) {
                        tvHnsCode.setText("Hsn Code: " + modelMaterial.getHsn_code());
                    }
                    break;
                case "W":
                    //api
                    apiCallMaterialCalculation(1, Double.parseDouble(modelMaterial.getWholesale_price()), "");
                    break;
            }

        }

        // Every listed pricing mode redraws the saved line the same way; an unknown mode leaves
        // the fields blank.
        if (editItem != null && editItem.equals("edit")) {
            switch (u.getString("isPricing","")) {
                case "A":
                    setupViews(itemMain);

                    break;
                case "M":
                    setupViews(itemMain);
                    break;
                case "W":
                    setupViews(itemMain);
                    break;
            }
        }
    }

    /**
     * The end icon adds 1 to the quantity and the start icon subtracts 1. Empty text or a lone "."
     * is ignored, and a result of 0 or below is never sent. For example, 1 minus 1 gives 0 and is
     * skipped, while 1.5 minus 1 gives 0.5 and is recalculated.
     */
    private void quantityAddMinusListener() {

        tilQty.setEndIconOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {

                        if(!TextUtils.isEmpty(etQty.getText().toString()) && !etQty.getText().toString().equals(".")) {
                            double newQty = Double.parseDouble(etQty.getText().toString()) + 1.0;
                            if(newQty > 0) {
                                switch (u.getString("isPricing","")) {
                                    case "A":
                                        // Mode "A" sends price 0, which goes out as an empty
                                        // price; "M" and "W" resend the current basic price so
                                        // that only the quantity changes.
                                        apiCallMaterialCalculationEdit(newQty, 0.0, itemMain);
                                        break;
                                    case "M":
                                        apiCallMaterialCalculationEdit(newQty, Double.parseDouble(itemMain.getBasic()), itemMain);
                                        break;
                                    case "W":
                                        apiCallMaterialCalculationEdit(newQty, Double.parseDouble(itemMain.getBasic()), itemMain);
                                        break;
                                }
                            }
                        }
                    }
                });


        tilQty.setStartIconOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                if(!TextUtils.isEmpty(etQty.getText().toString()) && !etQty.getText().toString().equals(".")) {
                    double newQty = Double.parseDouble(etQty.getText().toString()) - 1.0;
                    if(newQty > 0) {
                        switch (u.getString("isPricing","")) {
                            case "A":
                                apiCallMaterialCalculationEdit(newQty, 0.0, itemMain);
                                break;
                            case "M":
                                apiCallMaterialCalculationEdit(newQty, Double.parseDouble(itemMain.getBasic()), itemMain);
                                break;
                            case "W":
                                apiCallMaterialCalculationEdit(newQty, Double.parseDouble(itemMain.getBasic()), itemMain);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a new line for modelMaterial and uses its own local progress dialog, so it does not
     * depend on the shared progressDialog field. The discount code given here is copied onto the
     * result, because setupViews and later recalculations read it from itemMain.
     */
    public void apiCallMaterialCalculation(double qty, double price,String discountCode) {
        ProgressDialog dialog = new ProgressDialog(c);
        dialog.setMessage("calculating details...");
        dialog.setCancelable(false);
        dialog.show();

        Map<String, Object> maps = new HashMap<>();
        maps.put("api_key", u.getString("apikey", ""));
        maps.put("uname", u.getString("username", ""));
        maps.put("matnr", modelMaterial.getMatnr());
        maps.put("inv_type", u.getString("inv_type", ""));
        // The customer code and the delivery date text come from InvoiceActivity, so
        // invoiceActivity must be set before any call is made.
        maps.put("kunnr", invoiceActivity.custCode);
        maps.put("qty", qty);
        maps.put("podate", invoiceActivity.tvDeliveryDate.getText().toString());
        maps.put("loc", "");
        maps.put("batch", "");
        // A price of 0 or below is sent as an empty string, not as a number; mode "A" always takes
        // this branch.
        if(price > 0.0) {
            maps.put("price", price);
        } else{
            maps.put("price","");
        }


        maps.put("discd",discountCode);
        maps.put("tax_code", "");
        maps.put("app_type", "SO");

        Call<ResponseMaterialCalculation> call = RetrofitInstance.getRetrofitClient()
                .create(ApiConfig.class)
                .apiCallMaterialCalculation(maps);

        // The call runs asynchronously, and Retrofit on Android hands the result to the main
        // thread, where the views are updated.
        call.enqueue(new Callback<ResponseMaterialCalculation>() {
            @Override
            public void onResponse(Call<ResponseMaterialCalculation> call, Response<ResponseMaterialCalculation> response) {
                u.printLog(TAG,call,response);

                // The body is read only on HTTP 200, and only a status string of exactly "true" is
                // treated as success; otherwise the server message is toasted.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("true")) {
                        // The discount code is written onto the result before it becomes itemMain,
                        // so the discount shown and the next recalculation keep it.
                        response.body().getModelMaterialCalculation().setDisCd(discountCode);

                        setupViews(response.body().getModelMaterialCalculation());
                    } else {
                        u.toast(response.body().getMsg());
                    }
                } else {
                    u.toast("Server Error");
                }

                if (dialog != null && dialog.isShowing() && isVisible()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResponseMaterialCalculation> call, Throwable t) {
                if (dialog != null && dialog.isShowing() && isVisible()) {
                    dialog.dismiss();
                }
                u.printLogFailure(TAG, call, t);
                Log.d(TAG, "onFailure: " + t.getMessage());
                u.toast("Try Again Later");
            }
        });
    }

    /**
     * Recalculates an existing line from modelMac, taking its matnr and discount code, so it also
     * works in edit mode where modelMaterial is empty. It uses the shared progressDialog, which
     * onViewCreated creates, so it must not run before the view exists.
     */
    public void apiCallMaterialCalculationEdit(double qty, double price,model_material_calculation modelMac) {
        progressDialog.show();

        Map<String, Object> maps = new HashMap<>();
        maps.put("api_key", u.getString("apikey", ""));
        maps.put("uname", u.getString("username", ""));
        maps.put("matnr", modelMac.getMatnr());
        maps.put("inv_type", u.getString("inv_type", ""));
        maps.put("kunnr", invoiceActivity.custCode);
        maps.put("qty", qty);
        maps.put("podate", invoiceActivity.tvDeliveryDate.getText().toString());
        maps.put("loc", "");
        maps.put("batch", "");
        if(price > 0.0) {
            maps.put("price", price);
        } else{
            maps.put("price","");
        }
        // The stored discount code goes through u.nullCheckString before it is sent.
        maps.put("discd", u.nullCheckString(modelMac.getDisCd()));
        maps.put("tax_code", "");
        maps.put("app_type", "SO");

        Call<ResponseMaterialCalculation> call = RetrofitInstance.getRetrofitClient()
                .create(ApiConfig.class)
                .apiCallMaterialCalculation(maps);

        call.enqueue(new Callback<ResponseMaterialCalculation>() {
            @Override
            public void onResponse(Call<ResponseMaterialCalculation> call, Response<ResponseMaterialCalculation> response) {
                u.printLog(TAG,call,response);
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("true")) {
                        // The server result takes over the caller's discount code, so a quantity
                        // or price change keeps the chosen discount.
                        response.body().getModelMaterialCalculation().setDisCd(modelMac.getDisCd());
                        setupViews(response.body().getModelMaterialCalculation());
                    } else {
                        u.toast(response.body().getMsg());
                    }
                } else {
                    u.toast("Server Error");
                }

                if (progressDialog != null && progressDialog.isShowing() && isVisible()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ResponseMaterialCalculation> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing() && isVisible()) {
                    progressDialog.dismiss();
                }
                u.printLogFailure(TAG, call, t);
                Log.d(TAG, "onFailure: " + t.getMessage());
                u.toast("Try Again Later");
            }
        });
    }

    /**
     * Makes item the new itemMain, so Done, the plus and minus icons and the discount actions all
     * work from the latest server figures. Only the tax total is computed here; the line total and
     * net value are shown as the server returned them.
     */
    private void setupViews(model_material_calculation item) {
        itemMain = item;
        tvMaterialName.setText(item.getMat_name());
        tvUnit.setText(item.getBunit());
        tvMaterialCode.setText("Material Code: " + item.getMatnr());
        etRemarks.setText(u.nullCheckString(item.getRemarks()));
        // The HSN row is hidden when the code is null or empty.
        if (item.getHsn_code() != null && item.getHsn_code().length() > 0) {
            tvHnsCode.setVisibility(View.VISIBLE);
            tvHnsCode.setText("Hsn Code: " + item.getHsn_code());
        } else {
            tvHnsCode.setVisibility(View.GONE);
            tvHnsCode.setText("");
        }
        etQty.setText(item.getQuantity());
        etPrice.setText(item.getBasic());
        // The MRP suffix is set only in mode "A" and is not cleared in other modes.
        if(u.getString("isPricing","").equals("A") && item.getOrg_mrp() != null) {
            tilPrice.setSuffixText("Mrp: " + item.getOrg_mrp());
        }
        // The discount row and the suffix showing the discount value appear only when a non-empty
        // discount code is present.
        if(item.getDisCd() != null && item.getDisCd().length() >0) {
            etDiscount.setText(item.getDisCd());
            tilDiscount.setSuffixText(item.getDisc_val());
            tvDiscountTotal.setVisibility(View.VISIBLE);
            tvDiscountTotal.setText("Total Discount - " + item.getDisc_val());
        } else{
            etDiscount.setText("");
            tilDiscount.setSuffixText("");
            tvDiscountTotal.setVisibility(View.GONE);
            tvDiscountTotal.setText("");
        }

        // Each tax string that is null or empty counts as 0. For example, vat "9.0" and vat1 "9.0"
        // show 18.0, and vat "9.0" with no vat1 shows 9.0.
        double totTax1 = 0;
        if(item.getVat1() != null && item.getVat1().length() > 0){
            totTax1 = Double.parseDouble(item.getVat1());
        }
        double totTax = 0;
        if(item.getVat() != null && item.getVat().length() > 0){
            totTax = Double.parseDouble(item.getVat());
        }

        tvTotalValue.setText("Total Value: (Qty) " + item.getQuantity() + " x (Price) " + item.getBasic() + " = " + item.getTot_val());
        tvTaxTotal.setText("Total Tax: (SGST) " + item.getVat() + " + (CGST) " + item.getVat1() + " = " + (totTax + totTax1));
        tvNetValue.setText("Net Value: " + item.getNet_val());

         // Only the first image URL is loaded, with disk and memory caching off, so each redraw
         // fetches it again. A tap opens display_image with the whole list in a Bundle under
         // "imagelist", placed in the intent extra "bundle".
         if(item.getListModelImageArrs() != null && item.getListModelImageArrs().size() > 0) {

        if(item.getListModelImageArrs().get(0).getImageUrl() != null && item.getListModelImageArrs().get(0).getImageUrl().length() > 0) {
            Glide.with(getActivity()).load(item.getListModelImageArrs().get(0).getImageUrl())
                    .placeholder(R.drawable.ic_action_image_thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivImg);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), display_image.class);
                    Bundle args = new Bundle();
                    args.putSerializable("imagelist", item.getListModelImageArrs());
                    intent.putExtra("bundle", args);
                    startActivity(intent);
                }
            });
        }
         }
    }

    /**
     * The quantity dialog opens only in modes "M" and "A", and the price dialog only in "M", each
     * with its own fragment tag. In mode "W" the quantity changes only through the plus and minus
     * icons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etQty:
                if(u.getString("isPricing","").equals("M")) {
                new dialog_enter_quantity(c,this,invoiceActivity).show(getActivity().getSupportFragmentManager(), "dialogEnterQuantity2");
                }
                if(u.getString("isPricing","").equals("A")) {
                    new dialog_enter_quantity(c,this,invoiceActivity).show(getActivity().getSupportFragmentManager(), "dialogEnterQuantity2");
                }
                break;
            case R.id.etPrice:
                if (u.getString("isPricing","").equals("M")) {
                    new dialog_enter_quantity(c, this, invoiceActivity).show(getActivity().getSupportFragmentManager(), "dialogEnterQuantity1");
                }
                break;
            case R.id.etDiscount:
                new dialog_discount_list(c,this,invoiceActivity).show(getActivity().getSupportFragmentManager(), "dialogDiscountList");
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.ivBack:
                dismiss();
                break;
            // Done does nothing until a calculation has produced a basic price. It then copies the
            // remarks into itemMain before the line is handed over.
            case R.id.btnDone:
                if (invoiceActivity != null && itemMain != null && itemMain.getBasic()!= null) {
                    itemMain.setRemarks(etRemarks.getText().toString());
                    if (editItem.equals("edit")) {
                        invoiceActivity.getMaterialDetail(itemMain,"edit");
                    } else {
                        invoiceActivity.getMaterialDetail(itemMain,"new");
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Chooses the path by whether itemMain has a material number. Once any calculation has run, or
     * in edit mode, it recalculates itemMain. Before that it starts a fresh line without a
     * discount. For example, a new mode "M" line opened from the list has an empty itemMain, so
     * entering a price calls apiCallMaterialCalculation(qty, price, "").
     */
    public void setQtyPrice(double qty, double price) {
        if (itemMain != null && itemMain.getMatnr() != null) {
            //edit
            apiCallMaterialCalculationEdit(qty, price, itemMain);
        } else {
            //main
            apiCallMaterialCalculation(qty, price,"");
        }
    }

    /**
     * Needs a prior calculation for the quantity and basic price. It stores the chosen code on
     * itemMain and then recalculates with the unchanged quantity and price.
     */
    public void setDiscount(model_discount_list modelDiscountList) {
        if (itemMain.getBasic() == null) { u.toast("Enter Qty"); return; }
        itemMain.setDisCd(modelDiscountList.getCode());
        apiCallMaterialCalculationEdit(Double.parseDouble(itemMain.getQuantity()), Double.parseDouble(itemMain.getBasic()), itemMain);
    }
}
