/*
 * Holds one material record as Gson reads it. String fields bound by @SerializedName carry the
 * record's scalar values, and three annotated lists carry nested records from the stock_arr,
 * opening and matnr_img keys. A single unannotated double, qty, sits beside them and starts at
 * 0.00. It is the only numeric field, so it can be set and summed directly, while every price,
 * conversion and tax value stays text that callers must parse. The class has only toString plus
 * direct getters and setters, and no method derives one field from another.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one. String and list fields
 * start null, and qty starts at 0.0, before any JSON values are applied.
 */
public class model_material {

    @SerializedName("bukrs")
   private String bukrs;
    @SerializedName("matnr")
    private String matnr;
    /**
     * mdesc, external_name and description are three independent text fields, and setting one
     * never fills the others.
     */
    @SerializedName("mdesc")
   private String mdesc;
    @SerializedName("external_name")
   private String external_name;
    /**
     * bunit_conversion and bunit2_conversion are text, not numbers. For example,
     * Double.parseDouble must be applied before multiplying a quantity by them, and it throws
     * NullPointerException when the key was absent and the field is null.
     */
    @SerializedName("bunit_conversion")
   private String bunit_conversion;
    @SerializedName("bunit")
   private String bunit;
    @SerializedName("bunit2_conversion")
   private String bunit2_conversion;
    @SerializedName("bunit2")
   private String bunit2;
    @SerializedName("cat_id")
   private String cat_id;
    @SerializedName("hsn_code")
   private String hsn_code;
    @SerializedName("wholesale_price")
   private String wholesale_price;
    @SerializedName("description")
   private String description;
    @SerializedName("mrp")
   private String mrp;
    @SerializedName("retail_price")
   private String retail_price;
    @SerializedName("untds")
   private String untds;
    @SerializedName("additional_untds")
   private String additional_untds;
    @SerializedName("cat_desc")
   private String cat_desc;
    /**
     * taxvalue, like mrp, wholesale_price and retail_price, keeps a JSON number as its literal
     * text. Parse and check for null before any arithmetic.
     */
    @SerializedName("taxvalue")
   private String taxvalue;
    @SerializedName("taxdesc")
   private String taxdesc;
    @SerializedName("taxcd")
   private String taxcd;
    @SerializedName("hsn_desc")
   private String hsn_desc;
    /**
     * status and msg arrive inside each material record, so a list of materials can carry status
     * text per record. Nothing in this class acts on them.
     */
    @SerializedName("status")
   private String status;
    @SerializedName("msg")
   private String msg;
    @SerializedName("category")
   private String category;
    @SerializedName("subcat")
   private String subcat;
    @SerializedName("sizeid")
   private String sizeid;
    @SerializedName("scrap")
   private String scrap;
    @SerializedName("composition")
   private String composition;
    @SerializedName("article")
   private String article;
    @SerializedName("producttype")
   private String producttype;
    @SerializedName("procurement")
   private String procurement;
    @SerializedName("color")
   private String color;
    @SerializedName("theme")
   private String theme;
    @SerializedName("season")
   private String season;
    @SerializedName("finishing")
   private String finishing;
    @SerializedName("blend")
   private String blend;
    @SerializedName("ply")
   private String ply;
    /**
     * count is a String field read from the JSON key count and has no link to the size of any list
     * here.
     */
    @SerializedName("count")
   private String count;
    @SerializedName("routing")
   private String routing;
    @SerializedName("fringe")
   private String fringe;
    /**
     * Each of the three lists stays null, not empty, when its key is missing or null in the JSON,
     * so iterate only after a null check.
     */
    @SerializedName("stock_arr")
    private ArrayList<model_stock_arr> listmodelStockArrs;
    @SerializedName("opening")
    private ArrayList<model_opening> listmodelOpenings;
    /**
     * Gson matches this list by the JSON key matnr_img, not by the Java field name.
     */
    @SerializedName("matnr_img")
    private ArrayList<model_image_arr> listModelImageArrs;
    /**
     * Not annotated, so Gson under default naming binds it to a JSON key named qty and writes it
     * out as a number under that key. A numeric value replaces the 0.00 start. A JSON null leaves
     * 0.0 in place because Gson skips nulls for primitive fields, and non-numeric text makes
     * deserialization fail. Being a primitive, it is never null.
     */
    private double qty=0.00;

