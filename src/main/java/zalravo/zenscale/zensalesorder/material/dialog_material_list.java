/*
 * Shows a searchable, paged list of materials fetched from the server and lets the user pick one.
 * It can be opened from the home screen, where it only browses, or from the invoice screen, where
 * a tap opens a detail dialog for adding the material. The search mode returned by u.getString for
 * "isMaterialSearchMode" decides which request is sent, which of the two result lists the adapter
 * reads, and what a tap does. Network callbacks, the scroll listener, the text watcher and the
 * adapter all share the result lists and the search and index fields. The index and search fields
 * hold the last request, so scrolling to the end asks for the next page of the same query.
 */
package zalravo.zenscale.zensalesorder.material;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.homeActivity.HomeActivity;
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseAttributeMaterial;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseMaterial;
import zalravo.zenscale.zensalesorder.modelResponses.model_artical;
import zalravo.zenscale.zensalesorder.modelResponses.model_material;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.display_image;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_material_list extends AppCompatDialogFragment implements View.OnClickListener, TextWatcher {
    /**
     * Tag for every log line this dialog writes.
     */
    private static final String TAG = "dialog_material_list";
    utils u = new utils();
    /**
     * Stays null when the system rebuilds the dialog through the no-argument constructor, and
     * onViewCreated dismisses it in that case.
     */
    Context c;
    ImageView ivBack, ivSetting;
    MaterialTextView tvHead;
    TextInputLayout tilSearch;
    TextInputEditText edSearch;
    RecyclerView rvList;
    ProgressBar pbBar;
    /**
     * Query of the most recent request. The scroll listener resends it with the next page offset.
     */
    String search = "";
    /**
     * Page offset of the most recent request, set by both request methods. It starts at -1, and
     * each page loaded by scrolling adds 10.
     */
    int index = -1;
    /**
     * The delayed barcode search still waiting to run, kept so the next edit can cancel it.
     */
    Runnable runnable;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the dialog, so the
     * delayed search runs on that thread.
     */
    final Handler handler = new Handler();
    /**
     * Only one of these two is set, depending on the constructor. A non-null homeActivity puts the
     * dialog in browse mode: the first page loads at once and taps on rows are ignored.
     */
    HomeActivity homeActivity;
    InvoiceActivity invoiceActivity;

    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_material_list() {
    }

    /**
     * Browse mode from the home screen. onViewCreated loads the first page with an empty search.
     */
    public dialog_material_list(Context c, HomeActivity homeActivity) {
        this.c = c;
        this.homeActivity = homeActivity;
    }

    /**
     * Invoice mode. Nothing loads until the user searches, and tapping a row opens a dialog built
     * on this invoice.
     */
    public dialog_material_list(Context c, InvoiceActivity invoiceActivity) {
        this.c = c;
        this.invoiceActivity = invoiceActivity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a bare, titleless dialog whose window spans the screen width and wraps its
        // height. The layout from onCreateView supplies the visible content.
        RelativeLayout root = new RelativeLayout(this.getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The window size is set after setContentView so the width is applied to the window that
        // now holds the content.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_material, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context there is nothing to inflate or query with, so the dialog closes before
        // any view is wired.
        if (c == null) { dismiss(); return; }
        tilSearch = view.findViewById(R.id.tilSearch);
        edSearch = view.findViewById(R.id.edSearch);
        rvList = view.findViewById(R.id.rvList);
        pbBar = view.findViewById(R.id.pbBar);
        tvHead = view.findViewById(R.id.tvHead);
        ivBack = view.findViewById(R.id.ivBack);
        ivSetting = view.findViewById(R.id.ivSetting);
        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        // The watcher searches as text is typed, but only in barcode scan mode.
        edSearch.addTextChangedListener(this);
        onScrollListner();
        u.printSettings();
        // The end icon starts a fresh search from offset 0 with the current text. It first clears
        // the list that the adapter reads in the current mode. No case covers "isBarcodeScan", so
        // in that mode the icon starts no search.
        tilSearch.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (u.getString("isMaterialSearchMode", "")) {
                    case "":
                        listmodelMaterials.clear();
                        adapterMaterial.notifyDataSetChanged();
                        apiCallMaterialList(0, edSearch.getText().toString());
                        break;
                    case "isSingleSearch":
                        listmodelMaterials.clear();
                        adapterMaterial.notifyDataSetChanged();
                        apiCallMaterialList(0, edSearch.getText().toString());
                        break;
                    case "isAttributeSearch":
                        listModelArticals.clear();
                        adapterMaterial.notifyDataSetChanged();
                        apiCallAttributeMaterialList(edSearch.getText().toString(), 0);
                        break;
                }
            }
        });
        // The adapter must exist before any request is sent, because the callbacks call
        // notifyDataSetChanged on it.
        rvList.setLayoutManager(new LinearLayoutManager(c));
        adapterMaterial = new AdapterMaterial();
        rvList.setAdapter(adapterMaterial);
        adapterMaterial.notifyDataSetChanged();
        edSearch.requestFocus();
        // Only browse mode fills the list on opening. The invoice screen waits for a search.
        if (homeActivity != null) {
            apiCallMaterialList(0, "");
        }
    }

    /**
     * Sends an attribute search and appends the returned articles to listModelArticals. Its
     * parameter order is (search, index), the reverse of apiCallMaterialList. Showing the progress
     * bar also blocks scroll paging until the reply arrives.
     */
    private void apiCallAttributeMaterialList(String search, int index) {
        this.search = search;
        this.index = index;
        pbBar.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        map.put("index", this.index);
        map.put("search_name", this.search);
        map.put("androidApp", "booking");
        map.put("via", "1");
        Call<ResponseAttributeMaterial> call = RetrofitInstance.getRetrofitClient().create(ApiConfig.class).apiCallAttributeMaterialList(map);
        call.enqueue(new Callback<ResponseAttributeMaterial>() {
            @Override
            public void onResponse(Call<ResponseAttributeMaterial> call, Response<ResponseAttributeMaterial> response) {
                u.printLog(TAG, call, response);
                // The body is read only for HTTP 200. Any other code just shows a toast and leaves
                // the list as it was.
                if (response.code() != 200) {
                    u.toast("Server Error");
                } else if (response.body().getStatus().equals("true")) {
                    listModelArticals.addAll(response.body().getListModelArticals());
                    adapterMaterial.notifyDataSetChanged();
                } else {
                    u.toast("No record exist");
                }
                // The bar is hidden on every response path, which lets scroll paging fire again.
                pbBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseAttributeMaterial> call, Throwable t) {
                pbBar.setVisibility(View.GONE);
                u.toast("Try Again");
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Adds the listener that loads more rows when the user reaches the end of the list. The check
     * always measures listmodelMaterials, whatever the mode.
     */
    private void onScrollListner() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // load the next page once the last item is fully visible, unless a request is
                // still out (its progress bar shows)
                if (listmodelMaterials.size() > 8 && pbBar.getVisibility() != View.VISIBLE) {
                    // Example: 10 rows with index 0. When position 9, which is size minus 1, is
                    // fully visible, index becomes 10 and the same search is sent again, and its
                    // rows are appended. A new scroll event is needed before the following page is
                    // requested.
                    if (layoutManager != null && (layoutManager.findLastCompletelyVisibleItemPosition() == listmodelMaterials.size() - 1)) {
                        index = index + 10;
                        apiCallMaterialList(index, search);
                    }
                }
            }
        });
    }

    /**
     * Sends a material search with the given offset and query, then appends the returned page to
     * listmodelMaterials. The bar shown here blocks further paging while the request is pending.
     */
    private void apiCallMaterialList(int index, String search) {
        Log.d(TAG, "apiCallMaterialList: kgdhjede");
        this.search = search;
        this.index = index;
        pbBar.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        map.put("index", this.index);
        map.put("search_name", search);
        map.put("androidApp", "saleorder");
        Call<ResponseMaterial> call = RetrofitInstance.getRetrofitClient().create(ApiConfig.class).apiCallMaterialList(map);
        call.enqueue(new Callback<ResponseMaterial>() {
            @Override
            public void onResponse(Call<ResponseMaterial> call, Response<ResponseMaterial> response) {
                u.printLog(TAG, call, response);
                if (response.code() != 200) {
                    u.toast("Server Error");
                } else if (response.body().getStatus().equals("true")) {
                    listmodelMaterials.addAll(response.body().getListmodelMaterials());
                    // The checks look at the whole list, so a later page of one material still
                    // shows. From the invoice, a list holding exactly one material opens its
                    // detail straight away instead of showing a one-row list; from Home, where
                    // there is no invoice to add to, it simply shows.
                    if (listmodelMaterials.size() > 1 || homeActivity != null) {
                        adapterMaterial.notifyDataSetChanged();
                    } else if (listmodelMaterials.size() == 1) {
                        // A single match is opened according to the search mode. Three modes open
                        // the material detail dialog and close this list. The attribute case opens
                        // its own dialog and leaves this one open. Other modes fall through and
                        // show nothing.
                        switch (u.getString("isMaterialSearchMode", "")) {
                            case "":
                                new dialog_material_info(invoiceActivity, dialog_material_list.this, listmodelMaterials.get(0)).show(invoiceActivity.getSupportFragmentManager(), "dialogMaterialInfo");
                                dismiss();
                                break;
                            case "isSingleSearch":
                                new dialog_material_info(invoiceActivity, dialog_material_list.this, listmodelMaterials.get(0)).show(invoiceActivity.getSupportFragmentManager(), "dialogMaterialInfo1");
                                dismiss();
                                break;
                            case "isAttributeSearch":
                                new dialog_attribute_wise_material(invoiceActivity, dialog_material_list.this, listModelArticals.get(0)).show(invoiceActivity.getSupportFragmentManager(), "dialogAttributeWiseMaterial");
                                break;
                            case "isBarcodeScan":
                                new dialog_material_info(invoiceActivity, dialog_material_list.this, listmodelMaterials.get(0)).show(invoiceActivity.getSupportFragmentManager(), "dialogMaterialInfo3");
                                dismiss();
                                break;
                        }
                    } else if (listmodelMaterials.size() == 0) {
                        u.toast("no record found");
                    }
                } else {
                    u.toast("No record exist");
                }
                // Hiding the bar here, after the list is updated, marks the request as done for
                // the scroll listener.
                pbBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseMaterial> call, Throwable t) {
                // Network failures leave the list unchanged and hide the bar, so the user can
                // retry or keep scrolling.
                pbBar.setVisibility(View.GONE);
                u.toast("Try Again");
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            dismiss();
        } else if (id == R.id.ivSetting) {
            new dialog_search_settings(c, this).show();
        }
    }

    /**
     * Rows from material searches, built up page by page. They are cleared only just before a new
     * search from offset 0.
     */
    private ArrayList<model_material> listmodelMaterials = new ArrayList<>();
    /**
     * Rows from attribute searches. The adapter reads this list instead of listmodelMaterials only
     * while the mode is "isAttributeSearch".
     */
    private ArrayList<model_artical> listModelArticals = new ArrayList<>();
    /**
     * Created in onViewCreated and shared with both request callbacks and the barcode runnable.
     */
    AdapterMaterial adapterMaterial;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only barcode scan mode searches as the user types; the other modes search from the end
        // icon. Every non-empty edit replaces the pending search with its own delayed one. After
        // 200 ms it reads the field's text as it is then, so a scanner that types fast sends the
        // full code once.
        if (u.getString("isMaterialSearchMode", "").equals("isBarcodeScan")) {
            if (editable.toString().length() > 0) {
                handler.removeCallbacks(runnable);
                runnable = new Runnable() {
                    public void run() {
                        listmodelMaterials.clear();
                        adapterMaterial.notifyDataSetChanged();
                        // Clearing first makes the scanned result replace the earlier rows instead
                        // of being appended to them.
                        apiCallMaterialList(0, editable.toString());
                    }
                };
                handler.postDelayed(runnable, 200);
            }
        }
    }

    /**
     * Binds whichever result list the current search mode selects. The mode is read again on every
     * call, so each count and row follows the mode as it is at that moment.
     */
    private class AdapterMaterial extends RecyclerView.Adapter<AdapterMaterial.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_material_list, viewGroup, false);
            Holder holder = new Holder(view);
            // The listener is attached once per holder and looks up getAdapterPosition when
            // clicked, so a recycled holder always acts on the row it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In browse mode a tap does nothing.
                    if (homeActivity == null) {
                        switch (u.getString("isMaterialSearchMode", "")) {
                            case "isAttributeSearch":
                                new dialog_attribute_wise_material(invoiceActivity, dialog_material_list.this, listModelArticals.get(holder.getAdapterPosition())).show(invoiceActivity.getSupportFragmentManager(), "dialogAttributeWiseMaterial");
                                dismiss();
                                break;
                            default:
                                // A material that carries a message is not selectable. The tap
                                // only shows the message as a toast.
                                if (listmodelMaterials.get(holder.getAdapterPosition()).getMsg().length() > 0) {
                                    u.toast(listmodelMaterials.get(holder.getAdapterPosition()).getMsg());
                                    return;
                                }
                                // Checks whether the invoice already holds this material, matching
                                // on getMatnr. The first matching row decides the result. A row
                                // whose delete status is "X" counts as absent, so a removed
                                // material can be added again, while any other match blocks it.
                                boolean isMaterialFound = false;
                                if (invoiceActivity != null) {
                                    if (invoiceActivity.listModelMaterialCalculations.size() > 0) {
                                        for (int k = 0; k < invoiceActivity.listModelMaterialCalculations.size(); k++) {
                                            if (invoiceActivity.listModelMaterialCalculations.get(k).getMatnr().equals(listmodelMaterials.get(holder.getAdapterPosition()).getMatnr())) {
                                                Log.d(TAG, "getMaterialDetailDelstats: " + invoiceActivity.listModelMaterialCalculations.get(k).getMatnr());
                                                if (u.nullCheckString(invoiceActivity.listModelMaterialCalculations.get(k).getDeletestats()).equals("X")) {
                                                    break;
                                                } else {
                                                    isMaterialFound = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (isMaterialFound) {
                                    u.toast("Material already added");
                                } else {
                                    // The material is not on the invoice, so its detail dialog
                                    // opens and this list closes.
                                    new dialog_material_info(invoiceActivity, dialog_material_list.this, listmodelMaterials.get(holder.getAdapterPosition())).show(invoiceActivity.getSupportFragmentManager(), "dialogMaterialInfo");
                                    dismiss();
                                }
                                break;
                        }
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int i) {
            // Fills the row for the current mode. Articles show their colours and no price.
            // Materials show their description, unit, optional price, warning and first image.
            switch (u.getString("isMaterialSearchMode", "")) {
                case "isAttributeSearch":
                    model_artical model_artical = listModelArticals.get(i);
                    holder.tvMaterialName.setText(model_artical.getArtical());
                    String color = "";
                    // Each colour is appended after ", ". For example, Red and Blue give ", Red,
                    // Blue", and substring(1) below turns that into " Red, Blue".
                    for (int j = 0; j < model_artical.getListModelColorArrs().size(); j++) {
                        color = color + ", " + model_artical.getListModelColorArrs().get(j).getColor();
                    }
                    holder.tvUnit.setText(u.nullCheckString(color.length() > 0 ? color.substring(1) : color));
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.ivImg.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.ic_action_image_thumbnail));
                    break;
                default:
                    model_material materialList = listmodelMaterials.get(i);
                    holder.tvMaterialName.setText(materialList.getMdesc());
                    holder.tvUnit.setText(materialList.getBunit());
                    // The price row appears only when the "isPricing" setting equals "A".
                    // Otherwise it is emptied and hidden, so a recycled row never shows a stale
                    // price.
                    if (u.getString("isPricing", "").equals("A")) {
                        holder.tvPrice.setText("Price : " + materialList.getMrp());
                        holder.tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPrice.setText("");
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    holder.ivImg.setImageDrawable(ContextCompat.getDrawable(c, R.drawable.ic_action_image_thumbnail));
                    // A recycled holder may still carry another material's image click.
                    holder.ivImg.setOnClickListener(null);
                    holder.ivImg.setClickable(false);
                    // The warning text follows getMsg. An empty message hides the view so it does
                    // not carry over from a recycled row.
                    if (materialList.getMsg().length() > 0) {
                        holder.tvWarningMsg.setVisibility(View.VISIBLE);
                        holder.tvWarningMsg.setText(materialList.getMsg());
                    } else {
                        holder.tvWarningMsg.setVisibility(View.GONE);
                    }
                    // The image click is set only when the first image has a non-empty URL. A
                    // material without one keeps the placeholder and stays unclickable, because
                    // the earlier reset removed any old listener.
                    if (materialList.getListModelImageArrs() != null && materialList.getListModelImageArrs().size() > 0) {
                        if (materialList.getListModelImageArrs().get(0).getImageUrl() != null && materialList.getListModelImageArrs().get(0).getImageUrl().length() > 0) {
                            // Caching is turned off on both disk and memory, so every bind fetches
                            // the image again from its URL.
                            Glide.with(c)
                                    .load(materialList.getListModelImageArrs().get(0).getImageUrl())
                                    .placeholder(R.drawable.ic_action_image_thumbnail)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(holder.ivImg);
                            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The viewer receives the material's whole image list as a
                                    // Serializable under "imagelist", inside a Bundle stored as
                                    // the "bundle" extra.
                                    Intent intent = new Intent(c, display_image.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("imagelist", materialList.getListModelImageArrs());
                                    intent.putExtra("bundle", bundle);
                                    c.startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
            }
        }

        /**
         * The count comes from the same list that onBindViewHolder reads for the current mode.
         * This keeps each bound position within range of that list.
         */
        @Override
        public int getItemCount() {
            int repeater = 0;
            switch (u.getString("isMaterialSearchMode", "")) {
                case "isAttributeSearch":
                    repeater = listModelArticals.size();
                    break;
                default:
                    repeater = listmodelMaterials.size();
                    break;
            }
            return repeater;
        }

        /**
         * Holds the row views that onBindViewHolder fills. They are looked up once per inflated
         * row.
         */
        public class Holder extends RecyclerView.ViewHolder {
            MaterialCardView cardName;
            MaterialTextView tvMaterialName, tvUnit, tvPrice, tvFirstCharacter, tvWarningMsg;
            ImageView ivImg;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvMaterialName = itemView.findViewById(R.id.tvMaterialName);
                tvUnit = itemView.findViewById(R.id.tvUnit);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvWarningMsg = itemView.findViewById(R.id.tvWarningMsg);
                ivImg = itemView.findViewById(R.id.ivImg);
            }
        }
    }
}
