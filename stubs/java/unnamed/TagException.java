// Stand-in for the game's tag text error (engine class not in this program): thrown when a tag written as text can't be read.
package unnamed;

public class TagException extends Exception {
    public TagException(String message) {
        super(message);
    }
}
