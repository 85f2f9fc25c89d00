/*
 * Loads a language file through a ResourceManager2 whose every resource returns the same bytes,
 * then installs the resulting Locale2 in I18n and checks formatting. The assertions show three
 * rules: lines starting with # are not stored, and %s and %d take the arguments in order. A value
 * whose format fails on its arguments comes back raw, and an unknown key comes back as itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class LanguageTest {
    @Test
    public void languageFileIsReadAndFormatsWithArguments() {
        final byte[] lang = "# comment\ngreeting=Hello %s, %d\nbad=%d\n".getBytes();
        Locale2 locale = new Locale2();
        locale.loadLocaleData(new ResourceManager2() {
            public Set<String> getDomains() {
                return Collections.singleton("ns");
            }

            public Resource getResource(final ResourceLocation location) {
                return new Resource() {
                    public ResourceLocation getLocation() {
                        return location;
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(lang);
                    }

                    public boolean isValid() {
                        // Although isValid reports false, loading is still expected to read this
                        // stream.
                        return false;
                    }

                    public <T extends MetadataSection> T getMetadata(String sectionName) {
                        return null;
                    }

                    public String getPackName() {
                        return "test";
                    }
                };
            }

            public List<Resource> getAllResources(ResourceLocation location) {
                return Collections.singletonList(this.getResource(location));
            }
        }, Collections.singletonList("en"));
        I18n.setLocale(locale);
        // Bob fills %s and 3 fills %d, in argument order.
        assertEquals("Hello Bob, 3", I18n.format("greeting", "Bob", 3));
        // The string "not a number" cannot fill %d, so the stored value is returned unformatted.
        assertEquals("%d", I18n.format("bad", "not a number"));
        // The comment line was never stored as a key, so the lookup returns its argument
        // unchanged.
        assertEquals("# comment", I18n.format("# comment"));
    }
}
