package unnamed;

public interface DisplayData {
    float getHeight();

    float getWidth();

    ChatComponent getTitle();
}
