package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.melsarel.stubs.server.StubServer.blank;
import static com.melsarel.stubs.server.StubServer.fail;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.ok;
import static com.melsarel.stubs.server.StubServer.str;
import static com.melsarel.stubs.server.Store.plain;

/**
 * Mobile, DTH, landline and electricity recharges. The recharge provider behind the shop is
 * played here too: operator lookup by number prefix, plans, the shop's float (its balance with
 * the provider, which every recharge draws down) and electricity bills, all from the data.
 */
class Recharges {

    private final Store store;
    private final JsonObject data;
    private double balance;
    private final Map<String, JsonObject> orders;

    Recharges(StubServer s) {
        store = s.store;
        data = store.recharges;
        orders = store.rechargeOrders;
        balance = data.get("float").getAsDouble();
        s.route("providerlist", this::providers);
        s.route("circlelist", r -> ok(data.get("circles"), new JsonArray()));
        s.route("providerautoload", this::detect);
        s.route("planlist", this::plans);
        s.route("rechargeconnection", r -> obj("success", balance > 0 ? 1 : 0, "message", "Connected to the recharge provider"));
        s.route("accountbalance", r -> ok(StubServer.arr(java.util.List.of(obj("available_balance", plain(balance))))));
        s.route("insertcustomerdata", this::insert);
        s.route("updatecustomeronlinepay", r -> update(r, "payment_status"));
        s.route("updatecustomerrecharge", r -> update(r, "recharge_status"));
        s.route("rechargepay", this::pay);
        s.route("electricitydata", this::bill);
    }

    /** A failure in the shape the recharge screens read: success 0, error and data.message. */
    private static JsonObject refuse(String text) {
        JsonObject o = fail(text);
        o.add("data", obj("status", 0, "message", text));
        return o;
    }

    private Object providers(StubServer.Req r) {
        String type = r.p("paymenttype") == null ? "" : r.p("paymenttype").trim().toLowerCase(Locale.ENGLISH);
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("providers")) {
            if (Store.strings(e.getAsJsonObject(), "types").contains(type)) {
                a.add(obj("operator_id", str(e.getAsJsonObject(), "operator_id"), "company_name", str(e.getAsJsonObject(), "company_name")));
            }
        }
        return a.size() == 0 ? fail("No providers for " + type) : ok(a, new JsonArray());
    }

    /** The operator and circle of the longest prefix that the number starts with. */
    private Object detect(StubServer.Req r) {
        String number = r.p("mobile", "number", "phone", "mobileno", "mobilenumber");
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("prefixes")) {
            String prefix = str(e.getAsJsonObject(), "prefix");
            if (number != null && number.trim().startsWith(prefix)
                    && (best == null || prefix.length() > str(best, "prefix").length())) {
                best = e.getAsJsonObject();
            }
        }
        return best == null ? fail("Operator not found for this number")
                : obj("success", 1, "error", "", "data", obj("provider", str(best, "provider"), "circle", str(best, "circle")));
    }

    /** The operator's name, whether the request names it or gives its id. */
    private String operatorName(String operator) {
        for (JsonElement e : data.getAsJsonArray("providers")) {
            if (str(e.getAsJsonObject(), "operator_id").equals(operator)) {
                return str(e.getAsJsonObject(), "company_name");
            }
        }
        return operator;
    }

    /** The operator's plans for the circle (code or name) and those for every circle, grouped by type. */
    private Object plans(StubServer.Req r) {
        String operator = operatorName(r.p("operator", "operatorname", "operator_name", "provider", "operatorid"));
        String circle = r.p("circle") == null ? "" : r.p("circle").trim();
        for (JsonElement e : data.getAsJsonArray("circles")) {
            if (str(e.getAsJsonObject(), "state_code").equalsIgnoreCase(circle)) {
                circle = str(e.getAsJsonObject(), "state_name");
            }
        }
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            String planCircle = str(p, "circle");
            if (str(p, "provider").equalsIgnoreCase(operator)
                    && (planCircle.isEmpty() || planCircle.equalsIgnoreCase(circle))) {
                byType.computeIfAbsent(str(p, "type"), k -> new JsonArray()).add(obj("amount", str(p, "amount"),
                        "recharge_type", str(p, "type"), "description", str(p, "description"), "validity", str(p, "validity")));
            }
        }
        JsonArray groups = new JsonArray();
        byType.forEach((type, list) -> groups.add(obj("type", type, "data", list)));
        return groups.size() == 0 ? fail("No plans found for " + operator) : ok(groups);
    }

    private Object insert(StubServer.Req r) {
        String amount = r.p("amount", "paymentAmount");
        if (StubServer.num(amount, 0) <= 0) {
            return refuse("Please give an amount.");
        }
        String id = "RC" + store.nextId();
        JsonObject order = obj("orderid", id, "customer_id", r.p("customerid"), "type", r.p("rechargetype"),
                "number", r.p("number", "consumerNumber"), "amount", amount, "operator", r.p("operator"),
                "accnumber", r.p("accnumber"), "circle", r.p("circle"), "payment_status", "pending", "recharge_status", "pending", "created", Store.now());
        order.add("request", r.body);
        orders.put(id, order);
        return ok(obj("orderid", id, "message", "Recharge order " + id + " created"));
    }

    /** Sets the order's payment or recharge status: 1 means done, anything else failed. */
    private Object update(StubServer.Req r, String field) {
        JsonObject order = orders.get(r.p("orderid"));
        if (order == null) {
            return refuse("No such recharge order.");
        }
        order.addProperty(field, "1".equals(r.p("status")) ? "done" : "failed");
        if (!blank(r.p("tractionid"))) {
            order.addProperty("tracking_id", r.p("tractionid"));
        }
        return ok(obj("orderid", str(order, "orderid"), "message", "Recharge order " + str(order, "orderid") + " updated"));
    }

    /** Recharges the number from the float and returns the provider's transaction id. */
    private Object pay(StubServer.Req r) {
        double amount = StubServer.num(r.p("amount"), 0);
        String phone = r.p("phone");
        if (amount <= 0 || blank(phone)) {
            return refuse("Please give a number and an amount.");
        }
        if (amount > balance) {
            return refuse("The recharge provider's balance is too low.");
        }
        balance -= amount;
        String trans = "AT" + store.nextId();
        for (JsonObject order : orders.values()) {
            if (!blank(r.p("transtionid")) && r.p("transtionid").equals(str(order, "tracking_id"))) {
                order.addProperty("recharge_status", "done");
                order.addProperty("provider_trans_id", trans);
            }
        }
        String operator = r.p("operatorname") == null ? operatorName(r.p("operatorid")) : r.p("operatorname");
        return obj("success", 1, "error", "", "data", obj("status", 1, "adharva_trans_id", trans,
                "client_trans_id", r.p("transtionid"), "mobile_no", phone.trim(), "operator_name", operator,
                "trans_amount", plain(amount), "provider", operator, "circle", r.p("circle"),
                "message", "Recharge of " + plain(amount) + " to " + phone.trim() + " done"), "meta_info", new JsonArray());
    }

    private Object bill(StubServer.Req r) {
        for (JsonElement e : data.getAsJsonArray("electricity_bills")) {
            if (str(e.getAsJsonObject(), "consumer_number").equals(r.p("consumer") == null ? "" : r.p("consumer").trim())) {
                return obj("success", 1, "error", "", "data", e);
            }
        }
        return fail("No bill found for consumer number " + r.p("consumer"));
    }
}
