// Stand-in for the game's attribute modifier (engine class not in this program): an id, a name, an amount and how it applies (operation 0, 1 or 2).
package unnamed;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        // Takes any operation; the game's class rejects all but 0 to 2.
        this.operation = operation;
    }

    public UUID getID() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public int getOperation() {
        return this.operation;
    }

    public boolean isSaved() {
        return this.saved;
    }

    public AttributeModifier setSaved(boolean saved) {
        this.saved = saved;
        return this;
    }
}
