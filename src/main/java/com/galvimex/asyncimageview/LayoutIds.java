/*
 * Exposes the app's asyncimageviewwithloader layout id to this package.
 */
package com.galvimex.asyncimageview;

import com.galvimex.andhoradogol.R;

final class LayoutIds {

    static final int asyncimageviewwithloader = R.layout.asyncimageviewwithloader;
}
