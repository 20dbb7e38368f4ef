/*
 * Switches a context to a given language and hands back the same context. It sets the process-wide
 * default locale and the locale in the context's resources configuration.
 */
package com.melsarel.myg.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language to a context's configuration before its resources are used.
 */
public class LocaleHelper {

    public static Context onAttach(Context context, String language) {
        Locale locale = new Locale(language);
        // Setting the default as well means locale-dependent formatting elsewhere in the process
        // follows the chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The configuration object belongs to these resources and is changed in place, so no new
        // context is created.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
