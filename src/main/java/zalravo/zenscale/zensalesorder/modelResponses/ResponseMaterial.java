package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply of the material list. Status is the text "true" when the list holds records.
 */
public class ResponseMaterial {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<model_material> listmodelMaterials;

    public String getStatus() {
        return status;
    }

    public ArrayList<model_material> getListmodelMaterials() {
        return listmodelMaterials;
    }
}
