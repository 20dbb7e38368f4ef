/*
 * Fills the cart store from JSON shaped like the server's cart. It then checks counts, quantities
 * and item ids through CartDBAdapter after a bulk fill, after an upsert of an existing product,
 * after a removal and after two writes on one CartDB.
 */
package com.melsarel.myg.mmd.db;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsarel.myg.mmd.db.adapter.CartDBAdapter;
import com.melsarel.myg.mmd.db.schema.CartDB;
import com.melsarel.myg.mmd.pojo.ViewCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The local cart store (CartDB through BaseDb, read back through CartDBAdapter), used as
 * CartFragment refills it from the server's cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CartDBTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Parses a JSON array into ViewCart.Data with Gson; quantity is a JSON number here.
     */
    private static List<ViewCart.Data> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<ViewCart.Data>>() { }.getType());
    }

    @Test
    public void refillFromServerCartThenUpsertAndRemove() {
        // Starts from a dropped table so the counts below see only the rows this test adds.
        new CartDB(context).dropTable();
        new CartDB(context).addBulk(items("[{\"cart_item_id\":\"11\",\"product_id\":\"1\",\"quantity\":2},"
                + "{\"cart_item_id\":\"12\",\"product_id\":\"2\",\"quantity\":1}]"));

        CartDBAdapter adapter = new CartDBAdapter(context);
        assertEquals(2, adapter.getCartItemCount());
        assertEquals("2", adapter.getQtyOfProduct("1"));
        assertEquals("12", adapter.getItemIdOfProduct("2"));
        // A product with no row reads as "0", not null.
        assertEquals("0", adapter.getQtyOfProduct("3"));

        // The same product again replaces its quantity instead of adding a row.
        new CartDB(context).addToCart(items("[{\"cart_item_id\":\"11\",\"product_id\":\"1\",\"quantity\":5}]").get(0), "5");
        assertEquals(2, new CartDBAdapter(context).getCartItemCount());
        assertEquals("5", new CartDBAdapter(context).getQtyOfProduct("1"));

        new CartDB(context).removeProductFromCart("1");
        assertEquals(1, new CartDBAdapter(context).getCartItemCount());
        // After removal the item id lookup also falls back to "0".
        assertEquals("0", new CartDBAdapter(context).getItemIdOfProduct("1"));

        // One store can take several writes and lookups in turn.
        CartDB cartDB = new CartDB(context);
        cartDB.addToCart(items("[{\"cart_item_id\":\"13\",\"product_id\":\"3\",\"quantity\":1}]").get(0), "1");
        cartDB.addToCart(items("[{\"cart_item_id\":\"13\",\"product_id\":\"3\",\"quantity\":4}]").get(0), "4");
        // Here the item id is read through the same CartDB that just wrote it, while the quantity
        // is read through a fresh adapter.
        assertEquals("13", cartDB.getItemIdOfProduct("3"));
        assertEquals("4", new CartDBAdapter(context).getQtyOfProduct("3"));
    }
}
