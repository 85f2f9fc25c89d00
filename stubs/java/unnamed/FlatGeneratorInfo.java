// Stand-in for the game's flat world settings (engine class not in this program): layers from the bottom up and a biome, read from text "layers;biome" where layers are "count*blockId" or "blockId" parts split by commas.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlatGeneratorInfo {
    private final List<FlatLayerInfo> layers = new ArrayList<FlatLayerInfo>();
    private int biome = Biome.DEFAULT.id;

    /** The settings the text gives; bedrock, two dirt and grass over the default biome when it gives no layer. */
    public static FlatGeneratorInfo createFromString(String text) {
        FlatGeneratorInfo info = new FlatGeneratorInfo();
        String[] parts = text == null ? new String[0] : text.split(";", -1);
        if (parts.length > 0) {
            for (String layer : parts[0].split(",")) {
                int star = layer.indexOf('*');
                int count = star < 0 ? 1 : MathHelper.parseIntOrDefault(layer.substring(0, star).trim(), 0);
                Block block = Block.getBlockById(MathHelper.parseIntOrDefault(layer.substring(star + 1).trim(), -1));
                if (count > 0 && block != null && block != Constants.AIR) {
                    info.addLayer(new FlatLayerInfo(count, block));
                }
            }
        }
        if (parts.length > 1) {
            info.biome = MathHelper.parseIntOrDefault(parts[1].trim(), info.biome);
        }
        if (info.layers.isEmpty()) {
            info.addLayer(new FlatLayerInfo(1, Constants.BEDROCK));
            info.addLayer(new FlatLayerInfo(2, Constants.dirt));
            info.addLayer(new FlatLayerInfo(1, Constants.grass));
        }
        return info;
    }

    /** The default settings: bedrock, two dirt and grass over the default biome. */
    public static FlatGeneratorInfo createDefault() {
        return createFromString(null);
    }

    /** Sets each layer's lowest height from the layers below it (after layers were removed). */
    public void recalculateHeights() {
        int y = 0;
        for (FlatLayerInfo layer : this.layers) {
            layer.setMinY(y);
            y += layer.getLayerCount();
        }
    }

    /** The settings as the text createFromString reads. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (FlatLayerInfo layer : this.layers) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(layer.getLayerCount()).append('*').append(Block.getIdFromBlock(layer.getLayerMaterial().getBlock()));
        }
        return text.append(';').append(this.biome).toString();
    }

    private void addLayer(FlatLayerInfo layer) {
        int y = 0;
        for (FlatLayerInfo below : this.layers) {
            y += below.getLayerCount();
        }
        layer.setMinY(y);
        this.layers.add(layer);
    }

    public List<FlatLayerInfo> getLayers() {
        return this.layers;
    }

    public int getBiome() {
        return this.biome;
    }
}
