/*
 * Chat command that toggles each module whose name matches the first argument, ignoring case, and
 * sends a message for every toggled module, or a single message when none matched.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public class NameMatchCommand
  extends Command
{
  @Override
  public String getAlias()
  {
    return unscramble(new char[] { '\u02e0' }, "", 226);
  }
  
  @Override
  public String getUsage()
  {
    return unscramble(new char[0], "", 145);
  }
  
  @Override
  public String getDescription()
  {
    return unscramble(new char[0], "", 200);
  }
  
  @Override
  public void execute(String command, String[] args)
    throws IOException
  {
    boolean found = false;
    // The iterator is raw, so each element is cast to Module before use.
    Iterator iterator = Client.instance.manager.getModuleList().iterator();
    for (;;)
    {
      // At the end of the list, a match ends the loop with no further message; with no match, one
      // message is sent instead.
      if (!iterator.hasNext())
      {
        if (found) {
          break;
        }
        Client.sendMessage(unscramble(new char[0], "", 188));
        
        return;
      }
      Module member = (Module)iterator.next();
      // The loop keeps going after a hit, so modules sharing a name are all toggled.
      if (args[0].equalsIgnoreCase(member.getName()))
      {
        member.toggle();
        found = true;
        Client.sendMessage(new StringBuilder(String.valueOf(member.getName())).append(unscramble(new char[0], "", 188)).toString());
      }
    }
  }
  
  // Decodes an obfuscated string by shifting each char by the offset minus the cycled key char.
  private static String unscramble(char[] chars, String key, int offset)
  {
    int keyIndex = 0;
    for (int index = 0; index < chars.length; index++)
    {
      // keyIndex cycles through the key; the array is changed in place, then wrapped in a String.
      chars[index] = ((char)(chars[index] + offset - key.charAt(keyIndex % key.length())));keyIndex++;
    }
    return new String(chars);
  }
}
