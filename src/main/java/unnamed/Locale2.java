/*
 * Builds a translation table from language resources and formats messages from it. loadLocaleData
 * clears the table, then reads each listed language from every resource domain, so later languages
 * and domains overwrite earlier keys. Each resource is parsed line by line into key/value pairs.
 * Afterwards it recomputes a flag based on how many translated characters fall outside the first
 * 256 code points. Lookups fall back to the key itself, and formatting failures return text
 * instead of throwing.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class Locale2 {
    private static final Splitter equalsSplitter = Splitter.on('=').limit(2);
    private static final Pattern specifierPattern = Pattern.compile(Locale2.decodeText(new char[0], "", 135));
    /** Translation keys mapped to their translated text. */
    Map<String, String> properties = Maps.newHashMap();
    /** Whether the set of properties is in unicode */
    private boolean unicode;

    /**
     * Replaces the current translation table with the languages passed as the parameter
     */
    public synchronized void loadLocaleData(ResourceManager2 resourceManager, List<String> languageList) {
        this.properties.clear();

        for (String s : languageList) {
            String s1 = String.format(Locale2.decodeText(new char[0], "", 207), new Object[] {s});

            for (String s2 : resourceManager.getDomains()) {
                try {
                    // An IOException here skips only the rest of this domain for this language;
                    // other domains and languages still load.
                    this.loadResources(resourceManager.getAllResources(new ResourceLocation(s2, s1)));
                } catch (IOException ignored) {
                    ;
                }
            }
        }

        this.updateUnicodeFlag();
    }

    /**
     * Returns if the currently loaded locale is Unicode.
     */
    public boolean isUnicode() {
        return this.unicode;
    }

    /**
     * Check if the currently loaded locale uses unicode, and if so, enable the unicode flag.
     */
    private void updateUnicodeFlag() {
        // With no characters loaded, j is zero and 0f/0f is NaN; NaN > 0.1 is false, so the flag
        // stays false.
        this.unicode = false;
        int i = 0;
        int j = 0;

        for (String s : this.properties.values()) {
            int k = s.length();
            j += k;

            for (int l = 0; l < k; ++l) {
                if (s.charAt(l) >= 256) {
                    ++i;
                }
            }
        }

        float f = (float) i / (float) j;
        // For example, 20 such characters out of 100 gives 0.2, so the flag is set; 5 out of 100
        // gives 0.05, so it is not.
        this.unicode = (double) f > 0.1D;
    }

    private void loadResources(List<Resource> resourcesList) throws IOException {
        for (Resource resource : resourcesList) {
            InputStream inputstream = resource.getInputStream();

            try {
                // The finally block closes each stream even if parsing throws, but the exception
                // still ends the loop over the remaining resources.
                this.loadProperties(inputstream);
            } finally {
                IOUtils.closeQuietly(inputstream);
            }
        }
    }

    private void loadProperties(InputStream inputStream) throws IOException {
        for (String s : IOUtils.readLines(inputStream, Charsets.UTF_8)) {
            // Skips empty lines and lines whose first character has code 35.
            if (!s.isEmpty() && s.charAt(0) != 35) {
                // With limit 2, "a=b=c" gives key "a" and value "b=c", while a line with no '='
                // gives one piece and is dropped.
                String[] astring = (String[]) Iterables.toArray(equalsSplitter.split(s), String.class);

                if (astring != null && astring.length == 2) {
                    String s1 = astring[0];
                    String s2 = specifierPattern.matcher(astring[1]).replaceAll(Locale2.decodeText(new char[0], "", 193));
                    this.properties.put(s1, s2);
                }
            }
        }
    }

    private String getTranslation(String key) {
        String s = this.properties.get(key);
        // A missing key is returned unchanged, so callers always get non-null text.
        return s == null ? key : s;
    }

    /**
     * Gets the translation for the given key with the given format args
     */
    public String formatMessage(String translateKey, Object[] parameters) {
        String s = this.getTranslation(translateKey);

        try {
            return String.format(s, parameters);
        } catch (IllegalFormatException e) {
            // A bad format string or mismatched arguments return the unformatted translation
            // behind a prefix instead of throwing.
            return Locale2.decodeText(new char[0], "", 215) + s;
        }
    }

    private static String decodeText(char[] chars, String key, int offset) {
        int ki = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] += offset - key.charAt(ki % key.length());
            ki++;
        }
        String result = new String(chars);
        return result;
    }
}
