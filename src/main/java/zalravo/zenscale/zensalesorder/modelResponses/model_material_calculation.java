/*
 * Holds one JSON object mapped by Gson: a flat set of private String fields plus two nested lists,
 * one of model_stock_arr read from location_batch_arr and one of model_image_arr read from
 * matnr_img. Gson fills the private fields by reflection from the key named in each
 * @SerializedName, so a key missing from the JSON leaves its field null, and callers then read the
 * values through the getters. Every scalar stays a String, so any arithmetic needs the caller to
 * parse the text first and to cope with null or non-numeric values. Three fields carry no
 * annotation and are keyed by their own Java names under Gson's default naming, and toString
 * prints every field.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * With no declared constructor the class has only the implicit no-argument one, so a new instance,
 * whether Gson builds it or code does, starts with every field null until parsed or set.
 */
public class model_material_calculation {
    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null and each
        // scalar is wrapped in single quotes. The two lists print unquoted through
        // ArrayList.toString, which calls toString on each element, and a null list prints as
        // null. A field added to the class does not appear here unless it is appended by hand.
        return "model_material_calculation{" +
                "tax_code='" + tax_code + '\'' +
                ", vat='" + vat + '\'' +
                ", vat1='" + vat1 + '\'' +
                ", cst='" + cst + '\'' +
                ", tax_per='" + tax_per + '\'' +
                ", stax_per='" + stax_per + '\'' +
                ", basic='" + basic + '\'' +
                ", msg='" + msg + '\'' +
                ", mrp='" + mrp + '\'' +
                ", mrpBase='" + mrpBase + '\'' +
                ", mrpValue='" + mrpValue + '\'' +
                ", mrp_perc='" + mrp_perc + '\'' +
                ", status='" + status + '\'' +
                ", taxType='" + taxType + '\'' +
                ", tax_per2='" + tax_per2 + '\'' +
                ", hsn_code='" + hsn_code + '\'' +
                ", disc_type='" + disc_type + '\'' +
                ", disc_val='" + disc_val + '\'' +
                ", tot_val='" + tot_val + '\'' +
                ", net_val='" + net_val + '\'' +
                ", is_location='" + is_location + '\'' +
                ", modelStockArr=" + modelStockArr +
                ", mat_name='" + mat_name + '\'' +
                ", bunit='" + bunit + '\'' +
                ", bunit2='" + bunit2 + '\'' +
                ", matnr='" + matnr + '\'' +
                ", quantity='" + quantity + '\'' +
                ", sur_gst_val='" + sur_gst_val + '\'' +
                ", sur_gst='" + sur_gst + '\'' +
                ", excise_code='" + excise_code + '\'' +
                ", excise='" + excise + '\'' +
                ", cess_per='" + cess_per + '\'' +
                ", exc_per='" + exc_per + '\'' +
                ", cess='" + cess + '\'' +
                ", tottax='" + tottax + '\'' +
                ", totstax='" + totstax + '\'' +
                ", discPer='" + discPer + '\'' +
                ", taxPer='" + taxPer + '\'' +
                ", org_mrp='" + org_mrp + '\'' +
                ", seasonal_discount='" + seasonal_discount + '\'' +
                ", listModelImageArrs=" + listModelImageArrs +
                ", disCd='" + disCd + '\'' +
                ", remarks='" + remarks + '\'' +

