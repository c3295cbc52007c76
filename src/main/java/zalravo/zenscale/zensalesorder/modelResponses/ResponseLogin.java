/*
 * Gson target for the login reply. Every top-level value is read as a String, including
 * admin_user, is_parent_cmp and is_child_cmp, so callers compare text rather than booleans. Nested
 * user details and sales order settings come in as their own model objects from the user_info and
 * saleorder_stngs_arr keys.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class ResponseLogin {
    /**
     * Each field is filled from the JSON key in its annotation. A key missing from the reply
     * leaves that field null, and a JSON number or boolean under a key is read as its text, so
     * true arrives as the string "true".
     */
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    /**
     * Bound to its own key, separate from msg, so the reply can carry both texts at once.
     */
    @SerializedName("warning_msg")
    private String warning_msg;
    @SerializedName("api_key")
    private String api_key;
    @SerializedName("name")
    private String name;
    @SerializedName("idcrd")
    private String idcrd;
    @SerializedName("usertype")
    private String usertype;
    @SerializedName("admin_user")
    private String admin_user;
    @SerializedName("is_parent_cmp")
    private String is_parent_cmp;
    @SerializedName("is_child_cmp")
    private String is_child_cmp;
    @SerializedName("cmp_domain")
    private String cmp_domain;
    /**
     * The whole user_info object is parsed into model_userinfo; if the server sends null or leaves
     * it out, getModelUserinfo returns null.
     */
    @SerializedName("user_info")
    private model_userinfo modelUserinfo;

    /**
     * This field has the same name as its type. In expressions Java reads the name as the field,
     * and in declarations as the type, so the getter and setter below compile with both meanings.
     */
    @SerializedName("saleorder_stngs_arr")
    private model_saleorder_stngs_arr model_saleorder_stngs_arr;

    /**
     * Builds a one-line text of the reply with each string in quotes; the nested user info is
     * printed through its own toString.
     */
    @Override
    public String toString() {
        return "ResponseLogin{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", warning_msg='" + warning_msg + '\'' +
                ", api_key='" + api_key + '\'' +
                ", name='" + name + '\'' +
                ", idcrd='" + idcrd + '\'' +
                ", usertype='" + usertype + '\'' +
                ", admin_user='" + admin_user + '\'' +
                ", is_parent_cmp='" + is_parent_cmp + '\'' +
                ", is_child_cmp='" + is_child_cmp + '\'' +
                ", cmp_domain='" + cmp_domain + '\'' +
                ", modelUserinfo=" + modelUserinfo +
                '}';
    }

    public model_saleorder_stngs_arr getModel_saleorder_stngs_arr() {
        return model_saleorder_stngs_arr;
    }

    public void setModel_saleorder_stngs_arr(model_saleorder_stngs_arr model_saleorder_stngs_arr) {
        this.model_saleorder_stngs_arr = model_saleorder_stngs_arr;
    }

    public String getWarning_msg() {
        return warning_msg;
    }

    public void setWarning_msg(String warning_msg) {
        this.warning_msg = warning_msg;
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

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcrd() {
        return idcrd;
    }

    public void setIdcrd(String idcrd) {
        this.idcrd = idcrd;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getAdmin_user() {
        return admin_user;
    }

    public void setAdmin_user(String admin_user) {
        this.admin_user = admin_user;
    }

    public String getIs_parent_cmp() {
        return is_parent_cmp;
    }

    public void setIs_parent_cmp(String is_parent_cmp) {
        this.is_parent_cmp = is_parent_cmp;
    }

    public String getIs_child_cmp() {
        return is_child_cmp;
    }

    public void setIs_child_cmp(String is_child_cmp) {
        this.is_child_cmp = is_child_cmp;
    }

    public String getCmp_domain() {
        return cmp_domain;
    }

    public void setCmp_domain(String cmp_domain) {
        this.cmp_domain = cmp_domain;
    }

    public model_userinfo getModelUserinfo() {
        return modelUserinfo;
    }

    public void setModelUserinfo(model_userinfo modelUserinfo) {
        this.modelUserinfo = modelUserinfo;
    }
}
