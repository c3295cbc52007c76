/*
 * Gson target for a header discount reply, pairing a status string with one model_header_discount
 * object read from the data key.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseHeaderDiscount {
    @SerializedName("status")
    private String status;
    /**
     * Here data must be a single JSON object, not an array; an array under this key would make
     * Gson fail the parse.
     */
    @SerializedName("data")
    model_header_discount modelHeaderDiscount;

    @Override
    public String toString() {
        return "ResponseHeaderDiscount{" +
                "status='" + status + '\'' +
                ", modelHeaderDiscount=" + modelHeaderDiscount +
                '}';
    }

    public ResponseHeaderDiscount() {
    }

    /**
     * Builds a reply by hand with both values set, for code that creates one without parsing JSON.
     */
    public ResponseHeaderDiscount(String status, model_header_discount modelHeaderDiscount) {
        this.status = status;
        this.modelHeaderDiscount = modelHeaderDiscount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public model_header_discount getModelHeaderDiscount() {
        return modelHeaderDiscount;
    }

    public void setModelHeaderDiscount(model_header_discount modelHeaderDiscount) {
        this.modelHeaderDiscount = modelHeaderDiscount;
    }
}
