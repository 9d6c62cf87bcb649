// Stand-in for MultiLanguages (com.hjq.language): the app's own language, kept in
// SharedPreferences and applied to each context the app wraps (attach) and to the application's
// resources; with none chosen the app follows the system language. A change of the system
// language is detected through the application's configuration callbacks.
package com.hjq.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Objects;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private static Application application;
    private static Locale systemLocale;
    private static OnLanguageListener listener;

    private MultiLanguages() {
    }

    /** Watches for system language changes (attach has already applied the chosen language). */
    public static void init(Application app) {
        application = app;
        systemLocale = getSystemLanguage();
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale now = newConfig.getLocales().isEmpty() ? getSystemLanguage() : newConfig.getLocales().get(0);
                Locale old = systemLocale;
                systemLocale = now;
                // The system's change resets the application's resources; the chosen language wins.
                Locale appLocale = readLocale(application);
                if (appLocale != null) {
                    apply(application.getResources(), appLocale);
                }
                if (!now.equals(old) && listener != null) {
                    listener.onSystemLocaleChange(old, now);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /** Returns base with the chosen language applied, or base itself when following the system. */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        Locale locale = readLocale(base);
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /**
     * Stores the language and applies it to the application. Returns true when it differs from the
     * language the app had, so that the caller restarts its screens.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getAppLanguage(context);
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
        Locale.setDefault(locale);
        Context app = context.getApplicationContext();
        apply((app != null ? app : context).getResources(), locale);
        boolean changed = !equalsLanguage(old, locale);
        if (changed && listener != null) {
            listener.onAppLocaleChange(old, locale);
        }
        return changed;
    }

    /** The chosen language, or the system's when none is chosen. */
    public static Locale getAppLanguage(Context context) {
        Locale locale = readLocale(context);
        return locale != null ? locale : getSystemLanguage();
    }

    /** Same language and country (the variant and script are not compared). */
    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        if (locale1 == null || locale2 == null) {
            return locale1 == locale2;
        }
        return Objects.equals(locale1.getLanguage(), locale2.getLanguage())
                && Objects.equals(locale1.getCountry(), locale2.getCountry());
    }

    public static void setOnLanguageListener(OnLanguageListener onLanguageListener) {
        listener = onLanguageListener;
    }

    private static Locale getSystemLanguage() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale readLocale(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
