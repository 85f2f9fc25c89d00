/*
 * Runs on its own thread to ask a remote server for the latest version and start a download when
 * that version is newer. run opens an HTTP connection, adds system and graphics details as request
 * headers only when the game settings allow it, reads the reply, splits it and takes the first
 * piece as a version string. Every literal passes through decode first. Any exception is caught
 * and logged with its class name and message.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker extends Thread
{
    @Override
    public void run()
    {
        // Declared before the try so the finally block can reach it and disconnect.
        HttpURLConnection connection = null;

        try
        {
            DisplayManager.log(decode(new char[]{}, "", 121));
            URL url = new URL(decode(new char[]{}, "", 133));
            connection = (HttpURLConnection) url.openConnection();
            
            // Headers must be set before connect(), since setting a request property on a
            // connected HttpURLConnection throws IllegalStateException.
            if (DisplayManager.getGameSettings().sendSystemInfo)
            {
                connection.setRequestProperty(decode(new char[]{}, "", 155), decode(new char[]{}, "", 205));
                connection.setRequestProperty(decode(new char[]{}, "", 222), "" + SystemInfo.getInfo());
                connection.setRequestProperty(decode(new char[]{}, "", 198), decode(new char[]{}, "", 162));
                connection.setRequestProperty(decode(new char[]{}, "", 229), decode(new char[]{}, "", 238));
                connection.setRequestProperty(decode(new char[]{}, "", 211), "" + System.getProperty(decode(new char[]{}, "", 153)));
                connection.setRequestProperty(decode(new char[]{}, "", 195), "" + DisplayManager.getAvailableProcessors());
                connection.setRequestProperty(decode(new char[]{}, "", 200), "" + DisplayManager.glVersion);
                connection.setRequestProperty(decode(new char[]{}, "", 132), "" + DisplayManager.glVendor);
            }

            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();

            // The finally disconnects even when reading or parsing fails, and the exception still
            // reaches the outer catch.
            try
            {
                InputStream in = connection.getInputStream();
                String data = DisplayManager.readStream(in);
                in.close();
                String[] updateContent = DisplayManager.split(data, decode(new char[]{}, "", 227));

                // An empty split result skips the version check entirely.
                if (updateContent.length >= 1)
                {
                    String versionString = updateContent[0];
                    DisplayManager.log(decode(new char[]{}, "", 234) + versionString);

                    // Only a positive comparison starts a download, so an equal or older server
                    // version does nothing.
                    if (DisplayManager.compareVersions(versionString, decode(new char[]{}, "", 238)) > 0)
                    {
                        DisplayManager.downloadUpdate(versionString);
                    }
                }
            }
            finally
            {
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }
        catch (Exception e)
        {
            DisplayManager.log(e.getClass().getName() + decode(new char[]{}, "", 225) + e.getMessage());
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset)
    {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++)
        {
            // The modulo wraps the key index, so a key shorter than the input is reused
            // cyclically; the array is changed in place.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
