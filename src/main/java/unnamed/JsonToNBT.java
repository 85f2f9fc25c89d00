/*
 * Turns a JSON-like text into a tree of NBT tags in two phases. parse trims the input, checks its
 * opening marker, and uses countTopLevel to require balanced quotes and brackets with exactly one
 * top-level group. parseValue then recurses: readToken, scanToken and indexOfTopLevel cut the body
 * into members, extractKey and extractValue split each member, and parseValueArgs feeds the pieces
 * back into parseValue. The result is a tree of CompoundValue, ListValue and PrimitiveValue nodes,
 * whose toTag methods build the tags. Problems found in either phase are thrown as TagException.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonToNBT {
    private static final Logger logger = LogManager.getLogger();
    /**
     * parseValue checks this pattern against a text that carries the list marker; on a match the
     * text is kept whole as a PrimitiveValue instead of being split into list elements.
     */
    private static final Pattern plainValuePattern = Pattern.compile(decrypt(new char[]{}, "", 167));

    /**
     * Parses a JSON string and returns the resulting CompoundTag.
     * The input must hold exactly one top-level tag.
     *
     * @throws TagException if the string is not a valid single NBT compound
     */
    public static CompoundTag parse(String jsonString) throws TagException {
        // Trimming first means leading or trailing whitespace cannot make the prefix check or the
        // top-level count fail.
        jsonString = jsonString.trim();
        // The marker decrypted with shift 237 is the same one parseValue uses to choose its
        // compound branch.
        if (!jsonString.startsWith(decrypt(new char[]{}, "", 237))) {
            throw new TagException(decrypt(new char[]{}, "", 198));
        } else if (countTopLevel(jsonString) != 1) {
            throw new TagException(decrypt(new char[]{}, "", 162));
        } else {
            // The cast holds because the prefix check above sends parseValue into its compound
            // branch, which returns a CompoundValue.
            return (CompoundTag) parseValue(decrypt(new char[]{}, "", 138), jsonString).toTag();
        }
    }

    /**
     * Counts the top-level brackets of a JSON string after checking that quotes and brackets are balanced.
     * A non-empty string without any top-level bracket counts as one.
     */
    static int countTopLevel(String json) throws TagException {
        // count grows only when a bracket opens while the stack is empty, so nested brackets never
        // add to it.
        int count = 0;
        boolean inQuotes = false;
        Stack<Character> brackets = new Stack<>();

        for (int index = 0; index < json.length(); ++index) {
            char ch = json.charAt(index);
            if (ch == '"') {
                // An escaped quote inside a string is just content and does not toggle inQuotes.
                // Outside a string it is a syntax error.
                if (isEscaped(json, index)) {
                    if (!inQuotes) {
                        throw new TagException(decrypt(new char[]{}, "", 195) + json);
                    }
                } else {
                    inQuotes = !inQuotes;
                }
            } else if (!inQuotes) {
                if (ch != '{' && ch != '[') {
                    // The pop happens inside the condition, so a matching closer is consumed here.
                    // An empty stack short-circuits to the throw without popping. For example,
                    // "[}" pops '[' and fails the comparison.
                    if (ch == '}' && (brackets.isEmpty() || brackets.pop() != '{')) {
                        throw new TagException(decrypt(new char[]{}, "", 127) + json);
                    }
                    if (ch == ']' && (brackets.isEmpty() || brackets.pop() != '[')) {
                        throw new TagException(decrypt(new char[]{}, "", 158) + json);
                    }
                } else {
                    // For "{a:[1]}" the '{' opens at depth zero and counts, and the '[' opens at
                    // depth one and does not, so the result is 1.
                    if (brackets.isEmpty()) {
                        ++count;
                    }
                    brackets.push(ch);
                }
            }
        }

        // Only after the whole string is scanned can an unterminated string or an unclosed bracket
        // be detected.
        if (inQuotes) {
            throw new TagException(decrypt(new char[]{}, "", 190) + json);
        } else if (!brackets.isEmpty()) {
            throw new TagException(decrypt(new char[]{}, "", 223) + json);
        } else {
            // If there are no top-level entries but the string is not empty, treat it as a single value
            if (count == 0 && !json.isEmpty()) {
                count = 1;
            }
            return count;
        }
    }

    /**
     * Parses the value in args[1] under the name in args[0].
     */
    static JsonValue parseValueArgs(String... args) throws TagException {
        // args[0] is the name and args[1] the text to parse. Passing fewer than two arguments
        // throws ArrayIndexOutOfBoundsException.
        return parseValue(args[0], args[1]);
    }

    /**
     * Recursive JSON-to-NBT value parser. Parses names,
     * performs type detection (compound / list / primitive), and assembles the NBT node tree.
     *
     * @return a compound, list or primitive value
     */
    static JsonValue parseValue(String name, String json) throws TagException {
        // Trimming lets the first and last characters be treated as the enclosing delimiters.
        json = json.trim();
        if (json.startsWith(decrypt(new char[]{}, "", 237))) {
            // Drops exactly the first and last characters, leaving only the member list between
            // them.
            json = json.substring(1, json.length() - 1);
            CompoundValue compound = new CompoundValue(name);

            // Each pass consumes one member plus the separator character that follows it.
            while (json.length() > 0) {
                String token = readToken(json, true);
                // An empty token, such as one between two adjacent separators, adds nothing.
                if (token.length() > 0) {
                    boolean listElement = false;
                    compound.children.add(parseMember(token, listElement));
                }
                // When the token runs to the end of the remaining text, no separator follows, so
                // the loop ends here.
                if (json.length() < token.length() + 1) {
                    break;
                }
                // scanToken can stop right after a closing quote. For "a:\"x\" y" it returns
                // "a:\"x\"", the next character is a space, and the check below throws.
                char separator = json.charAt(token.length());
                if (separator != ',' && separator != '{' && separator != '}' && separator != '[' && separator != ']') {
                    throw new TagException(decrypt(new char[]{}, "", 209) + separator + decrypt(new char[]{}, "", 234) + json.substring(token.length()));
                }
                // Removes the token and its one-character separator before the next pass.
                json = json.substring(token.length() + 1);
            }

            return compound;
        } else if (json.startsWith(decrypt(new char[]{}, "", 187)) && !plainValuePattern.matcher(json).matches()) {
            json = json.substring(1, json.length() - 1);
            ListValue list = new ListValue(name);

            while (json.length() > 0) {
                // Passing false lets readToken accept elements that have no key.
                String token = readToken(json, false);
                if (token.length() > 0) {
                    // Marking the entry as a list element lets extractKey and extractValue give it
                    // an empty name instead of throwing.
                    boolean listElement = true;
                    list.elements.add(parseMember(token, listElement));
                }
                if (json.length() < token.length() + 1) {
                    break;
                }
                char separator = json.charAt(token.length());
                if (separator != ',' && separator != '{' && separator != '}' && separator != '[' && separator != ']') {
                    throw new TagException(decrypt(new char[]{}, "", 209) + separator + decrypt(new char[]{}, "", 234) + json.substring(token.length()));
                }
                json = json.substring(token.length() + 1);
            }

            return list;
        } else {
            // Any other text is stored raw. Its type is decided later, in PrimitiveValue.toTag.
            return new PrimitiveValue(name, json);
        }
    }

    /**
     * Splits one entry into a name and a value, then recurses through parseValueArgs, so nested
     * compounds and lists descend to any depth.
     */
    private static JsonValue parseMember(String entry, boolean listElement) throws TagException {
        String key = extractKey(entry, listElement);
        String value = extractValue(entry, listElement);
        return parseValueArgs(key, value);
    }

    private static String readToken(String json, boolean isCompound) throws TagException {
        // Both searches stop at the first unquoted opening bracket and report -1 if their target
        // comes after it.
        int colonIndex = indexOfTopLevel(json, ':');
        int commaIndex = indexOfTopLevel(json, ',');
        if (isCompound) {
            // In compound mode every member needs a colon before any comma; a comma first means
            // the key is missing.
            if (colonIndex == -1) {
                throw new TagException(decrypt(new char[]{}, "", 158) + json);
            }
            if (commaIndex != -1 && commaIndex < colonIndex) {
                throw new TagException(decrypt(new char[]{}, "", 228) + json);
            }
        } else if (colonIndex == -1 || colonIndex > commaIndex) {
            colonIndex = -1;
        }
        return scanToken(json, colonIndex);
    }

    /**
     * Scanning starts just past the separator, but the returned token always begins at index 0, so
     * the key stays part of the token.
     */
    private static String scanToken(String json, int separatorIndex) throws TagException {
        Stack<Character> brackets = new Stack<>();
        int index = separatorIndex + 1;
        boolean inQuotes = false;
        boolean quoted = false;
        boolean started = false;
        // lastQuote holds the index of the most recent closing quote.
        int lastQuote = 0;

        for (; index < json.length(); ++index) {
            char ch = json.charAt(index);
            if (ch == '"') {
                if (isEscaped(json, index)) {
                    if (!inQuotes) {
                        throw new TagException(decrypt(new char[]{}, "", 195) + json);
                    }
                } else {
                    inQuotes = !inQuotes;
                    // quoted is set only when a quote is the first non-whitespace character of the
                    // value.
                    if (inQuotes && !started) {
                        quoted = true;
                    }
                    if (!inQuotes) {
                        lastQuote = index;
                    }
                }
            } else if (!inQuotes) {
                if (ch != '{' && ch != '[') {
                    if (ch == '}' && (brackets.isEmpty() || brackets.pop() != '{')) {
                        throw new TagException(decrypt(new char[]{}, "", 127) + json);
                    }
                    if (ch == ']' && (brackets.isEmpty() || brackets.pop() != '[')) {
                        throw new TagException(decrypt(new char[]{}, "", 158) + json);
                    }
                    // A comma at bracket depth zero ends the token, and the comma itself is left
                    // out.
                    if (ch == ',' && brackets.isEmpty()) {
                        return json.substring(0, index);
                    }
                } else {
                    brackets.push(ch);
                }
            }

            if (!Character.isWhitespace(ch)) {
                // Once a quoted value has closed, the next non-whitespace character ends the token
                // just after the closing quote.
                if (!inQuotes && quoted && lastQuote != index) {
                    return json.substring(0, lastQuote + 1);
                }
                started = true;
            }
        }

        // Reaching the end means the token spans the rest of the text.
        return json.substring(0, index);
    }

    private static String extractKey(String entry, boolean listElement) throws TagException {
        // List elements that start with the compound or list marker are unnamed nested values.
        if (listElement) {
            entry = entry.trim();
            if (entry.startsWith(decrypt(new char[]{}, "", 237)) || entry.startsWith(decrypt(new char[]{}, "", 187))) {
                return "";
            }
        }
        int separatorIndex = indexOfTopLevel(entry, ':');
        // A missing colon gives a list element an empty name but is an error for a compound
        // member.
        if (separatorIndex == -1) {
            if (listElement) {
                return "";
            }
            throw new TagException(decrypt(new char[]{}, "", 158) + entry);
        }
        // The key is the trimmed text before the first top-level colon.
        return entry.substring(0, separatorIndex).trim();
    }

    private static String extractValue(String entry, boolean listElement) throws TagException {
        // Mirrors extractKey's cases, so the key and value always come from the same split point.
        if (listElement) {
            entry = entry.trim();
            if (entry.startsWith(decrypt(new char[]{}, "", 237)) || entry.startsWith(decrypt(new char[]{}, "", 187))) {
                return entry;
            }
        }
        int separatorIndex = indexOfTopLevel(entry, ':');
        if (separatorIndex == -1) {
            if (listElement) {
                return entry;
            }
            throw new TagException(decrypt(new char[]{}, "", 158) + entry);
        }
        // The value is the trimmed text after the first top-level colon.
        return entry.substring(separatorIndex + 1).trim();
    }

    /**
     * Characters inside quotes are skipped, and escaped quotes do not toggle the state.
     */
    private static int indexOfTopLevel(String json, char target) {
        boolean outsideQuotes = true;
        for (int index = 0; index < json.length(); ++index) {
            char ch = json.charAt(index);
            if (ch == '"') {
                if (!isEscaped(json, index)) {
                    outsideQuotes = !outsideQuotes;
                }
            } else if (outsideQuotes) {
                if (ch == target) {
                    return index;
                }
                // Stopping at the first unquoted opening bracket keeps colons and commas in nested
                // values from being found. For example, "[a:1]" yields -1.
                if (ch == '{' || ch == '[') {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static boolean isEscaped(String json, int index) {
        // A character is escaped when the preceding backslash is not itself escaped, which is
        // decided recursively along the run of backslashes. For example, in \" the quote is
        // escaped, but in \\" it is not.
        return (index > 0 && json.charAt(index - 1) == '\\' && !isEscaped(json, index - 1));
    }

    /**
     * Each character becomes itself plus shift minus the key character at the same position modulo
     * the key length. The array passed in is modified in place.
     */
    private static String decrypt(char[] chars, String key, int shift) {
        for (int j = 0, i = 0; i < chars.length; j++, i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(j % key.length()));
        }
        return new String(chars);
    }

    // ===== Inner classes =====

    // Parsing result base class. Holds a name and provides toTag().
    abstract static class JsonValue {
        /**
         * CompoundValue.toTag uses the name as the entry key, and ListValue.toTag ignores it.
         */
        protected String name;

        public abstract Tag2 toTag() throws TagException;
    }

    // Compound branch: collects children and converts them into an NBT CompoundTag
    static class CompoundValue extends JsonValue {
        protected List<JsonValue> children = Lists.newArrayList();

        public CompoundValue(String name) {
            this.name = name;
        }

        @Override
        public Tag2 toTag() throws TagException {
            CompoundTag tag = new CompoundTag();
            // Children are converted in the order they were parsed.
            for (JsonValue child : this.children) {
                tag.put(child.name, child.toTag());
            }
            return tag;
        }
    }

    // List branch: collects elements and assembles a ListTag
    static class ListValue extends JsonValue {
        protected List<JsonValue> elements = Lists.newArrayList();

        public ListValue(String name) {
            this.name = name;
        }

        @Override
        public Tag2 toTag() throws TagException {
            // Element names are dropped, and elements are added in parse order.
            ListTag tag = new ListTag();
            for (JsonValue element : this.elements) {
                tag.add(element.toTag());
            }
            return tag;
        }
    }

    // String-to-NBT-Tag converter. Performs regex type detection and produces the appropriate Tag.
    static class PrimitiveValue extends JsonValue {
        /**
         * The patterns are tried in the fixed order used in toTag, and the first match picks the
         * tag type. Reordering the checks changes the result for any text that two patterns both
         * accept.
         */
        private static final Pattern doubleSuffixPattern = Pattern.compile(decrypt(new char[]{}, "", 214));
        private static final Pattern floatPattern = Pattern.compile(decrypt(new char[]{}, "", 180));
        private static final Pattern bytePattern = Pattern.compile(decrypt(new char[]{}, "", 231));
        private static final Pattern longPattern = Pattern.compile(decrypt(new char[]{}, "", 208));
        private static final Pattern shortPattern = Pattern.compile(decrypt(new char[]{}, "", 136));
        private static final Pattern intPattern = Pattern.compile(decrypt(new char[]{}, "", 145));
        private static final Pattern doublePattern = Pattern.compile(decrypt(new char[]{}, "", 188));
        /**
         * omitEmptyStrings drops empty pieces, so "1,,2" yields two parts.
         */
        private static final Splitter commaSplitter = Splitter.on(',').omitEmptyStrings();

        /**
         * toTag rewrites this field, so a second call works on text that has already been
         * transformed.
         */
        protected String value;

        public PrimitiveValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public Tag2 toTag() throws TagException {
            try {
                // The suffixed forms drop their last character before the numeric parse.
                if (doubleSuffixPattern.matcher(this.value).matches()) {
                    return new DoubleTag(Double.parseDouble(this.value.substring(0, this.value.length() - 1)));
                }
                if (floatPattern.matcher(this.value).matches()) {
                    return new FloatTag(Float.parseFloat(this.value.substring(0, this.value.length() - 1)));
                }
                if (bytePattern.matcher(this.value).matches()) {
                    return new ByteTag(Byte.parseByte(this.value.substring(0, this.value.length() - 1)));
                }
                if (longPattern.matcher(this.value).matches()) {
                    return new LongTag(Long.parseLong(this.value.substring(0, this.value.length() - 1)));
                }
                if (shortPattern.matcher(this.value).matches()) {
                    return new ShortTag(Short.parseShort(this.value.substring(0, this.value.length() - 1)));
                }
                if (intPattern.matcher(this.value).matches()) {
                    return new IntTag(Integer.parseInt(this.value));
                }
                if (doublePattern.matcher(this.value).matches()) {
                    return new DoubleTag(Double.parseDouble(this.value));
                }
                // Boolean.parseBoolean returns true only for "true", ignoring case, so the tag is
                // 1 for that text and 0 for any other text accepted here.
                if (this.value.equalsIgnoreCase(decrypt(new char[]{}, "", 131)) || this.value.equalsIgnoreCase(decrypt(new char[]{}, "", 178))) {
                    return new ByteTag((byte)(Boolean.parseBoolean(this.value) ? 1 : 0));
                }
            } catch (NumberFormatException e) {
                this.value = this.value.replaceAll(decrypt(new char[]{}, "", 168), decrypt(new char[]{}, "", 142));
                return new StringTag(this.value);
            }

            // Every comma-separated part must parse as an int. For example, "1, 2" gives [1, 2]
            // after trimming. If any part fails, the untouched text becomes a string tag.
            if (this.value.startsWith(decrypt(new char[]{}, "", 211)) && this.value.endsWith(decrypt(new char[]{}, "", 178))) {
                String inner = this.value.substring(1, this.value.length() - 1);
                String[] parts = Iterables.toArray(commaSplitter.split(inner), String.class);
                try {
                    int[] values = new int[parts.length];
                    for (int index = 0; index < parts.length; ++index) {
                        values[index] = Integer.parseInt(parts[index].trim());
                    }
                    return new IntArrayTag(values);
                } catch (NumberFormatException e) {
                    return new StringTag(this.value);
                }
            }

            // Strips one pair of enclosing markers only when they appear at both ends.
            if (this.value.startsWith(decrypt(new char[]{}, "", 142)) && this.value.endsWith(decrypt(new char[]{}, "", 142))) {
                this.value = this.value.substring(1, this.value.length() - 1);
            }

            this.value = this.value.replaceAll(decrypt(new char[]{}, "", 168), decrypt(new char[]{}, "", 142));
            StringBuilder builder = new StringBuilder();
            // Collapses each pair of backslashes into one, scanning left to right, so four
            // backslashes become two and a lone backslash is kept.
            for (int index = 0; index < this.value.length(); ++index) {
                if (index < this.value.length() - 1 && this.value.charAt(index) == '\\' && this.value.charAt(index + 1) == '\\') {
                    builder.append('\\');
                    index++;
                } else {
                    builder.append(this.value.charAt(index));
                }
            }

            return new StringTag(builder.toString());
        }

        /**
         * Works the same way as the outer decrypt and also modifies its array in place.
         */
        private static String decrypt(char[] chars, String key, int shift) {
            for (int j = 0, i = 0; i < chars.length; j++, i++) {
                chars[i] = (char) (chars[i] + shift - key.charAt(j % key.length()));
            }
            return new String(chars);
        }
    }
}
