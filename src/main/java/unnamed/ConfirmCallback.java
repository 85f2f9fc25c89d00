package unnamed;

public interface ConfirmCallback {
    /**
     * Called when one of the screen's buttons is pressed. The boolean is true for the confirm button.
     * The integer is the id given to the screen when it was created.
     */
    void confirmResult(boolean result, int id);
}
