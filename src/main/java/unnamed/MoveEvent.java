package unnamed;

/** The player's movement of a tick; listeners may change it. */
public class MoveEvent implements Event {
    public double x;
    public double y;
    public double z;
}
