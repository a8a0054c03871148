/*
 * Resolves the app's display locale from an integer language code stored as text under
 * SAVE_LANGUAGE in HsStringCache, where "0" means follow the system language. The code is then
 * applied to resources, either by updating the retained context's configuration or by building a
 * configuration context. init must run before getInstance, setConfiguration or attachBaseContext;
 * otherwise getInstance throws. Codes 1 to 9 map to full locales. Codes 10 to 14 are known only to
 * the name and language-string helpers. getLanguageSimple reduces any code to "cn", "ja" or "en".
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.hs.smart.log.LogUtils;

import java.util.Locale;
import java.util.Objects;

public class MultiLanguageUtil {
    private static final String TAG = "MultiLanguageUtil";
    /**
     * Key under which the chosen language code is cached as a decimal string, for example "4" for
     * Russian.
     */
    public static final String SAVE_LANGUAGE = "save_language";
    /**
     * Context whose resources setConfiguration updates; it is the one handed to the first init
     * call.
     */
    private Context mContext;

    private static MultiLanguageUtil instance;

    /**
     * Uses double-checked locking, so only the first call creates the instance and later calls are
     * ignored, along with their contexts.
     */
    public static void init(Context context){
        if(instance == null){
            synchronized(MultiLanguageUtil.class){
                if(instance == null){
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    public static MultiLanguageUtil getInstance(){
        if(instance == null){
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    private MultiLanguageUtil(Context context){
        this.mContext = context;
    }

    /**
     * Looks only at the language of the first system locale and ignores its region. For example, a
     * system locale of zh-TW becomes SIMPLIFIED_CHINESE, and an unlisted language such as "tr"
     * becomes Locale.US.
     */
    public static Locale getSysLocale(){
        LocaleList localeList = LocaleList.getDefault();
        String language = localeList.get(0).getLanguage().toLowerCase();
        Locale locale;

        switch (language) {
            case "zh":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "ja":
                locale = Locale.JAPAN;
                break;
            case "ko":
                locale = Locale.KOREA;
                break;
            case "fr":
                locale = Locale.FRANCE;
                break;
            case "de":
                locale = Locale.GERMANY;
                break;
            case "es":
                locale = new Locale("es", "ES");
                break;
            case "it":
                locale = new Locale("it", "IT");
                break;
            case "ru":
                locale = new Locale("ru", "RU");
                break;
            case "pt":
                locale = new Locale("pt", "PT");
                break;
            case "nl":
                locale = new Locale("nl", "NL");
                break;
            case "pl":
                locale = new Locale("pl", "PL");
                break;
            case "hi":
                locale = new Locale("hi", "IN");
                break;
            default:
                locale = Locale.US;
                break;
        }

        LogUtils.d("当前本地语言为：" + locale.getLanguage());
        return locale;
    }


    /**
     * Maps codes 1 to 9 the same way as the no-argument overload. Any other code, including 0,
     * returns Locale.getDefault() rather than the mapped system locale. For example, 4 gives ru_RU
     * and 0 gives the JVM default.
     */
    public static Locale getLanguageLocale(int language){
        Locale locale = null;
        switch(language) {
            case 1:
                locale = Locale.CHINA;
                break;
            case 2:
                locale = Locale.US;
                break;
            case 3:

                locale = Locale.JAPAN;
                break;
            case 4:
                locale = new Locale("ru", "RU");
                break;
            case 5:
                locale = new Locale("it", "IT");
                break;
            case 6:
                locale = new Locale("de", "DE");
                break;
            case 7:
                locale = new Locale("fr", "FR");
                break;
            case 8:
                locale = new Locale("es", "ES");
                break;
            case 9:
                locale = new Locale("pl", "PL");
                break;

            default:
                return Locale.getDefault();
        }
        return locale;
    }

    public void setConfiguration(){
        // Re-reads the stored code on every call, so a value cached just before is picked up.
        Locale newLocale = getLanguageLocale();
        Configuration config = mContext.getResources().getConfiguration();
        config.setLocale(newLocale);
        Resources resources = mContext.getResources();
        // Changes only the resources of mContext; contexts created earlier with
        // createConfigurationContext keep their own configuration.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static Locale getLanguageLocale(){

        // Integer.parseInt throws NumberFormatException if the cached value is not an integer.
        // Code 0 and any code outside 1 to 9 fall back to getSysLocale.
        String localLanguage = HsStringCache.getInstance().queryCache(SAVE_LANGUAGE, "0");
        int language = Integer.parseInt(localLanguage);
        Locale locale;
        switch(language) {
            case 0:
                locale = getSysLocale();
                break;
            case 1:
                locale = Locale.CHINA;
                break;
            case 2:
                locale = Locale.US;
                break;
            case 3:
                locale = Locale.JAPAN;
                break;
            case 4:
                //俄语
                locale = new Locale("ru", "RU");
                break;
            case 5:
                //意大利语
                locale = new Locale("it", "IT");
                break;
            case 6:
                //德语
                locale = new Locale("de", "DE");
                break;
            case 7:
                //法语
                locale = new Locale("fr", "FR");
                break;
            case 8:
                //西班牙语
                locale = new Locale("es", "ES");
                break;
            case 9:
                //波兰语
                locale = new Locale("pl", "PL");
                break;

            default:
                return getSysLocale();
        }
        return locale;
    }

    public void updateLanguage(int language) {
        // The code must be cached before setConfiguration, because setConfiguration reads the
        // locale back from the cache.
        HsStringCache.getInstance().addCache(SAVE_LANGUAGE, String.valueOf(language));
        MultiLanguageUtil.getInstance().setConfiguration();
    }

    /**
     * Returns a new context whose configuration carries the stored locale; the caller has to use
     * the returned context in place of the one passed in.
     */
    public static Context attachBaseContext(Context context){

        return createConfigurationResources(context);
    }

    private static Context createConfigurationResources(Context context) {
        Resources resources = context.getResources();
        // The Configuration object taken from the resources is modified in place before being
        // copied into the new context.
        Configuration configuration = resources.getConfiguration();
        // fails fast when init() has not been called
        getInstance();
        configuration.setLocale(getLanguageLocale());
        return context.createConfigurationContext(configuration);
    }

    /**
     * Returns only a language code, not a region. Codes 11 and 13 reuse "es" and "de", any unknown
     * code yields an empty string, and 0 follows the system mapping.
     */
    public static String getSimpleLanguage(int languageType) {
        String language;
        switch(languageType) {
            case 0:
                language = getSysLocale().getLanguage();
                break;
            case 1:
                language = Locale.SIMPLIFIED_CHINESE.getLanguage();
                break;
            case 2:
                language = Locale.US.getLanguage();
                break;
            case 3:
                language = Locale.JAPAN.getLanguage();
                break;
            case 4:
                language = new Locale("ru").getLanguage();
                break;
            case 5:
                language = new Locale("it").getLanguage();
                break;
            case 6:
                language = new Locale("de").getLanguage();
                break;
            case 7:
                language = new Locale("fr").getLanguage();
                break;
            case 8:
                language = new Locale("es").getLanguage();
                break;
            case 9:
                language = new Locale("pl").getLanguage();
                break;
            //土耳其
            case 10:
                language = new Locale("tr").getLanguage();
                break;
            //南美
            case 11:
                language = new Locale("es").getLanguage();
                break;
            //希伯来
            case 12:
                language = new Locale("he").getLanguage();
                break;
            //南非
            case 13:
                language = new Locale("de").getLanguage();
                break;
            //越南
            case 14:
                language = new Locale("vi").getLanguage();
                break;
            default:
                language = "";
                break;
        }
        LogUtils.d("debug user getLanguage language = " + language + " type =>" + languageType);
        return language;
    }
    /**
     * Any exception while reading or parsing the stored code leaves current at 0, so the method
     * falls back to the system language. Code 1 yields true and every other non-zero code yields
     * false.
     */
    public static boolean currentSystemLanguageIsZh() {
        int type = 0;
        int current = 0;
        try {
            current = Integer.parseInt(HsStringCache.getInstance().queryCache(SAVE_LANGUAGE, "0"));
        } catch (Exception e) {

        }
        if (current == 0) {
            try {

                // getSysLocale maps every system locale whose language is zh to
                // SIMPLIFIED_CHINESE, so its language is "zh" and type becomes 1.
                type = getSysLocale().getLanguage().endsWith("zh") ? 1 : 0;

            } catch (Exception e) {

            }
            return type == 1;
        } else if (current == 1) {

            return true;
        } else {

            return false;
        }
    }
    /**
     * Produces a language-COUNTRY tag for a code. For code 0, system Chinese becomes "zh-CN",
     * Japanese becomes "ja-JP", and six listed languages get fixed tags. Everything else, such as
     * Korean or Portuguese, becomes "en-US". Unknown codes return an empty string.
     */
    public static String getLanguageNameByPos(int languageType) {
        String language;
        switch(languageType) {
            //跟随系统
            case 0:
                Locale systemLocale = getSysLocale();
                if (Locale.SIMPLIFIED_CHINESE.equals(systemLocale)) {
                    language = makeLanguageString(systemLocale);

                }else if(Locale.JAPANESE.equals(systemLocale) || Locale.JAPAN.equals(systemLocale)){
                    language = makeLanguageString(Locale.JAPAN);
                } else {
                    String localLanguage = systemLocale.getLanguage();
                    if(localLanguage.equals("it")){
                        language = "it-IT";
                    }else if(localLanguage.equals("ru")){
                        language = "ru-RU";
                    }else if(localLanguage.equals("fr")){
                        language = "fr-FR";
                    }else if(localLanguage.equals("de")){
                        language = "de-DE";
                    }else if(localLanguage.equals("es")){
                        language = "es-ES";
                    }else if(localLanguage.equals("pl")){
                        language = "pl-PL";
                    }else{
                        language = makeLanguageString(Locale.US);
                    }
                }
                break;
            //中文
            case 1:

                language = makeLanguageString(Locale.SIMPLIFIED_CHINESE);
                break;
            //美式英语
            case 2:

                language = makeLanguageString(Locale.US);
                break;
            //日文
            case 3:

                language = makeLanguageString(Locale.JAPAN);

                break;
            //俄语
            case 4:

                language = "ru-RU";
                break;
            //意大利语
            case 5:

                language = "it-IT";
                break;
            //德语
            case 6:

                language = "de-DE";
                break;
            //法语
            case 7:

                // Built from Locale.FRANCE, so it yields "fr-FR", the same form as the literal
                // tags.
                language = makeLanguageString(Locale.FRANCE);
                break;
            //西班牙语
            case 8:

                language = "es-ES";
                break;
            //波兰语
            case 9:

                language = "pl-PL";
                break;
            //土耳其
            case 10:

                language = "tr-TR";
                break;
            //南美
            case 11:

                language = "es-ES";
                break;
            //希伯来
            case 12:

                language = "he-IL";
                break;
            //南非
            case 13:

                language = "de-DE";
                break;
            //越南
            case 14:

                language = "vi-VN";
                break;
            default:
                language = "";
                break;
        }
        LogUtils.d("debug user getLanguage language = " + language);
        return language;
    }

    /**
     * Joins language and country with a hyphen, for example Locale.US gives "en-US". A locale
     * without a country gives a trailing hyphen such as "ja-".
     */
    public static String makeLanguageString(Locale locale){
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * Splits the tag from getLanguageNameByPos on "-". Tags with fewer than two parts, such as the
     * empty string for unknown codes, give "en". Chinese with CN, TW or HK gives "cn", Japanese
     * gives "ja", and all else gives "en". For example, code 3 gives "ja-JP", then "ja"; code 10
     * gives "tr-TR", then "en".
     */
    public static String getLanguageSimple(int languageType){
        String language;
        String languageOriginal = getLanguageNameByPos(languageType);

        String[] parts = languageOriginal.split("-");
        if(parts.length < 2){
            language = "en";
            return language;
        }
        String lang = parts[0];
        String localParts = parts[1];

        if(Objects.equals(lang, "zh") && "CN".equals(localParts)){
            language = "cn";
        }else if((Objects.equals(lang, "zh") && "TW".equals(localParts))){
            language = "cn";
        }else if(Objects.equals(lang, "zh") && "HK".equals(localParts)){
            language = "cn";
        }else if(Objects.equals(lang, "ja") || Objects.equals(lang, "ja-Jp")){
            language = "ja";
        }else{
            language = "en";
        }

        LogUtils.d("语言：languageOriginal:$localLanguage");

        return language;
    }

    public static String getLanguageSimple(){
        String localLanguage = HsStringCache.getInstance().queryCache(SAVE_LANGUAGE, "0");
        // Throws NumberFormatException if the cached value is not an integer, unlike
        // currentSystemLanguageIsZh, which swallows parse errors.
        int language = Integer.parseInt(localLanguage);

        return getLanguageSimple(language);
    }
}
