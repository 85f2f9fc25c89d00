// Stand-in for the graphics add-on's texture location mapping (add-on class not in this program): it maps no location to another here.
package unnamed;

public class ResourceLocationMapper {
    public static ResourceLocation mapLocation(ResourceLocation location) {
        return location;
    }
}
