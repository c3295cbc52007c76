/*
 * Stand-in for the company's sales backend, which can't be had here: a small working replacement
 * that computes every reply from the request and stubs/data/data.json. Customers it creates and
 * sale orders it saves live in memory as long as it runs. Material images are served by the
 * stand-in itself from stubs/data/images.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SalesBackendStandIn extends FormServer {
    private static final int PAGE = 10;
    private final JsonArray customers;
    private final List<JsonObject> orders = new ArrayList<>();

    public SalesBackendStandIn() throws IOException {
        customers = data.getAsJsonArray("customers").deepCopy();
    }

    @Override
    byte[] file(String path) throws IOException {
        Path image = DATA.resolveSibling("images").resolve(path.replaceFirst("^images/", ""));
        return path.startsWith("images/") && !path.contains("..") && Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
    }

    @Override
    JsonObject reply(String path, Map<String, String> form) {
        JsonObject user = path.equals("create_customer")
                ? user("bukrs", form.getOrDefault("bukrs", ""), "uname", form.getOrDefault("uname", ""))
                : user("api_key", form.getOrDefault("api_key", ""));
        if (user == null) return failure("Invalid api key");
        switch (path) {
            case "invoice_type":
                return list("invoice_type", data.getAsJsonArray("invoice_types"));
            case "discount_list":
                return list("data", data.getAsJsonArray("discounts"));
            case "customer_list":
                return page(search(customers, form, "cname", "kunnr"), form);
            case "agent_list":
                return page(search(data.getAsJsonArray("agents"), form, "agent_name", "agent_code"), form);
            case "create_customer":
                return saveCustomer(form);
            case "country":
                return places(form);
            case "sales_channel":
                return countryReply(data.getAsJsonArray("sales_channels"));
            case "material_list":
                return page(withImages(search(data.getAsJsonArray("materials"), form, "mdesc", "matnr")), form);
            case "attribute_material_list":
                return page(articles(user, form), form);
            case "material_calculation": {
                JsonObject line = calculate(form.getOrDefault("matnr", ""), num(form.get("qty")), form.getOrDefault("price", ""), form.getOrDefault("discd", ""));
                if (line.has("msg")) return failure(s(line, "msg"));
                JsonObject reply = status("true");
                reply.add("data", line);
                return reply;
            }
            case "attribute_calculation":
                return attributeCalculation(form);
            case "header_discount":
                return headerDiscount(form);
            case "generate_saleorder":
                return saveOrder(form);
            case "saleorder_list":
                return orderList(form);
            default:
                return null;
        }
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    /** A refusal that every reply model reads as one: status, success and type all say no. */
    private static JsonObject failure(String msg) {
        JsonObject reply = status("false");
        reply.addProperty("success", "0");
        reply.addProperty("type", "error");
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject list(String key, JsonArray items) {
        if (items.size() == 0) return failure("No record exist");
        JsonObject reply = status("true");
        reply.add(key, items);
        return reply;
    }

    /** The page of 10 that starts at the request's "index". */
    private static JsonObject page(JsonArray all, Map<String, String> form) {
        int index = (int) num(form.get("index"));
        JsonArray page = new JsonArray();
        for (int i = Math.max(index, 0); i < all.size() && page.size() < PAGE; i++) page.add(all.get(i));
        return list("data", page);
    }

    /** The entries whose name or code field holds "search_name", case-insensitive. */
    private static JsonArray search(JsonArray all, Map<String, String> form, String nameKey, String codeKey) {
        String term = form.getOrDefault("search_name", "").toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, nameKey).toLowerCase(Locale.ROOT).contains(term) || s(o, codeKey).toLowerCase(Locale.ROOT).contains(term)) {
                hits.add(o);
            }
        }
        return hits;
    }

    private static double num(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** Money and quantities as text with at most two decimals: 2.0 gives "2", 2.345 "2.35". */
    private static String fmt(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private JsonObject saveCustomer(Map<String, String> form) {
        String kunnr = form.getOrDefault("kunnr", "");
        JsonObject customer;
        if (kunnr.isEmpty()) {
            kunnr = "C" + (1001 + customers.size());
            customer = new JsonObject();
            customer.addProperty("kunnr", kunnr);
            customer.addProperty("cust_id", kunnr);
            customer.addProperty("msg", "");
            customers.add(customer);
        } else {
            customer = find(customers, "kunnr", kunnr);
            if (customer == null) return failure("No customer with code " + kunnr);
        }
        String[][] fields = {{"cname", "cname"}, {"contact_number", "cphone"}, {"email", "cemail"}, {"address", "adr1"},
                {"pincode", "pincode"}, {"gstin", "gstin"}, {"country", "country"}, {"state", "state"}, {"city", "city"},
                {"pricing_group", "pricing_group"}};
        for (String[] field : fields) customer.addProperty(field[0], form.getOrDefault(field[1], ""));
        JsonObject country = find(data.getAsJsonArray("countries"), "id", s(customer, "country"));
        JsonObject state = country == null ? null : find(country.getAsJsonArray("states"), "id", s(customer, "state"));
        JsonObject city = state == null ? null : find(state.getAsJsonArray("cities"), "id", s(customer, "city"));
        customer.addProperty("cntryname", country == null ? "" : s(country, "cntryname"));
        customer.addProperty("statename", state == null ? "" : s(state, "state"));
        customer.addProperty("cityname", city == null ? "" : s(city, "name"));
        JsonObject reply = status("1");
        reply.addProperty("msg", (form.getOrDefault("kunnr", "").isEmpty() ? "Customer created: " : "Customer updated: ") + kunnr);
        reply.addProperty("key", kunnr);
        return reply;
    }

    /** Countries (type C), the states of country id (S) or the cities of state id (CT). */
    private JsonObject places(Map<String, String> form) {
        String id = form.getOrDefault("id", "");
        JsonArray result = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            if (form.getOrDefault("type", "").equals("C")) {
                result.add(strip(country, "states"));
            }
            for (JsonElement st : country.getAsJsonArray("states")) {
                JsonObject state = st.getAsJsonObject();
                if (form.getOrDefault("type", "").equals("S") && s(country, "id").equals(id)) result.add(strip(state, "cities"));
                if (form.getOrDefault("type", "").equals("CT") && s(state, "id").equals(id)) {
                    result.addAll(state.getAsJsonArray("cities"));
                }
            }
        }
        return countryReply(result);
    }

    private static JsonObject strip(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static JsonObject countryReply(JsonArray items) {
        if (items.size() == 0) return failure("No record found");
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        reply.add("data", items);
        return reply;
    }

    /** The material's image file names turned into addresses of this stand-in. */
    private JsonArray images(JsonObject material) {
        JsonArray images = new JsonArray();
        if (material.has("images")) {
            for (JsonElement name : material.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("image_url", url() + "images/" + name.getAsString());
                images.add(image);
            }
        }
        return images;
    }

    private JsonArray withImages(JsonArray materials) {
        JsonArray result = new JsonArray();
        for (JsonElement e : materials) {
            JsonObject m = strip(e.getAsJsonObject(), "images");
            m.add("matnr_img", images(e.getAsJsonObject()));
            result.add(m);
        }
        return result;
    }

    /** The user's company's articles whose name holds "search_name". */
    private JsonArray articles(JsonObject user, Map<String, String> form) {
        JsonArray own = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            if (s(e.getAsJsonObject(), "bukrs").equals(s(user, "bukrs"))) own.add(e);
        }
        return search(own, form, "artical", "artical");
    }

    /** A material of the list, or a size of an article. */
    private JsonObject material(String matnr) {
        JsonObject m = find(data.getAsJsonArray("materials"), "matnr", matnr);
        for (JsonElement a : data.getAsJsonArray("articles")) {
            for (JsonElement c : a.getAsJsonObject().getAsJsonArray("color_arr")) {
                if (m == null) m = find(c.getAsJsonObject().getAsJsonArray("sizes"), "matnr", matnr);
            }
        }
        return m;
    }

    /** The discount percentage of code, 0 for no code, or null for an unknown one. */
    private Double percent(String code) {
        if (code.isEmpty()) return 0.0;
        JsonObject discount = find(data.getAsJsonArray("discounts"), "code", code);
        return discount == null ? null : num(s(discount, "value"));
    }

    /**
     * One calculated line: basic is the price sent, or the material's own price when none is sent;
     * the discount comes off the total, and the tax on the rest is split in two halves, vat and
     * vat1. A line that can't be calculated holds only a msg.
     */
    private JsonObject calculate(String matnr, double qty, String price, String discd) {
        JsonObject line = new JsonObject();
        JsonObject m = material(matnr);
        Double percent = percent(discd);
        if (m == null || percent == null || qty <= 0) {
            line.addProperty("msg", m == null ? "No material " + matnr : percent == null ? "No discount " + discd : "Qty must be above zero");
            return line;
        }
        double basic = price.isEmpty() ? num(s(m, "mrp")) : num(price);
        double total = qty * basic;
        double discount = total * percent / 100;
        double halfTax = (total - discount) * num(s(m, "taxvalue")) / 100 / 2;
        line.addProperty("matnr", matnr);
        line.addProperty("mat_name", s(m, "mdesc"));
        line.addProperty("bunit", s(m, "bunit"));
        line.addProperty("hsn_code", s(m, "hsn_code"));
        line.addProperty("tax_code", s(m, "taxcd"));
        line.addProperty("org_mrp", s(m, "mrp"));
        line.addProperty("quantity", fmt(qty));
        line.addProperty("basic", fmt(basic));
        line.addProperty("tot_val", fmt(total));
        line.addProperty("disc_val", fmt(discount));
        line.addProperty("vat", fmt(halfTax));
        line.addProperty("vat1", fmt(halfTax));
        line.addProperty("net_val", fmt(total - discount + 2 * halfTax));
        line.add("matnr_img", images(m));
        return line;
    }

    private JsonObject attributeCalculation(Map<String, String> form) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : JsonParser.parseString(form.getOrDefault("matnr_arr", "[]")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = calculate(s(item, "matnr"), num(s(item, "qty")), s(item, "price"), "");
            if (line.has("msg")) return failure(s(line, "msg"));
            lines.add(line);
        }
        if (lines.size() == 0) return failure("No quantities entered");
        JsonObject reply = status("true");
        reply.add("data", lines);
        return reply;
    }

    private JsonObject headerDiscount(Map<String, String> form) {
        Double percent = percent(form.getOrDefault("discd", ""));
        if (percent == null) return failure("No discount " + form.get("discd"));
        double value = num(form.get("value"));
        JsonObject discount = new JsonObject();
        discount.addProperty("totdisc", fmt(value * percent / 100));
        discount.addProperty("netsum", fmt(value - value * percent / 100));
        JsonObject reply = status("true");
        reply.add("data", discount);
        return reply;
    }

    private JsonObject saveOrder(Map<String, String> form) {
        String docid = form.getOrDefault("doc_id", "");
        JsonObject order;
        if (docid.isEmpty()) {
            docid = "SO" + (1001 + orders.size());
            order = new JsonObject();
            order.addProperty("docid", docid);
            order.addProperty("original_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
            orders.add(order);
        } else {
            order = null;
            for (JsonObject o : orders) if (s(o, "docid").equals(docid)) order = o;
            if (order == null) return failure("No sale order " + docid);
        }
        JsonObject customer = find(customers, "kunnr", form.getOrDefault("cust_h", ""));
        JsonObject agent = find(data.getAsJsonArray("agents"), "agent_code", form.getOrDefault("agent_h", ""));
        order.addProperty("cust_id", form.getOrDefault("cust_h", ""));
        order.addProperty("cname", customer == null ? "" : s(customer, "cname"));
        order.addProperty("agent_id", form.getOrDefault("agent_h", ""));
        order.addProperty("agent_name", agent == null ? "" : s(agent, "agent_name"));
        order.addProperty("delivery_dt", form.getOrDefault("delivery_dt", ""));
        order.addProperty("qty", form.getOrDefault("totqty_h", ""));
        order.addProperty("net_val", form.getOrDefault("totvl_h", ""));
        order.addProperty("discd", form.getOrDefault("discd_h", ""));
        order.addProperty("disvl", form.getOrDefault("disvl_h", ""));
        JsonArray items = new JsonArray();
        for (JsonElement e : JsonParser.parseString(form.getOrDefault("item_arr", "[]")).getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject m = material(s(sent, "key"));
            JsonObject item = new JsonObject();
            double total = num(s(sent, "qty")) * num(s(sent, "bprice"));
            double halfTax = m == null ? 0 : (total - num(s(sent, "disc_value"))) * num(s(m, "taxvalue")) / 100 / 2;
            item.addProperty("matnr", s(sent, "key"));
            item.addProperty("mat_desc", m == null ? "" : s(m, "mdesc"));
            item.addProperty("bunit", m == null ? "" : s(m, "bunit"));
            item.addProperty("mrp", m == null ? "" : s(m, "mrp"));
            item.addProperty("qty", s(sent, "qty"));
            item.addProperty("basic", s(sent, "bprice"));
            item.addProperty("bvalue", fmt(total));
            item.addProperty("discd", s(sent, "disc_code"));
            item.addProperty("disvl", s(sent, "disc_value"));
            item.addProperty("vat", fmt(halfTax));
            item.addProperty("vat1", fmt(halfTax));
            item.addProperty("net_val", s(sent, "value"));
            item.addProperty("tax_code", s(sent, "tax_code"));
            item.addProperty("delete_item", s(sent, "deletestats"));
            item.add("matnr_img", m == null ? new JsonArray() : images(m));
            items.add(item);
        }
        order.add("item_arr", items);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "success");
        reply.addProperty("msg", "Sale order " + docid + (form.getOrDefault("doc_id", "").isEmpty() ? " saved" : " updated"));
        reply.addProperty("docid", docid);
        return reply;
    }

    /** The saved orders dated from "fromdate" to "todate", of "cust_code" when one is given. */
    private JsonObject orderList(Map<String, String> form) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        JsonArray hits = new JsonArray();
        try {
            Date from = format.parse(form.getOrDefault("fromdate", ""));
            Date to = format.parse(form.getOrDefault("todate", ""));
            String customer = form.getOrDefault("cust_code", "");
            for (JsonObject order : orders) {
                Date date = format.parse(s(order, "original_date"));
                if (!date.before(from) && !date.after(to) && (customer.isEmpty() || customer.equals(s(order, "cust_id")))) {
                    hits.add(order);
                }
            }
        } catch (ParseException e) {
            return failure("Dates must be dd-MM-yyyy");
        }
        return page(hits, form);
    }
}
