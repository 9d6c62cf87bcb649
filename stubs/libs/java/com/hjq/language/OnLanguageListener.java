// Stand-in for MultiLanguages' OnLanguageListener: told when the app's chosen language is changed
// (setAppLanguage) and when the system's language changes.
package com.hjq.language;

import java.util.Locale;

public interface OnLanguageListener {
    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
