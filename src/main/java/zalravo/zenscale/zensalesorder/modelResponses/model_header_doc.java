/*
 * Holds one sales-document header as Gson reads it from JSON. Each field is bound to a JSON key by
 * its @SerializedName annotation, and the item_arr key fills a list of model_doc_items, so one
 * object carries the header together with its line records. Every scalar is kept as a String,
 * including amounts, quantities, rates and dates, so any arithmetic or date handling falls to the
 * caller, which must parse the text and cope with null. Apart from toString, the class only reads
 * and writes fields directly, and no method ties one field to another.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson fills instances by reflection on these private fields, so the key named in each annotation
 * must match the payload, not the Java field name. Renaming a field leaves JSON binding unchanged,
 * but changing an annotation value drops that key.
 */
public class model_header_doc {

    @SerializedName("bukrs")
   private String bukrs;
    @SerializedName("docid")
   private String docid;
    @SerializedName("delivery_dt")
   private String delivery_dt;
    @SerializedName("cust_id")
   private String cust_id;
    @SerializedName("agent_id")
   private String agent_id;
    @SerializedName("original_date")
   private String original_date;
    @SerializedName("currency_code")
   private String currency_code;
    /**
     * exchange_rate, net_val and qty are text. A JSON number under these keys is stored as its
     * literal text, and an absent key leaves null, so parse them and check for null before
     * computing with them.
     */
    @SerializedName("exchange_rate")
   private String exchange_rate;
    @SerializedName("net_val")
   private String net_val;
    @SerializedName("qty")
   private String qty;
    @SerializedName("cname")
   private String cname;
    @SerializedName("gstin")
   private String gstin;
    @SerializedName("rmarks")
   private String rmarks;
    @SerializedName("discd")
   private String discd;
    @SerializedName("disvl")
   private String disvl;
    @SerializedName("contact_number")
   private String contact_number;
    @SerializedName("email")
   private String email;
    @SerializedName("address")
   private String address;
    /**
     * delivery_dt, original_date and dob are plain strings with no format enforced here, so
     * whatever text the payload carries is kept unchanged.
     */
    @SerializedName("dob")
   private String dob;
    @SerializedName("pincode")
   private String pincode;
    /**
     * Status values are free text, and no field restricts them to a fixed set, so any comparison a
     * caller makes depends on the exact strings received.
     */
    @SerializedName("sale_order_status")
   private String sale_order_status;
    @SerializedName("cust_status")
   private String cust_status;
    @SerializedName("pricing_group")
   private String pricing_group;
    @SerializedName("city")
   private String city;
    @SerializedName("state")
   private String state;
    @SerializedName("cntry")
   private String cntry;
    @SerializedName("idat2")
   private String idat2;
    @SerializedName("transporter")
   private String transporter;
    @SerializedName("contact_person")
   private String contact_person;
    @SerializedName("agent_name")
   private String agent_name;
    /**
     * cntryname, statename, cityname, pricing_group_name and agent_name are separate from cntry,
     * state, city, pricing_group and agent_id. Setting one never changes its partner, so code that
     * edits one must update the other itself.
     */
    @SerializedName("cntryname")
   private String cntryname;
    @SerializedName("statename")
   private String statename;
    @SerializedName("cityname")
   private String cityname;
    @SerializedName("pricing_group_name")
   private String pricing_group_name;

    /**
     * Filled from the item_arr JSON array. It stays null rather than empty when that key is absent
     * or null, so check for null before iterating.
     */
    @SerializedName("item_arr")
    private ArrayList<model_doc_items> listModelDocItems;

    @Override
    public String toString() {
        // Concatenates every field in declaration order. A null String prints inside quotes, as
        // docid='null', so the output cannot tell a null field from one holding the text null. The
        // item list is rendered by ArrayList.toString, which calls each element's toString, or
        // appears as null when no list is set.
        return "model_header_doc{" +
                "bukrs='" + bukrs + '\'' +
                ", docid='" + docid + '\'' +
                ", delivery_dt='" + delivery_dt + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", agent_id='" + agent_id + '\'' +
                ", original_date='" + original_date + '\'' +
                ", currency_code='" + currency_code + '\'' +
                ", exchange_rate='" + exchange_rate + '\'' +
                ", net_val='" + net_val + '\'' +
                ", qty='" + qty + '\'' +
                ", cname='" + cname + '\'' +
                ", gstin='" + gstin + '\'' +
                ", rmarks='" + rmarks + '\'' +
                ", discd='" + discd + '\'' +
                ", disvl='" + disvl + '\'' +
                ", contact_number='" + contact_number + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", dob='" + dob + '\'' +
                ", pincode='" + pincode + '\'' +
                ", sale_order_status='" + sale_order_status + '\'' +
                ", cust_status='" + cust_status + '\'' +
                ", pricing_group='" + pricing_group + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", cntry='" + cntry + '\'' +
                ", idat2='" + idat2 + '\'' +
                ", transporter='" + transporter + '\'' +
                ", contact_person='" + contact_person + '\'' +
                ", agent_name='" + agent_name + '\'' +
                ", cntryname='" + cntryname + '\'' +
                ", statename='" + statename + '\'' +
                ", cityname='" + cityname + '\'' +
                ", pricing_group_name='" + pricing_group_name + '\'' +
                ", listModelDocItems=" + listModelDocItems +
                '}';
    }

