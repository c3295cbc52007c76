package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * One discount of the discount list. The code is what the calculation requests send as discd;
 * value is the percentage shown beside the description.
 */
public class model_discount_list {
    @SerializedName("code")
    private String code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("value")
    private String value;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
