/*
 * Gson target for a sales order list reply: a status and message, quantity and value totals, and
 * the array under data read as model_header_doc entries. The totals are taken from the reply as
 * given; nothing here sums them from the list.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseSaleOrderList {
    @SerializedName("status")
    private String status;
    /**
     * tot_qty and tot_val stay as the text the server sent, so a caller must parse them before any
     * arithmetic; a JSON number such as 1250.5 arrives as the string "1250.5".
     */
    @SerializedName("tot_qty")
    private String tot_qty;
    @SerializedName("tot_val")
    private String tot_val;
    @SerializedName("msg")
    private String msg;
    /**
     * A reply without data leaves the list null, so callers must not treat a missing list as an
     * empty one; only a JSON [] gives an empty list.
     */
    @SerializedName("data")
    private ArrayList<model_header_doc> listModelHeaderDocs;

    @Override
    public String toString() {
        return "ResponseSaleOrderList{" +
                "status='" + status + '\'' +
                ", tot_qty='" + tot_qty + '\'' +
                ", tot_val='" + tot_val + '\'' +
                ", msg='" + msg + '\'' +
                ", listModelHeaderDocs=" + listModelHeaderDocs +
                '}';
    }

    public ResponseSaleOrderList() {
    }

    /**
     * Sets all five fields, in the same order as the parameters. Both totals are Strings, so the
     * compiler cannot catch the two being passed in swapped order.
     */
    public ResponseSaleOrderList(String status, String tot_qty, String tot_val, String msg, ArrayList<model_header_doc> listModelHeaderDocs) {
        this.status = status;
        this.tot_qty = tot_qty;
        this.tot_val = tot_val;
        this.msg = msg;
        this.listModelHeaderDocs = listModelHeaderDocs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTot_qty() {
        return tot_qty;
    }

    public void setTot_qty(String tot_qty) {
        this.tot_qty = tot_qty;
    }

    public String getTot_val() {
        return tot_val;
    }

    public void setTot_val(String tot_val) {
        this.tot_val = tot_val;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<model_header_doc> getListModelHeaderDocs() {
        return listModelHeaderDocs;
    }

    public void setListModelHeaderDocs(ArrayList<model_header_doc> listModelHeaderDocs) {
        this.listModelHeaderDocs = listModelHeaderDocs;
    }
}
