/*
 * Exposes the image and progress view ids from the app's R class.
 */
package com.galvimex.asyncimageview;

import com.galvimex.andhoradogol.R;

final class ViewIds {

    static final int asyncimageview = R.id.asyncimageview;
    static final int asyncimageprogress = R.id.asyncimageprogress;
}
