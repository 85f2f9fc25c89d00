/*
 * Builds chat text from a key and arguments: the key is translated through ChatFormat, and the
 * result is split at argPattern matches into literal text pieces and argument components, all held
 * in children. Parsing is lazy: iterator and getUnformattedText call rebuild, which reparses only
 * when ChatFormat.getLastUpdate differs from the stored version. The constructor and setStyle
 * parent argument styles to this component's style, and copy deep-copies component arguments and
 * siblings.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormattedText extends BaseText {

	private final String key;
	private final Object[] arguments;
	private final Object lock = new Object();
	/**
	 * A value of -1 means the text has never been built, and setStyle checks for it.
	 */
	private long version = -1;
	List<ChatComponent> children = Lists.newArrayList();

	public static final Pattern argPattern = Pattern.compile(
	        decode(new char[] {}, "", 165));

	public FormattedText(String key, Object... args) {
		this.key = key;
		this.arguments = args;

		for (Object obj : args) {
			if (obj instanceof ChatComponent) {
				((ChatComponent) obj).getStyle().setParentStyle(getStyle());
			}
		}
	}

	/**
	 * The version is recorded before parsing, so a rebuild that throws is not retried until
	 * ChatFormat reports a new update.
	 */
	synchronized void rebuild() {
		synchronized (lock) {
			long i = ChatFormat.getLastUpdate();

			if (i == version) {
				return;
			}

			version = i;
			// The list must be cleared here because initializeFromFormat only appends.
			children.clear();
		}

		try {
			initializeFromFormat(ChatFormat.translate(key));
		} catch (ComponentArgumentException exc) {
			// This drops the pieces the failed attempt had already added before the fallback is
			// parsed.
			children.clear();

			try {
				initializeFromFormat(ChatFormat.translateWithFallback(key));
			} catch (ComponentArgumentException exc2) {
				throw exc; // If the fallback also fails, rethrow the original error.
			}
		}
	}

	/**
	 * j marks the end of the previous match, and i counts the placeholders that have no explicit
	 * position. Literal runs go through String.format with no arguments, so a stray conversion in
	 * them raises IllegalFormatException, which is rethrown as ComponentArgumentException.
	 */
	protected void initializeFromFormat(String format) {
		boolean flag = false;
		Matcher matcher = argPattern.matcher(format);
		int i = 0;
		int j = 0;

		try {
			int k;

			for (; matcher.find(j); j = k) {
				int l = matcher.start();
				k = matcher.end();

				if (l > j) {
					ChatComponentText2 chatcomponenttranslation2 = new ChatComponentText2(
					        String.format(format.substring(j, l)));
					chatcomponenttranslation2.getStyle().setParentStyle(getStyle());
					children.add(chatcomponenttranslation2);
				}

				String s = matcher.group(2);
				String s1 = format.substring(l, k);

				// An escape match, where both the conversion group and the whole match equal the
				// decoded markers, adds a literal text piece instead of an argument.
				if (decode(new char[] {}, "", 163).equals(s)
				        && decode(new char[] {}, "", 121).equals(s1)) {
					ChatComponentText2 chatcomponenttranslation3 = new ChatComponentText2(
					        decode(new char[] {}, "", 163));
					chatcomponenttranslation3.getStyle().setParentStyle(getStyle());
					children.add(chatcomponenttranslation3);
				} else {
					// Any conversion other than the accepted one aborts the parse.
					if (!decode(new char[] {}, "", 225).equals(s)) {
						throw new ComponentArgumentException(this, decode(
						        new char[] {}, "", 236) + s1 + decode(
						        new char[] {}, "", 180));
					}

					String s2 = matcher.group(1);
					// Explicit positions are 1-based. With two unnumbered placeholders followed by
					// one numbered 1, the indexes are 0, 1 and then 0 again. An index past the end
					// of arguments adds nothing.
					int j1 = s2 != null ? Integer.parseInt(s2) - 1 : i++;
					int i1 = j1;

					if (i1 < arguments.length) {
						children.add(getArgument(i1));
					}
				}
			}

			if (j < format.length()) {
				ChatComponentText2 chatcomponenttranslation1 = new ChatComponentText2(
				        String.format(format.substring(j)));
				chatcomponenttranslation1.getStyle().setParentStyle(getStyle());
				children.add(chatcomponenttranslation1);
			}
		} catch (IllegalFormatException illegalformatexception) {
			throw new ComponentArgumentException(this, illegalformatexception);
		}
	}

	/**
	 * Component arguments are returned as the same instance, not a copy. Other arguments are
	 * wrapped in new text whose style is parented to this one.
	 */
	private ChatComponent getArgument(int index) {
		if (index >= arguments.length) {
			throw new ComponentArgumentException(this, index);
		} else {
			Object object = arguments[index];
			ChatComponent ichatcomponent;

			if (object instanceof ChatComponent) {
				ichatcomponent = (ChatComponent) object;
			} else {
				ichatcomponent = new ChatComponentText2(object == null ? decode(
				        new char[] {}, "", 203) : object
				        .toString());
				ichatcomponent.getStyle().setParentStyle(getStyle());
			}

			return ichatcomponent;
		}
	}

	@Override
	public ChatComponent setStyle(Style style) {
		super.setStyle(style);
		Object[] args = this.arguments;
		int length = args.length;

		for (int i = 0; i < length; ++i) {
			Object arg = args[i];

			if (arg instanceof ChatComponent) {
				((ChatComponent) arg).getStyle().setParentStyle(this.getStyle());
			}

		}

		// Children exist only after a rebuild, and they are parented to the given style object
		// directly.
		if (version > -1) {
			Iterator<ChatComponent> childIterator = children.iterator();

			while (childIterator.hasNext()) {
				ChatComponent child = childIterator.next();
				child.getStyle().setParentStyle(style);
			}
		}

		return this;
	}

	@Override
	public Iterator<ChatComponent> iterator() {
		rebuild();
		// The iterator yields copies of the parsed pieces followed by copies of the inherited
		// components.
		return Iterators.concat(createDeepCopyIterator(children),
		        createDeepCopyIterator(components));
	}

	@Override
	public String getUnformattedText() {
		rebuild();
		StringBuilder stringbuilder = new StringBuilder();

		// Only the parsed pieces are joined here.
		for (ChatComponent ichatcomponent : children) {
			stringbuilder.append(ichatcomponent.getUnformattedText());
		}

		return stringbuilder.toString();
	}

	/**
	 * The copy shares non-component arguments and has no built children, so it parses again on
	 * first use because its version starts at -1.
	 */
	public FormattedText copy() {
		Object[] convargs = new Object[arguments.length];

		for (int i = 0; i < arguments.length; ++i) {
			if (arguments[i] instanceof ChatComponent) {
				convargs[i] = ((ChatComponent) arguments[i]).createCopy();
			} else {
				convargs[i] = arguments[i];
			}
		}

		FormattedText chatcomponenttranslation = new FormattedText(key,
		        convargs);
		chatcomponenttranslation.setStyle(getStyle().copy());

		for (ChatComponent ichatcomponent : getSiblings()) {
			chatcomponenttranslation.appendSibling(ichatcomponent.createCopy());
		}

		return chatcomponenttranslation;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FormattedText)) {
			return false;
		} else {
			FormattedText chatcomponenttranslation = (FormattedText) other;
			// Arrays.equals compares the arguments element by element with their equals methods.
			return Arrays.equals(arguments, chatcomponenttranslation.arguments)
			        && key.equals(chatcomponenttranslation.key)
			        && super.equals(other);
		}
	}

	@Override
	public int hashCode() {
		int i = super.hashCode();
		i = 31 * i + key.hashCode();
		i = 31 * i + Arrays.hashCode(arguments);
		return i;
	}

	@Override
	public String toString() {
		return decode(new char[] {}, "", 234) + key + '\'' + decode(
		        new char[] {}, "", 188)
		        + Arrays.toString(arguments)
		        + decode(new char[] {}, "", 140)
		        + components
		        + decode(new char[] {}, "", 172) + getStyle()
		        + '}';
	}

	public String getKey() {
		return key;
	}

	/**
	 * This returns the internal array itself, so changing it changes the text the next rebuild
	 * produces.
	 */
	public Object[] getArguments() {
		return arguments;
	}

	@Override
	public ChatComponent createCopy() {
		return copy();
	}

	// Shifts each character by the offset minus the matching key character.
	private static String decode(char[] chars, String key, int offset) {
		int keyIndex = 0;

		for (int counter = 0; counter < chars.length; ++counter) {
			char current = chars[counter];
			// For example, an offset of 5 with a key character of value 2 raises the character by
			// 3.
			chars[counter] = (char) (current + offset - key.charAt(keyIndex % key.length()));
			++keyIndex;
		}

		return new String(chars);
	}

}
