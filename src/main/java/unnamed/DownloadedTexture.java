/*
 * Gives a texture whose image comes from a local cache file or, failing that, an HTTP download run
 * on a daemon thread. loadTexture reads the cache first and starts the download only when the file
 * is absent or unreadable. Either path can pass the image through the optional imageProcessor
 * before storing it. The GL upload is deferred until getGlTextureId is next called, and it happens
 * once per instance. imageLoaded stays null until an attempt finishes, then records whether an
 * image was obtained.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DownloadedTexture extends SimpleTexture {
	private static final Logger logger = LogManager.getLogger();
	private static final AtomicInteger threadCounter = new AtomicInteger(0);
	private final File cacheFile;
	private final String imageUrl;
	private final ImageProcessor imageProcessor;
	private BufferedImage image;
	private Thread loaderThread;
	private boolean imageApplied;
	private static final String emptyText = "";
	/**
	 * Three states: null while nothing has finished, true once an image is held, false after a
	 * failed or empty attempt.
	 */
	public Boolean imageLoaded = null;

	public DownloadedTexture(File cacheFileIn, String imageUrlIn, ResourceLocation textureResourceLocation, ImageProcessor imageBufferIn) {
		super(textureResourceLocation);
		this.cacheFile = cacheFileIn;
		this.imageUrl = imageUrlIn;
		this.imageProcessor = imageBufferIn;
	}

	private void uploadImage() {
		// The imageApplied flag keeps repeated getGlTextureId calls from uploading the same image
		// again.
		if (!this.imageApplied && this.image != null) {
			if (this.textureLocation != null) {
				this.deleteGlTexture();
			}
			TextureUtil.uploadTextureImage(super.getGlTextureId(), this.image);
			this.imageApplied = true;
		}
	}

	@Override
	public int getGlTextureId() {
		this.uploadImage();
		return super.getGlTextureId();
	}

	public void setImage(BufferedImage bufferedImageIn) {
		this.image = bufferedImageIn;
		if (this.imageProcessor != null) {
			// The processor is reset on every new image, including null.
			this.imageProcessor.reset();
		}

		imageLoaded = this.image != null;
	}

	@Override
	public void loadTexture(ResourceManager2 resourceManager) throws IOException {
		// Until an image exists, the texture at textureLocation is loaded through the superclass,
		// so something can be shown meanwhile.
		if (this.image == null && this.textureLocation != null) {
			super.loadTexture(resourceManager);
		}

		// Once a download thread has been started, later calls skip both the cache read and a new
		// download.
		if (this.loaderThread == null) {
			if (this.cacheFile != null && this.cacheFile.isFile()) {
				logger.debug(decryptString(emptyText.toCharArray(), emptyText, 123), this.cacheFile);

				try {
					// On this path the image is assigned directly and is replaced through setImage
					// only when a processor is present.
					this.image = ImageIO.read(this.cacheFile);
					if (this.imageProcessor != null) {
						this.setImage(this.imageProcessor.process(this.image));
					}

					imageLoaded = this.image != null;
				} catch (IOException ioexception) {
					logger.error((new StringBuilder(decryptString(emptyText.toCharArray(), emptyText, 120))).append(this.cacheFile).toString(), ioexception);
					this.startDownloadThread();
				}
			} else {
				this.startDownloadThread();
			}
		}
	}

	protected void startDownloadThread() {
		// The shared counter is incremented for each started thread, so each thread gets a
		// distinct numbered name.
		this.loaderThread = new Thread((new StringBuilder(decryptString(emptyText.toCharArray(), emptyText, 228))).append(threadCounter.incrementAndGet()).toString()) {
			private static final String emptyText = "";

			@Override
			public void run() {
				HttpURLConnection httpurlconnection = null;
				DownloadedTexture.logger.debug(decryptString(emptyText.toCharArray(), emptyText, 164), DownloadedTexture.this.imageUrl, DownloadedTexture.this.cacheFile);
				try {
					httpurlconnection = (HttpURLConnection)(new URL(DownloadedTexture.this.imageUrl)).openConnection(GameClient.getInstance().getProxy());
					httpurlconnection.setDoInput(true);
					httpurlconnection.setDoOutput(false);
					httpurlconnection.connect();
					// Integer division keeps only the status class, for example 404 / 100 = 4; any
					// non-2xx status returns early, and the finally block still runs.
					if (httpurlconnection.getResponseCode() / 100 != 2) {
						return;
					}
					BufferedImage bufferedimage;
					if (DownloadedTexture.this.cacheFile != null) {
						// The raw, unprocessed response is written to the cache and read back, so
						// a later loadTexture can use the file.
						FileUtils.copyInputStreamToFile(httpurlconnection.getInputStream(), DownloadedTexture.this.cacheFile);
						bufferedimage = ImageIO.read(DownloadedTexture.this.cacheFile);
					} else {
						bufferedimage = TextureUtil.readBufferedImage(httpurlconnection.getInputStream());
					}

					if (DownloadedTexture.this.imageProcessor != null) {
						bufferedimage = DownloadedTexture.this.imageProcessor.process(bufferedimage);
					}

					DownloadedTexture.this.setImage(bufferedimage);
				} catch (Exception exception) {
					DownloadedTexture.logger.error(decryptString(emptyText.toCharArray(), emptyText, 148), exception);
				} finally {
					if (httpurlconnection != null) {
						httpurlconnection.disconnect();
					}

					// This runs on every exit path, so a failed download sets imageLoaded to false
					// when no image is held.
					DownloadedTexture.this.imageLoaded = DownloadedTexture.this.image != null;
				}

			}

			private String decryptString(char[] enc_string, String key, int offset) {
				int key_index = 0;
				for (int i = 0; i < enc_string.length; i++) {
					enc_string[i] += offset - key.charAt(key_index % key.length());
					key_index++;
				}
				return new String(enc_string);
			}
		};
		// A daemon thread does not keep the JVM alive.
		this.loaderThread.setDaemon(true);
		this.loaderThread.start();
	}

	/**
	 * Shifts each character in place by offset minus the key character at the same index modulo
	 * the key length.
	 */
	private static String decryptString(char[] enc_string, String key, int offset) {
	      int key_index = 0;
	      for (int i_1 = 0; i_1 < enc_string.length; ++i_1) {
	         enc_string[i_1] += offset - key.charAt(key_index % key.length());
	         ++key_index;
	      }
	      return new String(enc_string);
	   }

}
