/*
 * Turns a JSON item-model description into an ItemRenderGroup of attached item renderers, each
 * holding a tree of ModelRenderer2 parts built from box lists. parseItemModel checks the top-level
 * type and the texture size, then walks the texture-point array in order. It merges entries
 * inherited from earlier points and hands each point to parseItemRenderer, which picks an attach
 * id and scale and calls the recursive parseModelRenderer. All renderers of one model share its
 * texture size, but each gets its own ItemModelBase. Missing required values raise
 * JsonParseException, while a wrong renderer type or an unknown parent only logs a warning and
 * skips that point.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ItemModelParser
{
    private static JsonParser parser = new JsonParser();
    public static final String decodeKey01 = "";
    public static final String decodeKey02 = "";
    public static final String decodeKey03 = "";
    public static final String decodeKey04 = "";
    public static final String decodeKey05 = "";
    public static final String decodeKey06 = "";
    public static final String decodeKey07 = "";
    public static final String decodeKey08 = "";
    public static final String decodeKey09 = "";
    public static final String decodeKey10 = "";
    public static final String decodeKey11 = "";
    public static final String decodeKey12 = "";
    public static final String decodeKey13 = "";
    public static final String decodeKey14 = "";
    public static final String decodeKey15 = "";
    public static final String decodeKey16 = "";
    public static final String decodeKey17 = "";
    public static final String decodeKey18 = "";
    public static final String decodeKey19 = "";
    public static final String decodeKey20 = "";
    public static final String decodeKey21 = "";
    public static final String decodeKey22 = "";
    
    /**
     * Throws before building anything when the type check fails or the size pair or point array is
     * absent, so no partial group is returned. Points are handled strictly in array order, which
     * matters for inheritance below.
     */
    public static ItemRenderGroup parseItemModel(JsonObject json)
    {
        String type = JsonUtils.getString(json, decodeString(new char[]{}, "", 161));

        if (!DisplayManager.equals(type, decodeString(new char[]{}, "", 173))) {
            throw new JsonParseException(decodeString(new char[]{}, "", 166) + type);
        }

        // The size must hold two ints, and checkNull turns a null result into a
        // JsonParseException. For example [64, 32] gives a 64-wide, 32-high texture that every
        // renderer of this model receives.
        int[] size = JsonUtils.parseIntArray(json.get(decodeString(new char[]{}, "", 185)), 2);
        checkNull(size, decodeString(new char[]{}, "", 170));
        Dimension textureSizes = new Dimension(size[0], size[1]);
        // The mirror flag defaults to false when the key is absent.
        boolean mirrorTexture = JsonUtils.getBoolean(json, decodeString(new char[]{}, "", 179), false);
        JsonArray arrayTexturePoints = (JsonArray)json.get(decodeString(new char[]{}, "", 202));
        checkNull(arrayTexturePoints, decodeString(new char[]{}, "", 140));
        Map texturePoints = new HashMap();
        List<AttachedItemRenderer> renderers = new ArrayList();
        List<String> attachementTypeNames = new ArrayList();

        for (int i = 0; i < arrayTexturePoints.size(); i++)
        {
            // The cast throws ClassCastException if an element of the array is not a JSON object.
            JsonObject pointJson = (JsonObject)arrayTexturePoints.get(i);
            String extendsModel = JsonUtils.getString(pointJson, decodeString(new char[]{}, "", 231));

            // A point may only extend a point listed earlier, because a parent that appears later,
            // or not at all, is not yet in texturePoints. In that case the point is warned about
            // and skipped entirely, with no renderer.
            if (extendsModel != null)
            {
                JsonObject missingPoints = (JsonObject)texturePoints.get(extendsModel);

                if (missingPoints == null)
                {
                    DisplayManager.warn(decodeString(new char[]{}, "", 153) + extendsModel);
                    continue;
                }
                else
                {
                    Iterator name = missingPoints.entrySet().iterator();

                    // copy inherited entries that the point does not set itself
                    while (name.hasNext())
                    {
                        Entry attachementType = (Entry)name.next();

                        // Keys the point already has win over the parent's. pointJson is stored in
                        // texturePoints only after this merge, so a grandchild extending it also
                        // receives what it inherited, and chains resolve in one pass.
                        if (!pointJson.has((String)attachementType.getKey())) {
                            pointJson.add((String)attachementType.getKey(), (JsonElement)attachementType.getValue());
                        }
                    }
                }
            }

            String pointId = JsonUtils.getString(pointJson, decodeString(new char[]{}, "", 143));

            // Points without an id still produce a renderer but cannot be extended. A repeated id
            // keeps the first point for inheritance and only warns, yet the later point is still
            // rendered.
            if (pointId != null)
            {
                if (!texturePoints.containsKey(pointId)) {
                    texturePoints.put(pointId, pointJson);
                }
                else {
                    DisplayManager.warn(decodeString(new char[]{}, "", 164) + pointId);
                }
            }

            // parseItemRenderer returns null for a wrong type, which drops that point without
            // stopping the loop.
            AttachedItemRenderer renderer = parseItemRenderer(pointJson, textureSizes);

            if (renderer != null) {
                renderers.add(renderer);
            }
        }

        // Renderer order follows point order, with skipped points left out.
        AttachedItemRenderer[] rendererArray = (AttachedItemRenderer[])renderers.toArray(new AttachedItemRenderer[renderers.size()]);
        return new ItemRenderGroup(textureSizes, mirrorTexture, rendererArray);
    }
    
    /**
     * Throws JsonParseException with the given message when obj is null, and does nothing
     * otherwise.
     */
    private static void checkNull(Object obj, String message)
    {
        if (obj == null) {
            throw new JsonParseException(message);
        }
    }

    /**
     * Splits at the first colon only, so "a:b:c" gives domain "a" and path "b:c". Without a colon,
     * the one-argument constructor decides the domain.
     */
    private static ResourceLocation makeResourceLocation(String location)
    {
        // 58 is ':'
        int colonIndex = location.indexOf(58);
        if (colonIndex < 0) {
            return new ResourceLocation(location);
        }
        String domain = location.substring(0, colonIndex);
        String path = location.substring(colonIndex + 1);
        return new ResourceLocation(domain, path);
    }

    /**
     * Maps a fixed set of names to attach ids 0 through 6 by exact, case-sensitive comparison.
     * Null yields 0 without a warning, and an unrecognised name logs a warning and also yields 0,
     * so the result always stays in 0..6.
     */
    private static int parseAttachModel(String str)
    {
        if (str == null) {
            return 0;
        }
        if (str.equals(decodeString(new char[]{}, "", 231)))
            return 0;
        if (str.equals(decodeString(new char[]{}, "", 218)))
            return 1;
        if (str.equals(decodeString(new char[]{}, "", 174)))
            return 2;
        if (str.equals(decodeString(new char[]{}, "", 159)))
            return 3;
        if (str.equals(decodeString(new char[]{}, "", 225)))
            return 4;
        if (str.equals(decodeString(new char[]{}, "", 127)))
            return 5;
        if (str.equals(decodeString(new char[]{}, "", 219)))
            return 6;
        DisplayManager.warn(decodeString(new char[]{}, "", 185) + str);
        return 0;
    }

    /**
     * Returns null rather than throwing when the point's type differs, so one bad point does not
     * abort the whole model. The Dimension parameter holds the texture size. It is copied into a
     * fresh ItemModelBase that every part in this renderer's tree then shares.
     */
    private static AttachedItemRenderer parseItemRenderer(JsonObject json, Dimension texturePoints)
    {
        String type = JsonUtils.getString(json, decodeString(new char[]{}, "", 161));

        if (!DisplayManager.equals(type, decodeString(new char[]{}, "", 160)))
        {
            DisplayManager.warn(decodeString(new char[]{}, "", 166) + type);
            return null;
        }
        else
        {
            String attachementType = JsonUtils.getString(json, decodeString(new char[]{}, "", 154));
            int attachId = parseAttachModel(attachementType);
            // The scale defaults to 1.0 when the key is absent.
            float scale = JsonUtils.getFloat(json, decodeString(new char[]{}, "", 159), 1.0F);
            ModelBase modelBase = new ItemModelBase();
            modelBase.textureWidth = texturePoints.width;
            modelBase.textureHeight = texturePoints.height;
            ModelRenderer2 modelRenderer = parseModelRenderer(json, modelBase);
            AttachedItemRenderer itemRenderer = new AttachedItemRenderer(attachId, scale, modelRenderer);
            return itemRenderer;
        }
    }
    
    /**
     * Builds one part and recurses depth-first into its children, passing the same modelBase down.
     * The axis flags come from this part's own JSON, so a child does not inherit its parent's
     * negations.
     */
    private static ModelRenderer2 parseModelRenderer(JsonObject json, ModelBase modelBase)
    {
        ModelRenderer2 renderer = new ModelRenderer2(modelBase);
        // The value is lowercased before the substring checks, and one string can switch on
        // several flags at once.
        String debugInfo = JsonUtils.getString(json, decodeString(new char[]{}, "", 210), "").toLowerCase();
        boolean mirror = debugInfo.contains(decodeString(new char[]{}, "", 219));
        boolean debug = debugInfo.contains(decodeString(new char[]{}, "", 179));
        boolean flipV = debugInfo.contains(decodeString(new char[]{}, "", 182));
        // An absent translation falls back to three zeros. mirror, debug and flipV each negate one
        // axis (X, Y and Z respectively) of the translation, of the rotation below, and of every
        // box position.
        float[] translation = JsonUtils.parseFloatArray(json.get(decodeString(new char[]{}, "", 192)), 3, new float[3]);

        if (mirror) {
            translation[0] = -translation[0];
        }
        if (debug) {
            translation[1] = -translation[1];
        }
        if (flipV) {
            translation[2] = -translation[2];
        }
        float[] rotate = JsonUtils.parseFloatArray(json.get(decodeString(new char[]{}, "", 128)), 3, new float[3]);
        // degrees to radians
        for (int index = 0; index < rotate.length; ++index) {
            // Degrees become radians before any negation. For example, 90 becomes 90 / 180 * π ≈
            // 1.5708.
            rotate[index] = rotate[index] / 180.0F * (float)Math.PI;
        }
        if (mirror) {
            rotate[0] = -rotate[0];
        }
        if (debug) {
            rotate[1] = -rotate[1];
        }
        if (flipV) {
            rotate[2] = -rotate[2];
        }

        renderer.setRotationPoint(translation[0], translation[1], translation[2]);
        renderer.rotateAngleX = rotate[0];
        renderer.rotateAngleY = rotate[1];
        renderer.rotateAngleZ = rotate[2];

        String debugInfo1 = JsonUtils.getString(json, decodeString(new char[]{}, "", 207), "").toLowerCase();
        boolean mirror1 = debugInfo1.contains(decodeString(new char[]{}, "", 219));
        boolean debug1 = debugInfo1.contains(decodeString(new char[]{}, "", 165));
        // These flags only switch the renderer fields on and never clear them.
        if (mirror1) {
            renderer.mirror = true;
        }
        if (debug1) {
            renderer.debug = true;
        }

        // Each cuboid needs a two-int texture offset and six floats, and either one missing
        // throws. The first three floats are a position, and the last three are sizes truncated to
        // int. When an axis flag is set, the position becomes minus the position minus the size,
        // which reflects the whole box: offset 2 with size 4 spans 2 to 6 and becomes -6, spanning
        // -6 to -2.
        JsonArray cuboidList = json.getAsJsonArray(decodeString(new char[]{}, "", 216));
        if (cuboidList != null) {
            for (int cuboidIndex = 0; cuboidIndex < cuboidList.size(); ++cuboidIndex) {
                JsonObject cuboidJson = cuboidList.get(cuboidIndex).getAsJsonObject();
                int[] texture = JsonUtils.parseIntArray(cuboidJson.get(decodeString(new char[]{}, "", 165)), 2);
                if (texture == null) {
                    throw new JsonParseException(decodeString(new char[]{}, "", 120));
                }
                float[] color = JsonUtils.parseFloatArray(cuboidJson.get(decodeString(new char[]{}, "", 195)), 6);
                if (color == null) {
                    throw new JsonParseException(decodeString(new char[]{}, "", 154));
                }
                if (mirror) {
                    color[0] = -color[0] - color[3];
                }
                if (debug) {
                    color[1] = -color[1] - color[4];
                }
                if (flipV) {
                    color[2] = -color[2] - color[5];
                }
                // The scale factor defaults to 0 and is passed as the last box argument.
                float scaleFactor = JsonUtils.getFloat(cuboidJson, decodeString(new char[]{}, "", 145), 0.0F);
                // The texture offset is set anew for each cuboid, right before its box is added.
                renderer.setTextureOffset(texture[0], texture[1]);
                renderer.addBox(color[0], color[1], color[2], (int)color[3], (int)color[4], (int)color[5], scaleFactor);
            }
        }

        // A second cuboid list follows the same rules, but its boxes go through addSecondaryBox.
        cuboidList = json.getAsJsonArray(decodeString(new char[]{}, "", 188));
        if (cuboidList != null) {
            for (int cuboidIndex = 0; cuboidIndex < cuboidList.size(); ++cuboidIndex) {
                JsonObject cuboidJson = cuboidList.get(cuboidIndex).getAsJsonObject();
                int[] texture = JsonUtils.parseIntArray(cuboidJson.get(decodeString(new char[]{}, "", 165)), 2);
                if (texture == null) {
                    throw new JsonParseException(decodeString(new char[]{}, "", 120));
                }
                float[] color = JsonUtils.parseFloatArray(cuboidJson.get(decodeString(new char[]{}, "", 195)), 6);
                if (color == null) {
                    throw new JsonParseException(decodeString(new char[]{}, "", 154));
                }
                if (mirror) {
                    color[0] = -color[0] - color[3];
                }
                if (debug) {
                    color[1] = -color[1] - color[4];
                }
                if (flipV) {
                    color[2] = -color[2] - color[5];
                }
                float scaleFactor = JsonUtils.getFloat(cuboidJson, decodeString(new char[]{}, "", 145), 0.0F);
                renderer.setTextureOffset(texture[0], texture[1]);
                renderer.addSecondaryBox(color[0], color[1], color[2], (int)color[3], (int)color[4], (int)color[5], scaleFactor);
            }
        }

        // A part may have a single child object, a children array, or both. The single child is
        // added first, and a non-object value makes the cast throw.
        JsonObject child = (JsonObject)json.get(decodeString(new char[]{}, "", 141));
        if (child != null){
            ModelRenderer2 childRenderer = parseModelRenderer(child, modelBase);
            renderer.addChild(childRenderer);
        }

        JsonArray children = (JsonArray)json.get(decodeString(new char[]{}, "", 233));
        if (children != null) {
            for (int childIndex = 0; childIndex < children.size(); ++childIndex) {
                JsonObject childJson = (JsonObject)children.get(childIndex);
                ModelRenderer2 childRenderer2 = parseModelRenderer(childJson, modelBase);
                renderer.addChild(childRenderer2);
            }
        }
        return renderer;
    }

    // shifts each char by magic minus the cycling key char
    private static String decodeString(char[] cs, String key, int magic)
    {
        // The array passed in is overwritten in place before it is copied into the returned
        // String, so each call site builds a fresh array.
        int i = 0;
        for (int j = 0; j < cs.length; j++)
        {
            cs[j] = (char)(cs[j] + magic - key.charAt(i % key.length()));
            i++;
        }
        return new String(cs);
    }

}
