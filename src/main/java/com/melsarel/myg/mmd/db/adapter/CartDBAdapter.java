/*
 * Reads cart rows kept by CartDB: the quantity or item id stored for one product id, and the
 * number of rows in the cart table. Each lookup returns the value from the first row whose product
 * id matches, or the string "0" when no row matches.
 */
package com.melsarel.myg.mmd.db.adapter;

import android.content.Context;
import android.database.Cursor;

import com.melsarel.myg.mmd.db.schema.CartDB;

public class CartDBAdapter {
    CartDB cartDb;
    private Context context;

    public CartDBAdapter(Context context) {
        this.context = context;
        cartDb = new CartDB(context);
    }


    public String getQtyOfProduct(String product_id) {

        Cursor cursor = cartDb.getReadableDatabase().rawQuery("select *  from " + CartDB.TABLE_CART +
                " where " + CartDB.FIELD_PRODUCT_ID + "=?", new String[]{String.valueOf(product_id)});
        if (cursor.getCount() == 0) {
            return "0";
        } else {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(CartDB.FIELD_QUANTITY));
        }
    }

    public String getItemIdOfProduct(String product_id) {

        Cursor cursor = cartDb.getReadableDatabase().rawQuery("select *  from " + CartDB.TABLE_CART +
                " where " + CartDB.FIELD_PRODUCT_ID + "=?", new String[]{String.valueOf(product_id)});
        if (cursor.getCount() == 0) {
            return "0";
        } else {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(CartDB.FIELD_ITEM_ID));

        }
    }


    public int getCartItemCount() {

        // COUNT(*) yields one row with one column, so the count is read from column 0 and an empty
        // table gives 0. Both the cursor and the helper are closed afterwards.
        Cursor dataCount = cartDb.getReadableDatabase().rawQuery("SELECT COUNT (*) FROM " + CartDB.TABLE_CART, null);
        int iCount = 0;
        if (dataCount != null && dataCount.getCount() > 0) {
            dataCount.moveToFirst();
            iCount = dataCount.getInt(0);

        }
        dataCount.close();
        cartDb.close();
        return iCount;
    }
}
