/*
 * Checked exception that carries only a message describing a resource failure.
 */
package unnamed;

public class ResourceException extends Exception {
    public ResourceException(final String message) {
        super(message);
    }
}
