/*
 * Builds a list of animated textures from the resource packs that DisplayManager reports, then
 * pushes the next frame of each one when ticked. update rebuilds the shared static list by
 * scanning each pack, whether a folder or a zip, for animation property files.
 * makeTextureAnimation turns each file into an AnimatedTexture and loads its source image as RGBA
 * bytes. refreshTextureAnimations and tickTextureAnimations only advance frames, so update must
 * run first, and after reset they do nothing until the next update.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

public class TextureAnimationLoader
{
    /**
     * Shared cache of the animations built by the last update; null means none are built yet or
     * reset cleared them, and the tick methods treat that as nothing to do.
     */
    private static AnimatedTexture[] textureAnimations = null;
	
	public static void reset() {
		textureAnimations = null;
	}

    public static void update() {
       // Cleared before the rebuild, so if the scan throws, the field stays null instead of
       // holding the old animations.
       textureAnimations = null;
       ResourcePack[] rps = DisplayManager.getResourcePacks();
       textureAnimations = getTextureAnimations(rps);

       // The list is rebuilt even when animation is disabled; only the frame upload is skipped.
       if (!DisplayManager.isTextureAnimationEnabled()) {
          return;
       }

       tickTextureAnimations();
    }

    public static void refreshTextureAnimations()
    {
       // Unlike update, this never rescans the packs; it only advances the animations already
       // built.
       if (textureAnimations == null) {
          return;
       }

       if (!DisplayManager.isTextureAnimationEnabled()) {
          return;
       }

       tickTextureAnimations();
    }

    public static void tickTextureAnimations()
    {
       if (textureAnimations == null) {
          return;
       }

       // Each animation uploads one frame per call, in pack order and then in the order its
       // property files were found.
       for (int i = 0; i < textureAnimations.length; i++) {
          AnimatedTexture textureanimation = textureAnimations[i];
          textureanimation.uploadNextFrame();
       }
    }

    /**
     * Concatenates the per-pack results in pack order and skips packs that yield null, so the
     * result is never null, though it may be empty.
     */
    public static AnimatedTexture[] getTextureAnimations(ResourcePack[] resourcepacks) {
       List list = new ArrayList();

       for (int i = 0; i < resourcepacks.length; i++) {
          ResourcePack resourcepack = resourcepacks[i];
          AnimatedTexture[] aanimatedtexture = getTextureAnimations(resourcepack);

          if (aanimatedtexture != null) {
             list.addAll(Arrays.asList(aanimatedtexture));
          }
       }

       AnimatedTexture[] aanimatedtexture1 = (AnimatedTexture[])list.toArray(new AnimatedTexture[list.size()]);
       return aanimatedtexture1;
    }

    public static AnimatedTexture[] getTextureAnimations(ResourcePack rp) {
       // Only an AbstractResourcePack has a backing file or folder to scan; any other pack gives
       // null, which the array overload ignores.
       if (!(rp instanceof AbstractResourcePack)) {
          return null;
       }

       AbstractResourcePack afile1 = (AbstractResourcePack)rp;
       File file1 = ResourcePackFileLookup.getResourcePackFile(afile1);

       if (file1 == null) {
          return null;
       }

       if (!file1.exists()) {
          return null;
       }

       String[] astring = null;

       // A regular file is read as a zip archive and anything else as a folder; a null listing
       // from either means no animations for this pack.
       if (file1.isFile()) {
          astring = getAnimationPropertiesZip(file1);
       } else {
          astring = getAnimationPropertiesDir(file1);
       }

       if (astring == null) {
          return null;
       }

       List list = new ArrayList();

       for (int i = 0; i < astring.length; i++) {
          String s = astring[i];
          DisplayManager.log(decodeString(new char[]{}, "", 140) + s);

          try {
             ResourceLocation resourcelocation = new ResourceLocation(s);
             // The properties file is read through this pack itself, not through DisplayManager's
             // lookup.
             InputStream inputstream = rp.getInputStream(resourcelocation);
             Properties properties = new Properties();
             properties.load(inputstream);
             AnimatedTexture animatedtexture = makeTextureAnimation(properties, resourcelocation);

             if (animatedtexture != null) {
                ResourceLocation resourcelocation1 = new ResourceLocation(animatedtexture.getPath());
                ResourcePack refConsumer = DisplayManager.getResourcePack(resourcelocation1);

                // An animation is kept only if its path resolves to this same pack; if another
                // pack supplies that resource, the animation is logged and dropped, so each pack
                // animates only textures it provides.
                if (refConsumer != rp) {
                   DisplayManager.log(decodeString(new char[]{}, "", 208) + s + decodeString(new char[]{}, "", 223));
                } else {
                   list.add(animatedtexture);
                }
             }
          } catch (FileNotFoundException filenotfoundexception) {
             // A failure skips just this properties file, and the loop goes on to the next one.
             DisplayManager.warn(decodeString(new char[]{}, "", 210) + filenotfoundexception.getMessage());
          } catch (IOException ioexception) {
        	  ioexception.printStackTrace();
          }
       }

       AnimatedTexture[] aanimatedtexture1 = (AnimatedTexture[])list.toArray(new AnimatedTexture[list.size()]);
       return aanimatedtexture1;
    }

    public static AnimatedTexture makeTextureAnimation(Properties props, ResourceLocation propLoc) {
       String s = props.getProperty(decodeString(new char[]{}, "", 172));
       String s1 = props.getProperty(decodeString(new char[]{}, "", 204));
       // A value of -1 is the default handed to parseInt, and any negative value fails the check
       // below, so all four integers must be zero or more.
       int i = DisplayManager.parseInt(props.getProperty(decodeString(new char[]{}, "", 130)), -1);
       int j = DisplayManager.parseInt(props.getProperty(decodeString(new char[]{}, "", 141)), -1);
       int k = DisplayManager.parseInt(props.getProperty(decodeString(new char[]{}, "", 125)), -1);
       int l = DisplayManager.parseInt(props.getProperty(decodeString(new char[]{}, "", 194)), -1);

       if ((s == null) || (s1 == null)) {
    	   DisplayManager.warn(decodeString(new char[]{}, "", 196));
          return null;
       }

       if (i < 0 || j < 0 || k < 0 || l < 0) {
    	   DisplayManager.warn(decodeString(new char[]{}, "", 162));
          return null;
       }

       // Both paths pass through fixResourcePath with the folder of the properties file as the
       // base.
       String s2 = TextureUtils.getBasePath(propLoc.getPath());

       s = TextureUtils.fixResourcePath(s, s2);
       s1 = TextureUtils.fixResourcePath(s1, s2);

       // The third integer also sets the width the source image is scaled to; 0 keeps the image at
       // its own size, because loadImage scales only when minSize > 0.
       byte[] image = getCustomTextureData(s, k);

       if (image == null) {
    	   DisplayManager.warn(decodeString(new char[]{}, "", 188) + s1);
          return null;
       }

       ResourceLocation dstLoc = new ResourceLocation(s1);

       // The destination must already exist as a resource before an animation is built for it.
       if (!DisplayManager.resourceExists(dstLoc)) {
    	   DisplayManager.warn(decodeString(new char[]{}, "", 160) + s1);
          return null;
       }

       AnimatedTexture at = new AnimatedTexture(s, image, s1, dstLoc, i, j, k, l, props, 1);
       return at;
    }

    public static String[] getAnimationPropertiesDir(File texpackDir) {
       // Property files are looked for in one fixed subfolder of the pack folder, named by a
       // decoded constant; a missing path or a non-folder there yields null.
       File file1 = new File(texpackDir, decodeString(new char[]{}, "", 219));

       if (!file1.exists()) {
          return null;
       }

       if (!file1.isDirectory()) {
          return null;
       }

       File[] afile = file1.listFiles();

       // listFiles returns null on an I/O error, which is handled like a missing folder.
       if (afile == null) {
          return null;
       }

       List list = new ArrayList();

       for (int i = 0; i < afile.length; i++) {
          File file2 = afile[i];
          String s = file2.getName();

          // Names with the excluded prefix are skipped, and the rest must end with the decoded
          // suffix and be readable regular files; kept names get a decoded prefix so they form a
          // resource path.
          if (!s.startsWith(decodeString(new char[]{}, "", 232))) {
             if (s.endsWith(decodeString(new char[]{}, "", 164))) {
                if (file2.isFile()) {
                   if (file2.canRead()) {
                      DisplayManager.log(decodeString(new char[]{}, "", 202) + file2.getName());
                      list.add(decodeString(new char[]{}, "", 148) + s);
                   }
                }
             }
          }
       }

       String[] astring1 = (String[])list.toArray(new String[list.size()]);
       return astring1;
    }

    public static String[] getAnimationPropertiesZip(File texpackFile) {
       // try-with-resources closes the archive on every path, including after an IOException.
       try (ZipFile zipfile = new ZipFile(texpackFile)) {
          Enumeration enumeration = zipfile.entries();
          List list = new ArrayList();

          while (enumeration.hasMoreElements()) {
             ZipEntry zipentry = (ZipEntry)enumeration.nextElement();
             String s = zipentry.getName();

             // An entry is taken when it starts with one decoded prefix but not with a second one,
             // and ends with the same suffix the folder scan uses.
             if ((s.startsWith(decodeString(new char[]{}, "", 226)) && !s.startsWith(decodeString(new char[]{}, "", 224))) && s.endsWith(decodeString(new char[]{}, "", 164))) {
                String s1 = decodeString(new char[]{}, "", 230);
                // Drops a leading span as long as another decoded constant from the entry name.
                s = s.substring(s1.length());
                list.add(s);
             }
          }

          String[] astring = (String[])list.toArray(new String[list.size()]);
          return astring;
       } catch (IOException ioexception) {
    	   // A read failure returns null, which the caller treats as a pack with no animations.
    	   ioexception.printStackTrace();
          return null;
       }
    }

    public static byte[] getCustomTextureData(String imagePath, int minSize) {
       // The path is tried as given first; only when that yields null is a decoded prefix put in
       // front of it and tried once more.
       byte[] abyte = loadImage(imagePath, minSize);

       if (abyte == null) {
          abyte = loadImage(decodeString(new char[]{}, "", 205) + imagePath, minSize);
       }

       return abyte;
    }

    private static byte[] loadImage(String par0Str, int minSize) {
 	   GameSettings2 gs = DisplayManager.getGameSettings();

       try {
          ResourceLocation resourcelocation = new ResourceLocation(par0Str);
          InputStream inputstream = DisplayManager.getResourceStream(resourcelocation);

          if (inputstream == null) {
             return null;
          }

          BufferedImage bufferedimage = readTextureImage(inputstream);

          if (bufferedimage == null) {
             return null;
          }

          // Scaling keeps the aspect ratio: for minSize 16 and a 32x64 source, d is 2.0 and the
          // result is 16x32, with the height truncated by the int cast.
          if (minSize > 0 && bufferedimage.getWidth() != minSize) {
             double d = (double) bufferedimage.getHeight() / bufferedimage.getWidth();

             int i = (int)(minSize * d);
             bufferedimage = scaleBufferedImage(bufferedimage, minSize, i);
          }

          int j = bufferedimage.getWidth();
          int k = bufferedimage.getHeight();
          // Pixels are read row by row (scansize j) as packed ARGB ints and unpacked to four bytes
          // each in R, G, B, A order, so the array holds width*height*4 bytes.
          int[] ai = new int[j * k];
          byte[] abyte = new byte[j * k * 4];
          bufferedimage.getRGB(0, 0, j, k, ai, 0, j);
          
          for (int l = 0; l < ai.length; l++) {
       	   int alpha = (ai[l] >> 24) & 255;
             int r = (ai[l] >> 16) & 255;
             int g = (ai[l] >> 8) & 255;
             int b = (ai[l]) & 255;

             // remix the color channels when the setting is on
             if (gs != null && gs.grayscale) {
                // Each weight set sums to at most 100, so every result stays within 0..255; for
                // r=200, g=100, b=50 the results are 124, 130 and 95.
                int i1 = (r * 30 + g * 59 + b * 11) / 100;
                int j1 = (r * 30 + g * 70) / 100;
                int k1 = (r * 30 + b * 70) / 100;

                r = i1;
                g = j1;
                b = k1;
             }

             // The byte cast stores values above 127 as negative bytes, but the bit pattern is
             // still the 0..255 channel value.
             abyte[l * 4 + 0] = (byte)r;
             abyte[l * 4 + 1] = (byte)g;
             abyte[l * 4 + 2] = (byte)b;
             abyte[l * 4 + 3] = (byte)alpha;
          }

          return abyte;
       } catch (FileNotFoundException filenotfoundexception) {
          // A missing file quietly gives null, while any other failure is printed and also gives
          // null.
          return null;
       } catch (Exception exception) {
    	   exception.printStackTrace();
          return null;
       }
    }

    private static BufferedImage readTextureImage(InputStream par0InputStream) throws IOException {
       // ImageIO.read returns null when no reader recognizes the data, and loadImage passes that
       // on as null; the stream is closed here once reading returns.
       BufferedImage bufferedimage = ImageIO.read(par0InputStream);
       par0InputStream.close();
       return bufferedimage;
    }

    public static BufferedImage scaleBufferedImage(BufferedImage original, int width, int height) {
        // The copy is always TYPE_INT_ARGB, so alpha survives, and bilinear interpolation smooths
        // the resize.
        BufferedImage resizedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = resizedImage.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(original, 0, 0, width, height, null);
        return resizedImage;
    }

	// shifts each char by the offset minus the matching key char
	private static String decodeString(char[] cipherText, String key, int offset) {
		int stringIndex = 0;
		for (int index = 0; index < cipherText.length; index++) {
			// stringIndex advances once per char and wraps with the modulo, so a key shorter than
			// the text repeats; the input array is changed in place before being wrapped in the
			// returned String.
			cipherText[index] = (char) (cipherText[index] + offset - key.charAt(stringIndex++ % key.length()));
		}
		return new String(cipherText);
	}
}
