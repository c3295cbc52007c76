package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply of the agent list. Status is the text "true" when the list holds records.
 */
public class ResponseAgent {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<model_agent> listmodelAgents;

    public String getStatus() {
        return status;
    }

    public ArrayList<model_agent> getListmodelAgents() {
        return listmodelAgents;
    }
}
