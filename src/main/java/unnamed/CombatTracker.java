/*
 * Records the damage one living entity takes as a list of entries, then uses that history to pick
 * a killer, build a death message and time a combat period. trackDamage first calls reset, which
 * clears the history once the entity can no longer be pushed or enough ticks have passed since the
 * last hit. It then adds a new entry that carries the current climbing or water message.
 * getDeathMessage and getKiller read the same list, and getCombatDuration reads the start and end
 * ticks that trackDamage and reset set.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class CombatTracker {
    /**
     * Damage history in arrival order. getDeathMessage treats the last element as the final hit,
     * and reset is the only place the list is emptied.
     */
    private final List<CombatEntry> combatEntries = Lists.<CombatEntry>newArrayList();
    private final LivingEntity fighter;
    private int lastDamageTick;
    private int combatStartTick;
    private int combatEndTick;
    private boolean inCombat;
    /**
     * Set by each trackDamage call, so reset acts only when there is history to clear.
     */
    private boolean needsReset;
    private String combatMessage;

    public CombatTracker(LivingEntity fighterIn) {
        this.fighter = fighterIn;
    }

    /**
     * Stores a message chosen by the block the entity is climbing, or by its being in water.
     * Because clearMessage runs first, the message stays null when no case matches.
     */
    public void computeFallMessage() {
        this.clearMessage();

        if (this.fighter.isOnLadder()) {
            Block block = this.fighter.worldObj.getBlockState(new IntVec3(this.fighter.posX,
                    this.fighter.getPosition().getY(), this.fighter.posZ)).getBlock();

            // Only these two block kinds produce a message; any other climbable block leaves it
            // null.
            if (block == Constants.climbableBlock) {
                this.combatMessage = decipher(new char[]{}, "", 129);

            } else if (block == Constants.otherClimbableBlock) {
                this.combatMessage = decipher(new char[]{}, "", 142);
            }

        } else if (this.fighter.isInWater()) {
            this.combatMessage = decipher(new char[]{}, "", 169);
        }
    }

    /**
     * reset runs before the entry is added, so stale history is dropped rather than mixed with the
     * new hit.
     */
    public void trackDamage(DamageSource damageSrc, float healthIn, float damageAmount) {
        this.reset();
        this.computeFallMessage();
        CombatEntry combatEntry = new CombatEntry(damageSrc, this.fighter.ticksExisted, healthIn,
                damageAmount, this.combatMessage, this.fighter.fallDistance);
        this.combatEntries.add(combatEntry);
        this.lastDamageTick = this.fighter.ticksExisted;
        this.needsReset = true;

        // Combat begins only on a living-sourced hit while not already in combat, and only if the
        // entity can be pushed. Start and end are set equal, so getCombatDuration starts from
        // zero.
        if (combatEntry.isLivingDamageSrc() && !this.inCombat && this.fighter.canBePushed()) {
            this.inCombat = true;
            this.combatStartTick = this.fighter.ticksExisted;
            this.combatEndTick = this.combatStartTick;
            this.fighter.sendEnterCombat();
        }
    }

    /**
     * With no entries, returns a message built from the entity's name alone.
     */
    public ChatComponent getDeathMessage() {
        if (this.combatEntries.size() == 0) {
            return new FormattedText(decipher(new char[]{}, "", 137),
                    this.fighter.getDisplayName());
        }

        CombatEntry CombatEntry = this.findSignificantEntry();
        CombatEntry CombatEntry1 = this.combatEntries.get(this.combatEntries.size() - 1);
        ChatComponent itextcomponent1 = CombatEntry1.getDeathMessage();
        Entity entity = CombatEntry1.getDamageSrc().getTrueSource();
        ChatComponent itextcomponent;

        // The detailed message is built only when a significant entry exists and the last hit came
        // from DamageSource.starve. Otherwise the last entry's damage source formats the message
        // itself.
        if (CombatEntry != null && CombatEntry1.getDamageSrc() == DamageSource.starve) {
            ChatComponent itextcomponent2 = CombatEntry.getDeathMessage();

            if (CombatEntry.getDamageSrc() != DamageSource.starve && CombatEntry.getDamageSrc() != DamageSource.cactus) {
                // Prefers the significant entry's message when it is non-null and differs from the
                // last entry's. If its true source holds a named item, that item's hover text is
                // added.
                if (itextcomponent2 != null && (itextcomponent1 == null || !itextcomponent2.equals(itextcomponent1))) {
                    Entity entity1 = CombatEntry.getDamageSrc().getTrueSource();
                    AdventureBlockData itemstack1 = entity1 instanceof LivingEntity ? ((LivingEntity) entity1).getHeldItem() : null;

                    if (itemstack1 != null && itemstack1.hasDisplayName()) {
                        itextcomponent = new FormattedText(decipher(new char[]{}, "", 161),
                                this.fighter.getDisplayName(), itextcomponent2, itemstack1.buildHoverText());

                    } else {
                        itextcomponent = new FormattedText(decipher(new char[]{}, "", 138),
                                this.fighter.getDisplayName(), itextcomponent2);
                    }

                } else if (itextcomponent1 != null) {
                    AdventureBlockData itemstack = entity instanceof LivingEntity ? ((LivingEntity) entity).getHeldItem() : null;

                    if (itemstack != null && itemstack.hasDisplayName()) {
                        itextcomponent = new FormattedText(decipher(new char[]{}, "", 194),
                                this.fighter.getDisplayName(), itextcomponent1, itemstack.buildHoverText());

                    } else {
                        itextcomponent = new FormattedText(decipher(new char[]{}, "", 140),
                                this.fighter.getDisplayName(), itextcomponent1);
                    }

                } else {
                    itextcomponent = new FormattedText(decipher(new char[]{}, "", 146),
                            this.fighter.getDisplayName());
                }

            } else {
                // When the significant entry came from starve or cactus, the message is a fixed
                // prefix plus the entry's location, or a default when the location is null.
                itextcomponent = new FormattedText(new StringBuilder(decipher(new char[]{}, "", 130))
                        .append(this.getFallLocation(CombatEntry)).toString(), this.fighter.getDisplayName());
            }

        } else {
            itextcomponent = CombatEntry1.getDamageSrc().getDeathMessage(this.fighter);
        }

        return itextcomponent;
    }

    /**
     * Keeps the largest single hit from a player source and, separately, from any living source.
     * The comparison is strict, so ties keep the earlier entry.
     */
    public LivingEntity getKiller() {
        LivingEntity EntityLivingBase = null;
        EntityPlayer entityplayer = null;
        float f = 0.0F;
        float f1 = 0.0F;

        for (CombatEntry CombatEntry : this.combatEntries) {
            if (CombatEntry.getDamageSrc().getTrueSource() instanceof EntityPlayer
                    && (entityplayer == null || CombatEntry.getDamage() > f1)) {
                f1 = CombatEntry.getDamage();
                entityplayer = (EntityPlayer) CombatEntry.getDamageSrc().getTrueSource();
            }

            if (CombatEntry.getDamageSrc().getTrueSource() instanceof LivingEntity
                    && (EntityLivingBase == null || CombatEntry.getDamage() > f)) {
                f = CombatEntry.getDamage();
                EntityLivingBase = (LivingEntity) CombatEntry.getDamageSrc().getTrueSource();
            }
        }

        // The player wins if its biggest hit is at least a third of the biggest living-source hit.
        // For example, a player hit of 4 against a living hit of 15 gives 4 >= 5, which is false,
        // so the living source is returned.
        if (entityplayer != null && f1 >= f / 3.0F) {
            return entityplayer;
        } else {
            return EntityLivingBase;
        }
    }

    /**
     * Finds two candidates. The first comes from starve or cactus entries with a positive fall
     * distance: it is the entry just before the largest such fall, or that entry itself at index
     * 0. The second is the entry with a non-null location and the largest damage.
     */
    private CombatEntry findSignificantEntry() {
        CombatEntry CombatEntry = null;
        CombatEntry CombatEntry1 = null;
        float i = 0;
        float f = 0.0F;

        for (int j = 0; j < this.combatEntries.size(); ++j) {
            CombatEntry CombatEntry2 = this.combatEntries.get(j);
            CombatEntry CombatEntry3 = j > 0 ? this.combatEntries.get(j - 1) : null;

            if ((CombatEntry2.getDamageSrc() == DamageSource.starve || CombatEntry2.getDamageSrc() == DamageSource.cactus)
                    && CombatEntry2.getFallDistance() > 0.0F && (CombatEntry == null
                    || CombatEntry2.getFallDistance() > f)) {
                if (j > 0) {
                    CombatEntry = CombatEntry3;

                } else {
                    CombatEntry = CombatEntry2;
                }

                f = CombatEntry2.getFallDistance();
            }

            if (CombatEntry2.getLocation() != null && (CombatEntry1 == null
                    || CombatEntry2.getDamage() > i)) {
                CombatEntry1 = CombatEntry2;
                i = CombatEntry2.getDamage();
            }
        }

        // The fall candidate wins when its distance exceeds 5. Otherwise the location candidate
        // needs damage above 5, or null is returned. For example, a fall of 3 with a damage of 7
        // returns the location entry.
        if (f > 5.0F && CombatEntry != null) {
            return CombatEntry;

        } else if (i > 5 && CombatEntry1 != null) {
            return CombatEntry1;

        } else {
            return null;
        }
    }

    private String getFallLocation(CombatEntry CombatEntry) {
        return CombatEntry.getLocation() == null ? decipher(new char[]{}, "", 205)
                : CombatEntry.getLocation();
    }

    /**
     * While in combat this counts up from the start tick. After reset ends combat, it stays fixed
     * at end minus start.
     */
    public int getCombatDuration() {
        return this.inCombat ? this.fighter.ticksExisted - this.combatStartTick
                : this.combatEndTick - this.combatStartTick;
    }

    private void clearMessage() {
        this.combatMessage = null;
    }

    public void reset() {
        // History expires after 300 ticks without damage while in combat, or 100 ticks otherwise.
        // It expires at once when the entity cannot be pushed.
        int i = this.inCombat ? 300 : 100;

        if (this.needsReset && (!this.fighter.canBePushed()
                || this.fighter.ticksExisted - this.lastDamageTick > i)) {
            // Captured before the flags are cleared, so sendEndCombat fires only when combat was
            // in progress.
            boolean flag = this.inCombat;
            this.needsReset = false;
            this.inCombat = false;
            this.combatEndTick = this.fighter.ticksExisted;

            if (flag) {
                this.fighter.sendEndCombat();
            }

            this.combatEntries.clear();
        }
    }

    public LivingEntity getFighter() {
        return this.fighter;
    }

    /**
     * Shifts each char by shift minus the key char at the same index, taken modulo the key length.
     * It writes into the given array and returns a new String built from it.
     */
    private static String decipher(char[] chars, String key, int shift) {
        int s = 0;

        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] + shift - key.charAt(s % key.length()));
            ++s;
        }

        return new String(chars);
    }
}
