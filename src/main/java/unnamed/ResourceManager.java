/*
 * Operations over named worlds: opening a save loader, listing entries, reading world info,
 * checking writability and format, converting, renaming, deleting, and flushing cached state.
 */
package unnamed;

import java.util.List;

public interface ResourceManager {
    String getName();

    ResourceCache getSaveLoader(String worldname, boolean create);

    List<SaveSlotInfo> listEntries() throws ResourceException;

    void flushCache();

    WorldData getWorldInfo(String worldname);

    boolean canWriteTo(String worldname);

    boolean isConvertible(String worldname);

    void renameWorld(String worldname, String newName);

    boolean deleteWorld(String worldname);

    boolean isOldMapFormat(String worldname);

    boolean convertMap(String worldname, ChatSink chatlistener);

    boolean isDirectory(String worldname);
}
