package unnamed;

/**
 * Finds paths with a best-first search over PathPoints from the NodeProcessor, falling back to the
 * closest point reached.
 */
public class PathFinder
{
    /** Open set of points still to be explored */
    private PathHeap openSet = new PathHeap();
    /**
     * Reused for every expanded point; findNeighbors fills it and returns the count, so entries
     * past that count are left over from earlier points.
     */
    private PathPoint[] pathOptions = new PathPoint[32];

    /** Selection of path points to add to the path */
    private NodeProcessor nodeProcessor;

    public PathFinder(NodeProcessor nodeProcessorIn)
    {
        this.nodeProcessor = nodeProcessorIn;
    }

    /**
     * Creates a path from one entity to another within a maximum search distance
     */
    public Path findPathToEntity(WorldSource blockaccess, Entity entityFrom, Entity entityTo, float dist)
    {
        // Targets the bottom of the entity's bounding box, not its eye or centre height.
        return this.findPathToXYZ(blockaccess, entityFrom, entityTo.posX, entityTo.getBoundingBox().minY, entityTo.posZ, dist);
    }

    /**
     * Creates a path from an entity to a specified location within a maximum search distance
     */
    public Path findPathToPos(WorldSource blockaccess, Entity entityIn, IntVec3 targetPos, float dist)
    {
        // The 0.5 offsets aim at the centre of the block rather than its corner.
        return this.findPathToXYZ(blockaccess, entityIn, (double)((float)targetPos.getX() + 0.5F), (double)((float)targetPos.getY() + 0.5F), (double)((float)targetPos.getZ() + 0.5F), dist);
    }

    /**
     * Internal implementation of creating a path from an entity to a point
     */
    private Path findPathToXYZ(WorldSource blockaccess, Entity entityIn, double x, double y, double z, float distance)
    {
        this.openSet.clear();
        // init must run before getStart and getPathPointTo, and postProcess only after the search.
        this.nodeProcessor.init(blockaccess, entityIn);
        PathPoint pathpoint = this.nodeProcessor.getStart(entityIn);
        PathPoint pathpoint1 = this.nodeProcessor.getPathPointTo(entityIn, x, y, z);
        Path pathentity = this.findPath(entityIn, pathpoint, pathpoint1, distance);
        this.nodeProcessor.postProcess();
        return pathentity;
    }

    /**
     * Searches from start towards end and returns the path to the end, or to the closest point reached
     */
    private Path findPath(Entity entityIn, PathPoint pathpointStart, PathPoint pathpointEnd, float maxDistance)
    {
        pathpointStart.gCost = 0.0F;
        pathpointStart.hCost = pathpointStart.distanceTo(pathpointEnd);
        pathpointStart.fCost = pathpointStart.hCost;
        this.openSet.clear();
        this.openSet.add(pathpointStart);
        PathPoint pathpoint = pathpointStart;

        while (!this.openSet.isEmpty())
        {
            PathPoint pathpoint1 = this.openSet.poll();

            if (pathpoint1.equals(pathpointEnd))
            {
                return this.constructPath(pathpointStart, pathpointEnd);
            }

            // Tracks the point nearest the end so a partial path can be returned when the end is
            // never reached.
            if (pathpoint1.distanceTo(pathpointEnd) < pathpoint.distanceTo(pathpointEnd))
            {
                pathpoint = pathpoint1;
            }

            pathpoint1.visited = true;
            int i = this.nodeProcessor.findNeighbors(this.pathOptions, entityIn, pathpoint1, pathpointEnd, maxDistance);

            for (int j = 0; j < i; ++j)
            {
                PathPoint pathpoint2 = this.pathOptions[j];
                float f = pathpoint1.gCost + pathpoint1.distanceTo(pathpoint2);

                // Caps path cost at twice the search distance; with a distance of 16, neighbours
                // costing 32 or more are dropped.
                if (f < maxDistance * 2.0F && (!pathpoint2.isAssigned() || f < pathpoint2.gCost))
                {
                    pathpoint2.nextPoint = pathpoint1;
                    pathpoint2.gCost = f;
                    pathpoint2.hCost = pathpoint2.distanceTo(pathpointEnd);

                    // Assigned points get their priority changed in place; new ones get fCost set
                    // before being added.
                    if (pathpoint2.isAssigned())
                    {
                        this.openSet.changeDistance(pathpoint2, pathpoint2.gCost + pathpoint2.hCost);
                    }
                    else
                    {
                        pathpoint2.fCost = pathpoint2.gCost + pathpoint2.hCost;
                        this.openSet.add(pathpoint2);
                    }
                }
            }
        }

        // Returns null when nothing got closer to the end than the start did.
        if (pathpoint == pathpointStart)
        {
            return null;
        }
        else
        {
            return this.constructPath(pathpointStart, pathpoint);
        }
    }

    /**
     * Returns a new Path built by following the links back from the given end point
     */
    private Path constructPath(PathPoint start, PathPoint end)
    {
        // Counts links from end to the first point with no nextPoint, then fills the array
        // backwards. For end to b to start this gives length 3 and [start, b, end].
        int i = 1;

        for (PathPoint pathpoint = end; pathpoint.nextPoint != null; pathpoint = pathpoint.nextPoint)
        {
            ++i;
        }

        PathPoint[] apathpoint = new PathPoint[i];
        PathPoint pathpoint1 = end;
        --i;

        for (apathpoint[i] = end; pathpoint1.nextPoint != null; apathpoint[i] = pathpoint1)
        {
            pathpoint1 = pathpoint1.nextPoint;
            --i;
        }

        return new Path(apathpoint);
    }
}
