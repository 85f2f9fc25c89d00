// Stand-in for the graphics add-on's random mob textures (add-on class not in this program): a mob's texture is swapped for
// one its resource packs hold beside it: by the rules of the properties file of the same name (name.properties), else by
// the mob's seed among its numbered variants (name.png, name2.png, name3.png, ...); found anew after each reload.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RandomMobsTextures {
    private static final Map<ResourceLocation, SpawnRuleSet> ruleSets = new HashMap<ResourceLocation, SpawnRuleSet>();

    public static void reload() {
        ruleSets.clear();
    }

    /** The texture the mob is drawn with instead of location; location itself where the packs hold no other. */
    public static ResourceLocation getTextureLocation(ResourceLocation location, EntityLiving entity) {
        if (!ruleSets.containsKey(location)) {
            ruleSets.put(location, makeRuleSet(location));
        }
        SpawnRuleSet rules = ruleSets.get(location);
        return rules == null ? location : rules.getTextureLocation(location, entity);
    }

    private static SpawnRuleSet makeRuleSet(ResourceLocation location) {
        String path = location.getPath();
        int dot = path.lastIndexOf('.');
        ResourceLocation propertiesLocation = new ResourceLocation(location.getNamespace(), (dot < 0 ? path : path.substring(0, dot)) + ".properties");
        if (DisplayManager.resourceExists(propertiesLocation)) {
            Properties properties = new Properties();
            try {
                InputStream in = DisplayManager.getResourceStream(propertiesLocation);
                properties.load(in);
                in.close();
            } catch (IOException e) {
                DisplayManager.warn(propertiesLocation + ": " + e);
                return null;
            }
            SpawnRuleSet rules = new SpawnRuleSet(properties, propertiesLocation.getPath(), location);
            return rules.isValid(propertiesLocation.getPath()) ? rules : null;
        }
        List<ResourceLocation> variants = new ArrayList<ResourceLocation>();
        variants.add(location);
        for (ResourceLocation variant = TextureUtils.variant(location, 2); variant != null && DisplayManager.resourceExists(variant); variant = TextureUtils.variant(location, variants.size() + 1)) {
            variants.add(variant);
        }
        return variants.size() < 2 ? null : new SpawnRuleSet(path, variants.toArray(new ResourceLocation[variants.size()]));
    }
}
