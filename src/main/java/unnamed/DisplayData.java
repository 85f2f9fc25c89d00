/*
 * Supplies a boss's current health, maximum health and title for display.
 */
package unnamed;

public interface DisplayData {
    float getBossMaxHealth();

    float getBossHealth();

    ChatComponent getTitle();
}
