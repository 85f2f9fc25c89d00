/*
 * Holds a stored command with a display name, a success count, the latest output message and
 * result stats, and runs that command through the server's command manager. writeToNBT and
 * readFromNBT use the same keys. readFromNBT keeps the current name and track-output flag when
 * their tags are missing or of another type. execute clears the last output, then stores the count
 * the manager returns. sendMessage replaces the last output with a timestamped copy and calls the
 * subclass's sendUpdate hook.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

public abstract class CommandExecutor implements Player {
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(decode(new char[] {  },
			"",
			206));
	
	private int successCount;
	/**
	 * Defaults to true; when false, sendMessage keeps nothing and writeToNBT leaves out the output
	 * tag.
	 */
	private boolean trackOutput = true;
	private ChatComponent lastOutput = null;
	private String command = "";
	private String customName = decode(new char[] {  '\u0263'  },
			"",
			203);
	private final CommandResultStats stats = new CommandResultStats();

	public int getSuccessCount() {
		return this.successCount;
	}

	public ChatComponent getLastOutput() {
		return this.lastOutput;
	}

	public void writeToNBT(CompoundTag tagCompound) {
		tagCompound.setString(decode(new char[] {  },
				"",
				128),
				this.command);
		tagCompound.setInt(decode(new char[] {  },
				"",
				221),
				this.successCount);
		tagCompound.setString(decode(new char[] {  },
				"",
				158),
				this.customName);
		tagCompound.setBoolean(decode(new char[] {  },
				"",
				194),
				this.trackOutput);
		// Output is saved only while tracking is on, so a non-tracking executor writes no output
		// entry at all.
		if (this.lastOutput != null && this.trackOutput) {
			tagCompound.setString(decode(new char[] {  },
					"",
					133),
					ChatComponent.Serializer.toJson(this.lastOutput));
		}

		this.stats.writeStatsToNBT(tagCompound);
	}

	public void readFromNBT(CompoundTag nbt) {
		this.command = nbt.getString(decode(new char[] {  },
				"",
				128));
		this.successCount = nbt.getInt(decode(new char[] {  },
				"",
				221));
		// The type checks here and below test for the same kind of tag that writeToNBT wrote, so a
		// missing or mismatched tag leaves the field's current value in place.
		if (nbt.hasTagOfType(decode(new char[] {  },
				"",
				158), 8)) {
			this.customName = nbt.getString(decode(new char[] {  },
					"",
					158));
		}
		if (nbt.hasTagOfType(decode(new char[] {  },
				"",
				194), 1)) {
			this.trackOutput = nbt.getBoolean(decode(new char[] {  },
					"",
					194));
		}
		// This test uses the trackOutput value read just above, so the flag must be read before
		// the output.
		if (nbt.hasTagOfType(decode(new char[] {  },
				"",
				133), 8) && this.trackOutput) {
			this.lastOutput = ChatComponent.Serializer.fromJson(nbt.getString(decode(new char[] {  },
					"",
					133)));
		}

		this.stats.readStatsFromNBT(nbt);
	}

	@Override
	public boolean canUseCommand(int permLevel, String commandName) {
		// Levels 0 through 2 are allowed and any higher level is refused, whatever the command
		// name.
		if (permLevel <= 2) {
			return true;
		}

		return false;
	}

	public void setCommand(String command) {
		this.command = command;
		// Setting a new command clears the count, so the count never belongs to an older command.
		this.successCount = 0;
	}

	public String getCommand() {
		return this.command;
	}

	// Runs the stored command on the server and records how many times it succeeded.
	public void execute(World worldIn) {
		// On a remote world the count is zeroed here, but the server checks below still run.
		if (worldIn.isRemote) {
			this.successCount = 0;
		}
		GameServer gameServer = GameServer.getInstance();
		// The command runs only when a server instance exists and both checks pass; in every other
		// case the count becomes 0.
		if (gameServer != null
				&& gameServer.hasWorkDir()
				&& gameServer.isFlat())
		{
			CommandManager manager = gameServer.getCommandManager();
			try {
				// Cleared first so that a run which sends no message leaves no stale output
				// behind.
				this.lastOutput = null;
				this.successCount = manager.executeCommand(this,
						this.command);
			} catch (Throwable throwable) {
				// Any throwable becomes a crash report whose command and name details are computed
				// lazily by the callables, and it is rethrown as ReportedException, so
				// successCount keeps its previous value.
				CrashReport crashreport = CrashReport.makeCrashReport(throwable, decode(new char[] {  },
						"",
						162));
				CrashReportCategory crashreportcategory = crashreport.makeCategory(decode(new char[] {  },
						"",
						156));
				crashreportcategory.addDetail(decode(new char[] {  },
						"",
						128), new Callable<String>() {
					@Override
					public String call() throws Exception {
						return CommandExecutor.this.getCommand();
					}
				});
				crashreportcategory.addDetail(decode(new char[] {  },
						"",
						135), new Callable<String>() {
					@Override
					public String call() throws Exception {
						return CommandExecutor.this.getName();
					}
				});
				throw new ReportedException(crashreport);
			}
		} else {
			this.successCount = 0;
		}
	}

	@Override
	public String getName() {
		return customName;
	}

	@Override
	public ChatComponent getDisplayName() {
		return new ChatComponentText2(this.getName());
	}

	public void setName(String name) {
		this.customName = name;
	}

	@Override
	public void sendMessage(ChatComponent component) {
		// A message is recorded only when tracking is on, a world is present and that world is not
		// remote; otherwise it is dropped and sendUpdate is not called.
		if (trackOutput && getEntityWorld() != null && !getEntityWorld().isRemote) {
			// Builds a prefix, the current time from dateFormat and a suffix, then appends the
			// incoming component as a sibling, so only the newest message is kept.
			lastOutput = (new ChatComponentText2((new StringBuilder(decode(new char[] {  },
							"",
							221)).append(
							dateFormat.format(new Date())).append(
									decode(new char[] {  },
											"",
											133
											))).toString())).appendSibling(component);
			this.sendUpdate();
		}
	}

	@Override
	public boolean isOnline() {
		GameServer gameServer = GameServer.getInstance();
		// Returns false only when a server with a work dir exists and the game rule on worlds[0]
		// reads false; with no server it returns true.
		if (gameServer != null
				&& gameServer.hasWorkDir()
				&& !gameServer.worlds[0].getGameRules().getBoolean(
						decode(new char[] { },
								"",
								147)
						))
		{
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void setCommandStat(CommandResultStats.Type type, int amount) {
		// The stats object receives this executor as the sender along with the type and amount.
		this.stats.addStat(this, type, amount);
	}

	public abstract void sendUpdate();

	public abstract int getCommandBlockType();

	public abstract void writeSpawnData(ByteBuf buf);

	public void setLastOutput(ChatComponent lastOutputMessage) {
		this.lastOutput = lastOutputMessage;
	}

	public void setTrackOutput(boolean shouldTrackOutput) {
		this.trackOutput = shouldTrackOutput;
	}

	public boolean isTrackOutput() {
		return this.trackOutput;
	}

	public boolean openEditor(EntityPlayer playerIn) {
		// Non-creative players are refused; on a remote world setInCreative is also called, while
		// on the server it returns true without that call.
		if (!playerIn.capabilities.isCreativeMode) {
			return false;
		}
		else if (playerIn.getEntityWorld().isRemote) {
			playerIn.setInCreative(this);
		}

		return true;
	}

	public CommandResultStats getStats() {
		return this.stats;
	}

	// Decodes an encoded string constant by shifting each char by r minus the matching key char.
	private static String decode(char [] c,String key,int r) {
		int j = 0;
		for(int i = 0;i < c.length;i++ ){
			// j walks the key with a modulo so the key repeats across longer input, and the passed
			// array is changed in place before being wrapped.
			c[i] = (char) (c[i]+r-key.charAt(j % key.length()));
			j++;
		}
		return new String(c);
	}
}
