// Stands in for DataDroid's UI helpers: the loading / content / no-data switch on R.id.viewSwitcher (child 0 loader with loader_text, child 1 content).
package com.foxykeep.datadroid.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galvimex.andhoradogol.R;

import java.util.ArrayList;

public final class ViewSwitcherHelper {

    public static boolean isEmpty(ArrayList list) {
        return list == null || list.isEmpty();
    }

    /** No data: the loader child with its progress hidden and R.string.progress_no_results as text. */
    public static void showNoData(View view) {
        show(view, 0, true);
    }

    /** Content. */
    public static void showContent(View view) {
        show(view, 1, false);
    }

    /** Loading. */
    public static void showLoading(View view) {
        show(view, 0, false);
    }

    public static void showNoData(Activity activity) {
        showNoData(activity.findViewById(R.id.viewSwitcher));
    }

    public static void showContent(Activity activity) {
        showContent(activity.findViewById(R.id.viewSwitcher));
    }

    public static void showLoading(Activity activity) {
        showLoading(activity.findViewById(R.id.viewSwitcher));
    }

    /** The view itself when it is a switcher, else its R.id.viewSwitcher; nothing happens when there is none. */
    private static void show(View view, int child, boolean noData) {
        View found = view == null || view instanceof ViewAnimator ? view : view.findViewById(R.id.viewSwitcher);
        if (!(found instanceof ViewAnimator)) return;
        ViewAnimator switcher = (ViewAnimator) found;
        switcher.setDisplayedChild(child);
        View loader = switcher.getChildAt(0);
        TextView text = (TextView) loader.findViewById(R.id.loader_text);
        if (text != null) {
            if (text.getTag(R.id.loader_text) == null) text.setTag(R.id.loader_text, text.getText());
            text.setText(noData ? text.getContext().getText(R.string.progress_no_results) : (CharSequence) text.getTag(R.id.loader_text));
        }
        showProgress(loader, noData ? View.GONE : View.VISIBLE);
    }

    private static void showProgress(View view, int visibility) {
        if (view instanceof ProgressBar) {
            view.setVisibility(visibility);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showProgress(((ViewGroup) view).getChildAt(i), visibility);
        }
    }
}
