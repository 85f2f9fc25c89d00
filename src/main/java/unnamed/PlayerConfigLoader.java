/*
 * Builds a PlayerItemRenderer from a JSON configuration by walking its item array and, for each
 * enabled item, fetching a model over HTTP and then, unless the model uses an alternate texture, a
 * texture image. parsePlayerConfiguration drives the loop and calls downloadModel and then
 * downloadTextureImage. Both prefix the path with a decoded base string and turn a failure into a
 * warning and a null, so one bad item is skipped instead of aborting the whole load. The source
 * string given at construction is appended to messages and to default texture paths.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class PlayerConfigLoader {
   /**
    * Set once by the constructor; it labels error and warning messages and forms part of each
    * default texture path.
    */
   private String source = null;
   public static final String EMPTY_TEXT = "";
   public static final String EMPTY_LABEL = "";
   public static final String EMPTY_KEY = "";

   public PlayerConfigLoader(String source) {
      this.source = source;
   }

   /**
    * A null element throws JsonParseException, while a non-object root or a non-array item entry
    * fails the casts with ClassCastException.
    */
   public PlayerItemRenderer parsePlayerConfiguration(JsonElement element) {
      if (element == null) {
         throw new JsonParseException(new StringBuilder(decodeString(new char[]{}, "", 158)).append(source).toString());
      } else {
         JsonObject root = (JsonObject)element;
         PlayerItemRenderer configuration = new PlayerItemRenderer();
         JsonArray items = (JsonArray)root.get(decodeString(new char[]{}, "", 225));
         if (items != null) {
            for(int i = 0; i < items.size(); ++i) {
               JsonObject itemJson = (JsonObject)items.get(i);
               boolean enabled = JsonUtils.getBoolean(itemJson, decodeString(new char[]{}, "", 208), true);
               if (enabled) {
                  String itemType = JsonUtils.getString(itemJson, decodeString(new char[]{}, "", 222));
                  // The default paths below need the type, so an item without one is warned about
                  // and skipped.
                  if (itemType == null) {
                     DisplayManager.warn(new StringBuilder(decodeString(new char[]{}, "", 131)).append(source).toString());
                  } else {
                     String modelPath = JsonUtils.getString(itemJson, decodeString(new char[]{}, "", 175));
                     // When no model path is given, one is built by placing the item type between
                     // two decoded strings.
                     if (modelPath == null) {
                        modelPath = new StringBuilder(decodeString(new char[]{}, "", 147)).append(itemType).append(decodeString(new char[]{}, "", 225)).toString();
                     }

                     // A null model means the download or parse already failed and logged a
                     // warning, so the item is dropped.
                     ItemRenderGroup model = this.downloadModel(modelPath);
                     if (model != null) {
                        // Models that use an alternate texture skip the texture fetch and are
                        // added as they are.
                        if (!model.isUseAltTexture()) {
                           String texturePath = JsonUtils.getString(itemJson, decodeString(new char[]{}, "", 236));
                           if (texturePath == null) {
                              texturePath = new StringBuilder(decodeString(new char[]{}, "", 147)).append(itemType).append(decodeString(new char[]{}, "", 142)).append(source).append(decodeString(new char[]{}, "", 160)).toString();
                           }

                           BufferedImage image = this.downloadTextureImage(texturePath);
                           // A failed texture fetch drops the whole item, so such a model is not
                           // added without its image.
                           if (image == null) {
                              continue;
                           }

                           model.setTextureImage(image);
                           // The location pairs a decoded first argument with the same path that
                           // was used for the download.
                           ResourceLocation location = new ResourceLocation(decodeString(new char[]{}, "", 197), texturePath);
                           model.setTextureLocation(location);
                        }

                        configuration.addPlayerItemModel(model);
                     }
                  }
               }
            }

            return configuration;
         } else {
            // Without an items array, the configuration comes back with no models.
            return configuration;
         }
      }
   }

   private BufferedImage downloadTextureImage(String path) {
      String url = new StringBuilder(decodeString(new char[]{}, "", 209)).append(path).toString();

      try {
         // ImageIO.read also returns null when no reader recognizes the data, and the caller
         // treats that the same as a failure.
         BufferedImage image = ImageIO.read(new URL(url));
         return image;
      } catch (IOException e) {
         DisplayManager.warn(new StringBuilder(decodeString(new char[]{}, "", 238)).append(path).append(decodeString(new char[]{}, "", 216)).append(e.getClass().getName()).append(decodeString(new char[]{}, "", 216)).append(e.getMessage()).toString());
         return null;
      }
   }

   /**
    * Catches every Exception, including HTTP, parse and cast failures, so a malformed model only
    * produces a warning and a null.
    */
   private ItemRenderGroup downloadModel(String path) {
      String url = new StringBuilder(decodeString(new char[]{}, "", 209)).append(path).toString();

      try {
         byte[] bytes = HttpHelper.get(url);
         String text = new String(bytes, decodeString(new char[]{}, "", 127));
         JsonParser jsonParser = new JsonParser();
         JsonObject json = (JsonObject)jsonParser.parse(text);
         ItemModelParser modelParser = new ItemModelParser();
         ItemRenderGroup model = modelParser.parseItemModel(json);
         return model;
      } catch (Exception e) {
         DisplayManager.warn(new StringBuilder(decodeString(new char[]{}, "", 166)).append(path).append(decodeString(new char[]{}, "", 216)).append(e.getClass().getName()).append(decodeString(new char[]{}, "", 216)).append(e.getMessage()).toString());
         return null;
      }
   }

   // Shifts each char by the offset minus the matching key char.
   private static String decodeString(char[] chars, String key, int offset) {
      int keyIndex = 0;

      for(int i = 0; i < chars.length; ++i) {
         // The key index wraps by modulo so that a short key repeats, and the result is narrowed
         // back to char; for example, 'a' (97) with offset 5 and key char 'b' (98) gives 4.
         chars[i] = (char)(chars[i] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}
