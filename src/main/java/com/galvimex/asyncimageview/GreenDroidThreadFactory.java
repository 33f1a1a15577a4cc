/*
 * Creates pool threads named with an increasing number.
 */
package com.galvimex.asyncimageview;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class GreenDroidThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter starts at 1, so threads are named "#1", "#2" and so on, safely across
        // threads.
        return new Thread(runnable, "GreenDroid thread #" + mCount.getAndIncrement());
    }
}
