package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the calculation of one material line. Status "true" carries the line in "data";
 * any other status carries a message.
 */
public class ResponseMaterialCalculation {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private model_material_calculation modelMaterialCalculation;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public model_material_calculation getModelMaterialCalculation() {
        return modelMaterialCalculation;
    }
}
