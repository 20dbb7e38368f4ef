package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static com.melsarel.stubs.server.StubServer.blank;
import static com.melsarel.stubs.server.StubServer.fail;
import static com.melsarel.stubs.server.StubServer.message;
import static com.melsarel.stubs.server.StubServer.num;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.ok;
import static com.melsarel.stubs.server.StubServer.str;

/**
 * The rest: the app version check, care and contact forms, store cities and locations, news,
 * notifications and deep links.
 */
class Other {

    private final Store store;

    Other(StubServer s) {
        store = s.store;
        s.route("checkversion", r -> message(num(r.p("version"), 0) < store.content.get("app_version").getAsInt()
                ? "Updates are available" : "You have the latest version"));
        s.route("mygcare", r -> form(r, "care", "CARE", "firstname", "complaint"));
        s.route("mygcontactus", r -> form(r, "contact", "CU", "name", "message"));
        s.route("getcity", this::cities);
        s.route("getstorelocator", this::stores);
        s.route("blog/post/list", this::news);
        s.route("notifications", r -> ok(store.content.get("notifications")));
        s.route("deeplink", this::deepLink);
    }

    /** Keeps the request and answers with its reference; the named fields and a contact are needed. */
    private Object form(StubServer.Req r, String kind, String prefix, String name, String text) {
        if (blank(r.p(name)) || blank(r.p(text)) || blank(r.p("email")) && blank(r.p("mobile"))) {
            return fail("Please fill in your name, a contact and your " + text + ".");
        }
        String reference = prefix + store.nextId();
        JsonObject request = r.body.deepCopy();
        request.addProperty("reference", reference);
        request.addProperty("date", Store.now());
        store.record(kind, request);
        return ok(obj("reference", reference, "message", "Thank you. Your reference is " + reference + "."));
    }

    private Object cities(StubServer.Req r) {
        Set<String> cities = new LinkedHashSet<>();
        store.places.getAsJsonArray("stores").forEach(e -> cities.add(str(e.getAsJsonObject(), "city")));
        JsonArray a = new JsonArray();
        cities.forEach(c -> a.add(obj("city", c)));
        return ok(a);
    }

    private Object stores(StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.places.getAsJsonArray("stores")) {
            if (str(e.getAsJsonObject(), "city").equalsIgnoreCase(r.p("city") == null ? "" : r.p("city").trim())) {
                a.add(e);
            }
        }
        return a.size() == 0 ? fail("There is no store in " + r.p("city") + ".") : ok(a);
    }

    /**
     * Path: type/term/store_id/page/limit. Type 0 is every type; page 0 reads as page 1; limit 0
     * is no limit. There is one store view and no terms, so those two don't narrow the list.
     */
    private Object news(StubServer.Req r) {
        int type = num(r.arg(0), 0);
        int page = Math.max(1, num(r.arg(3), 1));
        int limit = num(r.arg(4), 0);
        JsonArray all = new JsonArray();
        for (JsonElement e : store.content.getAsJsonArray("news")) {
            if (type == 0 || num(str(e.getAsJsonObject(), "type"), 0) == type) {
                all.add(e);
            }
        }
        JsonArray posts = new JsonArray();
        int from = limit == 0 ? 0 : (page - 1) * limit;
        for (int i = from; i < all.size() && (limit == 0 || i < from + limit); i++) {
            posts.add(all.get(i));
        }
        return obj("success", 1, "posts", posts, "total", all.size());
    }

    /** A product or category link: "?id=" names a product; else the page name is a URL key. */
    private Object deepLink(StubServer.Req r) {
        String link = r.p("link") == null ? "" : r.p("link").trim();
        int q = link.indexOf("?id=");
        if (q >= 0 && store.products.containsKey(link.substring(q + 4))) {
            return obj("success", 1, "error", "", "data", obj("entity_type", "product", "entity_id", link.substring(q + 4)));
        }
        String key = (q >= 0 ? link.substring(0, q) : link).replaceAll("/+$", "");
        key = key.substring(key.lastIndexOf('/') + 1).replaceAll("\\.html$", "");
        for (JsonObject p : store.products.values()) {
            if (!"virtual".equals(str(p, "type")) && Store.urlKey(str(p, "name")).equals(key)) {
                return obj("success", 1, "error", "", "data", obj("entity_type", "product", "entity_id", str(p, "id")));
            }
        }
        for (JsonObject c : store.categories.values()) {
            if (Store.urlKey(str(c, "name")).equals(key)) {
                return obj("success", 1, "error", "", "data", obj("entity_type", "category", "entity_id", str(c, "id")));
            }
        }
        return fail("This link doesn't lead to a product or a category.");
    }
}
