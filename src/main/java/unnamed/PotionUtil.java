/*
 * Turns an integer brew value into a list of potion effects, a mixed colour and a name. Bits 1 to
 * 5 pick an entry of potionNames. buildEffects scores each registered Potion by running its
 * effectIngredients expression through parseExpression against the value, and a positive score
 * yields an effect whose amplifier comes from the matching effectModifiers expression. mixColor
 * blends the liquid colours of such effects, and getColor keeps those blends in brewIndexCache.
 * parseDataValue is the write side: it edits bits of a value from a short instruction string and
 * keeps bits 0 to 14.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PotionUtil
{
    public static final String NULL_TEXT = null;
    public static final String EMPTY_TEXT_E = "";
    public static final String EMPTY_TEXT_F = "";
    public static final String EMPTY_TEXT_G = "";
    public static final String EMPTY_TEXT_H = "";
    public static final String EMPTY_TEXT_I = "";
    public static final String EMPTY_TEXT_J = "";
    public static final String EMPTY_TEXT_K = "";
    public static final String EMPTY_TEXT_L = "";
    public static final String EMPTY_TEXT_M = "";
    public static final String EMPTY_TEXT_N = "";
    public static final String EMPTY_TEXT_O = "";
    public static final String EMPTY_TEXT_P = "";
    public static final String EMPTY_TEXT_Q = "";
    
    /**
     * Keyed by Potion id; each value is an expression for parseExpression, and only potions with
     * an entry here can ever appear in buildEffects output.
     */
    private static final Map<Integer, String> effectIngredients = Maps.newHashMap();
    /**
     * A potion with no entry here always gets amplifier 0.
     */
    private static final Map<Integer, String> effectModifiers = Maps.newHashMap();
    /**
     * Holds only colours computed with pending potions excluded, because getColor writes here only
     * on its non-ignoring path.
     */
    private static final Map<Integer, Integer> brewIndexCache = Maps.newHashMap();
    
    // One name per 5-bit type index (see getTypeIndex)
    private static final String[] potionNames = new String[] {
            unscramble(new char[]{}, "", 175),
            unscramble(new char[]{}, "", 164),
            unscramble(new char[]{}, "", 182),
            unscramble(new char[]{}, "", 202),
            unscramble(new char[]{}, "", 173),
            unscramble(new char[]{}, "", 207),
            unscramble(new char[]{}, "", 219),
            unscramble(new char[]{}, "", 129),
            unscramble(new char[]{}, "", 180),
            unscramble(new char[]{}, "", 167),
            unscramble(new char[]{}, "", 230),
            unscramble(new char[]{}, "", 216),
            unscramble(new char[]{}, "", 206),
            unscramble(new char[]{}, "", 127),
            unscramble(new char[]{}, "", 156),
            unscramble(new char[]{}, "", 204),
            unscramble(new char[]{}, "", 164),
            unscramble(new char[]{}, "", 164),
            unscramble(new char[]{}, "", 235),
            unscramble(new char[]{}, "", 146),
            unscramble(new char[]{}, "", 222),
            unscramble(new char[]{}, "", 182),
            unscramble(new char[]{}, "", 139),
            unscramble(new char[]{}, "", 164),
            unscramble(new char[]{}, "", 194),
            unscramble(new char[]{}, "", 183),
            unscramble(new char[]{}, "", 192),
            unscramble(new char[]{}, "", 139),
            unscramble(new char[]{}, "", 141),
            unscramble(new char[]{}, "", 178),
            unscramble(new char[]{}, "", 224),
            unscramble(new char[]{}, "", 180)};
    
    /**
     * Runs after the three map initialisers because static initialisers execute in textual order,
     * so the puts below never see a null map.
     */
    static
    {
        effectIngredients.put(Potion.REGENERATION.getId(), unscramble(new char[]{}, "", 157));
        effectIngredients.put(Potion.SPEED.getId(), unscramble(new char[]{}, "", 171));
        effectIngredients.put(Potion.FIRE_RESISTANCE.getId(), unscramble(new char[]{}, "", 126));
        effectIngredients.put(Potion.INSTANT_HEALTH.getId(), unscramble(new char[]{}, "", 199));
        effectIngredients.put(Potion.POISON.getId(), unscramble(new char[]{}, "", 163));
        effectIngredients.put(Potion.WEAKNESS.getId(), unscramble(new char[]{}, "", 175));
        effectIngredients.put(Potion.INSTANT_DAMAGE.getId(), unscramble(new char[]{}, "", 233));
        effectIngredients.put(Potion.SLOWNESS.getId(), unscramble(new char[]{}, "", 123));
        effectIngredients.put(Potion.STRENGTH.getId(), unscramble(new char[]{}, "", 189));
        effectIngredients.put(Potion.NIGHT_VISION.getId(), unscramble(new char[]{}, "", 234));
        effectIngredients.put(Potion.INVISIBILITY.getId(), unscramble(new char[]{}, "", 137));
        effectIngredients.put(Potion.WATER_BREATHING.getId(), unscramble(new char[]{}, "", 163));
        effectIngredients.put(Potion.JUMP_BOOST.getId(), unscramble(new char[]{}, "", 123));
        
        // Several ids here share one expression, so those potions get the same amplifier for a
        // given brew value.
        effectModifiers.put(Potion.SPEED.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.HASTE.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.STRENGTH.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.REGENERATION.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.INSTANT_DAMAGE.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.INSTANT_HEALTH.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.RESISTANCE.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.POISON.getId(), unscramble(new char[]{}, "", 235));
        effectModifiers.put(Potion.JUMP_BOOST.getId(), unscramble(new char[]{}, "", 235));
    }
    
    public static boolean isBitSet(int data, int index)
    {
        // Java masks the shift distance to five bits, so an index of 32 tests bit 0 again rather
        // than failing.
        if ((data & (1 << index)) != 0)
            return true;
        
        return false;
    }
    
    private static int getBitValue(int data, int index)
    {
        return (isBitSet(data, index)) ? 1 : 0;
    }
    
    /**
     * Backs the '!' terms of parseExpression: a clear bit scores 1.
     */
    private static int getUnsetBitValue(int data, int index)
    {
        return (isBitSet(data, index)) ? 0 : 1;
    }
    
    /**
     * Bit 5 becomes the most significant output bit and bit 1 the least, so the result is always 0
     * to 31 and fits the 32 names; e.g. data 6 (bits 1 and 2) packs to 0b00011 = 3.
     */
    public static int getTypeIndex(int data)
    {
        return packBits(data, 5, 4, 3, 2, 1);
    }
    
    // Averages the liquid colours of all visible effects, weighted by amplifier
    public static int mixColor(Collection<PotionEffect> effects)
    {
        // This fixed default is returned only for a null or empty collection, not when every
        // effect is hidden.
        int color = 3694022;
        if (effects != null && !effects.isEmpty())
        {
            float r = 0f;
            float g = 0f;
            float b = 0f;
            float count = 0f;
            Iterator<PotionEffect> ie = effects.iterator();
            while (ie.hasNext())
            {
                PotionEffect ef = ie.next();
                // Hidden effects contribute nothing; if all are hidden, count stays 0 and the
                // method returns 0 instead of the default.
                if (ef.isShowParticles())
                {
                    int c = Potion.potionTypes[ef.getPotionId()].getLiquidColor();
                    // An effect is counted amplifier + 1 times, so red 0xFF0000 at amplifier 1
                    // plus blue 0x0000FF at amplifier 0 gives r = 2/3, b = 1/3, which scales to
                    // 170 and 85, i.e. 0xAA0055.
                    for (int i = 0; i <= ef.getAmplifier(); i++)
                    {
                        r += ((c >> 16) & 0xFF) / 255f;
                        g += ((c >> 8) & 0xFF) / 255f;
                        b += ((c >> 0) & 0xFF) / 255f;
                        count += 1f;
                    }
                }
            }
            
            if (count == 0f)
                return 0;
            
            r = r / count * 255f;
            g = g / count * 255f;
            b = b / count * 255f;
            // The float-to-int casts truncate, so each channel rounds down.
            return ((int) r << 16) | ((int) g << 8) | (int) b;
        }
        return color;
    }
    
    public static boolean areAllAmbient(Collection<PotionEffect> potionEffects)
    {
        // An empty collection counts as all ambient; the loop stops at the first non-ambient
        // effect.
        Iterator<PotionEffect> potionEffectIterator = potionEffects.iterator();
        PotionEffect potioneffect;
        do
        {
            if (!potionEffectIterator.hasNext())
            {
                return true;
            }
            potioneffect = potionEffectIterator.next();
        } while (potioneffect.isAmbient());
        
        return false;
    }
    
    public static int getColor(int brewIndex, boolean ignoreCache)
    {
        Integer key = IntegerCache.box(brewIndex);
        if (!ignoreCache)
        {
            // Only the path that excludes pending potions reads or fills the cache, so the two
            // paths never mix results.
            if (brewIndexCache.containsKey(key))
                return (int) brewIndexCache.get(key);
            
            // buildEffects may return null, which mixColor turns into its default colour, and that
            // default is cached like any other result.
            int c = mixColor(buildEffects(key.intValue(), false));
            brewIndexCache.put(key, c);
            return c;
        }
        else
            return mixColor(buildEffects(key.intValue(), true));
    }
    
    public static String getPotionName(int data)
    {
        int i = getTypeIndex(data);
        // The index is always within 0 to 31, so this lookup cannot go past the 32 names.
        return potionNames[i];
    }
    
    // Value of a single term: a bit test, or a bit-count comparison when op is set
    private static int evaluate(boolean invert, boolean applyMultiplier, boolean applyNegative, int op, int i, int mult, int brewIndex)
    {
        int out = 0;
        // invert wins over op, so a comparison built after '!' is evaluated as a plain unset-bit
        // test and op is ignored.
        if (invert)
        {
            out = getUnsetBitValue(brewIndex, i);
        }
        else if (op != -1)
        {
            // Here i is a count, not a bit index: op 0 is "exactly i bits set", 1 "more than i", 2
            // "fewer than i".
            if (op == 0 && countBits(brewIndex) == i)
            {
                out = 1;
            }
            else if (op == 1 && countBits(brewIndex) > i)
            {
                out = 1;
            }
            else if (op == 2 && countBits(brewIndex) < i)
            {
                out = 1;
            }
        }
        else
        {
            out = getBitValue(brewIndex, i);
        }
        
        // The multiplier is applied before the sign, so "-2*3" with bit 2 set gives 1, then 3,
        // then -3.
        if (applyMultiplier)
        {
            out *= mult;
        }
        
        if (applyNegative)
        {
            out *= -1;
        }
        
        return out;
    }
    
    private static int countBits(int n)
    {
        int count = 0;
        // Each pass clears the lowest set bit, so the loop runs once per set bit; a negative n
        // skips the loop and counts as 0.
        while (n > 0)
        {
            n &= n - 1;
            count++;
        }
        return count;
    }
    
    // Evaluates the expression between start and end against the brew data; '|' and '&' split it recursively
    private static int parseExpression(String expression, int start, int end, int brewIndex)
    {
        // An empty or out-of-range span scores 0, which every caller treats as false.
        if (start >= expression.length() || end < 0 || start >= end)
            return 0;
        
        int i;
        // '|' is split before '&', so '&' binds tighter; a match at or past end belongs to an
        // outer span and is ignored.
        if ((i = expression.indexOf('|', start)) >= 0 && i < end)
        {
            int a;
            // Only positive scores count as true, so the left operand's value is returned as soon
            // as it is positive, and the right side is not evaluated.
            if ((a = parseExpression(expression, start, i - 1, brewIndex)) > 0)
            {
                return a;
            }
            int b;
            if ((b = parseExpression(expression, i + 1, end, brewIndex)) > 0)
            {
                return b;
            }
            
            return 0;
        }
        else if ((i = expression.indexOf('&', start)) >= 0 && i < end)
        {
            int a;
            if ((a = parseExpression(expression, start, i - 1, brewIndex)) > 0)
            {
                int b;
                if ((b = parseExpression(expression, i + 1, end, brewIndex)) > 0)
                {
                    // Both sides must be positive, and the larger score is kept so a strong term
                    // survives the conjunction.
                    return Math.max(a, b);
                }
                
                return 0;
            }
            
            return 0;
        }
        else
        {
            boolean invert = false;
            boolean applyNegative = false;
            boolean applyMultiplier = false;
            boolean hasMultiplier = false;
            boolean hasN = false;
            int op = -1;
            int n = 0;
            int mult = 0;
            int out = 0;
            // Terms are summed; each digit run is an index or count, a single digit after '*' is
            // the multiplier, and '!', '-', '=', '<', '>' and '+' first close any pending term.
            // Characters not handled below are skipped. E.g. "0+!1" on value 1 scores 1 for bit 0
            // set plus 1 for bit 1 clear, giving 2.
            for (i = start; i < end; i++)
            {
                char ch = expression.charAt(i);
                if (ch >= '0' && ch <= '9')
                {
                    if (hasMultiplier)
                    {
                        // Each later digit replaces the multiplier, so only the last digit after
                        // '*' counts.
                        mult = (ch - '0');
                        applyMultiplier = true;
                    }
                    else
                    {
                        n *= 10;
                        n += (ch - '0');
                        hasN = true;
                    }
                }
                else if (ch == '*')
                {
                    hasMultiplier = true;
                }
                else if (ch == '=' || ch == '<' || ch == '>')
                {
                    // A comparison sign closes the term before it and applies to the number that
                    // follows, so "=2" tests for exactly two set bits.
                    if (hasN)
                    {
                        out += evaluate(invert, applyMultiplier, applyNegative, op, n, mult, brewIndex);
                        invert = applyNegative = applyMultiplier = hasMultiplier = hasN = false;
                        mult = n = 0;
                        op = -1;
                    }
                    if (ch == '=')
                        op = 0;
                    else if (ch == '<')
                        op = 2;
                    else if (ch == '>')
                        op = 1;
                }
                else if (ch == '!')
                {
                    if (hasN)
                    {
                        out += evaluate(invert, applyMultiplier, applyNegative, op, n, mult, brewIndex);
                        invert = applyNegative = applyMultiplier = hasMultiplier = hasN = false;
                        mult = n = 0;
                        op = -1;
                    }
                    invert = true;
                }
                else if (ch == '-')
                {
                    if (hasN)
                    {
                        out += evaluate(invert, applyMultiplier, applyNegative, op, n, mult, brewIndex);
                        invert = applyNegative = applyMultiplier = hasMultiplier = hasN = false;
                        mult = n = 0;
                        op = -1;
                    }
                    applyNegative = true;
                }
                else if (ch == '+')
                {
                    if (hasN)
                    {
                        out += evaluate(invert, applyMultiplier, applyNegative, op, n, mult, brewIndex);
                        invert = applyNegative = applyMultiplier = hasMultiplier = hasN = false;
                        mult = n = 0;
                        op = -1;
                    }
                }
            }
            // The last term has no trailing operator to close it, so it is added here.
            if (hasN)
            {
                out += evaluate(invert, applyMultiplier, applyNegative, op, n, mult, brewIndex);
            }
            return out;
        }
    }
    
    public static List<PotionEffect> buildEffects(int brewIndex, boolean applyExtended)
    {
        // Stays null when no potion scores, so callers get null rather than an empty list.
        List<PotionEffect> effects = null;
        for (Potion potion : Potion.potionTypes)
        {
            // Pending potions are dropped unless applyExtended is set, which is how getColor's two
            // paths differ.
            if (potion == null || (potion.isPending() && !applyExtended))
                continue;
            
            String ist = effectIngredients.get(potion.getId());
            if (ist != null)
            {
                int strength = parseExpression(ist, 0, ist.length(), brewIndex);
                if (strength > 0)
                {
                    int level = 0;
                    String mst = effectModifiers.get(potion.getId());
                    if (mst != null)
                    {
                        level = parseExpression(mst, 0, mst.length(), brewIndex);
                        // A negative modifier score is clamped, so the amplifier is never below 0.
                        if (level < 0)
                        {
                            level = 0;
                        }
                    }
                    
                    if (potion.isInstant())
                    {
                        strength = 1;
                    }
                    else
                    {
                        // Duration is 1200 * (5s - 2): score 1 gives 3600 and score 2 gives 9600.
                        strength = 1200 * (3 * strength + 2 * (strength - 1));
                        // Each amplifier level halves the duration, so score 1 at level 1 gives
                        // 1800 before scaling.
                        strength = strength >> level;
                        strength = (int) Math.round((double) strength * potion.getEffectiveness());
                        // Bit 14 marks a splash brew; 3600 becomes round(2700.5) = 2701.
                        if ((brewIndex & 16384) != 0)
                        {
                            strength = (int) Math.round((double) strength * 0.75D + 0.5D);
                        }
                    }
                    
                    if (effects == null)
                    {
                        effects = Lists.newArrayList();
                    }
                    // The duration is reused from the score variable, and instant potions carry a
                    // duration of 1.
                    PotionEffect effect = new PotionEffect(potion.getId(), strength, level);
                    if ((brewIndex & 16384) != 0)
                    {
                        effect.setSplash(true);
                    }
                    effects.add(effect);
                }
            }
        }
        return effects;
    }
    
    private static int applyBitOperation(int brewIndex, int i, boolean invert, boolean toggle, boolean abort)
    {
        // abort takes precedence: a clear bit collapses the whole value to 0, while a set bit
        // leaves it unchanged.
        if (abort)
        {
            if (!isBitSet(brewIndex, i))
            {
                return 0;
            }
        }
        else if (invert)
        {
            // invert clears the bit, and any toggle flag is ignored when both are set.
            brewIndex &= ~(1 << i);
        }
        else if (toggle)
        {
            if ((brewIndex & (1 << i)) == 0)
                brewIndex |= (1 << i);
            else
                brewIndex &= ~(1 << i);
        }
        else
        {
            brewIndex |= (1 << i);
        }
        return brewIndex;
    }
    
    // Applies a bit-edit string ('-' clears, '!' toggles, '&' requires, plain sets) to the brew data
    public static int parseDataValue(int brewIndex, String edits)
    {
        int a = 0;
        int n1 = edits.length();
        boolean hasN = false;
        boolean toggle = false;
        boolean invert = false;
        boolean abort = false;
        int n = 0;
        // Works like parseExpression's term loop: a digit run is a bit index, and a prefix sign
        // chooses the operation for the next number. E.g. value 5 with "!0+3" toggles bit 0 to get
        // 4, then sets bit 3 to get 12.
        for (a = 0; a < n1; a++)
        {
            char c = edits.charAt(a);
            if (c >= '0' && c <= '9')
            {
                n *= 10;
                n += (c - '0');
                hasN = true;
            }
            else if (c == '!')
            {
                if (hasN)
                {
                    brewIndex = applyBitOperation(brewIndex, n, invert, toggle, abort);
                    toggle = invert = abort = hasN = false;
                    n = 0;
                }
                toggle = true;
            }
            else if (c == '-')
            {
                if (hasN)
                {
                    brewIndex = applyBitOperation(brewIndex, n, invert, toggle, abort);
                    toggle = invert = abort = hasN = false;
                    n = 0;
                }
                invert = true;
            }
            else if (c == '&')
            {
                if (hasN)
                {
                    // A failed '&' check returns 0, and later edits still apply to that 0, so
                    // "&2+4" on a value without bit 2 gives 16.
                    brewIndex = applyBitOperation(brewIndex, n, invert, toggle, abort);
                    toggle = invert = abort = hasN = false;
                    n = 0;
                }
                abort = true;
            }
            else if (c == '+')
            {
                if (hasN)
                {
                    brewIndex = applyBitOperation(brewIndex, n, invert, toggle, abort);
                    toggle = invert = abort = hasN = false;
                    n = 0;
                }
            }
        }
        if (hasN)
        {
            brewIndex = applyBitOperation(brewIndex, n, invert, toggle, abort);
        }
        // Only bits 0 to 14 survive, so setting bit 15 or higher has no effect on the result.
        return brewIndex & 32767;
    }
    
    public static int packBits(int data, int bit0, int bit1, int bit2, int bit3, int bit4)
    {
        // The first bit argument lands in the highest of the five output bits, so argument order
        // sets significance.
        int packed = (isBitSet(data, bit0) ? (1 << 4) : 0) | (isBitSet(data, bit1) ? (1 << 3) : 0)
                | (isBitSet(data, bit2) ? (1 << 2) : 0) | (isBitSet(data, bit3) ? (1 << 1) : 0)
                | (isBitSet(data, bit4) ? (1 << 0) : 0);
        return packed;
    }
    
    // Shifts each char by the offset minus the matching key char
    private static String unscramble(char[] arr, String key, int a)
    {
        // The key is used cyclically by position, and char arithmetic wraps modulo 65536; arr is
        // changed in place before being copied into the returned string.
        int keyOff = 0;
        for (int i = 0; i < arr.length; i++)
        {
            arr[i] = (char) (arr[i] + a - key.charAt(keyOff % key.length()));
            keyOff++;
        }
        return new String(arr);
    }
}
