/*
 * Serves the catalogue side of the stub shop server: the constructor gives every preloaded review
 * a review_id from store.nextId(), then registers one handler per route name on the StubServer,
 * and each handler reads the shared Store (categories, products, reviews, content and the
 * catalogue settings) and answers with ok, fail or message JSON. Category pages, sorting and
 * filtering all build a product list and pass it to page, which cuts it into pages of the
 * catalogue's page_size. Product detail adds prices and add-ons, and for a product with children,
 * a child list and spinner options. Reviews are listed newest first to anyone whose token, when
 * one is sent, is live, while Addreviewproduct goes through accounts.authed and appends to the
 * same Store list that the review listing reads.
 */
package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.melsarel.stubs.server.StubServer.blank;
import static com.melsarel.stubs.server.StubServer.fail;
import static com.melsarel.stubs.server.StubServer.message;
import static com.melsarel.stubs.server.StubServer.num;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.ok;
import static com.melsarel.stubs.server.StubServer.str;
import static com.melsarel.stubs.server.Store.money;

/**
 * Categories, product pages, product detail, sorting, filtering, search, the flagged product
 * lists (top deals, big sale, smart choice, new, featured, latest, special), banners and reviews.
 */
class Catalogue {

    /** How many products the home page asks for with home=1. */
    private static final int HOME_COUNT = 4;

    private final Store store;

    Catalogue(StubServer s) {
        store = s.store;
        store.reviews.values().forEach(list -> list.forEach(r -> r.addProperty("review_id", store.nextId())));
        s.route("rootcategories", this::rootCategories);
        s.route("category/subcategories", this::subCategories);
        s.route("product/products", r -> page(r.arg(0), store.productsOf(r.arg(0)), r.arg(1), r.p("customer_id")));
        s.route("category/product", this::detail);
        s.route("sortproducts", this::sort);
        s.route("getfilterproducts", this::filter);
        s.route("filtervalues", this::filterValues);
        s.route("productsearch", this::search);
        for (String[] list : new String[][]{{"topdeals", "topdeals"}, {"mygbigsale", "bigsale"}, {"mygchoice", "smartchoice"},
                {"productNew", "new"}, {"productfeatured", "featured"}, {"productspecial", "special"}, {"productLatest", "latest"}}) {
            s.route(list[0], r -> flagged(list[1], r));
        }
        s.route("homepagebanner", r -> banners("home_banners"));
        s.route("offerbanners", r -> banners("offer_banners"));
        s.route("bajajbanner", r -> banners("partner_banners"));
        s.route("expressdeliverybanner", r -> ok(store.content.get("express_banner")));
        s.route("productreview", this::reviews);
        s.route("Addreviewproduct", s.accounts.authed(this::addReview));
    }

    private static JsonObject category(JsonObject c) {
        return obj("category_id", str(c, "id"), "category_name", str(c, "name"), "image", str(c, "image"));
    }

