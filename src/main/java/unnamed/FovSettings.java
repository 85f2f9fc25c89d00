/*
 * Holds one mutable field-of-view value, set at construction and read or replaced through its
 * getter and setter.
 */
package unnamed;

public class FovSettings implements Configurable
{

    /* Fields */
    private float fov;

    /* Constructor */
    public FovSettings(float fov)
    {
        this.fov = fov;
    }

    /* Methods */
    public float getFov()
    {
        return this.fov;
    }

    public void setFov(float fov)
    {
        this.fov = fov;
    }

}
