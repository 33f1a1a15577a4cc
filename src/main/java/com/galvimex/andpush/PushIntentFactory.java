/*
 * Builds the Intent to launch for a received push alert.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.content.Intent;

public interface PushIntentFactory {

    Intent createAlertIntent(Context context, PushAlert alert);

}
