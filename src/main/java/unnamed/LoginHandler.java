/*
 * Player list for an integrated server: it snapshots the owner's NBT whenever the owner's data is
 * saved, and it refuses a second login under the owner's name.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class LoginHandler extends PlayerList {

   /**
    * Null until the owner's data is first written; getHostPlayerNbt returns it as is.
    */
   private CompoundTag hostPlayerData;

   public LoginHandler(IntegratedServer integratedServer) {
      super(integratedServer);
      this.setViewDistance(10);
   }

   @Override
   protected void writePlayerData(ServerPlayer player) {
      // Matches the owner case-sensitively, unlike checkLogin.
      if(player.getName().equals(this.getIntegratedServer().getOwner())) {
         this.hostPlayerData = new CompoundTag();
         player.writeToNBT(this.hostPlayerData);
      }

      super.writePlayerData(player);
   }

   @Override
   public String checkLogin(SocketAddress address, GameProfile profile) {
      // Only a login whose name matches the owner ignoring case, while that name is already
      // online, gets the deciphered message; other logins go to the parent.
      return profile.getName().equalsIgnoreCase(this.getIntegratedServer().getOwner()) && this.getPlayerByUsername(profile.getName()) != null?decipher(new char[0], "", 134):super.checkLogin(address, profile);
   }

   public IntegratedServer getIntegratedServer() {
      return (IntegratedServer)super.getServer();
   }

   @Override
   public CompoundTag getHostPlayerNbt() {
      return this.hostPlayerData;
   }

   @Override
   public GameServer getServer() {
      return this.getIntegratedServer();
   }

   // Shifts each char by the offset minus the matching char of the repeating key.
   private static String decipher(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int i = 0; i < chars.length; ++i) {
         // keyIndex mirrors i, so the key wraps every key.length() characters.
         chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
