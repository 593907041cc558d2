/*
 * Saves one list of AnswerSelectBean as a Gson JSON string, plus a title string, in a private
 * SharedPreferences file. A single editor is created once and reused, and every write uses commit,
 * which writes at once. Because setDataList clears the file before writing, only the latest list
 * is kept, and any saved title is lost.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrano.somnambulist.function.bean.AnswerSelectBean;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public ListDataSave(Context mContext, String preferenceName) {

        preferences = mContext.getSharedPreferences(preferenceName,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public void setDataList(String tag, List<AnswerSelectBean> datalist) {
        // A null or empty list leaves the stored data as it was.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        // Removes every key in the file, including the title and any other tag; the new value
        // still survives, because commit applies the clear before the puts.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
    }

    public List<AnswerSelectBean> getDataList(String tag) {
        List<AnswerSelectBean> datalist=new ArrayList<>();
        String strJson = preferences.getString(tag, null);
        // A tag with nothing stored gives an empty, modifiable list rather than null.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<AnswerSelectBean>>() {}.getType());
        return datalist;

    }
    public void cleardata(){
        editor.clear();
        editor.commit();
    }
    public void addDataTitle(String title){
        editor.putString("title",title);
        editor.commit();
    }
    public String getDataTitle(){
        // Returns an empty string when no title has been saved.
        return preferences.getString("title","");
    }

}
