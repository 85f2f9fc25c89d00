/*
 * Builds a tree of chat text components, where each node has its own style and a list of child
 * components whose styles inherit from it through setParentStyle. Iteration yields the node itself
 * followed by styled copies of every descendant, depth first, and both text getters are built on
 * that walk. The style is created lazily, so getStyle, setStyle and appendSibling each re-link the
 * children to whichever style object is current.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class BaseText implements ChatComponent {
	protected List<ChatComponent> components = Lists.<ChatComponent>newArrayList();
	private Style style;

	@Override
	public ChatComponent appendSibling(ChatComponent component) {
		// Linking before adding makes the child inherit from this node's style, and getStyle may
		// create that style here.
		component.getStyle().setParentStyle(this.getStyle());
		this.components.add(component);
		return this;
	}

	@Override
	public List<ChatComponent> getSiblings() {
		return this.components;
	}

	@Override
	public ChatComponent appendText(String text) {
		return this.appendSibling(new ChatComponentText2(text));
	}

	@Override
	public ChatComponent setStyle(Style style) {
		this.style = style;

		// Children are re-parented onto the new style; otherwise they would keep inheriting from
		// the replaced one.
		for (ChatComponent itextcomponent : this.components) {
			itextcomponent.getStyle().setParentStyle(this.getStyle());
		}

		return this;
	}

	@Override
	public Style getStyle() {
		// Children placed directly into the protected list before any style existed are linked to
		// the new style here.
		if (this.style == null) {
			this.style = new Style();

			for (ChatComponent itextcomponent : this.components) {
				itextcomponent.getStyle().setParentStyle(this.style);
			}
		}

		return this.style;
	}

	@Override
	public Iterator<ChatComponent> iterator() {
		// Example: a node A with children B and C, where B has a child D, yields A itself, then
		// copies of B, D and C in that order, each with a flattened style.
		return Iterators.concat(Iterators.forArray(this), createDeepCopyIterator(this.components));
	}

	@Override
	public final String getFormattedText() {
		StringBuilder stringbuilder = new StringBuilder();

		// Joins the plain text of the whole tree in iteration order, with no formatting codes
		// added.
		for (ChatComponent itextcomponent : this) {
			stringbuilder.append(itextcomponent.getUnformattedText());
		}

		return stringbuilder.toString();
	}

	@Override
	public final String getUnformattedTextForChat() {
		StringBuilder stringbuilder = new StringBuilder();

		for (ChatComponent itextcomponent : this) {
			// Each piece is wrapped in its own formatting and a reset, so one piece's style does
			// not carry into the next; this relies on the flattened styles from iteration.
			stringbuilder.append(itextcomponent.getStyle().getFormatting());
			stringbuilder.append(itextcomponent.getUnformattedText());
			stringbuilder.append(TextFormatting.RESET);
		}

		return stringbuilder.toString();
	}

	// Walks all components recursively and yields copies whose styles are flattened.
	public static Iterator<ChatComponent> createDeepCopyIterator(Iterable<ChatComponent> components) {
		Iterator<ChatComponent> iterator = Iterators.concat(
				Iterators.transform(components.iterator(), new Function<ChatComponent, Iterator<ChatComponent>>() {
					public Iterator<ChatComponent> apply(ChatComponent component) {
						return component.iterator();
					}
				}));
		iterator = Iterators.transform(iterator, new Function<ChatComponent, ChatComponent>() {
			public ChatComponent apply(ChatComponent component) {
				ChatComponent itextcomponent = component.createCopy();
				itextcomponent.setStyle(itextcomponent.getStyle().flatten());
				return itextcomponent;
			}
		});
		return iterator;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BaseText)) {
			return false;
		} else {
			BaseText basecomponent = (BaseText) other;
			// Compares children and styles; calling getStyle on both sides may create a style on
			// either node as a side effect.
			return this.components.equals(basecomponent.components) && this.getStyle().equals(basecomponent.getStyle()) ? true : false;
		}
	}

	@Override
	public int hashCode() {
		// Uses the same two parts as equals, so nodes that are equal also hash alike.
		return 31 * this.getStyle().hashCode() + this.components.hashCode();
	}

	@Override
	public String toString() {
		// Reads the style field directly, so it prints null instead of creating a style.
		StringBuilder stringBuilder = new StringBuilder(decode(new char[] {}, "", 148));
        stringBuilder.append(this.style);
        stringBuilder.append(decode(new char[] {}, "", 191));
        stringBuilder.append(this.components);
        stringBuilder.append('}');
        return stringBuilder.toString();
	}

	// Decodes an obfuscated string by shifting each char against the key.
	private static String decode(char[] chars, String key, int shift) {
        int k = 0;
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] + shift - key.charAt((k % key.length())));
            k++;
        }
        return new String(chars);
    }
	
}
