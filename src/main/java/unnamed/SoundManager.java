/*
 * Keeps a background audio library in step with the game's sound objects, using ticks as its only
 * clock. A sound is started by playing it or by queueing it with a delay. Playing it picks a pool
 * entry, works out its volume and pitch, and creates a library source under a random name. The
 * manager records that name against the sound, its entry, its category and a start tick. Each tick
 * then updates moving sounds, cleans up sources that have stopped, requeues sounds that repeat
 * with a delay and starts queued sounds that are due. Every method that touches the library first
 * checks the loaded flag, which the loader thread sets.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import io.netty.util.internal.ThreadLocalRandom;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.SoundSystemLogger;
import paulscode.sound.Source;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundManager {
    private static final Marker marker = MarkerManager.getMarker(decryptString(new char[]{}, "", 178));
    private static final Logger logger = LogManager.getLogger();
    private final SoundHandler soundHandler;
    private final GameSettings2 gameSettings;
    private SoundSystemImpl soundSystem;
    private boolean loaded;
    private int tickCount = 0;
    /**
     * Maps each library source name to its sound, with one name per sound. It is written only in
     * playSound and emptied by tick or clearSounds.
     */
    private final Map<String, ISound> sounds = HashBiMap.create();
    /**
     * A live inverse view of the same map, so it needs no separate upkeep. It is used to find a
     * sound's source name.
     */
    private final Map<ISound, String> invertedSounds = ((BiMap) (Object) sounds).inverse();
    /**
     * Remembers the pool entry picked for each sound, so its volume and pitch can be worked out
     * again later without picking a new entry.
     */
    private Map<ISound, SoundPoolEntry> soundEntries = Maps.newHashMap();
    /**
     * Source names grouped by category, so a category's volume change can reach its sources.
     * MASTER sounds are never added, because master volume is applied on the library as a whole.
     */
    private final Multimap<SoundCategory, String> categorySounds = (Multimap) HashMultimap.create();
    /**
     * Sounds whose position, volume and pitch are pushed to the library on every tick.
     */
    private final List<StatusSource> tickableSounds = Lists.newArrayList();
    /**
     * Sounds waiting to start, mapped to the tick at which tick() should play them.
     */
    private final Map<ISound, Integer> delayedSounds = Maps.newHashMap();
    /**
     * The tick from which a stopped source may be cleaned up. Each source name in the sounds map
     * has one, because playSound puts both together.
     */
    private final Map<String, Integer> playTimes = Maps.newHashMap();

    public SoundManager(SoundHandler soundHandler, GameSettings2 gameSettings) {
        this.soundHandler = soundHandler;
        this.gameSettings = gameSettings;

        try {
            // Registers the OpenAL library and an Ogg codec before any SoundSystem exists. On
            // failure the error is only logged, and later loading still goes ahead.
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            SoundSystemConfig.setCodec(decryptString(new char[]{}, "", 198), CodecJOrbis.class);
        } catch (SoundSystemException e) {
            logger.error(marker, decryptString(new char[]{}, "", 201), e);
        }
    }

    public void reload() {
        // Unloading first stops and clears every tracked sound, so the new library starts with no
        // stale source names.
        this.unload();
        this.initSoundSystem();
    }

    /**
     * The library is built on a separate thread, so loaded turns true only some time after this
     * returns. Until then, every guarded method does nothing.
     */
    private synchronized void initSoundSystem() {
        if (!this.loaded) {
            try {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SoundSystemConfig.setLogger(new SoundSystemLogger() {
                            public void message(String message, int level) {
                                // Empty library messages are dropped rather than logged as blank
                                // lines.
                                if (!message.isEmpty()) {
                                    SoundManager.logger.info(message);
                                }

                            }

                            public void importantMessage(String message, int level) {
                                if (!message.isEmpty()) {
                                    SoundManager.logger.warn(message);
                                }

                            }

                            public void errorMessage(String messageClass, String message, int level) {
                                if (!message.isEmpty()) {
                                    // Error messages are logged as two lines: a header naming the
                                    // message class, then the message itself.
                                    SoundManager.logger.error(new StringBuilder(decryptLogString(new char[]{}, "", 163)).append(messageClass).append(decryptLogString(new char[]{}, "", 180)).toString());
                                    SoundManager.logger.error(message);
                                }

                            }

                            // Shifts each char by the offset minus the matching key char.
                            private String decryptLogString(char[] chars, String key, int offset) {
                                int keyIndex = 0;
                                int length = chars.length;

                                for (int index = 0; index < length; ++index) {
                                    chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
                                    ++keyIndex;
                                }

                                return new String(chars);
                            }
                        });
                        SoundManager.this.soundSystem = SoundManager.this.new SoundSystemImpl();
                        // The flag is set before the master volume is applied, because setVolume
                        // and the other methods check it before they touch the library.
                        SoundManager.this.loaded = true;
                        SoundManager.this.soundSystem.setMasterVolume(SoundManager.this.gameSettings.getSoundLevel(SoundCategory.MASTER));
                        SoundManager.logger.info(SoundManager.marker, decryptStartupString(new char[]{}, "", 223));
                    }

                    // Shifts each char by the offset minus the matching key char.
                    private String decryptStartupString(char[] chars, String key, int offset) {
                        int keyIndex = 0;
                        int length = chars.length;

                        for (int index = 0; index < length; ++index) {
                            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
                            ++keyIndex;
                        }

                        return new String(chars);
                    }
                }, decryptString(new char[]{}, "", 135))).start();
            } catch (RuntimeException e) {
                logger.error(marker, decryptString(new char[]{}, "", 142), e);
                // If loading fails, master sound is turned off in the saved settings.
                this.gameSettings.setSoundLevel(SoundCategory.MASTER, 0.0F);
                this.gameSettings.saveOptions();
            }

        }
    }

    private float getVolumeForCategory(SoundCategory category) {
        // Null and MASTER give 1.0, because the master level is already applied through
        // setMasterVolume. Any other category gives its own level from the settings.
        return category != null && category != SoundCategory.MASTER ? this.gameSettings.getSoundLevel(category) : 1.0F;
    }

    public void setVolume(SoundCategory category, float volume) {
        if (this.loaded) {
            // MASTER goes straight to the library. Any other category recomputes the volume of
            // each of its sources.
            if (category == SoundCategory.MASTER) {
                this.soundSystem.setMasterVolume(volume);
            } else {
                Iterator iterator = this.categorySounds.get(category).iterator();

                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    ISound isound = (ISound) this.sounds.get(s);
                    float f = this.getEffectiveVolume(isound, this.soundEntries.get(isound), category);
                    // A source whose new volume is zero or less is stopped rather than kept
                    // silent. Its entries are removed by tick() once the library reports it has
                    // stopped.
                    if (f <= 0.0F) {
                        this.stopSound(isound);
                    } else {
                        this.soundSystem.setVolume(s, f);
                    }
                }
            }
        }

    }

    public void unload() {
        if (this.loaded) {
            // Sounds are stopped and forgotten before cleanup, while the library still exists to
            // take the stop calls.
            this.clearSounds();
            this.soundSystem.cleanup();
            this.loaded = false;
        }

    }

    public void clearSounds() {
        if (this.loaded) {
            Iterator iterator = this.sounds.keySet().iterator();

            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                this.soundSystem.stop(s);
            }

            // All tracking maps are emptied together, so no name or sound is left pointing at a
            // source that has been stopped.
            this.sounds.clear();
            this.delayedSounds.clear();
            this.tickableSounds.clear();
            this.categorySounds.clear();
            this.soundEntries.clear();
            this.playTimes.clear();
        }

    }

    public void tick() {
        ++this.tickCount;

        // Phase one updates each moving sound. If isActive() returns true after the update, the
        // sound is stopped. Otherwise its volume, pitch and position are sent to the library
        // again.
        for (StatusSource tickableSound : this.tickableSounds) {
            tickableSound.update();
            if (tickableSound.isActive()) {
                this.stopSound(tickableSound);
            } else {
                String s = this.invertedSounds.get(tickableSound);
                this.soundSystem.setVolume(s, this.getEffectiveVolume(tickableSound, this.soundEntries.get(tickableSound), this.soundHandler.getAccessor(tickableSound.getSoundLocation()).getCategory()));
                this.soundSystem.setPitch(s, this.getEffectivePitch(tickableSound, this.soundEntries.get(tickableSound)));
                this.soundSystem.setPosition(s, tickableSound.getX(), tickableSound.getY(), tickableSound.getZ());
            }
        }

        // Phase two cleans up finished sources. A source is removed only when the library says it
        // is not playing and its play-time tick has been reached. This gives a new source 20 ticks
        // to start before it can be taken for finished.
        Iterator iterator = this.sounds.entrySet().iterator();

        Entry entry;
        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            String s1 = (String) entry.getKey();
            ISound isound = (ISound) entry.getValue();
            if (!this.soundSystem.playing(s1)) {
                int i = this.playTimes.get(s1);
                if (i <= this.tickCount) {
                    int j = isound.getRepeatDelay();
                    // A repeating sound with a positive delay is queued again. For example, a
                    // delay of 40 at tick 500 queues it for tick 540. A delay of zero is instead
                    // looped by the library itself (see playSound).
                    if (isound.isRepeatable() && j > 0) {
                        this.delayedSounds.put(isound, this.tickCount + j);
                    }

                    // Removing through the iterator is what allows the sounds map to shrink in the
                    // middle of this loop.
                    iterator.remove();
                    logger.debug(marker, decryptString(new char[]{}, "", 187), s1);
                    this.soundSystem.removeSource(s1);
                    this.playTimes.remove(s1);
                    this.soundEntries.remove(isound);

                    // If the category lookup throws a runtime exception, such as when the accessor
                    // is null, the error is ignored so the rest of the cleanup still runs.
                    try {
                        this.categorySounds.remove(this.soundHandler.getAccessor(isound.getSoundLocation()).getCategory(), s1);
                    } catch (RuntimeException e) {
                        ;
                    }

                    if (isound instanceof StatusSource) {
                        this.tickableSounds.remove(isound);
                    }
                }
            }
        }

        // Phase three starts queued sounds whose tick has come. playSound does not touch
        // delayedSounds, so removing through the iterator here is enough.
        iterator = this.delayedSounds.entrySet().iterator();

        while (iterator.hasNext()) {
            entry = (Entry) iterator.next();
            if (this.tickCount >= ((Integer) entry.getValue()).intValue()) {
                ISound isound1 = (ISound) entry.getKey();
                // A moving sound is updated first, so it starts at its current position rather
                // than the one it had when queued.
                if (isound1 instanceof StatusSource) {
                    ((StatusSource) isound1).update();
                }

                this.playSound(isound1);
                iterator.remove();
            }
        }

    }

    public boolean isPlaying(ISound sound) {
        if (!this.loaded) {
            return false;
        } else {
            String s = this.invertedSounds.get(sound);
            // Returns true when the library reports the source as playing, or when the source has
            // a play time that has already been reached. A sound with no source name gives false.
            return s != null && (this.soundSystem.playing(s) || this.playTimes.containsKey(s) && this.playTimes.get(s).intValue() <= this.tickCount);
        }
    }

    public void stopSound(ISound sound) {
        if (this.loaded) {
            String s = this.invertedSounds.get(sound);
            if (s != null) {
                // Only stops the source. Its entries stay in the maps until tick() removes them.
                this.soundSystem.stop(s);
            }
        }

    }

    public void playSound(ISound sound) {
        if (this.loaded) {
            // Nothing is created while master volume is zero or less, so a muted game builds no
            // sources.
            if (this.soundSystem.getMasterVolume() <= 0.0F) {
                logger.debug(marker, decryptString(new char[]{}, "", 210), sound.getSoundLocation());
            } else {
                SoundCollection soundeventaccessor = this.soundHandler.getAccessor(sound.getSoundLocation());
                if (soundeventaccessor == null) {
                    logger.warn(marker, decryptString(new char[]{}, "", 224), sound.getSoundLocation());
                } else {
                    SoundPoolEntry soundpoolentry = soundeventaccessor.pickSound();
                    // The missing-sound placeholder is logged and skipped rather than played.
                    if (soundpoolentry == SoundHandler.missingSound) {
                        logger.warn(marker, decryptString(new char[]{}, "", 192), soundeventaccessor.getLocation());
                    } else {
                        float f = sound.getVolume();
                        // This is the range value passed to the library: 16, scaled up for volumes
                        // above 1. For example, a volume of 2.0 gives 32. Volumes of 1 or less
                        // keep 16.
                        float f1 = 16.0F;
                        if (f > 1.0F) {
                            f1 *= f;
                        }

                        SoundCategory soundcategory = soundeventaccessor.getCategory();
                        float f2 = this.getEffectiveVolume(sound, soundpoolentry, soundcategory);
                        double d0 = this.getEffectivePitch(sound, soundpoolentry);
                        ResourceLocation resourcelocation = soundpoolentry.getLocation();
                        // A sound whose effective volume is exactly zero is skipped. This can
                        // happen through a zero category level.
                        if (f2 == 0.0F) {
                            logger.debug(marker, decryptString(new char[]{}, "", 233), resourcelocation);
                        } else {
                            // Only a repeating sound with zero delay is looped by the library. A
                            // repeating sound with a positive delay is started again by tick().
                            boolean flag = sound.isRepeatable() && sound.getRepeatDelay() == 0;
                            // Each source gets a random number, as text, for its name. That name
                            // ties the library source to every tracking map.
                            String s = (MathHelper.randomLong(ThreadLocalRandom.current())).toString();
                            if (soundpoolentry.isStreaming()) {
                                this.soundSystem.newStreamingSource(false, s, getSoundUrl(resourcelocation), resourcelocation.toString(), flag, sound.getX(), sound.getY(), sound.getZ(), sound.getAttenuation().getValue(), f1);
                            } else {
                                this.soundSystem.newSource(false, s, getSoundUrl(resourcelocation), resourcelocation.toString(), flag, sound.getX(), sound.getY(), sound.getZ(), sound.getAttenuation().getValue(), f1);
                            }

                            logger.debug(marker, decryptString(new char[]{}, "", 208), soundpoolentry.getLocation(), soundeventaccessor.getLocation(), s);
                            this.soundSystem.setPitch(s, (float) d0);
                            this.soundSystem.setVolume(s, f2);
                            this.soundSystem.play(s);
                            // With tickCount at 100, this stores 120, so tick() will not treat the
                            // source as finished before tick 120.
                            this.playTimes.put(s, this.tickCount + 20);
                            this.sounds.put(s, sound);
                            this.soundEntries.put(sound, soundpoolentry);
                            if (soundcategory != SoundCategory.MASTER) {
                                this.categorySounds.put(soundcategory, s);
                            }

                            if (sound instanceof StatusSource) {
                                this.tickableSounds.add((StatusSource) sound);
                            }
                        }
                    }
                }
            }
        }
    }

    private float getEffectivePitch(ISound sound, SoundPoolEntry entry) {
        float f = sound.getPitch();
        // The sound's pitch is multiplied by the entry's pitch and clamped to the range 0.5 to
        // 2.0. For example, 1.5 times 2.0 gives 3.0, which becomes 2.0.
        return (float) MathHelper.clamp(f * entry.getPitch(), 0.5D, 2.0D);
    }

    private float getEffectiveVolume(ISound sound, SoundPoolEntry entry, SoundCategory category) {
        float f = sound.getVolume();
        // The product of the two volumes is clamped to the range 0 to 1 before the category level
        // is applied. For example, 0.8 times 1.5 gives 1.2, which clamps to 1.0, and a category
        // level of 0.5 then gives 0.5.
        return (float) MathHelper.clamp(f * entry.getVolume(), 0.0D, 1.0D) * this.getVolumeForCategory(category);
    }

    public void pauseAll() {
        // Unlike most methods here, this does not check loaded before using soundSystem.
        Iterator iterator = this.sounds.keySet().iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            logger.debug(marker, decryptString(new char[]{}, "", 153), s);
            this.soundSystem.pause(s);
        }

    }

    public void resumeAll() {
        Iterator iterator = this.sounds.keySet().iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            logger.debug(marker, decryptString(new char[]{}, "", 203), s);
            // Resuming uses play, which carries on a paused source.
            this.soundSystem.play(s);
        }

    }

    public void delaySound(ISound sound, int delay) {
        // The delay counts from the current tick. Queueing the same sound again replaces its
        // earlier start tick.
        this.delayedSounds.put(sound, this.tickCount + delay);
    }

    // Builds a URL whose connection streams the resource's data.
    private static URL getSoundUrl(ResourceLocation location) {
        // The URL is only a name for the resource. No network is used, because the custom handler
        // below supplies the data.
        String s = String.format(decryptString(new char[]{}, "", 199), decryptString(new char[]{}, "", 198), location.getNamespace(), location.getPath());
        URLStreamHandler urlstreamhandler = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(final URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() throws IOException {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // The audio bytes are read from the client's resource manager when the
                        // library opens the stream.
                        return GameClient.getInstance().getReloadableResourceManager().getResource(location).getInputStream();
                    }
                };
            }
        };

        try {
            return new URL((java.net.URL) null, s, urlstreamhandler);
        } catch (MalformedURLException e) {
            // A malformed URL stops the program with an Error instead of returning null.
            throw new Error(decryptString(new char[]{}, "", 163));
        }
    }

    public void updateListener(EntityPlayer player, float partialTicks) {
        if (this.loaded && player != null) {
            // Rotation and position are blended between the previous and current tick by
            // partialTicks. For example, yaw 10 then 20 at partialTicks 0.5 gives 15. The height
            // is raised to eye level.
            float f1 = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
            float f = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
            double d0 = player.prevPosX + (player.posX - player.prevPosX) * (double) partialTicks;
            double d1 = player.prevPosY + (player.posY - player.prevPosY) * (double) partialTicks + (double) player.getEyeHeight();
            double d2 = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) partialTicks;
            // 0.017453292 turns degrees into radians.
            float f2 = MathHelper.cos((f1 + 90.0F) * 0.017453292F);
            float f3 = MathHelper.sin((f1 + 90.0F) * 0.017453292F);
            float f4 = MathHelper.cos(-f * 0.017453292F);
            float f5 = MathHelper.sin(-f * 0.017453292F);
            float f6 = MathHelper.cos((-f + 90.0F) * 0.017453292F);
            float f7 = MathHelper.sin((-f + 90.0F) * 0.017453292F);
            // The first three values form the look direction and the last three the up direction.
            // For example, yaw 0 and pitch 0 give a look of (0, 0, 1) and an up of (0, 1, 0).
            float f8 = f2 * f4;
            float f9 = f3 * f4;
            float f10 = f2 * f6;
            float f11 = f3 * f6;
            this.soundSystem.setListenerPosition((float) d0, (float) d1, (float) d2);
            this.soundSystem.setListenerOrientation(f8, f5, f9, f10, f7, f11);
        }

    }

    // Shifts each char by the offset minus the matching key char.
    private static String decryptString(char[] chars, String key, int offset) {
        int keyIndex = 0;
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }

        // The char array is shifted in place and then copied into the new string.
        return new String(chars);
    }

    class SoundSystemImpl extends SoundSystem {
        /**
         * Created only at the loader thread's inner new call, after the logger has been installed.
         */
        private SoundSystemImpl() {
        }

        // Paused and preloading sources also count as playing.
        public boolean playing(String sourceName) {
            // Locks on the library's shared lock, so the source table is not read while the
            // library thread changes it. Before the library is ready, this returns false.
            synchronized (SoundSystemConfig.THREAD_SYNC) {
                if (this.soundLibrary == null) {
                    return false;
                } else {
                    Source source = (Source) this.soundLibrary.getSources().get(sourceName);
                    return source == null ? false : source.playing() || source.paused() || source.preLoad;
                }
            }
        }
    }
}
