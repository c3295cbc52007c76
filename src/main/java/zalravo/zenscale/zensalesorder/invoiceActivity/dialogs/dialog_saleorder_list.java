/*
 * Shows the user's sale order headers as a paged list inside a dialog and loads them from the
 * server. When its view is created, it builds one search for the current calendar month and
 * requests the first page at index 0. Each response appends to listModelHeaderDocs, which the
 * inner adapter reads directly. A scroll listener asks for the next page, ten further on, once the
 * last row is fully visible and no request is running. Tapping a row hands that header to
 * InvoiceActivity and closes the dialog, but only when the dialog was opened from InvoiceActivity.
 */
package zalravo.zenscale.zensalesorder.invoiceActivity.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import zalravo.zenscale.zensalesorder.modelResponses.ResponseSaleOrderList;
import zalravo.zenscale.zensalesorder.modelResponses.model_header_doc;
import zalravo.zenscale.zensalesorder.modelResponses.model_search;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_saleorder_list extends AppCompatDialogFragment implements View.OnClickListener {
    private static final String TAG = "dialog_saleorder_list";
//    todo Variables------------------------------------------------------------------------------------------------
    private ArrayList<model_header_doc> listModelHeaderDocs = new ArrayList<>();
    utils u = new utils();
    /**
     * Built once in onViewCreated and reused unchanged for every page request, so successive
     * requests differ only in index.
     */
    model_search search = new model_search();//    todo index for pagination-------------------------------------------------------------------------
    /**
     * Offset sent to the server as "index": it starts at 0 and the scroll listener adds 10 per
     * page, so the third request sends 20.
     */
    int index = 0;

    /**
     * Each argument constructor sets just one of these two and the no-arg constructor sets
     * neither; which one is non-null decides whether a row tap does anything.
     */
    InvoiceActivity invoiceActivity;
    HomeActivity homeActivity;

//    todo widgets----------------------------------------------------------------------------------------------------------
    RecyclerView rvList;
    ProgressBar pbBar;
    ImageView ivBack;
    AdapterSaleOrderList adapterSaleOrderList;
//    todo Constructors -------------------------------
    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_saleorder_list() {
    }

    public dialog_saleorder_list(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public dialog_saleorder_list(InvoiceActivity invoiceActivity) {
        this.invoiceActivity = invoiceActivity;
    }

    /**
     * Builds a bare dialog with no title bar whose window fills the width and wraps its height;
     * requestWindowFeature must run before setContentView or Android throws.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_saleorder_list, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a dialog built with the no-arg constructor: it closes before any widget is bound,
        // listener added or request sent.
        if (homeActivity == null && invoiceActivity == null) { dismiss(); return; }
//        todo Widgets------------------------------------
        rvList = view.findViewById(R.id.rvList);
        pbBar = view.findViewById(R.id.pbBar);
        ivBack = view.findViewById(R.id.ivBack);

//        todo Listener------------------------------------
        ivBack.setOnClickListener(this);

//        todo OnscrollListner
        onScrollListner();
//        todo RecyclerView
        rvList.setLayoutManager(new LinearLayoutManager(invoiceActivity));
        adapterSaleOrderList = new AdapterSaleOrderList();
        rvList.setAdapter(adapterSaleOrderList);
        adapterSaleOrderList.notifyDataSetChanged();

//        todo Setup search query for initial call------------------------------------------------
        search.setYear(new utils().getCurrentYear());
        search.setMonth(new utils().getCurrentmonth());

        search.setFromdate(new utils().get_date_from_ms_hyphen_new(new utils().get_month_first_date(search.getYear(), search.getMonth()).getTime()));
        search.setTodate(new utils().get_date_from_ms_hyphen_new(new utils().get_month_last_date(search.getYear(), search.getMonth()).getTime()));
        // Sent as cust_code with an empty value.
        search.setCustomer_id("");

//        todo Call Api------------------------------------------------------------------------------
        apiCallSaleOrderList(index,search);
    }

//    todo LocalMethods-----------------------------------------------
    private void onScrollListner() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging needs more than eight loaded rows, so a first page of eight or fewer
                // never triggers another request; with 10 rows, seeing position 9 fully (size - 1)
                // moves index from 0 to 10.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While a page request is out (its progress bar shows) no further page is asked for.
                if (listModelHeaderDocs.size()>8 && linearLayoutManager!=null && pbBar.getVisibility()!=View.VISIBLE){
                    //                    todo Check if it is finish completely----
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition()==listModelHeaderDocs.size()-1){
//                        todo then increase index and made new call------------------------
                        index = index+10;
                        // The index field is advanced before the call, so the request and any
                        // later scroll both see the new offset.
                        apiCallSaleOrderList(index,search);
                    }
                }
            }
        });
    }
//    todo Api Call-------------------------------------------
    private void apiCallSaleOrderList(int index, model_search search) {
        // The visible progress bar is the in-flight marker the scroll listener checks; each
        // callback hides it again.
        pbBar.setVisibility(View.VISIBLE);
//        todo queries paramerters in request
        Map<String, Object> querymap = new HashMap<>();
        // Read under the same "apikey" key that LoginActivity's saveDetailsToPrefrence writes,
        // with an empty default.
        querymap.put("api_key",u.getString("apikey",""));
        querymap.put("index",index);
        querymap.put("year",search.getYear());
        querymap.put("fromdate",search.getFromdate());
        querymap.put("todate", search.getTodate());
        querymap.put("cust_code",search.getCustomer_id());
        querymap.put("androidApp","booking");
        querymap.put("via","1");
        // "type" is added only for status position "1" (D) or "2" (C); a null or any other value
        // leaves it out of the request.
        if (search.getStatus_position()!=null){
            if (search.getStatus_position().equals("1")){
                querymap.put("type","D");
            }else if (search.getStatus_position().equals("2")){
                querymap.put("type","C");
            }
        }
//        todo log the query without the api key
        Map<String, Object> logMap = new HashMap<>(querymap);
        logMap.remove("api_key");
        Log.d(TAG, "apiCallSaleOrderList: " + logMap.toString());

        Call<ResponseSaleOrderList> responseCall = RetrofitInstance.getRetrofitClient().create(ApiConfig.class).apiCallSaleOrderList(querymap);
        responseCall.enqueue(new Callback<ResponseSaleOrderList>() {
            @Override
            public void onResponse(Call<ResponseSaleOrderList> call, Response<ResponseSaleOrderList> response) {
                u.printLog(TAG, call, response);
                // On a non-200 code only a toast is shown and the list is left unchanged.
                if (response.code()!=200){
                    u.toast("Server Error");
                }else {
                    // Status is compared as the string "true"; a success appends the page rather
                    // than replacing the list, so earlier pages stay.
                    if (response.body().getStatus().equals("true")){
//                        todo add value into list----------------------
                        listModelHeaderDocs.addAll(response.body().getListModelHeaderDocs());
                        adapterSaleOrderList.notifyDataSetChanged();
                    }else {
                        u.toast("No record exist");
                    }
                }
                // Hidden after either branch, which lets the scroll listener ask for pages again.
                pbBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseSaleOrderList> call, Throwable t) {
                // The bar is hidden here too, so a failed request does not stop further scroll
                // requests.
                pbBar.setVisibility(View.GONE);
                u.toast("Try Again");
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
//    todo Onclick-------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                dismiss();
                break;
        }
    }

    /**
     * Holds no data of its own and reads the outer list, so notifyDataSetChanged after addAll is
     * what shows new pages.
     */
    public class AdapterSaleOrderList extends RecyclerView.Adapter<AdapterSaleOrderList.Holder>{

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with parent but not attached, so the item gets the RecyclerView's layout
            // params and the RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_saleorder_list, parent, false);
            Holder holder = new Holder(view);

//            todo item click passes the selected sale order to the invoice screen-----------------
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a dialog opened from InvoiceActivity reacts to taps; from HomeActivity
                    // the rows are display only.
                    if (invoiceActivity!=null && homeActivity==null){
                        // getAdapterPosition is read at click time, so a recycled holder passes
                        // the row it currently shows.
                        invoiceActivity.getSaleOrderDocument(listModelHeaderDocs.get(holder.getAdapterPosition()));
                        dismiss();
                    }
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // position indexes the shared list directly, and five header fields are copied into
            // the row's text views.
            model_header_doc modelHeaderDoc = listModelHeaderDocs.get(position);

            holder.tvDoc.setText(modelHeaderDoc.getDocid());
            holder.tvDate.setText(modelHeaderDoc.getOriginal_date());
            holder.tvTotalQty.setText(modelHeaderDoc.getQty());
            holder.tvTotalVal.setText(modelHeaderDoc.getNet_val());
            holder.tvCustomerName.setText(modelHeaderDoc.getCname());
        }

        @Override
        public int getItemCount() {
            return listModelHeaderDocs.size();
        }

        /**
         * Looks the five text views up once per inflated row so binding does not search the view
         * tree again.
         */
        public class Holder extends RecyclerView.ViewHolder {
            MaterialTextView tvDoc,tvDate,tvTotalQty,tvTotalVal,tvCustomerName;
            public Holder(View itemView) {
                super(itemView);
                tvDoc = itemView.findViewById(R.id.tvDoc);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
                tvTotalVal = itemView.findViewById(R.id.tvTotalVal);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            }
        }
    }
}
