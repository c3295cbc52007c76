/*
 * Gson target for the invoice type reply: a status string plus the array found under the
 * invoice_type key, kept as a list of model_inv_type entries.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseInvoiceType {
    @SerializedName("status")
    private String status;
    /**
     * The list is read from invoice_type, not data, so the key in this annotation must match what
     * the server sends or the list stays null.
     */
    @SerializedName("invoice_type")
    private ArrayList<model_inv_type> listModelInvTypes;

    @Override
    public String toString() {
        return "ResponseInvoiceType{" +
                "status='" + status + '\'' +
                ", listModelInvTypes=" + listModelInvTypes +
                '}';
    }

    public ResponseInvoiceType() {
    }

    /**
     * Builds the reply by hand; the list passed in is stored as given, not copied.
     */
    public ResponseInvoiceType(String status, ArrayList<model_inv_type> listModelInvTypes) {
        this.status = status;
        this.listModelInvTypes = listModelInvTypes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<model_inv_type> getListModelInvTypes() {
        return listModelInvTypes;
    }

    public void setListModelInvTypes(ArrayList<model_inv_type> listModelInvTypes) {
        this.listModelInvTypes = listModelInvTypes;
    }
}
