package zalravo.zenscale.zensalesorder.modelResponses;

/**
 * Filters of the sale order list request. Dates are dd-MM-yyyy; an empty customer id lists every
 * customer, and a null status position sends no type.
 */
public class model_search {
    private String year;
    private String month;
    private String fromdate;
    private String todate;
    private String customer_id;
    private String status_position;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStatus_position() {
        return status_position;
    }
}
