package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The ProfileLookupHelper class holds several files and looks up the UUID
 * of a player by name, online through the profile repository or offline.
 */
public class ProfileLookupHelper {
	
	private static final Logger LOGGER = LogManager.getLogger();
	public static final File cacheFileA = new File(decode(new char[] {}, "", 172));
	public static final File cacheFileB = new File(decode(new char[] {}, "", 163));
	public static final File cacheFileC = new File(decode(new char[] {}, "", 229));
	public static final File cacheFileD = new File(decode(new char[] {}, "", 149));
	
	/**
	 * Retrieves a GameProfile object for the given player names.
	 * @param server - the server
	 * @param nameCollection - a Collection of player names to search by
	 * @param profileLookupCallbackInstance - the callback implementation for a successful lookup
	 */
	private static void findProfilesByNames(GameServer server, Collection<String> nameCollection, ProfileLookupCallback profileLookupCallbackInstance) {
		String[] nameArray = Iterators.toArray(Iterators.filter(nameCollection.iterator(), new Predicate<String>() {
			
			public boolean isValidName(String name) {
				return !TextUtil.isNullOrEmpty(name);
			}
			
			@Override
			public boolean apply(String name)
			{
				return this.isValidName(name);
			}
		}), String.class);
		
		if (server.isOnlineMode()) {
			// Query the profile repository for the names
			server.getProfileRepository().findProfilesByNames(nameArray, Agent.MINECRAFT, profileLookupCallbackInstance);
		} else {
			String[] names = nameArray;
			int i = nameArray.length;
			
			for (int j = 0; j < i; ++j) {
				String name = names[j];
				UUID offlineUuid = PlayerUuids.getUuid(new GameProfile(null, name));
				
				GameProfile gameProfile = new GameProfile(offlineUuid, name);
				profileLookupCallbackInstance.onProfileLookupSucceeded(gameProfile);
			}
		}
	}
	
	/**
	 * Tries to get an UUID for a player name.
	 * @param name - the name of the player searched
	 * @return - the UUID as a String (empty if an online lookup found none), or the input if it is empty or longer than 16 characters
	 */
	public static String getUuidForName(String name) {
		if (!TextUtil.isNullOrEmpty(name) && name.length() <= 16) {
			GameServer gameServer = GameServer.getInstance();
			
			GameProfile gameProfile = gameServer.getUserCache().getProfile(name);
			
			if (gameProfile != null && gameProfile.getId() != null) {
				return gameProfile.getId().toString();
			} else if (!gameServer.hasOwner() && gameServer.isOnlineMode()) {
				final List<GameProfile> list = Lists.<GameProfile> newArrayList();
				ProfileLookupCallback profileLookupCallbackInstance = new ProfileLookupCallback() {
					@Override
					public void onProfileLookupSucceeded(GameProfile profile)
					{
						gameServer.getUserCache().add(profile);
						list.add(profile);
					}
					
					public void onProfileLookupFailed(GameProfile profile, Exception exception)
					{
						ProfileLookupHelper.LOGGER.warn(decodeWarning(new char[] {}, "", 215) + profile.getName(), exception);
					}
				};
				
				// Look up the name; found profiles are cached and collected in list
				findProfilesByNames(gameServer, Lists.newArrayList(new String[] { name }), profileLookupCallbackInstance);
				return list.size() > 0 && list.get(0).getId() != null ? list.get(0).getId().toString() : "";
			}
			
			return PlayerUuids.getUuid(new GameProfile(null, name)).toString();
		}
		return name;
	}
	
	// Shifts each char by offs minus the matching key char
	private static String decode(char[] ciphertext, String alpha, int offs) {
		int i = 0;
		
		for(int j = 0; j < ciphertext.length; ++j) {
			ciphertext[j] = (char) ((int) ciphertext[j] + offs - (int) alpha.charAt(i % alpha.length()));
			++i;
		}
		
		return new String(ciphertext);
	}
	
	// Same decoding as decode, used for the lookup failure message
	private static String decodeWarning(char[] ciphertext, String alpha, int offs) {
		int i = 0;
		
		for(int j = 0; j < ciphertext.length; ++j) {
			ciphertext[j] = (char) ((int) ciphertext[j] + offs - (int) alpha.charAt(i % alpha.length()));
			++i;
		}
		
		return new String(ciphertext);
	}
}
