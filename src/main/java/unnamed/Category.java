package unnamed;

/** The cheat client's module categories. */
public enum Category {
    /**
     * Order matters: the click GUI makes one panel per constant in this order.
     */
    COMBAT, MOVEMENT, PLAYER, RENDER, MISC, GENERAL, MAIN, DEFAULT, TOGGLE
}
