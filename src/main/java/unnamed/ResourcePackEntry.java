/*
 * Wraps a single repository entry and forwards icon binding, format, description and title
 * straight to it, adding no state of its own.
 */
package unnamed;

public class ResourcePackEntry extends ListEntry {private final ResourcePackRepository.Entry pack;
    public ResourcePackEntry(ResourcePackScreen resourcePacksGUIIn, ResourcePackRepository.Entry pack){
        super(resourcePacksGUIIn);
        this.pack = pack;
    }

    @Override
    protected void bindIcon() {
        this.pack.bindPackImage(client.getTextureManager());
    }

    @Override
    protected int getPackFormat() {
        return this.pack.getPackFormat();
    }

    @Override
    protected String getDescription() {
        return this.pack.getDescription();
    }

    @Override
    protected String getTitle() {
        return this.pack.getPackName();
    }

    /**
     * Gives callers the wrapped entry, the same instance passed to the constructor.
     */
    public ResourcePackRepository.Entry getPack() {
        return this.pack;
    }


}
