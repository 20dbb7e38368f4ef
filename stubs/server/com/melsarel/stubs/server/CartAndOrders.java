/*
 * Registers the cart, wishlist, order, delivery and payment routes, most of them wrapped in
 * Accounts.authed, so the StubServer must build its Accounts before this class. Carts, wishlists
 * and orders are kept per customer id in the shared Store. Cart lines for the same product are
 * merged and checked against Store.qty. createOrder copies the cart into an order, takes its
 * quantities off product stock and empties the cart, and a cancel that succeeds puts them back.
 * Order numbers count up from 100000101 within this object only. Only the public half of the RSA
 * key pair is kept, so nothing here can decrypt what the app encrypts with it.
 */
package com.melsarel.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.melsarel.stubs.server.StubServer.blank;
import static com.melsarel.stubs.server.StubServer.fail;
import static com.melsarel.stubs.server.StubServer.message;
import static com.melsarel.stubs.server.StubServer.num;
import static com.melsarel.stubs.server.StubServer.obj;
import static com.melsarel.stubs.server.StubServer.ok;
import static com.melsarel.stubs.server.StubServer.str;
import static com.melsarel.stubs.server.Store.money;
import static com.melsarel.stubs.server.Store.plain;

/**
 * Cart, coupon, wishlist, orders, delivery checks and the payment side the shop serves itself:
 * the gateway parameters, an RSA public key (made at start) for the app to encrypt with, and the
 * gateway return pages, which always answer "not paid" since no gateway is reached.
 */
class CartAndOrders {

    static final String NO_STOCK = "We don't have enough quantity of this product in stock.";

    private final Store store;
    private final String rsaKey;
    private int orderSeq = 100000100;

