/*
 * Gson fills the outer class from the reply's "success" flag and "data" array, making one
 * model_cntry per array element by matching the JSON keys named in @SerializedName; a key the
 * reply leaves out keeps its field null. The outer fields have only getters, while model_cntry
 * also has setters for id and its four name fields, so entries can be built or relabelled in code;
 * cntrycode and code keep whatever the reply gave.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson reply shared by the country, state, city and sales channel lists. Success is the text "1".
 * Each list fills only the name field of its level: cntryname, state, name or desr.
 */
public class ResponseCountry {
    /**
     * Kept as text, so a check against "1" compares strings; a reply without this key leaves it
     * null.
     */
    @SerializedName("success")
    private String success;
    @SerializedName("data")
    private ArrayList<model_cntry> listmodelCntries;

    public String getSuccess() {
        return success;
    }

    public ArrayList<model_cntry> getListmodelCntries() {
        return listmodelCntries;
    }

    /**
     * Static, so Gson can create entries without an enclosing ResponseCountry.
     */
    public static class model_cntry {
        @SerializedName("id")
        private String id;
        @SerializedName("cntryname")
        private String cntryname;
        @SerializedName("cntrycode")
        private String cntrycode;
        @SerializedName("state")
        private String state;
        @SerializedName("name")
        private String name;
        @SerializedName("desr")
        private String desr;
        @SerializedName("code")
        private String code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCntryname() {
            return cntryname;
        }

        public void setCntryname(String cntryname) {
            this.cntryname = cntryname;
        }

        public String getCntrycode() {
            return cntrycode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesr() {
            return desr;
        }

        public void setDesr(String desr) {
            this.desr = desr;
        }

        public String getCode() {
            return code;
        }
    }
}
