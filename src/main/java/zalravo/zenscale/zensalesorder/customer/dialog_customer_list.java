/*
 * Shows a paged, searchable list of either customers or agents in a dialog, choosing which one by
 * the fragment's tag, "dialogCustomerList" or "dialogAgentList". onViewCreated binds the views and
 * sets the heading. It asks for the first page of agents, or of customers when a HomeActivity was
 * supplied. The search icon clears the matching list and reloads from index 0, and the scroll
 * listener asks for the next page of ten. Each request appends its rows to the matching list and
 * refreshes the one shared adapter, whose binding, count and tap handling also switch on the tag.
 */
package zalravo.zenscale.zensalesorder.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import zalravo.zenscale.zensalesorder.modelResponses.ResponseAgent;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCustomer;
import zalravo.zenscale.zensalesorder.modelResponses.model_agent;
import zalravo.zenscale.zensalesorder.modelResponses.model_customer;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_customer_list extends AppCompatDialogFragment  implements View.OnClickListener{
    private static final String TAG = "";

    RecyclerView rvList;
    TextInputLayout tilSearch;
    TextInputEditText edSearch;
    ProgressBar pbBar;
    MaterialTextView tvHead;
   AdapterCustomer adapterCustomer;
   /**
    * Each context-taking constructor sets one of these hosts. Whether homeActivity is null decides
    * if customers load on open and if a long press edits. invoiceActivity being set while
    * homeActivity is null decides if a tap reports the chosen row.
    */
   HomeActivity homeActivity;
   InvoiceActivity invoiceActivity;
   /**
    * Only the context-taking constructors set this, so onViewCreated treats null as a sign the
    * dialog was recreated without its hosts.
    */
   Context c;
   ImageView ivBack;


    /**
     * Reads the stored API key, shows toasts and logs each response.
     */
    utils u = new utils();
    /**
     * Last search text per list; scroll paging reuses it so later pages keep the same filter.
     */
    String search="",searchAgent="";
    /**
     * Offset of the latest page asked for, per list. It starts at -1 and each API call overwrites
     * it with the index it requests. Scrolling then adds 10, so a search gives 0, the next scroll
     * gives 10, then 20.
     */
    int index=-1,indexAgent=-1;
    /**
     * Rows loaded so far for each list; adapter positions index straight into them.
     */
    private ArrayList<model_customer> listmodelCustomers = new ArrayList<>();
    private ArrayList<model_agent> listmodelAgents = new ArrayList<>();
    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_customer_list() {
    }

    /**
     * Used from HomeActivity: customers load on open, and a long press opens a row for editing.
     */
    public dialog_customer_list(Context context, HomeActivity homeActivity) {
        c=context;
        this.homeActivity=homeActivity;
    }
    /**
     * Used from InvoiceActivity: tapping a row hands its name and code to the invoice.
     */
    public dialog_customer_list(Context context, InvoiceActivity invoiceActivity) {
        c=context;
        this.invoiceActivity=invoiceActivity;
    }

    /**
     * Requests no title bar and sizes the window to full width and content height. The
     * RelativeLayout is only a first content view, since DialogFragment puts the view returned by
     * onCreateView into this dialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

         Dialog mDialog = new Dialog(getActivity());
         mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         mDialog.setContentView(root);
         mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        return mDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_customer, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (c == null) { dismiss(); return; }

        tilSearch=view.findViewById(R.id.tilSearch);
        edSearch=view.findViewById(R.id.edSearch);
        rvList=view.findViewById(R.id.rvList);
        pbBar=view.findViewById(R.id.pbBar);
        tvHead=view.findViewById(R.id.tvHead);
        ivBack = view.findViewById(R.id.ivBack);
        // Must run after rvList is looked up, because the listener is added to it.
        onScrollListner();

        ivBack.setOnClickListener(this);
        // Search: the matching list is cleared and the adapter told at once, so old rows vanish
        // before page 0 is fetched with the typed text.
        tilSearch.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (getTag()){
                    case "dialogCustomerList":
                        listmodelCustomers.clear();
                        adapterCustomer.notifyDataSetChanged();
                        apiCallCustomerList(0,edSearch.getText().toString());
                        break;
                    case "dialogAgentList":
                        listmodelAgents.clear();
                        adapterCustomer.notifyDataSetChanged();
                        apiCallAgentList(0,edSearch.getText().toString());
                        break;

                }

            }
        });

        // The adapter is attached before any request below starts, because every response callback
        // calls notifyDataSetChanged on it.
        rvList.setLayoutManager(new LinearLayoutManager(c));
        adapterCustomer=new AdapterCustomer();
        rvList.setAdapter(adapterCustomer);
        adapterCustomer.notifyDataSetChanged();

        Log.d(TAG, "onViewCreatedTag: "+getTag());
        // Sets heading and hint by tag. Only the agent branch fetches here, with searchAgent still
        // empty.
        switch (getTag()){
            case "dialogCustomerList":
                tilSearch.setHint("Search Customer");
                tvHead.setText("Customer List");
                break;
            case "dialogAgentList":

                tilSearch.setHint("Search Agent");
                tvHead.setText("Agent List");
                apiCallAgentList(0,searchAgent);
                break;
        }
       // The customer list is fetched on open only when the dialog came from HomeActivity.
       if(homeActivity!=null){
           apiCallCustomerList(0,"");
       }
    }

    /**
     * Replaces the row at position with the edited model and redraws. The position is the adapter
     * position captured at long press, so it must still index listmodelCustomers.
     */
    public void editCustomerData(model_customer model,int position){
        listmodelCustomers.set(position,model);
        adapterCustomer.notifyDataSetChanged();
    }
    private void onScrollListner(){
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While a page request is out (its progress bar shows) no further page is asked for.
                if (pbBar.getVisibility()==View.VISIBLE) return;
                switch (getTag()){
                    case "dialogCustomerList":
                        // Paging starts only once more than 8 rows are loaded and the last row is
                        // fully visible. After a first page of 10 rows, index is 0, so reaching
                        // row 9 moves index to 10 and fetches with the same search.
                        if(listmodelCustomers.size()>8){
                            if(llm!=null && llm.findLastCompletelyVisibleItemPosition()== listmodelCustomers.size()-1){
                                index+=10;
                               apiCallCustomerList(index,search);
                            }
                        }
                        break;
                    case "dialogAgentList":
                        if(listmodelAgents.size()>8){
                            if(llm!=null && llm.findLastCompletelyVisibleItemPosition()== listmodelAgents.size()-1){
                                indexAgent+=10;
                                apiCallAgentList(indexAgent,searchAgent);
                            }
                        }

                        break;
                }

            }
        });
    }
    /**
     * Stores the search and offset first, so later scroll pages continue from them. The visible
     * progress bar then blocks further scroll loads until a callback hides it.
     */
    private void apiCallAgentList(int index, String search) {
        this.searchAgent=search;this.indexAgent=index;
        pbBar.setVisibility(View.VISIBLE);

        // Request body: the API key saved under "apikey", the page offset and the name filter.
        Map<String,Object> map=new HashMap<>();
        map.put("api_key",u.getString("apikey",""));
        map.put("index",indexAgent);
        map.put("search_name",searchAgent);
        RetrofitInstance
                .getRetrofitClient()
                .create(ApiConfig.class)
                .apiCallAgentList(map)
                .enqueue(new Callback<ResponseAgent>() {
                    @Override
                    public void onResponse(Call<ResponseAgent> call, Response<ResponseAgent> response) {
                        u.printLog("",call,response);
                        // Rows are added only on HTTP 200 with status "true". Another status
                        // toasts "No record exist", and any other code toasts "Server Error". The
                        // progress bar is hidden on every path, so paging can resume.
                        if(response.code()==200){
                            if(response.body().getStatus().equals("true")){
                              // Appends rather than replaces, so pages accumulate; a new search
                              // clears the list before calling.
                              listmodelAgents.addAll(response.body().getListmodelAgents());
                              adapterCustomer.notifyDataSetChanged();
                            }
                            else u.toast("No record exist");
                        }
                        else u.toast("Server Error");
                        pbBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseAgent> call, Throwable t) {
                        // Hides the progress bar so a later scroll can request again, and tells
                        // the user to retry.
                        pbBar.setVisibility(View.GONE);
                        u.toast("Try Again");
                        Log.d(TAG, "onFailure: "+t.getMessage());
                    }
                });

    }


    /**
     * Mirrors apiCallAgentList for customers, keeping its own search text and offset.
     */
    private void apiCallCustomerList(int index, String search) {
        this.search=search;this.index=index;
        pbBar.setVisibility(View.VISIBLE);

        Map<String,Object> map=new HashMap<>();
        map.put("api_key",u.getString("apikey",""));
        map.put("index",this.index);
        map.put("search_name",search);
        RetrofitInstance
                .getRetrofitClient()
                .create(ApiConfig.class)
                .apiCallCustomerList(map)
                .enqueue(new Callback<ResponseCustomer>() {
                    @Override
                    public void onResponse(Call<ResponseCustomer> call, Response<ResponseCustomer> response) {
                        u.printLog("",call,response);
                        if(response.code()==200){
                            if(response.body().getStatus().equals("true")){
                                // Customer results are appended like agent results, so a
                                // scroll-triggered load keeps the earlier pages.
                                listmodelCustomers.addAll(response.body().getListmodelCustomers());
                                adapterCustomer.notifyDataSetChanged();
                            }
                            else u.toast("No record exist");
                        }
                        else u.toast("Server Error");
                        pbBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseCustomer> call, Throwable t) {
                        pbBar.setVisibility(View.GONE);
                        u.toast("Try Again");
                        Log.d(TAG, "onFailure: "+t.getMessage());
                    }
                });

    }

    /**
     * Only the back arrow is registered with this listener; it closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            dismiss();
        }

    }

    /**
     * One adapter serves both lists; each method picks the list by the fragment's tag.
     */
    private class AdapterCustomer extends RecyclerView.Adapter<AdapterCustomer.Holder>{

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_customer_list,parent,false);
        Holder holder=new Holder(view);
        // A tap dismisses the dialog in every case except a blocked customer. Only when opened
        // from InvoiceActivity does it first pass the chosen row's name and code back.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(invoiceActivity!=null && homeActivity==null){
                    switch (getTag()){
                        case "dialogCustomerList":
                            // A customer carrying a non-empty message is blocked. The message is
                            // shown as a toast and the early return keeps the dialog open.
                            if(listmodelCustomers.get(holder.getAdapterPosition()).getMsg().length()>0){
                                u.toast(listmodelCustomers.get(holder.getAdapterPosition()).getMsg());
                                return;
                            }
                            // Hands the customer's name and getKunnr value to the invoice screen.
                            invoiceActivity.getCustomerDetails(listmodelCustomers.get(holder.getAdapterPosition()).getCname(),listmodelCustomers.get(holder.getAdapterPosition()).getKunnr());
                            break;
                        case "dialogAgentList":
                            invoiceActivity.getAgentDetails(listmodelAgents.get(holder.getAdapterPosition()).getAgent_name(),listmodelAgents.get(holder.getAdapterPosition()).getAgent_code());
                            break;
                    }

                }

                dismiss();
            }
        });
        // From Home a tap only closes the list, so a long press opens the customer in update mode.
        view.setOnLongClickListener(v -> {
            if (homeActivity != null)
                new dialog_create_customer(c, dialog_customer_list.this, listmodelCustomers.get(holder.getAdapterPosition()), holder.getAdapterPosition()).show();
            // Returning true consumes the long press only from Home, so the event is not treated
            // as handled elsewhere.
            return homeActivity != null;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Rows are recycled, so every branch sets both the text and the visibility of each
        // optional field.
        switch (getTag()){
            case "dialogCustomerList":
                model_customer customer = listmodelCustomers.get(position);
                holder.tvCname.setText(customer.getCname());
                // The warning line appears only for customers with a non-empty message.
                if(customer.getMsg().length()>0){
                    holder.tvWarningMsg.setVisibility(View.VISIBLE);
                    holder.tvWarningMsg.setText(customer.getMsg()) ;
                }else {
                    holder.tvWarningMsg.setVisibility(View.GONE);
                    holder.tvWarningMsg.setText("");
                }
                holder.tvCustomerCode.setText(customer.getCust_id());
                // The phone is hidden when it is null, empty or "0".
                if(customer.getContact_number()!=null && customer.getContact_number().length()>0 && !customer.getContact_number().equals("0")){
                    holder.tvPhone.setVisibility(View.VISIBLE);
                    holder.tvPhone.setText(customer.getContact_number());
                }else {
                    holder.tvPhone.setVisibility(View.GONE);
                    holder.tvPhone.setText("");
                }

                // The address is country, state and city joined by spaces. Each part is passed
                // through nullCheckString, so a missing one does not break the join.
                holder.tvAddress.setText(u.nullCheckString(customer.getCntryname())+" "+u.nullCheckString(customer.getStatename())+" "+u.nullCheckString(customer.getCityname()));


            break;
            case "dialogAgentList":
                model_agent model=listmodelAgents.get(position);
                holder.tvCname.setText(model.getAgent_name());
                holder.tvCustomerCode.setText(model.getAgent_code());
                if(model.getPhno()!=null && model.getPhno().length()>0 && !model.getPhno().equals("0")){
                    holder.tvPhone.setVisibility(View.VISIBLE);
                    holder.tvPhone.setText(model.getPhno());
                }else {
                    holder.tvPhone.setVisibility(View.GONE);
                    holder.tvPhone.setText("");
                }

                // The agent address uses getName as its third part, after country and state.
                holder.tvAddress.setText(u.nullCheckString(model.getCntryname())+" "+u.nullCheckString(model.getStatename())+" "+u.nullCheckString(model.getName()));
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Any tag other than the two known ones yields zero rows.
        int count=0;
        switch (getTag()){
            case "dialogCustomerList":
                count=listmodelCustomers.size();
            break;
            case "dialogAgentList":
                count=listmodelAgents.size();
            break;
        }
        return count;
    }

    /**
     * Holds each row's text views, looked up once when the row is inflated.
     */
    public class Holder extends RecyclerView.ViewHolder {
        MaterialTextView tvCname,tvAddress,tvPhone,tvCustomerCode,tvWarningMsg;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCname=itemView.findViewById(R.id.tvCname);
            tvAddress=itemView.findViewById(R.id.tvAddress);
            tvPhone=itemView.findViewById(R.id.tvPhone);
            tvCustomerCode=itemView.findViewById(R.id.tvCustomerCode);
            tvWarningMsg=itemView.findViewById(R.id.tvWarningMsg);
        }
    }
}

}
