/*
 * Registers the customer routes on the StubServer by name, and every handler works on the shared
 * Store taken from it: the customers map, the tokens map that points to customer ids, and the
 * record log. Handlers wrapped by authed get the customer that Store finds from the request's
 * token, or answer "invalid token"; logout and updatecustomerchoice look the customer up by the
 * customer_id parameter instead. OTPs are kept only in this object's map, one per trimmed mobile
 * number, so sending a new code replaces the old one. CartAndOrders reads this object's authed
 * from the server, so Accounts must be built first.
 */
package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static com.melsarel.stubs.server.StubServer.blank;
import static com.melsarel.stubs.server.StubServer.fail;
import static com.melsarel.stubs.server.StubServer.message;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.ok;
import static com.melsarel.stubs.server.StubServer.str;

/**
 * Customers: registration, login (email and password, or the social sign-in), tokens, logout,
 * OTPs by mobile number (printed to the log in place of an SMS), forgotten password, profile,
 * password, addresses, states, privilege points and the customer's choices.
 */
class Accounts {

    static final String INVALID_TOKEN = "invalid token";

    private final Store store;
    private final Map<String, String> otps = new ConcurrentHashMap<>();

    Accounts(StubServer s) {
        store = s.store;
        s.route("customerreg", this::register);
        s.route("customerlogin", this::login);
        s.route("sociallogin", this::socialLogin);
        s.route("customerlogout", this::logout);
        s.route("resendotp", r -> sendOtp(r.p("themecafeMobilenumber", "mobile")));
        s.route("checkotp", this::checkOtp);
        s.route("passwordforgot", this::forgotPassword);
        s.route("customerinfo", authed(this::info));
        s.route("updateprofile", authed(this::updateProfile));
        s.route("passwordchange", authed(this::changePassword));
        s.route("defaultaddress", authed(this::defaultAddress));
        s.route("loadaddress", authed((r, c) -> ok(addresses(c))));
        s.route("customeraddressadd", authed(this::addAddress));
        s.route("updateaddress", authed(this::updateAddress));
        s.route("deleteaddresses", authed(this::deleteAddress));
        s.route("statelist", r -> ok(store.places.get("states")));
        s.route("states", r -> ok(store.places.get("states")));
        s.route("customerprivilegeinfo", authed((r, c) ->
                ok(StubServer.arr(List.of(obj("privilege_point", str(c, "privilege_points")))))));
        s.route("sendprivilegeotp", r -> sendOtp(r.p("mobileno")));
        s.route("useprivilegeotp", this::usePrivilegeOtp);
        s.route("customerchoice", r -> ok(obj("categories", choiceNames("category_name", categoryNames()),
                "brands", choiceNames("brand_name", brandNames()))));
        s.route("updatecustomerchoice", this::updateChoice);
        s.route("viewcustomerchoice", authed(this::viewChoice));
    }

    /** A handler that needs the customer of the request's token. */
    interface AuthedHandler {
        Object handle(StubServer.Req r, JsonObject customer);
    }

    /** Refuses an unknown or missing token with success 0 and "invalid token". */
    StubServer.Handler authed(AuthedHandler h) {
        return r -> {
            JsonObject c = store.customer(r);
            return c == null ? fail(INVALID_TOKEN) : h.handle(r, c);
        };
    }

    String lastOtp(String mobile) {
        return mobile == null ? null : otps.get(mobile.trim());
    }

    private JsonObject user(JsonObject c, String token, String text) {
        return ok(obj("customer_id", str(c, "id"), "token", token,
                "name", str(c, "firstname") + " " + str(c, "lastname"), "email", str(c, "email"), "message", text));
    }

    private Object register(StubServer.Req r) {
        String email = r.p("email");
        if (blank(email) || blank(r.p("password"))) {
            return fail("Email and password are required.");
        }
        if (store.customerByEmail(email) != null) {
            return fail("There is already an account with this email address.");
        }
        JsonObject c = obj("id", store.nextId(), "firstname", r.p("firstname"), "lastname", r.p("lastname"),
                "email", email.trim(), "password", r.p("password"),
                "mobile", r.p("mobile", "mobilenumber", "themecafeMobilenumber", "telephone"),
                "privilege_points", 0, "addresses", new JsonArray());
        store.customers.put(str(c, "id"), c);
        if (blank(str(c, "mobile"))) {
            return user(c, null, "Your account has been created. Please log in.");
        }
        sendOtp(str(c, "mobile"));
        return user(c, null, "Your account has been created. An OTP was sent to " + str(c, "mobile") + ".");
    }

    private Object login(StubServer.Req r) {
        JsonObject c = store.customerByEmail(r.p("email", "username"));
        if (c == null || !str(c, "password").equals(r.p("password"))) {
            return fail("Invalid login or password.");
        }
        return user(c, store.issueToken(c), "Login successful");
    }

