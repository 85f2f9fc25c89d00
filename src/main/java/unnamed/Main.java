package unnamed;

/** The program's start: creates the game client on the console's input and runs it until it quits. */
public class Main {
    public static void main(String[] args) {
        new GameClient(new ConsoleInput(System.in)).run();
        System.exit(0);
    }
}
