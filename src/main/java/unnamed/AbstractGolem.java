/*
 * Living-entity base that cannot be pushed and never handles a player's interaction.
 */
package unnamed;

public abstract class AbstractGolem extends EntityLiving implements textColor {
	public AbstractGolem(World worldIn) {
		super(worldIn);
	}
	
	@Override
	public boolean canBePushed() {
		return false;
	}
	
	@Override
	protected boolean processInteract(EntityPlayer player) {
		return false;
	}
}
