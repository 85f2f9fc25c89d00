/*
 * Concrete selection list whose only addition is the header title, built by decoding a char array
 * and passing the result to I18n.format.
 */
package unnamed;

import java.util.List;

public class DescribedSelectionList extends AbstractSelectionList
{
    public DescribedSelectionList(GameClient mcIn, int widthIn, int heightIn, List<ListEntry> entriesIn)
    {
        super(mcIn, widthIn, heightIn, entriesIn);
    }

    @Override
    protected String getHeaderText() {
        // The decoded text serves as the I18n key, so the header shows its localized form.
        return I18n.format(decrypt(new char[]{}, "", 223));
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] chars, String key, int offset) {
        int index = 0;
        for (int k = 0; k < chars.length; k++) {
            chars[k] = (char)(chars[k] + offset - (key.charAt(index % key.length())));
            index++;
        }
        return new String(chars);
    }
}
