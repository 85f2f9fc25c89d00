/*
 * Holds one shared locale and forwards every format call to it, so setLocale must run first.
 */
package unnamed;

public class I18n
{
    private static Locale2 i18nLocale;

    static void setLocale(Locale2 i18nLocaleIn)
    {
        i18nLocale = i18nLocaleIn;
    }

    public static String format(String translateKey, Object ... parameters)
    {
        return i18nLocale.formatMessage(translateKey, parameters);
    }
}
