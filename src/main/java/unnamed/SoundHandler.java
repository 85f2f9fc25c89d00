/*
 * Builds a registry of sound events from JSON sound list resources and passes all playback
 * requests to a SoundManager, which the constructor creates with this handler. On each resource
 * reload it resets the manager, clears the registry and reads every sound list resource in every
 * domain. Each entry becomes either a file-backed pool entry or a link to another event, grouped
 * into SoundCollection objects. getAccessor and getRandomSoundFromCategories read whatever the
 * last reload registered, so they see an empty registry until a reload has run.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundHandler implements ResourceReloadListener2, Updatable {
   private static final Logger logger = LogManager.getLogger();
   private static final Gson gson = (new GsonBuilder()).registerTypeAdapter(SoundList.class, new SoundListDeserializer()).create();
   /**
    * A hand-built Map<String, SoundList> type, so Gson applies the registered SoundList
    * deserializer to every map value instead of producing raw maps.
    */
   private static final ParameterizedType mapType = new ParameterizedType() {
      @Override
      public Type[] getActualTypeArguments() {
         return new Type[]{String.class, SoundList.class};
      }

      @Override
      public Type getRawType() {
         return Map.class;
      }

      @Override
      public Type getOwnerType() {
         return null;
      }
   };
   /**
    * Returned by event links whose target is not registered; pitch and volume are both zero and it
    * is not streamed.
    */
   public static final SoundPoolEntry missingSound = new SoundPoolEntry(new ResourceLocation(decodeString(new char[]{}, "", 144)), 0.0D, 0.0D, false);
   /** The sound event a pressed button plays. */
   public static final ResourceLocation CLICK_SOUND = new ResourceLocation("ui.click");
   private final SoundRegistry soundRegistry = new SoundRegistry();
   private final SoundManager soundManager;
   private final ResourceManager2 resourceManager;

   public SoundHandler(ResourceManager2 manager, GameSettings2 gameSettingsIn) {
      this.resourceManager = manager;
      this.soundManager = new SoundManager(this, gameSettingsIn);
   }

   @Override
   public void onResourceManagerReload(ResourceManager2 resourceManager) {
      // The manager is reset before the registry is cleared and refilled, so nothing keeps playing
      // from collections that are about to be replaced.
      this.soundManager.reload();
      this.soundRegistry.clearMap();
      Iterator iterator = resourceManager.getDomains().iterator();

      nextDomain:
      while(iterator.hasNext()) {
         String s = (String)iterator.next();

         try {
            // Returns every matching resource in this domain, so several packs can each add to or
            // replace the same event; an IOException here skips the whole domain.
            Iterator resourceIterator = resourceManager.getAllResources(new ResourceLocation(s, decodeString(new char[]{}, "", 136))).iterator();

            while(true) {
               if (!resourceIterator.hasNext()) {
                  continue nextDomain;
               }

               Resource resource = (Resource)resourceIterator.next();

               try {
                  Map map = this.loadSoundList(resource.getInputStream());
                  Iterator entryIterator = map.entrySet().iterator();

                  while(entryIterator.hasNext()) {
                     Entry entry = (Entry)entryIterator.next();
                     this.addSound(new ResourceLocation(s, (String)entry.getKey()), (SoundList)entry.getValue());
                  }
               } catch (RuntimeException runtimeexception) {
                  // A parse or registration failure abandons only the rest of this resource;
                  // entries already added from it stay registered.
                  logger.warn(decodeString(new char[]{}, "", 164), runtimeexception);
               }
            }
         } catch (IOException e) {
            ;
         }
      }

   }

   protected Map<String, SoundList> loadSoundList(InputStream inputStream) {
      Map map;
      try {
         // The stream is closed in the finally block even when Gson throws, and the exception
         // still reaches the caller.
         map = (Map)gson.fromJson(new InputStreamReader(inputStream), mapType);
      } finally {
         IOUtils.closeQuietly(inputStream);
      }

      return map;
   }

   private void addSound(ResourceLocation resource, SoundList sounds) {
      boolean flag = !this.soundRegistry.containsKey(resource);
      SoundCollection soundCollection;
      // Only an existing event whose list does not allow replacing is extended. For example, if
      // pack A defines an event and pack B defines it again without replacing, B's entries join
      // A's collection; with replacing, a new collection with B's category replaces A's.
      if (!flag && !sounds.canReplaceExisting()) {
         soundCollection = this.soundRegistry.getObject(resource);
      } else {
         if (!flag) {
            logger.debug(decodeString(new char[]{}, "", 137), resource);
         }

         soundCollection = new SoundCollection(resource, 1.0D, 1.0D, sounds.getSoundCategory());
         this.soundRegistry.registerSound(soundCollection);
      }

      Iterator soundEntries = sounds.getSoundList().iterator();

      while(soundEntries.hasNext()) {
         SoundList.SoundEntry soundentry = (SoundList.SoundEntry)soundEntries.next();
         String s = soundentry.getSoundEntryName();
         ResourceLocation resourcelocation = new ResourceLocation(s);
         // The namespace comes from the entry name when the name contains the marker string,
         // otherwise from the event's own namespace.
         String s1 = s.contains(decodeString(new char[]{}, "", 188)) ? resourcelocation.getNamespace() : resource.getNamespace();
         WeightedValue isoundeventaccessor;
         switch(soundentry.getSoundEntryType()) {
         case FILE:
            ResourceLocation resourcelocation1 = new ResourceLocation(s1, decodeString(new char[]{}, "", 176) + resourcelocation.getPath() + decodeString(new char[]{}, "", 163));
            InputStream inputstream = null;

            try {
               // The stream is opened only to check that the file exists and is readable; a
               // missing or unreadable file is logged and its entry skipped, not added.
               inputstream = this.resourceManager.getResource(resourcelocation1).getInputStream();
            } catch (FileNotFoundException filenotfoundexception) {
               logger.warn(decodeString(new char[]{}, "", 167), resourcelocation1, resource);
               continue;
            } catch (IOException ioexception) {
               logger.warn(decodeString(new char[]{}, "", 207) + resourcelocation1 + decodeString(new char[]{}, "", 202) + resource, ioexception);
               continue;
            } finally {
               // This also runs on the continue paths above, so a stream that was opened is always
               // closed.
               IOUtils.closeQuietly(inputstream);
            }

            // Pitch, volume and streaming come from the JSON entry, and the entry's weight sets
            // its chance of being picked within the collection.
            isoundeventaccessor = new WeightedEntry(new SoundPoolEntry(resourcelocation1, soundentry.getSoundEntryPitch(), soundentry.getSoundEntryVolume(), soundentry.isStreaming()), soundentry.getSoundEntryWeight());
            break;
         case SOUND_EVENT:
            // Resolves to another registered sound event, looked up on each use
            isoundeventaccessor = new WeightedValue() {
               final ResourceLocation entryLocation;

               {
                  // The target is fixed when the entry is read, but it is looked up in the
                  // registry only when used, so it may name an event registered later in the same
                  // reload.
                  entryLocation = new ResourceLocation(s1, soundentry.getSoundEntryName());
               }

               @Override
               public int getWeight() {
                  SoundCollection isoundeventaccessor1 = (SoundCollection)soundRegistry.getObject(this.entryLocation);
                  // An unregistered target weighs 0, so it is never chosen while other entries
                  // have weight.
                  return isoundeventaccessor1 == null ? 0 : isoundeventaccessor1.getWeight();
               }

               public SoundPoolEntry copy() {
                  SoundCollection isoundeventaccessor1 = (SoundCollection)soundRegistry.getObject(this.entryLocation);
                  // Picks a sound from the target collection on every call, so repeated plays of
                  // the link can vary.
                  return isoundeventaccessor1 == null ? SoundHandler.missingSound : isoundeventaccessor1.pickSound();
               }

               @Override
               public Object getValue() {
                  return this.copy();
               }
            };
            break;
         default:
            // Reached only for an entry type other than FILE or SOUND_EVENT.
            throw new IllegalStateException(decodeString(new char[]{}, "", 191));
         }

         soundCollection.addSound(isoundeventaccessor);
      }

   }

   public SoundCollection getAccessor(ResourceLocation location) {
      return this.soundRegistry.getObject(location);
   }

   public void playSound(ISound sound) {
      this.soundManager.playSound(sound);
   }

   /** The button press sound. */
   public void playClickSound() {
      this.playSound(PositionedSound.create(CLICK_SOUND, 1.0F));
   }

   public void playDelayedSound(ISound sound, int delay) {
      this.soundManager.delaySound(sound, delay);
   }

   public void updateListener(EntityPlayer entityIn, float partialTicks) {
      this.soundManager.updateListener(entityIn, partialTicks);
   }

   public void pauseSounds() {
      this.soundManager.pauseAll();
   }

   public void stopSounds() {
      this.soundManager.clearSounds();
   }

   public void unloadSounds() {
      this.soundManager.unload();
   }

   @Override
   public void update() {
      this.soundManager.tick();
   }

   public void resumeSounds() {
      this.soundManager.resumeAll();
   }

   public void setVolume(SoundCategory theCategory, float volume) {
      // Setting the master volume to zero or below stops every sound at once; the volume is still
      // passed to the manager afterwards.
      if (theCategory == SoundCategory.MASTER && volume <= 0.0F) {
         this.stopSounds();
      }

      this.soundManager.setVolume(theCategory, volume);
   }

   public void stopSound(ISound sound) {
      this.soundManager.stopSound(sound);
   }

   /**
    * Returns null when no registered event has one of the given categories, which includes calling
    * it with no categories; otherwise each matching event is equally likely.
    */
   public SoundCollection getRandomSoundFromCategories(SoundCategory... categories) {
      List list = Lists.newArrayList();
      Iterator iterator = this.soundRegistry.getKeys().iterator();

      while(iterator.hasNext()) {
         ResourceLocation resourcelocation = (ResourceLocation)iterator.next();
         SoundCollection isoundeventaccessor = this.soundRegistry.getObject(resourcelocation);
         if (ArrayUtils.contains(categories, isoundeventaccessor.getCategory())) {
            list.add(isoundeventaccessor);
         }
      }

      if (list.isEmpty()) {
         return null;
      } else {
         // A new Random is created on every call, so results do not share a seed sequence.
         return (SoundCollection)list.get((new Random()).nextInt(list.size()));
      }
   }

   public boolean isSoundPlaying(ISound sound) {
      return this.soundManager.isPlaying(sound);
   }

   private static String decodeString(char[] chars, String key, int offset) {
      int keyIndex = 0;
      for (int i = 0; i < chars.length; i++) {
         // Each char becomes its value plus offset minus the key char at the same position modulo
         // the key length; the input array is overwritten in place and then copied into the
         // returned string.
         char c = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
         chars[i] = c;
         keyIndex++;
      }
      return new String(chars);
   }
}
