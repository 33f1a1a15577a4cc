/*
 * Backs a pager with one competition-list fragment per match day and gives labels for each day tab
 * through DayLabelProvider. setDays swaps the list and notifies the pager, and each label method
 * reads the MatchsDay at the asked position. The day time is in seconds, so every label multiplies
 * it by 1000 into milliseconds before formatting.
 */
package com.galvimex.andhoradogol.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andhoradogol.abstracts.DayLabelProvider;
import com.galvimex.andhoradogol.model.MatchsDay;
import com.galvimex.andhoradogol.home.fragments.CompListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class MatchDaysPagerAdapter extends FragmentPagerAdapter implements DayLabelProvider {

    /**
     * Shared by every adapter instance for the two-digit day of month.
     */
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    /**
     * Null until setDays is called, and the pager then reports no pages.
     */
    private ArrayList days = null;

    public MatchDaysPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setDays(ArrayList dates) {
        days = dates;
        // Tells the pager that the page count and pages may have changed after the swap.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for pages it has not already created, so each day's
        // fragment is built once per manager.
        return days != null && position < days.size() ? new CompListFragment((MatchsDay) days.get(position)) : null;
    }

    @Override
    public int getCount() {
        return (days != null) ? days.size() : 0;
    }

    @Override
    public String getDateNumber(int position) {
        String dayNumber = null;
        MatchsDay day = (MatchsDay) days.get(position);
        if (day != null) {
            // the day time is stored in seconds
            dayNumber = dayFormat.format(day.dayTime * 1000L);
        }
        return dayNumber;
    }

    @Override
    public String getMonth(int position) {
        String monthAbbr = null;
        MatchsDay day = (MatchsDay) days.get(position);
        if (day != null) {
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
            // The month name comes from the default locale and is uppercased, then cut to three
            // characters when it is longer.
            String month = monthFormat.format(day.dayTime * 1000L);
            if (month != null) {
                monthAbbr = month.toUpperCase();
                if (monthAbbr.length() > 3) {
                    monthAbbr = monthAbbr.substring(0, 3);
                }
            }
        }

        return monthAbbr;
    }

    @Override
    public String getWeekDay(int position) {
        String weekdayAbbr = null;
        MatchsDay day = (MatchsDay) days.get(position);
        if (day != null) {
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
            // The full weekday name is uppercased and cut to three characters, for example
            // "Monday" to "MONDAY" to "MON".
            String weekday = weekdayFormat.format(day.dayTime * 1000L);
            if (weekday != null) {
                weekdayAbbr = weekday.toUpperCase();
                if (weekdayAbbr.length() > 3) {
                    weekdayAbbr = weekdayAbbr.substring(0, 3);
                }
            }
        }

        return weekdayAbbr;
    }

    @Override
    public boolean isToday(int position) {
        boolean isHighlight = false;
        MatchsDay day = (MatchsDay) days.get(position);
        if (day != null) {
            // Highlighting follows the day's isToday; a null entry is not highlighted.
            isHighlight = day.isToday;
        }

        return isHighlight;
    }

}
