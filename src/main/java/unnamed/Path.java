package unnamed;

public class Path {

	/**
	 * The actual points in the path
	 */
	private final PathPoint[] pathPoints;

	/**
	 * PathEntity Array Index the Entity is currently targeting
	 */
	private int currentIndex;

	/**
	 * Current length of path
	 */
	private int pathLength;

	public Path(PathPoint[] pathpoints) {
		this.pathPoints = pathpoints;
		this.pathLength = pathpoints.length;
	}

	/**
	 * Advance the PathEntity to the next point on its current path
	 */
	public void advance() {
		++this.currentIndex;
	}

	/**
	 * Returns true if this path has reached the end
	 */
	public boolean isFinished() {
		if (this.currentIndex >= this.pathLength) {
			return true;
		}
		return false;
	}

	/**
	 * gets the ending point of this path
	 */
	public PathPoint getFinalPoint() {
		return this.pathLength > 0 ? this.pathPoints[this.pathLength - 1] : null;
	}

	public PathPoint getPathPoint(int index) {
		return this.pathPoints[index];
	}

	public int getLength() {
		return this.pathLength;
	}

	public void setLength(int length) {
		this.pathLength = length;
	}

	public int getCurrentIndex() {
		return this.currentIndex;
	}

	public void setCurrentIndex(int currentPathIndexIn) {
		this.currentIndex = currentPathIndexIn;
	}

	public Vector3d getPosition(Entity entityIn, int index) {
		double x = this.pathPoints[index].xCoord + (int) (entityIn.width + 1.0F) * 0.5D;
		double y = this.pathPoints[index].yCoord;
		double z = this.pathPoints[index].zCoord + (int) (entityIn.width + 1.0F) * 0.5D;
		return new Vector3d(x, y, z);
	}

	public Vector3d getPosition(Entity entityIn) {
		return getPosition(entityIn, this.currentIndex);
	}

	public boolean isSamePath(Path pathentityIn) {
		if (pathentityIn == null) {
			return false;
		} else if (pathentityIn.pathPoints.length != this.pathPoints.length) {
			return false;
		} else {
			for (int i = 0; i < this.pathPoints.length; ++i) {
				if (this.pathPoints[i].xCoord != pathentityIn.pathPoints[i].xCoord
						|| this.pathPoints[i].yCoord != pathentityIn.pathPoints[i].yCoord
						|| this.pathPoints[i].zCoord != pathentityIn.pathPoints[i].zCoord) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * returns true if the final point of this path matches the given position's x and z
	 */
	public boolean isDestinationAt(Vector3d vec) {
		PathPoint pathPoint = getFinalPoint();
		return pathPoint == null ? false
				: pathPoint.xCoord == (int) (vec.xCoord) && pathPoint.zCoord == (int) (vec.zCoord);
	}
}
