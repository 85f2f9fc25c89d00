package unnamed;

/** The program's start: creates the game client on the console's input and runs it until it quits. */
public class Main {
    public static void main(String[] args) {
        try {
            new GameClient(new ConsoleInput(System.in)).run();
        } catch (Throwable e) {
            // The loop ended on an exception: it is printed and the program ends, whatever threads are left.
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
