package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply of the attribute calculation: one calculated line for each size sent.
 */
public class ResponseArrayAttribute {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private ArrayList<model_material_calculation> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<model_material_calculation> getData() {
        return data;
    }
}
