package zalravo.zenscale.zensalesorder.modelResponses;

/**
 * One size line of an attribute calculation request. It is sent as JSON with Gson's default
 * field names, so the fields keep these names. The quantity is kept as text.
 */
public class model_matnr {
    private String matnr;
    private String qty;
    private String sizeId;
    private String color;
    private String price;

    public model_matnr(String matnr, String qty, String sizeId, String color, String price) {
        this.matnr = matnr;
        this.qty = qty;
        this.sizeId = sizeId;
        this.color = color;
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getColor() {
        return color;
    }
}
