/*
 * Defines single-stack items that register themselves by name in a shared static map when
 * constructed, so get can look them up later. Using one on Constants.usableBlock works only while
 * the block's boolean property is false. In that case the server runs the block's item handler,
 * plays event 1005, takes one item and adds a stat. The client just reports success. The tooltip
 * is a translated key built around the item name.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class RegisteredItem extends Item
{
    /**
     * Shared by every instance; a second item built with the same key replaces the first in the
     * map.
     */
    private static final Map<String, RegisteredItem> itemsByName = Maps.newHashMap();
    public final String itemName;
    protected RegisteredItem(String itemNameIn)
    {
        this.itemName = itemNameIn;
        this.maxStackSize = 1;
        this.setCreativeTab(unnamed.CreativeTab.MISC);
        // Registration happens as a constructor side effect, under the decoded prefix followed by
        // the item name.
        itemsByName.put(""+(decodeString(new char[]{}, "", 128))+itemNameIn, this);
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        SortedCollections iblockstate = worldIn.getBlockState(pos);
        if (iblockstate.getBlock() == Constants.usableBlock && !((Boolean)iblockstate.getValue(((BlockWithUse)Constants.usableBlock).property)).booleanValue())
        {
            // Returning true on the client without side effects leaves the state change, sound and
            // item use to the server.
            if (worldIn.isRemote)
            {
                return true;
            }
            else
            {
                ((BlockWithUse)Constants.usableBlock).onUseWithItem(worldIn, pos, iblockstate, stack);
                worldIn.playEvent((EntityPlayer)null, 1005, pos, Item.getIdFromItem(this));
                --stack.count;
                playerIn.addStat(Items2.itemUsedStat);
                return true;
            }
        }
        else
        {
            return false;
        }
    }
    /**
     * allows items to add custom lines of information to the mouseover description
     */
    @Override
    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        tooltip.add(this.getTooltip());
    }


    public String getTooltip()
    {
        return Translator.translate((""+(decodeString(new char[]{}, "", 198))+this.itemName+""+(decodeString(new char[]{}, "", 171))));
    }

    @Override
    public EnumAction getItemUseAction(AdventureBlockData stack)
    {
        return EnumAction.NONE;
    }

    public static RegisteredItem get(String name)
    {
        // A name that was never registered gives null from the HashMap.
        return (RegisteredItem)itemsByName.get(name);
    }

    /**
     * Shifts each char of cs in place by i minus the key char of s, cycling through s by index,
     * and returns a new String built from the changed array.
     */
    private static String decodeString(char[] cs, String s, int i) {
        int keyIndex = 0;
        for (int index = 0; index < cs.length; index++) {
            cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
