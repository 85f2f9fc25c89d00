/*
 * Represents text styling with optional attributes that can be inherited: a color, five formatting
 * flags, click and hover events, and an insertion string. Each getter returns the local value when
 * one is set. Otherwise it asks the parent chain, which ends at the shared EMPTY style whose
 * getters return false or null. copy duplicates the raw fields and keeps the parent link, while
 * flatten resolves the whole chain into a standalone style. The nested Serializer converts to and
 * from a Gson JsonObject and writes only locally set fields.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Instances are mutable and every setter returns this, so calls can be chained; a null field means
 * inherit this attribute from the parent.
 */
public class Style
{
    /**
     * Fallback that the getters consult when their own field is null; when this is null,
     * resolveParent substitutes EMPTY.
     */
    private Style parent;
    private TextFormatting color;
    /**
     * The flags are boxed so that null (not set here) differs from an explicit false, and an
     * explicit false overrides a parent's true.
     */
    private Boolean bold;
    private Boolean italic;
    private Boolean underlined;
    private Boolean strikethrough;
    private Boolean obfuscated;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;
    private String insertion;
    /**
     * Terminal default for every parent chain, so resolveParent never returns null and the
     * recursive getters always stop. Its getters return fixed defaults instead of reading fields.
     * Its overridden setters throw UnsupportedOperationException because this single instance is
     * shared by every style.
     */
    private static final Style EMPTY = new Style()
    {
        @Override
        public TextFormatting getColor()
        {
            return null;
        }
        @Override
        public boolean isBold()
        {
            return false;
        }
        @Override
        public boolean isItalic()
        {
            return false;
        }
        @Override
        public boolean getStrikethrough()
        {
            return false;
        }
        @Override
        public boolean isUnderlined()
        {
            return false;
        }
        @Override
        public boolean isObfuscated()
        {
            return false;
        }
        @Override
        public ClickEvent getClickEvent()
        {
            return null;
        }
        @Override
        public HoverEvent getHoverEvent()
        {
            return null;
        }
        @Override
        public String getInsertion()
        {
            return null;
        }
        @Override
        public Style setColor(TextFormatting color)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public Style setBold(Boolean boldIn)
        {
        	throw new UnsupportedOperationException();
        }
        @Override
        public Style setItalic(Boolean italic)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public Style setStrikethrough(Boolean strikethrough)
        {
        	throw new UnsupportedOperationException();
        }
        @Override
        public Style setUnderlined(Boolean underlined)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public Style setObfuscated(Boolean obfuscated)
        {
        	throw new UnsupportedOperationException();
        }
        @Override
        public Style setClickEvent(ClickEvent event)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public Style setHoverEvent(HoverEvent event)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public Style setParentStyle(Style parent)
        {
            throw new UnsupportedOperationException();
        }
        @Override
        public String toString()
        {
            return decrypt(new char[]{}, "", 195);
        }
		@Override
		public Style copy()
        {
            // Its setters throw, so handing out the same instance keeps one shared default instead
            // of creating mutable copies.
            return this;
        }
		@Override
		public Style flatten() {
			// It has no parent and only fixed defaults, so it is already flat.
			return this;
		}
		@Override
		public String getFormatting() {
			// Its color is null and all flags are false, so there are no formatting codes to emit.
			return "";
		}
    };

    public TextFormatting getColor()
    {
        // A null local color delegates upward, so lookup walks parents until one has a color; if
        // none does, EMPTY returns null. Example: child color null, parent color RED gives RED.
        return this.color == null ? this.resolveParent().getColor() : this.color;
    }

    public boolean isBold()
    {
        // Only null delegates, so an explicit false stops the walk. Example: parent bold true,
        // child setBold(false) gives false; if the child's bold is null instead, the result is
        // true.
        return this.bold == null ? this.resolveParent().isBold() : this.bold.booleanValue();
    }

    public boolean isItalic()
    {
        return this.italic == null ? this.resolveParent().isItalic() : this.italic.booleanValue();
    }