    /** param "home" gives the categories marked for the home page; any other value gives all. */
    private Object categoriesUnder(String parent, String param) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.categories.values()) {
            boolean under = parent == null ? !c.has("parent") && !c.has("list") : parent.equals(str(c, "parent"));
            if (under && (!"home".equals(param) || c.has("home") && c.get("home").getAsBoolean())) {
                a.add(category(c));
            }
        }
        return ok(a);
    }

    private Object rootCategories(StubServer.Req r) {
        return categoriesUnder(null, r.p("param"));
    }

    private Object subCategories(StubServer.Req r) {
        if (!store.categories.containsKey(r.arg(0))) {
            return fail("No such category.");
        }
        return categoriesUnder(r.arg(0), r.p("param"));
    }

    /** One page of the list (page 0 reads as page 1), with the page count and the category. */
    private Object page(String categoryId, List<JsonObject> list, String pageArg, String customerId) {
        JsonObject cat = store.categories.get(categoryId);
        if (cat == null) {
            return fail("No such category.");
        }
        int size = store.catalogue.get("page_size").getAsInt();
        int page = Math.max(1, num(pageArg, 1));
        int from = Math.min(list.size(), (page - 1) * size);
        List<JsonObject> slice = list.subList(from, Math.min(list.size(), from + size));
        return ok(store.items(slice, customerId), obj("total_page", Math.max(1, (list.size() + size - 1) / size),
                "category_id", num(categoryId, 0), "category_name", str(cat, "name")));
    }

    private Object sort(StubServer.Req r) {
        String categoryId = r.p("category");
        List<JsonObject> list = new ArrayList<>(store.productsOf(categoryId));
        if ("1".equals(r.p("newest"))) {
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "created")).reversed());
        } else if ("asc".equalsIgnoreCase(r.p("price"))) {
            list.sort(Comparator.comparingDouble(Store::finalPrice));
        } else if ("desc".equalsIgnoreCase(r.p("price"))) {
            list.sort(Comparator.comparingDouble(Store::finalPrice).reversed());
        }
        return page(categoryId, list, r.arg(0), r.p("customer_id"));
    }

    /** The attribute values of the product and of its children. */
    private static Set<String> values(JsonObject p, String code) {
        Set<String> set = new LinkedHashSet<>();
        List<JsonObject> all = new ArrayList<>(Store.children(p));
        all.add(p);
        for (JsonObject o : all) {
            if (o.has("attributes") && o.getAsJsonObject("attributes").has(code)) {
                set.add(str(o.getAsJsonObject("attributes"), code));
            }
        }
        return set;
    }

    private Object filter(StubServer.Req r) {
        String categoryId = r.query.containsKey("category_id") ? r.query.get("category_id") : r.p("parent_id");
        String sub = r.p("category");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.productsOf(categoryId)) {
            boolean keep = blank(sub) || "0".equals(sub) || store.productsOf(sub).contains(p);
            for (JsonElement f : store.catalogue.getAsJsonArray("filters")) {
                String code = str(f.getAsJsonObject(), "code");
                String want = r.p(code);
                if (!blank(want) && !"0".equals(want) && !values(p, code).contains(want)) {
                    keep = false;
                }
            }
            if (keep) {
                list.add(p);
            }
        }
        return page(categoryId, list, r.arg(0), r.p("customer_id"));
    }

    /** The filter groups, with only the values that products of the category have. */
    private Object filterValues(StubServer.Req r) {
        if (!store.categories.containsKey(r.arg(0))) {
            return fail("No such category.");
        }
        List<JsonObject> products = store.productsOf(r.arg(0));
        JsonArray groups = new JsonArray();
        for (JsonElement f : store.catalogue.getAsJsonArray("filters")) {
            JsonObject group = f.getAsJsonObject();
            JsonArray present = new JsonArray();
            for (JsonElement v : group.getAsJsonArray("values")) {
                String id = str(v.getAsJsonObject(), "value_id");
                if (products.stream().anyMatch(p -> values(p, str(group, "code")).contains(id))) {
                    present.add(v);
                }
            }
            if (present.size() > 0) {
                groups.add(obj("key", str(group, "key"), "code", str(group, "code"), "values", present));
            }
        }
        return ok(groups);
    }

    private Object search(StubServer.Req r) {
        String value = r.p("value") == null ? "" : r.p("value").trim().toLowerCase(Locale.ENGLISH);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.products.values()) {
            if (!"virtual".equals(str(p, "type")) && (str(p, "name").toLowerCase(Locale.ENGLISH).contains(value)
                    || str(p, "sku").toLowerCase(Locale.ENGLISH).contains(value))) {
                found.add(p);
            }
        }
        return ok(store.items(found, r.p("customer_id")), new JsonArray());
    }

    /** The products with the flag; "new" and "latest" newest first; home=1 gives the first few. */
    private Object flagged(String flag, StubServer.Req r) {
        JsonObject cat = store.listCategory(flag);
        List<JsonObject> list = store.productsOf(str(cat, "id"));
        if (flag.equals("new") || flag.equals("latest")) {
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "created")).reversed());
        }
        if ("1".equals(r.p("home")) && list.size() > HOME_COUNT) {
            list = list.subList(0, HOME_COUNT);
        }
        return ok(store.items(list, r.p("customer_id")),
                obj("category_id", num(str(cat, "id"), 0), "category_name", str(cat, "name")));
    }

    private Object banners(String key) {
        return ok(store.content.get(key), obj("base_url", store.baseUrl + "media/"));
    }

    // ---- detail ----

    private Object detail(StubServer.Req r) {
        JsonObject p = store.products.get(r.arg(0));
        if (p == null) {
            p = store.parentOf.get(r.arg(0));
        }
        if (p == null || "virtual".equals(str(p, "type"))) {
            return fail("No such product.");
        }
        String customerId = r.p("customer_id");
        JsonObject d = obj("product_type", str(p, "type"), "product_name", str(p, "name"),
                "product_short_description", str(p, "short_description"), "product_description", str(p, "description"),
                "product_sku", str(p, "sku"), "Stock_status", Store.qty(p) > 0, "Stock_qty", Store.qty(p),
                "product_rating", (float) store.rating(p), "product_image", p.get("images"),
                "specifications", p.has("specifications") ? p.get("specifications") : new JsonArray(),
                "pre_owned", p.has("pre_owned") ? str(p, "pre_owned") : "0", "preorder", "0",
                "preorder_percentage", null, "preorder_availability", null, "msg", null,
                "product_wishlisted", store.wishlisted(customerId, p),
                "category", num(str(p, "category"), 0), "product_url", store.productUrl(p));
        prices(d, p);
        addons(d, p);
        List<String> cats = Store.strings(p, "categories");
        d.addProperty("category_name", cats.isEmpty() ? null : str(store.categories.get(cats.get(0)), "name"));
        if (p.has("children")) {
            JsonArray children = new JsonArray();
            for (JsonObject c : Store.children(p)) {
                JsonObject child = obj("product_id", str(c, "id"), "product_name", str(c, "name"),
                        "product_short_description", str(p, "short_description"), "product_description", str(p, "description"),
                        "product_sku", str(c, "sku"), "product_image", c.has("images") ? c.get("images") : p.get("images"),
                        "product_wishlisted", store.wishlist(customerId).contains(str(c, "id")),
                        "Stock_qty", Store.qty(c), "preorder", "0", "preorder_availability", null);
                prices(child, c);
                addons(child, p);
                children.add(child);
            }
            d.add("Child_product", children);
            d.add("product_options", options(p));
        }
        return ok(d);
    }

    private static void prices(JsonObject d, JsonObject p) {
        d.addProperty("product_price", money(Store.price(p)));
        d.addProperty("product_sp_price", p.has("special_price") ? money(Store.finalPrice(p)) : null);
        d.addProperty("savings", p.has("special_price") ? money(Store.price(p) - Store.finalPrice(p)) : null);
        d.addProperty("product_offer", Store.offer(p));
    }

    private static void addons(JsonObject d, JsonObject p) {
        for (String[] k : new String[][]{{"warranty", "warr_"}, {"protection", "protection_"}}) {
            JsonObject a = p.has(k[0]) ? p.getAsJsonObject(k[0]) : new JsonObject();
            for (String f : new String[]{"proid", "type", "price"}) {
                d.addProperty(k[1] + f, str(a, f));
            }
        }
    }

    /**
     * One entry per option, each with one value per child product (the child's title and sku).
     * option_data lists the distinct titles, and the values start with each title's first child
     * in that order, so a spinner position picks the matching sku.
     */
    private static JsonArray options(JsonObject p) {
        JsonArray options = new JsonArray();
        List<String> labels = Store.strings(p, "options");
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            String code = label.toLowerCase(Locale.ENGLISH).replace(' ', '_');
            Map<String, JsonObject> first = new LinkedHashMap<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject c : Store.children(p)) {
                String title = str(c.getAsJsonObject("options"), label);
                JsonObject attrs = c.has("attributes") ? c.getAsJsonObject("attributes") : new JsonObject();
                JsonObject v = obj("option_title", title, "super_attribute_label", label, "default_title", title,
                        "value_index", str(attrs, code), "attribute_code", code, "product_id", str(c, "id"), "sku", str(c, "sku"));
                if (first.containsKey(title)) {
                    rest.add(v);
                } else {
                    first.put(title, v);
                }
            }
            JsonArray values = StubServer.arr(first.values());
            rest.forEach(values::add);
            options.add(obj("option_id", i + 1, "label", label,
                    "option_data", StubServer.GSON.toJsonTree(new ArrayList<>(first.keySet())), "value", values));
        }
        return options;
    }

    // ---- reviews ----

    /** Open to guests (no token); a token that is sent must be a live one. */
    private Object reviews(StubServer.Req r) {
        if (!blank(r.token()) && store.customer(r) == null) {
            return fail(Accounts.INVALID_TOKEN);
        }
        List<JsonObject> list = store.reviews.get(r.p("productId"));
        if (list == null) {
            return fail("No such product.");
        }
        if (list.isEmpty()) {
            return fail("There are no reviews for this product yet.");
        }
        JsonArray a = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject v = list.get(i);
            a.add(obj("review_id", str(v, "review_id"), "title", str(v, "title"), "detail", str(v, "detail"),
                    "nickname", str(v, "nickname"), "rating", v.get("rating").getAsFloat(), "created_date_time", str(v, "created")));
        }
        return ok(a, new JsonArray());
    }

    private Object addReview(StubServer.Req r, JsonObject c) {
        List<JsonObject> list = store.reviews.get(r.p("productId"));
        int rating = num(r.p("rating"), 0);
        if (list == null) {
            return fail("No such product.");
        }
        if (rating < 1 || rating > 5 || blank(r.p("title")) || blank(r.p("detail"))) {
            return fail("Please give a rating, a title and a review.");
        }
        String nickname = blank(r.p("nickname")) ? str(c, "firstname") : r.p("nickname");
        list.add(obj("review_id", store.nextId(), "title", r.p("title").trim(), "detail", r.p("detail").trim(),
                "nickname", nickname, "rating", rating, "created", Store.now(), "customer_id", str(c, "id")));
        return message("Thank you for your review.");
    }
}
