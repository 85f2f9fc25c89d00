/*
 * Describes a hit whose cause is one entity: it keeps that entity, an armor-bypass flag and the
 * damage type from the parent, and uses them for death messages, true-source lookup and the
 * projectile check. The entity is fixed at construction.
 */
package unnamed;

public class EntityDamage extends DamageSource
{
    /**
     * Protected so the indirect subclass can read it for its immediate source and its fallback
     * name.
     */
    protected Entity sourceEntity;
    private boolean bypassArmor = false;

    public EntityDamage(String damageTypeIn, Entity damageSourceEntityIn)
    {
        super(damageTypeIn);
        this.sourceEntity = damageSourceEntityIn;
    }

    /**
     * Only ever sets the flag, never clears it. Returns this so the call can be chained after the
     * constructor.
     */
    public EntityDamage setBypassArmor()
    {
        this.bypassArmor = true;
        return this;
    }

    public boolean isBypassArmor()
    {
        return this.bypassArmor;
    }

    @Override
    public Entity resolveTrueSource()
    {
        return this.sourceEntity;
    }

    /**
     * Builds the death message for the given entity.
     */
    @Override
    public ChatComponent getDeathMessage(LivingEntity entity)
    {
    	// A held item is looked up only for a living source. Any other source gives null, which
    	// forces the shorter message.
    	AdventureBlockData itemstack = this.sourceEntity instanceof LivingEntity ? ((LivingEntity)this.sourceEntity).getHeldItem() : null;
        String s = decode(new char[]{}, "", 175) + this.damageType;
        String s1 = s + decode(new char[]{}, "", 175);
        // The longer key, with the item's hover text, is used only when all three checks pass.
        // Otherwise the base key with two names is used. The source entity must be non-null here
        // because its display name is always read.
        return itemstack != null && itemstack.hasDisplayName() && Translator.canTranslate(s1) ? new FormattedText(s1, entity.getDisplayName(), this.sourceEntity.getDisplayName(), itemstack.buildHoverText()) : new FormattedText(s, entity.getDisplayName(), this.sourceEntity.getDisplayName());
    }

    /**
     * True when the source is a living entity other than a player.
     */
    @Override
    public boolean isProjectile()
    {
        // The instanceof test is already false for null, so this is true only for a non-player
        // living source.
        if (this.sourceEntity != null && this.sourceEntity instanceof LivingEntity && !(this.sourceEntity instanceof EntityPlayer))
        {
            return true;
        }

        return false;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decode(char[] cs, String s, int i)
    {
        int keyIndex = 0;
        for (int index = 0; index < cs.length; index++)
        {
            cs[index] = (char) (cs[index] + i - s.charAt(keyIndex % s.length()));
            keyIndex++;
        }
        return new String(cs);
    }
}
