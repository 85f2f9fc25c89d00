/*
 * An empty concrete EventListener that adds no members of its own.
 */
package unnamed;

public class Listener implements EventListener{}