    CartAndOrders(StubServer s) {
        store = s.store;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            rsaKey = Base64.getEncoder().encodeToString(gen.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Accounts a = s.accounts;
        s.route("customercart", a.authed(this::add));
        s.route("cartdisplay", a.authed((r, c) -> ok(lines(c), totals(c))));
        s.route("updateitemscart", a.authed(this::update));
        s.route("deletecustomercart", a.authed(this::delete));
        s.route("clearcustomercart", a.authed(this::clear));
        s.route("couponcodecheck", a.authed(this::coupon));
        s.route("wishlistadd", a.authed((r, c) -> wish(r, c, true)));
        s.route("wishlistremove", a.authed((r, c) -> wish(r, c, false)));
        s.route("wishlisitems", a.authed(this::wishlist));
        s.route("createorder", a.authed(this::createOrder));
        s.route("myorder", a.authed(this::orders));
        s.route("myorderdetail", a.authed((r, c) -> {
            JsonObject o = store.orders.get(r.p("order_id"));
            return o == null || !str(c, "id").equals(str(o, "customer_id")) ? fail("No such order.") : ok(detail(o));
        }));
        s.route("cancelord", a.authed(this::cancel));
        s.route("cancelpayment", this::cancelPayment);
        s.route("paycash", a.authed(this::deliveryDetail));
        s.route("customernotify", this::notifyStock);
        s.route("expressdelivery", this::express);
        s.route("expressnotify", r -> {
            // Only adds an entry to the store's record log; no store is contacted, although the
            // reply says one was told.
            store.record("express", obj("store_id", r.p("storeid"), "product_id", r.p("productid"), "order_id", r.p("orderid"),
                    "mobile", r.p("mobileno"), "name", r.p("name"), "email", r.p("email"), "type", r.p("type")));
            return message("The store has been told about your express delivery.");
        });
        s.route("validatepincode", this::pincode);
        s.route("paymentdetails", r -> {
            JsonObject pay = store.content.getAsJsonObject("payment");
            return ok(obj("access_code", str(pay, "access_code"), "merchant_id", str(pay, "merchant_id"), "currency", str(pay, "currency")));
        });
        s.route("getrsa", r -> blank(r.p("orderId")) ? obj("key", "!ERROR!Order Id is missing")
                : obj("key", rsaKey, "order_id", r.p("orderId")));
        s.route("paymentkit/ccavResponseHandler.php", this::gatewayReturn);
        s.route("pine/Purchase_Redirect.php", this::gatewayReturn);
    }

    // ---- cart ----

    private double subtotal(Store.Cart cart) {
        return cart.items.values().stream()
                .mapToDouble(i -> Store.finalPrice(store.product(str(i, "product_id"))) * num(str(i, "qty"), 0)).sum();
    }

    /** The seeded coupon's discount on the amount, or -1 for any other code. */
    private double discount(String code, double amount) {
        JsonObject coupon = store.content.getAsJsonObject("coupon");
        if (code == null || !code.trim().equalsIgnoreCase(str(coupon, "code"))) {
            return -1;
        }
        return Math.min(amount * coupon.get("percent").getAsDouble() / 100, coupon.get("max_discount").getAsDouble());
    }

    private JsonObject totals(JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        double sub = subtotal(cart);
        double off = cart.coupon == null ? 0 : Math.max(0, discount(cart.coupon, sub));
        int qty = cart.items.values().stream().mapToInt(i -> num(str(i, "qty"), 0)).sum();
        return obj("actual_amount", money(sub), "cart_total_amount", money(sub - off), "discount", money(off),
                "promocode", cart.coupon, "cart_id", cart.items.isEmpty() ? null : cart.id,
                "cart_qty", String.valueOf(qty), "items_count", String.valueOf(cart.items.size()));
    }

    private JsonArray lines(JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonObject i : store.cart(str(c, "id")).items.values()) {
            JsonObject p = store.product(str(i, "product_id"));
            JsonObject parent = store.parentOf.getOrDefault(str(p, "id"), p);
            int qty = num(str(i, "qty"), 0);
            List<String> images = Store.strings(p.has("images") ? p : parent, "images");
            a.add(obj("cart_item_id", str(i, "item_id"), "product_id", str(p, "id"), "sku", str(p, "sku"),
                    "produt_name", str(p, "name"), "product_type", parent == p ? str(p, "type") : "configurable",
                    "quantity", qty, "product_price", money(Store.finalPrice(p)), "orginal_price", money(Store.price(p)),
                    "image", images.isEmpty() ? null : images.get(0), "product_rating", String.valueOf(store.rating(parent)),
                    "pre_order_status", "0", "preorder_percentage", null, "Pre_order_Availability", null));
        }
        return a;
    }

    /** Adds qty of the product to the cart, merging with its line; null when there is too little stock. */
    private JsonObject put(Store.Cart cart, JsonObject p, int qty) {
        JsonObject line = null;
        for (JsonObject i : cart.items.values()) {
            if (str(i, "product_id").equals(str(p, "id"))) {
                line = i;
            }
        }
        int want = qty + (line == null ? 0 : num(str(line, "qty"), 0));
        if (want > Store.qty(p)) {
            return null;
        }
        if (line == null) {
            line = obj("item_id", store.nextId(), "product_id", str(p, "id"), "sku", str(p, "sku"));
            cart.items.put(str(line, "item_id"), line);
        }
        line.addProperty("qty", want);
        return line;
    }

    private Object add(StubServer.Req r, JsonObject c) {
        JsonObject p = store.bySku.get(r.p("sku"));
        int qty = Math.max(1, num(r.p("qty"), 1));
        if (p == null) {
            return fail("The product that you are trying to add is not available.");
        }
        if (p.has("children")) {
            return fail("Please choose the product's options.");
        }
        Store.Cart cart = store.cart(str(c, "id"));
        JsonObject line = put(cart, p, qty);
        if (line == null) {
            return fail(NO_STOCK);
        }
        for (String addon : new String[]{r.p("warranty"), r.p("protection")}) {
            JsonObject extra = blank(addon) ? null : store.product(addon);
            if (extra != null) {
                put(cart, extra, qty);
            }
        }
        JsonObject t = totals(c);
        return ok(obj("items_id", str(line, "item_id"), "items_count", str(t, "items_count"),
                "cart_total_amount", str(t, "cart_total_amount"), "cart_id", cart.id));
    }

