/*
 * Lets the user enter quantities for each colour and size of one article, then sends the sizes
 * with a quantity to the server and passes the result to the invoice screen. An outer list shows
 * one row per colour of modelArtical, and each row holds a three-column grid of that colour's
 * sizes. Edits in the grid write straight into the shared model_material objects through setQty.
 * Tapping add reads those same objects, splits combined size ids into their parts, merges entries
 * by size and colour, and turns the list into JSON with Gson. apiCallMaterialCalculation then
 * posts the JSON with Retrofit. onViewCreated must run before the add tap, because it creates the
 * progress dialog that the call shows.
 */
package zalravo.zenscale.zensalesorder.material;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseArrayAttribute;
import zalravo.zenscale.zensalesorder.modelResponses.model_artical;
import zalravo.zenscale.zensalesorder.modelResponses.model_color_arr;
import zalravo.zenscale.zensalesorder.modelResponses.model_material;
import zalravo.zenscale.zensalesorder.modelResponses.model_matnr;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * The class is its own click listener, so ivBack and tvAdd share onClick, which tells them apart
 * by view id.
 */
public class dialog_attribute_wise_material extends AppCompatDialogFragment  implements View.OnClickListener
{

    RecyclerView rvList;
    ImageView ivBack;
    MaterialTextView tvAdd,tvHead;
    /**
     * Supplies the stored strings (api key, user name, invoice type and pricing mode), the current
     * date, logging and toasts.
     */
    utils u = new utils();
    AdapterAttributeMaterial adapterAttributeMaterial;
    /**
     * c and invoiceActivity hold the same InvoiceActivity. c is used where a Context is needed,
     * and invoiceActivity where its fields, its fragment manager or setArrayAttributeWise are
     * needed. Both stay null after the no-argument constructor.
     */
    Context c;
    InvoiceActivity invoiceActivity;
    /**
     * The article whose colours and sizes are shown. The grid edits its model_material quantities,
     * and the add tap reads them back.
     */
    model_artical modelArtical;
    private static final String TAG = "dialog_attribute_wise";
    dialog_material_list dialogMaterialList;
    ProgressDialog progressDialog;

    /**
     * Rebuilt on each add tap. It is cleared first, then filled with one entry for each size and
     * colour whose quantity is above zero.
     */
    private ArrayList<model_matnr> listModelMatnrs = new ArrayList<>();
    private ArrayList<model_matnr> listModelMatnrsGroup = new ArrayList<>();


    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_attribute_wise_material() {
    }

