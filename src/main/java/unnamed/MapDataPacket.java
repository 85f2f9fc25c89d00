/*
 * Carries one map update: a scale, decorations packed three bytes each, and an optional rectangle
 * cut from a 128-wide color grid. The constructor cuts the rectangle, write and read move the
 * fields over a PacketBuffer in the same order, and updateMapData pastes it back into a
 * MapDataStore at the same offset. A width of zero means height, offsets and colors are neither
 * written nor read.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapDataPacket implements PacketSerializer {
	private int mapId;
	private byte scale;
	private Vec4b[] visiblePlayers;
	private int minX;
	private int minY;
	private int width;
	private int height;
	private byte[] colors;

	public MapDataPacket() {
	}

	/**
	 * maxX and maxY serve as the rectangle's width and height, not end coordinates.
	 */
	public MapDataPacket(final int mapIdIn, final byte scale, final Collection<Vec4b> visiblePlayers,
			final byte[] colors, final int minX, final int minY, final int maxX, final int maxY) {
		this.mapId = mapIdIn;
		this.scale = scale;
		this.visiblePlayers = visiblePlayers.toArray(new Vec4b[visiblePlayers.size()]);
		this.minX = minX;
		this.minY = minY;
		this.width = maxX;
		this.height = maxY;
		this.colors = new byte[maxX * maxY];

		for (int i = 0; i < maxX; ++i) {
			for (int j = 0; j < maxY; ++j) {
				// Example: minX 10, minY 20, maxX 4, cell i 2, j 3 reads source index 10 + 2 + 23
				// * 128 = 2956 and stores it at 2 + 3 * 4 = 14.
				this.colors[i + j * maxX] = colors[minX + i + (minY + j) * 128];
			}
		}
	}

	@Override
	public void read(final PacketBuffer buf) throws IOException {
		this.mapId = buf.readVarInt();
		this.scale = buf.readByte();
		final int playerCount = buf.readVarInt();

		if (playerCount < 0) {
			throw new IOException("Negative map decoration count: " + playerCount);
		}

		final List<Vec4b> players = new ArrayList<Vec4b>();

		for (int i = 0; i < playerCount; ++i) {
			// High nibble becomes the first component and low nibble the fourth, so 0x35 gives 3
			// and 5; the mask drops sign extension.
			final short short1 = buf.readByte();
			players.add(new Vec4b((byte) (short1 >> 4 & 0xF), buf.readByte(), buf.readByte(),
					(byte) (short1 & 0xF)));
		}

		this.visiblePlayers = players.toArray(new Vec4b[players.size()]);

		this.width = buf.readUnsignedByte();

		if (this.width > 0) {
			this.height = buf.readUnsignedByte();
			this.minX = buf.readUnsignedByte();
			this.minY = buf.readUnsignedByte();
			this.colors = buf.readByteArray();

			// Rejects rectangles past the 128-cell edge or with too few colors before
			// updateMapData indexes with them.
			if (this.minX + this.width > 128 || this.minY + this.height > 128
					|| this.colors.length < this.width * this.height) {
				throw new IOException("Map data region out of bounds");
			}
		}
	}

	@Override
	public void write(final PacketBuffer buf) throws IOException {
		buf.writeVarInt(this.mapId);
		buf.writeByte(this.scale);
		buf.writeVarInt(this.visiblePlayers.length);
		Vec4b[] visiblePlayers;
		final int j = (visiblePlayers = this.visiblePlayers).length;

		for (int i = 0; i < j; ++i) {
			final Vec4b vec4b = visiblePlayers[i];
			buf.writeByte((vec4b.getX() & 0xF) << 4 | vec4b.getW() & 0xF);
			buf.writeByte(vec4b.getY());
			buf.writeByte(vec4b.getZ());
		}

		buf.writeByte(this.width);

		if (this.width > 0) {
			buf.writeByte(this.height);
			buf.writeByte(this.minX);
			buf.writeByte(this.minY);
			buf.writeByteArray(this.colors);
		}
	}

	public void processPacket(final Visitor handler) {
		handler.visit(this);
	}

	public int getMapId() {
		return this.mapId;
	}

	public void updateMapData(final MapDataStore mapdataIn) {
		mapdataIn.scale = this.scale;
		// Decorations are replaced wholesale, each keyed by the decoded prefix plus its index.
		mapdataIn.decorations.clear();

		for (int i = 0; i < this.visiblePlayers.length; ++i) {
			final Vec4b vec4b = this.visiblePlayers[i];
			mapdataIn.decorations.put(new StringBuilder(decode(new char[] {}, "", 203)).append(i).toString(),
					vec4b);
		}

		for (int j = 0; j < this.width; ++j) {
			for (int k = 0; k < this.height; ++k) {
				// Inverse of the constructor: rows packed by width are unpacked into the
				// 128-stride grid.
				mapdataIn.colors[this.minX + j + (this.minY + k) * 128] = this.colors[j + k * this.width];
			}
		}
	}

	@Override
	public void accept(final TagAcceptor m) {
		this.processPacket((Visitor) m);
	}

	// Shifts each character by the offset minus the matching key character.
	private static String decode(char[] cs, String s, int i) {

		int k = 0;
		for (int j = 0; j < cs.length; j++) {
			cs[j] = (char) (cs[j] + i - s.charAt(k % s.length()));
			k++;
		}
		return new String(cs);

	}
}
