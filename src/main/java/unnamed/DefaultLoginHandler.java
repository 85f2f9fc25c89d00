/*
 * Adds nothing to CommandRegistry and only inherits its behaviour.
 */
package unnamed;

public class DefaultLoginHandler extends CommandRegistry {

}
