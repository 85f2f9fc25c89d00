/*
 * Splits a chat component into lines that fit a pixel width, optionally stripping formatting
 * codes. splitComponent walks a worklist of pieces and measures each with the font renderer. When
 * a piece holds a line break or overflows the remaining width, the leftover text is inserted right
 * after it as a new piece with a copied style, so the next pass handles it. Finished lines are
 * collected as components built from appended siblings, and stripIfDisabled keeps or drops codes
 * per piece according to a caller flag and the client's chat colour setting.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TextWrapper {

    /**
     * Codes are kept when either the caller allows them or the chatColors game setting is on; they
     * are stripped only when both are false.
     */
    public static String stripIfDisabled(String stringToWrap, boolean allowFormattingCodes) {
        return allowFormattingCodes || GameClient.getInstance().gameSettings.chatColors ? stringToWrap : StringUtil.stripFormatCodes(stringToWrap);
    }

    public static List<ChatComponent> splitComponent(ChatComponent component, int maxLength, FontRenderer fontRendererIn, boolean splitAtNewline, boolean stripColor) {
        // i is the pixel width already used on the line held in chatComponent; siblings grows as
        // leftover pieces are inserted, so the loop bound is re-read on every pass.
        int i = 0;
        ChatComponent chatComponent = new ChatComponentText2("");
        List<ChatComponent> components = Lists.newArrayList();
        List<ChatComponent> siblings = Lists.newArrayList(component);
        for (int j = 0; j < siblings.size(); ++j) {
            ChatComponent chatComponent1 = siblings.get(j);
            String s = chatComponent1.getUnformattedText();
            boolean flag = false;
            if (s.contains(decode(new char[]{},"", 192))) {
                // Splits at the first line feed (char code 10): the text through the line feed
                // stays in this piece, the rest becomes the next worklist entry, and flag ends the
                // line after this piece.
                int i1 = s.indexOf(10);
                String s2 = s.substring(i1 + 1);
                s = s.substring(0, i1 + 1);
                ChatComponentText2 chatComponent2 = new ChatComponentText2(s2);
                chatComponent2.setStyle(chatComponent1.getStyle().copy());
                siblings.add(j + 1, chatComponent2);
                flag = true;
            }
            // Style formatting codes are prefixed so each piece keeps its look as text; stripColor
            // is passed as the allow-codes flag.
            String s3 = TextWrapper.stripIfDisabled(chatComponent1.getStyle().getFormatting() + s, stripColor);
            // One trailing marker character is left out of the measured and shown text.
            String s4 = s3.endsWith(decode(new char[]{},"", 192)) ? s3.substring(0, s3.length() - 1) : s3;
            int i2 = fontRendererIn.getStringWidth(s4);
            ChatComponentText2 chatcomponenttext = new ChatComponentText2(s4);
            chatcomponenttext.setStyle(chatComponent1.getStyle().copy());
            // On overflow the text is trimmed to the space left, e.g. maxLength 100 with 60
            // already used leaves 40 pixels, and the rest is carried over as a new piece.
            if (i + i2 > maxLength) {
                String s5 = fontRendererIn.trimStringToWidth(s3, maxLength - i, false);
                String s6 = s5.length() < s3.length() ? s3.substring(s5.length()) : null;
                if (s6 != null && s6.length() > 0) {
                    // A break at the last marker inside the trimmed part is preferred if the text
                    // before it has visible width; splitAtNewline decides whether the marker is
                    // dropped or starts the remainder. Otherwise, if the line already has content
                    // and the piece has no marker at all, the whole piece moves to the next line.
                    int j1 = s5.lastIndexOf(decode(new char[]{}, "", 133));
                    if (j1 >= 0 && fontRendererIn.getStringWidth(s3.substring(0, j1)) > 0) {
                        s5 = s3.substring(0, j1);
                        s6 = splitAtNewline ? s3.substring(j1 + 1) : s3.substring(j1);
                    } else if (i > 0 && !s3.contains(decode(new char[]{}, "", 133))) {
                        s5 = "";
                        s6 = s3;
                    }
                    ChatComponentText2 chatcomponenttext1 = new ChatComponentText2(s6);
                    chatcomponenttext1.setStyle(chatComponent1.getStyle().copy());
                    siblings.add(j + 1, chatcomponenttext1);
                }
                // The kept part is measured again, and flag ends the line after it.
                i2 = fontRendererIn.getStringWidth(s5);
                chatcomponenttext = new ChatComponentText2(s5);
                chatcomponenttext.setStyle(chatComponent1.getStyle().copy());
                flag = true;
            }
            // A piece that still does not fit is not appended and only ends the line.
            if (i + i2 <= maxLength) {
                i += i2;
                chatComponent.appendSibling(chatcomponenttext);
            } else {
                flag = true;
            }
            // Flushes the current line and starts a fresh empty one at width 0.
            if (flag) {
                components.add(chatComponent);
                i = 0;
                chatComponent = new ChatComponentText2("");
            }
        }
        // The last line is always added, even if empty, so the result has at least one element.
        components.add(chatComponent);
        return components;
    }

    /**
     * Shifts each char of charArr in place by value minus the key char of s at the same index,
     * cycling through s.
     */
    private static String decode(char[] charArr, String s, int value) {
        for (int i = 0, j = 0; i < charArr.length; i++, j++) {
            charArr[i] = (char) (charArr[i] + value - s.charAt(j % s.length()));
        }
        return new String(charArr);
    }
}
