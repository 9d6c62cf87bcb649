/*
 * Picks and names the app's language: getLang checks the system locale against LANGS, getLangName
 * and getLangShortName look codes up in the resource arrays lang_shorts and lang_names, and
 * convert applies a locale through MultiLanguages and calls BaseApp.logout(cls) only when
 * setAppLanguage returns true.
 */
package com.lanrerio.base.utils;

import com.hjq.language.MultiLanguages;
import com.lanrerio.base.BaseApp;
import com.ixnotia.res.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * <strong>多语言工具类</strong>
 */
public class LanguageUtil {

    /**
     * 当前软件支持的语言
     */
    private static String[] LANGS = new String[]{"zh", "en","fa","de"};

    /**
     * 获取适合当前软件的语言，返回语言简称
     *
     * @return String
     */
    public static String getLang() {
        String lang = Locale.getDefault().getLanguage();
        // Any system language not in LANGS falls back to English, so a device reporting "fr" gets
        // "en".
        if (Arrays.asList(LANGS).indexOf(lang) == -1) {
            // 不支持的语言使用英文
            lang = "en";
        }
        return lang;
    }

    /**
     * 根据语言简称获取语言名称，未找到时返回跟随系统的名称
     *
     * @return String
     */
    public static String getLangName(String lang) {
        String[] LANG_NAMES = BaseApp.getInstance().getResources().getStringArray(R.array.lang_names);
        // The index found in lang_shorts is reused in lang_names, so the two resource arrays must
        // list the same languages in the same order.
        int a = Arrays.asList(BaseApp.getInstance().getResources().getStringArray(R.array.lang_shorts)).indexOf(lang);
        if (a == -1) return BaseApp.getInstance().getString(R.string.lang_change_sys);
        return LANG_NAMES[a];
    }

    /**
     * 获取语言短名称
     *
     * @param locale Locale
     * @return 短名称
     */
    public static String getLangShortName(Locale locale) {
        // 语言短名称
        String[] LANG_SHORTS = BaseApp.getInstance().getResources().getStringArray(R.array.lang_shorts);
        int a = Arrays.asList(LANG_SHORTS).indexOf(locale.getLanguage());
        // A match returns the array entry itself, which equals locale.getLanguage(); only a miss
        // changes the result, to "sys".
        if (a == -1) return "sys";
        return LANG_SHORTS[a];
    }

    /**
     * 切换语言
     */
    public static void convert(Locale locale,Class<?> cls) {
        if (MultiLanguages.setAppLanguage(BaseApp.getInstance(), locale)) {
            BaseApp.getInstance().logout(cls);
        }
    }
}
