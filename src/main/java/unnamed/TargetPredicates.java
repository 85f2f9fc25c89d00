/*
 * Reusable Guava predicates that filter entities. The four constants hold no state, while
 * CanEquipArmor keeps an item given at construction and tests whether a pushable living entity
 * could take it.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class TargetPredicates {

	public static final Predicate<Entity> ALIVE_ENTITY = new Predicate<Entity>(){
		
		public boolean apply(Entity input){
			return input.canBePushed();
		}
		
	};
	
	public static final Predicate<Entity> UNCLAIMED_ALIVE_ENTITY = new Predicate<Entity>(){
		
		public boolean apply(Entity input){
			// True only when the entity can be pushed, nothing rides it and it rides nothing.
			return !(input.canBePushed() && input.riddenByEntity == null && input.ridingEntity == null) ? false : true;
		}
		
	};
	
	public static final Predicate<Entity> ALIVE_OWNABLE = new Predicate<Entity>(){
		
		public boolean apply(Entity input)
        {
			// True only for pushable entities that also implement IInventory; the ternary yields
			// the plain conjunction.
			return !(input instanceof IInventory && input.canBePushed()) ? false : true;
        }
		
	};
	
	public static final Predicate<Entity> NOT_TAMED_MOUNT = new Predicate<Entity>()
    {
        public boolean apply(Entity input)
        {
            // Every non-player entity passes, and a player passes only when isSpectator returns
            // false.
            return !(input instanceof EntityPlayer) || !((EntityPlayer)input).isSpectator();

        }
    };
    
    public static class CanEquipArmor implements Predicate<Entity>
    {
        private final AdventureBlockData armor;

        public CanEquipArmor(AdventureBlockData armor)
        {
            this.armor = armor;
        }

        public boolean apply(Entity entity)
        {
            if (!entity.canBePushed())
            {
                return false;
            }
            else if (!(entity instanceof LivingEntity))
            {
                return false;
            }
            else
            {
            	LivingEntity livingentity = (LivingEntity)entity;
                // A non-null canEquip result for the item's slot rejects. Otherwise EntityLiving
                // defers to canBeArmored, ArmorStand passes, and any other type passes only as
                // EntityPlayer.
                return livingentity.canEquip(EntityLiving.findArmorSlot(this.armor)) != null ? false : (livingentity instanceof EntityLiving ? ((EntityLiving)livingentity).canBeArmored() : (livingentity instanceof ArmorStand ? true : livingentity instanceof EntityPlayer));
            }
        }
    }
	
}
