/*
 * Plain holder of ten String values with no Gson annotations, created either empty or filled in
 * one constructor call, then read and changed through getters and setters.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

public class model_test {
    /**
     * Leaves every field null. It has to be written out, because declaring the full constructor
     * removes Java's implicit no-argument constructor.
     */
    public model_test(){}

    /**
     * All ten parameters are Strings, so the compiler cannot catch two arguments passed in swapped
     * positions. Each value is assigned to the field of the same name without any check, and null
     * is accepted.
     */
    public model_test(String price_unit, String bukrs, String prdid, String creby, String price, String actid, String name, String depid, String depname, String actname) {
        this.price_unit = price_unit;
        this.bukrs = bukrs;
        this.prdid = prdid;
        this.creby = creby;
        this.price = price;
        this.actid = actid;
        this.name = name;
        this.depid = depid;
        this.depname = depname;
        this.actname = actname;
    }

    /**
     * No field has a default value, so anything not passed in or set stays null, and its getter
     * returns that null unchanged.
     */
    private String price_unit;
    private String bukrs;
    private String prdid;
    private String creby;
    private String price;
    private String actid;
    private String name;
    private String depid;
    private String depname;
    private String actname;

    public String getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    public String getCreby() {
        return creby;
    }

    public void setCreby(String creby) {
        this.creby = creby;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepid() {
        return depid;
    }

    public void setDepid(String depid) {
        this.depid = depid;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getActname() {
        return actname;
    }

    public void setActname(String actname) {
        this.actname = actname;
    }


}
