/*
 * Tests whether a KeyedValue has a given key and, optionally, one of a set of allowed values; with
 * no allowed-values array, a key match alone is enough.
 */
package unnamed;

public class IdMatcher {
	private int key = -1;
	private int[] allowedValues = null;

	public IdMatcher(int key) {
		this.key = key;
	}

	public IdMatcher(int key, int[] allowedValues) {
		this.key = key;
		this.allowedValues = allowedValues;
	}

	public int getKey() {
		return this.key;
	}

	public int[] getAllowedValues() {
		return this.allowedValues;
	}

	/**
	 * A key mismatch fails at once; otherwise a linear scan of allowedValues decides, e.g. key 5,
	 * allowed {1, 3}, candidate value 3 matches.
	 */
	public boolean matches(KeyedValue candidate) {
		if (candidate.getKey() != this.key) {
			return false;
		} else {
			if (this.allowedValues != null) {
				boolean flag = false;
				int i = candidate.getValue();

				for (int j = 0; j < this.allowedValues.length; ++j) {
					int k = this.allowedValues[j];

					if (k == i) {
						flag = true;
						break;
					}
				}

				if (!flag) {
					return false;
				}
			}

			return true;
		}
	}
}
