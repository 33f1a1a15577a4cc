package fr.seltador.netcomob.net;

import android.os.Environment;

import fr.seltador.netcomob.AdBanner;
import fr.seltador.netcomob.thread.AdBannerThreadManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Downloads a video into DIRECTORY on external storage and reports the URL and file name to a
 * named AdBanner method.
 */
public class AdBannerVideoRequester extends Thread{

	/**
	 * Created on external storage before the first file is written.
	 */
	private static final String DIRECTORY = "/netco/";
	private String url;
	private AdBanner workingClass;
	private Method func;
	/**
	 * Constructeur de la classe AdBannerVideoRequester
	 * @param partner Banner - Objet Receveur du nom de fichier de la video
	 * @param url  url de la video
	 * @param CallBackFunc Function de rappel
	 */
	public AdBannerVideoRequester(AdBanner partner,String url,String CallBackFunc) {
		super();

		this.workingClass = partner;
		this.url = url;
		this.setPointFunc(CallBackFunc);
		
		AdBannerThreadManager.getInstance().flush(this.workingClass);
		AdBannerThreadManager.getInstance().add(this, this.workingClass);
	}	

	public void run()  	{
		if(!this.isInterrupted()) {

			/*lecture de la video*/
			URL serverUrl = null;
			try {
				serverUrl = new URL(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// Without a URL there is nothing to fetch, and the callback is skipped.
				return;
			}
			try {
				synchronized(workingClass) {
					String filename = url.replaceAll(":", "_").replaceAll("/", "_");
					// The callback runs only when the whole file was written.
					if (fetchVideoDrawable(serverUrl,filename)) {
						func.invoke(workingClass,url,filename);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				System.gc();
			}
		}
	}	

	private boolean fetchVideoDrawable (URL serverUrl,String filename) {
		BufferedInputStream bis = null;
		FileOutputStream out = null;
		try {
			File mediaFile = new File(Environment.getExternalStorageDirectory().getPath() +  DIRECTORY + filename);
			mediaFile.getParentFile().mkdirs();
			URLConnection mediaConnection = serverUrl.openConnection();
			mediaConnection.setDoInput(true);
			mediaConnection.connect();
			bis = new BufferedInputStream(mediaConnection.getInputStream());
			// The whole file is held in memory, read byte by byte into a buffer that starts at 50
			// bytes and grows, and only then written to disk.
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			while ((current = bis.read()) != -1) {
			    baf.append((byte) current);
			}
			out = new FileOutputStream(mediaFile);
			out.write(baf.toByteArray());
			out.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (bis != null) bis.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Takes the first declared method with this name, whatever its parameters.
	 */
	private void setPointFunc(String pFuncion) {
		try {
			Method[] listFunc = workingClass.getClass().getDeclaredMethods();
			for(Method m : listFunc) {
				if(m.getName().equals(pFuncion)) {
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
