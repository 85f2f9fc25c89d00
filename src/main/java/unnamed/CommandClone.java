/*
 * Copies a box of blocks to another place in the world, optionally keeping only some blocks and
 * optionally clearing the source. processCommand checks the nine coordinate arguments, the volume,
 * the height range and whether both areas are loaded. It then scans the source into three
 * CloneData lists and records the source positions in the order they will be cleared. Next it
 * clears the source if asked, fills the destination with a placeholder and places the copies. Last
 * it restores tile entity data, notifies neighbours and moves pending scheduled ticks.
 * getTabCompletions follows the same argument layout, and every literal string comes from
 * decryptString.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;

/**
 * Server command whose arguments are three coordinate triples (source corner, source corner,
 * destination), then an optional filter word, an optional mode word, a block name and a metadata
 * value.
 */
public class CommandClone extends CommandBase
{
    @Override
    public String getCommandName()
    {
        return decryptString(new char[] {
        	
        }, "", 163);
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender)
    {
        // The same decryptString call, with key 195, also builds the wrong-usage message in
        // processCommand, so both show the same text.
        return decryptString(new char[] {
        	
        }, "", 195);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException
    {
        // Fewer than nine arguments means at least one of the three coordinate triples is
        // incomplete.
        if (args.length < 9)
        {
            throw new WrongUsageException(decryptString(new char[] {
            	
            }, "", 195));
        }
        else
        {
            // The stat is set to zero up front, so any exception thrown below leaves zero affected
            // blocks recorded.
            sender.setCommandStat(CommandResultStats.Type.AFFECTED_BLOCKS, 0);
            // Arguments 0-2, 3-5 and 6-8 hold the first corner, the second corner and the
            // destination.
            IntVec3 firstPos = parseBlockPos(sender, args, 0, false);
            IntVec3 secondPos = parseBlockPos(sender, args, 3, false);
            IntVec3 destPos = parseBlockPos(sender, args, 6, false);
            BoundingBox sourceBox = new BoundingBox(firstPos, secondPos);
            BoundingBox destBox = new BoundingBox(destPos, destPos.add(sourceBox.getDimensions()));
            // The volume is the product of the three sizes, e.g. 32*32*32 = 32768 passes the
            // limit, while 33*32*32 = 33792 is refused.
            int affected = sourceBox.getXSize() * sourceBox.getYSize() * sourceBox.getZSize();

            if (affected > 32768)
            {
                throw new CommandException(decryptString(new char[] {
                	
                }, "", 172), new Object[] {Integer.valueOf(affected), Integer.valueOf(32768)});
            }
            else
            {
                // These are the defaults when no filter is given; filterMeta -1 means any metadata
                // matches.
                boolean clearSource = false;
                Block filterBlock = null;
                int filterMeta = -1;

                // Overlapping boxes are refused when the eleventh argument matches neither of two
                // mode words; matching the second word instead sets clearSource.
                if ((args.length < 11 || !args[10].equals(decryptString(new char[] {
                	
                }, "", 151)) && !args[10].equals(decryptString(new char[] {
                	
                }, "", 173))) && sourceBox.intersects(destBox))
                {
                    throw new CommandException(decryptString(new char[] {
                    	
                    }, "", 208), new Object[0]);
                }
                else if (args.length >= 11 && args[10].equals(decryptString(new char[] {
                	
                }, "", 173)))
                {
                    clearSource = true;
                }

                // Both boxes must lie within heights 0 to 255 inclusive.
                if (sourceBox.minY >= 0 && sourceBox.maxY < 256 && destBox.minY >= 0 && destBox.maxY < 256)
                {
                    World world = sender.getEntityWorld();

                    if (world.isAreaLoaded(sourceBox) && world.isAreaLoaded(destBox))
                    {
                        boolean filtered = false;

                        if (args.length >= 10)
                        {
                            // The first filter word only sets filtered, which later skips air
                            // blocks.
                            if (args[9].equals(decryptString(new char[] {
                            	
                            }, "", 218)))
                            {
                                filtered = true;
                            }
                            else if (args[9].equals(decryptString(new char[] {
                            	
                            }, "", 154)))
                            {
                                // The other filter word needs a block name in the twelfth
                                // argument; the metadata in the thirteenth is optional and must
                                // lie in 0-15.
                                if (args.length < 12)
                                {
                                    throw new WrongUsageException(decryptString(new char[] {
                                    	
                                    }, "", 195));
                                }

                                filterBlock = getBlock(sender, args[11]);

                                if (args.length >= 13)
                                {
                                    filterMeta = parseInt(args[12], 0, 15);
                                }
                            }
                        }

                        // Blocks with a tile entity go to tileEntries, non-air blocks without one
                        // go to attachedEntries, and all others go to plainEntries.
                        List<CommandClone.CloneData> plainEntries = Lists.<CommandClone.CloneData>newArrayList();
                        List<CommandClone.CloneData> tileEntries = Lists.<CommandClone.CloneData>newArrayList();
                        List<CommandClone.CloneData> attachedEntries = Lists.<CommandClone.CloneData>newArrayList();
                        LinkedList<IntVec3> orderedPositions = Lists.<IntVec3>newLinkedList();
                        // The offset turns each source position into its target, e.g. source min
                        // (10,64,10) and destination min (20,70,5) give offset (10,6,-5).
                        IntVec3 offset = new IntVec3(destBox.minX - sourceBox.minX, destBox.minY - sourceBox.minY, destBox.minZ - sourceBox.minZ);

                        // The scan runs z outermost and x innermost, so each list and
                        // orderedPositions keep that order within a group.
                        for (int z = sourceBox.minZ; z <= sourceBox.maxZ; ++z)
                        {
                            for (int y = sourceBox.minY; y <= sourceBox.maxY; ++y)
                            {
                                for (int x = sourceBox.minX; x <= sourceBox.maxX; ++x)
                                {
                                    IntVec3 pos = new IntVec3(x, y, z);
                                    IntVec3 targetPos = pos.add(offset);
                                    SortedCollections state = world.getBlockState(pos);

                                    // A block is taken only if it passes both filters: it is not
                                    // air when filtered is set, and, when a filter block is given,
                                    // it is that block with the right metadata (any metadata if
                                    // filterMeta is negative).
                                    if ((!filtered || state.getBlock() != Constants.AIR) && (filterBlock == null || state.getBlock() == filterBlock && (filterMeta < 0 || state.getBlock().getMetaFromState(state) == filterMeta)))
                                    {
                                        TileEntity tileEntity = world.getTileEntity(pos);

                                        if (tileEntity != null)
                                        {
                                            // The tile entity is saved now, before any clearing
                                            // can remove it; its stored coordinates are rewritten
                                            // before it is loaded at the target.
                                            CompoundTag nbt = new CompoundTag();
                                            tileEntity.writeToNBT(nbt);
                                            tileEntries.add(new CommandClone.CloneData(targetPos, state, nbt));
                                            orderedPositions.addLast(pos);
                                        }
                                        else if (!state.getBlock().isAir() && !state.getBlock().hasTileEntity())
                                        {
                                            // These are placed last and cleared first
                                            attachedEntries.add(new CommandClone.CloneData(targetPos, state, null));
                                            orderedPositions.addFirst(pos);
                                        }
                                        else
                                        {
                                            // Air, and blocks that report a tile entity while none
                                            // is present, land here and keep the scan order.
                                            plainEntries.add(new CommandClone.CloneData(targetPos, state, null));
                                            orderedPositions.addLast(pos);
                                        }
                                    }
                                }
                            }
                        }

                        // The source is cleared in orderedPositions order, so attached blocks come
                        // first, in reverse scan order because addFirst was used.
                        if (clearSource)
                        {
                            // Replace the source with the placeholder block first, then with air
                            for (IntVec3 pos : orderedPositions)
                            {
                                TileEntity tileEntity = world.getTileEntity(pos);

                                // Inventories are emptied before their block is replaced, so their
                                // contents are not kept at the source.
                                if (tileEntity instanceof IInventory)
                                {
                                    ((IInventory)tileEntity).clear();
                                }

                                world.setBlockState(pos, Constants.placeholder.getDefaultState(), 2);
                            }

                            // The second pass to air uses flag 3 instead of the placeholder pass's
                            // flag 2.
                            for (IntVec3 pos : orderedPositions)
                            {
                                world.setBlockState(pos, Constants.AIR.getDefaultState(), 3);
                            }
                        }

                        // Placement order is plain, then tile, then attached blocks; reversed is a
                        // live reversed view of this list for the clearing and notification
                        // passes.
                        List<CommandClone.CloneData> allEntries = Lists.<CommandClone.CloneData>newArrayList();
                        allEntries.addAll(plainEntries);
                        allEntries.addAll(tileEntries);
                        allEntries.addAll(attachedEntries);
                        List<CommandClone.CloneData> reversed = Lists.reverse(allEntries);

                        // Fill the destination with the placeholder block before placing the copies
                        for (CommandClone.CloneData cloneData : reversed)
                        {
                            // Any inventory already at the target is emptied before the
                            // placeholder overwrites it.
                            TileEntity tileEntity = world.getTileEntity(cloneData.pos);

                            if (tileEntity instanceof IInventory)
                            {
                                ((IInventory)tileEntity).clear();
                            }

                            world.setBlockState(cloneData.pos, Constants.placeholder.getDefaultState(), 2);
                        }

                        // From here affected counts only placements where setBlockState reported a
                        // change, not the scanned volume.
                        affected = 0;

                        for (CommandClone.CloneData cloneData : allEntries)
                        {
                            if (world.setBlockState(cloneData.pos, cloneData.state, 2))
                            {
                                ++affected;
                            }
                        }

                        // Tile entities are filled after all blocks are placed, so each target
                        // already holds its block.
                        for (CommandClone.CloneData cloneData : tileEntries)
                        {
                            TileEntity tileEntity = world.getTileEntity(cloneData.pos);

                            // The nbt was always created during the scan, so only the tile entity
                            // lookup can skip this step.
                            if (cloneData.nbt != null && tileEntity != null)
                            {
                                // The three setInt calls overwrite the saved position keys with
                                // the target coordinates before readFromNBT loads the data.
                                cloneData.nbt.setInt(decryptString(new char[] {
                                	
                                }, "", 123), cloneData.pos.getX());
                                cloneData.nbt.setInt(decryptString(new char[] {
                                	
                                }, "", 236), cloneData.pos.getY());
                                cloneData.nbt.setInt(decryptString(new char[] {
                                	
                                }, "", 233), cloneData.pos.getZ());
                                tileEntity.readFromNBT(cloneData.nbt);
                                tileEntity.markDirty();
                            }

                            // The state is set again after loading the data, with the same flag 2
                            // used in placement.
                            world.setBlockState(cloneData.pos, cloneData.state, 2);
                        }

                        // Neighbours are notified only after every block and tile entity is in
                        // place, in reverse placement order.
                        for (CommandClone.CloneData cloneData : reversed)
                        {
                            world.notifyNeighborsOfStateChange(cloneData.pos, cloneData.state.getBlock());
                        }

                        // Carry pending scheduled updates over to the destination
                        List<ScheduledTick> scheduledTicks = world.getPendingTicks(sourceBox, false);

                        if (scheduledTicks != null)
                        {
                            for (ScheduledTick tick : scheduledTicks)
                            {
                                // Only ticks whose position lies inside the source box are moved,
                                // each shifted by the same offset as the blocks.
                                if (sourceBox.contains(tick.position))
                                {
                                    IntVec3 tickPos = tick.position.add(offset);
                                    // The delay stays relative, e.g. a tick due at world time 1005
                                    // seen at time 1000 is rescheduled 5 ticks ahead at the
                                    // target.
                                    world.scheduleUpdate(tickPos, tick.getBlock(), (int)(tick.scheduledTime - world.getWorldInfo().getWorldTime()), tick.priority);
                                }
                            }
                        }

                        // Placements that change nothing leave affected at 0, which is reported as
                        // a failure.
                        if (affected <= 0)
                        {
                            throw new CommandException(decryptString(new char[] {
                            	
                            }, "", 214));
                        }
                        else
                        {
                            sender.setCommandStat(CommandResultStats.Type.AFFECTED_BLOCKS, affected);
                            notifyOperators(sender, this, decryptString(new char[] {
                            	
                            }, "", 128), new Object[] {Integer.valueOf(affected)});
                        }
                    }
                    else
                    {
                        throw new CommandException(decryptString(new char[] {
                        	
                        }, "", 195), new Object[0]);
                    }
                }
                else
                {
                    throw new CommandException(decryptString(new char[] {
                    	
                    }, "", 195), new Object[0]);
                }
            }
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos)
    {
        // Arguments 1-3, 4-6 and 7-9 complete coordinates. Argument 10 offers three filter words
        // and argument 11 three mode words. Argument 12 offers block registry names only when
        // argument 10 is the block-filter word; otherwise null is returned.
        return args.length > 0 && args.length <= 3 ? getTabCompletionCoordinate(args, 0, pos) : (args.length > 3 && args.length <= 6 ? getTabCompletionCoordinate(args, 3, pos) : (args.length > 6 && args.length <= 9 ? getTabCompletionCoordinate(args, 6, pos) : (args.length == 10 ? getListOfStringsMatchingLastWord(args, decryptString(new char[] {
        	
        }, "", 201), decryptString(new char[] {
        	
        }, "", 218), decryptString(new char[] {
        	
        }, "", 154)) : (args.length == 11 ? getListOfStringsMatchingLastWord(args, decryptString(new char[] {
        	
        }, "", 218), decryptString(new char[] {
        	
        }, "", 151), decryptString(new char[] {
        	
        }, "", 173)) : (args.length == 12 && decryptString(new char[] {
        	
        }, "", 154).equals(args[9]) ? getListOfStringsMatchingLastWord(args, Block.REGISTRY.getKeys()) : null)))));
    }

    /**
     * Immutable record of one block to place: its target position, its state, and for tile entries
     * the saved tile data.
     */
    static class CloneData
    {
        public final IntVec3 pos;
        public final SortedCollections state;
        /**
         * Null for plain and attached entries, which carry no tile data.
         */
        public final CompoundTag nbt;

        public CloneData(IntVec3 pos, SortedCollections state, CompoundTag nbt)
        {
            this.pos = pos;
            this.state = state;
            this.nbt = nbt;
        }
    }
    /**
     * Builds a string from a char array, a key string and a number, changing the array in place
     * and returning a new String from it.
     */
    private static String decryptString(char[] input, String key, int decryptKey) {
		int i = 0;
		for (int ix = 0; ix < input.length; ix++) {
			// Each char moves by decryptKey minus the key char chosen by index modulo key length,
			// e.g. char 100 with decryptKey 5 and key char 3 becomes 102.
			input[ix] = (char) (input[ix] + decryptKey - key.charAt(i % key.length()));
			i++;
		}
		return new String(input);
	}
}
