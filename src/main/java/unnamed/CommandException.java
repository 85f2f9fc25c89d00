/*
 * Checked exception that carries a message plus any number of arguments, returned unchanged by
 * getTranslationArgs.
 */
package unnamed;

public class CommandException
        extends Exception {
    private final Object[] translationArgs;

    public CommandException(String message,
            Object... objects)

    {
        super(message);
        this.translationArgs = objects;
    }

    public Object[] getTranslationArgs() {
        return this.translationArgs;
    }
}
