/*
 * Keeps a file-backed list of banned player profiles, keyed by each profile's UUID string, on top
 * of the generic JSON list. Entries read back from the file are built as BanEntry objects. Lookups
 * can go by profile id or, ignoring case, by player name.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class BanList extends JsonList {

	public BanList(File bansFile) {
		super(bansFile);
	}
	
	@Override
	protected ConfigValue<GameProfile> createEntry(JsonObject entryData)
    {
        return new BanEntry(entryData);
    }
	
	/**
	 * Matches by UUID key only, so a profile with the same name but another id is not found;
	 * unlike get, this does not purge optional entries first.
	 */
	public boolean isBanned(GameProfile profile)
    {
        return this.containsKey(profile);
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public String[] getKeys()
    {
        // Returns player names rather than the UUID map keys the parent returns, in the hash map's
        // iteration order.
        String[] astring = new String[this.getValues().size()];
        int i = 0;

        for (Iterator<BanEntry> iterator = this.getValues().values().iterator(); iterator.hasNext(); ++i)
        {
            BanEntry userbanlistentry = iterator.next();
            astring[i] = ((GameProfile)userbanlistentry.getValue()).getName();
        }

        return astring;
    }
	
	protected String getProfileKey(GameProfile profile)
    {
        return profile.getId().toString();
    }
	
	@SuppressWarnings("unchecked")
	public GameProfile getProfileByName(String username)
    {
        Iterator<BanEntry> iterator = this.getValues().values().iterator();
        BanEntry userbanlistentry;

        // Walks the entries until a name matches ignoring case, returning the first hit, or null
        // when the iterator runs out.
        do
        {
            if (!iterator.hasNext())
            {
                return null;
            }

            userbanlistentry = iterator.next();
        }
        while (!username.equalsIgnoreCase(((GameProfile)userbanlistentry.getValue()).getName()));

        return (GameProfile)userbanlistentry.getValue();
    }

	@Override
	protected String getKey(Object o)
    {
        return this.getProfileKey((GameProfile)o);
    }
}
