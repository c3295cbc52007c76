/*
 * Gson target for a discount reply: a status string plus the JSON array under data, read into a
 * list of model_discount_list objects.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseDiscount {
    @SerializedName("status")
    private String status;
    /**
     * The field name differs from its JSON key data, so only the annotation links them; a reply
     * without data leaves the list null rather than empty.
     */
    @SerializedName("data")
    private ArrayList<model_discount_list> listModelDiscountLists;

    /**
     * Shows both fields, with the list printed through each element's own toString.
     */
    @Override
    public String toString() {
        return "ResponseDiscount{" +
                "status='" + status + '\'' +
                ", listModelDiscountLists=" + listModelDiscountLists +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<model_discount_list> getListModelDiscountLists() {
        return listModelDiscountLists;
    }

    public void setListModelDiscountLists(ArrayList<model_discount_list> listModelDiscountLists) {
        this.listModelDiscountLists = listModelDiscountLists;
    }
}
