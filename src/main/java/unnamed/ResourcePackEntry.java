package unnamed;

public class ResourcePackEntry extends ListEntry {private final PackSources.Source pack;
    public ResourcePackEntry(ResourcePackScreen resourcePacksGUIIn, PackSources.Source pack){
        super(resourcePacksGUIIn);
        this.pack = pack;
    }

    @Override
    protected void bindIcon() {
        this.pack.bindIcon(client.getTextureManager());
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
        return this.pack.getTitle();
    }

    public PackSources.Source getPack() {
        return this.pack;
    }


}
