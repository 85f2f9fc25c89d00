package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerList {
   private static final Logger logger = LogManager.getLogger();
   private final GameClient mc;
   private final List<ServerInfo> servers = Lists.<ServerInfo>newArrayList();

   /**
    * Loads the saved list right away, so each new instance starts with what is currently on disk.
    */
   public ServerList(GameClient mcIn) {
      this.mc = mcIn;
      this.loadServers();
   }

   public void loadServers() {
      try {
    	  // Clearing first means a repeated load replaces the entries instead of appending
    	  // duplicates. If reading fails partway, the list keeps only the entries added before the
    	  // error.
    	  servers.clear();
          CompoundTag nbttagcompound = NbtIo.readCompressed(new File(mc.gameDir, decrypt(new char[] {}, "", 132)));

          if (nbttagcompound == null) {
              return;
          }

          // Type id 10 selects a list of compound tags. Each compound is turned into one
          // ServerInfo, in file order.
          ListTag nbttaglist = nbttagcompound.getList(decrypt(new char[] {}, "", 159), 10);

          for(int i = 0; i < nbttaglist.size(); ++i) {
              servers.add(ServerInfo.read(nbttaglist.getCompound(i)));
          }
      } catch (Exception exception) {
         logger.error(decrypt(new char[] {}, "", 144), exception);
      }
   }

   public void saveServers() {
      try {
         ListTag nbttaglist = new ListTag();

         // Rebuilds the whole file from the in-memory list. Because add, remove and set change
         // only memory, callers must save afterwards to persist them.
         for(ServerInfo serverdata : this.servers) {
            nbttaglist.add(serverdata.toNbt());
         }

         CompoundTag nbttagcompound = new CompoundTag();
         nbttagcompound.put(decrypt(new char[] {}, "", 159), nbttaglist);
         NbtIo.writeFile(nbttagcompound, new File(this.mc.gameDir, decrypt(new char[] {}, "", 132)));
      } catch (Exception exception) {
         logger.error(decrypt(new char[] {}, "", 160), exception);
      }
   }

   /**
    * Indices are list positions, so an index out of range throws IndexOutOfBoundsException.
    */
   public ServerInfo get(int i) {
      return servers.get(i);
   }

   public void remove(int i) {
      servers.remove(i);
   }

   public void add(ServerInfo server) {
      servers.add(server);
   }

   public int getServerCount() {
      return this.servers.size();
   }

   /**
    * Unlike the other mutators, swap writes the file immediately.
    */
   public void swap(int a, int b) {
      ServerInfo serverdata = this.get(a);
      this.servers.set(a, this.get(b));
      this.servers.set(b, serverdata);
      this.saveServers();
   }

   public void set(int index, ServerInfo server) {
      this.servers.set(index, server);
   }


   public static void updateServer(ServerInfo e) {
      // Uses a separate instance freshly read from disk, so unsaved changes in other instances are
      // not seen. The reload below is harmless because loading clears the list first.
      ServerList serverList = new ServerList(GameClient.getInstance());
      serverList.loadServers();
      for (int i = 0; i < serverList.getServerCount(); i++) {
         ServerInfo serverInfo = serverList.get(i);
         // Matches on both name and address and replaces only the first match. If nothing matches,
         // the file is rewritten unchanged.
         if (serverInfo.serverName.equals(e.serverName) && serverInfo.serverIP.equals(e.serverIP)) {
            serverList.set(i, e);
            break;
         }
      }
      serverList.saveServers();
   }

   // Shifts each char by the offset minus the matching (repeating) key char.
   private static String decrypt(char[] chars, String key, int offset) {
      // keyIndex advances with index, cycling through the key. The array is changed in place.
      int keyIndex = 0;

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
