/*
 * Per-screen hooks the base activities call for layout, top bar and analytics.
 */
package com.galvimex.andhoradogol.abstracts;

public interface PageHost {

    public void initLayout();

    public boolean hasTopBar();

    public Section getSection();

    public String getPageName();

}
