package com.galvimex.andhoradogol.abstracts;

/**
 * Supplies title, tag, enabled flag and URL for each pager position.
 */
public interface DayLabelProvider {

    public String getPageTitle(int position);

    public String getPageTag(int position);

    public boolean isPageEnabled(int position);

    public String getPageUrl(int position);

}
