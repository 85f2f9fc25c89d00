package unnamed;

import java.util.List;

public interface ResourceManager {
    String getName();

    ResourceCache getResourceCache(String worldname, boolean create);

    List<SaveSlotInfo> getResourceInfos() throws ResourceException;

    void flushCache();

    WorldData readWorldInfo(String worldname);

    boolean isWorldNameValid(String worldname);

    boolean deleteWorldFiles(String worldname);

    void renameWorld(String worldname, String newName);

    boolean deleteWorld(String worldname);

    boolean isClean(String worldname);

    boolean convertWorld(String worldname, ChatSink chatlistener);

    boolean hasResededWorld(String worldname);
}
