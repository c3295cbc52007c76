/*
 * Shows a full-width, searchable pick-list dialog for one of four record kinds, chosen by the type
 * string passed at construction: "sc", "city", "state" or "country". onCreate sets the heading and
 * hint and starts one Retrofit request. Its callback fills the matching list and installs a new
 * adapter over it. Each edit of the search field runs afterTextChanged, which filters that list by
 * a case-insensitive substring on a per-type field and swaps in an adapter over the matches.
 * Tapping a row writes the item's text and id into the parent customer dialog and into stored
 * strings through utils, clears the parent's dependent fields, then dismisses.
 */
package zalravo.zenscale.zensalesorder.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCountry;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCountry.model_cntry;
import zalravo.zenscale.zensalesorder.utilsPack.ApiConfig;
import zalravo.zenscale.zensalesorder.utilsPack.RetrofitInstance;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

/**
 * Serves as its own TextWatcher for the search field and its own click listener for the back icon,
 * so these callbacks share the type and list fields below with the request methods.
 */
public class DialogCountryStateCitySc extends Dialog implements TextWatcher, View.OnClickListener {

    private static final String TAG = "DialogCountryState";

    RecyclerView rvList;
    utils u = new utils();
    AdapterCountryStateCity adapterCountryStateCity;
    TextInputEditText edSearch;
    ProgressBar pbBar;
    ImageView ivBack;
    TextView tvHead;

    /**
     * Switched on in onCreate, afterTextChanged and both adapter callbacks. A value outside the
     * four cases matches nothing, so no request, heading or list appears. Because a switch on a
     * null String throws NullPointerException, a null type fails at the first switch in onCreate.
     */
    String type = "";

    /**
     * Each list is filled only by its own request, so for one dialog only the list matching type
     * ever holds data. Filtering reads just that list and does nothing while it is empty.
     */
    ArrayList<model_cntry> listCountry = new ArrayList<>();
    ArrayList<model_cntry> listState = new ArrayList<>();
    ArrayList<model_cntry> listCity = new ArrayList<>();
    ArrayList<model_cntry> listSc = new ArrayList<>();
    Context c;
    /**
     * Read for the ids that parent the state and city requests, and written with the picked item
     * and its text when a row is tapped.
     */
    dialog_create_customer dialogCreateCustomer;


    /**
     * dialogCreateCustomer must be non-null for "state" and "city", because their requests read
     * its selected country or state id directly.
     */
    public DialogCountryStateCitySc(@NonNull Context context, dialog_create_customer dialogCreateCustomer, String type) {
        super(context);
        this.c = context;
        this.dialogCreateCustomer = dialogCreateCustomer;
        this.type = type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_country_state_city_sc);

        // Copies the current window attributes before overriding width, so only width and height
        // change and the dialog spans the screen width. ADJUST_RESIZE shrinks the window when the
        // keyboard opens, instead of panning it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvHead = findViewById(R.id.tvHead);
        rvList = findViewById(R.id.rvList);
        edSearch = findViewById(R.id.edSearch);
        pbBar = findViewById(R.id.pbBar);
        ivBack = findViewById(R.id.ivBack);

        // Registered before the request is sent. Text typed before the response arrives filters an
        // empty list, which does nothing, and the response then shows its full list whatever the
        // field holds.
        edSearch.addTextChangedListener(this);

        ivBack.setOnClickListener(this);

