/*
 * Declares one call that moves to an x, y, z position facing a given yaw and pitch.
 */
package unnamed;

public interface PathMover {

	public void moveTo(double x,
			double y,double z, float yaw, float pitch);
	
}