    /** Signs in the customer the sign-in names, creating the account the first time. */
    private Object socialLogin(StubServer.Req r) {
        String email = r.p("email");
        if (blank(email)) {
            return fail("Email is required.");
        }
        JsonObject c = store.customerByEmail(email);
        if (c == null) {
            String name = r.p("name");
            String first = r.p("firstname", "first_name");
            String last = r.p("lastname", "last_name");
            if (first == null && name != null) {
                first = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
                last = name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "";
            }
            c = obj("id", store.nextId(), "firstname", first, "lastname", last, "email", email.trim(),
                    "password", java.util.UUID.randomUUID().toString(), "mobile", r.p("mobile"),
                    "privilege_points", 0, "addresses", new JsonArray());
            store.customers.put(str(c, "id"), c);
        }
        return user(c, store.issueToken(c), "Login successful");
    }

    /** Revokes every token of the customer. */
    private Object logout(StubServer.Req r) {
        JsonObject c = store.customers.get(r.p("customer_id"));
        if (c == null) {
            return fail(INVALID_TOKEN);
        }
        store.tokens.values().removeIf(id -> id.equals(str(c, "id")));
        return user(c, null, "Logged out");
    }

    private Object sendOtp(String mobile) {
        if (blank(mobile)) {
            return fail("Mobile number is required.");
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        otps.put(mobile.trim(), code);
        System.out.println("OTP for " + mobile.trim() + ": " + code);
        JsonObject c = byMobile(mobile);
        return ok(obj("customer_id", c == null ? null : str(c, "id"), "message", "OTP sent to " + mobile.trim()));
    }

    /**
     * A code that matches is removed, so it passes only once; a wrong code leaves the stored one
     * in place for another try.
     */
    private boolean otpMatches(String mobile, String code) {
        return mobile != null && code != null && code.trim().equals(otps.get(mobile.trim()))
                && otps.remove(mobile.trim()) != null;
    }

    private Object checkOtp(StubServer.Req r) {
        String mobile = r.p("themecafeMobilenumber", "mobile");
        if (!otpMatches(mobile, r.p("otpcode", "otp"))) {
            return fail("Invalid OTP");
        }
        JsonObject c = byMobile(mobile);
        if (c != null) {
            c.addProperty("mobile_verified", true);
        }
        return ok(obj("customer_id", c == null ? null : str(c, "id"), "message", "OTP verified"));
    }

    private Object usePrivilegeOtp(StubServer.Req r) {
        return otpMatches(r.p("mobileno"), r.p("otp")) ? obj("success", 1, "error", "") : fail("Invalid OTP");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject c : store.customers.values()) {
            if (mobile != null && mobile.trim().equals(str(c, "mobile"))) {
                return c;
            }
        }
        return null;
    }

    private Object forgotPassword(StubServer.Req r) {
        JsonObject c = store.customerByEmail(r.p("email"));
        if (c == null) {
            return fail("No account found with this email address.");
        }
        // Only adds an entry to the store's record log and sends no mail, although the reply says
        // a reset email was sent.
        store.record("password_reset", obj("email", str(c, "email"), "date", Store.now()));
        return ok(obj("message", "Reset email is send to your mail " + str(c, "email")));
    }

    private Object info(StubServer.Req r, JsonObject c) {
        return ok(StubServer.arr(List.of(obj("firstname", str(c, "firstname"), "lastname", str(c, "lastname"),
                "email", str(c, "email"), "mobile", str(c, "mobile")))));
    }

    private Object updateProfile(StubServer.Req r, JsonObject c) {
        String email = r.p("email");
        JsonObject other = blank(email) ? null : store.customerByEmail(email);
        if (other != null && other != c) {
            return fail("There is already an account with this email address.");
        }
        for (String k : new String[]{"firstname", "lastname", "email", "mobile"}) {
            if (!blank(r.p(k))) {
                c.addProperty(k, r.p(k).trim());
            }
        }
        return message("Profile updated");
    }

    private Object changePassword(StubServer.Req r, JsonObject c) {
        if (!str(c, "password").equals(r.p("current_password"))) {
            return fail("The current password is invalid.");
        }
        if (blank(r.p("new_password"))) {
            return fail("The new password is empty.");
        }
        c.addProperty("password", r.p("new_password"));
        return message("Password changed");
    }

    // ---- addresses ----

    private JsonArray addresses(JsonObject c) {
        return c.getAsJsonArray("addresses");
    }

