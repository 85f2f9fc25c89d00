/*
 * Keeps two entities: the parent's entity, which getImmediateSource returns, and a second one that
 * may be null, which resolveTrueSource returns. The death message names the second entity and
 * falls back to the first when it is null.
 */
package unnamed;

public class IndirectEntityDamage extends EntityDamage
{
    /**
     * The indirect entity; may be null.
     */
    private Entity immediateEntity;

    public IndirectEntityDamage(String damageTypeIn, Entity source, Entity indirectEntityIn)
    {
        super(damageTypeIn, source);
        // Null is allowed and is handled by resolveTrueSource's callers and by the message
        // fallback.
        this.immediateEntity = indirectEntityIn;
    }

    @Override
    public Entity getImmediateSource()
    {
        return this.sourceEntity;
    }

    @Override
    public Entity resolveTrueSource()
    {
        return this.immediateEntity;
    }

    /**
     * Builds the death message for the given entity.
     */
    @Override
    public ChatComponent getDeathMessage(LivingEntity victim)
    {
        // The killer's name comes from the second entity if present, otherwise from the parent's
        // entity.
        ChatComponent ichatcomponent = this.immediateEntity == null ? this.sourceEntity.getDisplayName() : this.immediateEntity.getDisplayName();
        // Only a living second entity supplies a held item. Null or non-living gives null and so
        // the short key.
        AdventureBlockData itemstack = this.immediateEntity instanceof LivingEntity ? ((LivingEntity)this.immediateEntity).getHeldItem() : null;
        String s = decode(new char[]{}, "", 191) + this.damageType;
        String s1 = s + decode(new char[]{}, "", 210);
        // Same choice as the parent: the long key needs a named item and a translatable key.
        return itemstack != null && itemstack.hasDisplayName() && Translator.canTranslate(s1) ? new FormattedText(s1, victim.getDisplayName(), ichatcomponent, itemstack.buildHoverText()) : new FormattedText(s, victim.getDisplayName(), ichatcomponent);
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
