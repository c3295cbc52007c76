/*
 * Binds a JSON object with the keys code, desc and shipp_type to three String fields through
 * Gson's @SerializedName. A no-arg constructor serves deserialization, and a full constructor
 * builds entries in code.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class model_inv_type {

    @SerializedName("code")
    private String code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("shipp_type")
    private String shipp_type;

    @Override
    public String toString() {
        // A null field prints inside quotes, as code='null'.
        return "model_inv_type{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", shipp_type='" + shipp_type + '\'' +
                '}';
    }

    public model_inv_type(String code, String desc, String shipp_type) {
        this.code = code;
        this.desc = desc;
        this.shipp_type = shipp_type;
    }

    public model_inv_type() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShipp_type() {
        return shipp_type;
    }

    public void setShipp_type(String shipp_type) {
        this.shipp_type = shipp_type;
    }
}