    private JsonObject address(JsonObject c, String id) {
        for (JsonElement e : addresses(c)) {
            if (str(e.getAsJsonObject(), "address_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object defaultAddress(StubServer.Req r, JsonObject c) {
        JsonObject billing = address(c, str(c, "default_billing"));
        JsonObject shipping = address(c, str(c, "default_shipping"));
        return ok(obj("billing_address", billing == null ? new JsonObject() : billing,
                "shipping_address", shipping == null ? new JsonObject() : shipping));
    }

    /** Copies the address fields of the request into the address, and sets the defaults. */
    private void fill(StubServer.Req r, JsonObject c, JsonObject a) {
        for (String k : new String[]{"firstname", "lastname", "company", "city", "state", "postcode", "telephone"}) {
            if (r.p(k) != null) {
                a.addProperty(k, r.p(k));
            }
        }
        String country = r.p("countryid", "country_id");
        if (country != null) {
            a.addProperty("country_id", country);
        }
        JsonElement street = r.body.get("street");
        if (street != null && street.isJsonArray()) {
            a.add("street", street);
        } else if (r.p("street") != null) {
            JsonArray lines = new JsonArray();
            for (String line : r.p("street").split("\n")) {
                lines.add(line);
            }
            a.add("street", lines);
        }
        if ("1".equals(r.p("defaultbilling")) || !c.has("default_billing")) {
            c.addProperty("default_billing", str(a, "address_id"));
        }
        if ("1".equals(r.p("defaultshipping")) || !c.has("default_shipping")) {
            c.addProperty("default_shipping", str(a, "address_id"));
        }
    }

    private Object addAddress(StubServer.Req r, JsonObject c) {
        if (blank(r.p("postcode")) || blank(r.p("city"))) {
            return fail("City and postcode are required.");
        }
        JsonObject a = obj("address_id", store.nextId(), "company", "", "street", new JsonArray(), "country_id", "IN");
        addresses(c).add(a);
        fill(r, c, a);
        return ok(obj("customer_id", str(c, "id"), "message", "Address saved", "address_id", str(a, "address_id")));
    }

    private Object updateAddress(StubServer.Req r, JsonObject c) {
        JsonObject a = address(c, r.p("address_id"));
        if (a == null) {
            return fail("No such address.");
        }
        fill(r, c, a);
        return message("Address updated");
    }

    private Object deleteAddress(StubServer.Req r, JsonObject c) {
        JsonObject a = address(c, r.p("address_id"));
        if (a == null) {
            return fail("No such address.");
        }
        addresses(c).remove(a);
        for (String k : new String[]{"default_billing", "default_shipping"}) {
            if (str(a, "address_id").equals(str(c, k))) {
                c.remove(k);
            }
        }
        return message("Address deleted");
    }

    // ---- choices ----

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        store.categories.values().stream().filter(cat -> !cat.has("parent") && !cat.has("list"))
                .forEach(cat -> names.add(str(cat, "name")));
        return names;
    }

    private List<String> brandNames() {
        List<String> names = new ArrayList<>();
        for (JsonElement f : store.catalogue.getAsJsonArray("filters")) {
            if ("manufacturer".equals(str(f.getAsJsonObject(), "code"))) {
                f.getAsJsonObject().getAsJsonArray("values").forEach(v -> names.add(str(v.getAsJsonObject(), "label")));
            }
        }
        return names;
    }

    private static JsonArray choiceNames(String key, List<String> names) {
        JsonArray a = new JsonArray();
        names.forEach(n -> a.add(obj(key, n)));
        return a;
    }

    private static final String[] CHOICE_FIELDS = {"gender", "birthdate", "anniversarydate", "offers", "pricerange", "dreamphone"};

    /** The request's list as names: a JSON array, or a comma-separated string. */
    private static Set<String> names(StubServer.Req r, String key, String one) {
        Set<String> set = new LinkedHashSet<>();
        JsonElement e = r.body.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> set.add(v.isJsonObject() ? str(v.getAsJsonObject(), one) : v.getAsString()));
        } else if (r.p(key) != null) {
            for (String s : r.p(key).split(",")) {
                if (!s.trim().isEmpty()) {
                    set.add(s.trim());
                }
            }
        }
        return set;
    }

    private Object updateChoice(StubServer.Req r) {
        JsonObject c = store.customers.get(r.p("customer_id"));
        if (c == null) {
            c = store.customer(r);
        }
        if (c == null) {
            return fail(INVALID_TOKEN);
        }
        JsonObject choice = obj("categories", StubServer.GSON.toJsonTree(names(r, "categories", "category")),
                "brands", StubServer.GSON.toJsonTree(names(r, "brands", "brand")));
        for (String k : CHOICE_FIELDS) {
            choice.addProperty(k, r.p(k));
        }
        c.add("choice", choice);
        return message("Your choices are saved");
    }

    private Object viewChoice(StubServer.Req r, JsonObject c) {
        JsonObject saved = c.has("choice") ? c.getAsJsonObject("choice") : new JsonObject();
        List<String> cats = Store.strings(saved, "categories");
        List<String> brands = Store.strings(saved, "brands");
        JsonArray categories = new JsonArray();
        categoryNames().forEach(n -> categories.add(obj("category", n, "selected", cats.contains(n))));
        JsonArray brandList = new JsonArray();
        brandNames().forEach(n -> brandList.add(obj("brand", n, "selected", brands.contains(n))));
        JsonObject data = obj("categories", categories, "brands", brandList);
        for (String k : CHOICE_FIELDS) {
            data.addProperty(k, str(saved, k));
        }
        return ok(data);
    }
}
