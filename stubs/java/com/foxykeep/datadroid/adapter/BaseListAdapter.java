// Stands in for DataDroid's list-adapter base: inflates getLayoutId() and lets the subclass bind the item.
package com.foxykeep.datadroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter {

    private final ArrayList mItems;

    public BaseListAdapter(ArrayList items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return bindView(position, convertView, parent, getItem(position));
    }

    public abstract int getLayoutId();

    public abstract View bindView(int position, View convertView, ViewGroup parent, Object item);
}
