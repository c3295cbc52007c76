/*
 * Carries one order line as eleven String fields, with a no-arg constructor, a positional full
 * constructor and a toString. Numeric-looking fields such as qty, value, bprice and disc_value are
 * text, so callers must parse them and allow for null. No field carries @SerializedName, so if
 * Gson with default settings writes this class as JSON, the Java field names themselves become the
 * keys. Renaming any field therefore changes that output.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

public class model_item_array {
    private String batch;
    private String disc_value;
    private String key;
    private String location;
    private String qty;
    private String value;
    private String bprice;
    private String disc_code;
    private String tax_code;
    private String remarks;
    private String deletestats;

    public model_item_array() {
    }

    /**
     * Takes the eleven values in field-declaration order. All of them are String, so swapped
     * arguments compile without complaint and must be checked by position.
     */
    public model_item_array(String batch, String disc_value, String key, String location, String qty, String value, String bprice, String disc_code, String tax_code, String remarks, String deletestats) {
        this.batch = batch;
        this.disc_value = disc_value;
        this.key = key;
        this.location = location;
        this.qty = qty;
        this.value = value;
        this.bprice = bprice;
        this.disc_code = disc_code;
        this.tax_code = tax_code;
        this.remarks = remarks;
        this.deletestats = deletestats;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order with each value quoted, so a null field appears
        // as deletestats='null'.
        return "model_item_array{" +
                "batch='" + batch + '\'' +
                ", disc_value='" + disc_value + '\'' +
                ", key='" + key + '\'' +
                ", location='" + location + '\'' +
                ", qty='" + qty + '\'' +
                ", value='" + value + '\'' +
                ", bprice='" + bprice + '\'' +
                ", disc_code='" + disc_code + '\'' +
                ", tax_code='" + tax_code + '\'' +
                ", remarks='" + remarks + '\'' +
                ", deletestats='" + deletestats + '\'' +
                '}';
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getDisc_value() {
        return disc_value;
    }

    public void setDisc_value(String disc_value) {
        this.disc_value = disc_value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBprice() {
        return bprice;
    }

    public void setBprice(String bprice) {
        this.bprice = bprice;
    }

    public String getDisc_code() {
        return disc_code;
    }

    public void setDisc_code(String disc_code) {
        this.disc_code = disc_code;
    }

    public String getTax_code() {
        return tax_code;
    }

    public void setTax_code(String tax_code) {
        this.tax_code = tax_code;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDeletestats() {
        return deletestats;
    }

    public void setDeletestats(String deletestats) {
        this.deletestats = deletestats;
    }
}
