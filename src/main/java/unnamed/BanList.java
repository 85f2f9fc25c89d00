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
        return new ProfileBanEntry2(entryData);
    }
	
	public boolean isBanned(GameProfile profile)
    {
        return this.containsKey(profile);
    }
	
	@SuppressWarnings("unchecked")
	@Override
	public String[] getKeys()
    {
        String[] astring = new String[this.getEntries().size()];
        int i = 0;

        for (Iterator<ProfileBanEntry2> iterator = this.getEntries().values().iterator(); iterator.hasNext(); ++i)
        {
            ProfileBanEntry2 userbanlistentry = iterator.next();
            astring[i] = ((GameProfile)userbanlistentry.getValue()).getName();
        }

        return astring;
    }
	
	protected String getProfileKey(GameProfile obj)
    {
        return obj.getId().toString();
    }
	
	@SuppressWarnings("unchecked")
	public GameProfile getProfileByName(String username)
    {
        Iterator<ProfileBanEntry2> iterator = this.getEntries().values().iterator();
        ProfileBanEntry2 userbanlistentry;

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
