/*
 * Parses JSON model definitions into Rule objects and answers queries about them through a chain
 * of parents. A shared Gson instance, with deserializers registered for each nested type, builds
 * every Rule, and each Rule carries a parent location or its own elements but not both. The caller
 * first links parents with resolveParent, using a map of all loaded rules, and may check that map
 * with checkForCycles. After that, getters such as getElements, isAmbientOcclusion and
 * getCameraTransforms fall through to the parent. Texture names resolve through '#'-prefixed
 * references that can climb the chain and restart at the starting model, tracked by a
 * ResolveContext.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Rule
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Registering every nested deserializer here lets context.deserialize inside Deserializer
     * parse elements, faces and transforms without further setup.
     */
    static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(Rule.class, new Rule.Deserializer()).registerTypeAdapter(ModelElement.class, new ModelElement.Deserializer()).registerTypeAdapter(BlockFace.class, new BlockFace.Deserializer()).registerTypeAdapter(BlockFaceUV.class, new BlockFaceUV.Deserializer()).registerTypeAdapter(ItemTransform.class, new ItemTransform.Deserializer()).registerTypeAdapter(ItemCameraTransforms.class, new ItemCameraTransforms.Deserializer()).create();
    private final List<ModelElement> elements;
    private final boolean gui3d;
    private final boolean ambientOcclusion;
    private ItemCameraTransforms cameraTransforms;
    /**
     * Used only to label the warning logged when texture resolution hits a self reference.
     */
    public String name = "";
    /**
     * Keys are texture names without the leading '#'; values are either final texture names or
     * further '#' references.
     */
    protected final Map<String, String> textures;
    /**
     * Stays null until resolveParent finds parentLocation in the supplied map.
     */
    protected Rule parent;
    protected ResourceLocation parentLocation;

    public static Rule fromReader(Reader reader)
    {
        return GSON.fromJson(reader, Rule.class);
    }

    public static Rule fromString(String data)
    {
        return fromReader(new StringReader(data));
    }

    /**
     * Builds a rule that owns its elements; the parent location is null, so isResolved is true at
     * once.
     */
    protected Rule(List<ModelElement> elementsIn, Map<String, String> texturesIn, boolean ambientOcclusionIn, boolean gui3dIn, ItemCameraTransforms cameraTransformsIn)
    {
        this((ResourceLocation)null, elementsIn, texturesIn, ambientOcclusionIn, gui3dIn, cameraTransformsIn);
    }

    /**
     * Builds a rule that only points at a parent; its own element list is empty and getElements
     * reads the parent's once linked.
     */
    protected Rule(ResourceLocation parentLocationIn, Map<String, String> texturesIn, boolean ambientOcclusionIn, boolean gui3dIn, ItemCameraTransforms cameraTransformsIn)
    {
        this(parentLocationIn, Collections.<ModelElement>emptyList(), texturesIn, ambientOcclusionIn, gui3dIn, cameraTransformsIn);
    }

    private Rule(ResourceLocation parentLocationIn, List<ModelElement> elementsIn, Map<String, String> texturesIn, boolean ambientOcclusionIn, boolean gui3dIn, ItemCameraTransforms cameraTransformsIn)
    {
        this.elements = elementsIn;
        this.ambientOcclusion = ambientOcclusionIn;
        this.gui3d = gui3dIn;
        this.textures = texturesIn;
        this.parentLocation = parentLocationIn;
        this.cameraTransforms = cameraTransformsIn;
    }

    public List<ModelElement> getElements()
    {
        // Delegates up the chain, so a linked child returns the root's elements, never its own
        // empty list.
        return this.hasParent() ? this.parent.getElements() : this.elements;
    }

    private boolean hasParent()
    {
        if (this.parent != null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isAmbientOcclusion()
    {
        return this.hasParent() ? this.parent.isAmbientOcclusion() : this.ambientOcclusion;
    }

    public boolean isGui3d()
    {
        // Unlike the other getters, this does not consult the parent; the deserializer always
        // passes true.
        return this.gui3d;
    }

    public boolean isResolved()
    {
        // Recurses up the chain: resolved means no parent is needed, or the parent is linked and
        // itself resolved.
        return this.parentLocation == null || this.parent != null && this.parent.isResolved();
    }

    public void resolveParent(Map<ResourceLocation, Rule> models)
    {
        if (this.parentLocation != null)
        {
            // If the map lacks the location, Map.get yields null and the rule stays unresolved.
            this.parent = models.get(this.parentLocation);
        }
    }

    public boolean isNotMissingTexture(String textureName)
    {
        return !decode(new char[]{}, "", 169).equals(this.resolveTextureName(textureName));
    }

    public String resolveTextureName(String textureName)
    {
        if (!this.isReference(textureName))
        {
            // A bare name such as "side" becomes "#side" so it is looked up in the textures map.
            textureName = '#' + textureName;
        }

        return this.resolveTexture(textureName, new Rule.ResolveContext(this));
    }

    private String resolveTexture(String textureName, Rule.ResolveContext context)
    {
        if (this.isReference(textureName))
        {
            // visited is the last rule whose own map was consulted; meeting it again means a
            // reference points back at the model that produced it, so the fallback value is
            // returned instead of looping.
            if (this == context.visited)
            {
                LOGGER.warn(decode(new char[]{}, "", 122) + textureName + decode(new char[]{}, "", 196) + this.name);
                return decode(new char[]{}, "", 169);
            }
            else
            {
                // substring(1) strips the '#', matching how keys are stored in textures.
                String texture = this.textures.get(textureName.substring(1));

                if (texture == null && this.hasParent())
                {
                    // Only when this rule lacks the key is the parent asked, so a child's entry
                    // overrides the parent's.
                    texture = this.parent.resolveTexture(textureName, context);
                }

                // Set after the parent call so that the restart below sees this rule as the source
                // of the reference.
                context.visited = this;

                if (texture != null && this.isReference(texture))
                {
                    // References restart from the starting model, not this one. Example: child
                    // {"all":"stone"}, parent {"particle":"#all"}; "particle" misses in the child,
                    // the parent yields "#all", then the child is searched again and returns
                    // "stone".
                    texture = context.model.resolveTexture(texture, context);
                }

                // An unresolved lookup or a value still starting with '#' both collapse to the
                // fallback value.
                return texture != null && !this.isReference(texture) ? texture : decode(new char[]{}, "", 169);
            }
        }
        else
        {
            return textureName;
        }
    }

    private boolean isReference(String hash)
    {
        // 35 is the code for '#'. An empty string throws StringIndexOutOfBoundsException here.
        if (hash.charAt(0) == 35)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public ResourceLocation getParentLocation()
    {
        return this.parentLocation;
    }

    public Rule getRootModel()
    {
        // Returns the topmost linked rule, the one whose elements and ambient occlusion the
        // getters report.
        return this.hasParent() ? this.parent.getRootModel() : this;
    }

    public ItemCameraTransforms getCameraTransforms()
    {
        // Each of the six views is resolved separately, so a child may override some and inherit
        // the rest.
        ItemTransform transform = this.getTransform(ItemCameraTransforms.TransformType.THIRD_PERSON);
        ItemTransform transform1 = this.getTransform(ItemCameraTransforms.TransformType.FIRST_PERSON);
        ItemTransform transform2 = this.getTransform(ItemCameraTransforms.TransformType.HEAD);
        ItemTransform transform3 = this.getTransform(ItemCameraTransforms.TransformType.GUI);
        ItemTransform transform4 = this.getTransform(ItemCameraTransforms.TransformType.GROUND);
        ItemTransform transform5 = this.getTransform(ItemCameraTransforms.TransformType.FIXED);
        return new ItemCameraTransforms(transform, transform1, transform2, transform3, transform4, transform5);
    }

    private ItemTransform getTransform(ItemCameraTransforms.TransformType type)
    {
        // Takes the parent's transform only when this rule has no custom one for the type;
        // cameraTransforms is DEFAULT when the JSON gives none.
        return this.parent != null && !this.cameraTransforms.hasCustomTransform(type) ? this.parent.getTransform(type) : this.cameraTransforms.getTransform(type);
    }

    /**
     * Meant to run after resolveParent on every rule; it throws CircularParentException on the
     * first cycle found.
     */
    public static void checkForCycles(Map<ResourceLocation, Rule> models)
    {
        for (Rule model : models.values())
        {
            try
            {
                // walks the parent chain at two speeds; meeting again means a cycle
                Rule slow = model.parent;
                // A rule with no parent throws NullPointerException here, which the catch treats
                // as no cycle; a rule whose parent is its own parent makes slow equal fast at
                // once.
                Rule fast = slow.parent;

                while (slow != fast)
                {
                    slow = slow.parent;
                    fast = fast.parent.parent;
                }

                // Reached only when slow and fast meet, because a chain that ends throws before
                // this.
                throw new Rule.CircularParentException();
            }
            catch (NullPointerException e)
            {
                // the chain ended, so there is no cycle
            }
        }
    }

    private static String decode(char[] chars, String key, int offset)
    {
        // Shifts each char by offset minus the key char at the same position, cycling the key, and
        // rewrites the array in place.
        int keyIndex = 0;
        for (int i = 0; i < chars.length; i++)
        {
            chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }
        return new String(chars);
    }

    public static class CircularParentException extends RuntimeException
    {
    }

    public static class Deserializer implements JsonDeserializer<Rule>
    {
        public Rule parseRule(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
        {
            JsonObject jsonobject = element.getAsJsonObject();
            List<ModelElement> list = this.parseElements(context, jsonobject);
            String parentName = this.parseParent(jsonobject);
            boolean noParent = StringUtils.isEmpty(parentName);
            boolean noElements = list.isEmpty();

            // A rule must have exactly one of a non-empty parent name or a non-empty elements
            // array; an empty string or empty array counts as absent.
            if (noElements && noParent)
            {
                throw new JsonParseException(decode(new char[]{}, "", 143));
            }
            else if (!noParent && !noElements)
            {
                throw new JsonParseException(decode(new char[]{}, "", 132));
            }
            else
            {
                Map<String, String> map = this.parseTextures(jsonobject);
                boolean ambientOcclusion = this.parseAmbientOcclusion(jsonobject);
                // Used when the transforms key is absent, so getTransform always has an object to
                // query.
                ItemCameraTransforms itemcameratransforms = ItemCameraTransforms.DEFAULT;

                if (jsonobject.has(decode(new char[]{}, "", 153)))
                {
                    JsonObject transformsJson = JsonUtils.getJsonObject(jsonobject, decode(new char[]{}, "", 153));
                    itemcameratransforms = context.deserialize(transformsJson, ItemCameraTransforms.class);
                }

                // gui3d is always true here; the branch picks the constructor matching whichever
                // source the JSON gave.
                return noElements ? new Rule(new ResourceLocation(parentName), map, ambientOcclusion, true, itemcameratransforms) : new Rule(list, map, ambientOcclusion, true, itemcameratransforms);
            }
        }

        private Map<String, String> parseTextures(JsonObject json)
        {
            Map<String, String> map = Maps.<String, String>newHashMap();

            if (json.has(decode(new char[]{}, "", 215)))
            {
                JsonObject jsonobject = json.getAsJsonObject(decode(new char[]{}, "", 215));

                for (Map.Entry<String, JsonElement> entry : jsonobject.entrySet())
                {
                    // getAsString expects each value to be a JSON primitive; insertion into a
                    // HashMap lets a later duplicate key replace an earlier one.
                    map.put(entry.getKey(), entry.getValue().getAsString());
                }
            }

            return map;
        }

        private String parseParent(JsonObject json)
        {
            return JsonUtils.getString(json, decode(new char[]{}, "", 162), "");
        }

        protected boolean parseAmbientOcclusion(JsonObject json)
        {
            // Ambient occlusion defaults to true when the key is missing.
            return JsonUtils.getBoolean(json, decode(new char[]{}, "", 204), true);
        }

        /**
         *  Constructs a list of elements from the corresponding JSON elements.
         */
        protected List<ModelElement> parseElements(JsonDeserializationContext context, JsonObject json)
        {
            List<ModelElement> list = Lists.<ModelElement>newArrayList();

            if (json.has(decode(new char[]{}, "", 231)))
            {
                for (JsonElement jsonelement : JsonUtils.getJsonArray(json, decode(new char[]{}, "", 231)))
                {
                    // Each entry goes through the ModelElement deserializer registered on GSON,
                    // keeping array order.
                    ModelElement modelelement = (ModelElement)context.deserialize(jsonelement, ModelElement.class);
                    list.add(modelelement);
                }
            }

            return list;
        }

        public Rule deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException
        {
            // Gson's entry point; all parsing work is in parseRule.
            return this.parseRule(element, type, context);
        }

        private static String decode(char[] chars, String key, int offset)
        {
            int keyIndex = 0;
            for (int i = 0; i < chars.length; i++)
            {
                chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
                keyIndex++;
            }
            return new String(chars);
        }
    }

    static final class ResolveContext
    {
        public final Rule model;
        /**
         * Updated during resolveTexture; starts null so the first rule searched never triggers the
         * self-reference guard.
         */
        public Rule visited;

        private ResolveContext(Rule model)
        {
            this.model = model;
        }
    }
}
