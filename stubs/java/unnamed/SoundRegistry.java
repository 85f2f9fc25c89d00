// Stand-in for the game's sound event registry (engine class not in this program): the sound collections by location.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SoundRegistry {
    private final Map<ResourceLocation, SoundCollection> sounds = new LinkedHashMap<ResourceLocation, SoundCollection>();

    public void registerSound(SoundCollection sound) {
        this.sounds.put(sound.getLocation(), sound);
    }

    public SoundCollection getObject(ResourceLocation location) {
        return this.sounds.get(location);
    }

    public boolean containsKey(ResourceLocation location) {
        return this.sounds.containsKey(location);
    }

    public Set<ResourceLocation> getKeys() {
        return this.sounds.keySet();
    }

    public void clearMap() {
        this.sounds.clear();
    }
}
