// Stand-in for the game's dispense behaviour (engine class not in this program): what a dispenser does with the stack it fires; gives back what stays in the slot.
package unnamed;

public interface StackTransformer {
    /** Leaves the stack as it is (the dispenser does nothing with it). */
    StackTransformer identity = new StackTransformer() {
        @Override
        public AdventureBlockData dispense(Locatable source, AdventureBlockData stack) {
            return stack;
        }
    };

    AdventureBlockData dispense(Locatable source, AdventureBlockData stack);
}
