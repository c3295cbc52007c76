/*
 * Maps one JSON object with six keys onto six String fields through Gson's @SerializedName, with
 * plain getters and setters and a toString for printing. All values stay as text, and nothing here
 * ties opening_value to opening_qty and opening_price, so any relation between them is left to
 * whoever fills or reads the object.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

public class model_opening {
    @Override
    public String toString() {
        // Prints all six fields single-quoted; a field Gson found no key for prints as null.
        return "model_opening{" +
                "matnr='" + matnr + '\'' +
                ", location='" + location + '\'' +
                ", batch='" + batch + '\'' +
                ", opening_qty='" + opening_qty + '\'' +
                ", opening_price='" + opening_price + '\'' +
                ", opening_value='" + opening_value + '\'' +
                '}';
    }

    @SerializedName("matnr")
    private String matnr;
    @SerializedName("location")
    private String location;
    @SerializedName("batch")
    private String batch;
    @SerializedName("opening_qty")
    private String opening_qty;
    @SerializedName("opening_price")
    private String opening_price;

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getOpening_qty() {
        return opening_qty;
    }

    public void setOpening_qty(String opening_qty) {
        this.opening_qty = opening_qty;
    }

    public String getOpening_price() {
        return opening_price;
    }

    public void setOpening_price(String opening_price) {
        this.opening_price = opening_price;
    }

    public String getOpening_value() {
        return opening_value;
    }

    public void setOpening_value(String opening_value) {
        this.opening_value = opening_value;
    }

    /**
     * Declared after its accessors but annotated like the others, so Gson still maps the
     * opening_value key to it.
     */
    @SerializedName("opening_value")
    private String opening_value;



}