    private Object update(StubServer.Req r, JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        JsonObject line = cart.items.get(r.p("itemid", "item_id"));
        int qty = num(r.p("qty"), -1);
        if (line == null) {
            return fail("This item is not in your cart.");
        }
        if (qty < 1) {
            return fail("Please give a quantity of at least 1.");
        }
        if (qty > Store.qty(store.product(str(line, "product_id")))) {
            return fail(NO_STOCK);
        }
        line.addProperty("qty", qty);
        return message("Cart updated");
    }

    private Object delete(StubServer.Req r, JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        if (cart.items.remove(r.p("item_id", "itemid")) == null) {
            return fail("This item is not in your cart.");
        }
        return ok(obj("message", "Item succesfully removed from your cart"), totals(c));
    }

    private Object clear(StubServer.Req r, JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        cart.items.clear();
        cart.coupon = null;
        return message("Your cart is empty now");
    }

    private Object coupon(StubServer.Req r, JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        if (cart.items.isEmpty()) {
            return fail("Your cart is empty.");
        }
        if (discount(r.p("promocode"), subtotal(cart)) < 0) {
            return fail("The coupon code \"" + r.p("promocode") + "\" is not valid.");
        }
        cart.coupon = r.p("promocode").trim();
        return ok(lines(c), totals(c));
    }

    // ---- wishlist ----

    private Object wish(StubServer.Req r, JsonObject c, boolean add) {
        String id = r.p("product_id");
        if (blank(id) || store.product(id) == null) {
            return fail("No such product.");
        }
        if (add) {
            store.wishlist(str(c, "id")).add(id);
        } else if (!store.wishlist(str(c, "id")).remove(id)) {
            return fail("This product is not in your wishlist.");
        }
        return ok(obj("items_count", String.valueOf(store.wishlist(str(c, "id")).size()),
                "message", add ? "Added to your wishlist" : "Removed from your wishlist"));
    }

    private Object wishlist(StubServer.Req r, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        store.wishlist(str(c, "id")).forEach(id -> list.add(store.product(id)));
        return ok(store.items(list, str(c, "id")),
                obj("wishlist_id", "W" + str(c, "id"), "items_count", String.valueOf(list.size())));
    }

    // ---- orders ----

