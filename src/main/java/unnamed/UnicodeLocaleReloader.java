/*
 * Reloads unicode locale data when the resource manager reloads. The location is built once at
 * class load, and each reload passes the manager and that location to ResourceDataLoader and hands
 * the result to UnicodeLocaleData.
 */
package unnamed;

import java.io.IOException;

public class UnicodeLocaleReloader implements ResourceReloadListener2
{
    private static final ResourceLocation unicodeLocation = new ResourceLocation(decode(new char[] {}, "", 221));

    @Override
    public void onResourceManagerReload(ResourceManager2 resourceManager)
    {
        try
        {
            // An IOException from loading means setData is never reached, and the method returns
            // normally.
            UnicodeLocaleData.setData(ResourceDataLoader.loadData(resourceManager, unicodeLocation));
        }
        catch (IOException e)
        {
        }
    }
    
    private static String decode(char[] encodedChars, String key, int subtract)
    {
        int x = 0;
        for (int i = 0; i < encodedChars.length; i++)
        {
            encodedChars[i] = (char) (encodedChars[i] + subtract - key.charAt(x % key.length()));
            x ++;
        }
        
        return new String(encodedChars);
    }
}
