/*
 * Stores the shopping cart in a local SQLite table, one row per product, with the product
 * serialized as JSON next to its quantity, product id and cart item id. Every addToCart overload
 * and addBulk does an upsert keyed by product id: it looks up an existing row for that id, updates
 * that row by its primary key if found, and inserts otherwise. The add methods and dropTable fetch
 * a fresh handle into the shared database field before writing and close it at the end. Removal is
 * by product id or by row id, and dropTable deletes the whole table.
 */
package com.melsarel.myg.mmd.db.schema;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.melsarel.myg.base.db.BaseDb;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.ProductDetail;
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.pojo.TopDeals;
import com.melsarel.myg.mmd.pojo.ViewCart;

import java.util.List;

public class CartDB extends BaseDb {

    /**
     * All columns but id are text, so quantities and ids are stored and returned as strings.
     */
    public static final String TABLE_CART = "cart";
    public static final String FIELD_PRODUCT_INFO = "product_info";
    public static final String FIELD_QUANTITY = "product_qty";
    public static final String FIELD_PRODUCT_ID = "product_id";
    public static final String FIELD_ITEM_ID = "item_id";
    public static final String CART_ID = "cart_id";
    Context context;
    /**
     * Field initializers run after super(context) returns and before the constructor body, so this
     * handle already exists when createTableIfNotExists uses it.
     */
    private SQLiteDatabase database = getWritableDatabase();

    public CartDB(Context context) {
        super(context);
        this.context = context;
        // The table is created only here, so after dropTable a fresh CartDB instance is needed
        // before rows can be written again.
        createTableIfNotExists();
    }

    private void createTableIfNotExists() {
        database.execSQL(String.format("create table if not exists %s (id integer primary key autoincrement,product_info text,product_qty text,product_id text,cart_id text,item_id text);", TABLE_CART));
    }

    /**
     * The quantity replaces any stored one rather than adding to it: adding product 7 with "2"
     * inserts a row, and adding it again with "3" finds that row and sets its quantity to "3".
     * This overload also stores the cart item id taken from the item.
     */
    public void addToCart(ViewCart.Data cartData, String quantity) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, cartData.getProductId());
        values.put(FIELD_ITEM_ID, cartData.getCartItemId());

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.getProductId())});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        // Closing here means the next write must fetch a new handle, which each add method does on
        // its first line.
        database.close();
    }


    public void addToCart(TopDeals.Data cartData, String quantity) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, cartData.getProductId());
        // Deal items have no cart item id, so "0" is stored, the same value the lookups return
        // when a product is absent.
        values.put(FIELD_ITEM_ID, "0");

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.getProductId())});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        database.close();
    }

    /**
     * No item id is put here, so an update keeps whatever item id the row already had and an
     * insert leaves that column null.
     */
    public void addToCart(ProductDemand.Data cartData, String quantity) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, cartData.getProductId());

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.getProductId())});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        database.close();
    }


    public void addToCart(ProductOffers.Data cartData, String quantity) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, cartData.getProductId());

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.getProductId())});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        database.close();
    }

    /**
     * The product id comes from the argument, not from the item, and serves both as the stored id
     * and as the upsert key; no item id is written.
     */
    public void addToCart(ProductDetail.Data cartData, String quantity, String productId) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, productId);

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(productId)});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        database.close();
    }

    public void addToCart(Products.Data cartData, String quantity) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData));
        values.put(FIELD_QUANTITY, quantity);
        values.put(FIELD_PRODUCT_ID, cartData.getProductId());

        Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.getProductId())});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

        } else {
            database.insert(TABLE_CART, null, values);
        }
        database.close();
    }

    /**
     * Applies the same upsert to each list element in turn, taking the quantity from the element
     * itself; the handle is closed once, after the loop, and an empty list only opens and closes
     * it.
     */
    public void addBulk(List<ViewCart.Data> cartData) {
        database = getWritableDatabase();
        for (int i = 0; i < cartData.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(FIELD_PRODUCT_INFO, new Gson().toJson(cartData.get(i)));
            values.put(FIELD_QUANTITY, cartData.get(i).getQuantity());
            values.put(FIELD_PRODUCT_ID, cartData.get(i).getProductId());
            values.put(FIELD_ITEM_ID, cartData.get(i).getCartItemId());

            Cursor cursor = getReadableDatabase().rawQuery("select * from " + TABLE_CART + " where " + FIELD_PRODUCT_ID + " =?", new String[]{String.valueOf(cartData.get(i).getProductId())});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                database.update(TABLE_CART, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});

            } else {
                database.insert(TABLE_CART, null, values);
            }
        }
        database.close();
    }

    public void dropTable() {
        database = getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
        database.close();
    }

    /**
     * Deletes every row with this product id, not just the first one.
     */
    public void removeProductFromCart(String productId) {
        getWritableDatabase().delete(TABLE_CART, FIELD_PRODUCT_ID + "=?", new String[]{String.valueOf(productId)});
    }

    /**
     * The argument is matched against the table's primary key id, not the item_id column.
     */
    public void removeCartItem(String cartItemId) {
        getWritableDatabase().delete(TABLE_CART, "id=?", new String[]{cartItemId});
    }

    /**
     * Returns "0" when no row has this product id, otherwise the item id of the first matching
     * row, which can be null for rows inserted by overloads that set no item id.
     */
    public String getItemIdOfProduct(String product_id) {
        database = getWritableDatabase();

        Cursor cursor = database.query(TABLE_CART, null, FIELD_PRODUCT_ID + "=?", new String[]{String.valueOf(product_id)}, null, null, null);
        if (cursor.getCount() == 0) {
            Log.v("responce", "count zero");
            return "0";
        }

        if (cursor.moveToFirst()) {

            return cursor.getString(cursor.getColumnIndex(CartDB.FIELD_ITEM_ID));
        }
        return cursor.getString(cursor.getColumnIndex(CartDB.FIELD_ITEM_ID));


    }
}
