/*
 * Builds random phrases from a shared single instance. The word list is split once at construction
 * and words are joined with the same separator string. Each phrase has 3 or 4 words drawn with
 * repetition, and setSeed makes later phrases repeatable.
 */
package unnamed;

import java.util.Random;

public class WordGenerator {
  
  private static final WordGenerator instance = new WordGenerator();
  
  private Random random = new Random();
  
  private String[] words = decode(new char[]{}, "", 165)
    .split(decode(new char[]{}, "", 127));
  
  public static WordGenerator getInstance() {
    return instance;
  }
  
  public String randomPhrase() {
    // nextInt(2) returns 0 or 1, so the count is 3 or 4.
    int wordCount = 3 + random.nextInt(2);
    String message = "";
    for (int j = 0; j < wordCount; ++j) {
      // The separator goes only between words, never before the first.
      if (j > 0) {
          message += decode(new char[]{}, "", 127);
      }
      message += words[random.nextInt(words.length)];
    }
    return message;
  }
  
  /**
   * Reseeds the one Random shared by every caller of the instance.
   */
  public void setSeed(long seed) {
    random.setSeed(seed);
  }
  
  // Shifts each char by the offset minus the matching key char.
  private static String decode(char[] cs, String s, int i) {
    int keyIndex = 0;
    for (int index = 0; index < cs.length; index++) {
      cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
      keyIndex++;
    }
    return new String(cs);
  }
  
}
