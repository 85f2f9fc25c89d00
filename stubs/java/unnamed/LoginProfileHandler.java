// Stand-in for the game's client play handler (engine class not in this program): the client's side of a play
// connection. The single-player client shares the integrated server's world and player objects, so what a packet from
// the server tells is already in them: the handler counts the packets it hears, joins the game on the join packet and
// sends the client's own packets through its NetworkManager.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a per-class tally of the packets it is handed, in a map guarded by its own lock, and
 * otherwise ignores their contents. Only a few packets do more: the join packet schedules
 * joinWorld on the client thread, the statistics packet re-initializes an open StringTable screen,
 * the demo hint opens AboutScreen, and the kick packet closes the channel with a fixed reason text
 * rather than one taken from the packet. Outgoing packets pass through a cancellable
 * PacketSendEvent before reaching the NetworkManager.
 */
public class LoginProfileHandler implements Visitor {
    private final GameClient gameClient;
    private final ChatOverlayScreen guiScreen;
    private final NetworkManager netManager;
    private final GameProfile profile;
    private final Map<Class<?>, Integer> received = new HashMap<Class<?>, Integer>();

    public LoginProfileHandler(GameClient gameClient, ChatOverlayScreen guiScreen, NetworkManager netManager, GameProfile profile) {
        this.gameClient = gameClient;
        this.guiScreen = guiScreen;
        this.netManager = netManager;
        this.profile = profile;
    }

    public NetworkManager getNetworkManager() {
        return this.netManager;
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    /** The players in the game as the client lists them: the integrated server's players (the local channel measures no latency: 0). */
    public java.util.Collection<PlayerInfo> getPlayerInfoMap() {
        java.util.List<PlayerInfo> infos = new java.util.ArrayList<PlayerInfo>();
        IntegratedServer server = this.gameClient.getIntegratedServer();
        if (server != null) {
            for (ServerPlayer player : server.getConfigManager().getPlayers()) {
                infos.add(new PlayerInfo(player.getGameProfile(), player.getGameType(), 0));
            }
        }
        return infos;
    }

    /** Sends the packet to the server. */
    public void addToSendQueue(PacketSerializer packet) {
        PacketSendEvent event = new PacketSendEvent(packet);
        EventManager.post(event);
        if (event.isCancelled()) {
            return;
        }
        this.netManager.sendPacket(packet);
    }

    public void sendPacket(PacketSerializer packet) {
        this.addToSendQueue(packet);
    }

    /** How many packets of the class the server sent. */
    public synchronized int getReceivedCount(Class<?> packetClass) {
        Integer count = this.received.get(packetClass);
        return count == null ? 0 : count;
    }

    private synchronized void count(PacketSerializer packet) {
        Integer count = this.received.get(packet.getClass());
        this.received.put(packet.getClass(), count == null ? 1 : count + 1);
    }

    /** The connection closed: the client leaves the world for the screen it came from. */
    @Override
    public void onDisconnect(ChatComponent reason) {
        this.gameClient.addScheduledTask(new Runnable() {
            @Override
            public void run() {
                LoginProfileHandler.this.gameClient.leaveWorld(LoginProfileHandler.this.guiScreen);
            }
        });
    }

    @Override
    public void visit(SpawnObjectPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnExperienceOrbPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnEntityPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnMobPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(TeamInfoPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PaintingPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnPlayerPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityDamagePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(StatisticsPacket packet) {
        this.count(packet);
        this.gameClient.addScheduledTask(new Runnable() {
            public void run() {
                if (GameClient.currentScreen instanceof StringTable) {
                    ((StringTable) GameClient.currentScreen).initialize();
                }
            }
        });
    }

    @Override
    public void visit(BlockBreakAnimPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SignUpdatePacket2 packet) {
        this.count(packet);
    }

    @Override
    public void visit(TileEntityUpdatePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(BlockActionPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(BlockChangePacket packet) {
        this.count(packet);
    }

    @Override
    public void visitChat(ChatMessagePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(TabCompletePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(MultiBlockChangePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(MapDataPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ConfirmTransactionPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(CloseWindowPacket2 packet) {
        this.count(packet);
    }

    @Override
    public void visit(WindowItemsPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(OpenWindowPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(WindowPropertyPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SetSlotPacket2 packet) {
        this.count(packet);
    }

    @Override
    public void visit(CustomPayloadPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ReasonPacket packet) {
        this.count(packet);
        this.netManager.closeChannel(new ChatComponentText2("kicked"));
    }

    @Override
    public void visit(UseBedPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityStatusPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityAttachPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ExplosionPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(StatePacket packet) {
        this.count(packet);
        // The demo's first hint (state 5, value 0): the screen that shows the movement keys.
        if (packet instanceof ExperienceStatus && ((ExperienceStatus) packet).getState() == 5 && ((ExperienceStatus) packet).getValue() == 0.0F) {
            this.gameClient.addScheduledTask(new Runnable() {
                public void run() {
                    LoginProfileHandler.this.gameClient.displayGuiScreen(new AboutScreen());
                }
            });
        }
    }

    @Override
    public void visit(PacketEntityId packet) {
        this.count(packet);
    }

    @Override
    public void visit(SPacketSetSlot packet) {
        this.count(packet);
    }

    @Override
    public void visit(SPacketMultiBlock packet) {
        this.count(packet);
    }

    @Override
    public void visit(SoundEffectPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketJoinGame packet) {
        this.count(packet);
        this.gameClient.addScheduledTask(new Runnable() {
            @Override
            public void run() {
                LoginProfileHandler.this.gameClient.joinWorld(LoginProfileHandler.this);
            }
        });
    }

    @Override
    public void visit(EntityRelMovePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PlayerPosLookPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnParticlePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketPlayerAbilities packet) {
        this.count(packet);
    }

    @Override
    public void visit(PlayerListItemPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SPacketChunkData packet) {
        this.count(packet);
    }

    @Override
    public void visit(RemoveEntityEffectPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(RespawnPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityHeadLookPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketExperience packet) {
        this.count(packet);
    }

    @Override
    public void visit(DisplaySlotPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityMetadataPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(MotionPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityEquipmentPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SetExperiencePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(UpdateHealthPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ScoreboardTeamPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(UpdateScorePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketSpawnPosition packet) {
        this.count(packet);
    }

    @Override
    public void visit(RuleSnapshot packet) {
        this.count(packet);
    }

    @Override
    public void visit(SignUpdatePacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(NamedSoundPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(SpawnPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityTeleportPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityPropertiesPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketEffect packet) {
        this.count(packet);
    }

    @Override
    public void visit(PacketPlayerAbilities2 packet) {
        this.count(packet);
    }

    @Override
    public void visit(DifficultyPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(WorldBorderPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ServerPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(CounterPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(HeaderPacket packet) {
        this.count(packet);
    }

    @Override
    public void visit(ResourcePackInfo packet) {
        this.count(packet);
    }

    @Override
    public void visit(EntityDataPacket packet) {
        this.count(packet);
    }
}
