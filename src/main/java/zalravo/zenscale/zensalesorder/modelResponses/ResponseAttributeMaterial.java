package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply of the attribute search: articles, each with its colours and their sizes.
 */
public class ResponseAttributeMaterial {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<model_artical> listModelArticals;

    public String getStatus() {
        return status;
    }

    public ArrayList<model_artical> getListModelArticals() {
        return listModelArticals;
    }
}