    /** The customer's address that OrderData names under the key, else the default one of that kind. */
    private static JsonObject orderAddress(JsonObject c, JsonObject data, String key, String dflt) {
        String id = str(data, key) != null ? str(data, key) : str(c, dflt);
        for (JsonElement e : c.getAsJsonArray("addresses")) {
            if (str(e.getAsJsonObject(), "address_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object createOrder(StubServer.Req r, JsonObject c) {
        Store.Cart cart = store.cart(str(c, "id"));
        String raw = r.p("OrderData");
        JsonObject data = raw != null && raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
        JsonObject address = orderAddress(c, data, "shipping_address_id", "default_shipping");
        JsonObject billing = orderAddress(c, data, "billing_address_id", "default_billing");
        if (cart.items.isEmpty()) {
            return fail("Your cart is empty.");
        }
        if (address == null) {
            return fail("Please add a delivery address.");
        }
        if (blank(r.p("paymenttype"))) {
            return fail("Please choose a payment method.");
        }
        JsonArray items = new JsonArray();
        for (JsonObject i : cart.items.values()) {
            JsonObject p = store.product(str(i, "product_id"));
            if (num(str(i, "qty"), 0) > Store.qty(p)) {
                return fail(NO_STOCK + " (" + str(p, "name") + ")");
            }
            JsonObject parent = store.parentOf.getOrDefault(str(p, "id"), p);
            List<String> images = Store.strings(p.has("images") ? p : parent, "images");
            items.add(obj("product_id", str(p, "id"), "sku", str(p, "sku"), "name", str(p, "name"),
                    "price", plain(Store.finalPrice(p)), "qty", plain(num(str(i, "qty"), 0)), "image", images.isEmpty() ? null : images.get(0)));
        }
        double sub = subtotal(cart);
        double off = Math.max(0, discount(r.p("promocode"), sub));
        String type = r.p("paymenttype").trim();
        boolean cash = type.equalsIgnoreCase("cod") || type.toLowerCase().contains("cash");
        JsonObject order = obj("order_id", String.valueOf(++orderSeq), "customer_id", str(c, "id"),
                "status", cash ? "Pending" : "Pending Payment", "payment_type", type,
                "promocode", off > 0 ? r.p("promocode").trim() : null, "subtotal", plain(sub), "discount", plain(off),
                "grand_total", plain(sub - off), "created", Store.now(), "last_updated_date", Store.now(),
                "address", address, "billing_address", billing == null ? address : billing,
                "delivery_date", str(data, "delivery_date"), "delivery_time", str(data, "delivery_time"), "products", items);
        stock(order, -1);
        store.orders.put(str(order, "order_id"), order);
        cart.items.clear();
        cart.coupon = null;
        return ok(detail(order));
    }

    /** Takes the order's quantities off the stock (-1) or puts them back (+1). */
    private void stock(JsonObject order, int sign) {
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject p = store.product(str(e.getAsJsonObject(), "product_id"));
            p.addProperty("qty", num(str(p, "qty"), 0) + sign * num(str(e.getAsJsonObject(), "qty"), 0));
        }
    }

    private static JsonObject detail(JsonObject o) {
        return obj("order_id", str(o, "order_id"), "status", str(o, "status"), "payment_type", str(o, "payment_type"),
                "created", str(o, "created"), "subtotal", str(o, "subtotal"), "discount", str(o, "discount"),
                "total_amount", money(Double.parseDouble(str(o, "grand_total"))), "grand_total", str(o, "grand_total"),
                "address", o.get("address"), "delivery_date", str(o, "delivery_date"), "delivery_time", str(o, "delivery_time"),
                "products", o.get("products"));
    }

    private Object orders(StubServer.Req r, JsonObject c) {
        JsonArray a = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        store.orders.values().stream().filter(o -> str(c, "id").equals(str(o, "customer_id"))).forEach(mine::add);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i);
            double qty = 0;
            for (JsonElement e : o.getAsJsonArray("products")) {
                qty += Double.parseDouble(str(e.getAsJsonObject(), "qty"));
            }
            a.add(obj("order_id", str(o, "order_id"), "status", str(o, "status"), "last_updated_date", str(o, "last_updated_date"),
                    "quantity", plain(qty), "total_amount", money(Double.parseDouble(str(o, "grand_total")))));
        }
        return a.size() == 0 ? fail("You have not placed any orders yet.") : ok(a);
    }

    private boolean setCancelled(JsonObject o) {
        String status = str(o, "status");
        if (!status.equals("Pending") && !status.equals("Pending Payment") && !status.equals("Processing")) {
            return false;
        }
        o.addProperty("status", "Canceled");
        o.addProperty("last_updated_date", Store.now());
        stock(o, 1);
        return true;
    }

    private Object cancel(StubServer.Req r, JsonObject c) {
        JsonObject o = store.orders.get(r.p("orderid"));
        if (o == null || !str(c, "id").equals(str(o, "customer_id"))) {
            return fail("No such order.");
        }
        return setCancelled(o) ? message("Your order has been cancelled.") : fail("This order can no longer be cancelled.");
    }

    /** Cancels the shop order or the recharge order whose payment page was left. */
    private Object cancelPayment(StubServer.Req r) {
        JsonObject recharge = store.rechargeOrders.get(r.p("orderId"));
        if (recharge != null) {
            if (!str(recharge, "payment_status").equals("pending")) {
                return fail("This recharge can no longer be cancelled.");
            }
            recharge.addProperty("payment_status", "cancelled");
            recharge.addProperty("recharge_status", "cancelled");
            return message("Your payment was cancelled and so was recharge order " + str(recharge, "orderid") + ".");
        }
        JsonObject o = store.orders.get(r.p("orderId"));
        if (o == null) {
            return fail("No such order.");
        }
        return setCancelled(o) ? message("Your payment was cancelled and so was order #" + str(o, "order_id") + ".")
                : fail("This order can no longer be cancelled.");
    }

