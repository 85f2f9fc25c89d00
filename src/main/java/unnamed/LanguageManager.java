package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanguageManager implements ResourceReloadListener2
{
    private static final Logger logger = LogManager.getLogger();

    /** The metadata serializer for parsing the languages metadata files. */
    private final MetadataSerializer metadataSerializer;

    /** The currently selected language. */
    private String currentLanguageCode;

    /** A Map of language codes to their respective Language objects. */
    private Map<String, Language> languages = Maps.newHashMap();

    /** The Locale object. */
    protected static final Locale2 locale = new Locale2();

    public LanguageManager(MetadataSerializer metadataSerializerIn, String languageCodeIn)
    {
        this.metadataSerializer = metadataSerializerIn;
        this.currentLanguageCode = languageCodeIn;
        I18n.setLocale(locale);
    }

    /**
     * Reloads a list of resource packs to generate a map of language codes to their respective Language objects.
     */
    public void loadLanguages(List<ResourcePack> resourcePacks)
    {
        this.languages.clear();

        for (ResourcePack resourcepack : resourcePacks)
        {
            try
            {
                ItemCollection languagemetadatasection = (ItemCollection)resourcepack.getPackMetadata(this.metadataSerializer, LanguageManager.decodeString(new char[0], "", 225));

                if (languagemetadatasection != null)
                {
                    for (Language language : languagemetadatasection.getItems())
                    {
                        if (!this.languages.containsKey(language.getLanguageCode()))
                        {
                            this.languages.put(language.getLanguageCode(), language);
                        }
                    }
                }
            }
            catch (RuntimeException runtimeexception)
            {
                logger.warn((new StringBuilder(LanguageManager.decodeString(new char[0], "", 229))).append(resourcepack.getPackName()).toString(), runtimeexception);
            }
            catch (IOException ioexception)
            {
                logger.warn((new StringBuilder(LanguageManager.decodeString(new char[0], "", 229))).append(resourcepack.getPackName()).toString(), ioexception);
            }
        }
    }

    /**
     * Called when resources are reloaded.
     */
    @Override
    public void onResourceManagerReload(ResourceManager2 resourceManager)
    {
        List<String> list = Lists.newArrayList(LanguageManager.decodeString(new char[0], "", 182));

        if (!LanguageManager.decodeString(new char[0], "", 182).equals(this.currentLanguageCode))
        {
            list.add(this.currentLanguageCode);
        }

        LanguageManager.locale.loadLocaleData(resourceManager, list);
        TranslationTable.setTranslations(LanguageManager.locale.properties);
    }

    /**
     * Returns a boolean stating if the current language is a Unicode language.
     */
    public boolean isUnicode()
    {
        return this.locale.isUnicode();
    }

    /**
     * Gets whether the languages should be displayed bidirectional or not based on the language
     */
    public boolean isCurrentLanguageBidi()
    {
        return this.getCurrentLanguage() != null && this.getCurrentLanguage().isBidirectional();
    }

    /**
     * Set the current selected language.
     */
    public void setCurrentLanguage(Language currentLanguageIn)
    {
        this.currentLanguageCode = currentLanguageIn.getLanguageCode();
    }

    public Language getCurrentLanguage()
    {
        return this.languages.containsKey(this.currentLanguageCode) ? this.languages.get(this.currentLanguageCode) : this.languages.get(LanguageManager.decodeString(new char[0], "", 182));
    }

    /**
     * Return the languages in a sorted set
     */
    public SortedSet<Language> getAllLanguages()
    {
        return Sets.<Language>newTreeSet(this.languages.values());
    }

    private static String decodeString(char[] chars, String key, int offset) {
        int ki = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] += offset - key.charAt(ki % key.length());
            ki++;
        }
        String result = new String(chars);
        return result;
    }
}
