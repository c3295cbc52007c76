/*
 * Gson target for a JSON object of five String settings, each read through its @SerializedName
 * key. Keys match case-sensitively, so MOBSALEORDER and CUSTIMAGE must arrive upper case, while
 * pricing, tax and wholesale_pricing must arrive lower case. With no toString override, printing
 * an instance shows only the class name and a hash code.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class model_saleorder_stngs_arr {

    @SerializedName("MOBSALEORDER")
    private String MOBSALEORDER;

    public String getMOBSALEORDER() {
        return MOBSALEORDER;
    }

    public void setMOBSALEORDER(String MOBSALEORDER) {
        this.MOBSALEORDER = MOBSALEORDER;
    }

    public String getCUSTIMAGE() {
        return CUSTIMAGE;
    }

    public void setCUSTIMAGE(String CUSTIMAGE) {
        this.CUSTIMAGE = CUSTIMAGE;
    }

    @SerializedName("CUSTIMAGE")
    private String CUSTIMAGE;
    @SerializedName("pricing")
    private String pricing;
    @SerializedName("tax")
    private String tax;
    @SerializedName("wholesale_pricing")
    private String wholesale_pricing;

    public String getPricing() {
        return pricing;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getWholesale_pricing() {
        return wholesale_pricing;
    }

    public void setWholesale_pricing(String wholesale_pricing) {
        this.wholesale_pricing = wholesale_pricing;
    }
}
