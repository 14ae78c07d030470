/*
 * Holds the name of one search-history entry. Static helpers read, overwrite or clear one history
 * string stored under the "search_history" key through SpUtils.
 */
package com.ixvera.paintingandcalligraphy.ui.home.model;

import android.content.Context;

import com.ixvera.base.updater.SpUtils;

public class SearchHistoryBean {

    private String name;

    public SearchHistoryBean() {

    }

    public SearchHistoryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static String getHistory(Context context){
       return SpUtils.getInstance(context).getString("search_history", "");
    }

    public static void saveHistory(Context context,String history){
        SpUtils.getInstance(context).putString("search_history", history);
    }

    /**
     * Clears the history by storing the same empty string that getHistory uses as its fallback, so
     * a cleared history reads like one never saved.
     */
    public static void deleteHistory(Context context){
        SpUtils.getInstance(context).putString("search_history", "");
    }
}
