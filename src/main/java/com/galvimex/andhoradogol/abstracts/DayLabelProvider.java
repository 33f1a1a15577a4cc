package com.galvimex.andhoradogol.abstracts;

/**
 * Supplies day number, month, weekday and the today flag for each pager position.
 */
public interface DayLabelProvider {

    public String getDateNumber(int position);

    public String getMonth(int position);

    public String getWeekDay(int position);

    public boolean isToday(int position);

}
