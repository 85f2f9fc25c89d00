/*
 * Implements a server command that puts an item stack into a named inventory slot, either of an
 * entity or of a block's tile entity at given coordinates. The static block fills shortcutCodes
 * with slot names mapped to numeric slot ids, and parseSlot looks names up there. processCommand
 * reads the arguments in a fixed order: mode, target, slot, item, optional count, data and NBT. It
 * then writes the stack and updates the affected-items stat. getTabCompletions and isUsernameIndex
 * follow the same argument positions.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class GiveCommand extends CommandBase {
    /**
     * Most keys are a text prefix with a decimal index appended. Because this is a HashMap, a
     * later put with an identical key replaces the earlier value.
     */
    private static final Map<String, Integer> shortcutCodes = Maps.newHashMap();

    static {
        // One counter is reused by every loop, and each loop resets it to 0.
        int i;
        for (i = 0; i < 54; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 215))).append(i).toString(), i);
        }
        for (i = 0; i < 9; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 207))).append(i).toString(), i);
        }
        // Index i maps to slot 9 + i, so i = 0..26 covers slots 9..35; for example, i = 5 gives
        // slot 14.
        for (i = 0; i < 27; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 226))).append(i).toString(), 9 + i);
        }
        // Slots 200..226.
        for (i = 0; i < 27; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 233))).append(i).toString(), 200 + i);
        }
        // Slots 300..307.
        for (i = 0; i < 8; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 170))).append(i).toString(), 300 + i);
        }
        // Slots 500..514.
        for (i = 0; i < 15; i++) {
            shortcutCodes.put((new StringBuilder(decipher(new char[] {
                    
            }, "", 169))).append(i).toString(), 500 + i);
        }
        // Single-name entries with no index suffix, for slots 99 to 103, 400, 401 and 499.
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 201), 99);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 153), 103);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 139), 102);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 224), 101);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 229), 100);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 152), 400);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 165), 401);
        shortcutCodes.put(decipher(new char[] {
                
        }, "", 174), 499);
    }

    @Override
    public String getCommandName() {
        return decipher(new char[] {
                
        }, "", 123);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getCommandUsage(Player sender) {
        return decipher(new char[] {
                
        }, "", 177);
    }

    @Override
    public void processCommand(Player sender, String[] args) throws CommandException {
        // At least one argument is needed to choose the mode.
        if (args.length < 1) {
            throw new WrongUsageException(decipher(new char[] {
                    
            }, "", 177));
        } else {
            boolean isTargetedInput;
            // One first-argument value selects the entity form (false); the other selects the
            // block-position form (true). Anything else is a usage error.
            if (args[0].equals(decipher(new char[] {
                    
            }, "", 178))) {
                isTargetedInput = false;
            } else {
                if (!args[0].equals(decipher(new char[] {
                        
                }, "", 188))) {
                    throw new WrongUsageException(decipher(new char[] {
                            
                    }, "", 177));
                }
                isTargetedInput = true;
            }
            int argIndex;
            if (isTargetedInput) {
                // The block form needs the keyword, three coordinates, slot and item, so six
                // arguments, with the slot at index 4. The entity form needs the keyword, entity,
                // slot and item, so four, with the slot at index 2.
                if (args.length < 6) {
                    throw new WrongUsageException(decipher(new char[] {
                            
                    }, "", 138));
                }
                argIndex = 4;
            } else {
                if (args.length < 4) {
                    throw new WrongUsageException(decipher(new char[] {
                            
                    }, "", 232));
                }
                argIndex = 2;
            }
            
            // Unknown slot names throw before any item parsing takes place.
            int slot = parseSlot(args[argIndex++]);
            Item item;
            try {
                // A failed item lookup is rethrown unless the text names the block equal to
                // Constants.STONE_BRICK. In that case the item is null.
                item = getItemByText(sender, args[argIndex]);
            } catch (ConfigMessageException invalidNumber) {
                if (Block.getBlockFromName(args[argIndex]) != Constants.STONE_BRICK) {
                    throw invalidNumber;
                }

                item = null;
            }
            
            ++argIndex;
            // Count is optional, defaults to 1 and is parsed with bounds 1 and 64; data defaults
            // to 0. For example, trailing args "5" give count 5 and data 0.
            int count = args.length > argIndex ? parseInt(args[argIndex++], 1, 64) : 1;
            int data = args.length > argIndex ? parseInt(args[argIndex++]) : 0;
            AdventureBlockData stack = new AdventureBlockData(item, count, data);
            // All remaining arguments from argIndex on are joined as chat text and parsed as NBT.
            // A parse failure becomes a CommandException carrying the parser's message.
            if (args.length > argIndex) {
                String nbt = getChatComponentFromNthArg(sender, args, argIndex).getUnformattedText();
                try {
                    stack.setTagCompound(JsonToNBT.parse(nbt));
                } catch (TagException tagException) {
                    throw new CommandException(decipher(new char[] {
                            
                    }, "", 198), tagException.getMessage());
                }
            }

            // A stack without an item is replaced by null, and the messages then use the fallback
            // text instead of hover text.
            if (stack.getItem() == null) {
                stack = null;
            }

            if (isTargetedInput) {
                // The stat is set to 0 first, so any exception below leaves it at 0. It becomes
                // count only at the end.
                sender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, 0);
                // Coordinates are read from arguments 1 to 3.
                IntVec3 blockPos = parseBlockPos(sender, args, 1, false);
                World world = sender.getEntityWorld();
                TileEntity tileentity = world.getTileEntity(blockPos);
                if (tileentity == null || !(tileentity instanceof IInventory)) {
                    throw new CommandException(decipher(new char[] {
                            
                    }, "", 230), blockPos.getX(), blockPos.getY(), blockPos.getZ());
                }

                IInventory inventory = (IInventory) tileentity;
                // A slot outside the inventory's size writes nothing, yet execution still reaches
                // the success report.
                if (slot >= 0 && slot < inventory.getSizeInventory()) {
                    inventory.setInventorySlotContents(slot, stack);
                }
            } else {
                // The entity is resolved from args[1].
                Entity entity = getEntity(sender, args[1]);
                sender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, 0);
                // The player's container is synced both before and after the replacement.
                if (entity instanceof EntityPlayer) {
                    ((EntityPlayer) entity).inventoryContainer.detectAndSendChanges();
                }

                // A false result aborts with the slot, count and the stack's hover text, or the
                // fallback text when the stack is null.
                if (!entity.replaceItemInInventory(slot, stack)) {
                    throw new CommandException(decipher(new char[] {
                            
                    }, "", 239), slot, count, stack == null ? decipher(new char[] {
                            
                    }, "", 191) : stack.buildHoverText());
                }

                if (entity instanceof EntityPlayer) {
                    ((EntityPlayer) entity).inventoryContainer.detectAndSendChanges();
                }
            }

            // Reached only when no exception was thrown; count is reported as the number of
            // affected items.
            sender.setCommandStat(CommandResultStats.Type.AFFECTED_ITEMS, count);
             notifyOperators(sender, this, decipher(new char[] {
                     
             }, "", 121), Integer.valueOf(slot), Integer.valueOf(count), stack == null ? decipher(new char[] {
                     
             }, "", 191) : stack.buildHoverText());
        }
    }

    /**
     * Maps a slot name to its numeric id and throws a CommandException naming the rejected text
     * when the name is absent.
     */
    private int parseSlot(String shortcut) throws CommandException {
        if (!shortcutCodes.containsKey(shortcut)) {
            throw new CommandException(decipher(new char[] {
                    
            }, "", 132), shortcut);
        } else {
            return shortcutCodes.get(shortcut);
        }
    }

    @Override
    public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
        // Completions by position: the first argument gets the two mode keywords. Entity form:
        // argument 2 gets player names, 3 gets slot names and 4 gets item registry keys. Block
        // form: arguments 2 to 4 get coordinates, 5 gets slot names and 6 gets item keys. Other
        // positions return null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[] {decipher(new char[] {
                
        }, "", 178), decipher(new char[] {
                
        }, "", 188)}) : (args.length == 2 && args[0].equals(decipher(new char[] {
                
        }, "", 178)) ? getListOfStringsMatchingLastWord(args, getPlayerNames()) : (args.length >= 2 && args.length <= 4 && args[0].equals(decipher(new char[] {
                
        }, "", 188)) ? getTabCompletionCoordinate(args, 1, pos) : (args.length == 3 && args[0].equals(decipher(new char[] {
                
        }, "", 178)) || args.length == 5 && args[0].equals(decipher(new char[] {
                
        }, "", 188)) ? getListOfStringsMatchingLastWord(args, shortcutCodes.keySet()) : (args.length == 4 && args[0].equals(decipher(new char[] {
                
        }, "", 178)) || args.length == 6 && args[0].equals(decipher(new char[] {
                
        }, "", 188)) ? getListOfStringsMatchingLastWord(args, Item.REGISTRY.getKeys()) : null))));
    }

    protected String[] getPlayerNames() {
        // Player names come from the running server instance.
        return GameServer.getInstance().getPlayerNames();
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only index 1 of the entity form holds a username.
        if (args.length > 0 && args[0].equals(decipher(new char[] {
                
        }, "", 178)) && index == 1) {
            return true;
        } else {
            return false;
        }
    }
   // Decodes an encoded string literal by shifting each char against the key.
   private static String decipher(char[] inputChars, String obfuscatedKey, int shift) {
      // keyIndex walks the key cyclically. Each char gains shift minus the current key char; for
      // example, shift 10 and key char value 3 add 7. The array is changed in place before being
      // wrapped.
      int keyIndex = 0;
      for(int i = 0; i < inputChars.length; ++i) {
         inputChars[i] += shift - obfuscatedKey.charAt(keyIndex % obfuscatedKey.length());
         ++keyIndex;
      }
      return new String(inputChars);
   }
}
