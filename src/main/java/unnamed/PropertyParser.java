/*
 * Turns text values from a property-style configuration into runtime objects: block matchers with
 * metadata filters, biome arrays, integer lists and ranges, and face masks. For block matching,
 * parseMatchBlocks splits the text into entries and parseMatchBlock splits each entry into an
 * optional namespace, a block part and metadata parts. parseBlockPart then resolves blocks by id
 * list or by name, and parseBlockMetadatas turns key/value filters into the matching metadata
 * values 0–15 by testing each state with matchState. Problems are reported through warn, which
 * prepends the constructor's prefix, the only state the parser keeps. Some parsers give up with
 * null on the first bad entry, while parseBiomes, parseIntList and parseFaces skip bad entries and
 * keep going.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyParser
{
    /**
     * Prepended to every dbg and warn message; it is set only by the constructor, and if it is
     * null, string concatenation prints "null".
     */
    private String prefix = null;

    public PropertyParser(String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * Keeps the text after the last slash, then drops everything from the last dot of that tail.
     * For example, "a/b/stone.png" gives "stone". A dot in a directory name is never used, because
     * the search runs only on the tail.
     */
    public String parseName(String path)
    {
        String s = path;
        int i = path.lastIndexOf('/');

        if (i >= 0)
        {
            s = path.substring(i + 1);
        }

        int j = s.lastIndexOf('.');

        if (j >= 0)
        {
            s = s.substring(0, j);
        }

        return s;
    }

    /**
     * Returns everything before the last slash, so "a/b/stone.png" gives "a/b". A path with no
     * slash gives an empty string.
     */
    public String parseAlternateName(String path)
    {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i);
    }
    /**
     * Returns null for the whole list if any entry is rejected by parseMatchBlock, including a
     * blank one. Otherwise the matchers of all entries are joined in order.
     */
    public IdMatcher[] parseMatchBlocks(String blocks) {
        if (blocks == null) {
            return null;
        } else {
            List list = new ArrayList();
            String[] astring = DisplayManager.split(blocks, decipher(new char[]{}, "", 228));

            for(int i = 0; i < astring.length; ++i) {
                String s = astring[i];
                IdMatcher[] ablockwithmetadata = this.parseMatchBlock(s);
                if (ablockwithmetadata == null) {
                    return null;
                }

                list.addAll(Arrays.asList(ablockwithmetadata));
            }

            // The raw list holds only IdMatcher objects, so the typed array copy is safe to cast.
            IdMatcher[] ablockwithmetadata1 = (IdMatcher[])list.toArray(new IdMatcher[list.size()]);
            return ablockwithmetadata1;
        }
    }

    /**
     * Returns null for null or blank input and for an unresolvable block part. A result of parts
     * [A, B, C], where B passes isFullBlockName, makes A the namespace, B the block part and C a
     * metadata part. Otherwise the default namespace is used and the block part is parts[0].
     */
    public IdMatcher[] parseMatchBlock(String block) {
        if (block == null) {
            return null;
        } else {
            block = block.trim();
            if (block.length() <= 0) {
                return null;
            } else {
                String[] astring = DisplayManager.split(block, decipher(new char[]{}, "", 192));
                String prefix = decipher(new char[]{}, "", 237);
                int i = 0;
                if (astring.length > 1 && this.isFullBlockName(astring)) {
                    prefix = astring[0];
                    i = 1;
                } else {
                    prefix = decipher(new char[]{}, "", 237);
                    i = 0;
                }

                String s1 = astring[i];
                // When no parts follow the block part, this range is empty, and
                // parseBlockMetadatas then returns null, meaning no metadata restriction.
                String[] metadatas = Arrays.copyOfRange(astring, i + 1, astring.length);
                Block[] blocks = this.parseBlockPart(prefix, s1);
                if (blocks == null) {
                    return null;
                }
                IdMatcher[] ablockwithmetadata = new IdMatcher[blocks.length];

                for(int j = 0; j < blocks.length; ++j) {
                    Block block1 = blocks[j];
                    // Each resolved block gets its own matcher, because metadata filters are
                    // evaluated against that block's own states.
                    int k = Block.getIdFromBlock(block1);
                    int[] aint = this.parseBlockMetadatas(block1, metadatas);
                    IdMatcher blockwithmetadata = new IdMatcher(k, aint);
                    ablockwithmetadata[j] = blockwithmetadata;
                }

                return ablockwithmetadata;
            }
        }
    }

    /**
     * The second part counts as a block name only if it is non-empty, does not start with a digit
     * and lacks the key/value separator. Otherwise it is taken as metadata and the first part as
     * the block.
     */
    public boolean isFullBlockName(String[] parts) {
        if (parts.length < 2) {
            return false;
        } else {
            String s1 = parts[1];
            if (s1.length() < 1) {
                return false;
            } else {
                return this.startsWithDigit(s1) ? false : !s1.contains(decipher(new char[]{}, "", 204));
            }
        }
    }

    public boolean startsWithDigit(String s) {
        if (s == null) {
            return false;
        } else if (s.length() < 1) {
            return false;
        } else {
            char c0 = s.charAt(0);
            return Character.isDigit(c0);
        }
    }

    /**
     * A part starting with a digit is an id list, which may include ranges through parseIntList. A
     * single unknown id rejects the whole part. Any other part is joined to base with the name
     * separator and looked up as one name. An id list that yields no numbers gives an empty array,
     * not null.
     */
    public Block[] parseBlockPart(String base, String part) {
        if (this.startsWithDigit(part)) {
            int[] bi = this.parseIntList(part);
            if (bi == null) {
                return null;
            } else {
                Block[] bs = new Block[bi.length];

                for(int i = 0; i < bi.length; ++i) {
                    int j = bi[i];
                    Block block1 = Block.getBlockById(j);
                    if (block1 == null) {
                        this.warn(decipher(new char[]{}, "", 205) + j);
                        return null;
                    }
                    bs[i] = block1;
                }

                return bs;
            }
        } else {
            String s = base + decipher(new char[]{}, "", 192) + part;
            Block block = Block.getBlockFromName(s);
            if (block == null) {
                this.warn(decipher(new char[]{}, "", 139) + s);
                return null;
            } else {
                Block[] blocks = new Block[]{block};
                return blocks;
            }
        }
    }

    /**
     * A null result means any metadata matches. If the first part starts with a digit, it alone is
     * parsed as an id-style list and the remaining parts are ignored. Otherwise every non-blank
     * part must be a key/value pair naming a property of the block's default state. One bad pair,
     * unknown property or unparsable value rejects everything.
     */
    public int[] parseBlockMetadatas(Block block, String[] metadatas) {
        if (metadatas.length <= 0) {
            return null;
        } else {
            String s0 = metadatas[0];
            if (this.startsWithDigit(s0)) {
                int[] ints = this.parseIntList(s0);
                return ints;
            } else {
                SortedCollections state = block.getDefaultState();
                Collection collection = state.getPropertyNames();
                Map map = new HashMap();

                for(int i = 0; i < metadatas.length; ++i) {
                    String s1 = metadatas[i];
                    if (s1.length() > 0) {
                        String[] astring1 = DisplayManager.split(s1, decipher(new char[]{}, "", 204));
                        if (astring1.length != 2) {
                            this.warn(decipher(new char[]{}, "", 160) + s1);
                            return null;
                        }

                        String s2 = astring1[0];
                        String s3 = astring1[1];
                        IProperty iproperty = PropertyRegistry.getProperty(s2, collection);
                        if (iproperty == null) {
                            this.warn(decipher(new char[]{}, "", 217) + s2 + decipher(new char[]{}, "", 182) + block);
                            return null;
                        }

                        // A repeated key adds to the same list, so two pairs with one key act as
                        // alternatives, not as a conflict.
                        List list1 = (List) map.get(iproperty);
                        if (list1 == null) {
                            list1 = new ArrayList();
                            map.put(iproperty, list1);
                        }

                        // The value side may list several alternatives, and a state matches if it
                        // has any of them.
                        String[] astring2 = DisplayManager.split(s3, decipher(new char[]{}, "", 207));

                        for(int j = 0; j < astring2.length; ++j) {
                            String s4 = astring2[j];
                            Comparable value = PropertyParser.parsePropertyValue(iproperty, s4);
                            if (value == null) {
                                this.warn(decipher(new char[]{}, "", 135) + s4 + decipher(new char[]{}, "", 211) + s2 + decipher(new char[]{}, "", 182) + block);
                                return null;
                            }

                            list1.add(value);
                        }
                    }
                }

                // The map is empty only when every metadata part was blank.
                if (map.isEmpty()) {
                    return null;
                } else {
                    List list2 = new ArrayList();

                    // Each of the 16 metadata values is converted to a state, and only those
                    // satisfying every property filter are kept.
                    for(int k = 0; k < 16; ++k) {
                        SortedCollections state1 = block.getStateFromMeta(k);
                        if (this.matchState(state1, map)) {
                            list2.add(k);
                        }
                    }

                    // all 16 metadata values match, so no restriction is needed
                    if (list2.size() == 16) {
                        return null;
                    } else {
                        int[] aint1 = new int[list2.size()];

                        for(int l = 0; l < aint1.length; ++l) {
                            aint1[l] = (int) list2.get(l);
                        }

                        return aint1;
                    }
                }
            }
        }
    }

    /**
     * Tries a direct conversion by the property's value class first, and falls back to matching
     * against the allowed values by their string form only when that gives null. For a Boolean
     * property, Boolean.valueOf turns any text other than "true" (ignoring case) into false, so
     * the fallback is never reached. For Integer, Long, Float and Double, malformed text throws
     * NumberFormatException from valueOf, which is not caught here.
     */
    public static Comparable parsePropertyValue(IProperty property, String value) {
        Class oclass = property.getValueClass();
        Comparable comparable = PropertyParser.parseValue(value, oclass);
        if (comparable == null) {
            Collection collection = property.getAllowedValues();
            comparable = PropertyParser.getPropertyValue(value, collection);
        }

        return comparable;
    }

    /**
     * Linear, case-sensitive search. The first allowed value whose String.valueOf equals the text
     * is returned, or null if none does.
     */
    public static Comparable getPropertyValue(String value, Collection propertyValues) {
        Iterator iterator = propertyValues.iterator();

        Object object;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            object = iterator.next();
        } while (!String.valueOf(object).equals(value));

        return (Comparable) object;
    }

    /**
     * Handles only String and five boxed types. Any other class, such as an enum property type,
     * yields null, which sends parsePropertyValue to its allowed-values fallback.
     */
    public static Comparable parseValue(String str, Class cls) {
        return cls == String.class ? str :
                cls == Boolean.class ? (Comparable) Boolean.valueOf(str) :
                        cls == Float.class ? (Comparable) Float.valueOf(str) :
                                cls == Double.class ? (Comparable) Double.valueOf(str) :
                                        cls == Integer.class ? (Comparable) Integer.valueOf(str) :
                                                cls == Long.class ? (Comparable) Long.valueOf(str) : null;
    }

    /**
     * A state matches only if, for every property in the map, it has a non-null value contained in
     * that property's list. An empty map matches any state.
     */
    public boolean matchState(SortedCollections state, Map mapPropNames) {
        Iterator iterator = mapPropNames.entrySet().iterator();

        List list;
        Comparable comparable;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            IProperty iproperty = (IProperty)entry.getKey();
            list = (List)entry.getValue();
            comparable = state.getValue(iproperty);
            if (comparable == null) {
                return false;
            }
        } while(list.contains(comparable));

        return false;
    }
    /**
     * Unknown names are warned about and skipped, so non-null input always gives an array,
     * possibly empty.
     */
    public Biome[] parseBiomes(String str) {
        if (str == null) {
            return null;
        } else {
            String[] astring = DisplayManager.split(str, decipher(new char[]{}, "", 228));
            List list = new ArrayList();

            for(int i = 0; i < astring.length; ++i) {
                String biomeName = astring[i];
                Biome biome = this.findBiome(biomeName);
                if (biome == null) {
                    this.warn(decipher(new char[]{}, "", 217) + biomeName);
                } else {
                    list.add(biome);
                }
            }

            Biome[] abiome = (Biome[])list.toArray(new Biome[list.size()]);
            return abiome;
        }
    }

    /**
     * Compares case-insensitively after removing from each registered biome name the same string
     * that parseBiomes splits on. Null registry slots are skipped, and the first match wins.
     */
    public Biome findBiome(String biomeName) {
        biomeName = biomeName.toLowerCase();
        Biome[] bs = Biome.getBiomes();

        for (int i = 0; i < bs.length; ++i) {
            Biome biome = bs[i];
            if (biome != null) {
                String replace = biome.biomeName.replace(decipher(new char[]{}, "", 228), "");
                replace = replace.toLowerCase();
                if (replace.equals(biomeName)) {
                    return biome;
                }
            }
        }

        return null;
    }

    /**
     * Any negative result counts as a failure and is warned about. The value is still returned as
     * is, so callers see -1 for null input and whatever negative value the helper returned for bad
     * text.
     */
    public int parseInt(String str) {
        if (str == null) {
            return -1;
        } else {
            int i = DisplayManager.parseInt(str, -1);
            if (i < 0) {
                this.warn(decipher(new char[]{}, "", 165) + str);
            }

            return i;
        }
    }

    /**
     * Unlike the one-argument form, any failure, whether null or negative, returns defVal.
     */
    public int parseInt(String str, int defVal) {
        if (str == null) {
            return defVal;
        } else {
            int i = DisplayManager.parseInt(str, -1);
            if (i < 0) {
                this.warn(decipher(new char[]{}, "", 165) + str);
                return defVal;
            } else {
                return i;
            }
        }
    }

    /**
     * Each entry is either one number or a range whose bounds are expanded inclusively. For
     * example, bounds 2 and 5 add 2, 3, 4 and 5. Malformed entries, negative bounds or a range
     * whose start exceeds its end are warned about and skipped rather than failing the list.
     */
    public int[] parseIntList(String str) {
        if (str == null) {
            return null;
        } else {
            List list = new ArrayList();
            String[] astring = DisplayManager.split(str, decipher(new char[]{}, "", 168));

            for(int i = 0; i < astring.length; ++i) {
                String s1 = astring[i];
                if (s1.contains(decipher(new char[]{}, "", 173))) {
                    String[] astring1 = DisplayManager.split(s1, decipher(new char[]{}, "", 173));
                    if (astring1.length != 2) {
                        this.warn(decipher(new char[]{}, "", 152) + s1 + decipher(new char[]{}, "", 168) + str);
                    } else {
                        int xs = DisplayManager.parseInt(astring1[0], -1);
                        int xe = DisplayManager.parseInt(astring1[1], -1);
                        if (xs >= 0 && xe >= 0 && xs <= xe) {
                            for(int n = xs; n <= xe; ++n) {
                                list.add(n);
                            }
                        } else {
                            this.warn(decipher(new char[]{}, "", 152) + s1 + decipher(new char[]{}, "", 168) + str);
                        }
                    }
                } else {
                    int i1 = DisplayManager.parseInt(s1, -1);
                    if (i1 < 0) {
                        this.warn(decipher(new char[]{}, "", 165) + s1 + decipher(new char[]{}, "", 168) + str);
                    } else {
                        list.add(i1);
                    }
                }
            }

            // Unboxes in insertion order; duplicates from overlapping entries are kept.
            int[] ais = new int[list.size()];

            for(int j1 = 0; j1 < ais.length; ++j1) {
                ais[j1] = (int)list.get(j1);
            }

            return ais;
        }
    }

    /**
     * Null input returns defVal unchanged. Otherwise one keyword adds the four horizontal faces,
     * another adds all faces, and unrecognized names are dropped after parseFace warns. The result
     * is indexed like EnumFacing.VALUES, so position j is true when VALUES[j] was named.
     */
    public boolean[] parseFaces(String str, boolean[] defVal) {
        if (str == null) {
            return defVal;
        } else {
            EnumSet set = EnumSet.noneOf(EnumFacing.class);
            String[] as = DisplayManager.split(str, decipher(new char[]{}, "", 168));

            for (int i = 0; i < as.length; i++) {
                String s = as[i];
                if (s.equals(decipher(new char[]{}, "", 239))) {
                    set.add(EnumFacing.NORTH);
                    set.add(EnumFacing.SOUTH);
                    set.add(EnumFacing.EAST);
                    set.add(EnumFacing.WEST);
                } else if (s.equals(decipher(new char[]{}, "", 170))) {
                    set.addAll(Arrays.asList(EnumFacing.VALUES));
                } else {
                    EnumFacing facing = this.parseFace(s);
                    if (facing != null) {
                        set.add(facing);
                    }
                }
            }

            boolean[] affacing = new boolean[EnumFacing.VALUES.length];

            for (int j = 0; j < affacing.length; j++) {
                affacing[j] = set.contains(EnumFacing.VALUES[j]);
            }

            return affacing;
        }
    }

    /**
     * Lowercases first, then accepts two spellings each for down and up and one each for north,
     * south, west and east. An unknown name is warned about directly through DisplayManager, so
     * without this parser's prefix, and gives null.
     */
    public EnumFacing parseFace(String str) {
        str = str.toLowerCase();
        if (!str.equals(decipher(new char[]{}, "", 167)) && !str.equals(decipher(new char[]{}, "", 225))) {
            if (!str.equals(decipher(new char[]{}, "", 162)) && !str.equals(decipher(new char[]{}, "", 130))) {
                if (str.equals(decipher(new char[]{}, "", 171))) {
                    return EnumFacing.NORTH;
                }
                if (str.equals(decipher(new char[]{}, "", 224))) {
                    return EnumFacing.SOUTH;
                }
                if (str.equals(decipher(new char[]{}, "", 236))) {
                    return EnumFacing.WEST;
                }
                if (str.equals(decipher(new char[]{}, "", 226))) {
                    return EnumFacing.EAST;
                }
                DisplayManager.warn(decipher(new char[]{}, "", 209) + str);
                return null;
            }
            return EnumFacing.UP;
        }
        return EnumFacing.DOWN;
    }

    /**
     * Prefix, separator and message are concatenated in this order for debug output.
     */
    public void dbg(String str) {
        DisplayManager.debug(this.prefix + decipher(new char[]{}, "", 123) + str);
    }

    /**
     * Same format as dbg, sent at warning level.
     */
    public void warn(String str) {
        DisplayManager.warn(this.prefix + decipher(new char[]{}, "", 123) + str);
    }

    /**
     * Unlike parseIntList, one bad entry makes the whole result null instead of being skipped.
     */
    public IntRangeSet parseRangeList(String str) {
        if (str == null) {
            return null;
        } else {
            IntRangeSet rangelistint = new IntRangeSet();
            String[] astring = DisplayManager.split(str, decipher(new char[]{}, "", 168));

            for(int i = 0; i < astring.length; ++i) {
                String s = astring[i];
                IntRange rangeint = this.parseRangeInt(s);
                if (rangeint == null) {
                    return null;
                }

                rangelistint.add(rangeint);
            }

            return rangelistint;
        }
    }

    /**
     * If the tested character occurs, the text must split into exactly two non-negative bounds,
     * which are passed to IntRange in the given order without checking that start is not above
     * end. Otherwise a single non-negative number n becomes the range n..n. Any failure is warned
     * about and returns null.
     */
    private IntRange parseRangeInt(String str) {
        if (str == null) {
            return null;
        } else {
            int i;
            if (str.indexOf(45) >= 0) {
                String[] rl = DisplayManager.split(str, decipher(new char[]{}, "", 173));
                if (rl.length != 2) {
                    this.warn(decipher(new char[]{}, "", 207) + str);
                    return null;
                } else {
                    i = DisplayManager.parseInt(rl[0], -1);
                    int maxVal = DisplayManager.parseInt(rl[1], -1);
                    if (i >= 0 && maxVal >= 0) {
                        return new IntRange(i, maxVal);
                    } else {
                        this.warn(decipher(new char[]{}, "", 207) + str);
                        return null;
                    }
                }
            } else {
                i = DisplayManager.parseInt(str, -1);
                if (i < 0) {
                    this.warn(decipher(new char[]{}, "", 170) + str);
                    return null;
                } else {
                    return new IntRange(i, i);
                }
            }
        }
    }

    // Decodes an encoded string constant
    private static String decipher(char[] message, String key, int m) {
        // Works in place on the passed array: each character is shifted by m minus the key
        // character at the same position modulo the key length. An empty message skips the loop
        // and gives an empty string.
        int j = 0;

        for(int i = 0; i < message.length; ++i) {
            message[i] = (char)(message[i] + m - key.charAt(j++ % key.length()));
        }

        return new String(message);
    }
}
