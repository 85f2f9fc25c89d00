// Stand-in for the graphics add-on's model maker (add-on class not in this program): a baked model by model name and
// rotation; no model files are baked in this program, so each model it makes has no quads on any side.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelFactory {
    public static ContentProvider create(String modelName, int rotation) {
        List<List<QuadData>> faces = new ArrayList<List<QuadData>>();
        for (int i = 0; i < EnumFacing.values().length; ++i) {
            faces.add(new ArrayList<QuadData>());
        }
        return new FaceQuadModel(new ArrayList<QuadData>(), faces, true, false, null, null);
    }
}
