// Stand-in for a resource data loader (class not in this program): reads one resource's bytes from the resource manager.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceDataLoader {
    public static byte[] loadData(ResourceManager2 resourceManager, ResourceLocation location) throws IOException {
        InputStream in = resourceManager.getResource(location).getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
