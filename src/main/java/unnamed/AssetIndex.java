/*
 * Maps asset names to files on disk by parsing a JSON index inside the assets directory. The
 * constructor fills the map once and getFiles returns it. A null index name, a missing index file
 * or malformed JSON leaves the map empty, and the last two also log an error.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AssetIndex {
    private static final Logger logger = LogManager.getLogger();
    private final Map<String, File> files = Maps.<String, File>newHashMap();

    public AssetIndex(File assetsDir, String indexName) {
        if (indexName == null)
            return;
        File file1 = new File(assetsDir, decode(new char[] {}, "", 168));
        File file2 = new File(assetsDir, new StringBuilder(decode(new char[] {}, "", 144)).append(indexName).append(decode(new char[] {}, "", 159)).toString());
        BufferedReader bufferedreader = null;
        try {
            bufferedreader = Files.newReader(file2, Charsets.UTF_8);
            JsonObject jsonobject = (new JsonParser()).parse(bufferedreader).getAsJsonObject();
            JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonobject, decode(new char[] {}, "", 168), (JsonObject) null);

            // When this lookup yields null the loop is skipped, so the map stays empty and nothing
            // is logged.
            if (jsonobject1 != null) {
                // An entry value that is not a JSON object fails this cast with a
                // ClassCastException that is not caught here.
                for (Map.Entry<String, JsonElement> entry : jsonobject1.entrySet()) {
                    JsonObject jsonobject2 = (JsonObject) entry.getValue();
                    String s = entry.getKey();
                    // Limit 2 splits only at the first separator, so a key without one is kept
                    // whole.
                    String[] astring = s.split(decode(new char[] {}, "", 190), 2);
                    String s1 = (astring.length == 1) ? astring[0] : new StringBuilder(String.valueOf(astring[0])).append(decode(new char[] {}, "", 178)).append(astring[1]).toString();
                    String s2 = JsonUtils.getString(jsonobject2, decode(new char[] {}, "", 226));
                    // The field's first two characters name a subfolder, so a shorter field throws
                    // StringIndexOutOfBoundsException.
                    File file5 = new File(file1,
                            new StringBuilder(String.valueOf(s2.substring(0, 2))).append(decode(new char[] {}, "", 190))
                                    .append(s2).toString());
                    this.files.put(s1, file5);
                }

                // The finally block still runs, so the reader is closed on success too.
                return;
            }
        } catch (JsonParseException e) {
            logger.error(new StringBuilder(decode(new char[] {}, "", 211)).append(file2).toString());
        } catch (FileNotFoundException e) {
            logger.error(new StringBuilder(decode(new char[] {}, "", 224)).append(file2).toString());
        } finally {
            // closeQuietly ignores the null reader left when opening the file failed.
            IOUtils.closeQuietly(bufferedreader);
        }
    }

    /**
     * Returns the internal map itself rather than a copy, so changes made by callers affect this
     * index.
     */
    public Map<String, File> getFiles() {
        return this.files;
    }

    // Shifts each character by m minus the matching character of the repeating key s
    private static String decode(char[] c, String s, int m) {
        int d = 0;
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) ((c[i] + m) - s.charAt(d++ % s.length()));
        }
        return new String(c);
    }
}
