/*
 * Checks the chat text helpers: translation with arguments and its fallbacks, the lower-case names
 * that colours and click actions use in JSON, and that a style holding only an insertion is still
 * serialized.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;

public class ChatTextTest {
    @Test
    public void translationFormatsItsArgumentsAndKeepsABadFormat() {
        // Replaces the translation table for this test with one key.
        TranslationTable.setTranslations(ImmutableMap.of("chat.greet", "Hello %s, you have %d"));

        assertEquals("Hello bob, you have 3", ChatFormat.translate("chat.greet", "bob", 3));
        // With no arguments given, the fallback call yields the key itself.
        assertEquals("chat.greet", ChatFormat.translateWithFallback("chat.greet"));
        // A text not in the table serves as its own format.
        assertEquals("no key here", ChatFormat.translate("no %s here", "key"));
        // %d cannot take a string, so the format comes back as it was.
        assertEquals("%d", ChatFormat.translate("%d", "not a number"));
    }

    @Test
    public void colourAndClickActionTravelByLowerCaseName() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ChatComponentTypeAdapterFactory()).create();

        // The type adapter factory writes a formatting as its lower-case name and reads that name
        // back to the same constant.
        assertEquals("\"dark_gray\"", gson.toJson(TextFormatting.DARK_GRAY));
        assertSame(TextFormatting.DARK_GRAY, gson.fromJson("\"dark_gray\"", TextFormatting.class));
        assertTrue(ClickEvent.Action.fromName(ClickEvent.Action.RUN_COMMAND.getCanonicalName()).isValid());
        // An unknown name still gives an action, one whose isValid is false.
        assertFalse(ClickEvent.Action.fromName("open_file").isValid());
        // Each code is the section sign and its character: c for red, l for bold.
        assertEquals("\u00a7c\u00a7l", TextFormatting.RED.toString() + TextFormatting.BOLD);
    }

    @Test
    public void aStyleWithOnlyAnInsertionIsSerialized() {
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(Style.class, new Style.Serializer()).create();

        assertTrue(gson.toJson(new Style().setInsertion("alice")).contains("alice"));
    }
}
