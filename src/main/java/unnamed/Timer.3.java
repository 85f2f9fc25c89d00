/*
 * Measures milliseconds since a stored start time; add and subtract shift that start to lengthen
 * or shorten the elapsed time.
 */
package unnamed;

/**
 * 	A simple timer system
 */
public class Timer {

	long startTime;
	
	public Timer() {
		reset();
	}
	public void add(int time) {
		startTime = startTime - time;
	}
	public void reset() {
		startTime = System.currentTimeMillis();
	}
	public void subtract(int time) {
		startTime += time;
	}
	public boolean hasElapsed(long time) {
		// Example: after reset then add(200), elapsed is already 200, so hasElapsed(200) is true
		// at once.
		if(getElapsed() >= time) {
			return true;
		}
		return false;
	}
	public long getElapsed() {
		return System.currentTimeMillis() - startTime;
	}
}
