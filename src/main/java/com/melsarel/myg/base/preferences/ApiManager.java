/*
 * Caches Retrofit response bodies as Gson JSON in preferences, keyed by the full request URL;
 * putApi writes an entry and the getApi overloads rebuild the same key and parse the stored text
 * into the given class.
 */
package com.melsarel.myg.base.preferences;

import android.util.Log;

import com.google.gson.Gson;
import com.melsarel.myg.base.utils.ApplicationContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager<T> {
    public void putApi(Call<T> call, Response<T> response) {
        // A null body is only logged; it is still serialized and stored below.
        if (response.body() == null) {
            Log.e("ApiManager", "url : " + call.request().url().toString() + " response : null");
        }
        PreferencesManager menager = new PreferencesManager(ApplicationContext.getInstance());
        menager.setString(call.request().url().toString(), new Gson().toJson(response.body()));
    }

    public <T> T getApi(Call<T> call, Class<T> basePojoClass) {
        PreferencesManager menager = new PreferencesManager(ApplicationContext.getInstance());
        return new Gson().fromJson(menager.getString(call.request().url().toString()), basePojoClass);
    }

    public void getApi(Call<T> call, Class<T> basePojoClass, Callback<T> responseCallback) {
        PreferencesManager menager = new PreferencesManager(ApplicationContext.getInstance());
        // The callback gets a null Call and a success Response built from the cached text.
        responseCallback.onResponse(null, Response.success(new Gson().fromJson(menager.getString(call.request().url().toString()), basePojoClass)));
    }
}
