/*
 * Holds a sign's four text lines as chat components, saves them and its command statistics to a
 * compound tag, and runs any run-command click actions the lines carry. writeToNBT stores each
 * line as JSON under a numbered key, and readFromNBT reverses this, passing each parsed line
 * through TitleHelper.createPacketData with a sender placed at the sign's centre. Reading from a
 * tag clears the editable flag, and turning editing off also drops the editing player.
 * executeCommands builds a sender around the given player, and stat updates from those commands go
 * into this sign's CommandResultStats, which is saved and loaded alongside the lines.
 */
package unnamed;

import com.google.gson.JsonParseException;

public class SignEntity extends TileEntity {
    /**
     * Always four entries, each starting as empty text; the save, load and packet code use
     * positions 0 to 3 directly, so the length must stay four.
     */
    public final ChatComponent[] signText = new ChatComponent[]{new ChatComponentText2(""), new ChatComponentText2(""), new ChatComponentText2(""), new ChatComponentText2("")};
    public int editLine = -1;
    private boolean isEditable = true;
    private EntityPlayer editingPlayer;
    /**
     * Filled through setCommandStat of the sender built in executeCommands, and written and read
     * together with the lines.
     */
    private final CommandResultStats stats = new CommandResultStats();

    @Override
    public void writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);

        for(int i = 0; i < 4; ++i) {
            String s = ChatComponent.Serializer.toJson(this.signText[i]);
            // The key is the decodeText result followed by the 1-based line number, so index 0 is
            // stored under suffix 1 and index 3 under suffix 4; readFromNBT must build the same
            // keys.
            compound.setString(new StringBuilder(decodeText(new char[]{}, "", 230)).append(i + 1).toString(), s);
        }

        this.stats.writeStatsToNBT(compound);
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        // Set before the superclass read, so a sign loaded from a tag starts out locked until
        // setEditable turns editing back on.
        this.isEditable = false;
        super.readFromNBT(compound);
        // Used only while resolving the loaded lines: it reports the sign's block position and
        // centre, returns true for every permission check, discards messages and has no entity.
        Player icommandsender = new Player() {
            @Override
            public String getName() {
                return decodeName(new char[]{}, "", 152);
            }

            @Override
            public ChatComponent getDisplayName() {
                return new ChatComponentText2(this.getName());
            }

            @Override
            public void sendMessage(ChatComponent component) {
            }

            @Override
            public boolean canUseCommand(int permLevel, String commandName) {
                return true;
            }

            @Override
            public IntVec3 getPosition() {
                return SignEntity.this.pos;
            }

            @Override
            public Vector3d getLocation() {
                return new Vector3d(SignEntity.this.pos.getX() + 0.5D, SignEntity.this.pos.getY() + 0.5D, SignEntity.this.pos.getZ() + 0.5D);
            }

            @Override
            public World getEntityWorld() {
                return SignEntity.this.world;
            }

            @Override
            public Entity getCommandSenderEntity() {
                return null;
            }

            @Override
            public boolean isOnline() {
                return false;
            }

            @Override
            public void setCommandStat(CommandResultStats.Type type, int amount) {
            }

            // Shifts each character by the offset minus the matching key character.
            private String decodeName(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] += i - s.charAt(i1 % s.length());
                    i1++;
                }
                return new String(cs);
            }
        };

        for(int i = 0; i < 4; ++i) {
            String s = compound.getString(new StringBuilder(decodeText(new char[]{}, "", 230)).append(i + 1).toString());

            try {
                ChatComponent ichatcomponent = ChatComponent.Serializer.fromJson(s);

                try {
                    // On success the resolved component replaces the parsed one.
                    this.signText[i] = TitleHelper.createPacketData(icommandsender, ichatcomponent, null);
                } catch (CommandException commandException) {
                    // If resolution throws a CommandException, the parsed component is kept as it
                    // is.
                    this.signText[i] = ichatcomponent;
                }
            } catch (JsonParseException jsonException) {
                // Text that is not valid JSON is kept as literal text, so a malformed line shows
                // its raw stored string instead of failing the load.
                this.signText[i] = new ChatComponentText2(s);
            }
        }

        this.stats.readStatsFromNBT(compound);
    }

    @Override
    public PacketSerializer getDescriptionPacket() {
        ChatComponent[] aichatcomponent = new ChatComponent[4];
        // Copies the references into a new array, so later reassignment of signText slots does not
        // change the array given to the packet; the components themselves are shared.
        System.arraycopy(this.signText, 0, aichatcomponent, 0, 4);
        return new SignUpdatePacket(this.world, this.pos, aichatcomponent);
    }

    @Override
    public boolean shouldRefresh() {
        return true;
    }

    public boolean isEditable() {
        return this.isEditable;
    }

    public void setEditable(boolean isEditableIn) {
        this.isEditable = isEditableIn;
        // Leaving edit mode also forgets who was editing, so no old player stays attached.
        if (!isEditableIn) {
            this.editingPlayer = null;
        }

    }

    public void setEditingPlayer(EntityPlayer playerIn) {
        this.editingPlayer = playerIn;
    }

    public EntityPlayer getEditingPlayer() {
        return this.editingPlayer;
    }

    public boolean executeCommands(final EntityPlayer playerIn) {
        // Sender for commands triggered by playerIn: it takes the player's name, world and entity
        // but the sign's position, and any stats it receives go to this sign.
        Player icommandsender = new Player() {

            @Override
            public String getName() {
                return playerIn.getName();
            }

            @Override
            public ChatComponent getDisplayName() {
                return playerIn.getDisplayName();
            }

            @Override
            public void sendMessage(ChatComponent component) {
            }

            @Override
            public boolean canUseCommand(int permLevel, String commandName) {
                // Allows permission levels up to 2: a level 2 check passes and a level 3 check
                // fails.
                return permLevel <= 2;
            }

            @Override
            public IntVec3 getPosition() {
                return SignEntity.this.pos;
            }

            @Override
            public Vector3d getLocation() {
                return new Vector3d(SignEntity.this.pos.getX() + 0.5D, SignEntity.this.pos.getY() + 0.5D, SignEntity.this.pos.getZ() + 0.5D);
            }

            @Override
            public World getEntityWorld() {
                return playerIn.worldObj;
            }

            @Override
            public Entity getCommandSenderEntity() {
                return playerIn;
            }

            @Override
            public boolean isOnline() {
                return false;
            }

            @Override
            public void setCommandStat(CommandResultStats.Type type, int amount) {
                SignEntity.this.stats.addStat(this, type, amount);
            }
        };

        // Null lines and lines without a style or click event are skipped. Only the top-level
        // style of each line is checked, and the lines run in order from 0 to 3.
        for(int i = 0; i < this.signText.length; ++i) {
            Style chatstyle = this.signText[i] == null ? null : this.signText[i].getStyle();
            if (chatstyle != null && chatstyle.getClickEvent() != null) {
                ClickEvent clickevent = chatstyle.getClickEvent();
                // Only RUN_COMMAND actions run, and the click value is passed as the command
                // string to the game server's command manager.
                if (clickevent.getAction() == ClickEvent.Action.RUN_COMMAND) {
                    GameServer.getInstance().getCommandManager().executeCommand(icommandsender, clickevent.getValue());
                }
            }
        }

        // Returns true whether or not any line held a command and whether or not the commands
        // succeeded.
        return true;
    }

    public CommandResultStats getStats() {
        return this.stats;
    }

    // Shifts each character by the offset minus the matching key character.
    private static String decodeText(char[] cs, String s, int i) {
        // i1 steps through the key cyclically, wrapping with modulo, while i2 steps through the
        // array; the array is changed in place and then copied into the returned string.
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] += i - s.charAt(i1 % s.length());
            i1++;
        }

        return new String(cs);
    }
}
