package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the create or update customer request. Status "1" is success, and key then holds
 * the customer's code.
 */
public class ResponseCustomerCreate {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("key")
    private String key;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getKey() {
        return key;
    }
}
