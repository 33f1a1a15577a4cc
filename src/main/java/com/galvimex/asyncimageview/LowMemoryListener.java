/*
 * Callback through which a component such as ImageLoader frees memory on request.
 */
package com.galvimex.asyncimageview;

/**
 * Told by GDApplication when the system runs low on memory.
 */
public interface LowMemoryListener {

    public void onLowMemory();
}
