/*
 * Builds an IOException whose message records a path of keys and section headers gathered while an
 * error propagates outward. Keys go into the open entry at the front of a list, setHeader closes
 * that entry and opens a new one, and getMessage joins the oldest entry with the stored message
 * text.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChainedException extends IOException {
   /**
    * Never empty, because each constructor adds one entry and setHeader only inserts. Index 0 is
    * the open entry, and the last index holds the first entry created.
    */
   private final List<Entry> entries = Lists.newArrayList();
   /**
    * The message given at construction, appended unchanged at the end of getMessage.
    */
   private final String decoded;

   public ChainedException(String message) {
      this.entries.add(new Entry());
      this.decoded = message;
   }

   public ChainedException(String message, Throwable cause) {
      super(cause);
      this.entries.add(new Entry());
      this.decoded = message;
   }

   /**
    * addLine inserts at the front, so calling this with "b" and then "a" gives lines [a, b], and
    * keys added later by outer callers read first.
    */
   public void prependJsonKey(String line) {
      this.entries.get(0).addLine(line);
   }

   /**
    * After two calls the list holds three entries, and the first header sits on the last one.
    */
   public void setHeader(String header) {
      this.entries.get(0).header = header;
      this.entries.add(0, new Entry());
   }

   @Override
   public String getMessage() {
      // Only the last entry is read, so entries that setHeader puts in front never reach the
      // message.
      StringBuilder builder = new StringBuilder(decode(new char[0], "", 195));
      builder.append(this.entries.get(this.entries.size() - 1).toString());
      builder.append(decode(new char[0], "", 127));
      builder.append(this.decoded);
      return builder.toString();
   }

   public static ChainedException wrap(Exception exception) {
      // Returning the same instance lets keys keep accumulating on one exception.
      if (exception instanceof ChainedException) {
         return (ChainedException)exception;
      } else {
         String message = exception.getMessage();
         if (exception instanceof FileNotFoundException) {
            message = decode(new char[0], "", 190);
         }

         return new ChainedException(message, exception);
      }
   }

   // Shifts each char by the offset minus the matching char of the key, in place.
   private static String decode(char[] chars, String key, int offset) {
      int keyIndex = 0;
      char[] source = chars;
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         chars[i] = (char)(source[i] + offset - key.charAt(keyIndex++ % key.length()));
      }

      return new String(chars);
   }

   public static class Entry {
      private String header = null;
      private final List<String> lines = Lists.newArrayList();

      private Entry() {
      }

      private void addLine(String line) {
         this.lines.add(0, line);
      }

      public String joinLines() {
         return StringUtils.join(this.lines, decode(new char[0], "", 158));
      }

      @Override
      public String toString() {
         // With both a header and lines, the result is the header, a separator and the joined
         // lines. A header alone is returned as is. Lines alone follow a fixed prefix, and with
         // neither the result is fixed text.
         return this.header != null ? (!this.lines.isEmpty() ? (new StringBuilder(String.valueOf(this.header))).append(decode(new char[0], "", 230)).append(this.joinLines()).toString() : this.header) : (!this.lines.isEmpty() ? (new StringBuilder(decode(new char[0], "", 193))).append(this.joinLines()).toString() : decode(new char[0], "", 179));
      }

      // Shifts each char by the offset minus the matching char of the key, in place.
      private static String decode(char[] chars, String key, int offset) {
         int keyIndex = 0;
         char[] source = chars;
         int length = chars.length;

         for(int i = 0; i < length; ++i) {
            chars[i] = (char)(source[i] + offset - key.charAt(keyIndex++ % key.length()));
         }

         return new String(chars);
      }
   }
}
