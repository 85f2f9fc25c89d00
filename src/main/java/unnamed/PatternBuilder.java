/*
 * Turns layered string patterns into a three-dimensional grid of block predicates and hands it to
 * a PatternFinder. Callers use start(), then aisle() once per layer, then where() to bind each
 * symbol to a predicate, then build(). The first aisle fixes the row count and row width, and
 * every later aisle must match them. Each symbol met in an aisle is recorded with a null matcher
 * until where() binds it, and build() rejects any symbol still null.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class PatternBuilder {

   private static final Joiner joiner = Joiner.on(unscramble(new char[]{}, "", 174));
   private final List<String[]> aisles = Lists.newArrayList();
   private final Map<Character, Predicate<CachedBlockInformation>> symbolMatchers = Maps.newHashMap();
   private int height;
   private int width;

   private PatternBuilder() {
      // A space is pre-bound to always-true, so blank cells match any block without a where()
      // call.
      symbolMatchers.put(' ', Predicates.alwaysTrue());
   }

   public PatternBuilder aisle(String... aisle) {
      // A null or empty array, or an empty first row, is rejected before any state changes.
      if (!ArrayUtils.isEmpty(aisle) && !StringUtils.isEmpty(aisle[0])) {
         // Only the first aisle sets the size; for example, aisle("ab", "cd") fixes height 2 and
         // width 2.
         if (aisles.isEmpty()) {
            height = aisle.length;
            width = aisle[0].length();
         }

         if (aisle.length != height) {
            throw new IllegalArgumentException(new StringBuilder(unscramble(new char[]{}, "", 196)).append(height).append(unscramble(new char[]{}, "", 156)).append(aisle.length).append(unscramble(new char[]{}, "", 176)).toString());
         } else {
            String[] rows = aisle;
            int rowCount = aisle.length;
            for (int i = 0; i < rowCount; i++) {
               String row = rows[i];
               if (row.length() != width) {
                  throw new IllegalArgumentException(new StringBuilder(unscramble(new char[]{}, "", 184)).append(width).append(unscramble(new char[]{}, "", 178)).append(row.length()).append(unscramble(new char[]{}, "", 176)).toString());
               }

               char[] chars;
               int charCount = (chars = row.toCharArray()).length;
               for (int j = 0; j < charCount; j++) {
                  char c = chars[j];
                  // placeholder until a matcher is assigned via where()
                  if (!symbolMatchers.containsKey(c)) {
                     symbolMatchers.put(c, null);
                  }
               }
            }
            aisles.add(aisle);
            return this;
         }
      } else {
         throw new IllegalArgumentException(unscramble(new char[]{}, "", 239));
      }
   }

   public static PatternBuilder start() {
      return new PatternBuilder();
   }

   /**
    * This may be called before or after aisle() and replaces any earlier binding; a null matcher
    * counts as unbound and makes validate() throw.
    */
   public PatternBuilder where(char symbol, Predicate<CachedBlockInformation> blockMatcher) {
      symbolMatchers.put(symbol, blockMatcher);
      return this;
   }

   public PatternFinder build() {
      return new PatternFinder(toPredicates());
   }

   private Predicate<CachedBlockInformation>[][][] toPredicates() {
      validate();
      // The array is created reflectively because Java cannot create generic arrays directly; it
      // is indexed as [aisle][row][column].
      Predicate[][][] matchers = (Predicate[][][]) Array.newInstance(Predicate.class, aisles.size(), height, width);
      for (int i = 0; i < aisles.size(); i++)
         for (int j = 0; j < height; j++)
            for (int k = 0; k < width; k++)
               matchers[i][j][k] = symbolMatchers.get(aisles.get(i)[j].charAt(k));

      return matchers;
   }

   // fails if any symbol used in an aisle has no matcher
   private void validate() {
      List<Character> symbols = Lists.newArrayList();
      // Every null entry is collected, including symbols that where() set to null.
      for (Map.Entry<Character, Predicate<CachedBlockInformation>> entry : symbolMatchers.entrySet()) {
         if (entry.getValue() == null) {
            symbols.add(entry.getKey());
         }
      }

      if (!symbols.isEmpty())
         throw new IllegalStateException(new StringBuilder(unscramble(new char[]{}, "", 184)).append(joiner.join(symbols)).append(unscramble(new char[]{}, "", 194)).toString());
   }

   /**
    * Each char is shifted by offset minus the key char at the same position, cycling through the
    * key, and the array is changed in place.
    */
   private static String unscramble(char[] chars, String key, int offset) {
      int keyIndex = 0;
      for (int i = 0; i < chars.length; i++) {
         chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }
      return new String(chars);
   }
}
