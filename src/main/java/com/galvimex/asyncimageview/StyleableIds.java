/*
 * Exposes the AsyncImageViewWithLoader attribute array and its asyncLayout index from the app's R
 * class.
 */
package com.galvimex.asyncimageview;

import com.galvimex.andhoradogol.R;

final class StyleableIds {

    static final int[] AsyncImageViewWithLoader = R.styleable.AsyncImageViewWithLoader;
    static final int AsyncImageViewWithLoader_asyncLayout = R.styleable.AsyncImageViewWithLoader_asyncLayout;
}
