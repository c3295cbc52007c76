package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply of the customer list. Status is the text "true" when the list holds records.
 */
public class ResponseCustomer {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<model_customer> listmodelCustomers;

    public String getStatus() {
        return status;
    }

    public ArrayList<model_customer> getListmodelCustomers() {
        return listmodelCustomers;
    }
}
