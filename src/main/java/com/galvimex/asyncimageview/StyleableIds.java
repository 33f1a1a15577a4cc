package com.galvimex.asyncimageview;

import com.galvimex.andhoradogol.R;

final class StyleableIds {

    static final int[] AsyncImageViewWithLoader = R.styleable.AsyncImageViewWithLoader;
}
