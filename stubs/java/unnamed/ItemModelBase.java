// Stand-in for the graphics add-on's player item model (add-on class not in this program): a model base that holds the parts read from a player item file.
package unnamed;

public class ItemModelBase extends ModelBase {
}
