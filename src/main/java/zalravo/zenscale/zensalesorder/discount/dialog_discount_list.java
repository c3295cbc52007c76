/*
 * Shows a pickable list of discounts loaded from the server and hands the chosen one back to
 * whichever screen opened it. onCreateDialog builds a bare untitled window, onCreateView inflates
 * the real layout into it, and onViewCreated binds the views, attaches an adapter and starts the
 * request. The request callback and the inner adapter share listModelDiscountLists: the callback
 * refills it and the adapter reads rows from it by position. The constructor used decides the
 * receiver of a tapped row: invoiceActivity when in is "in", dialogMaterialInfo when in is "".
 */
package zalravo.zenscale.zensalesorder.discount;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import zalravo.zenscale.zensalesorder.invoiceActivity.InvoiceActivity;
import zalravo.zenscale.zensalesorder.material.dialog_material_info;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseDiscount;
import zalravo.zenscale.zensalesorder.modelResponses.model_discount_list;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_discount_list extends AppCompatDialogFragment implements View.OnClickListener {
    private static final String TAG = "dialog_discount_list";
    utils u=new utils();
    TextInputLayout tilSearch;
    TextInputEditText edSearch;
    /**
     * Routing key read on each row tap. Only the invoice constructor sets it; the material
     * constructor leaves it as "".
     */
    String in = "";
    RecyclerView rvList;
    ProgressBar pbBar;
    MaterialTextView tvHead;
    ImageView ivBack;
    /**
     * Filled only by the request callback and read by the adapter by position, so it must be
     * changed on the main thread and followed by notifyDataSetChanged.
     */
    private ArrayList<model_discount_list> listModelDiscountLists = new ArrayList<>();
    AdapterDiscount adapterDiscount;
    Context c;
    InvoiceActivity invoiceActivity;
    dialog_material_info dialogMaterialInfo;

    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_discount_list() {
    }

    /**
     * Callers must pass "in" for taps to reach invoiceActivity.setDiscount. dialogMaterialInfo
     * stays null here, so with any other value a tap neither returns a discount nor closes the
     * dialog.
     */
    public dialog_discount_list(Context c, InvoiceActivity invoiceActivity,String in) {
        this.c = c;
        this.invoiceActivity = invoiceActivity;
        this.in = in;
    }
    /**
     * in stays "", so taps go to dialogMaterialInfo.setDiscount only, even though invoiceActivity
     * is also kept.
     */
    public dialog_discount_list(Context c, dialog_material_info dialogMaterialInfo, InvoiceActivity invoiceActivity) {
        this.c = c;
        this.dialogMaterialInfo = dialogMaterialInfo;
        this.invoiceActivity = invoiceActivity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // An empty placeholder is used as the dialog content; the visible content comes from
        // onCreateView.
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(getActivity());

        // The Android framework requires window features to be requested before content is set, so
        // this line must stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_discount_list, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard has to come before the view setup and the request, because the layout manager
        // below is built from c.
        if (c == null) { dismiss(); return; }
        tilSearch=view.findViewById(R.id.tilSearch);
        edSearch=view.findViewById(R.id.edSearch);
        rvList=view.findViewById(R.id.rvList);
        pbBar=view.findViewById(R.id.pbBar);
        tvHead = view.findViewById(R.id.tvHead);
        ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(c));
        // The adapter starts empty; rows appear only after the request callback fills the shared
        // list.
        adapterDiscount=new AdapterDiscount();
        rvList.setAdapter(adapterDiscount);
        adapterDiscount.notifyDataSetChanged();

        apiCallDiscountList();
    }

    /**
     * Sends the key stored under "apikey" as api_key and runs asynchronously. Retrofit on Android
     * delivers the callback on the main thread, so it may touch views directly. Every outcome,
     * including failure, hides the progress bar again.
     */
    private void apiCallDiscountList() {
        pbBar.setVisibility(View.VISIBLE);

        Map<String, String> m = new HashMap<String, String>();
        m.put("api_key", u.getString("apikey", ""));
        Call<ResponseDiscount> call = RetrofitInstance.getRetrofitClient().create(ApiConfig.class).apiCallDiscountList(m);
        call.enqueue(new Callback<ResponseDiscount>() {
            @Override
            public void onResponse(Call<ResponseDiscount> call, Response<ResponseDiscount> response) {
                u.printLog(TAG,call,response);
                // All three checks must pass to show rows. For example, a 200 reply with status
                // "true" but an empty list shows "No record found" and leaves earlier rows
                // unchanged.
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("true")) {
                        if(response.body().getListModelDiscountLists()!=null && response.body().getListModelDiscountLists().size()>0) {
                            // Clearing first keeps a repeated load from appending duplicate rows.
                            listModelDiscountLists.clear();
                            listModelDiscountLists.addAll(response.body().getListModelDiscountLists());
                            adapterDiscount.notifyDataSetChanged();
                        }else {
                            u.toast("No record found");
                        }
                    }else {
                        u.toast("No record found");
                    }
                }else {
                    u.toast("Server error");
                }
                pbBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<ResponseDiscount> call, Throwable t) {
                u.toast("Try again later");
                pbBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ivBack) {
            dismiss();
        }
    }

    private class AdapterDiscount extends RecyclerView.Adapter<AdapterDiscount.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_discount_list, parent, false);
            final Holder h=new Holder(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at tap time rather than at creation because a holder is
                    // reused for different rows. in cannot be both "" and "in", so at most one of
                    // these two branches runs.
                    if (dialogMaterialInfo != null && in.equals("")) {
                        dialogMaterialInfo.setDiscount(listModelDiscountLists.get(h.getAdapterPosition()));
                        dialog_discount_list.this.dismiss();
                    }
                    if (invoiceActivity != null && in.equals("in")) {
                        invoiceActivity.setDiscount(listModelDiscountLists.get(h.getAdapterPosition()));
                        dialog_discount_list.this.dismiss();
                    }
                }
            });
            return h;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Shows the description as the name and the value in the percentage field.
            model_discount_list md = listModelDiscountLists.get(position);
            holder.tvDiscountName.setText(md.getDesc());
            holder.tvPercentage.setText(md.getValue());
        }

        @Override
        public int getItemCount() {
            return listModelDiscountLists.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            MaterialTextView tvDiscountName, tvPercentage;
            public Holder(@NonNull View itemView) {
                super(itemView);
                tvDiscountName = itemView.findViewById(R.id.tvDiscountName);
                tvPercentage = itemView.findViewById(R.id.tvPercentage);
            }
        }
    }
}
