/*
 * Gson fills one agent from one element of the agent list's data array, matching each field to the
 * JSON key in its @SerializedName. There are no setters, so an agent changes only by parsing a new
 * reply.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

/**
 * One sales agent. Country and state come as names; name is the agent's city.
 */
public class model_agent {
    @SerializedName("agent_name")
    private String agent_name;
    @SerializedName("agent_code")
    private String agent_code;
    /**
     * Text, so leading zeros or a plus sign stay as sent.
     */
    @SerializedName("phno")
    private String phno;
    @SerializedName("cntryname")
    private String cntryname;
    @SerializedName("statename")
    private String statename;
    @SerializedName("name")
    private String name;

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public String getPhno() {
        return phno;
    }

    public String getCntryname() {
        return cntryname;
    }

    public String getStatename() {
        return statename;
    }

    public String getName() {
        return name;
    }
}
