// Stands in for the NetcoMob ad library's GifView (a View; ads are not rebuilt).
package fr.seltador.netcomob;

import android.content.Context;
import android.view.View;

public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }
}