    public boolean getStrikethrough()
    {
        return this.strikethrough == null ? this.resolveParent().getStrikethrough() : this.strikethrough.booleanValue();
    }

    public boolean isUnderlined()
    {
        return this.underlined == null ? this.resolveParent().isUnderlined() : this.underlined.booleanValue();
    }

    public boolean isObfuscated()
    {
        return this.obfuscated == null ? this.resolveParent().isObfuscated() : this.obfuscated.booleanValue();
    }

    public boolean isEmpty()
    {
    	// Checks only this style's own fields, not the parent chain, so a style with nothing set
    	// locally counts as empty even under a bold parent. serialize and getFormatting branch on
    	// this.
    	if(this.bold == null && this.italic == null && this.strikethrough == null && this.underlined == null && this.obfuscated == null && this.color == null && this.clickEvent == null && this.hoverEvent == null && this.insertion == null)
    		return true;
    	return false;
    }

    public ClickEvent getClickEvent()
    {
        return this.clickEvent == null ? this.resolveParent().getClickEvent() : this.clickEvent;
    }

    public HoverEvent getHoverEvent()
    {
        return this.hoverEvent == null ? this.resolveParent().getHoverEvent() : this.hoverEvent;
    }

    public String getInsertion()
    {
        return this.insertion == null ? this.resolveParent().getInsertion() : this.insertion;
    }

    /**
     * Passing null clears the local value, so getColor inherits from the parent again; the same
     * holds for every setter below.
     */
    public Style setColor(TextFormatting color)
    {
        this.color = color;
        return this;
    }

    public Style setBold(Boolean boldIn)
    {
        this.bold = boldIn;
        return this;
    }

    public Style setItalic(Boolean italic)
    {
        this.italic = italic;
        return this;
    }

    public Style setStrikethrough(Boolean strikethrough)
    {
        this.strikethrough = strikethrough;
        return this;
    }

    public Style setUnderlined(Boolean underlined)
    {
        this.underlined = underlined;
        return this;
    }

    public Style setObfuscated(Boolean obfuscated)
    {
        this.obfuscated = obfuscated;
        return this;
    }

    public Style setClickEvent(ClickEvent event)
    {
        this.clickEvent = event;
        return this;
    }

    public Style setHoverEvent(HoverEvent event)
    {
        this.hoverEvent = event;
        return this;
    }

    public Style setInsertion(String insertion)
    {
        this.insertion = insertion;
        return this;
    }

    /**
     * The chain must not loop back to this style, because each getter recurses up through parents
     * with no depth limit.
     */
    public Style setParentStyle(Style parent)
    {
        this.parent = parent;
        return this;
    }

    public String getFormatting()
    {
        // With no local fields, the formatting is exactly the parent's; without a parent the
        // result is an empty string.
        if (this.isEmpty())
            return this.parent != null ? this.parent.getFormatting() : "";
        StringBuilder stringbuilder = new StringBuilder();
        if (this.getColor() != null)
            stringbuilder.append(this.getColor());
        if (this.isBold())
            stringbuilder.append(TextFormatting.BOLD);
        if (this.isItalic())
            stringbuilder.append(TextFormatting.ITALIC);
        if (this.isUnderlined())
            stringbuilder.append(TextFormatting.UNDERLINE);
        if (this.isObfuscated())
            stringbuilder.append(TextFormatting.OBFUSCATED);
        if (this.getStrikethrough())
            stringbuilder.append(TextFormatting.STRIKETHROUGH);
        return stringbuilder.toString();
    }

    /**
     * Central point where a missing parent becomes EMPTY; every inheriting getter goes through
     * here.
     */
    private Style resolveParent()
    {
        return this.parent == null ? EMPTY : this.parent;
    }

