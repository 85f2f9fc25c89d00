/*
 * Defines the twelve fixed creative inventory tabs and the shared behaviour each tab needs. Every
 * constant is an anonymous subclass that supplies its icon item, and it registers itself in TABS
 * by index when constructed. Chained setters then adjust the background, scrollbar, title and
 * enchantment categories during static initialisation. The tab index also fixes screen position:
 * six columns per row. displayAllRelevantItems fills a list with every registered item assigned to
 * the tab, followed by enchanted books for the tab's categories.
 */
package unnamed;

import java.util.List;

public abstract class CreativeTab {
    /**
     * Filled by the constructor at each tab's index. It must be declared before the constants,
     * because static fields initialise in textual order and the constructors write into it. An
     * index of 12 or more throws, and a repeated index replaces the earlier tab.
     */
    public static final CreativeTab[] TABS = new CreativeTab[12];
    public static final CreativeTab BUILDING_BLOCKS =
            new CreativeTab(0, decode(new char[]{}, "", 182)) {
                @Override
                public Item getIconItem() {
                    return Item.getItemFromBlock(Constants.brickBlock);
                }
            };
    /**
     * The only tab that overrides getIconItemDamage, so its icon stack carries that plant type's
     * metadata instead of 0.
     */
    public static final CreativeTab DECORATIONS =
            new CreativeTab(1, decode(new char[]{}, "", 148)) {
                @Override
                public Item getIconItem() {
                    return Item.getItemFromBlock(Constants.doublePlant);
                }

                @Override
                public int getIconItemDamage() {
                    return DoublePlantBlock.PlantType.PAEONIA.getMeta();
                }
            };
    public static final CreativeTab REDSTONE =
            new CreativeTab(2, decode(new char[]{}, "", 130)) {
                @Override
                public Item getIconItem() {
                    return Items.redstone;
                }
            };
    public static final CreativeTab TRANSPORTATION =
            new CreativeTab(3, decode(new char[]{}, "", 121)) {
                @Override
                public Item getIconItem() {
                    return Item.getItemFromBlock(Constants.goldenRail);
                }
            };
    /**
     * setRelevantEnchantmentTypes returns this, so the configured subclass instance itself is
     * stored in the constant.
     */
    public static final CreativeTab MISC =
            new CreativeTab(4, decode(new char[]{}, "", 236)) {
                @Override
                public Item getIconItem() {
                    return Items.lavaBucket;
                }
            }.setRelevantEnchantmentTypes(new EnchantmentCategory[] { EnchantmentCategory.ALL });
    public static final CreativeTab SEARCH =
            new CreativeTab(5, decode(new char[]{}, "", 138)) {
                @Override
                public Item getIconItem() {
                    return Items.compass;
                }
            }.setBackgroundImageName(decode(new char[]{}, "", 180));
    public static final CreativeTab FOOD =
            new CreativeTab(6, decode(new char[]{}, "", 211)) {
                @Override
                public Item getIconItem() {
                    return Items.APPLE;
                }
            };
    public static final CreativeTab TOOLS =
            new CreativeTab(7, decode(new char[]{}, "", 170)) {
                @Override
                public Item getIconItem() {
                    return Items.ironAxe;
                }
            }.setRelevantEnchantmentTypes(new EnchantmentCategory[] { EnchantmentCategory.DIGGER, EnchantmentCategory.FISHING_ROD, EnchantmentCategory.BREAKABLE });
    public static final CreativeTab COMBAT =
            new CreativeTab(8, decode(new char[]{}, "", 151)) {
                @Override
                public Item getIconItem() {
                    return Items.goldenSword;
                }
            }.setRelevantEnchantmentTypes(new EnchantmentCategory[] { EnchantmentCategory.ARMOR, EnchantmentCategory.ARMOR_FEET, EnchantmentCategory.ARMOR_HEAD, EnchantmentCategory.ARMOR_LEGS, EnchantmentCategory.ARMOR_TORSO, EnchantmentCategory.BOW, EnchantmentCategory.WEAPON });
    public static final CreativeTab BREWING =
            new CreativeTab(9, decode(new char[]{}, "", 170)) {
                @Override
                public Item getIconItem() {
                    return Items.potion;
                }
            };
    public static final CreativeTab MATERIALS =
            new CreativeTab(10, decode(new char[]{}, "", 153)) {
                @Override
                public Item getIconItem() {
                    return Items.stick;
                }
            };
    /**
     * All three setters are chained. This tab gets a custom background, has no scrollbar and draws
     * no title.
     */
    public static final CreativeTab INVENTORY =
            new CreativeTab(11, decode(new char[]{}, "", 221)) {
                @Override
                public Item getIconItem() {
                    return Item.getItemFromBlock(Constants.chest);
                }
            }.setBackgroundImageName(decode(new char[]{}, "", 199)).setNoScrollbar().setNoTitle();
    private final int tabIndex;
    private final String label;
    /**
     * Default for every tab unless setBackgroundImageName replaces it, as SEARCH and INVENTORY do.
     */
    private String backgroundImage = decode(new char[]{}, "", 189);
    private boolean drawScrollbar = true;
    private boolean drawTitle = true;
    /**
     * Stays null unless set, and then hasRelevantEnchantmentType returns false and no books are
     * listed.
     */
    private EnchantmentCategory[] enchantmentTypes;
    /**
     * Cache filled on first use by getIconItemStack.
     */
    private AdventureBlockData iconItemStack;

