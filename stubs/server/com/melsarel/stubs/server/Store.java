package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static com.melsarel.stubs.server.StubServer.num;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.str;

/**
 * The server's whole state, in memory: the data files (read from the directory in the
 * shop.stub.data property, else stubs/data, with "{base}" replaced by the base URL), the
 * customers, their tokens, carts, wishlists and orders, and the product JSON that several areas
 * share.
 */
class Store {

    final String baseUrl;
    final JsonObject catalogue;
    final JsonObject content;
    final JsonObject places;
    final JsonObject recharges;

    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Every sku, of products and of child products, to its product or child. */
    final Map<String, JsonObject> bySku = new HashMap<>();
    /** Child product id to its parent. */
    final Map<String, JsonObject> parentOf = new HashMap<>();

    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Set<String>> wishlists = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Recharge orders by id, from insertcustomerdata. */
    final Map<String, JsonObject> rechargeOrders = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> reviews = new HashMap<>();
    /** Care and contact forms, stock and express notifications: every request kept, by kind. */
    final Map<String, List<JsonObject>> requests = new HashMap<>();

    private final AtomicInteger seq = new AtomicInteger(2000);

    /** One customer's cart: item id to {item_id, product_id, sku, qty}, and a coupon if applied. */
    static class Cart {
        final String id;
        final Map<String, JsonObject> items = new LinkedHashMap<>();
        String coupon;

