/*
 * Downloads a file on its own thread into an external-storage folder named after the app package.
 * It then calls a callback method, chosen by name through reflection, on the owning AdBanner with
 * the URL, the GifView and the saved path. The constructor resolves the callback and the save
 * path, then registers the thread with the shared AdBannerThreadManager. The download runs only
 * after start().
 */
package fr.seltador.netcomob.net;

import android.os.Environment;

import fr.seltador.netcomob.AdBanner;
import fr.seltador.netcomob.AdBannerParam;
import fr.seltador.netcomob.GifView;
import fr.seltador.netcomob.thread.AdBannerThreadManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;

public class AdBannerGifImgReq extends Thread {

	private String url;
	private String filePath;
	private AdBanner workingClass;
	private Method func;
	private GifView mGv;

	public static final int DISK_CACHE_INTERNAL = 0;
	public static final int DISK_CACHE_SDCARD = 1;

	public AdBannerGifImgReq(AdBanner workingClass, GifView gv, String url,
			String CallBackFunc) {
		super();

		this.workingClass = workingClass;
		this.mGv = gv;
		this.url = url;
		this.setPointFunc(CallBackFunc);
		// Gives "<storage root>/<package name>/". Every download is saved as "bup" in that folder,
		// so each one overwrites the last. AdBannerParam's context must already be set.
		this.filePath = this.getSavePath();

		/*pattern Singleton*/
		AdBannerThreadManager.getInstance().flush(workingClass);
		// Threads already registered for this banner are flushed before this one is added.
		AdBannerThreadManager.getInstance().add(this, workingClass);

	}

	@Override
	public void run() {
		if (!this.isInterrupted()) {
			String path = null;
			try {
				URL serverUrl = new URL(url);
				path = fetchGifImg(serverUrl);

				// Locking the banner serializes this callback with other requesters that lock the
				// same banner. A null path means the download failed, and the callback is skipped.
				synchronized (workingClass) {
					if (path != null) {
						func.invoke(workingClass, url, mGv, path);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				// Errors such as running out of memory end the thread quietly after a
				// garbage-collection request.
				System.gc();
			}
		}
	}

	private String fetchGifImg(URL serverUrl) {
		String filename = null;
		BufferedInputStream bis = null;
		OutputStream out = null;
		try {
			// initialize
			URLConnection conn = serverUrl.openConnection();
			InputStream is = conn.getInputStream();
			bis = new BufferedInputStream(is);
			bis.mark(conn.getContentLength());

			// The package folder does not exist before the first download.
			new File(filePath).mkdirs();
			out = new BufferedOutputStream(
					new FileOutputStream(new File(filePath + "bup")));
			byte[] data = new byte[256];
			int byteReaded;
			// Reads chunks of up to 256 bytes until end of stream and writes only the bytes
			// actually read.
			while ((byteReaded = bis.read(data)) >= 0) {
				out.write(data, 0, byteReaded);
			}
			out.flush();
			out.close();
			// Set only after a complete write, so any IOException makes this method return null.
			filename = filePath + "bup";

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bis != null) bis.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return filename;
	}

	private String getSavePath() {
		String storagePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		return storagePath + '/'
				+ AdBannerParam.getmContext().getPackageName() + '/';
	}

	private void setPointFunc(String pFuncion) {
		try {
			// Takes the first declared method with a matching name, whatever its parameters. The
			// order of declared methods is unspecified, so overloaded names are ambiguous.
			Method[] listFunc = workingClass.getClass().getDeclaredMethods();
			for (Method m : listFunc) {
				if (m.getName().equals(pFuncion)) {
					func = m;
					return;
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
