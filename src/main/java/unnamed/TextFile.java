/*
 * Keeps one text file in a folder named after the client inside the game directory, reading it as
 * trimmed lines and appending lines to it. readLines records in readFailed whether its last run
 * threw, and remove checks that flag before it truncates the file through clear and rewrites the
 * kept lines one write call at a time. Only clear truncates; every other write appends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TextFile {
   protected GameClient gameClient = GameClient.getInstance();
   private String fileName;
   private File directory;
   private boolean readFailed;

   public TextFile(String fileName, String clientName) {
      fileName = fileName + decode(new char[]{}, "", 162);
      this.fileName = fileName;
      this.directory = new File(this.gameClient.gameDir.getAbsolutePath() + File.separator + clientName + File.separator);
      if (!this.directory.exists()) {
         try {
            this.directory.mkdir();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public boolean exists() {
      return new File(this.directory, this.fileName).isFile();
   }

   public final ArrayList<String> readLines() {
      ArrayList<String> lines = new ArrayList<>();
      // Reset first so a failure from an earlier read cannot make remove skip a later valid file.
      this.readFailed = false;

      try {
         BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream((new File(this.directory, this.fileName)).getAbsolutePath()))));

         while(true) {
            String line = null;
            if ((line = reader.readLine()) == null) {
               reader.close();
               break;
            }

            lines.add(line.trim());
         }
      } catch (Exception e) {
         // Lines read before the exception are still returned, so callers must check readFailed to
         // tell a partial list from a full one.
         this.readFailed = true;
         e.printStackTrace();
      }

      return lines;
   }

   public void write(String text) {
      this.writeLines(new String[]{text});
   }

   public void writeLines(String[] text) {
      if (text != null && text.length != 0 && text[0].trim() != "") {
         try {
            // The true flag opens in append mode, so each call adds after whatever the file
            // already holds.
            BufferedWriter writer = new BufferedWriter(new FileWriter(new File(this.directory, this.fileName), true));

            for(String line : text) {
               writer.write(line);
               writer.write(decode(new char[]{}, "", 164));
            }

            writer.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public void remove(int line) {
      ArrayList<String> lines = this.readLines();
      if (lines.size() < line || this.readFailed) {
         return;
      }

      this.clear();
      int current = 1;

      for(String text : lines) {
         if (current != line) {
            this.write(text);
         }

         ++current;
      }

   }

   public void clear() {
      try {
         // Opening without the append flag truncates the file, creating it if absent.
         BufferedWriter writer = new BufferedWriter(new FileWriter(new File(this.directory, this.fileName)));
         writer.write("");
         writer.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Shifts each char by the offset minus the matching key char.
   private static String decode(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
