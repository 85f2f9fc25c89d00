package unnamed;

/** Posted by the game client once a tick. */
public class TickEvent implements Event {
}
