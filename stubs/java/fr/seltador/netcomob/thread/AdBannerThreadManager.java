// Stands in for the NetcoMob ad library's AdBannerThreadManager: keeps each banner's request threads; flush interrupts them.
package fr.seltador.netcomob.thread;

import fr.seltador.netcomob.AdBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdBannerThreadManager {

    private static final AdBannerThreadManager INSTANCE = new AdBannerThreadManager();

    private final Map<AdBanner, List<Thread>> mThreads = new HashMap<AdBanner, List<Thread>>();

    public static AdBannerThreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void flush(AdBanner banner) {
        List<Thread> threads = mThreads.remove(banner);
        if (threads != null) for (Thread thread : threads) thread.interrupt();
    }

    public synchronized void add(Thread thread, AdBanner banner) {
        mThreads.computeIfAbsent(banner, k -> new ArrayList<Thread>()).add(thread);
    }
}
