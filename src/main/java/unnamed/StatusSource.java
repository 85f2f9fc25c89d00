/*
 * Joins ISound and Updatable, adding one query: whether the source is active.
 */
package unnamed;

public interface StatusSource extends ISound, Updatable {

	boolean isActive();
}