    /** Which payment ways apply: Pine Labs as the data says, free shipping above the data's amount. */
    private Object deliveryDetail(StubServer.Req r, JsonObject c) {
        JsonObject pay = store.content.getAsJsonObject("payment");
        boolean free = subtotal(store.cart(str(c, "id"))) >= pay.get("free_shipping_above").getAsDouble();
        return ok(obj("pinepg", pay.get("pinepg").getAsInt(), "free_shipping", free ? 1 : 0, "cod", 1));
    }

    // ---- delivery ----

    private Object notifyStock(StubServer.Req r) {
        JsonObject p = store.product(r.p("product_id") == null ? "" : r.p("product_id"));
        if (p == null) {
            return fail("No such product.");
        }
        if (blank(r.p("email")) || !r.p("email").contains("@")) {
            return fail("Please give a valid email address.");
        }
        // Only adds an entry to the record log; no mail is sent here, now or when stock returns.
        store.record("stock_alert", obj("email", r.p("email").trim(), "product_id", str(p, "id"), "date", Store.now()));
        return message("We will mail " + r.p("email").trim() + " when " + str(p, "name") + " is back in stock.");
    }

    /** The store with this postcode, else one in the same postal area (first three digits). */
    private JsonObject storeFor(String postcode) {
        JsonObject near = null;
        for (JsonElement e : store.places.getAsJsonArray("stores")) {
            String pc = str(e.getAsJsonObject(), "postcode");
            if (pc.equals(postcode)) {
                return e.getAsJsonObject();
            }
            if (near == null && postcode.length() == 6 && pc.substring(0, 3).equals(postcode.substring(0, 3))) {
                near = e.getAsJsonObject();
            }
        }
        return near;
    }

    private Object express(StubServer.Req r) {
        String pin = r.p("postcode") == null ? "" : r.p("postcode").trim();
        JsonObject p = store.bySku.get(r.p("sku"));
        JsonObject shop = storeFor(pin);
        if (p == null || Store.qty(p) == 0) {
            return obj("success", 0, "data", obj("message", obj("message", "This product is out of stock for express delivery.")));
        }
        if (shop == null || !pin.equals(str(shop, "postcode"))) {
            return obj("success", 0, "data", obj("message", obj("message", "Express delivery is not available at " + pin + ".")));
        }
        return obj("success", 1, "data", obj("store_id", str(shop, "store_id"),
                "message", obj("message", "Express delivery available from " + str(shop, "name") + ".")));
    }

    private Object pincode(StubServer.Req r) {
        String pin = r.p("pincode") == null ? "" : r.p("pincode").trim();
        if (pin.isEmpty()) {
            return fail("Please give a pincode.");
        }
        return message(storeFor(pin) != null ? "Delivery available at " + pin : "Sorry, no delivery at " + pin + " yet");
    }

    // ---- gateway ----

    /** The gateway's result page, in the table form WebViewActivity reads: never paid here. */
    private Object gatewayReturn(StubServer.Req r) {
        String order = r.p("order_id", "orderNo", "ppc_UniqueMerchantTxnID");
        String tracking = store.nextId() + "0" + store.nextId();
        store.record("payment_result", obj("order_id", order, "tracking_id", tracking, "order_status", "Failure"));
        return StubServer.Reply.html("<html><head><title>Payment result</title></head><body><table>"
                + "<tr><td>order_id</td><td>" + (order == null ? "" : order.replaceAll("[<>&\"]", "")) + "</td></tr>"
                + "<tr><td>tracking_id</td><td>" + tracking + "</td></tr>"
                + "<tr><td>order_status</td><td>Failure</td></tr>"
                + "<tr><td>status_message</td><td>No payment was made (stand-in gateway)</td></tr>"
                + "</table></body></html>");
    }
}
