/*
 * Resolves the app's display language from a stored code or the system locale and applies it to
 * Android contexts. A code saved under the "selected_language" preference key is looked up in the
 * supportLanguage table, and an unknown or empty code falls back to the system locale when its
 * language is supported, otherwise to English. attachBaseContext picks createConfigurationContext
 * on API 25 and up, which returns a new context, and updateConfiguration below that, which edits
 * the given context's resources in place. getSelectLanguageInfo builds the picker list, picks a
 * first-run choice from the default locale, and saves the code, name and id together.
 */
package io.daltador.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import io.daltador.R;
import io.daltador.bean.LanguageInfo;
import io.daltador.bean.live.SelectItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageUtil {

  private static final String TAG = "LanguageUtil";
  /**
   * Maps a stored language code to the Locale that gets applied. Keys are app codes, not always
   * locale tags: "id" maps to language "in", "at" to German in Austria, and "zh-cn" to Simplified
   * Chinese while "zh" gives Traditional. A stored choice resolves only if its key matches an
   * extra1 code in getSelectLanguageInfo.
   */
  private static final Map<String, Locale> supportLanguage = new HashMap<String, Locale>() {
    {
      put("en", Locale.ENGLISH); // English
      put("es", new Locale("es", "ES"));  //Spanish
      put("zh", Locale.TRADITIONAL_CHINESE);  // Traditional Chinese
      put("pl", new Locale("pl", "PL"));  // Polish
      put("tr", new Locale("tr", "TR"));  // Turkish
      put("ko", Locale.KOREAN);  // Korean
      put("ja", Locale.JAPANESE);  // Japanese
      put("th", new Locale("th", "TH")); // Thai
      put("fr", Locale.FRENCH);  //French
      put("de", Locale.GERMAN);  // German
      put("id", new Locale("in", "ID"));  // Indonesian
      put("nl", new Locale("nl", "NL")); // Dutch
      put("ru", new Locale("ru", "RU")); // Russian
      put("cs", new Locale("cs", "CZ")); // Czech
      put("pt", new Locale("pt", "PT")); // Portuguese
      put("hu", new Locale("hu", "HU")); // Hungarian
      put("it", Locale.ITALIAN);  // Italian
      put("el", new Locale("el", "GR")); // Greek
      put("ro", new Locale("ro", "RO")); // Romanian
      put("hr", new Locale("hr", "HR")); // Croatian
      put("bg", new Locale("bg", "BG")); // Bulgarian
      put("sv", new Locale("sv", "SE")); // Swedish

      put("lv", new Locale("lv", "LV")); // Latvia
      put("sl", new Locale("sl", "SI")); // Slovenija
      put("uz", new Locale("uz", "UZ")); // Uzbek
      put("is", new Locale("is", "IS")); //  Icelandic
      put("ms", new Locale("ms", "MY")); //  Malaysia
      put("at", new Locale("de", "AT")); //  Austria
      put("zh-cn", Locale.SIMPLIFIED_CHINESE); //  Chinese
    }
  };

  /**
   * Reads the saved code, which is empty if none was saved, and applies it. With an empty code,
   * getLanguageLocale falls back to the system locale or to English.
   */
  public static Context attachBaseContext(Context context) {
    String selectedLanguage = SpUtil.getString("selected_language", "");
    Log.d(TAG, selectedLanguage);
    // N_MR1 is API 25. From there a new configuration context is returned; below it, the passed
    // context is changed and returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      return createConfigurationContext(context, selectedLanguage);
    } else {
      return updateConfiguration(context, selectedLanguage);
    }
  }

  /**
   * Same branching as above, but with a code supplied by the caller instead of the saved one, so
   * nothing is read from preferences.
   */
  public static Context attachBaseContext(Context context, String selectedLanguage) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      return createConfigurationContext(context, selectedLanguage);
    } else {
      return updateConfiguration(context, selectedLanguage);
    }
  }

  /**
   * Get Local
   *
   * @param language
   * @return
   */
  public static Locale getLanguageLocale(String language) {
    final Map<String, Locale> supportLanguage = LanguageUtil.supportLanguage;
    // A known code returns its table entry directly, e.g. "at" gives de_AT.
    if (supportLanguage.containsKey(language)) {
      return supportLanguage.get(language);
    } else {
      Locale locale = getSystemLocal();
      // For an unknown code, the system locale itself is returned, keeping its own country, if any
      // table entry shares its language. For example, a system locale of fr_CA gives fr_CA through
      // Locale.FRENCH. A system language with no entry, such as sw, gives English.
      for (String key : supportLanguage.keySet()) {
        if (TextUtils.equals(supportLanguage.get(key).getLanguage(), locale.getLanguage())) {
          return locale;
        }
      }
      return Locale.ENGLISH;
    }
  }

  /**
   * Get current Local
   *
   * @param context
   * @return
   */
  public static Locale getCurrentLocale(Context context) {
    // Same lookup as getLanguageLocale, with the code taken from preferences; the context argument
    // is not read.
    String language = SpUtil.getString("selected_language", "");
    final Map<String, Locale> supportLanguage = LanguageUtil.supportLanguage;
    if (supportLanguage.containsKey(language)) {
      return supportLanguage.get(language);
    } else {
      Locale locale = getSystemLocal();
      for (String key : supportLanguage.keySet()) {
        if (TextUtils.equals(supportLanguage.get(key).getLanguage(), locale.getLanguage())) {
          return locale;
        }
      }
      return Locale.ENGLISH;
    }
  }

  /**
   * Get the system's primary locale
   *
   * @return the first system locale
   */
  private static Locale getSystemLocal() {
    Locale locale;
    // From API 24 the first entry of the system LocaleList is used; older releases only expose the
    // JVM default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = Resources.getSystem().getConfiguration().getLocales().get(0);
    } else {
      locale = Locale.getDefault();
    }
    return locale;
  }

  /**
   * Change the App language
   *
   * @param context the base context
   * @param language current language
   * @return updated context
   */
  private static Context updateConfiguration(Context context, String language) {
    // This is the path below API 25. The resources' configuration is changed and pushed back with
    // updateConfiguration, so the same context is returned and later lookups through it use the
    // new locale.
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    Locale locale = getLanguageLocale(language);
    Log.e(TAG, "updateLocalApiLow==== " + locale.getLanguage());
    // On API 24 this branch runs, because setLocales needs API 24; below that, the single locale
    // field is assigned instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      configuration.setLocales(new LocaleList(locale));
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    } else {
      configuration.locale = locale;
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return context;
  }

  /**
   * Change the App language (Android 7.1 and above)
   *
   * @param context the base context
   * @param language current language
   * @return updated context
   */
  private static Context createConfigurationContext(Context context, String language) {
    // Locales are set on the configuration read from the resources, and a new context is built
    // from it. Callers must use the returned context for the locale to take effect.
    Configuration configuration = context.getResources().getConfiguration();
    Locale locale = getLanguageLocale(language);
    Log.d(TAG, "current Language locale = " + locale);
    configuration.setLocales(new LocaleList(locale));
    return context.createConfigurationContext(configuration);
  }

  /**
   * Builds a localized context wrapped in an empty AppCompat theme. If anything throws, the stack
   * trace is printed and the unchanged context is returned.
   */
  public static Context getNewLocalContext(Context context) {
    Context context2;
    try {
      context2 = LanguageUtil.attachBaseContext(context);
      Configuration configuration = context2.getResources().getConfiguration();
      // Any later override configuration is overwritten with the localized one before it is
      // applied, so an override cannot reset the locale chosen here.
      return new ContextThemeWrapper(context2, R.style.Theme_AppCompat_Empty) {
        @Override
        public void applyOverrideConfiguration(Configuration overrideConfiguration) {
          if (overrideConfiguration != null) {
            overrideConfiguration.setTo(configuration);
          }
          super.applyOverrideConfiguration(overrideConfiguration);
        }
      };
    } catch (Exception e) {
      e.printStackTrace();
      context2 = context;
    }
    return context2;
  }

  /*切换应用语言*/
  public static void updateApplicationLocale(Context context, String language) {
    // Changes the passed context's resources in place for the given code; nothing is returned or
    // saved.
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    Locale locale = getLanguageLocale(language);
    // setLocales needs API 24; older releases use setLocale with a single locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      configuration.setLocales(new LocaleList(locale));
    } else {
      configuration.setLocale(locale);
    }
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
  }

  /**
   * Returns the code, label and id of the current choice, saving all three under their preference
   * keys when a match is found.
   */
  public static LanguageInfo getSelectLanguageInfo() {
    String selectLanguage = SpUtil.getString("selected_language", "");

    // Each entry carries a label, a code (extra1) and an id. Ids are not positions: Dutch is the
    // twelfth entry but has id "13". The first entry, English, serves as the fallback below.
    ArrayList<SelectItemInfo> languageList = new ArrayList<>();
    languageList.add(new SelectItemInfo("English", "en", "1"));
    languageList.add(new SelectItemInfo("Spanish (Español)", "es", "2"));
    languageList.add(new SelectItemInfo("Traditional Chinese (繁體中文)", "zh", "3"));
    languageList.add(new SelectItemInfo("Polish (Polski)", "pl", "4"));
    languageList.add(new SelectItemInfo("Turkish(Türkçe)", "tr", "5"));
    languageList.add(new SelectItemInfo("Korean (한국어)", "ko", "6"));
    languageList.add(new SelectItemInfo("Japanese (日本語)", "ja", "7"));
    languageList.add(new SelectItemInfo("Thai (ภาษาไทย)", "th", "8"));
    languageList.add(new SelectItemInfo("French (Français)", "fr", "9"));
    languageList.add(new SelectItemInfo("German (Deutsch)", "de", "10"));
    languageList.add(new SelectItemInfo("Indonesian (Bahasa Indonesia)", "id", "11"));
    languageList.add(new SelectItemInfo("Dutch (Nederlands)", "nl", "13"));
    languageList.add(new SelectItemInfo("Russian (Русский)", "ru", "14"));
    languageList.add(new SelectItemInfo("Czech (čeština)", "cs", "15"));
    languageList.add(new SelectItemInfo("Portuguese (Português)", "pt", "16"));
    languageList.add(new SelectItemInfo("Hungarian (Magyar nyelv)", "hu", "17"));
    languageList.add(new SelectItemInfo("Italian (Italiano)", "it", "18"));
    languageList.add(new SelectItemInfo("Greek (Ελληνικά)", "el", "19"));
    languageList.add(new SelectItemInfo("Romanian (Română)", "ro", "25"));
    languageList.add(new SelectItemInfo("Croatian (Hrvatski)", "hr", "28"));
    languageList.add(new SelectItemInfo("Bulgarian (Български)", "bg", "33"));
    languageList.add(new SelectItemInfo("Swedish (Svenska)", "sv", "34"));
    languageList.add(new SelectItemInfo("Latvia (Latvija)", "lv", "100"));
    languageList.add(new SelectItemInfo("Slovenija (Slovenija)", "sl", "101"));
    languageList.add(new SelectItemInfo("Uzbek (O'zbekiston)", "uz", "102"));
    languageList.add(new SelectItemInfo("Icelandic (Ísland)", "is", "103"));
    languageList.add(new SelectItemInfo("Malaysia (Malaysia)", "ms", "104"));
    languageList.add(new SelectItemInfo("Austria (Deutsch)", "at", "105"));
    languageList.add(new SelectItemInfo("Chinese (简体中文)", "zh-cn", "106"));

    // On first run, no code is saved yet, so the code is derived from the default locale.
    if (selectLanguage.isEmpty()) {
      String locale = Locale.getDefault().getLanguage();
      // Java can report Indonesian as "in", while the list uses "id".
      if (locale.equals("in")) {
        locale = "id";
      }
      // Chinese defaults to "zh", which is Traditional; only country CN switches it to "zh-cn". So
      // zh_CN gives id "106", while zh_TW stays "zh" with id "3".
      if (locale.equals("zh")) {
        String country = Locale.getDefault().getCountry();
        if (country.equals("CN")) {
          locale = "zh-cn";
        }
        // Support Traditional Chinese for Taiwan, Macau, Singapore, and Hong Kong
        if (country.equals("HK") || country.equals("TW") || country.equals("MO") || country.equals("SG")) {
          locale = "zh";
        }
      }
      // The first entry whose code equals the derived one is selected and saved; e.g. a default of
      // ko_KR gives "ko" with id "6".
      for (int i = 0; i < languageList.size(); i++) {
        if (languageList.get(i).extra1.equals(locale)) {
          languageList.get(i).select = true;

          String extra1 = languageList.get(i).extra1;
          String name = languageList.get(i).name;
          String id = languageList.get(i).id;
          SpUtil.put("selected_language", extra1);
          SpUtil.put("selected_language_name", name);
          SpUtil.put("selected_language_id", id);
          return new LanguageInfo(extra1, name, id);
        }
      }
      // No entry matched, e.g. for a default language of sw, so English is saved and returned.
      languageList.get(0).select = true;

      String extra1 = languageList.get(0).extra1;
      String name = languageList.get(0).name;
      String id = languageList.get(0).id;
      SpUtil.put("selected_language", extra1);
      SpUtil.put("selected_language_name", name);
      SpUtil.put("selected_language_id", id);
      return new LanguageInfo(extra1, name, id);
    } else {
      // A saved code is looked up again to refresh the stored name and id.
      for (int i = 0; i < languageList.size(); i++) {
        if (languageList.get(i).extra1.equals(selectLanguage)) {
          String extra1 = languageList.get(i).extra1;
          String name = languageList.get(i).name;
          String id = languageList.get(i).id;
          SpUtil.put("selected_language", extra1);
          SpUtil.put("selected_language_name", name);
          SpUtil.put("selected_language_id", id);
          return new LanguageInfo(extra1, name, id);
        }
      }
    }
    // Reached only when a saved code is not in the list. English is returned without being saved,
    // and the stored code is kept.
    return new LanguageInfo(languageList.get(0).extra1, languageList.get(0).name, languageList.get(0).id);
  }
}
