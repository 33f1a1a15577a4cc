package fr.seltador.netcomob.net;

import fr.seltador.netcomob.AdBanner;
import fr.seltador.netcomob.thread.AdBannerThreadManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches a URL body as text and hands it to a one-String-argument method of the AdBanner through
 * reflection.
 */
public class AdBannerJsonRequester extends Thread{

	private String url;
	private AdBanner workingClass;
	private Method func;

	/**
	 * Constructeur de la classe AdBannerJsonRequester
	 * @param partner Banner - Objet Receveur du json en String
	 * @param url  url du json
	 * @param CallBackFunc Function de rappel
	 */
	public AdBannerJsonRequester(AdBanner partner,String url,String CallBackFunc) {
		super();
		
		this.workingClass = partner;
		this.url = url;
		this.setPointFunc(CallBackFunc);
		
		AdBannerThreadManager.getInstance().flush(this.workingClass);
		AdBannerThreadManager.getInstance().add(this, partner);
	}	

	@Override
	public void run()  	{
		// The download runs outside the lock; only the callback is serialized on the AdBanner.
		String datas = getJson(url);
		try {
			synchronized (workingClass) {
				// datas is never null. A missing entity or a failed request both give "", the same
				// as an empty body.
				func.invoke(workingClass, datas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getJson(String url) {
		return getHttp(url);
	}
	
	private String getHttp(String url) {
		  // etape 1 : creer le client(agent servant à caller le serveur)
		  HttpClient httpClient = new DefaultHttpClient();

		  // etape 2 : creer l'objet de connection
		  HttpGet httpGet = new HttpGet(url);

		  // etape 3: executer la requete au serveur	    
		  try {
		   HttpResponse httpResponse = httpClient.execute(httpGet);

		   // etape 4 : recuperer la reponse dans un entity
		   HttpEntity httpEntity = httpResponse.getEntity();	    
		   if (httpEntity != null)
		   {
		    // util : convertir le json en string	    	
		    InputStream inputStream = httpEntity.getContent();	    
		    // Each line gets a trailing "\n", including the last, so "a\r\nb" becomes "a\nb\n".
		    // Bytes are decoded with the platform default charset.
		    String res = convertStreamToString(inputStream);	    	
		    inputStream.close();
		    return res;
		   } else
		   {
		    return "";
		   }	    
		  } catch (ClientProtocolException e) {
		   e.printStackTrace();
		  } catch (IOException e) {
		   e.printStackTrace();
		  } finally {
		   httpClient.getConnectionManager().shutdown();
		  }
		  return "";
		}

		private String convertStreamToString(InputStream is) {	   
		  /*
		   * Les objets To use the BufferedReader & StringBuilder. 
		   * Buffered reader permettent de lire plus rapidement le flux. 
		   * String builder permet de construire une chaine de charactères 
		   * en très peu de temps.
		   */
		  BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		  StringBuilder sb = new StringBuilder();
		  String line = null;
		  try {
		   while((line = reader.readLine()) != null) {
		    sb.append(line+"\n");
		   }
		  } catch(IOException e) {
		   e.printStackTrace();
		  } finally {
		   try {
		    is.close();
		   } catch(IOException e) {
		    e.printStackTrace();
		   }
		  }	    
		  return sb.toString();
		}	 

	/**
	 * Requires a declared method taking exactly one String. If it is absent, func stays null and
	 * the invoke in run throws.
	 */
	private void setPointFunc(String pFuncion) {
		try {
			Class<?>[] array = new Class<?>[1];
			array[0] = Class.forName("java.lang.String");
			func = workingClass.getClass().getDeclaredMethod(pFuncion,array);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
