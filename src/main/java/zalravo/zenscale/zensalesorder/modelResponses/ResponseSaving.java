/*
 * Gson target for the reply to a save request, carrying a result status, a message and two
 * document ids, temp_docid and docid. It implements Serializable so an instance can be written
 * with Java serialization, which works because all four fields are Strings.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseSaving implements Serializable {
    /**
     * The JSON key is type, not status, so getStatus returns whatever the server sent under type.
     */
    @SerializedName("type")
    String status;
    @SerializedName("msg")
    String msg;
    @SerializedName("temp_docid")
    private String temp_docid;
    @SerializedName("docid")
    String docid;

    /**
     * No-argument constructor used by Gson or by code that fills the fields later through the
     * setters.
     */
    public ResponseSaving() {
    }

    /**
     * Fills all four fields at once, in the order status, msg, temp_docid, docid.
     */
    public ResponseSaving(String status, String msg, String temp_docid, String docid) {
        this.status = status;
        this.msg = msg;
        this.temp_docid = temp_docid;
        this.docid = docid;
    }

    @Override
    public String toString() {
        return "ResponseSaving{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", temp_docid='" + temp_docid + '\'' +
                ", docid='" + docid + '\'' +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTemp_docid() {
        return temp_docid;
    }

    public void setTemp_docid(String temp_docid) {
        this.temp_docid = temp_docid;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }
}
