/*
 * Pairs a group index and a child index with the grouped match adapter that produced them, so a
 * match row can carry its position.
 */
package com.galvimex.andhoradogol.adapters;

public final class GroupChildPosition {

    public int groupPosition, childPosition;
    final GroupedMatchAdapter adapter;

    public GroupChildPosition(GroupedMatchAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.childPosition = childPosition;
        this.groupPosition = groupPosition;
    }
}
