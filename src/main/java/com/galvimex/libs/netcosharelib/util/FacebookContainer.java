/*
 * Holds one shared Facebook instance so that share calls can reuse its session.
 */
package com.galvimex.libs.netcosharelib.util;

import com.facebook.android.Facebook;

public interface FacebookContainer {
    public Facebook getFacebook();

    public void setFacebook(Facebook facebook);
}
