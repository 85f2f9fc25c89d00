// Stand-in for the block-carrying teleporting mob's model (engine class not in this program): a two-legged model with its carrying and attacking poses; draws nothing.
package unnamed;

public class EndermanModel extends ModelBiped {
    public boolean isCarrying;
    public boolean isAttacking;

    public EndermanModel(float grow) {
        super(grow);
    }
}
