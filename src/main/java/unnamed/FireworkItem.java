/*
 * Handles a firework item: using it on a block spawns a rocket entity at the clicked point, and
 * its tooltip is built from the item's tag data. onItemUse acts only on the server side and takes
 * one item from the stack unless the player is in creative mode. addInformation reads a nested
 * compound for a byte value and a list of entries, and formats each entry through
 * DyeableItem.addNbtInfo. Every tag key and tooltip fragment comes from the private decode helper.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class FireworkItem extends Item {
    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The rocket is spawned only on the server; on the client the method does nothing and
        // returns false.
        if (!worldIn.isRemote) {
            // The spawn point is the block's integer coordinates plus the hit offsets, so the
            // rocket starts at the exact clicked spot: block (10, 64, -3) hit at (0.5, 1.0, 0.5)
            // gives (10.5, 65.0, -2.5).
            EntityFireworkRocket entityfireworkrocket = new EntityFireworkRocket(worldIn,
                                                                                 (double) ((float) pos.getX() + hitX),
                                                                                 (double) ((float) pos.getY() + hitY),
                                                                                 (double) ((float) pos.getZ() + hitZ),
                                                                                 stack);
            worldIn.spawnEntityInWorld(entityfireworkrocket);

            // The stack is handed to the rocket before this decrement, and creative players keep
            // their item.
            if (!playerIn.capabilities.isCreativeMode) --stack.count;

            return true;
        }
        else return false;
    }

    /**
     * allows items to add custom lines of information to the mouseover description
     */
    @Override
    public void addInformation(AdventureBlockData stack,
                               EntityPlayer playerIn,
                               List<String> tooltip,
                               boolean advanced) {
        // Stacks without a tag add no tooltip lines.
        if (stack.hasTagCompound()) {
            CompoundTag nbttagcompound = stack.getTagCompound()
                                              .getCompound(decode(new char[]{}, "", 196));

            if (nbttagcompound != null) {
                // The byte line is added only when the key exists with type 99; the line is the
                // translated label, a separator and the byte value.
                if (nbttagcompound.hasTagOfType(decode(new char[]{}, "", 150), 99)) {
                    tooltip.add((Translator.translate(decode(new char[]{}, "", 178)))
                                        + decode(new char[]{}, "", 206)
                                        + nbttagcompound.getByte(decode(new char[]{}, "", 150)));
                }

                // Each compound in this list (element type 10) is formatted by
                // DyeableItem.addNbtInfo into a fresh list, so entries never share lines.
                ListTag nbttaglist = nbttagcompound.getList(decode(new char[]{}, "", 137), 10);

                if (nbttaglist != null && nbttaglist.size() > 0) {
                    for (int i = 0; i < nbttaglist.size(); ++i) {
                        CompoundTag compound = nbttaglist.getCompound(i);
                        List<String> lines = Lists.newArrayList();
                        DyeableItem.addNbtInfo(compound, lines);

                        if (lines.size() > 0) {
                            // The loop starts at 1, so each entry's first line is kept as is and
                            // only its following lines get the prefix; an entry that yields no
                            // lines adds nothing.
                            for (int j = 1; j < lines.size(); ++j) {
                                lines.set(j, decode(new char[]{}, "", 231) + lines.get(j));
                            }

                            tooltip.addAll(lines);
                        }
                    }
                }
            }
        }
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] chars, String key, int offset) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // The int sum is cast back to char, so it wraps modulo 65536.
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }
}
