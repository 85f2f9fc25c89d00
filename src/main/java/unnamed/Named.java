package unnamed;

/**
 * Interface for objects that have a name.
 */
public interface Named
{
    /**
     * Name of the object.
     * @return
     *      Name of the object.
     */
    String getName();
}