    /**
     * Gson uses this constructor when deserializing, so every field starts null and only keys
     * present in the JSON are assigned afterwards. Without it the class would have no no-argument
     * constructor, because the full constructor below suppresses the implicit one.
     */
    public model_header_doc() {
    }

    /**
     * Assigns all 35 values positionally in field-declaration order. Because 34 of the parameters
     * are String, the compiler cannot catch two swapped arguments such as city and state, so check
     * the order against the field list when calling. The item list is kept by reference, not
     * copied.
     */
    public model_header_doc(String bukrs, String docid, String delivery_dt, String cust_id, String agent_id, String original_date, String currency_code, String exchange_rate, String net_val, String qty, String cname, String gstin, String rmarks, String discd, String disvl, String contact_number, String email, String address, String dob, String pincode, String sale_order_status, String cust_status, String pricing_group, String city, String state, String cntry, String idat2, String transporter, String contact_person, String agent_name, String cntryname, String statename, String cityname, String pricing_group_name, ArrayList<model_doc_items> listModelDocItems) {
        this.bukrs = bukrs;
        this.docid = docid;
        this.delivery_dt = delivery_dt;
        this.cust_id = cust_id;
        this.agent_id = agent_id;
        this.original_date = original_date;
        this.currency_code = currency_code;
        this.exchange_rate = exchange_rate;
        this.net_val = net_val;
        this.qty = qty;
        this.cname = cname;
        this.gstin = gstin;
        this.rmarks = rmarks;
        this.discd = discd;
        this.disvl = disvl;
        this.contact_number = contact_number;
        this.email = email;
        this.address = address;
        this.dob = dob;
        this.pincode = pincode;
        this.sale_order_status = sale_order_status;
        this.cust_status = cust_status;
        this.pricing_group = pricing_group;
        this.city = city;
        this.state = state;
        this.cntry = cntry;
        this.idat2 = idat2;
        this.transporter = transporter;
        this.contact_person = contact_person;
        this.agent_name = agent_name;
        this.cntryname = cntryname;
        this.statename = statename;
        this.cityname = cityname;
        this.pricing_group_name = pricing_group_name;
        this.listModelDocItems = listModelDocItems;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDelivery_dt() {
        return delivery_dt;
    }

    public void setDelivery_dt(String delivery_dt) {
        this.delivery_dt = delivery_dt;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getOriginal_date() {
        return original_date;
    }

    public void setOriginal_date(String original_date) {
        this.original_date = original_date;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getNet_val() {
        return net_val;
    }

    public void setNet_val(String net_val) {
        this.net_val = net_val;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getRmarks() {
        return rmarks;
    }

    public void setRmarks(String rmarks) {
        this.rmarks = rmarks;
    }

    public String getDiscd() {
        return discd;
    }

    public void setDiscd(String discd) {
        this.discd = discd;
    }

    public String getDisvl() {
        return disvl;
    }

    public void setDisvl(String disvl) {
        this.disvl = disvl;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getSale_order_status() {
        return sale_order_status;
    }

    public void setSale_order_status(String sale_order_status) {
        this.sale_order_status = sale_order_status;
    }

    public String getCust_status() {
        return cust_status;
    }

    public void setCust_status(String cust_status) {
        this.cust_status = cust_status;
    }

    public String getPricing_group() {
        return pricing_group;
    }

    public void setPricing_group(String pricing_group) {
        this.pricing_group = pricing_group;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCntry() {
        return cntry;
    }

    public void setCntry(String cntry) {
        this.cntry = cntry;
    }

    public String getIdat2() {
        return idat2;
    }

    public void setIdat2(String idat2) {
        this.idat2 = idat2;
    }

    public String getTransporter() {
        return transporter;
    }

    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getCntryname() {
        return cntryname;
    }

    public void setCntryname(String cntryname) {
        this.cntryname = cntryname;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getPricing_group_name() {
        return pricing_group_name;
    }

    public void setPricing_group_name(String pricing_group_name) {
        this.pricing_group_name = pricing_group_name;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this header's items.
     */
    public ArrayList<model_doc_items> getListModelDocItems() {
        return listModelDocItems;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null leaves the header with no item list.
     */
    public void setListModelDocItems(ArrayList<model_doc_items> listModelDocItems) {
        this.listModelDocItems = listModelDocItems;
    }
}