                ", deletestats='" + deletestats + '\'' +
                '}';
    }

    @SerializedName("tax_code")
    private String tax_code;

    @SerializedName("vat")
    private String vat;
    @SerializedName("vat1")
    private String vat1;
    @SerializedName("cst")
    private String cst;
    @SerializedName("tax_per")
    private String tax_per;
    @SerializedName("stax_per")
    private String stax_per;
    @SerializedName("basic")
    private String basic;
    @SerializedName("msg")
    private String msg;


    public String getDeletestats() {
        return deletestats;
    }

    /**
     * Gson writes the private field directly by reflection and does not call setters like this
     * one, so logic added to a setter would not run on parsed data.
     */
    public void setDeletestats(String deletestats) {
        this.deletestats = deletestats;
    }

    private String deletestats;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("mrpBase")
    private String mrpBase;
    @SerializedName("mrpValue")
    private String mrpValue;
    @SerializedName("mrp_perc")
    private String mrp_perc;
    @SerializedName("status")
    private String status;
    @SerializedName("taxType")
    private String taxType;
    @SerializedName("tax_per2")
    private String tax_per2;
    @SerializedName("hsn_code")
    private String hsn_code;
    @SerializedName("disc_type")
    private String disc_type;
    @SerializedName("disc_val")
    private String disc_val;
    @SerializedName("tot_val")
    private String tot_val;
    @SerializedName("net_val")
    private String net_val;
    @SerializedName("is_location")
    private String is_location;
    /**
     * The JSON key location_batch_arr differs from the field name, so the array must arrive under
     * that key. Gson builds a new ArrayList of model_stock_arr from it, but an absent key or a
     * JSON null leaves the field null rather than an empty list, so callers should check for null
     * before iterating.
     */
    @SerializedName("location_batch_arr")
    private ArrayList<model_stock_arr> modelStockArr;
    @SerializedName("mat_name")
    private String mat_name;
    @SerializedName("bunit")
    private String bunit;
    @SerializedName("bunit2")
    private String bunit2;
    @SerializedName("matnr")
    private String matnr;
    /**
     * Kept as text like every other scalar here. A caller computing with it has to parse it:
     * Double.parseDouble("2.5") gives 2.5, Double.parseDouble(null) throws NullPointerException,
     * and empty text throws NumberFormatException.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("sur_gst_val")
    private String sur_gst_val;

    @SerializedName("sur_gst")
    private String sur_gst;
    @SerializedName("excise_code")
    private String excise_code;
    @SerializedName("excise")
    private String excise;
    @SerializedName("cess_per")
    private String cess_per;
    @SerializedName("exc_per")
    private String exc_per;
    @SerializedName("cess")
    private String cess;
    @SerializedName("tottax")
    private String tottax;
    @SerializedName("totstax")
    private String totstax;
    @SerializedName("discPer")
    private String discPer;
    /**
     * taxPer and tax_per are two distinct JSON keys held in separate fields. Gson matches keys
     * exactly, so a response carrying one of them leaves the other null; the same holds for
     * discPer and disc_val.
     */
    @SerializedName("taxPer")
    private String taxPer;

    public String getOrg_mrp() {
        return org_mrp;
    }

    public void setOrg_mrp(String org_mrp) {
        this.org_mrp = org_mrp;
    }

    public String getSeasonal_discount() {
        return seasonal_discount;
    }

    public void setSeasonal_discount(String seasonal_discount) {
        this.seasonal_discount = seasonal_discount;
    }

    /**
     * Declared below its accessors but annotated like the rest. Declaration order inside the class
     * affects neither Gson's key mapping nor Java name lookup.
     */
    @SerializedName("org_mrp")
    private String org_mrp;
    @SerializedName("seasonal_discount")
    private String seasonal_discount;
    /**
     * Follows the same pattern as location_batch_arr: the key matnr_img fills this list of
     * model_image_arr, and a missing key leaves it null instead of empty.
     */
    @SerializedName("matnr_img")
    private ArrayList<model_image_arr> listModelImageArrs;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Has no annotation, so Gson maps it from a JSON key spelled exactly remarks; any other
     * spelling leaves it null.
     */
    private String remarks;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object and what toString prints.
     */
    public ArrayList<model_image_arr> getListModelImageArrs() {
        return listModelImageArrs;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here; passing null clears the field.
     */
    public void setListModelImageArrs(ArrayList<model_image_arr> listModelImageArrs) {
        this.listModelImageArrs = listModelImageArrs;
    }

    public String getDisCd() {
        return disCd;
    }

    public void setDisCd(String disCd) {
        this.disCd = disCd;
    }

    /**
     * Also unannotated, so the JSON key must be spelled disCd with the same capitalisation for
     * Gson to fill it.
     */
    private String disCd;

    public String getTax_code() {
        return tax_code;
    }

    public void setTax_code(String tax_code) {
        this.tax_code = tax_code;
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

    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getTax_per() {
        return tax_per;
    }

    public void setTax_per(String tax_per) {
        this.tax_per = tax_per;
    }

    public String getStax_per() {
        return stax_per;
    }

    public void setStax_per(String stax_per) {
        this.stax_per = stax_per;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getMrpBase() {
        return mrpBase;
    }

    public void setMrpBase(String mrpBase) {
        this.mrpBase = mrpBase;
    }

    public String getMrpValue() {
        return mrpValue;
    }

    public void setMrpValue(String mrpValue) {
        this.mrpValue = mrpValue;
    }

    public String getMrp_perc() {
        return mrp_perc;
    }

    public void setMrp_perc(String mrp_perc) {
        this.mrp_perc = mrp_perc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTax_per2() {
        return tax_per2;
    }

    public void setTax_per2(String tax_per2) {
        this.tax_per2 = tax_per2;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public String getDisc_type() {
        return disc_type;
    }

    public void setDisc_type(String disc_type) {
        this.disc_type = disc_type;
    }

    public String getDisc_val() {
        return disc_val;
    }

    public void setDisc_val(String disc_val) {
        this.disc_val = disc_val;
    }

    public String getTot_val() {
        return tot_val;
    }

    public void setTot_val(String tot_val) {
        this.tot_val = tot_val;
    }

    public String getNet_val() {
        return net_val;
    }

    public void setNet_val(String net_val) {
        this.net_val = net_val;
    }

    public String getIs_location() {
        return is_location;
    }

    public void setIs_location(String is_location) {
        this.is_location = is_location;
    }

    /**
     * Hands back the same list Gson built or that setModelStockArr stored, so changes made through
     * it are shared with this object; the result may be null.
     */
    public ArrayList<model_stock_arr> getModelStockArr() {
        return modelStockArr;
    }

    public void setModelStockArr(ArrayList<model_stock_arr> modelStockArr) {
        this.modelStockArr = modelStockArr;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getBunit2() {
        return bunit2;
    }

    public void setBunit2(String bunit2) {
        this.bunit2 = bunit2;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSur_gst_val() {
        return sur_gst_val;
    }

    public void setSur_gst_val(String sur_gst_val) {
        this.sur_gst_val = sur_gst_val;
    }

    public String getSur_gst() {
        return sur_gst;
    }

    public void setSur_gst(String sur_gst) {
        this.sur_gst = sur_gst;
    }

    public String getExcise_code() {
        return excise_code;
    }

    public void setExcise_code(String excise_code) {
        this.excise_code = excise_code;
    }

    public String getExcise() {
        return excise;
    }

    public void setExcise(String excise) {
        this.excise = excise;
    }

    public String getCess_per() {
        return cess_per;
    }

    public void setCess_per(String cess_per) {
        this.cess_per = cess_per;
    }

    public String getExc_per() {
        return exc_per;
    }

    public void setExc_per(String exc_per) {
        this.exc_per = exc_per;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    public String getTottax() {
        return tottax;
    }

    public void setTottax(String tottax) {
        this.tottax = tottax;
    }

    public String getTotstax() {
        return totstax;
    }

    public void setTotstax(String totstax) {
        this.totstax = totstax;
    }

    public String getDiscPer() {
        return discPer;
    }

    public void setDiscPer(String discPer) {
        this.discPer = discPer;
    }

    public String getTaxPer() {
        return taxPer;
    }

    public void setTaxPer(String taxPer) {
        this.taxPer = taxPer;
    }
}