        // Exactly one request starts per dialog, picked by type. pbBar and rvList must already be
        // bound above, because each request touches them at once and again in its callback.
        switch (type) {
            case "sc":
                tvHead.setText("Select Sales Channel");
                edSearch.setHint("Search Sales Channel");
                apiCallSalesChannel();
                break;

            case "city":
                tvHead.setText("Select City");
                edSearch.setHint("Search City");
                apiCallCity();
                break;

            case "state":
                tvHead.setText("Select State");
                edSearch.setHint("Search State");
                apiCallState();
                break;

            case "country":
                tvHead.setText("Select Country");
                edSearch.setHint("Search Country");

                apiCallCountry();
                break;
        }


    }

    /**
     * Sends only the api_key, read from stored strings with "" as the default. Only a 200 status
     * whose body reports success "1" replaces listSc and installs a new adapter; other outcomes
     * show a toast and leave the list as it was. The progress bar is hidden on every path.
     */
    private void apiCallSalesChannel() {
        pbBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        ApiConfig apiInterface = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        Call<ResponseCountry> responseCall = apiInterface.apiCallSalesChannel(map);
        responseCall.enqueue(new Callback<ResponseCountry>() {
            @Override
            public void onResponse(Call<ResponseCountry> call, Response<ResponseCountry> response) {

                u.printLog(TAG, call, response);

                // Any status other than exactly 200 counts as a server error, including other 2xx
                // codes, and the body is read only after this check passes.
                if (response.code() != 200) {
                    u.toast("Server Error");
                } else {
                    // Success is compared as the string "1". Any other value shows a toast and
                    // keeps whatever listSc held before.
                    if (response.body().getSuccess().equals("1")) {

                        // Clearing first makes a repeated call replace the contents rather than
                        // append to them.
                        listSc.clear();
                        listSc.addAll(response.body().getListmodelCntries());
                        // The adapter holds listSc itself rather than a copy of it. Clearing the
                        // search later builds a new adapter over this same object and so restores
                        // the full result.
                        rvList.setLayoutManager(new LinearLayoutManager(c));
                        adapterCountryStateCity = new AdapterCountryStateCity(listSc);
                        rvList.setAdapter(adapterCountryStateCity);
                        adapterCountryStateCity.notifyDataSetChanged();

                    } else {
                        u.toast("No Record Found");
                    }
                }
                // Placed after both branches so the bar hides on an error status as well as on
                // success.
                pbBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<ResponseCountry> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pbBar.setVisibility(View.INVISIBLE);
                u.toast("Unable to get data");
                u.printLogFailure(TAG, call, t);

            }
        });
    }

    /**
     * Uses the same endpoint as the country and state requests, with type "CT" and the id of the
     * parent's itemState. That item is set only when a row is picked in a "state" dialog. If
     * itemState is null, getId throws NullPointerException before any request is sent and while
     * the bar is already visible.
     */
    private void apiCallCity() {
        pbBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        map.put("type", "CT");
        map.put("id", dialogCreateCustomer.itemState.getId());
        ApiConfig apiInterface = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        Call<ResponseCountry> responseCall = apiInterface.apiCallCountry(map);
        responseCall.enqueue(new Callback<ResponseCountry>() {
            @Override
            public void onResponse(Call<ResponseCountry> call, Response<ResponseCountry> response) {

                u.printLog(TAG, call, response);

                if (response.code() != 200) {
                    u.toast("Server Error");
                } else {
                    // Same status and success handling as the other requests. Results go only into
                    // listCity, which filterSearchCity reads.
                    if (response.body().getSuccess().equals("1")) {

                        listCity.clear();
                        listCity.addAll(response.body().getListmodelCntries());
                        rvList.setLayoutManager(new LinearLayoutManager(c));
                        adapterCountryStateCity = new AdapterCountryStateCity(listCity);
                        rvList.setAdapter(adapterCountryStateCity);
                        adapterCountryStateCity.notifyDataSetChanged();

                    } else {
                        u.toast("No Record Found");
                    }
                }
                pbBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<ResponseCountry> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pbBar.setVisibility(View.INVISIBLE);
                u.toast("Unable to get data");
                u.printLogFailure(TAG, call, t);

            }
        });
    }

    /**
     * Same endpoint with type "S" and the id of the parent's itemCountry, which a "country" dialog
     * sets on selection. A null itemCountry throws before the request is built.
     */
    private void apiCallState() {

        pbBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        map.put("type", "S");
        map.put("id", dialogCreateCustomer.itemCountry.getId());
        ApiConfig apiInterface = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        Call<ResponseCountry> responseCall = apiInterface.apiCallCountry(map);
        responseCall.enqueue(new Callback<ResponseCountry>() {
            @Override
            public void onResponse(Call<ResponseCountry> call, Response<ResponseCountry> response) {

                u.printLog(TAG, call, response);

                if (response.code() != 200) {
                    u.toast("Server Error");
                } else {

                    if (response.body().getSuccess().equals("1")) {

                        listState.clear();
                        listState.addAll(response.body().getListmodelCntries());
                        rvList.setLayoutManager(new LinearLayoutManager(c));
                        adapterCountryStateCity = new AdapterCountryStateCity(listState);
                        rvList.setAdapter(adapterCountryStateCity);
                        adapterCountryStateCity.notifyDataSetChanged();

                    } else {
                        u.toast("No Record Found");
                    }
                }
                pbBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<ResponseCountry> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pbBar.setVisibility(View.INVISIBLE);
                u.toast("Unable to get data");
                u.printLogFailure(TAG, call, t);

            }
        });
    }

    /**
     * Type "C" with no id, so unlike the state and city requests it reads nothing from the parent
     * dialog. It is public, but it uses pbBar, which is bound only in onCreate, so calling it
     * before the dialog is created throws NullPointerException.
     */
    public void apiCallCountry() {

        pbBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("api_key", u.getString("apikey", ""));
        map.put("type", "C");
        ApiConfig apiInterface = RetrofitInstance.getRetrofitClient().create(ApiConfig.class);
        Call<ResponseCountry> responseCall = apiInterface.apiCallCountry(map);
        responseCall.enqueue(new Callback<ResponseCountry>() {
            @Override
            public void onResponse(Call<ResponseCountry> call, Response<ResponseCountry> response) {

                u.printLog(TAG, call, response);

                if (response.code() != 200) {
                    u.toast("Server Error");
                } else {
                    if (response.body().getSuccess().equals("1")) {

                        listCountry.clear();
                        listCountry.addAll(response.body().getListmodelCntries());
                        rvList.setLayoutManager(new LinearLayoutManager(c));
                        adapterCountryStateCity = new AdapterCountryStateCity(listCountry);
                        rvList.setAdapter(adapterCountryStateCity);
                        adapterCountryStateCity.notifyDataSetChanged();

                    } else {
                        u.toast("No Record Found");
                    }
                }
                pbBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<ResponseCountry> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                pbBar.setVisibility(View.INVISIBLE);
                u.toast("Unable to get data");
                u.printLogFailure(TAG, call, t);

            }
        });
    }

    /**
     * Left empty. Filtering runs in afterTextChanged, once the edit is applied to the Editable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Picks the filter that matches the list this dialog loaded. Each filter compares against
        // the same field its row displays.
        switch (type) {
            case "sc":
                filterSearchSc(s);
                break;

            case "city":
                filterSearchCity(s);
                break;

            case "state":
                filterSearchState(s);
                break;

            case "country":
                filterSearchCountry(s);
                break;
        }
    }

    /**
     * Does nothing while listSc is empty. A non-empty query keeps the items whose description
     * contains it, ignoring case. For example, "RET" becomes "ret", which is found in "retail",
     * the lowercase of "Retail". An empty query shows the whole listSc again.
     */
    private void filterSearchSc(Editable s) {
        if (listSc != null && listSc.size() > 0) {

            if (s.length() > 0) {

                ArrayList<model_cntry> list = new ArrayList<>();
                for (model_cntry temp : listSc) {

                    // Lowercasing both sides makes matching case-insensitive. Position does not
                    // matter: "tail" also matches "Retail".
                    if (temp.getDesr().toLowerCase().contains(s.toString().toLowerCase())) {

                        list.add(temp);

                    }
                }

                // A new adapter over the filtered list is installed on every edit. Taps are
                // resolved against that adapter's own list, so a tap picks the shown match rather
                // than the item at the same index in the full list.
                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(list);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();

            } else {

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(listSc);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();
            }

        }

    }

    /**
     * Same filtering as for sales channels, but it matches getName, the field shown for cities.
     */
    private void filterSearchCity(Editable s) {

        if (listCity != null && listCity.size() > 0) {

            if (s.length() > 0) {

                ArrayList<model_cntry> list = new ArrayList<>();
                for (model_cntry temp : listCity) {

                    if (temp.getName().toLowerCase().contains(s.toString().toLowerCase())) {

                        list.add(temp);

                    }
                }

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(list);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();

            } else {

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(listCity);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();
            }

        }

    }

    /**
     * Matches getState, the text a state row displays, so the user filters on what they see.
     */
    private void filterSearchState(Editable s) {

        if (listState != null && listState.size() > 0) {

            if (s.length() > 0) {

                ArrayList<model_cntry> list = new ArrayList<>();
                for (model_cntry temp : listState) {

                    if (temp.getState().toLowerCase().contains(s.toString().toLowerCase())) {

                        list.add(temp);

                    }
                }

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(list);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();

            } else {

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(listState);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();
            }

        }

    }

    /**
     * Matches getCntryname only, so typing a country code does not match even though the row shows
     * it in tv2.
     */
    private void filterSearchCountry(Editable s) {

        if (listCountry != null && listCountry.size() > 0) {

            if (s.length() > 0) {

                ArrayList<model_cntry> list = new ArrayList<>();
                for (model_cntry temp : listCountry) {

                    if (temp.getCntryname().toLowerCase().contains(s.toString().toLowerCase())) {

                        list.add(temp);

                    }
                }

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(list);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();

            } else {

                rvList.setLayoutManager(new LinearLayoutManager(c));
                adapterCountryStateCity = new AdapterCountryStateCity(listCountry);
                rvList.setAdapter(adapterCountryStateCity);
                adapterCountryStateCity.notifyDataSetChanged();
            }

        }

    }

    /**
     * Only ivBack is registered with this listener, so this is the one way to close the dialog
     * without choosing a row.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dismiss();
        }
    }

    /**
     * Its list is what positions refer to, both for binding and for taps. Filtering creates a new
     * adapter instead of changing this list, so the full type list is never modified here.
     */
    private class AdapterCountryStateCity extends RecyclerView.Adapter<AdapterCountryStateCity.Holder> {

        ArrayList<model_cntry> list;

        public AdapterCountryStateCity(ArrayList<model_cntry> list) {
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One listener is attached per created view. It reads getAdapterPosition when tapped,
            // so a recycled holder picks the row it currently shows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_custlist_dtails, parent, false);
            Holder holder = new Holder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (type) {
                        case "sc":

                            // When no parent dialog was given, a tap changes nothing and the
                            // dialog stays open.
                            if (dialogCreateCustomer != null) {

                                dialogCreateCustomer.edSc.setText(list.get(holder.getAdapterPosition()).getDesr());
                                // Stores the description under "pricingName" and the id under
                                // "pricingCode", in addition to filling the parent's field.
                                u.setString("pricingName", list.get(holder.getAdapterPosition()).getDesr());
                                u.setString("pricingCode", list.get(holder.getAdapterPosition()).getId());
                                dialogCreateCustomer.itemSc = list.get(holder.getAdapterPosition());

                                dismiss();
                            }

                            break;

                        case "city":

                            if (dialogCreateCustomer != null) {

                                dialogCreateCustomer.edCity.setText(list.get(holder.getAdapterPosition()).getName());
                                u.setString("cityName", list.get(holder.getAdapterPosition()).getName());
                                u.setString("cityCode", list.get(holder.getAdapterPosition()).getId());
                                dialogCreateCustomer.itemCity = list.get(holder.getAdapterPosition());

                                dismiss();
                            }

                            break;

                        case "state":

                            if (dialogCreateCustomer != null) {

                                dialogCreateCustomer.edState.setText(list.get(holder.getAdapterPosition()).getState());
                                // Blanks the city text because cities are requested with the
                                // selected state's id, and a new state makes the shown city stale.
                                dialogCreateCustomer.edCity.setText("");
                                u.setString("stateName", list.get(holder.getAdapterPosition()).getState());
                                u.setString("stateCode", list.get(holder.getAdapterPosition()).getId());
                                dialogCreateCustomer.itemState = list.get(holder.getAdapterPosition());

                                dismiss();
                            }

                            break;

                        case "country":

                            if (dialogCreateCustomer != null) {
                                dialogCreateCustomer.edCountry.setText(list.get(holder.getAdapterPosition()).getCntryname());
                                // Choosing a country blanks both the state and city text, since
                                // the state request depends on the country id and the city request
                                // depends on the state.
                                dialogCreateCustomer.edState.setText("");
                                dialogCreateCustomer.edCity.setText("");
                                u.setString("countryName", list.get(holder.getAdapterPosition()).getCntryname());
                                u.setString("countryCode", list.get(holder.getAdapterPosition()).getId());
                                dialogCreateCustomer.itemCountry = list.get(holder.getAdapterPosition());

                                dismiss();
                            }

                            break;
                    }

                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {

            // Sales channels and countries show a second line holding the code. Cities and states
            // hide tv2 with GONE, so the row collapses to a single line. Each branch sets the
            // visibility itself, so a holder never carries over the state from another row.
            switch (type) {
                case "sc":
                    model_cntry modelSc = list.get(position);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv1.setText(modelSc.getDesr());
                    holder.tv2.setText(modelSc.getCode());
                    break;

                case "city":

                    model_cntry modelCty = list.get(position);
                    holder.tv2.setVisibility(View.GONE);
                    holder.tv1.setText(modelCty.getName());

                    break;

                case "state":

                    model_cntry modelS = list.get(position);
                    holder.tv2.setVisibility(View.GONE);
                    holder.tv1.setText(modelS.getState());

                    break;

                case "country":

                    model_cntry modelCn = list.get(position);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv1.setText(modelCn.getCntryname());
                    holder.tv2.setText(modelCn.getCntrycode());

                    break;
            }


        }

        @Override
        public int getItemCount() {

            switch (type) {
                case "sc":
                    listSc.size();
                    break;

                case "city":
                    listCity.size();
                    break;

                case "state":
                    listState.size();
                    break;

                case "country":
                    listCountry.size();
                    break;
            }

            // Counts the adapter's own list, so a filtered adapter reports only the matches. A
            // query with no matches gives 0 and shows an empty list.
            return list.size();
        }

        /**
         * Looks up tv1 and tv2 once per inflated row, so binding does not search the view tree
         * again.
         */
        public class Holder extends RecyclerView.ViewHolder {

            TextView tv1, tv2;

            public Holder(@NonNull View itemView) {
                super(itemView);

                tv1 = itemView.findViewById(R.id.tv1);
                tv2 = itemView.findViewById(R.id.tv2);

            }
        }
    }

    /**
     * Left empty, but required to implement TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


}
