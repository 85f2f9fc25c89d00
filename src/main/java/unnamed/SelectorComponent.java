/*
 * Chat text component whose text is a fixed selector string, returned unchanged as its unformatted
 * text. Copies get the same selector, a style made through copy() and copies of the siblings.
 * Equality needs a matching selector plus equal base fields.
 */
package unnamed;

public class SelectorComponent extends BaseText {
    /** The selector for this component. */
    private final String selector;

    public SelectorComponent(String inSelector) {
        this.selector = inSelector;
    }

    public String getSelector() {
        return this.selector;
    }

    @Override
    public String getUnformattedText() {
        return this.selector;
    }

    public SelectorComponent copy() {
        SelectorComponent textcomponentselector = new SelectorComponent(this.selector);
        // The style goes through copy() and each sibling through createCopy(), rather than the
        // same objects being attached to the new component.
        textcomponentselector.setStyle(this.getStyle().copy());

        for (ChatComponent itextcomponent : this.getSiblings()) {
            textcomponentselector.appendSibling(itextcomponent.createCopy());
        }

        return textcomponentselector;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectorComponent)) {
            return false;
        } else {
            SelectorComponent textcomponentselector = (SelectorComponent)other;
            // The selector is compared first, and only on a match does the BaseText comparison of
            // the remaining state run.
            return this.selector.equals(textcomponentselector.selector) && super.equals(other);
        }
    }

    @Override
    public String toString() {
        return decrypt(new char[]{ }, "", 158) + this.selector + '\'' + decrypt(new char[]{ }, "", 132) + this.components + decrypt(new char[]{ }, "", 170) + this.getStyle() + '}';
    }

    @Override
    public ChatComponent createCopy() {
        return this.copy();
    }

    /**
     * Builds a string in place by shifting each char of comp by i minus the key char at the same
     * index, cycling through the key.
     */
    private static String decrypt(char[] comp, String currentOutput, int i) {
        for (int i1 = 0; i1 < comp.length; i1++) {
            comp[i1] = (char) (comp[i1] + i - currentOutput.charAt(i1 % currentOutput.length()));
        }
        return new String(comp);
    }
}
