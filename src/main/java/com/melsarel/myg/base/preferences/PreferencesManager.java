/*
 * Wraps the private "myg_prefs" SharedPreferences with typed getters and setters keyed by the
 * constants below. Getters fall back to per-key defaults for absent keys; setters share the one
 * editor made in the constructor and commit synchronously, so a value is persisted on return.
 * String lists are kept as sets, losing duplicates and order.
 */
package com.melsarel.myg.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.melsarel.myg.base.utils.ApplicationContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesManager {
    public static final String CURRENT_SELECTED_FRAGMENT = "sel_fragment";
    public static final String KEY_APP_LOGO_URL = "key_app_logo_url";
    public static final String KEY_CART_COUNT = "cart_quantity";
    public static final String KEY_CART_ID = "cart_id";
    public static final String KEY_CURRENT_CART_ITEMS = "my_temp_cart";
    public static final String KEY_CURRENT_DATE = "key_current_date";
    public static final String KEY_CURRENT_LOCATION = "my_location";
    public static final String KEY_CURRENT_LOCATION_STAT = "lacation_stat";
    public static final String KEY_CUSTOMER_EMAIL = "cus_email";
    public static final String KEY_CUSTOMER_ID = "cus_id";
    public static final String KEY_CUSTOMER_NAME = "cus_name";
    public static final String KEY_CUSTOMER_PRIVILEGE = "cus_privilege";
    public static final String KEY_EXPRESS_DELIVERY = "key_express_delivery";
    public static final String KEY_IMAAGE = "user_image";
    public static final String KEY_IS_FIRST_TIME = "is_first_time";
    /**
     * The trailing space is part of the key; getDefaultIntValue matches it with equals, so only
     * this exact constant gets the -1 default.
     */
    public static final String KEY_LANGUAGE = "language ";
    public static final String KEY_LOCATION_ENABLED = "location_enabled";
    public static final String KEY_LOGIN_SKIP = "login_skip";
    public static final String KEY_LOGIN_TOKEN = "login_token";
    public static final String KEY_LOGIN_TOKEN_STAT = "login_stat";
    public static final String KEY_MAIL = "key_mail_id";
    /**
     * Like KEY_NOTIFICATION_ENABLED and KEY_LANGUAGE, this key ends in a space that is part of the
     * stored name.
     */
    public static final String KEY_NOTIFICATION_COUNT = "notification_count ";
    public static final String KEY_NOTIFICATION_ENABLED = "notification_enabled ";
    public static final String KEY_NOTIFICATION_SEND_TO_SERVER = "notification_send_to_server";
    public static final String KEY_POSTCODE = "key_postcode";
    public static final String KEY_PRODUCT_SKU = "key_product_sku";
    public static final String KEY_RSContactID = "conyacy_id";
    public static final String KEY_SEARCH_HISTORY = "search_history";
    public static final String KEY_SESSION_TOKEN = "session_token";
    public static final String KEY_SORT_SELECTED_POSTION = "sort_position";
    public static final String KEY_STORE_ID = "key_store_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_WHISHLIST_ID = "wishlist_id";
    public static final String KEY_WISH_COUNT = "wish_quantity";
    private Context context;
    /**
     * One editor, created once and shared by all setters; each setter commits its own change.
     */
    SharedPreferences.Editor editor;
    SharedPreferences preferences;

    public PreferencesManager() {
        this(ApplicationContext.getInstance());
    }

    public PreferencesManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("myg_prefs", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public String getString(String key) {
        return this.preferences.getString(key, getDefaultStringValue(key));
    }

    /**
     * Seven count, flag and id keys default to "0", matched ignoring case, and every other key to
     * an empty string; for example, an absent "CART_QUANTITY" returns "0" and an absent
     * session_token returns "".
     */
    private String getDefaultStringValue(String key) {
        if (key.equalsIgnoreCase(KEY_WISH_COUNT)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_CART_COUNT)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_LOGIN_SKIP)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_IS_FIRST_TIME)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_LOGIN_TOKEN_STAT)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_CUSTOMER_ID)) {
            return "0";
        }
        if (key.equalsIgnoreCase(KEY_SORT_SELECTED_POSTION)) {
            return "0";
        }
        return "";
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        // Every key written is logged at error level.
        Log.e("yyy", "zzz" + key);
        this.editor.commit();
    }

    public void setList(String key, Set<String> stringSet) {
        this.editor.putStringSet(key, stringSet);
        this.editor.commit();
    }

    public int getInt(String key) {
        return this.preferences.getInt(key, getDefaultIntValue(key));
    }

    public int getUserId(String key) {
        return this.preferences.getInt(key, getDefaultIntValue(key));
    }

    private int getDefaultIntValue(String key) {
        // An absent language reads as -1 and any other absent int as 0.
        return key.equals(KEY_LANGUAGE) ? -1 : 0;
    }

    public void setInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, getDefaultBooleanValue(key));
    }

    private boolean getDefaultBooleanValue(String key) {
        // Notification and location settings default to on, every other absent boolean to off;
        // matching here is case-sensitive, unlike getDefaultStringValue.
        return key.equals(KEY_NOTIFICATION_ENABLED) || key.equals(KEY_LOCATION_ENABLED);
    }

    public void setBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    public boolean hasSession() {
        // An absent token yields "" from getDefaultStringValue, so no session; any stored
        // non-empty token counts.
        return !getString("session_token").isEmpty();
    }

    public void incrementNotificationCount() {
        // Read then write, not atomic: with no count stored the first call stores 1.
        setInt(KEY_NOTIFICATION_COUNT, getInt(KEY_NOTIFICATION_COUNT) + 1);
    }

    public void remove(String key) {
        this.editor.remove(key);
        this.editor.commit();
    }

    public void setList(String key, List<String> list) {
        // Copying into a HashSet drops duplicates and order, so ["a","b","a"] is stored as
        // {"a","b"}.
        Set<String> set = new HashSet<>(list);
        this.editor.putStringSet(key, set);
        this.editor.commit();
    }

    /**
     * Reads the current set from KEY_SEARCH_HISTORY whatever key is passed, adds value, and stores
     * the result under key; adding a value already present leaves the set as it was.
     */
    public void setList(String key, String value) {
        Set<String> set;
        // getList returns null when nothing has been stored yet, so the set starts empty.
        if (getList(KEY_SEARCH_HISTORY) == null) {
            set = new HashSet<>();
        } else {
            // copy: the set returned by SharedPreferences must not be modified
            set = new HashSet<>(getList(KEY_SEARCH_HISTORY));
        }
        set.add(value);
        this.editor.putStringSet(key, set);
        this.editor.commit();
    }

    public Set<String> getList(String key) {
        // Null, not an empty set, when the key is absent.
        return this.preferences.getStringSet(key, null);
    }
}
