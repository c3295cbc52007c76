/*
 * Gson model for one line item of a document, covering prices, discounts, taxes, quantity, unit,
 * descriptions and an image list. Every value except the images is a String exactly as the JSON
 * gives it, so no amount is computed or checked here. Each field is filled only from the key named
 * in its annotation, and any key absent from a reply leaves its field null.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_doc_items {
    @SerializedName("knumv_f")
    private String knumv_f;
    @SerializedName("vbeln")
    private String vbeln;
    /**
     * mrp, basic, currency_value and the discount fields below are Strings, so a caller must parse
     * them before any arithmetic; a JSON number such as 12.50 arrives as the text "12.50".
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("basic")
    private String basic;
    @SerializedName("currency_value")
    private String currency_value;
    @SerializedName("discd")
    private String discd;
    @SerializedName("disvl")
    private String disvl;
    /**
     * vat and vat1 come from two separate keys, and nothing here ties one to the other; each is
     * set only when its own key is present.
     */
    @SerializedName("vat")
    private String vat;
    @SerializedName("vat1")
    private String vat1;
    @SerializedName("bvalue")
    private String bvalue;
    /**
     * posnr is kept as text, so sorting items by it compares characters: "10" sorts before "9"
     * unless a caller parses it first.
     */
    @SerializedName("posnr")
    private String posnr;
    /**
     * qty is also a String; a caller multiplying it by a price must parse both, and a missing key
     * gives null, not zero.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("matnr")
    private String matnr;
    @SerializedName("meins")
    private String meins;
    @SerializedName("tax_code")
    private String tax_code;
    @SerializedName("mrp_perc")
    private String mrp_perc;
    /**
     * old_item arrives as text, so whatever flag value the server uses must be compared as a
     * string.
     */
    @SerializedName("old_item")
    private String old_item;
    /**
     * stax_per, tax_per and tax_per2 are stored independently, and nothing in this class combines
     * them into a single rate.
     */
    @SerializedName("stax_per")
    private String stax_per;
    @SerializedName("tax_per")
    private String tax_per;
    @SerializedName("tax_per2")
    private String tax_per2;
    /**
     * description, mdesc and mat_desc come from three different keys and are never merged, so a
     * caller must choose which one to show, and any of them may be null.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("mdesc")
    private String mdesc;
    @SerializedName("mat_desc")
    private String mat_desc;
    @SerializedName("bunit")
    private String bunit;
    @SerializedName("exp")
    private String exp;
    @SerializedName("surcharge")
    private String surcharge;
    @SerializedName("unit_desc")
    private String unit_desc;
    @SerializedName("net_val")
    private String net_val;
    /**
     * The image list is read from the key matnr_img. A reply with no such key leaves it null, so
     * callers should check before iterating.
     */
    @SerializedName("matnr_img")
    private ArrayList<model_image_arr> listModelImageArrs;

    /**
     * delete_item is a String like the others; it is only read and written through its getter and
     * setter and has no effect inside this class.
     */
    @SerializedName("delete_item")
    private String delete_item;

    /**
     * Prints the fields in declaration order, except that delete_item comes before the image list;
     * the image list is printed last, through each element's toString.
     */
    @Override
    public String toString() {
        return "model_doc_items{" +
                "knumv_f='" + knumv_f + '\'' +
                ", vbeln='" + vbeln + '\'' +
                ", mrp='" + mrp + '\'' +
                ", basic='" + basic + '\'' +
                ", currency_value='" + currency_value + '\'' +
                ", discd='" + discd + '\'' +
                ", disvl='" + disvl + '\'' +
                ", vat='" + vat + '\'' +
                ", vat1='" + vat1 + '\'' +
                ", bvalue='" + bvalue + '\'' +
                ", posnr='" + posnr + '\'' +
                ", qty='" + qty + '\'' +
                ", matnr='" + matnr + '\'' +
                ", meins='" + meins + '\'' +
                ", tax_code='" + tax_code + '\'' +
                ", mrp_perc='" + mrp_perc + '\'' +
                ", old_item='" + old_item + '\'' +
                ", stax_per='" + stax_per + '\'' +
                ", tax_per='" + tax_per + '\'' +
                ", tax_per2='" + tax_per2 + '\'' +
                ", description='" + description + '\'' +
                ", mdesc='" + mdesc + '\'' +
                ", mat_desc='" + mat_desc + '\'' +
                ", bunit='" + bunit + '\'' +
                ", exp='" + exp + '\'' +
                ", surcharge='" + surcharge + '\'' +
                ", unit_desc='" + unit_desc + '\'' +
                ", net_val='" + net_val + '\'' +
                ", delete_item='" + delete_item + '\'' +
                ", listModelImageArrs=" + listModelImageArrs +
                '}';
    }

    public String getDelete_item() {
        return delete_item;
    }

    public void setDelete_item(String delete_item) {
        this.delete_item = delete_item;
    }

    public String getKnumv_f() {
        return knumv_f;
    }

    public void setKnumv_f(String knumv_f) {
        this.knumv_f = knumv_f;
    }

    public String getVbeln() {
        return vbeln;
    }

    public void setVbeln(String vbeln) {
        this.vbeln = vbeln;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getCurrency_value() {
        return currency_value;
    }

    public void setCurrency_value(String currency_value) {
        this.currency_value = currency_value;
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

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getVat1() {
        return vat1;
    }

    public void setVat1(String vat1) {
        this.vat1 = vat1;
    }

    public String getBvalue() {
        return bvalue;
    }

    public void setBvalue(String bvalue) {
        this.bvalue = bvalue;
    }

    public String getPosnr() {
        return posnr;
    }

    public void setPosnr(String posnr) {
        this.posnr = posnr;
    }

    /**
     * Returns the raw text, or null if qty was absent; Double.parseDouble on null throws
     * NullPointerException, and on non-numeric text it throws NumberFormatException.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getTax_code() {
        return tax_code;
    }

    public void setTax_code(String tax_code) {
        this.tax_code = tax_code;
    }

    public String getMrp_perc() {
        return mrp_perc;
    }

    public void setMrp_perc(String mrp_perc) {
        this.mrp_perc = mrp_perc;
    }

    public String getOld_item() {
        return old_item;
    }

    public void setOld_item(String old_item) {
        this.old_item = old_item;
    }

    public String getStax_per() {
        return stax_per;
    }

    public void setStax_per(String stax_per) {
        this.stax_per = stax_per;
    }

    public String getTax_per() {
        return tax_per;
    }

    public void setTax_per(String tax_per) {
        this.tax_per = tax_per;
    }

    public String getTax_per2() {
        return tax_per2;
    }

    public void setTax_per2(String tax_per2) {
        this.tax_per2 = tax_per2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMdesc() {
        return mdesc;
    }

    public void setMdesc(String mdesc) {
        this.mdesc = mdesc;
    }

    public String getMat_desc() {
        return mat_desc;
    }

    public void setMat_desc(String mat_desc) {
        this.mat_desc = mat_desc;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }

    public String getNet_val() {
        return net_val;
    }

    public void setNet_val(String net_val) {
        this.net_val = net_val;
    }

    public ArrayList<model_image_arr> getListModelImageArrs() {
        return listModelImageArrs;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up through
     * getListModelImageArrs.
     */
    public void setListModelImageArrs(ArrayList<model_image_arr> listModelImageArrs) {
        this.listModelImageArrs = listModelImageArrs;
    }
}
