/*
 * Holds a ChatComponent together with a count and a limit, all stored in final fields set once by
 * the constructor and exposed through getters.
 */
package unnamed;

public class ResourceHolder {
	private final int count;
	private final ChatComponent source;
	private final int limit;

	public ResourceHolder(int count, ChatComponent source, int limit) {
		this.source = source;
		this.count = count;
		this.limit = limit;
	}
	public ChatComponent getSource() {
		return source;
	}

	public int getCount() {
		return count;
	}

	public int getLimit() {
		return limit;
	}
}
