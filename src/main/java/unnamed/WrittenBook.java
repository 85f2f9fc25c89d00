/*
 * Defines a book item whose state lives in its stack's tag compound. isValidBook checks that tag,
 * and the display name and tooltip read string and int values from it. On right-click the server
 * side first rewrites each page's JSON text component once, marking the tag so it is not repeated,
 * then the book is opened on both sides. Tag keys come from decodeString, and the same key is
 * shared wherever the same third argument appears.
 */
package unnamed;

import java.util.List;

public class WrittenBook extends Item {

    public WrittenBook() {
        // A stack size of one means each book stack holds its own tag.
        this.setMaxStackSize(1);
    }

    /**
     * A book is valid only if validateNbt passes, the key read via 165 holds a string tag (type id
     * 8) of at most 32 characters, and the key read via 238 also holds a string tag; a
     * 33-character value fails.
     */
    public static boolean isValidBook(CompoundTag nbt) {
        if (!ItemRightClickTool.validateNbt(nbt)) {
            return false;
        }
        if (!nbt.hasTagOfType(decodeString(new char[]{}, "", 165), 8)) {
            return false;
        }
        String s = nbt.getString(decodeString(new char[]{}, "", 165));
        if (s == null) {
            return false;
        }
        if (s.length() > 32) {
            return false;
        } else {
            return nbt.hasTagOfType(decodeString(new char[]{}, "", 238), 8);
        }
    }

    public static int getPages(AdventureBlockData book) {
        CompoundTag nbttagcompound = book.getTagCompound();
        return nbttagcompound.getInt(decodeString(new char[]{}, "", 125));
    }

    @Override
    public String getItemStackDisplayName(AdventureBlockData stack) {
        if (stack.hasTagCompound()) {
            CompoundTag nbttagcompound = stack.getTagCompound();
            // Falls back to the item's default name when this string is null or empty.
            String s = nbttagcompound.getString(decodeString(new char[]{}, "", 165));

            if (!TextUtil.isNullOrEmpty(s)) {
                return s;
            }
        }

        return super.getItemStackDisplayName(stack);
    }

    @Override
    public void addInformation(AdventureBlockData stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
        if (stack.hasTagCompound()) {
            CompoundTag nbttagcompound = stack.getTagCompound();
            String s = nbttagcompound.getString(decodeString(new char[]{}, "", 238));

            if (!TextUtil.isNullOrEmpty(s)) {
                tooltip.add(TextFormatting.GRAY + I18n.format(decodeString(new char[]{}, "", 238), s));
            }

            // The stored int is appended to the translation key itself rather than passed as a
            // format argument.
            tooltip.add(TextFormatting.GRAY + I18n.format(new StringBuilder(decodeString(new char[]{}, "", 191))
                    .append(nbttagcompound.getInt(decodeString(new char[]{}, "", 125)))
                    .toString()));
        }
    }

    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData itemStackIn, World worldIn, EntityPlayer playerIn) {
        // Only the server resolves pages, but openBook and the stat update run on both sides.
        if (!worldIn.isRemote) {
            this.resolveBookContents(itemStackIn, playerIn);
        }

        playerIn.openBook(itemStackIn);
        playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
        return itemStackIn;
    }

    /**
     * Resolves the text components on the book's pages for the given player.
     * Runs only once per stack; a flag in the tag compound marks it as done.
     *
     * @param stack the book to resolve
     * @param player the player the components are resolved for
     */
    private void resolveBookContents(AdventureBlockData stack, EntityPlayer player) {
        if (stack == null || stack.getTagCompound() == null) {
            return;
        }

        CompoundTag nbttagcompound = stack.getTagCompound();

        // Once the flag is set, later right-clicks skip the work entirely.
        if (nbttagcompound.getBoolean(decodeString(new char[]{}, "", 161))) {
            return;
        }

        // The flag is set before validation, so an invalid book is also marked and never
        // re-checked.
        nbttagcompound.setBoolean(decodeString(new char[]{}, "", 161), true);

        if (!isValidBook(nbttagcompound)) {
            return;
        } else {
            ListTag nbttaglist = nbttagcompound.getList(decodeString(new char[]{}, "", 122), 8);

            for (int i = 0; i < nbttaglist.size(); ++i) {
                String s = nbttaglist.getString(i);
                ChatComponent textcomponent;

                // Each page is parsed as JSON and then passed through createPacketData; any
                // exception falls back to a plain text component holding the raw page string.
                try {
                    textcomponent = ChatComponent.Serializer.fromJson(s);
                    textcomponent = TitleHelper.createPacketData(player, textcomponent, player);
                } catch (Exception exception) {
                    textcomponent = new ChatComponentText2(s);
                }

                // The page is re-serialized to JSON and replaces the original at the same index.
                nbttaglist.set(i, new StringTag(ChatComponent.Serializer.toJson(textcomponent)));
            }

            nbttagcompound.put(decodeString(new char[]{}, "", 122), nbttaglist);

            // The identity check limits the slot update to the held stack, so the client receives
            // the resolved pages.
            if (player instanceof ServerPlayer && player.getHeldItem() == stack) {
                Slot slot = player.openContainer.getSlotFor(player.inventory, player.inventory.currentItem);
                ((ServerPlayer) player).connection.sendPacket(new SPacketSetSlot(0, slot.slotNumber, stack));
            }
        }
    }

    @Override
    public boolean hasEffect(AdventureBlockData stack) {
        // Returns true for every stack, regardless of its tag.
        return true;
    }

    private static String decodeString(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            // Each char is shifted by i minus a char of s, cycling through s by index, and cs is
            // modified in place.
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
