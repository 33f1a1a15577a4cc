/*
 * Helpers that share plain text through a system chooser and check whether a package is installed.
 */
package com.galvimex.libs.netcosharelib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ShareUtil {

    public static Intent getShareIntent(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject also serves as the chooser's title.
        return Intent.createChooser(intent, subject);
    }

    public static boolean isInstalled(String packageName, Context context) {
        try {
            // A call that returns without NameNotFoundException means the package is installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
