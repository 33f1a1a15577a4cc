/*
 * Supplies the three fixed pages of the intro pager, each inflated from the same layout and given
 * its own tutorial image.
 */
package com.galvimex.andhoradogol.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvimex.andhoradogol.R;

public final class IntroPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // Three pages, matching the three branches in instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pre_forum, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // Position 0 and 1 get their own images; any other position, here only 2, gets the third.
        if (position == 0) {
            imageView.setImageResource(R.drawable.tuto1);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.tuto2);
        } else {
            imageView.setImageResource(R.drawable.tuto3);
        }
        // Pages may be created in any order, so the view is added at the end; isViewFromObject
        // finds it there.
        container.addView(view);

        return view;
    }

}
