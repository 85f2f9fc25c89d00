// Stand-in for a section of the game's crash report (engine class not in this program): named details in order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> details = new LinkedHashMap<String, Object>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addCrashSection(String key, Object value) {
        this.details.put(key, value);
    }

    public void addDetail(String key, Callable<String> value) {
        this.details.put(key, value);
    }

    /** The exact position, then the block it is in. */
    public static String getCoordinateInfo(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f - ", x, y, z) + getCoordinateInfo((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The block position and the chunk it lies in, as text. */
    public static String getCoordinateInfo(int x, int y, int z) {
        return "World: (" + x + "," + y + "," + z + "), Chunk: (" + (x >> 4) + "," + (z >> 4) + ")";
    }

    /** Adds the name and each detail, one a line; a detail that fails shows its error. */
    public void appendTo(StringBuilder text) {
        text.append("-- ").append(this.name).append(" --\n");
        for (Map.Entry<String, Object> detail : this.details.entrySet()) {
            Object value = detail.getValue();
            if (value instanceof Callable) {
                try {
                    value = ((Callable<?>) value).call();
                } catch (Exception e) {
                    value = e;
                }
            }
            text.append(detail.getKey()).append(": ").append(value).append('\n');
        }
    }

    public static void addBlockInfo(CrashReportCategory category, IntVec3 pos, Block block, int meta) {
        category.addCrashSection("block", Block.getIdFromBlock(block) + ":" + meta);
        category.addCrashSection("position", String.valueOf(pos));
    }
}
