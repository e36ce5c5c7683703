/*
 * Feeds a ViewPager with one LsFragment per game date, counted from the first day given by
 * CalendarUtilsKt. The page count is the total number of game dates, and the last three pages are
 * yesterday, today and tomorrow. getItem builds or reuses fragments kept in fragmentsMap and trims
 * entries far from the requested position. destroyItem removes a page's fragment both from the map
 * and from the FragmentManager, and setPrimaryItem keeps currentFragment on the shown page. clear
 * empties the map without touching the FragmentManager.
 */
package com.ixritix.ps.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixritix.ps.fragment.LsFragment;
import com.ixritix.ps.other.CalendarUtilsKt;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LsViewPagerAdapter extends FragmentStatePagerAdapter {

    private LsFragment currentFragment;
    private FragmentManager fm;
    private int allianceid;
    private int todayPosition = 0;
    private int tomorrowPosition = 0;
    private int yesterdayPosition = 0;
    private int totalGameDates = 0;
    private Calendar nowCalendar;
    private Map<Integer, LsFragment> fragmentsMap = new HashMap<>();

    public LsViewPagerAdapter(FragmentManager fm, int allianceid, Calendar todayCal) {
        super(fm);
        this.fm = fm;
        this.allianceid = allianceid;
        this.nowCalendar = todayCal;
        totalGameDates = CalendarUtilsKt.getTotalGameDates();
        // The last three positions are fixed days, e.g. 30 game dates give yesterday 27, today 28
        // and tomorrow 29.
        yesterdayPosition = totalGameDates -3;
        todayPosition = totalGameDates -2;
        tomorrowPosition = totalGameDates -1;
        Log.d("neov", "LsViewPagerAdapter, totalGameDates:"+totalGameDates
                +", yesterdayPosition:"+yesterdayPosition
                +", todayPosition:"+todayPosition
                +", tomorrowPosition:"+tomorrowPosition);
    }

    public LsFragment getCurrentFragment() {
        return currentFragment;
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    public Calendar getCalendarNow() {
        return nowCalendar;
    }

    @Override
    public Fragment getItem(int position) {
        Calendar date = CalendarUtilsKt.getCalendarFromFirstDay(position);

        // remove previous & next fragments from map
        fragmentsMap.remove(position -3);
        fragmentsMap.remove(position +3);
        if (position>2) fragmentsMap.remove(0);
        if (position>3) fragmentsMap.remove(1);

        // Reuses a cached fragment for this position, otherwise creates one for its date and
        // caches it; either way it becomes the current fragment.
        if (fragmentsMap.get(position) == null) {
            currentFragment = LsFragment.newInstance(position, allianceid, date);
            fragmentsMap.put(position, currentFragment);
        } else {
            currentFragment = fragmentsMap.get(position);
        }

        // The fragment's arguments are replaced with a bundle that holds only current_position.
        Bundle bundle = new Bundle();
        bundle.putInt("current_position", position);
        currentFragment.setArguments(bundle);

        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object comes from getItem, so the cast to LsFragment holds for pages built here.
        currentFragment = (LsFragment) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the base class removes the page, a separate transaction removes the cached
        // fragment and the given object; commit schedules it rather than running it at once.
        FragmentTransaction transaction = fm.beginTransaction();
        LsFragment fragment = fragmentsMap.get(position);
        if (fragment != null) {
            fragmentsMap.remove(position);
            transaction.remove(fragment);
        }
        if (object != null)
            transaction.remove((Fragment) object);
        transaction.commit();
    }

    @Override
    public int getCount() {
        return totalGameDates;
    }

    /**
     * Only the map and the current fragment are reset; fragments already added to the
     * FragmentManager stay there.
     */
    public void clear() {
        fragmentsMap.clear();
        currentFragment = null;
    }
}
