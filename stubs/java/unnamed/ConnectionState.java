// Stand-in for the game's connection state (engine class not in this program): each state numbers the packets it carries, per direction, in the order they are registered here.
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ConnectionState {
    HANDSHAKING,
    PLAY,
    STATUS,
    LOGIN;

    private static final Map<Class<? extends PacketSerializer>, ConnectionState> STATES_BY_PACKET = new HashMap<Class<? extends PacketSerializer>, ConnectionState>();
    private final Map<PacketDirection, List<Class<? extends PacketSerializer>>> packets = new EnumMap<PacketDirection, List<Class<? extends PacketSerializer>>>(PacketDirection.class);

    static {
        // No packets the client sends in PLAY or LOGIN are registered, so createPacket gives null
        // for every SERVERBOUND number in those states, unlike the game, which registers them.
        HANDSHAKING.register(PacketDirection.SERVERBOUND, HandshakePacket.class);
        STATUS.register(PacketDirection.SERVERBOUND, EmptyPacket.class);
        STATUS.register(PacketDirection.SERVERBOUND, PingPacket.class);
        STATUS.register(PacketDirection.CLIENTBOUND, JsonPacket.class);
        STATUS.register(PacketDirection.CLIENTBOUND, TimePacket.class);
        LOGIN.register(PacketDirection.CLIENTBOUND, LoginCustomPayloadPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnObjectPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnExperienceOrbPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnEntityPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnMobPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, TeamInfoPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PaintingPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnPlayerPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityDamagePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, StatisticsPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, BlockBreakAnimPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SignUpdatePacket2.class);
        PLAY.register(PacketDirection.CLIENTBOUND, TileEntityUpdatePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, BlockActionPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, BlockChangePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ChatMessagePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, TabCompletePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, MultiBlockChangePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, MapDataPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ConfirmTransactionPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, CloseWindowPacket2.class);
        PLAY.register(PacketDirection.CLIENTBOUND, WindowItemsPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, OpenWindowPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, WindowPropertyPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SetSlotPacket2.class);
        PLAY.register(PacketDirection.CLIENTBOUND, CustomPayloadPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ReasonPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, UseBedPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityStatusPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityAttachPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ExplosionPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, StatePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketEntityId.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SPacketSetSlot.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SPacketMultiBlock.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SoundEffectPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketJoinGame.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityRelMovePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PlayerPosLookPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnParticlePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketPlayerAbilities.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PlayerListItemPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SPacketChunkData.class);
        PLAY.register(PacketDirection.CLIENTBOUND, RemoveEntityEffectPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, RespawnPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityHeadLookPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketExperience.class);
        PLAY.register(PacketDirection.CLIENTBOUND, DisplaySlotPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityMetadataPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, MotionPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityEquipmentPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SetExperiencePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, UpdateHealthPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ScoreboardTeamPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, UpdateScorePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketSpawnPosition.class);
        PLAY.register(PacketDirection.CLIENTBOUND, RuleSnapshot.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SignUpdatePacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, NamedSoundPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, SpawnPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityTeleportPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityPropertiesPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketEffect.class);
        PLAY.register(PacketDirection.CLIENTBOUND, PacketPlayerAbilities2.class);
        PLAY.register(PacketDirection.CLIENTBOUND, DifficultyPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, WorldBorderPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ServerPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, CounterPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, HeaderPacket.class);
        PLAY.register(PacketDirection.CLIENTBOUND, ResourcePackInfo.class);
        PLAY.register(PacketDirection.CLIENTBOUND, EntityDataPacket.class);
    }

    private void register(PacketDirection direction, Class<? extends PacketSerializer> packetClass) {
        List<Class<? extends PacketSerializer>> list = this.packets.get(direction);
        if (list == null) {
            list = new ArrayList<Class<? extends PacketSerializer>>();
            this.packets.put(direction, list);
        }
        // A class registered twice in a direction is simply added again: indexOf keeps the first
        // number, and a later state in another enum constant takes over STATES_BY_PACKET. The
        // game's registry instead stops with an error for a class it already knows.
        list.add(packetClass);
        STATES_BY_PACKET.put(packetClass, this);
    }

    public int getId() {
        // The number is the position in the declaration (HANDSHAKING 0, PLAY 1, STATUS 2, LOGIN
        // 3), so getById(-1) gives null; the game numbers these states from -1 (HANDSHAKING -1,
        // PLAY 0, STATUS 1, LOGIN 2).
        return this.ordinal();
    }

    public static ConnectionState getById(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    /** The state the packet's class is registered in, or null for an unregistered one. */
    public static ConnectionState getStateForPacket(PacketSerializer packet) {
        return STATES_BY_PACKET.get(packet.getClass());
    }

    /** The packet's number in this state for that direction, or null when it is not registered there. */
    public Integer getPacketId(PacketDirection direction, PacketSerializer packet) {
        List<Class<? extends PacketSerializer>> list = this.packets.get(direction);
        int id = list == null ? -1 : list.indexOf(packet.getClass());
        return id < 0 ? null : Integer.valueOf(id);
    }

    /** A fresh packet of the class numbered id in this state for that direction, or null for an unknown number. */
    public PacketSerializer createPacket(PacketDirection direction, int id) throws InstantiationException, IllegalAccessException {
        List<Class<? extends PacketSerializer>> list = this.packets.get(direction);
        if (list == null || id < 0 || id >= list.size()) {
            return null;
        }
        return list.get(id).newInstance();
    }
}
