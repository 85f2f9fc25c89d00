/*
 * Binary min-heap of PathPoints ordered by fCost, where each point records its own array slot in
 * index so its cost can be changed in place. add takes only points with negative index, poll
 * removes the cheapest and sets its index to -1, and changeDistance re-sifts after a cost change;
 * every move keeps each point's index equal to its slot.
 */
package unnamed;

public class PathHeap {
	private PathPoint[] pathPoints = new PathPoint[1024];
	private int count;

	public PathPoint add(PathPoint point) {
		if (point.index >= 0)
			throw new IllegalStateException(decipher(new char[0], "", 221));
		// When full, capacity doubles, for example from 1024 to 2048, copying only the live
		// entries.
		if (this.count == this.pathPoints.length) {
			PathPoint[] newPoints = new PathPoint[this.count << 1];
			System.arraycopy(this.pathPoints, 0, newPoints, 0, this.count);
			this.pathPoints = newPoints;
		}
		this.pathPoints[this.count] = point;
		point.index = this.count;
		siftUp(this.count++);
		return point;
	}

	public void clear() {
		// Only the count is reset; old entries stay in the array and keep their index values.
		this.count = 0;
	}

	public PathPoint poll() {
		PathPoint pathPoint = this.pathPoints[0];
		// The last entry moves to the root and its old slot is cleared before sifting down;
		// callers must check isEmpty first, since with count 0 the decrement gives -1.
		this.pathPoints[0] = this.pathPoints[--this.count];
		this.pathPoints[this.count] = null;
		if (this.count > 0)
			siftDown(0);
		pathPoint.index = -1;
		return pathPoint;
	}

	public void changeDistance(PathPoint point, float newCost) {
		float oldCost = point.fCost;
		point.fCost = newCost;
		// A lower cost can only break the order with the parent and a higher one only with the
		// children, so one sift direction is enough.
		if (newCost < oldCost) {
			siftUp(point.index);
		} else {
			siftDown(point.index);
		}
	}

	private void siftUp(int index) {
		PathPoint pathPoint = this.pathPoints[index];
		float cost = pathPoint.fCost;
		while (true) {
			if (index > 0) {
				// The parent of slot i is (i-1)/2, so slots 3 and 4 both map to 1.
				int parent = index - 1 >> 1;
				PathPoint parentPoint = this.pathPoints[parent];
				if (cost < parentPoint.fCost) {
					this.pathPoints[index] = parentPoint;
					parentPoint.index = index;
					index = parent;
				} else {
					break;
				}
			} else {
				break;
			}
		}
		this.pathPoints[index] = pathPoint;
		pathPoint.index = index;
	}

	private void siftDown(int index) {
		PathPoint pathPoint = this.pathPoints[index];
		float cost = pathPoint.fCost;
		while (true) {
			// The children of slot i are 2i+1 and 2i+2; a missing right child counts as infinite
			// cost so the left one is compared.
			int left = 1 + (index << 1);
			int right = left + 1;
			if (left >= this.count)
				break;
			PathPoint leftPoint = this.pathPoints[left];
			float leftCost = leftPoint.fCost;
			PathPoint rightPoint;
			float rightCost;
			if (right >= this.count) {
				rightPoint = null;
				rightCost = Float.POSITIVE_INFINITY;
			} else {
				rightPoint = this.pathPoints[right];
				rightCost = rightPoint.fCost;
			}
			if (leftCost < rightCost) {
				if (leftCost >= cost)
					break;
				this.pathPoints[index] = leftPoint;
				leftPoint.index = index;
				index = left;
				continue;
			}
			if (rightCost >= cost)
				break;
			this.pathPoints[index] = rightPoint;
			rightPoint.index = index;
			index = right;
		}
		this.pathPoints[index] = pathPoint;
		pathPoint.index = index;
	}

	public boolean isEmpty() {
		return this.count == 0;
	}

	// Shifts each char by the given amount minus the matching key char
	private static String decipher(char[] chars, String key, int shift) {
		int keyIndex = 0;
		for (int k = 0; k < chars.length; k++) {
			chars[k] = (char) (chars[k] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
