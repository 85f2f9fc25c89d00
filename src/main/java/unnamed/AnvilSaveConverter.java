/*
 * Converts saved worlds in a saves directory to format version 19133 and reports which worlds are
 * listed and which can be converted. listEntries, isOldMapFormat and isConvertible read each
 * world's WorldData through getWorldInfo and compare its version with getAnvilVersion. convertMap
 * gathers region files from the world folder and two subfolders, rewrites each chunk into a
 * destination region folder through AnvilChunkConverter, and reports one running percentage to the
 * ChatSink. Only when every region file converts does it set the new version, move the old data
 * file aside and save the updated WorldData.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnvilSaveConverter extends FileSaveFormat {
   private static final Logger logger = LogManager.getLogger();

   public AnvilSaveConverter(File savesDir) {
      super(savesDir);
   }

   @Override
   public String getName() {
      // The display name is rebuilt through decrypt on each call rather than kept in a field.
      return decrypt(new char[] {}, "", 223);
   }

   @Override
   public List<SaveSlotInfo> listEntries() throws ResourceException {
      // Throws ResourceException when the saves directory is null, missing or not a directory;
      // otherwise only subfolders whose world data reads back with version 19132 or 19133 become
      // entries, and other folders are skipped without notice.
      if (savesDir != null && savesDir.exists() && savesDir.isDirectory()) {
         List<SaveSlotInfo> list = Lists.newArrayList();
         File[] dirEntries = savesDir.listFiles();

         File[] files = dirEntries;
         int length = dirEntries.length;

         for(int i = 0; i < length; ++i) {
            File file = files[i];
            if (file.isDirectory()) {
               String dirName = file.getName();
               WorldData worldInfo = this.getWorldInfo(dirName);
               if (worldInfo != null && (worldInfo.getVersion() == 19132 || worldInfo.getVersion() == 19133)) {
                  // Here 19132 is flagged as needing conversion, because getAnvilVersion returns
                  // 19133; a subclass that overrides getAnvilVersion changes which version is
                  // flagged.
                  boolean needsConversion = worldInfo.getVersion() != this.getAnvilVersion();
                  String levelName = worldInfo.getLevelName();
                  // A null or empty level name falls back to the folder name, so every entry has a
                  // name to show.
                  if (StringUtils.isEmpty(levelName)) {
                     levelName = dirName;
                  }

                  long sizeOnDisk = 0L;
                  list.add(new SaveSlotInfo(dirName, levelName, worldInfo.getLastPlayed(), sizeOnDisk, worldInfo.getExtraData(), needsConversion, worldInfo.isHardcore(), worldInfo.isAllowCommands()));
               }
            }
         }

         return list;
      } else {
         throw new ResourceException(decrypt(new char[] {}, "", 198));
      }
   }

   /**
    * listEntries and isConvertible compare against this value, while convertMap writes the
    * constant 19133 itself.
    */
   protected int getAnvilVersion() {
      return 19133;
   }

   @Override
   public void flushCache() {
      RegionFileCache.closeAll();
   }

   @Override
   public ResourceCache getSaveLoader(String saveName, boolean storePlayerdata) {
      // Each call builds a new AnvilSaveHandler over the same saves directory; convertMap asks for
      // one with storePlayerdata false only to write the world data.
      return new AnvilSaveHandler(savesDir, saveName, storePlayerdata);
   }

   @Override
   public boolean isOldMapFormat(String saveName) {
      WorldData worldInfo = this.getWorldInfo(saveName);
      // Only version 19132 counts as the old map format, and a world with no readable data gives
      // false.
      if (worldInfo != null && worldInfo.getVersion() == 19132) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean isConvertible(String saveName) {
      WorldData worldInfo = this.getWorldInfo(saveName);
      // Unlike listEntries, any version other than the target counts here, not only 19132.
      if (worldInfo != null && worldInfo.getVersion() != this.getAnvilVersion()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean convertMap(String filename, ChatSink progressCallback) {
      progressCallback.setLevel(0);
      List<File> overworldRegions = Lists.newArrayList();
      List<File> netherRegions = Lists.newArrayList();
      List<File> endRegions = Lists.newArrayList();
      File worldDir = new File(savesDir, filename);
      File netherDir = new File(worldDir, decrypt(new char[] {}, "", 203));
      File endDir = new File(worldDir, decrypt(new char[] {}, "", 213));
      logger.info(decrypt(new char[] {}, "", 162));
      this.collectRegionFiles(worldDir, overworldRegions);
      if (netherDir.exists()) {
         this.collectRegionFiles(netherDir, netherRegions);
      }

      if (endDir.exists()) {
         this.collectRegionFiles(endDir, endRegions);
      }

      // This sum over all three folders is the denominator for every percentage reported during
      // the conversion.
      int totalRegions = overworldRegions.size() + netherRegions.size() + endRegions.size();
      logger.info(new StringBuilder(decrypt(new char[] {}, "", 235)).append(totalRegions).toString());
      WorldData worldInfo = this.getWorldInfo(filename);
      BiomeSource worldChunkManager = null;
      // Flat worlds get a fixed plains provider, and any other type builds a BiomeSource from the
      // seed, type and generator settings; the other two folders always use fixed HELL and END
      // providers.
      if (worldInfo.getGameType() == Variant.FLAT) {
         worldChunkManager = new FixedBiomeProvider(Biome.plains, 0.5F);
      } else {
         worldChunkManager = new BiomeSource(worldInfo.getSeed(), worldInfo.getGameType(), worldInfo.getGeneratorSettings());
      }

      // Each call receives as its offset the count of files in the folders before it, so the bar
      // runs from 0 to 100 once instead of restarting for each folder.
      boolean converted = this.convertRegionFiles(new File(worldDir, decrypt(new char[] {}, "", 190)), overworldRegions, worldChunkManager, 0, totalRegions, progressCallback);
      // The compound &= still calls convertRegionFiles after an earlier failure, so every folder
      // is attempted and the flag only records whether all of them succeeded.
      converted &= this.convertRegionFiles(new File(netherDir, decrypt(new char[] {}, "", 190)), netherRegions, new FixedBiomeProvider(Biome.HELL, 0.0F), overworldRegions.size(), totalRegions, progressCallback);
      converted &= this.convertRegionFiles(new File(endDir, decrypt(new char[] {}, "", 190)), endRegions, new FixedBiomeProvider(Biome.END, 0.0F), overworldRegions.size() + netherRegions.size(), totalRegions, progressCallback);
      // On failure the version, game type and data file are left as they were, so the world still
      // reads as convertible.
      if (!converted) {
         return false;
      }

      worldInfo.setVersion(19133);
      if (worldInfo.getGameType() == Variant.PLAIN_FALLBACK) {
         worldInfo.setGameType(Variant.PLAIN);
      }

      // The old data file is renamed before the save handler writes the updated WorldData.
      this.backupOldDataFile(filename);
      ResourceCache saveHandler = this.getSaveLoader(filename, false);
      saveHandler.saveWorldInfo(worldInfo);
      return true;
   }

   // Renames a file inside the world folder so the previous version is kept aside.
   private void backupOldDataFile(String filename) {
      File worldDir = new File(savesDir, filename);
      // A missing world folder, a missing old file and a failed rename all log the same warning
      // and return without throwing, so the save below still goes ahead.
      if (!worldDir.exists()) {
         logger.warn(decrypt(new char[] {}, "", 141));
      } else {
         File oldFile = new File(worldDir, decrypt(new char[] {}, "", 144));
         if (!oldFile.exists()) {
            logger.warn(decrypt(new char[] {}, "", 141));
         } else {
            File backupFile = new File(worldDir, decrypt(new char[] {}, "", 146));
            if (!oldFile.renameTo(backupFile)) {
               logger.warn(decrypt(new char[] {}, "", 141));
            }

         }
      }
   }

   /**
    * completed starts as the number of files finished in earlier folders; after each file the bar
    * is set to round(100 * completed / total), so 3 of 10 gives 30. Every file is tried even after
    * one fails.
    */
   private boolean convertRegionFiles(File destDir, Iterable<File> regionFiles, BiomeSource biomeSource, int completed, int total, ChatSink progressCallback) {
      boolean converted = true;
      for(File regionFile : regionFiles) {
         converted &= this.convertRegionFile(destDir, regionFile, biomeSource, completed, total, progressCallback);
         ++completed;
         int percent = (int) Math.round(100.0D * (double)completed / (double)total);
         progressCallback.setLevel(percent);
      }

      return converted;
   }

   private boolean convertRegionFile(File destDir, File sourceFile, BiomeSource biomeSource, int completed, int total, ChatSink progressCallback) {
      try {
         String fileName = sourceFile.getName();
         RegionFile sourceRegion = new RegionFile(sourceFile);
         // The destination name is the source name with a suffix of fixed length cut off the end
         // and another suffix appended.
         RegionFile destRegion = new RegionFile(new File(destDir, new StringBuilder(String.valueOf(fileName.substring(0, fileName.length() - decrypt(new char[] {}, "", 225).length()))).append(decrypt(new char[] {}, "", 155)).toString()));

         // A region holds a 32 by 32 grid of chunk slots, 1024 in all, which is the factor in the
         // progress arithmetic below.
         for(int i = 0; i < 32; ++i) {
            for(int j = 0; j < 32; ++j) {
               // Chunks absent from the source are skipped, and so are chunks already present in
               // the destination, so a rerun after an interrupted conversion does not rewrite
               // chunks that are already done.
               if (sourceRegion.hasChunk(i, j) && !destRegion.hasChunk(i, j)) {
                  DataInputStream input = sourceRegion.getChunkDataInputStream(i, j);
                  // A null stream logs a warning and skips only that chunk.
                  if (input == null) {
                     logger.warn(decrypt(new char[] {}, "", 136));
                  } else {
                     CompoundTag chunkNbt = NbtIo.read(input);
                     input.close();
                     CompoundTag level = chunkNbt.getCompound(decrypt(new char[] {}, "", 231));
                     // The old level compound is read into ChunkData and written into a fresh
                     // compound under the same key, using this folder's biome source.
                     AnvilChunkConverter.ChunkData converterData = AnvilChunkConverter.readChunk(level);
                     CompoundTag newChunk = new CompoundTag();
                     CompoundTag newLevel = new CompoundTag();
                     newChunk.put(decrypt(new char[] {}, "", 231), newLevel);
                     AnvilChunkConverter.writeChunk(converterData, newLevel, biomeSource);
                     DataOutputStream output = destRegion.getChunkDataOutputStream(i, j);
                     NbtIo.write(newChunk, (DataOutput)output);
                     output.close();
                  }
               }
            }

            // After each row of 32 chunks the bar moves to the share of all chunks handled so far:
            // with total 4, completed 1 and i 15, start is 25 and end is round(100 * (16 * 32 +
            // 1024) / 4096) = round(37.5) = 38, so the bar is set to 38.
            int startPercent = (int)Math.round(100.0D * (double)(completed * 1024) / (double)(total * 1024));
            int endPercent = (int)Math.round(100.0D * (double)((i + 1) * 32 + completed * 1024) / (double)(total * 1024));
            if (endPercent > startPercent) {
               progressCallback.setLevel(endPercent);
            }
         }

         sourceRegion.close();
         destRegion.close();
      } catch (IOException ioexception) {
         ioexception.printStackTrace();
         return false;
      }

      return true;
   }

   private void collectRegionFiles(File worldDir, Collection<File> collection) {
      File regionDir = new File(worldDir, decrypt(new char[] {}, "", 190));
      // listFiles returns null when the folder is missing or cannot be read, which the null check
      // below handles.
      File[] files = regionDir.listFiles(new FilenameFilter() {
         @Override
         public boolean accept(File dir, String name) {
            // Inside this filter, decrypt resolves to the anonymous class's own copy, which hides
            // the outer static method.
            return name.endsWith(decrypt(new char[] {}, "", 238));
         }

         private String decrypt(char[] chars, String key, int shift) {
            int keyIndex = 0;

            for(int index = 0; index < chars.length; ++index) {
               chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length()));
               ++keyIndex;
            }

            return new String(chars);
         }
      });
      if (files != null) {
         Collections.addAll(collection, files);
      }

   }

   /**
    * Each char is shifted in place by shift minus the key char at the same index modulo the key
    * length, and the changed array becomes the string; an empty array makes no key lookups.
    */
   private static String decrypt(char[] chars, String key, int shift) {
      int keyIndex = 0;

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
