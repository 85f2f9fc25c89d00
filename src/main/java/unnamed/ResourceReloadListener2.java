/*
 * Callback that receives the resource manager on a reload.
 */
package unnamed;

public interface ResourceReloadListener2
{
    void onResourceManagerReload(ResourceManager2 resourceManager);
}
