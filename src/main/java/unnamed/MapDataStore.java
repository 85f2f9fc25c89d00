/*
 * Holds one map's state: a 128x128 grid of color bytes, its center, scale and dimension, and the
 * markers drawn on it. The state is saved to and loaded from NBT, and the color grid is fitted to
 * 128x128 on load. Each player who views the map gets a MapInfo, kept in both a list and a map.
 * The player's MapInfo tracks which rectangle of colors has changed since the last packet.
 * updateVisiblePlayers refreshes the markers, which addDecoration converts from world coordinates
 * to map pixels. markDirtyArea widens every player's changed rectangle, and getPacket drains it.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class MapDataStore extends NamedSavedData {

    public int centerX;

    public int centerZ;

    public byte dimension;

    public byte scale;

    /**
     * Row-major grid of 128*128 cells; the pixel (x, y) is stored at index x + y*128.
     */
    public byte[] colors = new byte[16384];

    /**
     * Kept in step with playerMapInfos: every add or remove touches both.
     */
    public List<MapDataStore.MapInfo> mapInfoList = Lists.<MapDataStore.MapInfo>newArrayList();

    private Map<EntityPlayer, MapDataStore.MapInfo> playerMapInfos = Maps.<EntityPlayer, MapDataStore.MapInfo>newHashMap();

    /**
     * Linked map, so markers reach packets in insertion order; keyed by player name, frame id or
     * tag identifier.
     */
    public Map<String, Vec4b> decorations = Maps.<String, Vec4b>newLinkedHashMap();

    public MapDataStore(String mapname) {
        super(mapname);
    }

    public void calculateMapCenter(double x, double z, int mapScale) {
        // Snaps to a grid of tiles that is offset by 64 blocks. With scale 0 the tile is 128
        // blocks, so x=100 gives floor(164/128)=1 and centerX=128+64-64=128, covering blocks 64 to
        // 191.
        int tileSize = 128 * (1 << mapScale);
        int xIndex = MathHelper.floor((x + 64.0) / tileSize);
        int zIndex = MathHelper.floor((z + 64.0) / tileSize);
        centerX = xIndex * tileSize + tileSize / 2 - 64;
        centerZ = zIndex * tileSize + tileSize / 2 - 64;
    }

    @Override
    public void readFromNBT(CompoundTag nbt) {
        dimension = nbt.getByte(decryptString(new char[]{}, "", 152));
        centerX = nbt.getInt(decryptString(new char[]{}, "", 137));
        centerZ = nbt.getInt(decryptString(new char[]{}, "", 220));
        scale = nbt.getByte(decryptString(new char[]{}, "", 164));
        // Keeps the scale in 0..4, so the 1 << scale in addDecoration stays between 1 and 16.
        scale = (byte) MathHelper.clamp(scale, 0, 4);
        int width = nbt.getShort(decryptString(new char[]{}, "", 147));
        int height = nbt.getShort(decryptString(new char[]{}, "", 172));

        if (width != 128 || height != 128) {
            // Stored image has another size: center it in a 128x128 canvas
            byte[] colorData = nbt.getByteArray(decryptString(new char[]{}, "", 199));
            this.colors = new byte[16384];
            // Offsets are negative when the stored image is larger. A width of 200 gives -36, so
            // the first 36 columns are dropped; a width of 64 gives 32 blank columns on each side.
            int offsetX = (128 - width) / 2;
            int offsetY = (128 - height) / 2;

            for (int row = 0; row < height; ++row) {
                int destY = row + offsetY;

                if (destY < 0 || destY >= 128) {
                    continue;
                }

                for (int col = 0; col < width; ++col) {
                    int destX = col + offsetX;

                    if (destX >= 0 && destX < 128) {
                        this.colors[destX + destY * 128] = colorData[col + row * width];
                    }
                }
            }
        } else {
            colors = nbt.getByteArray(decryptString(new char[]{}, "", 199));
        }
    }

    @Override
    public void writeToNBT(CompoundTag nbt) {
        nbt.setByte(decryptString(new char[]{}, "", 152), dimension);
        nbt.setInt(decryptString(new char[]{}, "", 137), centerX);
        nbt.setInt(decryptString(new char[]{}, "", 220), centerZ);
        nbt.setByte(decryptString(new char[]{}, "", 164), scale);
        // The size is always written as 128, so a reload takes the direct copy branch.
        nbt.setShort(decryptString(new char[]{}, "", 147), (short) 128);
        nbt.setShort(decryptString(new char[]{}, "", 172), (short) 128);
        nbt.setByteArray(decryptString(new char[]{}, "", 199), colors);
    }

    public void updateVisiblePlayers(EntityPlayer player, AdventureBlockData mapStack) {
        if (!playerMapInfos.containsKey(player)) {
            MapDataStore.MapInfo mapInfo = new MapDataStore.MapInfo(player);
            playerMapInfos.put(player, mapInfo);
            mapInfoList.add(mapInfo);
        }

        // A player who no longer carries this stack loses their own marker.
        if (!player.inventory.contains(mapStack)) {
            decorations.remove(player.getName());
        }

        for (int i = 0; i < mapInfoList.size(); i++) {
            MapDataStore.MapInfo mapInfo = mapInfoList.get(i);
            // Framed maps keep every viewer, and only dead viewers are dropped; carried maps also
            // drop anyone not holding the stack.
            if (mapInfo.player.isDead || !mapInfo.player.inventory.contains(mapStack) && !mapStack.hasFrame()) {
                playerMapInfos.remove(mapInfo.player);
                mapInfoList.remove(mapInfo);
            } else if (!mapStack.hasFrame() && mapInfo.player.dimension == dimension) {
                addDecoration(0, mapInfo.player.worldObj, mapInfo.player.getName(), mapInfo.player.posX, mapInfo.player.posZ, mapInfo.player.rotationYaw);
            }
        }


        if (mapStack.hasFrame()) {
            ItemFrame frame = mapStack.getFrame();
            IntVec3 pos = frame.getHangingPosition();
            // The frame marker's rotation is the facing index times 90, so it points in one of
            // four directions.
            addDecoration(1, player.worldObj, decryptString(new char[]{}, "", 161) + frame.getEntityId(), pos.getX(), pos.getZ(), (double) (frame.facing.getHorizontalIndex() * 90));
        }

        // The NBT type ids used here are 9 for a list and 10 for a compound, so this reads a list
        // of compound entries.
        if (mapStack.hasTagCompound() && mapStack.getTagCompound().hasTagOfType(decryptString(new char[]{}, "", 209), 9)) {
            ListTag tagList = mapStack.getTagCompound().getList(decryptString(new char[]{}, "", 209), 10);

            for (int j = 0; j < tagList.size(); j++) {
                CompoundTag tag = tagList.getCompound(j);

                // Existing identifiers are skipped, so a tag marker never overwrites a live player
                // or frame marker.
                if (!decorations.containsKey(tag.getString(decryptString(new char[]{}, "", 176)))) {
                    addDecoration(tag.getByte(decryptString(new char[]{}, "", 155)), player.worldObj, tag.getString(decryptString(new char[]{}, "", 176)), tag.getDouble(decryptString(new char[]{}, "", 207)), tag.getDouble(decryptString(new char[]{}, "", 173)), tag.getDouble(decryptString(new char[]{}, "", 207)));
                }
            }
        }
    }

    private void addDecoration(int type, World worldIn, String entityIdentifier, double worldX, double worldZ, double rotation) {
        int pixelScale = 1 << scale;
        float pixelX = (float) (worldX - centerX) / (float) pixelScale;
        float pixelZ = (float) (worldZ - centerZ) / (float) pixelScale;
        // Doubles the resolution and rounds. With scale 1, centerX 0 and worldX 50, pixelX is 25
        // and px is (int)50.5 = 50; markers inside the map span about -126..126.
        byte px = (byte) ((int) ((double) (pixelX * 2.0F) + 0.5D));
        byte pz = (byte) ((int) ((double) (pixelZ * 2.0F) + 0.5D));
        byte rot;
        int maxOffset = 63;

        if (pixelX >= (float) (-maxOffset) && pixelZ >= (float) (-maxOffset) && pixelX <= (float) maxOffset && pixelZ <= (float) maxOffset) {
            // Biases the angle by half a step before truncation to one of 16 steps of 22.5
            // degrees. A yaw of 90 becomes 98*16/360 = 4.35, giving 4.
            rotation += rotation < 0.0D ? -8.0D : 8.0D;
            rot = (byte) ((int) (rotation * 16.0D / 360.0D));

            // In negative dimensions the marker spins pseudo-randomly with world time
            if (dimension < 0) {
                int timeBucket = (int) (worldIn.getWorldInfo().getWorldTime() / 10L);
                // The bucket changes every 10 ticks; the shift and the mask of 15 keep the result
                // in 0..15.
                rot = (byte) (timeBucket * timeBucket * 34187121 + timeBucket * 121 >> 15 & 15);
            }
        } else {
            // Markers more than 320 map pixels away are removed entirely.
            if (Math.abs(pixelX) >= 320.0F || Math.abs(pixelZ) >= 320.0F) {
                decorations.remove(entityIdentifier);
                return;
            }

            // Outside the map: pin the marker to the nearest edge
            type = 6;
            rot = 0;

            if (pixelX <= (float) (-maxOffset)) {
                // (int)128.5 is 128, which wraps to -128 as a byte, placing the marker at the
                // negative edge.
                px = (byte) ((int) ((double) (maxOffset * 2) + 2.5D));
            }

            if (pixelZ <= (float) (-maxOffset)) {
                pz = (byte) ((int) ((double) (maxOffset * 2) + 2.5D));
            }

            if (pixelX >= (float) maxOffset) {
                // 127 is the positive edge; the positive checks run last, so they win if both
                // sides match.
                px = (byte) (maxOffset * 2 + 1);
            }

            if (pixelZ >= (float) maxOffset) {
                pz = (byte) (maxOffset * 2 + 1);
            }
        }

        decorations.put(entityIdentifier, new Vec4b((byte) type, px, pz, rot));
    }

    public PacketSerializer getPacket(AdventureBlockData mapStack, World worldIn, EntityPlayer player) {
        MapDataStore.MapInfo mapInfo = playerMapInfos.get(player);
        // Null when the player never registered through updateVisiblePlayers or
        // getOrCreateMapInfo.
        return mapInfo == null ? null : mapInfo.getPacket(mapStack);
    }

    public void markDirtyArea(int x, int y) {
        // Marks the saved data for writing, then grows each viewer's pending rectangle by the
        // pixel.
        super.markDirty();

        for (MapDataStore.MapInfo mapInfo : mapInfoList) {
            mapInfo.updateArea(x, y);
        }
    }

    public MapDataStore.MapInfo getOrCreateMapInfo(EntityPlayer player) {
        MapDataStore.MapInfo mapInfo = playerMapInfos.get(player);

        if (mapInfo == null) {
            mapInfo = new MapDataStore.MapInfo(player);
            playerMapInfos.put(player, mapInfo);
            mapInfoList.add(mapInfo);
        }

        return mapInfo;
    }

    public class MapInfo {
        public final EntityPlayer player;
        /**
         * Starts dirty with the full 0..127 rectangle, so the first packet carries the whole grid.
         */
        private boolean dirty = true;
        private int minX = 0;
        private int minY = 0;
        private int maxX = 127;
        private int maxY = 127;
        private int sendTick;
        public int lastUpdate;

        public MapInfo(EntityPlayer player) {
            this.player = player;
        }

        public PacketSerializer getPacket(AdventureBlockData stack) {
            if (dirty) {
                dirty = false;
                // Sends the pending rectangle as its origin plus width and height. A single
                // changed pixel at (5,7) gives width 1 and height 1.
                return new MapDataPacket(stack.getMetadata(), scale, decorations.values(), colors, minX, minY, maxX + 1 - minX, maxY + 1 - minY);
            } else {
                // When nothing changed, every fifth call sends a markers-only packet with a
                // zero-size area, and the other calls return null.
                return sendTick++ % 5 == 0 ? new MapDataPacket(stack.getMetadata(), scale, decorations.values(), colors, 0, 0, 0, 0) : null;
            }
        }

        public void updateArea(int x, int y) {
            // While dirty the rectangle only grows; once a packet clears it, the next change
            // restarts it at that single pixel.
            if (dirty) {
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            } else {
                dirty = true;
                minX = x;
                minY = y;
                maxX = x;
                maxY = y;
            }
        }
    }

    private static String decryptString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // Shifts each char in place by shift minus the key char at that position, cycling
            // through the key, and then builds the string from the changed array.
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
