/*
 * Builds the Uri associated with a received push alert.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.net.Uri;

public interface PushUriFactory {

    Uri buildAlertUri(Context context, PushAlert alert);

}
