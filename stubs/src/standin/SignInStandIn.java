/*
 * Stand-in for the maker's sign-in service, which can't be had here. It checks company code,
 * username and password against stubs/data/data.json and hands out the user's api key and the
 * address of the sales backend (SalesBackendStandIn). The subscription flag MOBSALEORDER is always
 * "false": nothing here passes the app's subscription check.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public class SignInStandIn extends FormServer {
    private final String backendUrl;

    /** backendUrl: the sales backend's base address, handed to the app as cmp_domain. */
    public SignInStandIn(String backendUrl) throws IOException {
        this.backendUrl = backendUrl.endsWith("/") ? backendUrl.substring(0, backendUrl.length() - 1) : backendUrl;
    }

    @Override
    JsonObject reply(String path, Map<String, String> form) {
        JsonObject reply = new JsonObject();
        switch (path) {
            case "signin": {
                JsonObject u = user("bukrs", form.getOrDefault("bukrs", ""), "uname", form.getOrDefault("uname", ""), "pass", form.getOrDefault("pass", ""));
                if (u == null) {
                    reply.addProperty("status", "0");
                    reply.addProperty("warning_msg", "Invalid company code, username or password");
                    return reply;
                }
                reply.addProperty("status", "1");
                for (String key : new String[]{"api_key", "name", "usertype", "admin_user"}) {
                    reply.addProperty(key, s(u, key));
                }
                reply.addProperty("cmp_domain", backendUrl);
                JsonObject settings = new JsonObject();
                settings.addProperty("MOBSALEORDER", "false");
                for (String key : new String[]{"pricing", "tax", "wholesale_pricing"}) {
                    settings.addProperty(key, s(u, key));
                }
                reply.add("saleorder_stngs_arr", settings);
                return reply;
            }
            case "restore_password": {
                boolean known = user("bukrs", form.getOrDefault("bukrs", ""), "uname", form.getOrDefault("uname", "")) != null;
                reply.addProperty("status", known ? "1" : "0");
                reply.addProperty("msg", known ? "Link sent" : "No user with this company code and username");
                return reply;
            }
            default:
                return null;
        }
    }
}
