// Stands in for the NetcoMob ad library's MakeBanner: ads are not rebuilt, it shows nothing and makes no network call.
package fr.seltador.netcomob;

import android.app.Activity;
import android.view.ViewGroup;

public class MakeBanner {

    public MakeBanner(Activity activity, ViewGroup parent) {
    }

    public void start() {
    }

    public void cancel() {
    }
}
