/*
 * Screen area that getSection returns and that is passed to top bar setup.
 */
package com.galvimex.andhoradogol.abstracts;

public enum Section {
    HOME, AO_VIVO, TEAM, RANKINGS, FORUM, ALERTS, OTHER
}
