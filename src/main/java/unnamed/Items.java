package unnamed;

/**
 * Holds shared item instances as public constants. The first read of any field runs this class's
 * static initialization, so all fields are set before outside code sees them. The exception is a
 * circular initialization path that reads a field early, which would find it still null.
 */
public class Items {
    /**
     * These are blank finals. Each must be assigned exactly once during this class's static
     * initialization, and no other code can reassign it. Final fixes only the reference, so the
     * referenced object's own state may still change.
     */
    public static final Item item1;
    public static final Item item2;
    public static final Item item3;
    public static final Item item4;
    public static final Item item5;
    /**
     * Declared with the narrower type rather than Item, so callers reach its specific members
     * without a cast. Widening this to Item would break any caller that relies on them.
     */
    public static final ItemBow bowItem;
    public static final Item item6;
    public static final Item item7;
    public static final Item item8;
    public static final Item item9;
    public static final Item item10;
    public static final Item item11;
    public static final Item item12;
    public static final Item item13;
    public static final Item item14;
    public static final Item item15;
    public static final Item item16;
    public static final Item item17;
    public static final Item item18;
    public static final Item item19;
    public static final Item item20;
    public static final Item item21;
    public static final Item item22;
    public static final Item item23;
    public static final Item item24;
    public static final Item item25;
    public static final Item item26;
    public static final Item item27;
    public static final Item item28;
    public static final Item item29;
    public static final Item item30;
    public static final Item item31;
    public static final Item item32;
    public static final Item item33;
    public static final Item item34;
    public static final Item item35;
    public static final Item item36;
    public static final Item item37;
    public static final Item item38;
    public static final Item item39;
    public static final Item item40;
    public static final Item item41;
    /**
     * The twenty armor fields are typed ItemArmor, not Item, so armor-specific members are
     * reachable directly. Changing any of them to Item would require casts at every such use.
     */
    public static final ItemArmor armorItem1;
    public static final ItemArmor armorItem2;
    public static final ItemArmor armorItem3;
    public static final ItemArmor armorItem4;
    public static final ItemArmor armorItem5;
    public static final ItemArmor armorItem6;
    public static final ItemArmor armorItem7;
    public static final ItemArmor armorItem8;
    public static final ItemArmor armorItem9;
    public static final ItemArmor armorItem10;
    public static final ItemArmor armorItem11;
    public static final ItemArmor armorItem12;
    public static final ItemArmor armorItem13;
    public static final ItemArmor armorItem14;
    public static final ItemArmor armorItem15;
    public static final ItemArmor armorItem16;
    public static final ItemArmor armorItem17;
    public static final ItemArmor armorItem18;
    public static final ItemArmor armorItem19;
    public static final ItemArmor armorItem20;
    public static final Item item42;
    public static final Item item43;
    public static final Item item44;
    public static final Item item45;
    public static final Item item46;
    public static final Item item47;
    public static final Item item48;
    public static final Item item49;
    public static final Item item50;
    public static final Item item51;
    public static final Item item52;
    public static final Item item53;
    public static final Item item54;
    public static final Item item55;
    public static final Item item56;
    public static final Item item57;
    public static final Item item58;
    public static final Item item59;
    public static final Item item60;
    public static final Item item61;
    public static final Item item62;
    public static final Item item63;
    public static final Item item64;
    public static final Item item65;
    public static final Item item66;
    public static final Item item67;
    public static final Item item68;
    public static final Item item69;
    public static final Item item70;
    public static final Item item71;
    public static final Item item72;
    public static final Item item73;
    public static final Item item74;
    /**
     * Like the other specially typed fields below, this one keeps its subtype so callers need no
     * cast. Callers depend on that type, so widening it breaks them.
     */
    public static final ThrowableItem throwableItem;
    public static final Item item75;
    public static final Item item76;
    public static final Item item77;
    public static final Item item78;
    public static final Item item79;
    public static final Item item80;
    public static final Item item81;
    public static final Item item82;
    public static final Item item83;
    public static final Item item84;
    public static final Item item85;
    /**
     * The two adjacent fields carry different subtypes, so each must be assigned an instance of
     * its own declared type, or the class will not compile.
     */
    public static final MapItem mapItem;
    public static final CustomItem customItem;
    public static final Item item86;
    public static final Item item87;
    public static final Item item88;
    public static final Item item89;
    public static final Item item90;
    public static final Item item91;
    public static final Item item92;
    public static final Item item93;
    public static final Item item94;
    public static final Item item95;
    public static final Item item96;
    public static final Item item97;
    public static final Item item98;
    public static final Item item99;
    public static final Item item100;
    public static final Item item101;
    public static final Item item102;
    public static final Item item103;
    public static final Item item104;
    public static final Item item105;
    public static final ItemPotion potionItem;
    public static final Item item106;
    public static final Item item107;
    public static final Item item108;
    public static final Item item109;
    public static final Item item110;
    public static final Item item111;
    public static final Item item112;
    public static final Item item113;
    public static final Item item114;
    public static final Item item115;
    public static final Item item116;
    public static final Item item117;
    public static final Item item118;
    public static final Item item119;
    public static final Item item120;
    public static final Item item121;
    public static final Item item122;
    public static final Item item123;
    public static final Item item124;
    public static final Item item125;
    public static final Item item126;
    public static final MapCreatingItem mapCreatingItem;
    public static final Item item127;
    public static final Item item128;
    public static final Item item129;
    public static final Item item130;
    public static final Item item131;
    public static final Item item132;
    public static final Item item133;
    /**
     * Typed as its subclass for direct access to its members. The declared type also limits which
     * instance can be assigned to it.
     */
    public static final ItemEnchantedBook enchantedBookItem;
    public static final Item item134;
    public static final Item item135;
    public static final Item item136;
    public static final Item item137;
    public static final Item item138;
    public static final ArmorStandItem armorStandItem;
    public static final Item item139;
    public static final Item item140;
    public static final Item item141;
    public static final Item item142;
    public static final Item item143;
    public static final Item item144;
    public static final Item item145;
    public static final Item item146;
    public static final Item item147;
    public static final Item item148;
    public static final Item item149;
    public static final Item item150;
    public static final Item item151;
    public static final Item item152;
    public static final Item item153;
    public static final Item item154;
    public static final Item item155;
    public static final Item item156;
    public static final Item item157;
    public static final Item item158;
    public static final Item item159;

}
