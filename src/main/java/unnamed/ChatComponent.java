/*
 * Defines a tree of chat components and a Gson adapter that turns components into JSON and back.
 * Reading looks at the shape of the JSON. A primitive becomes a text component. An array becomes
 * its first element, with the remaining elements appended as siblings. An object becomes a text,
 * formatted-text, score or selector component, depending on which key it holds, and then gets its
 * siblings and style. Writing reverses this: it collapses unstyled, sibling-free text into a bare
 * string and writes style fields into the same object. Each JSON key comes from decodeString with
 * a fixed offset, and reading and writing use the same offset for a given key, which keeps them
 * paired.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public interface ChatComponent extends Iterable<ChatComponent> {
   ChatComponent setStyle(Style style);

   /**
    * Get the style associated with this ChatComponent
    */
   Style getStyle();

   /**
    * Appends the given text to the end of this component.
    */
   ChatComponent appendText(String text);

   /**
    * Appends the given component to the end of this one.
    */
   ChatComponent appendSibling(ChatComponent component);

   /**
    * Gets the text of this component, without any special formatting codes added.
    */
   String getUnformattedText();

   /**
    * Gets the text of this component, with formatting codes added.
    */
   String getFormattedText();

   String getUnformattedTextForChat();

   /**
    * Gets a list of the siblings of this component.
    */
   List<ChatComponent> getSiblings();

   /**
    * Creates a copy of this component.
    */
   ChatComponent createCopy();

   /**
    * Serves as both the Gson serializer and the deserializer for every ChatComponent subtype, and
    * owns the shared Gson instance that toJson and fromJson use.
    */
   class Serializer implements JsonDeserializer<ChatComponent>, JsonSerializer<ChatComponent> {
      /**
       * Built once in the static block and reused by every call to toJson and fromJson.
       */
      private static final Gson GSON;

      static {
         GsonBuilder gsonbuilder = new GsonBuilder();
         // Registering against the type hierarchy makes concrete component classes route here too,
         // so nested components passed back through the context also reach this serializer.
         gsonbuilder.registerTypeHierarchyAdapter(ChatComponent.class, new Serializer());
         gsonbuilder.registerTypeHierarchyAdapter(Style.class, new Style.Serializer());
         gsonbuilder.registerTypeAdapterFactory(new ChatComponentTypeAdapterFactory());
         GSON = gsonbuilder.create();
      }

      /**
       * Recurses into array elements, arguments and siblings, so a nested tree is rebuilt in a
       * single depth-first pass.
       */
      public ChatComponent deserializeComponent(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
         if (json.isJsonPrimitive()) {
            return new ChatComponentText2(json.getAsString());
         } else if (!json.isJsonObject()) {
            if (json.isJsonArray()) {
               JsonArray jsonarray1 = json.getAsJsonArray();
               // Stays null for an empty array, so an empty array deserializes to null.
               ChatComponent ichatcomponent1 = null;

               for (JsonElement jsonelement : jsonarray1) {
                  ChatComponent ichatcomponent2 = this.deserializeComponent(jsonelement, jsonelement.getClass(), context);

                  // The first element becomes the root and each later one is appended to it, so
                  // ["a","b"] gives text "a" with one sibling "b".
                  if (ichatcomponent1 == null) {
                     ichatcomponent1 = ichatcomponent2;
                  } else {
                     ichatcomponent1.appendSibling(ichatcomponent2);
                  }
               }

               return ichatcomponent1;
            } else {
               // Any JSON that is neither a primitive, an object nor an array, such as JSON null,
               // ends here; the message wraps the offending JSON text.
               throw new JsonParseException(new StringBuilder(decodeString((new char[]{}), "", 208)).append(json.toString()).append(decodeString((new char[]{}), "", 238)).toString());
            }
         } else {
            JsonObject jsonobject = json.getAsJsonObject();
            ChatComponent ichatcomponent;

            // The keys are tested in a fixed order (offsets 167, 200, 177, then 217), and the
            // first one present decides the type, so an object holding both the 167 and 200 keys
            // becomes a text component.
            if (jsonobject.has(decodeString((new char[]{}), "", 167))) {
               ichatcomponent = new ChatComponentText2(jsonobject.get(decodeString((new char[]{}), "", 167)).getAsString());
            } else if (jsonobject.has(decodeString((new char[]{}), "", 200))) {
               String s = jsonobject.get(decodeString((new char[]{}), "", 200)).getAsString();

               // Without the argument array (key offset 230), the one-argument FormattedText
               // constructor is used instead.
               if (jsonobject.has(decodeString((new char[]{}), "", 230))) {
                  JsonArray jsonarray = jsonobject.getAsJsonArray(decodeString((new char[]{}), "", 230));
                  Object[] aobject = new Object[jsonarray.size()];

                  for (int i = 0; i < aobject.length; ++i) {
                     aobject[i] = this.deserializeComponent(jsonarray.get(i), type, context);

                     if (aobject[i] instanceof ChatComponentText2) {
                        ChatComponentText2 chatcomponenttext = (ChatComponentText2)aobject[i];

                        // A plain argument with no style and no siblings is reduced to its raw
                        // string, which matches the way serializeComponent writes non-component
                        // arguments as string primitives.
                        if (chatcomponenttext.getStyle().isEmpty() && chatcomponenttext.getSiblings().isEmpty()) {
                           aobject[i] = chatcomponenttext.getText();
                        }
                     }
                  }

                  ichatcomponent = new FormattedText(s, aobject);
               } else {
                  ichatcomponent = new FormattedText(s);
               }
            } else if (jsonobject.has(decodeString((new char[]{}), "", 177))) {
               JsonObject jsonobject1 = jsonobject.getAsJsonObject(decodeString((new char[]{}), "", 177));

               // A score object needs both the 225 and 134 keys; the 210 key is optional and only
               // overrides the value through setValue.
               if (jsonobject1.has(decodeString((new char[]{}), "", 225)) && jsonobject1.has(decodeString((new char[]{}), "", 134))) {
                  ichatcomponent = new ScoreComponent(JsonUtils.getString(jsonobject1, decodeString((new char[]{}), "", 225)), JsonUtils.getString(jsonobject1, decodeString((new char[]{}), "", 134)));

                  if (jsonobject1.has(decodeString((new char[]{}), "", 210))) {
                     ((ScoreComponent)ichatcomponent).setValue(JsonUtils.getString(jsonobject1, decodeString((new char[]{}), "", 210)));
                  }
               } else {
                  throw new JsonParseException(decodeString((new char[]{}), "", 169));
               }
            } else {
               // An object with none of the earlier keys must carry the selector key (offset 217);
               // otherwise it is rejected with the same message as a malformed element.
               if (!jsonobject.has(decodeString((new char[]{}), "", 217))) {
                  throw new JsonParseException(new StringBuilder(decodeString((new char[]{}), "", 208)).append(json.toString()).append(decodeString((new char[]{}), "", 238)).toString());
               }

               ichatcomponent = new SelectorComponent(JsonUtils.getString(jsonobject, decodeString((new char[]{}), "", 217)));
            }

            if (jsonobject.has(decodeString((new char[]{}), "", 131))) {
               JsonArray jsonarray2 = jsonobject.getAsJsonArray(decodeString((new char[]{}), "", 131));

               // A siblings array that is present but empty is an error, not a no-op;
               // serializeComponent never writes one, because it skips empty sibling lists.
               if (jsonarray2.size() <= 0) {
                  throw new JsonParseException(decodeString((new char[]{}), "", 121));
               }

               for (int j = 0; j < jsonarray2.size(); ++j) {
                  ichatcomponent.appendSibling(this.deserializeComponent(jsonarray2.get(j), type, context));
               }
            }

            // The style is read from the same object as the component, since serializeComponent
            // writes style fields flat into it; the context routes the call to the registered
            // Style.Serializer when GSON does the parsing.
            ichatcomponent.setStyle(context.deserialize(json, Style.class));
            return ichatcomponent;
         }
      }

      /**
       * Copies each top-level entry of the serialized style into the component object instead of
       * nesting it; a style that does not serialize to an object adds nothing.
       */
      private void serializeStyle(Style style, JsonObject object, JsonSerializationContext ctx) {
         JsonElement jsonelement = ctx.serialize(style);

         if (jsonelement.isJsonObject()) {
            JsonObject jsonobject = (JsonObject)jsonelement;

            for (Map.Entry<String, JsonElement> entry : jsonobject.entrySet()) {
               object.add(entry.getKey(), entry.getValue());
            }
         }
      }

      public JsonElement serializeComponent(ChatComponent component, Type type, JsonSerializationContext context) {
         // Mirrors the primitive branch of deserializeComponent: text with no style and no
         // siblings is written as a bare JSON string.
         if (component instanceof ChatComponentText2 && component.getStyle().isEmpty() && component.getSiblings().isEmpty()) {
            return new JsonPrimitive(((ChatComponentText2)component).getText());
         } else {
            JsonObject jsonobject = new JsonObject();

            if (!component.getStyle().isEmpty()) {
               this.serializeStyle(component.getStyle(), jsonobject, context);
            }

            if (!component.getSiblings().isEmpty()) {
               JsonArray jsonarray = new JsonArray();

               for (ChatComponent ichatcomponent : component.getSiblings()) {
                  // Each sibling is passed its own runtime class as the type, and it may collapse
                  // to a bare string by the rule above.
                  jsonarray.add(this.serializeComponent(ichatcomponent, ichatcomponent.getClass(), context));
               }

               jsonobject.add(decodeString((new char[]{}), "", 131), jsonarray);
            }

            if (component instanceof ChatComponentText2) {
               jsonobject.addProperty(decodeString((new char[]{}), "", 167), ((ChatComponentText2)component).getText());
            } else if (component instanceof FormattedText) {
               FormattedText chatcomponenttranslation = (FormattedText)component;
               jsonobject.addProperty(decodeString((new char[]{}), "", 200), chatcomponenttranslation.getKey());

               // Null or empty arguments leave the argument key out entirely, so reading the
               // result back uses the constructor with no arguments.
               if (chatcomponenttranslation.getArguments() != null && chatcomponenttranslation.getArguments().length > 0) {
                  JsonArray jsonarray1 = new JsonArray();

                  for (Object object : chatcomponenttranslation.getArguments()) {
                     if (object instanceof ChatComponent) {
                        jsonarray1.add(this.serializeComponent((ChatComponent)object, object.getClass(), context));
                     } else {
                        // Arguments that are not components are written through String.valueOf, so
                        // any other object type comes back as a plain string after a round trip.
                        jsonarray1.add(new JsonPrimitive(String.valueOf(object)));
                     }
                  }

                  jsonobject.add(decodeString((new char[]{}), "", 230), jsonarray1);
               }
            } else if (component instanceof ScoreComponent) {
               ScoreComponent chatcomponentscore = (ScoreComponent)component;
               JsonObject jsonobject1 = new JsonObject();
               jsonobject1.addProperty(decodeString((new char[]{}), "", 225), chatcomponentscore.getName());
               jsonobject1.addProperty(decodeString((new char[]{}), "", 134), chatcomponentscore.getObjectiveName());
               // The current unformatted text is stored under the value key (offset 210), which
               // deserializeComponent feeds back through setValue.
               jsonobject1.addProperty(decodeString((new char[]{}), "", 210), chatcomponentscore.getUnformattedText());
               jsonobject.add(decodeString((new char[]{}), "", 177), jsonobject1);
            } else {
               if (!(component instanceof SelectorComponent)) {
                  // Component classes other than the four handled here cannot be written and cause
                  // an IllegalArgumentException that includes the component's string form.
                  throw new IllegalArgumentException(new StringBuilder(decodeString((new char[]{}), "", 189)).append(component).append(decodeString((new char[]{}), "", 209)).toString());
               }

               SelectorComponent chatcomponentselector = (SelectorComponent)component;
               jsonobject.addProperty(decodeString((new char[]{}), "", 217), chatcomponentselector.getSelector());
            }

            return jsonobject;
         }
      }

      /**
       * Goes through the shared GSON so that the registered adapters apply to nested components
       * and styles.
       */
      public static String toJson(ChatComponent component) {
         return GSON.toJson(component);
      }

      public static ChatComponent fromJson(String json) {
         return GSON.fromJson(json, ChatComponent.class);
      }

      @Override
      public JsonElement serialize(ChatComponent o, Type type, JsonSerializationContext context) {
         return this.serializeComponent(o, type, context);
      }

      @Override
      public ChatComponent deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
         return this.deserializeComponent(element, type, context);
      }

      // Shifts each char by the offset minus the matching mask char.
      private static String decodeString(char[] str, String mask, int offset) {
         for (int i = 0, maskPos = 0; i < str.length; i++) {
            str[i] = (char) (str[i] + offset - mask.charAt(maskPos % mask.length()));
            maskPos++;
         }
         return new String(str);
      }
   }
}
