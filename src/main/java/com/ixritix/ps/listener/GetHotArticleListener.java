/*
 * Handles hot-article responses only through the positional callback: the JSON becomes
 * GsonHotArticles and is wrapped with the position in a HotArticlesEvent.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixritix.ps.Gson.GsonHotArticles;
import com.ixritix.ps.eventBusEvents.HotArticlesEvent;

import org.greenrobot.eventbus.EventBus;

public class GetHotArticleListener implements MyVolleyCompleteListener<String> {


    @Override
    public boolean onComplete(String result) {
        return false;
    }

    @Override
    public boolean onComplete(String s, int position) {
        try {
            GsonHotArticles gha = new Gson().fromJson(s, GsonHotArticles.class);
            // The position goes into the event so a subscriber can tell which request or slot this
            // result belongs to; a parse failure is printed and nothing is posted.
            EventBus.getDefault().post(new HotArticlesEvent(gha,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }
}
