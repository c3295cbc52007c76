/*
 * Gson model for the discount totals of a document header: netsum and totdisc as strings, plus the
 * percentArr object read into a struct_percentArr.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class model_header_discount {
    /**
     * netsum and totdisc keep the server's text, so a caller must parse them before adding or
     * subtracting, and a missing key leaves null.
     */
    @SerializedName("netsum")
    private String netsum;
    @SerializedName("totdisc")
    private String totdisc;
    /**
     * The percentArr key must hold one JSON object, since the field is a struct_percentArr and not
     * a list; an array there makes Gson fail the parse.
     */
    @SerializedName("percentArr")
    private struct_percentArr percentArr;

    @Override
    public String toString() {
        return "model_header_discount{" +
                "netsum='" + netsum + '\'' +
                ", totdisc='" + totdisc + '\'' +
                ", percentArr=" + percentArr +
                '}';
    }


    public model_header_discount() {
    }

    /**
     * Sets all three fields directly; percentArr is stored by reference, not copied.
     */
    public model_header_discount(String netsum, String totdisc, struct_percentArr percentArr) {
        this.netsum = netsum;
        this.totdisc = totdisc;
        this.percentArr = percentArr;
    }

    public String getNetsum() {
        return netsum;
    }

    public void setNetsum(String netsum) {
        this.netsum = netsum;
    }

    public String getTotdisc() {
        return totdisc;
    }

    public void setTotdisc(String totdisc) {
        this.totdisc = totdisc;
    }

   public struct_percentArr getPercentArr() {
        return percentArr;
    }

    public void setPercentArr(struct_percentArr percentArr) {
        this.percentArr = percentArr;
    }
}
