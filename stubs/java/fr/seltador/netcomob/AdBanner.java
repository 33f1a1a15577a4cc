// Stands in for the NetcoMob ad library's AdBanner: ads are not rebuilt; it carries the callback interface and is the requesters' partner type.
package fr.seltador.netcomob;

import java.util.HashMap;

public class AdBanner {

    public interface NetcoMobCallback {
        void reponseNetcoMob(HashMap response);

        void onDisappear();
    }
}
