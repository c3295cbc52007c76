/*
 * Wraps one String keyed discPerc for Gson: the no-argument constructor leaves it null, the
 * one-argument constructor sets it, and toString prints it single-quoted.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class struct_percentArr {
    @Override
    public String toString() {
        return "struct_percentArr{" +
                "discPerc='" + discPerc + '\'' +
                '}';
    }

    public struct_percentArr(){}

    public struct_percentArr(String discPerc) {
        this.discPerc = discPerc;
    }

    @SerializedName("discPerc")
    private String discPerc;
    public String getDiscPerc() {
        return discPerc;
    }

    public void setDiscPerc(String discPerc) {
        this.discPerc = discPerc;
    }
}