    /**
     * Runs during the constant initialisers, so each tab is in TABS as soon as its constant
     * exists.
     */
    public CreativeTab(int index, String label) {
        tabIndex = index;
        this.label = label;
        TABS[index] = this;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabLabel() {
        return label;
    }

    /**
     * Puts a decoded prefix before the raw label.
     */
    public String getTranslatedTabLabel() {
        return new StringBuilder(decode(new char[]{}, "", 171))
                .append(getTabLabel()).toString();
    }

    /**
     * Built once with a count of 1. After that, the cached stack is returned even if getIconItem
     * or getIconItemDamage would now give a different result.
     */
    public AdventureBlockData getIconItemStack() {
        if (iconItemStack == null) {
            iconItemStack = new AdventureBlockData(getIconItem(), 1, getIconItemDamage());
        }
        return iconItemStack;
    }

    public abstract Item getIconItem();

    public int getIconItemDamage() {
        return 0;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public CreativeTab setBackgroundImageName(String texture) {
        backgroundImage = texture;
        return this;
    }

    public boolean isDrawTitle() {
        return drawTitle;
    }

    public CreativeTab setNoTitle() {
        drawTitle = false;
        return this;
    }

    public boolean hasScrollbar() {
        return drawScrollbar;
    }

    public CreativeTab setNoScrollbar() {
        drawScrollbar = false;
        return this;
    }

    /**
     * Six tabs per row. For example, index 8 gives column 2, and isTopRow is false, so the tab
     * sits in the second row.
     */
    public int getColumn() {
        return tabIndex % 6;
    }

    public boolean isTopRow() {
        if (tabIndex < 6) {
            return true;
        }
        return false;
    }

    public EnchantmentCategory[] getEnchantmentTypes() {
        return enchantmentTypes;
    }

    /**
     * Keeps the caller's varargs array itself as the field value.
     */
    public CreativeTab setRelevantEnchantmentTypes(EnchantmentCategory... types) {
        enchantmentTypes = types;
        return this;
    }

    /**
     * Compares by identity, returning true at the first matching entry.
     */
    public boolean hasRelevantEnchantmentType(EnchantmentCategory enchantmentType) {
        if (enchantmentTypes == null) {
            return false;
        }
        EnchantmentCategory[] area;
        int newlength = (area = enchantmentTypes).length;
        for (int localB = 0; localB < newlength; localB++) {
            EnchantmentCategory enchant = area[localB];
            if (enchant == enchantmentType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Items are added in registry order, and books are appended after all of them. Null registry
     * slots are skipped.
     */
    public void displayAllRelevantItems(List<AdventureBlockData> itemList) {
        for (Item item : Item.REGISTRY) {
            if (item == null || item.getCreativeTab() != this) continue;
            item.getSubItems(item, this, itemList);
        }

        if (getEnchantmentTypes() != null) {
            addEnchantmentBooksToList(itemList, getEnchantmentTypes());
        }

    }

    /**
     * For each enchantment with a non-null category, the inner loop stops at the first category
     * that matches, so each enchantment adds at most one book, at its maximum level. For example,
     * with TOOLS' three categories, a FISHING_ROD enchantment matches at i = 1 and adds one stack.
     */
    public void addEnchantmentBooksToList(List<AdventureBlockData> itemList, EnchantmentCategory... enchantmentType) {
        Enchantment[] newlength;
        int area = (newlength = Enchantment.enchantments).length;
        for (int localB = 0; localB < area; localB++) {
            Enchantment enchant = newlength[localB];
            if (enchant == null || enchant.category == null) continue;
            boolean flag = false;
            for (int i = 0; (i < enchantmentType.length) && (!flag); i++) {
                if (enchant.category == enchantmentType[i]) {
                    flag = true;
                }
            }
            if (flag) {
                itemList.add(Items.DUNGEON_CHEST.createStack(new EnchantmentEntry(enchant, enchant.getMaxLevel())));
            }
        }
    }

    /**
     * Shifts each character of buffer in place by pad minus the key character at the same
     * position, cycling through key. For example, char 100 with pad 130 and key char 110 becomes
     * 120. A new String is then built from the changed buffer.
     */
    private static String decode(char[] buffer, String key, int pad){
        int index = 0;
        for (int idx = 0; idx < buffer.length; idx++) {
            buffer[idx] = ((char)(buffer[idx] + pad - key.charAt(index % key.length())));
            index++;
        }
        return new String(buffer);
    }
}
