/*
 * Handles a finished player-configuration download by decoding the bytes to text and parsing them
 * as JSON. PlayerConfigLoader, built for the stored config name, turns the JSON into a
 * PlayerItemRenderer. That renderer is marked initialized and stored in PlayerConfigCache under
 * the same name.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ConfigDownloadCallback implements FailureCallback
{
    private String configName = null;

    public ConfigDownloadCallback(String configName)
    {
        this.configName = configName;
    }

    @Override
    public void onLoadFinished(String fileName, byte[] data, Throwable error)
    {
        // A null payload leaves the cache untouched, and the error argument is never examined.
        if (data != null)
        {
            try
            {
                String s = new String(data, decipher(new char[] { }, "", 211));
                JsonParser jsonparser = new JsonParser();
                JsonElement jsonelement = jsonparser.parse(s);
                PlayerConfigLoader configLoader = new PlayerConfigLoader(this.configName);
                PlayerItemRenderer itemRenderer = configLoader.parsePlayerConfiguration(jsonelement);

                // A null result from the loader means nothing is cached for this name.
                if (itemRenderer != null)
                {
                    itemRenderer.setInitialized(true);
                    PlayerConfigCache.setPlayerConfiguration(this.configName, itemRenderer);
                }
            }
            catch (Exception exception)
            {
                // Decoding, parsing and loading failures are only printed, and the cache keeps
                // whatever it held before.
                exception.printStackTrace();
            }
        }
    }
    

	private static String decipher(char[] chars, String key, int offset) {
		int keyPos = 0;
		for (int pos = 0; pos < chars.length; pos++) {
			chars[pos] = (char) (chars[pos] + offset - key
					.charAt(keyPos % key.length()));
			keyPos++;
		}
		return new String(chars);
	}
}