    @Override
    public String toString()
    {
        // Reports only whether a parent exists, instead of recursing into it. It prints the local
        // color and flags, but the resolved click event, hover event and insertion.
        return new StringBuilder(decrypt(new char[]{}, "", 193)).append(this.parent != null).append(decrypt(new char[]{}, "", 236)).append(this.color).append(decrypt(new char[]{}, "", 204)).append(this.bold).append(decrypt(new char[]{}, "", 176)).append(this.italic).append(decrypt(new char[]{}, "", 141)).append(this.underlined).append(decrypt(new char[]{}, "", 218)).append(this.obfuscated).append(decrypt(new char[]{}, "", 225)).append(this.getClickEvent()).append(decrypt(new char[]{}, "", 201)).append(this.getHoverEvent()).append(decrypt(new char[]{}, "", 130)).append(this.getInsertion()).append('}').toString();
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof Style))
        {
            return false;
        }
        else
        {
            // Compares effective values through the getters, not raw fields. Two styles with
            // different parents or local settings are equal when everything resolves the same.
            Style chatstyle = (Style)other;
            boolean flag;
            // Nested checks fall through to false at the first mismatch. Flags and color are
            // compared with ==, and events and insertion with null-aware equals.
            if(this.isBold() == chatstyle.isBold())
            	if(this.getColor() == chatstyle.getColor())
            		if(this.isItalic() == chatstyle.isItalic())
            			if(this.isObfuscated() == chatstyle.isObfuscated())
            				if(this.getStrikethrough() == chatstyle.getStrikethrough())
            					if(this.isUnderlined() == chatstyle.isUnderlined())
            						if(this.getClickEvent() != null ? this.getClickEvent().equals(chatstyle.getClickEvent()) : chatstyle.getClickEvent() == null)
            							if(this.getHoverEvent() != null ? this.getHoverEvent().equals(chatstyle.getHoverEvent()) : chatstyle.getHoverEvent() == null)
            								if(this.getInsertion() != null ? this.getInsertion().equals(chatstyle.getInsertion()) : chatstyle.getInsertion() == null)
            									flag = true;
            								else
            									flag = false;
            							else
            								flag = false;
            						else
            							flag = false;
            					else
            						flag = false;
            				else
            					flag = false;
            			else
            				flag = false;
            		else
            			flag = false;
            	else
            		flag = false;
            else
            	flag = false;
            return flag;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the raw local fields in a fixed order with the multiply-by-31 scheme;
        // Objects.hashCode maps null to 0. Example: with every field null, each step gives 31*0+0,
        // so the result is 0.
        int i = Objects.hashCode(this.color);
        i = 31 * i + Objects.hashCode(this.bold);
        i = 31 * i + Objects.hashCode(this.italic);
        i = 31 * i + Objects.hashCode(this.underlined);
        i = 31 * i + Objects.hashCode(this.strikethrough);
        i = 31 * i + Objects.hashCode(this.obfuscated);
        i = 31 * i + Objects.hashCode(this.clickEvent);
        i = 31 * i + Objects.hashCode(this.hoverEvent);
        i = 31 * i + Objects.hashCode(this.insertion);
        return i;
    }

    public Style copy()
    {
        // Shallow copy: the parent, the events and the insertion are the same references. Later
        // setter calls on the copy change only the copy's own fields.
        Style chatstyle = new Style();
        chatstyle.bold = this.bold;
        chatstyle.italic = this.italic;
        chatstyle.strikethrough = this.strikethrough;
        chatstyle.underlined = this.underlined;
        chatstyle.obfuscated = this.obfuscated;
        chatstyle.color = this.color;
        chatstyle.clickEvent = this.clickEvent;
        chatstyle.hoverEvent = this.hoverEvent;
        chatstyle.parent = this.parent;
        chatstyle.insertion = this.insertion;
        return chatstyle;
    }

    public Style flatten()
    {
        // Every flag becomes an explicit Boolean and the parent stays null, so the result no
        // longer depends on the chain. Example: parent italic true, this italic null gives
        // flattened italic TRUE and no parent.
        Style chatstyle = new Style();
        chatstyle.setBold(Boolean.valueOf(this.isBold()));
        chatstyle.setItalic(Boolean.valueOf(this.isItalic()));
        chatstyle.setStrikethrough(Boolean.valueOf(this.getStrikethrough()));
        chatstyle.setUnderlined(Boolean.valueOf(this.isUnderlined()));
        chatstyle.setObfuscated(Boolean.valueOf(this.isObfuscated()));
        chatstyle.setColor(this.getColor());
        chatstyle.setClickEvent(this.getClickEvent());
        chatstyle.setHoverEvent(this.getHoverEvent());
        chatstyle.setInsertion(this.getInsertion());
        return chatstyle;
    }

    /**
     * Gson adapter that maps a style to a JSON object of its locally set fields and back again.
     */
    public static class Serializer implements JsonDeserializer<Style>, JsonSerializer<Style>
    {
        public Style deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // Anything other than a JSON object, such as a primitive or an array, yields null
            // instead of a style.
            if (json.isJsonObject())
            {
                Style chatstyle = new Style();
                JsonObject jsonobject = json.getAsJsonObject();

                if (jsonobject == null)
                {
                    return null;
                }
                else
                {
                    // Each attribute is read only when its key is present. An absent key leaves
                    // the field null, so the deserialized style inherits that attribute from any
                    // parent set later.
                    if (jsonobject.has(decrypt(new char[]{}, "", 211)))
                    {
                        chatstyle.bold = jsonobject.get(decrypt(new char[]{}, "", 211)).getAsBoolean();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 184)))
                    {
                        chatstyle.italic = jsonobject.get(decrypt(new char[]{}, "", 184)).getAsBoolean();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 189)))
                    {
                        chatstyle.underlined = jsonobject.get(decrypt(new char[]{}, "", 189)).getAsBoolean();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 221)))
                    {
                        chatstyle.strikethrough = jsonobject.get(decrypt(new char[]{}, "", 221)).getAsBoolean();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 126)))
                    {
                        chatstyle.obfuscated = jsonobject.get(decrypt(new char[]{}, "", 126)).getAsBoolean();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 132)))
                    {
                        // Color goes through the context, so whatever adapter is registered for
                        // TextFormatting does the conversion.
                        chatstyle.color = (TextFormatting)context.deserialize(jsonobject.get(decrypt(new char[]{}, "", 132)), TextFormatting.class);
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 236)))
                    {
                        chatstyle.insertion = jsonobject.get(decrypt(new char[]{}, "", 236)).getAsString();
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 181)))
                    {
                        // The click member must be a JSON object; its action and value are read as
                        // primitives from it.
                        JsonObject jsonobject1 = jsonobject.getAsJsonObject(decrypt(new char[]{}, "", 181));

                        if (jsonobject1 != null)
                        {
                            JsonPrimitive jsonprimitive = jsonobject1.getAsJsonPrimitive(decrypt(new char[]{}, "", 207));
                            ClickEvent.Action clickevent$action = jsonprimitive == null ? null : ClickEvent.Action.fromName(jsonprimitive.getAsString());
                            JsonPrimitive jsonprimitive1 = jsonobject1.getAsJsonPrimitive(decrypt(new char[]{}, "", 182));
                            String s = jsonprimitive1 == null ? null : jsonprimitive1.getAsString();

                            // A click event is created only when the action name resolves, the
                            // value exists and the action reports isValid. Otherwise it is
                            // silently dropped and the field stays null.
                            if (clickevent$action != null && s != null && clickevent$action.isValid())
                            {
                                chatstyle.clickEvent = new ClickEvent(clickevent$action, s);
                            }
                        }
                    }

                    if (jsonobject.has(decrypt(new char[]{}, "", 148)))
                    {
                        JsonObject jsonobject2 = jsonobject.getAsJsonObject(decrypt(new char[]{}, "", 148));

                        if (jsonobject2 != null)
                        {
                             JsonPrimitive jsonprimitive2 = jsonobject2.getAsJsonPrimitive(decrypt(new char[]{}, "", 207));
                             HoverEvent.Action hoverevent$action = jsonprimitive2 == null ? null : HoverEvent.Action.fromName(jsonprimitive2.getAsString());
                             // The hover value is deserialized as a full ChatComponent through the
                             // context, so hover text can itself carry nested components and
                             // styles.
                             ChatComponent chatcomponent = (ChatComponent)context.deserialize(jsonobject2.get(decrypt(new char[]{}, "", 182)), ChatComponent.class);

                            // Like the click event, the hover event is dropped unless both the
                            // action and the component are present and the action is valid.
                            if (hoverevent$action != null && chatcomponent != null && hoverevent$action.isValid())
                            {
                                chatstyle.hoverEvent = new HoverEvent(hoverevent$action, chatcomponent);
                            }
                        }
                    }

                    return chatstyle;
                }
            }
            else
            {
                return null;
            }
        }

        /**
         * Writes only non-null local fields, so inherited values and the parent link are not
         * serialized. Deserializing the output restores the same local settings.
         */
        public JsonElement serialize(Style style, Type typeOfSrc, JsonSerializationContext context)
        {
            // An empty style produces no JSON element at all.
            if (style.isEmpty())
            {
                return null;
            }
            else
            {
                JsonObject jsonobject = new JsonObject();

                if (style.bold != null)
                {
                    jsonobject.addProperty(decrypt(new char[]{}, "", 211), style.bold);
                }

                if (style.italic != null)
                {
                    jsonobject.addProperty(decrypt(new char[]{}, "", 184), style.italic);
                }

                if (style.underlined != null)
                {
                    jsonobject.addProperty(decrypt(new char[]{}, "", 189), style.underlined);
                }

                if (style.strikethrough != null)
                {
                    jsonobject.addProperty(decrypt(new char[]{}, "", 221), style.strikethrough);
                }

                if (style.obfuscated != null)
                {
                    jsonobject.addProperty(decrypt(new char[]{}, "", 126), style.obfuscated);
                }

                if (style.color != null)
                {
                    jsonobject.add(decrypt(new char[]{}, "", 132), context.serialize(style.color));
                }

                if (style.insertion != null)
                {
                    jsonobject.add(decrypt(new char[]{}, "", 236), context.serialize(style.insertion));
                }

                if (style.clickEvent != null)
                {
                    JsonObject jsonobject1 = new JsonObject();
                    // The action is written by its canonical name, the form that deserialize
                    // resolves through Action.fromName.
                    jsonobject1.addProperty(decrypt(new char[]{}, "", 207), style.clickEvent.getAction().getCanonicalName());
                    jsonobject1.addProperty(decrypt(new char[]{}, "", 182), style.clickEvent.getValue());
                    jsonobject.add(decrypt(new char[]{}, "", 181), jsonobject1);
                }

                if (style.hoverEvent != null)
                {
                    JsonObject jsonobject2 = new JsonObject();
                    jsonobject2.addProperty(decrypt(new char[]{}, "", 207), style.hoverEvent.getAction().getCanonicalName());
                    // The hover value is a component, so it is serialized through the context
                    // instead of as a plain property.
                    jsonobject2.add(decrypt(new char[]{}, "", 182), context.serialize(style.hoverEvent.getValue()));
                    jsonobject.add(decrypt(new char[]{}, "", 148), jsonobject2);
                }

                return jsonobject;
            }
        }
        /**
         * Builds a string by shifting each char by offset minus the key char at the cycling index
         * keyIndex % key.length(). The passed array is overwritten in place. Example: char value
         * 10, offset 5 and key char 3 give 10+5-3 = 12.
         */
        private static String decrypt(char[] chars, String key, int offset) {
        	int keyIndex = 0;
        	for(int k = 0; k < chars.length; k++) {
        		chars[k] = (char) (chars[k] + offset - key.charAt(keyIndex % (key.length())));
        		keyIndex++;
        	}
			return new String(chars);
        }
    }
    /**
     * Same arithmetic as the nested Serializer's copy; this one serves Style's own toString
     * methods.
     */
    private static String decrypt(char[] chars, String key, int offset) {
    	int keyIndex = 0;
    	for(int k = 0; k < chars.length; k++) {
    		chars[k] = (char) (chars[k] + offset - key.charAt(keyIndex % (key.length())));
    		keyIndex++;
    	}
		return new String(chars);
    }
}
