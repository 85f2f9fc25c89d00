/*
 * Implements ResourceCache with no storage behind it: every getter returns null, and every save,
 * refresh and flush method does nothing. Only getName does any work, and it builds its result
 * through the private character-shifting helper.
 */
package unnamed;

import java.io.File;

public class FileChunkStorage implements ResourceCache {

    @Override
    public WorldData getRoot() {
        return null;
    }

    @Override
    public void refresh() throws MessageException {

    }

    @Override
    public Chunk2 getChunkLoader(WorldProvider provider) {
        return null;
    }

    @Override
    public void saveWorldInfo(WorldData worldInformation, CompoundTag tagCompound) {

    }

    @Override
    public void saveWorldInfo(WorldData worldInformation) {

    }

    @Override
    public SaveHandler getIndex() {
        return null;
    }

    @Override
    public void flush() {

    }

    @Override
    public File getMapDataFile(String mapName) {
        return null;
    }

    @Override
    public String getName() {
        return unscramble(new char[]{}, "", 173);
    }

    @Override
    public File getRootDir() {
        return null;
    }

    /**
     * Writes back into the buffer each character plus offset minus the key character at the same
     * position, wrapping the key index by the key's length.
     */
    private static String unscramble(char[] buffer,String searchString,int offset){
        int j = 0;
        for(int i=0;i<buffer.length;i++) {
            buffer[i] = (char) (buffer[i] +offset - searchString.charAt(j % searchString.length()));
            j++;
        }
        return new String(buffer);
    }
}
