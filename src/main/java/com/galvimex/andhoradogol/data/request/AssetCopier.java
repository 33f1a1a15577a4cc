/*
 * Copies a bundled asset into the app's files directory under the same name and reports the
 * outcome in a Bundle, shaped like the request results.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {

	// Copies an asset into the app's files directory; "result" tells whether it worked.
	public static Bundle copyAsset(Context context, String assetName) {
		// If copyAssetFile throws anyway, the Bundle comes back with no result key, so getBoolean
		// on it yields false.
		Bundle bundle = new Bundle();
		try {
			bundle.putBoolean("result", copyAssetFile(context, assetName));
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		return bundle;
	}
	
	private static boolean copyAssetFile(Context iContext, String iAssetName) {
		boolean copied = true;
	    AssetManager assetManager = iContext.getAssets();
	 
	    InputStream in = null;
	    OutputStream out = null;
		try {
			in = assetManager.open(iAssetName);
		    out = iContext.openFileOutput(iAssetName, Context.MODE_WORLD_READABLE);
		 
		    // Copies in 1 KB chunks. read returns -1 at the end of the asset, and only the bytes
		    // actually read are written.
		    byte[] buffer = new byte[1024];
		    int read;
		    while ((read = in.read(buffer)) != -1) {
		      out.write(buffer, 0, read);
		    }
		    out.flush();
		    Log.i("CopyWorker", "copy finished");
		} catch (Exception e) {
			Log.e("tag", e.getMessage());
		    // An asset that cannot be opened, read or written makes the method return false.
		    copied = false;
		} finally {
			// Closing runs even after a failure, and an error while closing also makes the result
			// false.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				copied = false;
			}
		}
	 
	    return copied;
	}
	
}
