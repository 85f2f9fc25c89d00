/*
 * Callback that rewrites an achievement's translated description before it is returned.
 */
package unnamed;

public interface DescriptionFormatter
{
	String format(String input);
}
