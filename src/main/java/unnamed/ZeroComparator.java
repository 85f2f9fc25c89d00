package unnamed;

import java.util.Comparator;

// Treats every pair of objects as equal
public class ZeroComparator implements Comparator {
	@Override
	public int compare(Object first, Object second) {
		return 0;
	}
}
