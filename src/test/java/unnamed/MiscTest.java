/*
 * Exercises sound loading and picking. resources() builds a manager that serves one byte array for
 * any location in domain ns. SoundHandler parses that sounds file into SoundList entries and, on
 * reload, registers one SoundCollection per entry. Entries without sounds fall back to
 * SoundHandler.missingSound. SoundCollection picks an entry by weight and multiplies its pitch and
 * volume by the collection's own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MiscTest {
    /** A resource manager with one domain whose every resource holds the bytes. */
    private static ResourceManager2 resources(final byte[] data) {
        return new ResourceManager2() {
            public Set<String> getDomains() {
                return Collections.singleton("ns");
            }

            public Resource getResource(final ResourceLocation location) {
                return new Resource() {
                    public ResourceLocation getLocation() {
                        return location;
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(data);
                    }

                    public boolean isValid() {
                        // Every resource from this manager reports valid, so reload reads it.
                        return true;
                    }

                    public <T extends MetadataSection> T getMetadata(String sectionName) {
                        return null;
                    }

                    public String getPackName() {
                        return "test";
                    }
                };
            }

            public List<Resource> getAllResources(ResourceLocation location) {
                return Collections.singletonList(this.getResource(location));
            }
        };
    }

    @Test
    public void aSoundsFileIsReadIntoSoundListsAndRegisteredOnReload() {
        // the file's keys are hidden strings (""): a one-element array under "" is the category and the sound list
        byte[] file = "{\"step\": {\"\": [\"master\"]}, \"plain\": {}}".getBytes();
        // The handler's manager serves the same bytes, so the reload below reads this same file as
        // the sounds file of domain ns.
        SoundHandler handler = new SoundHandler(resources(file), new GameSettings2());
        Map<String, SoundList> lists = handler.loadSoundList(new ByteArrayInputStream(file));
        assertEquals(SoundCategory.MASTER, lists.get("step").getSoundCategory());
        // The single string becomes a FILE entry named master.
        assertEquals("master", lists.get("step").getSoundList().get(0).getSoundEntryName());
        assertEquals(SoundList.SoundEntry.SoundEntryType.FILE, lists.get("step").getSoundList().get(0).getSoundEntryType());
        // An entry with no category defaults to SoundCategory.DEFAULT, and one with no sounds gets
        // an empty list.
        assertEquals(SoundCategory.DEFAULT, lists.get("plain").getSoundCategory());
        assertTrue(lists.get("plain").getSoundList().isEmpty());

        handler.onResourceManagerReload(resources(file));
        // Reload registers each entry under the domain it came from, so step is looked up as
        // ns:step.
        SoundCollection step = handler.getAccessor(new ResourceLocation("ns", "step"));
        assertEquals(SoundCategory.MASTER, step.getCategory());
        assertEquals("master", step.pickSound().getLocation().getPath());
        // plain registered no sounds, so picking from it yields missingSound.
        assertSame(SoundHandler.missingSound, handler.getAccessor(new ResourceLocation("ns", "plain")).pickSound());
    }

    @Test
    public void aCollectionPicksBySoundWeightAndScalesPitchAndVolume() {
        // Pitch 2.0 and volume 0.5 multiply each picked entry's own values.
        SoundCollection collection = new SoundCollection(new ResourceLocation("ns", "c"), 2.0D, 0.5D, SoundCategory.DEFAULT);
        ResourceLocation never = new ResourceLocation("ns", "never");
        ResourceLocation always = new ResourceLocation("ns", "always");
        // A weight of 0 adds nothing to the total, so this entry is never picked and getWeight is
        // 0 + 3 = 3.
        collection.addSound(new WeightedEntry(new SoundPoolEntry(never, 1.0D, 1.0D, false), 0));
        collection.addSound(new WeightedEntry(new SoundPoolEntry(always, 0.75D, 0.8D, false), 3));
        assertEquals(3, collection.getWeight());
        // Twenty picks all return the weight-3 entry, with pitch 0.75 × 2.0 = 1.5 and volume 0.8 ×
        // 0.5 = 0.4.
        for (int i = 0; i < 20; ++i) {
            SoundPoolEntry picked = collection.pickSound();
            assertEquals(always, picked.getLocation());
            assertEquals(1.5D, picked.getPitch(), 1.0E-9D);
            assertEquals(0.4D, picked.getVolume(), 1.0E-9D);
        }
    }
}
