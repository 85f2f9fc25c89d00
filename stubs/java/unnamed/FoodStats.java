// Stand-in for the game's player hunger (engine class not in this program): the food level, 20 when full.
package unnamed;

public class FoodStats {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
