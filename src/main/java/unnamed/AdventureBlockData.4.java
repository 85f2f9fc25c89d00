package unnamed;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Map;

public final class AdventureBlockData {

    private Item item;

    private CompoundTag tagCompound;

    private int damage;

    public List<String> getTooltip(EntityPlayer playerIn, boolean advanced)
    {
        List<String> list = Lists.newArrayList();
        String s = getDisplayName();

        if (hasDisplayName())
        {
            s = TextFormatting.ITALIC + s;
        }

        s = s + TextFormatting.RESET;

        if (advanced)
        {
            String s1 = "";

            if (s.length() > 0)
            {
                s = s + decodeString(new char[]{}, "", 143);
                s1 = decodeString(new char[]{'\u01e0'}, "", 174);
            }

            int i = Item.getIdFromItem(item);

            if (isItemValid())
            {
                s = s + String.format(decodeString(new char[]{}, "", 204), Integer.valueOf(i), Integer.valueOf(damage), s1);
            }
            else
            {
                s = s + String.format(decodeString(new char[]{}, "", 141), Integer.valueOf(i), s1);
            }
        }
        else if (!hasDisplayName() && item == Items.FILLED_MAP)
        {
            s = s + decodeString(new char[]{}, "", 221) + damage;
        }

        list.add(s);

        // Bit flags stored on the item that hide individual tooltip sections
        int j = 0;

        if (hasTagCompound() && tagCompound.hasKey(decodeString(new char[]{}, "", 153), 99))
        {
            j = tagCompound.getInteger(decodeString(new char[]{}, "", 153));
        }

        if ((j & 0x20) == 0)
        {
            item.addInformation(this, playerIn, list, advanced);
        }

        if (hasTagCompound())
        {
            if ((j & 1) == 0)
            {
                ListTag nbttaglist = getEnchantmentTagList();

                if (nbttaglist != null)
                {
                    int k = 0;

                    while (k < nbttaglist.tagCount())
                    {
                        int l = nbttaglist.getCompoundTagAt(k).getShort(decodeString(new char[]{}, "", 122));
                        int i1 = nbttaglist.getCompoundTagAt(k).getShort(decodeString(new char[]{}, "", 145));

                        if (Enchantment.getEnchantmentById(l) != null)
                        {
                            list.add(Enchantment.getEnchantmentById(l).getTranslatedName(i1));
                        }

                        ++k;
                    }
                }
            }

            if (tagCompound.hasKey(decodeString(new char[]{}, "", 214), 10))
            {
                CompoundTag nbttagcompound = tagCompound.getCompoundTag(decodeString(new char[]{}, "", 214));

                if (nbttagcompound.hasKey(decodeString(new char[]{}, "", 123), 3))
                {
                    if (advanced)
                    {
                        list.add(decodeString(new char[]{}, "", 169) + Integer.toHexString(nbttagcompound.getInteger(decodeString(new char[]{}, "", 123))).toUpperCase());
                    }
                    else
                    {
                        list.add(TextFormatting.ITALIC + I18n.translateToLocal(decodeString(new char[]{}, "", 121)));
                    }
                }

                if (nbttagcompound.getTagId(decodeString(new char[]{}, "", 172)) == 9)
                {
                    ListTag nbttaglist1 = nbttagcompound.getTagList(decodeString(new char[]{}, "", 172), 8);

                    if (nbttaglist1.tagCount() > 0)
                    {
                        int j1 = 0;

                        while (j1 < nbttaglist1.tagCount())
                        {
                            list.add(new StringBuilder().append(TextFormatting.DARK_PURPLE).append(TextFormatting.ITALIC).append(nbttaglist1.getStringTagAt(j1)).toString());
                            ++j1;
                        }
                    }
                }
            }
        }

        Multimap<String, AttributeModifier> multimap = getModifiers();

        if (!multimap.isEmpty() && (j & 2) == 0)
        {
            list.add("");

            for (Map.Entry<String, AttributeModifier> entry : multimap.entries())
            {
                AttributeModifier attributemodifier = entry.getValue();
                double d0 = attributemodifier.getAmount();

                if (attributemodifier.getID() == Item.ATTACK_DAMAGE_MODIFIER)
                {
                    d0 += (double)EnchantmentHelper.getModifierForCreature(this, MobType.UNDEFINED);
                }

                double d1;

                if (attributemodifier.getOperation() != 1 && attributemodifier.getOperation() != 2)
                {
                    d1 = d0;
                }
                else
                {
                    d1 = d0 * 100.0D;
                }

                if (d0 > 0.0D)
                {
                    list.add(TextFormatting.BLUE + I18n.translateToLocalFormatted(new StringBuilder(decodeString(new char[]{}, "", 189)).append(attributemodifier.getOperation()).toString(), numberFormat.format(d1), I18n.translateToLocal(new StringBuilder(decodeString(new char[]{}, "", 168)).append(entry.getKey()).toString())));
                }
                else if (d0 < 0.0D)
                {
                    d1 *= -1.0D;
                    list.add(TextFormatting.RED + I18n.translateToLocalFormatted(new StringBuilder(decodeString(new char[]{}, "", 236)).append(attributemodifier.getOperation()).toString(), numberFormat.format(d1), I18n.translateToLocal(new StringBuilder(decodeString(new char[]{}, "", 168)).append(entry.getKey()).toString())));
                }
            }
        }

        if (hasTagCompound() && getTagCompound().getBoolean(decodeString(new char[]{}, "", 181)) && (j & 4) == 0)
        {
            list.add(TextFormatting.BLUE + I18n.translateToLocal(decodeString(new char[]{}, "", 127)));
        }

        if (hasTagCompound() && tagCompound.hasKey(decodeString(new char[]{}, "", 184), 9) && (j & 8) == 0)
        {
            ListTag nbttaglist2 = tagCompound.getTagList(decodeString(new char[]{}, "", 184), 8);

            if (nbttaglist2.tagCount() > 0)
            {
                list.add("");
                list.add(TextFormatting.GRAY + I18n.translateToLocal(decodeString(new char[]{}, "", 214)));

                for (int k1 = 0; k1 < nbttaglist2.tagCount(); ++k1)
                {
                    Block block = Block.getBlockFromName(nbttaglist2.getStringTagAt(k1));

                    if (block != null)
                    {
                        list.add(TextFormatting.DARK_GRAY + block.getLocalizedName());
                    }
                    else
                    {
                        list.add(TextFormatting.DARK_GRAY + decodeString(new char[]{}, "", 225));
                    }
                }
            }
        }

        if (hasTagCompound() && tagCompound.hasKey(decodeString(new char[]{}, "", 146), 9) && (j & 0x10) == 0)
        {
            ListTag nbttaglist3 = tagCompound.getTagList(decodeString(new char[]{}, "", 146), 8);

            if (nbttaglist3.tagCount() > 0)
            {
                list.add("");
                list.add(TextFormatting.GRAY + I18n.translateToLocal(decodeString(new char[]{}, "", 237)));

                for (int l1 = 0; l1 < nbttaglist3.tagCount(); ++l1)
                {
                    Block block1 = Block.getBlockFromName(nbttaglist3.getStringTagAt(l1));

                    if (block1 != null)
                    {
                        list.add(TextFormatting.DARK_GRAY + block1.getLocalizedName());
                    }
                    else
                    {
                        list.add(TextFormatting.DARK_GRAY + decodeString(new char[]{}, "", 225));
                    }
                }
            }
        }

        if (advanced)
        {
            if (isItemDamaged())
            {
                list.add(decodeString(new char[]{}, "", 132) + (getMaxDamage() - getItemDamage()) + decodeString(new char[]{}, "", 196) + getMaxDamage());
            }

            list.add(TextFormatting.DARK_GRAY + Item.REGISTRY.getNameForObject(item).toString());

            if (hasTagCompound())
            {
                list.add(TextFormatting.DARK_GRAY + decodeString(new char[]{}, "", 129) + getTagCompound().getKeySet().size() + decodeString(new char[]{}, "", 151));
            }
        }

        return list;
    }
}
