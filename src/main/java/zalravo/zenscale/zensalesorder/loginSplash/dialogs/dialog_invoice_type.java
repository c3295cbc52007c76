/*
 * Presents a dialog that the user cannot cancel, listing invoice types fetched from the server,
 * and hands the tapped one back to LoginActivity. onCreateDialog builds the window, onCreateView
 * inflates the content, and onViewCreated attaches the adapter and starts the request. The
 * Retrofit callback fills the shared list and refreshes the adapter. A row tap passes the entry at
 * that position to setInvType and closes the dialog.
 */
package zalravo.zenscale.zensalesorder.loginSplash.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import zalravo.zenscale.zensalesorder.loginSplash.LoginActivity;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseInvoiceType;
import zalravo.zenscale.zensalesorder.modelResponses.model_inv_type;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class dialog_invoice_type extends AppCompatDialogFragment implements View.OnClickListener{
    private static final String TAG = "dialog_invoice_type";
    RecyclerView rvList;
    ImageView ivBack;
    AdapterInvType adapterInvType;
    utils u=new utils();
    /**
     * Shared by the request callback, which replaces its contents, and the adapter, which reads it
     * by position for binding, counting and tap handling.
     */
    private ArrayList<model_inv_type> listModelInvTypes=new ArrayList<>();
    Context c;
    LoginActivity loginActivity;
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Set after the content so the window spans the full width and grows only as tall as its
        // contents.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog; }

    /** The system recreates the dialog through this one when the screen is rebuilt; it then closes. */
    public dialog_invoice_type() {
    }

    public dialog_invoice_type(Context c, LoginActivity loginActivity) {
        this.c=c;
        this.loginActivity=loginActivity;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_invoice_type,container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a LoginActivity a pick could not be delivered, so the dialog closes before any
        // view is wired or any request is sent.
        if (loginActivity == null) { dismiss(); return; }
        // Back presses and outside taps no longer close it; only the back icon or choosing a row
        // does.
        setCancelable(false);
        rvList=view.findViewById(R.id.rvList);
        ivBack=view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(c));
        adapterInvType = new AdapterInvType();
        rvList.setAdapter(adapterInvType);
        adapterInvType.notifyDataSetChanged();
        apiCallInvoiceType();
    }

    private void apiCallInvoiceType() {
        Map<String,String> params=new HashMap<>();
        // The only request parameter is what u.getString returns for apikey, sent as api_key; when
        // that is absent, an empty string goes out.
        params.put("api_key",u.getString("apikey",""));
        retrofit2.Call<ResponseInvoiceType> call= RetrofitInstance.getRetrofitClient().create(ApiConfig.class).apiCallInvoiceType(params);

        call.enqueue(new Callback<ResponseInvoiceType>() {
            @Override
            public void onResponse(Call<ResponseInvoiceType> call, Response<ResponseInvoiceType> response) {
                u.printLog(TAG,call,response);
                // Any code other than exactly 200, such as 201 or 500, is treated as a server
                // error and the list is left as it was.
                if (response.code()!=200)
                    u.toast("Server error");
                else if (response.body().getStatus().equals("true")) {
                    // Clearing first makes a repeated response replace the list rather than append
                    // to it.
                    listModelInvTypes.clear();
                    listModelInvTypes.addAll(response.body().getListModelInvTypes());
                    adapterInvType.notifyDataSetChanged();
                } else
                    u.toast("No record exist");
            }

            @Override
            public void onFailure(Call<ResponseInvoiceType> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                u.toast("Try again later");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack)
            dismiss();
    }


    private class AdapterInvType extends RecyclerView.Adapter<AdapterInvType.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_inv_type, parent, false);
            Holder holder=new Holder(v);
            // The listener is set once per created holder, so it looks up the row's current
            // position at tap time instead of capturing a position here.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (loginActivity!=null) {
                        loginActivity.setInvType(listModelInvTypes.get(holder.getAdapterPosition()));
                    }
                    // This dismisses even when loginActivity is null, so a tap always closes the
                    // dialog.
                    dismiss();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            model_inv_type model_inv_type = listModelInvTypes.get(position);
            // Shows the description, then two spaces, then the code in brackets; for example, desc
            // Retail and code R1 give "Retail  [R1]".
            holder.tvInv.setText(model_inv_type.getDesc()+"  ["+model_inv_type.getCode()+"]");

        }

        @Override
        public int getItemCount() {
            return listModelInvTypes.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            MaterialTextView tvInv;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvInv = itemView.findViewById(R.id.tvInv);

            }
        }
    }
    public void createPdF() {

    }
}
