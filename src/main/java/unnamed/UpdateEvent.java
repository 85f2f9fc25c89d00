package unnamed;

public class UpdateEvent implements Event
{
}
