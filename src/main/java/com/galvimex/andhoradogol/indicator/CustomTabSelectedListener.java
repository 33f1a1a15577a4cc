/*
 * An empty interface that declares no callback methods for implementers.
 */
package com.galvimex.andhoradogol.indicator;

public interface CustomTabSelectedListener {

}
