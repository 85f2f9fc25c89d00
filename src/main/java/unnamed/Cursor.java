package unnamed;

public class Cursor {

	public int index = 0;
	public int bound = 0;
	public int counter = 0;

	public Cursor(int index, int bound) {
		this.index = index;
		this.bound = bound;
	}
}
