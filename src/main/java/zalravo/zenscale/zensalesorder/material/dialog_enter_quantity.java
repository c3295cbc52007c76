/*
 * A dialog fragment for entering a quantity, plus a price in some pricing modes, that sends the
 * result back to whichever parent dialog opened it. The constructor chosen sets one of two routes.
 * The material-info route prefills from that dialog's fields and returns quantity and price
 * through setQtyPrice. The attribute-grid route returns the quantity, along with the row and
 * position data it was given, through the grid adapter's getQuantity. The minus and plus icons
 * step the quantity by one, and the "isPricing" setting decides whether a price is shown and
 * required.
 */
package zalravo.zenscale.zensalesorder.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.modelResponses.model_color_arr;
import zalravo.zenscale.zensalesorder.modelResponses.model_material;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_enter_quantity extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Used to read the "isPricing" setting and to show the validation toasts.
     */
    utils utils = new zalravo.zenscale.zensalesorder.utilsPack.utils();
    private static final String TAG = "dialog_enter_quantity";
    Context context;
    dialog_material_info dialogMaterialInfo;
    InvoiceActivity invoiceActivity ;


    dialog_attribute_wise_material dialogAttributeWiseMaterial;
    /**
     * The adapter and holder are only kept here so they can be handed back unchanged in
     * getQuantity once the user confirms.
     */
    dialog_attribute_wise_material.AdapterGridSize adapterGridSize;
    dialog_attribute_wise_material.AdapterGridSize.Holder holder;
    //KEEPING REFERENCE OF THE SELECTED SIZE IN THE PARENT DIALOG
    model_color_arr modelColorArr;
    /**
     * Both positions come from the grid dialog and are passed back as they are, so the adapter can
     * find the cell that opened this dialog.
     */
    int pos, adapterPosition;
    model_material modelMaterial;


    //VIEWS FROM "layout_dialog_enter_qty.xml"
    TextInputEditText etQty;
    TextInputEditText etPrice;
    TextInputLayout tilQty;
    TextInputLayout tilPrice;
    MaterialTextView tvSizeId;
    MaterialCardView card;
    ImageView ivBack;
    MaterialButton btnAdd;

    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_enter_quantity() {
    }

    /**
     * The material-info route; the grid fields stay null, so onClick takes only the
     * dialogMaterialInfo branch.
     */
    public dialog_enter_quantity (Context context, dialog_material_info dialogMaterialInfo,InvoiceActivity invoiceActivity){
        this.context = context;
        this.dialogMaterialInfo = dialogMaterialInfo;
        this.invoiceActivity = invoiceActivity;
    }

    /**
     * The attribute-grid route; dialogMaterialInfo stays null, so the price rules in onClick do
     * not apply here.
     */
    public dialog_enter_quantity(dialog_attribute_wise_material.AdapterGridSize adapterGridSize,
                                 dialog_attribute_wise_material dialogAttributeWiseMaterial,
                                 model_color_arr modelColorArr, int pos, model_material modelMaterial,
                                 int adapterPosition, dialog_attribute_wise_material.AdapterGridSize.Holder holder){
        this.modelColorArr = modelColorArr;
        this.pos = pos;
        this.modelMaterial = modelMaterial;
        this.adapterPosition = adapterPosition;
        this.dialogAttributeWiseMaterial = dialogAttributeWiseMaterial;
        this.adapterGridSize = adapterGridSize;
        this.holder = holder;
    }



    @Override
    //WE HAVE SET THE SIZE OF THIS DIALOG TO MATCH PARENT IN WIDTH AND WRAP CONTENT IN HEIGHT
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //SETTING LAYOUT PARAMETER HERE
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        // The window is later set to full width and wrapped height; that window size is what makes
        // the dialog span the screen.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    //INFLATING THE VIEW OF THIS DIALOG INTO THE PARENT CONTAINER
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout becomes the dialog's visible content, in place of the empty
        // RelativeLayout built in onCreateDialog.
        return  inflater.inflate(R.layout.layout_dialog_enter_qty, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the system rebuilds this fragment with the empty constructor, neither parent is set
        // and the result would have nowhere to go, so it closes before wiring any views.
        if (dialogMaterialInfo == null && dialogAttributeWiseMaterial == null) { dismiss(); return; }
        etQty = view.findViewById(R.id.etQty);
        etPrice = view.findViewById(R.id.etPrice);
        tilQty = view.findViewById(R.id.tilQty);
        tilPrice = view.findViewById(R.id.tilPrice);
        tvSizeId = view.findViewById(R.id.tvSizeId);
        card = view.findViewById(R.id.card);
        ivBack = view.findViewById(R.id.ivBack);
        btnAdd = view.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        //PRICE FIELD IS SHOWN ONLY WHEN PRICING TYPE IS MATERIAL
        Log.d(TAG, "onViewCreated: "+ utils.getString("isPricing",""));
        // Only the exact value "M" shows the price field; "A", an empty value or anything else
        // hides it.
        if (utils.getString("isPricing","").equals("M")){
            tilPrice.setVisibility(View.VISIBLE);
        }else {
            tilPrice.setVisibility(View.GONE);
        }

        // In the material-info route modelMaterial is null, so the label keeps whatever text the
        // layout gives it.
        if (modelMaterial!=null) {
            if (modelMaterial.getMdesc()!=null)
                tvSizeId.setText(modelMaterial.getMdesc()+"\n"+"Material Code - "+ modelMaterial.getMatnr());
        }

        tilQty.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lone "." would make parseDouble throw, so it is treated like empty text and
                // the tap does nothing.
                if (!etQty.getText().toString().equals(".")) {
                    if (!TextUtils.isEmpty(etQty.getText().toString())) {
                        double getQty = Double.parseDouble(etQty.getText().toString());
                        // The value drops by one only when it is above zero, and it is written
                        // back as a double: "3" becomes "2.0".
                        if (getQty>0) {
                            double assignValue = getQty - 1;
                            etQty.setText(""+assignValue);
                        }
                    }
                }
            }
        });

        tilQty.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etQty.getText().toString().equals(".")) {
                    if (!TextUtils.isEmpty(etQty.getText().toString())) {
                        double getQty = Double.parseDouble(etQty.getText().toString());
                        // Negative values are left alone; zero and above go up by one, so "2"
                        // becomes "3.0".
                        if (getQty>=0) {
                            double assignValue = getQty + 1;
                            etQty.setText(""+assignValue);
                        }
                    }
                }
            }
        });


        //IF USER OPENS MATERIAL INFO DIALOG THEN DATA WILL BE PASSED AS WELL
        if (dialogMaterialInfo!=null){
            // Only non-empty values are copied, so an empty field in the parent leaves this field
            // empty as well.
            if (dialogMaterialInfo.etQty.getText().toString().length()>0)
                etQty.setText(dialogMaterialInfo.etQty.getText().toString());
            if (dialogMaterialInfo.etPrice.getText().toString().length()>0)
                etPrice.setText(dialogMaterialInfo.etPrice.getText().toString());
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAdd) {

            if (dialogAttributeWiseMaterial != null){
                // This route rejects only empty text or a lone "."; a zero quantity is still
                // passed on to the adapter.
                if (etQty.getText().toString().equals(".") || TextUtils.isEmpty(etQty.getText().toString())) {
                    utils.toast("Enter Qty");
                    return;
                }
                double qty = Double.parseDouble(etQty.getText().toString());
                adapterGridSize.getQuantity(modelColorArr, pos, modelMaterial, adapterPosition,qty, holder);
                // The dialog closes only after the adapter has the value, so a failed parse above
                // would leave it open.
                dismiss();
            }


            //WE NEED RETURN QUANTITY AND PRICE TO MATERIAL DIALOG
            if (dialogMaterialInfo!=null) {
                // Nested checks reject a lone ".", then empty text, then zero; each failure shows
                // a toast and keeps the dialog open for correction.
                if (!etQty.getText().toString().equals(".")) {
                    if (!TextUtils.isEmpty(etQty.getText().toString())) {
                        double qty = Double.parseDouble(etQty.getText().toString());
                        if (qty!=0) {
                            //IF PRICING TYPE IS MATERIAL THEN PRICE IS REQUIRED
                            if (utils.getString("isPricing", "").equals("M")) {
                                if (!etPrice.getText().toString().equals(".")) {
                                    if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                        double price = Double.parseDouble(etPrice.getText().toString());
                                        if (price!=0) {
                                            dialogMaterialInfo.setQtyPrice(qty, price);
                                        }else {
                                            utils.toast("Price cannot be zero");
                                            return;
                                        }
                                    }else {
                                        utils.toast("Enter Price");
                                        return;
                                    }
                                }else {
                                    utils.toast("Enter Price");
                                    return;
                                }
                            }

                            //IF PRICING IS ATTRIBUTE THEN PRICE IS NOT USED
                            if (utils.getString("isPricing","").equals("A")){
                                // In "A" mode the price field is hidden and 0 is sent as the
                                // price.
                                dialogMaterialInfo.setQtyPrice(qty, 0);
                            }

                            // This is reached for any non-zero quantity once the "M" checks have
                            // passed, whatever the pricing value is.
                            dismiss();
                        }else {
                            utils.toast("Qty cannot be zero");
                        }
                    }else {
                        utils.toast("Enter Qty");
                    }
                }else {
                    utils.toast("Enter Qty");
                }
            }

        } else if (id == R.id.ivBack) {
            // Closing with the back icon sends nothing to either parent.
            dismiss();
        }
    }
}
