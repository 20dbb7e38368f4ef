package com.melsarel.myg.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one local database. Its tables are the local stores' own, such as CartDB's cart table.
 */
public class BaseDb extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "myg.db";
    public static final int DATABASE_VERSION = 1;

    public BaseDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists cart (id integer primary key autoincrement,product_info text,product_qty text,product_id text,cart_id text,item_id text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