    @Override
    public String toString() {
        // Prints fields in declaration order. Strings appear quoted, so nulls show as
        // mdesc='null', and lists print through ArrayList.toString or as null. qty prints unquoted
        // in Java's double form, so a fresh instance ends with qty=0.0}.
        return "model_material{" +
                "bukrs='" + bukrs + '\'' +
                ", matnr='" + matnr + '\'' +
                ", mdesc='" + mdesc + '\'' +
                ", external_name='" + external_name + '\'' +
                ", bunit_conversion='" + bunit_conversion + '\'' +
                ", bunit='" + bunit + '\'' +
                ", bunit2_conversion='" + bunit2_conversion + '\'' +
                ", bunit2='" + bunit2 + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", hsn_code='" + hsn_code + '\'' +
                ", wholesale_price='" + wholesale_price + '\'' +
                ", description='" + description + '\'' +
                ", mrp='" + mrp + '\'' +
                ", retail_price='" + retail_price + '\'' +
                ", untds='" + untds + '\'' +
                ", additional_untds='" + additional_untds + '\'' +
                ", cat_desc='" + cat_desc + '\'' +
                ", taxvalue='" + taxvalue + '\'' +
                ", taxdesc='" + taxdesc + '\'' +
                ", taxcd='" + taxcd + '\'' +
                ", hsn_desc='" + hsn_desc + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", category='" + category + '\'' +
                ", subcat='" + subcat + '\'' +
                ", sizeid='" + sizeid + '\'' +
                ", scrap='" + scrap + '\'' +
                ", composition='" + composition + '\'' +
                ", article='" + article + '\'' +
                ", producttype='" + producttype + '\'' +
                ", procurement='" + procurement + '\'' +
                ", color='" + color + '\'' +
                ", theme='" + theme + '\'' +
                ", season='" + season + '\'' +
                ", finishing='" + finishing + '\'' +
                ", blend='" + blend + '\'' +
                ", ply='" + ply + '\'' +
                ", count='" + count + '\'' +
                ", routing='" + routing + '\'' +
                ", fringe='" + fringe + '\'' +
                ", listmodelStockArrs=" + listmodelStockArrs +
                ", listmodelOpenings=" + listmodelOpenings +
                ", listModelImageArrs=" + listModelImageArrs +
                ", qty=" + qty +
                '}';
    }

    /**
     * Returns 0.0 until setQty or deserialization stores another value.
     */
    public double getQty() {
        return qty;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities, since nothing here bounds the
     * value.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this record's
     * images.
     */
    public ArrayList<model_image_arr> getListModelImageArrs() {
        return listModelImageArrs;
    }

    /**
     * Keeps the caller's list by reference. Passing null leaves the record with no image list.
     */
    public void setListModelImageArrs(ArrayList<model_image_arr> listModelImageArrs) {
        this.listModelImageArrs = listModelImageArrs;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getMdesc() {
        return mdesc;
    }

    public void setMdesc(String mdesc) {
        this.mdesc = mdesc;
    }

    public String getExternal_name() {
        return external_name;
    }

    public void setExternal_name(String external_name) {
        this.external_name = external_name;
    }

    public String getBunit_conversion() {
        return bunit_conversion;
    }

    public void setBunit_conversion(String bunit_conversion) {
        this.bunit_conversion = bunit_conversion;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getBunit2_conversion() {
        return bunit2_conversion;
    }

    public void setBunit2_conversion(String bunit2_conversion) {
        this.bunit2_conversion = bunit2_conversion;
    }

    public String getBunit2() {
        return bunit2;
    }

    public void setBunit2(String bunit2) {
        this.bunit2 = bunit2;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getUntds() {
        return untds;
    }

    public void setUntds(String untds) {
        this.untds = untds;
    }

    public String getAdditional_untds() {
        return additional_untds;
    }

    public void setAdditional_untds(String additional_untds) {
        this.additional_untds = additional_untds;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public void setCat_desc(String cat_desc) {
        this.cat_desc = cat_desc;
    }

    public String getTaxvalue() {
        return taxvalue;
    }

    public void setTaxvalue(String taxvalue) {
        this.taxvalue = taxvalue;
    }

    public String getTaxdesc() {
        return taxdesc;
    }

    public void setTaxdesc(String taxdesc) {
        this.taxdesc = taxdesc;
    }

    public String getTaxcd() {
        return taxcd;
    }

    public void setTaxcd(String taxcd) {
        this.taxcd = taxcd;
    }

    public String getHsn_desc() {
        return hsn_desc;
    }

    public void setHsn_desc(String hsn_desc) {
        this.hsn_desc = hsn_desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getScrap() {
        return scrap;
    }

    public void setScrap(String scrap) {
        this.scrap = scrap;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getProducttype() {
        return producttype;
    }

    public void setProducttype(String producttype) {
        this.producttype = producttype;
    }

    public String getProcurement() {
        return procurement;
    }

    public void setProcurement(String procurement) {
        this.procurement = procurement;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getFinishing() {
        return finishing;
    }

    public void setFinishing(String finishing) {
        this.finishing = finishing;
    }

    public String getBlend() {
        return blend;
    }

    public void setBlend(String blend) {
        this.blend = blend;
    }

    public String getPly() {
        return ply;
    }

    public void setPly(String ply) {
        this.ply = ply;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRouting() {
        return routing;
    }

    public void setRouting(String routing) {
        this.routing = routing;
    }

    public String getFringe() {
        return fringe;
    }

    public void setFringe(String fringe) {
        this.fringe = fringe;
    }

    /**
     * Returns the stored stock list itself rather than a copy, so edits through the result change
     * this record.
     */
    public ArrayList<model_stock_arr> getListmodelStockArrs() {
        return listmodelStockArrs;
    }

    /**
     * Stores the caller's list by reference. Passing null removes the stock entries.
     */
    public void setListmodelStockArrs(ArrayList<model_stock_arr> listmodelStockArrs) {
        this.listmodelStockArrs = listmodelStockArrs;
    }

    /**
     * Returns the stored opening list itself, so adding or removing elements through the result
     * changes this record.
     */
    public ArrayList<model_opening> getListmodelOpenings() {
        return listmodelOpenings;
    }

    public void setListmodelOpenings(ArrayList<model_opening> listmodelOpenings) {
        this.listmodelOpenings = listmodelOpenings;
    }
}
