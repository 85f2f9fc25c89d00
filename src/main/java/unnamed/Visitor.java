/*
 * Declares a visitor over packet types, with a separate method for each packet class. An
 * implementation supplies one handler per type, and a caller routes a packet to the matching
 * handler. Every method returns void, so any result of handling has to live in the
 * implementation's own state.
 */
package unnamed;

/**
 * Because this interface extends TagAcceptor, an implementing class must satisfy that interface
 * too, and must define every method below unless it is itself abstract.
 */
public interface Visitor extends TagAcceptor
{
	void visit(SpawnObjectPacket packet);

	void visit(SpawnExperienceOrbPacket packet);

	void visit(SpawnEntityPacket packet);

	void visit(SpawnMobPacket packet);

	void visit(TeamInfoPacket packet);

	void visit(PaintingPacket packet);

	void visit(SpawnPlayerPacket packet);

	void visit(EntityDamagePacket packet);

	void visit(StatisticsPacket packet);

	void visit(BlockBreakAnimPacket packet);

	/**
	 * Overloads are chosen at compile time from the argument's declared type, so this method and
	 * the SignUpdatePacket one are distinct entry points. To reach this one, the argument must be
	 * declared as SignUpdatePacket2 or a subclass of it.
	 */
	void visit(SignUpdatePacket2 packet);

	void visit(TileEntityUpdatePacket packet);

	void visit(BlockActionPacket packet);

	void visit(BlockChangePacket packet);

	/**
	 * This handler has its own name instead of being a visit overload, so callers must call
	 * visitChat explicitly for a ChatMessagePacket.
	 */
	void visitChat(ChatMessagePacket packet);

	void visit(TabCompletePacket packet);

	void visit(MultiBlockChangePacket packet);

	void visit(MapDataPacket packet);

	void visit(ConfirmTransactionPacket packet);

	void visit(CloseWindowPacket2 packet);

	void visit(WindowItemsPacket packet);

	void visit(OpenWindowPacket packet);

	void visit(WindowPropertyPacket packet);

	void visit(SetSlotPacket2 packet);

	void visit(CustomPayloadPacket packet);

	void visit(ReasonPacket packet);

	void visit(UseBedPacket packet);

	void visit(EntityStatusPacket packet);

	void visit(EntityAttachPacket packet);

	void visit(ExplosionPacket packet);

	void visit(StatePacket packet);

	void visit(PacketEntityId packet);

	void visit(SPacketSetSlot packet);

	void visit(SPacketMultiBlock packet);

	void visit(SoundEffectPacket packet);

	void visit(PacketJoinGame packet);

	void visit(EntityRelMovePacket packet);

	void visit(PlayerPosLookPacket packet);

	void visit(SpawnParticlePacket packet);

	void visit(PacketPlayerAbilities packet);

	void visit(PlayerListItemPacket packet);

	void visit(SPacketChunkData packet);

	void visit(RemoveEntityEffectPacket packet);

	void visit(RespawnPacket packet);

	void visit(EntityHeadLookPacket packet);

	void visit(PacketExperience packet);

	void visit(DisplaySlotPacket packet);

	void visit(EntityMetadataPacket packet);

	void visit(MotionPacket packet);

	void visit(EntityEquipmentPacket packet);

	void visit(SetExperiencePacket packet);

	void visit(UpdateHealthPacket packet);

	void visit(ScoreboardTeamPacket packet);

	void visit(UpdateScorePacket packet);

	void visit(PacketSpawnPosition packet);

	void visit(RuleSnapshot packet);

	void visit(SignUpdatePacket packet);

	void visit(NamedSoundPacket packet);

	void visit(SpawnPacket packet);

	void visit(EntityTeleportPacket packet);

	void visit(EntityPropertiesPacket packet);

	void visit(PacketEffect packet);

	void visit(PacketPlayerAbilities2 packet);

	void visit(DifficultyPacket packet);

	void visit(EntityPacket packet);

	void visit(WorldBorderPacket packet);

	void visit(ServerPacket packet);

	void visit(CounterPacket packet);

	void visit(HeaderPacket packet);

	void visit(ResourcePackInfo packet);

	/**
	 * None of these methods has a default body, so adding a method here breaks every existing
	 * implementation until it defines the new handler.
	 */
	void visit(EntityDataPacket packet);
}