    /**
     * The article passed here is edited in place, so quantities typed in this dialog stay on the
     * caller's model_artical objects. dialogMaterialList is only stored.
     */
    public dialog_attribute_wise_material(InvoiceActivity c, dialog_material_list dialogMaterialList, model_artical modelArtical) {
        this.c = c;
        this.invoiceActivity = c;
        this.dialogMaterialList = dialogMaterialList;
        this.modelArtical = modelArtical;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // c is null only when the no-argument constructor ran, so there is no article to show.
        // Returning skips the view lookups and the modelArtical call below.
        if (c == null) { dismiss(); return; }
        // Back presses and taps outside cannot close the dialog; only ivBack or an HTTP reply
        // closes it.
        setCancelable(false);

        rvList = view.findViewById(R.id.rvList);
        tvHead = view.findViewById(R.id.tvHead);
        tvAdd = view.findViewById(R.id.tvAdd);
        ivBack = view.findViewById(R.id.ivBack);

        tvAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // Gives one row per colour, and each row hosts its own size grid. Nested scrolling is off,
        // so the outer list does all the scrolling.
        rvList.setLayoutManager(new LinearLayoutManager(c));
        rvList.setNestedScrollingEnabled(false);
         adapterAttributeMaterial = new AdapterAttributeMaterial();
        rvList.setAdapter(adapterAttributeMaterial);
        adapterAttributeMaterial.notifyDataSetChanged();

        // Created here and shown by apiCallMaterialCalculation, so that call depends on
        // onViewCreated having run.
        progressDialog =new ProgressDialog(c);
        progressDialog.setMessage("adding materials...");
        progressDialog.setCancelable(false);

        tvHead.setText(modelArtical.getArtical());
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // The empty RelativeLayout is only a placeholder; DialogFragment later puts the view from
        // onCreateView into the dialog.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        // No title bar above the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        // The dialog spans the full width, and its height fits the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_attribute_wise_material, container);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack)
        {
               dismiss();
        }
        else if (id == R.id.tvAdd)
        {

                // Clearing first means a second tap, or a retry after a failed call, rebuilds the
                // list from the current quantities instead of adding them twice.
                listModelMatnrs.clear();

                for (int j = 0; j <modelArtical.getListModelColorArrs().size() ; j++)
                {
                    for ( int k = 0; k < modelArtical.getListModelColorArrs().get(j).getListModelMaterials().size(); k++) {

                        model_material modelMaterial = modelArtical.getListModelColorArrs().get(j).getListModelMaterials().get(k);
                        // Sizes with a quantity of zero or less are left out of the request.
                        if (modelMaterial.getQty() > 0) {
                            // An empty msg marks a plain size. A non-empty msg sends the material
                            // down the combined-size branch, which credits the listed sizes of the
                            // same colour.
                            if (modelMaterial.getMsg().length() <= 0) {
                                boolean isAdded = false;
                                // Looks for an entry with the same size id and colour, and adds
                                // the quantity to it if one is found. Example: Red S with 2 and
                                // then another Red S with 1.5 give one entry of "3.5".
                                for (int l = 0; l < listModelMatnrs.size(); l++) {
                                    if (listModelMatnrs.get(l).getSizeId().equals(modelMaterial.getSizeid()) && listModelMatnrs.get(l).getColor().equals(modelArtical.getListModelColorArrs().get(j).getColor())) {
                                        isAdded = true;
                                        // Quantities are kept as strings made by "" + double, such
                                        // as "2.0", and parsed back here so they can be added.
                                        double qty =  Double.parseDouble(listModelMatnrs.get(l).getQty());
                                        qty = qty + modelMaterial.getQty();
                                        listModelMatnrs.get(l).setQty("" + qty);
                                        break;
                                    }
                                }
                                if (!isAdded) {


                                    // With pricing mode "W" the material's wholesale price goes
                                    // with the entry; any other mode sends an empty price.
                                    if(u.getString("isPricing","").equals("W"))
                                    {
                                    listModelMatnrs.add(new model_matnr(modelMaterial.getMatnr(), "" + modelMaterial.getQty(), modelMaterial.getSizeid(), modelArtical.getListModelColorArrs().get(j).getColor(), modelMaterial.getWholesale_price()));

                                    }else{
                                        listModelMatnrs.add(new model_matnr(modelMaterial.getMatnr(), "" + modelMaterial.getQty(), modelMaterial.getSizeid(), modelArtical.getListModelColorArrs().get(j).getColor(), ""));
                                    }

                                }
                            } else {
                                // combined size ids like "S-M" credit the quantity to each listed size
                                String arr[] = modelMaterial.getSizeid().split("-");

                                // For each part of the split id, the colour's materials are
                                // searched for one with that size id. That material gives the
                                // matnr and price, while the quantity comes from the combined
                                // material. Example: "S-M" with 2 in Red gives Red S "2.0" and Red
                                // M "2.0", or adds 2 to entries already there. A part that matches
                                // no size adds nothing.
                                for (int f = 0; f < arr.length; f++) {
                                    for (int l = 0; l < modelArtical.getListModelColorArrs().get(j).getListModelMaterials().size() ; l++) {
                                        if(arr[f].toString().equals(modelArtical.getListModelColorArrs().get(j).getListModelMaterials().get(l).getSizeid()))
                                        {
                                            boolean isAdded = false;
                                            for (int m = 0; m < listModelMatnrs.size() ; m++)
                                            {
                                                if (listModelMatnrs.get(m).getColor().equals(modelArtical.getListModelColorArrs().get(j).getColor()) && listModelMatnrs.get(m).getSizeId().equals(arr[f])) {
                                                    isAdded = true;
                                                    double qty =  Double.parseDouble(listModelMatnrs.get(m).getQty());
                                                    qty = qty + modelMaterial.getQty();
                                                    listModelMatnrs.get(m).setQty("" + qty);
                                                    break;
                                                }
                                            }
                                            if (!isAdded) {


                                                if(u.getString("isPricing","").equals("W"))
                                                {
                                                    listModelMatnrs.add(new model_matnr(modelArtical.getListModelColorArrs().get(j).getListModelMaterials().get(l).getMatnr(), "" + modelMaterial.getQty(), arr[f], modelArtical.getListModelColorArrs().get(j).getColor(), modelArtical.getListModelColorArrs().get(j).getListModelMaterials().get(l).getWholesale_price()));

                                                }else {
                                                    listModelMatnrs.add(new model_matnr(modelArtical.getListModelColorArrs().get(j).getListModelMaterials().get(l).getMatnr(), "" + modelMaterial.getQty(), arr[f], modelArtical.getListModelColorArrs().get(j).getColor(), ""));
                                                }
                                                // Stops the search through this colour's materials
                                                // once a new entry has been made for this part.
                                                break;

                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // Second pass merges by size id and colour, like the first, so Red S "2.0" and
                // Blue S "3.0" stay two entries. A kept entry is the same object as in
                // listModelMatnrs, so that list is changed too.
                ArrayList<model_matnr> sendMatnr = new ArrayList<>();


                for (int j = 0; j < listModelMatnrs.size(); j++) {
                    model_matnr m = listModelMatnrs.get(j);
                    // The first item goes in without a check; each later item is compared with
                    // every entry already kept.
                    if(sendMatnr.size() > 0)
                    {
                        boolean isAdded = false;
                        for ( int k = 0; k < sendMatnr.size(); k++) {
                            model_matnr sendMatnrMacro = sendMatnr.get(k);
                            if(sendMatnrMacro.getSizeId().equals(m.getSizeId()) && sendMatnrMacro.getColor().equals(m.getColor()))
                            {
                                isAdded = true;
                                double qty =  Double.parseDouble(sendMatnrMacro.getQty());
                                qty = qty + Double.parseDouble(m.getQty());
                                sendMatnrMacro.setQty("" + qty);
                                break;
                            }
                        }
                        if (!isAdded) {
                            sendMatnr.add(m);
                        }
                    }else {
                        sendMatnr.add(m);
                    }
                }


                Gson gson = new GsonBuilder().create();
                // Gson turns the merged list into a JSON array string, which is sent as the single
                // form field matnr_arr.
                String finalArray = gson.toJson(sendMatnr);
                Log.d(TAG, "onClickmyCustomArrayy: "+finalArray.toString());
                apiCallMaterialCalculation(finalArray);

        }
    }

    public void apiCallMaterialCalculation(String matnrs)
    {
        // Shown before the request and hidden again in both callbacks.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The credentials and the invoice type come from stored strings; a missing value becomes
        // an empty string.
        map.put("api_key", u.getString("apikey", ""));
        map.put("uname", u.getString("username", ""));
        map.put("matnr_arr",matnrs);
        map.put("inv_type", u.getString("inv_type", ""));
        // The customer code is read from the activity when the call is made, so the activity must
        // already have it set.
        map.put("kunnr", invoiceActivity.custCode);
        map.put("podate", u.get_current_date_hyphen());
        map.put("app_type", "SO");

        ApiConfig apiConfig = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        // enqueue runs the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can change views and dismiss dialogs.
        apiConfig.apiCallAttributeCalculation(map).enqueue(new Callback<ResponseArrayAttribute>() {
            @Override
            public void onResponse(@NonNull Call<ResponseArrayAttribute> call, @NonNull Response<ResponseArrayAttribute> response) {
                u.printLog(TAG, call, response);
                if (response.code() == 200) {
                    // status is compared with the string "true". Any other value shows the
                    // server's msg instead of passing on the data.
                    if (response.body().getStatus().equals("true")) {
                        if(invoiceActivity != null) {
                            // This is the only place the result reaches the activity: a 200 reply
                            // whose status is "true".
                            invoiceActivity.setArrayAttributeWise(response.body().getData());
                        }
                    } else {
                        u.toast(response.body().getMsg());
                    }
                } else {
                    u.toast("Server Error");
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any HTTP response closes the dialog, including non-200 codes and a false status.
                // Only onFailure leaves it open so the user can tap add again. The reply may come
                // after the app went to the background, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseArrayAttribute> call, @NonNull Throwable t) {
                // The dialog stays open and the entered quantities stay in the model, so tapping
                // add again retries with the same data.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                u.printLogFailure(TAG, call, t);
                Log.d(TAG, "onFailure: "+t.getMessage());
                u.toast("Try Again Later");
            }
        });
    }


    /**
     * One row per colour of the article. It keeps no list of its own and reads modelArtical on
     * each call.
     */
    public class AdapterAttributeMaterial extends RecyclerView.Adapter<AdapterAttributeMaterial.Holder>
    {

        public AdapterAttributeMaterial()
        {

        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_attribute_material_list, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position)
        {
            // position indexes the colour list, the same list that getItemCount counts.
            model_color_arr modelColorArr = modelArtical.getListModelColorArrs().get(position);

            holder.tvColor.setText(modelColorArr.getColor());


            // Three sizes per row. Vertical scrolling is off, so the grid lays out all its rows
            // inside the outer list item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(c,3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.gvSizes.setLayoutManager(gridLayoutManager);
            holder.gvSizes.setNestedScrollingEnabled(false);

            // A new grid adapter is made on every bind, and it wraps the colour's own material
            // list, so grid edits change modelArtical directly. position is passed as pos, the
            // colour's row index.
            AdapterGridSize adapterGridSize = new AdapterGridSize(modelColorArr.getListModelMaterials(),position,modelColorArr,this);
            holder.gvSizes.setAdapter(adapterGridSize);
            adapterGridSize.notifyDataSetChanged();
        }

        @Override
        public int getItemCount()
        {
            return modelArtical.getListModelColorArrs().size();
        }

        public class Holder extends RecyclerView.ViewHolder
        {
            RecyclerView gvSizes;
            MaterialTextView tvColor;



            public Holder(@NonNull View itemView)
            {
                super(itemView);

                tvColor = itemView.findViewById(R.id.tvColor);
                gvSizes = itemView.findViewById(R.id.gvSizes);
            }
        }
    }


    /**
     * Shows one cell for each size of a single colour, with a quantity field tied to that size's
     * model_material.
     */
    public class AdapterGridSize extends RecyclerView.Adapter<AdapterGridSize.Holder>
    {
        /**
         * The index of the colour row this grid belongs to; it is -1 until the constructor sets
         * it.
         */
        int pos = -1;
        model_color_arr modelColorArr;

        ArrayList<model_material> listModelMaterials;
        AdapterAttributeMaterial adapterAttributeMaterial ;
        Context c;

        public AdapterGridSize(ArrayList<model_material> listModelMaterials, int pos,model_color_arr modelColorArr, AdapterAttributeMaterial adapterAttributeMaterial)
        {
            this.listModelMaterials=listModelMaterials;
            this.pos = pos;
            this.modelColorArr = modelColorArr;
            this.adapterAttributeMaterial = adapterAttributeMaterial;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_grid_size, parent, false);


            Holder holder = new Holder(view);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });



            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            model_material modelMaterial = listModelMaterials.get(position);
            holder.tvSizeId.setText(modelMaterial.getSizeid());
            // A quantity of zero or less shows as an empty field rather than "0.0".
            if(modelMaterial.getQty()>0)
            {
                // Shown as "" + double, so 2 appears as "2.0".
                holder.etQty.setText(""+modelMaterial.getQty());
            }else {
                holder.etQty.setText("");
            }
            // Hides the end icon of the quantity field.
            holder.tilQty.setEndIconVisible(false);

            // Tapping the field opens dialog_enter_quantity with this adapter, the fragment, the
            // colour, its row, the material, the cell position and the holder. These are the same
            // values that getQuantity takes.
            holder.etQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentManager fm = invoiceActivity.getSupportFragmentManager();
                    new dialog_enter_quantity(AdapterGridSize.this,dialog_attribute_wise_material.this,modelColorArr,pos,modelMaterial,position,holder).show(fm,"dialogEnterQuantity");
                }
            });

            holder.etQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if(s!=null)
                    {
                        if(s.toString().length()>0)
                        {
                            // A lone "." is skipped because Double.parseDouble would throw on it.
                            // An emptied field is skipped too, so the model keeps its last
                            // quantity. Typing "1.5" stores 1.5.
                            if(!s.toString().equals("."))
                            {
                                double qty = Double.parseDouble(s.toString());
                                Log.d(TAG, "afterTextChanged1: "+qty);
                                Log.d(TAG, "afterTextChanged2: "+modelColorArr.getColor());
                                Log.d(TAG, "afterTextChanged3: "+modelMaterial.getSizeid());

                                // Writes straight into the shared model_material, which the add
                                // tap reads later.
                                modelMaterial.setQty(qty);

                            }
                        }

                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return listModelMaterials.size();
        }

        public class Holder extends RecyclerView.ViewHolder
        {
            TextInputEditText etQty;
            TextInputLayout tilQty;
            MaterialTextView tvSizeId;

            public Holder(@NonNull View itemView) {
                super(itemView);
                etQty = itemView.findViewById(R.id.etQty);
                tilQty = itemView.findViewById(R.id.tilQty);
                tvSizeId = itemView.findViewById(R.id.tvSizeId);
            }
        }

        /**
         * Stores qty in the model, shows it in the field and colours the field: the darker colour
         * marks a size with a quantity, and white marks zero or less.
         */
        public void getQuantity(model_color_arr modelColorArr, int pos, model_material modelMaterial, int position, double qty, Holder holder) {
            modelMaterial.setQty(qty);
            // Setting the text also fires the text watcher added in onBindViewHolder, which parses
            // the text back to the same value.
            holder.etQty.setText(""+qty);

            if (qty > 0) {
                holder.etQty.setBackgroundColor(ContextCompat.getColor(invoiceActivity, R.color.itembackdarkmeduiun));
            } else {
                holder.etQty.setBackgroundColor(ContextCompat.getColor(invoiceActivity, R.color.white));
            }

        }
    }


}
