/*
 * A list entry for the repository's built-in default pack. The constructor loads the pack image
 * into a dynamic texture, falling back to the missing texture when reading fails, and registers
 * it; bindIcon later binds that registered location. The description comes from a pack metadata
 * section, and a missing section or a parse or read failure yields red fallback text instead. It
 * reports a fixed format of 1 and answers false to every hover, disabled, hidden, pinned and
 * selectable query.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DefaultResourcePackEntry extends ListEntry {private static final Logger logger = LogManager.getLogger();
    /**
     * Field initializers run after super(...) returns but before the constructor body, so this is
     * set when the body calls getPackImage.
     */
    private final ResourcePack iconSource = client.getResourcePackRepository().defaultResourcePack;
    private final ResourceLocation iconTexture;

    public DefaultResourcePackEntry(ResourcePackScreen resourcePacksGUIIn){
        super(resourcePacksGUIIn);
        DynamicTexture dynamictexture;

        try {
            dynamictexture = new DynamicTexture(this.iconSource.getPackImage());
        } catch (IOException exception) {
            dynamictexture = TextureUtil.missingTexture;
        }

        // Keep the returned location, since bindIcon binds only this field and never reloads the
        // image.
        this.iconTexture = this.client.getTextureManager().registerDynamicTexture(decode(new char[]{}, "", 125), dynamictexture);
    }

    @Override
    protected int getPackFormat() {
        return 1;
    }

    @Override
    protected String getDescription() {
        try {
            ValueCountPair packmetadatasection = (ValueCountPair)this.iconSource.getPackMetadata(client.getResourcePackRepository().metadataSerializer, decode(new char[]{}, "", 190));

            // A null section is not an error; it falls through to the fallback text below.
            if (packmetadatasection != null) {
                return packmetadatasection.getValue().getFormattedText();
            }
        } catch (JsonParseException jsonparseexception) {
            // Both failure kinds are logged with the exception and then end at the same fallback
            // return.
            logger.error(decode(new char[]{}, "", 125), jsonparseexception);
        } catch (IOException ioexception) {
            logger.error(decode(new char[]{}, "", 125), ioexception);
        }

        // Reached whenever no formatted description was returned above, prefixed with the red
        // formatting code.
        return TextFormatting.RED + decode(new char[]{}, "", 137) + decode(new char[]{}, "", 201) + decode(new char[]{}, "", 143);
    }

    @Override
    protected boolean isHoverable() {
        return false;
    }

    @Override
    protected boolean isDisabled() {
        return false;
    }

    @Override
    protected boolean isHidden() {
        return false;
    }

    @Override
    protected boolean isPinned() {
        return false;
    }

    @Override
    protected String getTitle() {
        return decode(new char[]{}, "", 147);
    }

    @Override
    protected void bindIcon() {
        client.getTextureManager().bindTexture(this.iconTexture);
    }

    @Override
    protected boolean isSelectable() {
        return false;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
