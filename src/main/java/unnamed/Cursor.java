/*
 * Holds an index, a duration and a counter starting at zero.
 */
package unnamed;

public class Cursor {

	public int index = 0;
	public int duration = 0;
	public int counter = 0;

	public Cursor(int index, int duration) {
		this.index = index;
		this.duration = duration;
	}
}
