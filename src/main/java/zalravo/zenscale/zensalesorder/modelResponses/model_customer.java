/*
 * Gson fills one customer from one element of the customer list's data array, matching each field
 * to its @SerializedName key; only getters exist, so a customer is read as the reply gave it.
 * Every field is text, numbers such as contact_number and pincode included, which keeps their
 * leading zeros.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * One customer. country, state and city are codes, the *name fields their names. A non-empty msg
 * blocks the customer from being picked, so msg is never null.
 */
public class model_customer {
    @SerializedName("cname")
    private String cname;
    @SerializedName("kunnr")
    private String kunnr;
    @SerializedName("cust_id")
    private String cust_id;
    /**
     * The empty default holds when the reply omits msg, because Gson builds the object through the
     * implicit no-argument constructor, which runs this initializer, and then sets only the keys
     * it finds.
     */
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("contact_number")
    private String contact_number;
    @SerializedName("email")
    private String email;
    @SerializedName("address")
    private String address;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("gstin")
    private String gstin;
    /**
     * Each location comes twice, as a code here and as a name further down; they are separate
     * keys, so either can be missing without the other.
     */
    @SerializedName("country")
    private String country;
    @SerializedName("state")
    private String state;
    @SerializedName("city")
    private String city;
    @SerializedName("cntryname")
    private String cntryname;
    @SerializedName("statename")
    private String statename;
    @SerializedName("cityname")
    private String cityname;

    public String getCname() {
        return cname;
    }

    public String getKunnr() {
        return kunnr;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getGstin() {
        return gstin;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getCntryname() {
        return cntryname;
    }

    public String getStatename() {
        return statename;
    }

    public String getCityname() {
        return cityname;
    }
}