        Cart(String id) {
            this.id = id;
        }
    }

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        catalogue = load("catalogue.json");
        content = load("content.json");
        places = load("places.json");
        recharges = load("recharges.json");
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            categories.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(str(p, "id"), p);
            bySku.put(str(p, "sku"), p);
            List<JsonObject> list = new ArrayList<>();
            p.getAsJsonArray("reviews").forEach(r -> list.add(r.getAsJsonObject()));
            reviews.put(str(p, "id"), list);
            for (JsonObject c : children(p)) {
                bySku.put(str(c, "sku"), c);
                parentOf.put(str(c, "id"), p);
            }
        }
        for (JsonElement e : load("accounts.json").getAsJsonArray("customers")) {
            customers.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    private JsonObject load(String name) {
        Path dir = Paths.get(System.getProperty("shop.stub.data", "stubs/data"));
        try {
            String text = new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Rupees as the app shows them, e.g. "₹16,999.00". */
    static String money(double v) {
        return "\u20B9" + String.format(Locale.ENGLISH, "%,.2f", v);
    }

    static String plain(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    // ---- customers ----

    /** The customer the request's token belongs to, or null for an unknown or missing token. */
    JsonObject customer(StubServer.Req r) {
        String id = r.token() == null ? null : tokens.get(r.token());
        return id == null ? null : customers.get(id);
    }

    JsonObject customerByEmail(String email) {
        for (JsonObject c : customers.values()) {
            if (str(c, "email").equalsIgnoreCase(email == null ? "" : email.trim())) {
                return c;
            }
        }
        return null;
    }

    String issueToken(JsonObject c) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(c, "id"));
        return token;
    }

    Cart cart(String customerId) {
        return carts.computeIfAbsent(customerId, k -> new Cart(nextId()));
    }

    Set<String> wishlist(String customerId) {
        return wishlists.computeIfAbsent(customerId == null ? "" : customerId, k -> new LinkedHashSet<>());
    }

    void record(String kind, JsonObject request) {
        requests.computeIfAbsent(kind, k -> new ArrayList<>()).add(request);
    }

    // ---- catalogue ----

    static List<JsonObject> children(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (p.has("children")) {
            p.getAsJsonArray("children").forEach(c -> list.add(c.getAsJsonObject()));
        }
        return list;
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        if (o != null && o.has(name)) {
            o.getAsJsonArray(name).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    /** The product or child product with this id. */
    JsonObject product(String id) {
        if (products.containsKey(id)) {
            return products.get(id);
        }
        JsonObject parent = parentOf.get(id);
        for (JsonObject c : parent == null ? List.<JsonObject>of() : children(parent)) {
            if (str(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Stock: a configurable product's is the sum of its children's. */
    static int qty(JsonObject p) {
        if (p.has("children")) {
            return children(p).stream().mapToInt(Store::qty).sum();
        }
        return num(str(p, "qty"), 0);
    }

    static double price(JsonObject p) {
        return p.get("price").getAsDouble();
    }

    /** The price a buyer pays: the special price when there is one. */
    static double finalPrice(JsonObject p) {
        return p.has("special_price") ? p.get("special_price").getAsDouble() : price(p);
    }

    static String offer(JsonObject p) {
        return p.has("special_price") ? Math.round(100 * (1 - finalPrice(p) / price(p))) + "%" : null;
    }

    int rating(JsonObject p) {
        List<JsonObject> list = reviews.getOrDefault(str(p, "id"), List.of());
        if (list.isEmpty()) {
            return num(str(p, "rating"), 0);
        }
        return (int) Math.round(list.stream().mapToDouble(r -> r.get("rating").getAsDouble()).average().orElse(0));
    }

    boolean wishlisted(String customerId, JsonObject p) {
        Set<String> w = wishlists.getOrDefault(customerId == null ? "" : customerId, Set.of());
        if (w.contains(str(p, "id"))) {
            return true;
        }
        return children(p).stream().anyMatch(c -> w.contains(str(c, "id")));
    }

    boolean timerOn(JsonObject p) {
        return p.has("timer") && now().compareTo(str(p.getAsJsonObject("timer"), "to")) <= 0;
    }

    /** The keys of every product list pojo (Products, TopDeals, ProductOffers, Search...). */
    JsonObject item(JsonObject p, String customerId) {
        List<String> images = strings(p, "images");
        JsonObject timer = p.has("timer") ? p.getAsJsonObject("timer") : null;
        return obj("product_id", str(p, "id"),
                "product_name", str(p, "name"),
                "product_sku", str(p, "sku"),
                "SKU", str(p, "sku"),
                "product_type", p.has("type") ? str(p, "type") : "simple",
                "product_price", money(price(p)),
                "product_sp_price", p.has("special_price") ? money(finalPrice(p)) : null,
                "product_offer", offer(p),
                "Stock_qty", qty(p),
                "Stock_status", qty(p) > 0,
                "product_image", images.isEmpty() ? null : images.get(0),
                "product_short_description", str(p, "short_description"),
                "product_rating", rating(p),
                "product_wishlisted", wishlisted(customerId, p),
                "pre_owned", p.has("pre_owned") ? str(p, "pre_owned") : "0",
                "product_timer", timerOn(p) ? "1" : "0",
                "product_fromdate", timer == null ? null : str(timer, "from"),
                "product_todate", timer == null ? null : str(timer, "to"));
    }

    JsonArray items(List<JsonObject> list, String customerId) {
        JsonArray a = new JsonArray();
        list.forEach(p -> a.add(item(p, customerId)));
        return a;
    }

    /** The category and all categories below it. */
    Set<String> subtree(String categoryId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : categories.values()) {
                if (ids.contains(str(c, "parent")) && ids.add(str(c, "id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** Products of a category (a list category holds the products with its flag). */
    List<JsonObject> productsOf(String categoryId) {
        JsonObject cat = categories.get(categoryId);
        List<JsonObject> list = new ArrayList<>();
        if (cat == null) {
            return list;
        }
        String flag = str(cat, "list");
        Set<String> ids = subtree(categoryId);
        for (JsonObject p : products.values()) {
            boolean in = flag != null ? strings(p, "flags").contains(flag)
                    : strings(p, "categories").stream().anyMatch(ids::contains);
            if (in) {
                list.add(p);
            }
        }
        return list;
    }

    /** The list category for a flag, e.g. "topdeals". */
    JsonObject listCategory(String flag) {
        for (JsonObject c : categories.values()) {
            if (flag.equals(str(c, "list"))) {
                return c;
            }
        }
        return null;
    }

    /** A name as a URL key: "Samsung Galaxy M31" gives "samsung-galaxy-m31". */
    static String urlKey(String name) {
        return name.toLowerCase(Locale.ENGLISH).replace("&amp;", "and").replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    String productUrl(JsonObject p) {
        return baseUrl + urlKey(str(p, "name")) + ".html";
    }
}
