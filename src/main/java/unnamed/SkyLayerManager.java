/*
 * Loads sky layer definitions from numbered property resources into a static table indexed by
 * dimension ID and renders those layers each frame. update() always clears the table, then reloads
 * it only when DisplayManager.isFlagAG() returns true, so update must run before renderSky or
 * hasSkyLayers find anything. renderSky and hasSkyLayers share the same guards: the table must be
 * loaded, the render count must be at least 8, and the dimension ID must index the table. Drawing
 * is handed to each SunsetRenderer whose isDay accepts the current time of day.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SkyLayerManager
{
    /**
     * Null when nothing is loaded. Each row holds one dimension's layers in file-number order, and
     * a row is an empty array, not null, when that dimension has no layers.
     */
    private static SunsetRenderer[][] skyLayers = null;

    public static void reset()
    {
        skyLayers = null;
    }

    public static void update()
    {
        // Clearing first means that when the flag is off, layers from an earlier load are dropped
        // rather than kept.
        reset();

        if (!DisplayManager.isFlagAG())
        {
            return;
        }

        skyLayers = loadSkyLayers();
    }

    private static SunsetRenderer[][] loadSkyLayers()
    {
        // Ten slots cover dimension IDs 0 to 9, and each slot starts as an empty array.
        SunsetRenderer[][] allLayersArr = new SunsetRenderer[10][0];
        String dir = decode(new char[]{}, "", 205);
        int maxIndex = -1;

        for (int w = 0; w < allLayersArr.length; ++w)
        {
            String dirw = dir + w + decode(new char[]{}, "", 142);
            List layers = new ArrayList();

            // Files are probed with consecutive numbers from 1. The first missing number, a null
            // stream or a FileNotFoundException, ends the search, so a gap in the numbering hides
            // every later file.
            for (int i = 1; i < 1000; ++i)
            {
                String name = dirw + i + decode(new char[]{}, "", 156);

                try
                {
                    ResourceLocation e = new ResourceLocation(name);
                    InputStream in = DisplayManager.getResourceStream(e);

                    if (in == null)
                    {
                        break;
                    }

                    Properties props = new Properties();
                    props.load(in);
                    DisplayManager.debug(decode(new char[]{}, "", 181) + name);
                    String prefix = dirw + i + decode(new char[]{}, "", 209);
                    SunsetRenderer layer = new SunsetRenderer(props, prefix);

                    // Invalid layers and layers whose texture cannot be found are skipped without
                    // ending the scan.
                    if (layer.isValid(name))
                    {
                        ResourceLocation locationSource = new ResourceLocation(layer.source);
                        TextureObject tex = TextureUtils.getTexture(locationSource);

                        if (tex == null)
                        {
                            DisplayManager.log(decode(new char[]{}, "", 233) + locationSource);
                        }
                        else
                        {
                            // Only layers with a resolved GL texture ID are kept.
                            layer.textureId = tex.getGlTextureId();
                            layers.add(layer);
                            in.close();
                        }
                    }
                }
                catch (FileNotFoundException notFound)
                {
                    break;
                }
                catch (IOException ioException)
                {
                    // Other IO errors are printed and the scan goes on with the next number.
                    ioException.printStackTrace();
                }
            }

            if (layers.size() > 0)
            {
                SunsetRenderer[] skyLayers1 = (SunsetRenderer[])layers.toArray(new SunsetRenderer[layers.size()]);
                allLayersArr[w] = skyLayers1;
                maxIndex = w;
            }
        }

        if (maxIndex < 0)
        {
            return null;
        }
        else
        {
            // The result is cut to the highest dimension that has layers. For example, layers only
            // in folders 0 and 3 give maxIndex 3 and an array of length 4, whose entries 1 and 2
            // are empty arrays.
            int count = maxIndex + 1;
            SunsetRenderer[][] allLayersArr2 = new SunsetRenderer[count][0];

            for (int i = 0; i < allLayersArr2.length; ++i)
            {
                allLayersArr2[i] = allLayersArr[i];
            }

            return allLayersArr2;
        }
    }

    public static void renderSky(World world, TextureManager2 textureManager, float celestialAngle, float alpha)
    {
        if (skyLayers != null)
        {
            // Below a render count of 8, the custom layers are not drawn at all.
            if (DisplayManager.getGameSettings().renderCount < 8)
            {
                return;
            }
            else
            {
                int dimensionId = world.provider.getDimensionId();

                if (dimensionId >= 0 && dimensionId < skyLayers.length)
                {
                    SunsetRenderer[] layers = skyLayers[dimensionId];

                    if (layers == null)
                    {
                        return;
                    }
                    else
                    {
                        long time = world.getWorldTime();
                        // Reduces world time to a tick within a 24000-tick day, so a time of 50000
                        // gives 2000.
                        int timeOfDay = (int)(time % 24000L);

                        for (int i = 0; i < layers.length; ++i)
                        {
                            SunsetRenderer layer = layers[i];

                            if (layer.isDay(timeOfDay))
                            {
                                layer.render(timeOfDay, celestialAngle, alpha);
                            }
                        }

                        // Called once after the loop, even when no layer passed isDay.
                        BlendUtil.clearBlend(alpha);
                    }
                }
                else
                {
                    return;
                }
            }
        }
    }

    /**
     * Checks the same conditions as renderSky but ignores time of day, so it can return true when
     * no layer would be drawn at the current time.
     */
    public static boolean hasSkyLayers(World world)
    {
        if (skyLayers == null)
        {
            return false;
        }
        else if (DisplayManager.getGameSettings().renderCount < 8)
        {
            return false;
        }
        else
        {
            int dimensionId = world.provider.getDimensionId();

            if (dimensionId >= 0 && dimensionId < skyLayers.length)
            {
                SunsetRenderer[] layers = skyLayers[dimensionId];
                return layers == null ? false : layers.length > 0;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Shifts each character by offset minus the key character at the same position, cycling
     * through the key, writes the results back into the given array and returns them as a string.
     */
    private static String decode(char[] chars, String key, int offset)
    {
        int index = 0;

        for (int i = 0; i < chars.length; ++i)
        {
            chars[i] = (char)(chars[i] + offset - key.charAt(index % key.length()));
            ++index;
        }

        return new String(chars);
    }
}
