package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the restore password request. Status "1" means the link was sent; any other
 * status comes with the server's message.
 */
public class ResponseChnagePassword {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
