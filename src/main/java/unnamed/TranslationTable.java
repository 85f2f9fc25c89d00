/*
 * Builds a key-to-text map from key=value lines in a classpath resource, rewriting each value with
 * a fixed pattern. A static shared instance can have its contents replaced wholesale. Lookups
 * return the key itself when it has no entry, and the parameterized form runs the text through
 * String.format. lastUpdate holds the time of the last load or replacement.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class TranslationTable {
    private static final Pattern formatCodePattern = Pattern.compile(decodeString(new char[] {  }, "", 218));
    /**
     * Splits only at the first '=', so "a=b=c" gives key "a" and value "b=c".
     */
    private static final Splitter splitter = Splitter.on('=').limit(2);
    private static TranslationTable instance = new TranslationTable();
    private final Map<String, String> translations = Maps.newHashMap();
    private long lastUpdate;

    public TranslationTable() {
        try {
            InputStream inputstream = TranslationTable.class.getResourceAsStream(decodeString(new char[] {  }, "", 226));

            for (String s : IOUtils.readLines(inputstream, Charsets.UTF_8)) {
                // Skips empty lines and any line whose first char has code 35.
                if (!s.isEmpty() && s.charAt(0) != 35) {
                    String[] astring = Iterables.toArray(splitter.split(s), String.class);

                    // A line with no '=' yields one part and is ignored.
                    if (astring != null && astring.length == 2) {
                        String s1 = astring[0];
                        String s2 = formatCodePattern.matcher(astring[1]).replaceAll(decodeString(new char[] {  }, "", 150));
                        // For a duplicate key, the later line overwrites the earlier one.
                        this.translations.put(s1, s2);
                    }
                }
            }

            this.lastUpdate = System.currentTimeMillis();
        } catch (IOException e) {
            // On a read failure the table keeps whatever was loaded before it and lastUpdate stays
            // 0.
            ;
        }
    }

    static TranslationTable getInstance() {
        return instance;
    }

    /**
     * Changes only the shared instance. Tables made with the constructor keep their own maps.
     */
    public static synchronized void setTranslations(Map<String, String> newTranslations) {
        instance.translations.clear();
        instance.translations.putAll(newTranslations);
        instance.lastUpdate = System.currentTimeMillis();
    }

    public synchronized String translate(String translateKey) {
        return this.lookup(translateKey);
    }

    public synchronized String translate(String translateKey, Object... parameters) {
        String s = this.lookup(translateKey);

        try {
            // For a missing key, the key string itself becomes the format string.
            return String.format(s, parameters);
        } catch (IllegalFormatException e) {
            // A malformed format or mismatched arguments returns a fixed prefix plus the
            // unformatted text instead of throwing.
            return decodeString(new char[] {  }, "", 225) + s;
        }
    }

    private String lookup(String key) {
        String s = this.translations.get(key);
        return s == null ? key : s;
    }

    public synchronized boolean hasTranslation(String key) {
        return this.translations.containsKey(key);
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    // Shifts each char by the offset minus the repeating key's char.
    private static String decodeString(char[] chars, String key, int offset) {
        int i = 0;
        for (int j = 0; j < chars.length; ++j) {
            chars[j] = (char) (chars[j] + offset - key.charAt(i % key.length()));
            ++i;
        }
        return new String(chars);
    }
}
