/*
 * Stores app data in the default SharedPreferences: the push token and its sent flag as plain
 * values, and news, detailed news and messages as Gson JSON arrays under separate keys. Writers
 * serialize a whole list and replace the stored string with apply(). Readers wrap a key's string
 * in a LiveData and map each emitted string back into objects, using "[]" when the key is absent,
 * so an empty list stands for no data.
 */
package kz.com.selvedex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kz.com.selvedex.adapter.demo.MessageListAdapter.Message;
import kz.com.selvedex.adapter.news.NewsListAdapter.News;
import kz.com.selvedex.util.livedata.SharedPreferenceStringLiveData;

public class SharedPrefUtils {

    private static final String KEY_NEWS = "key_news";
    private static final String KEY_NEWS_DETAILED = "key_news_detailed";
    private static final String KEY_MESSAGES = "key_messages";
    private static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    private static final String KEY_PUSH_TOKEN_SENT = "KEY_PUSH_TOKEN_SENT";

    private SharedPreferences mUserSettings;

    public SharedPrefUtils(Context context) {
        mUserSettings = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getPushToken sees the new value.
     */
    public void savePushToken(String token) {
        mUserSettings.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getPushToken() {
        // Returns an empty string when no token has been saved.
        return mUserSettings.getString(KEY_PUSH_TOKEN, "");
    }

    public boolean pushTokenIsSent() {
        return mUserSettings.getBoolean(KEY_PUSH_TOKEN_SENT, false);
    }

    public void setPushTokenIsSent(boolean sent) {
        mUserSettings.edit().putBoolean(KEY_PUSH_TOKEN_SENT, sent).apply();
    }

    /**
     * Sorts the caller's list in place by ascending date, then replaces the whole stored news
     * array with it. Observers of getNewsLiveData get the new list through the preference
     * LiveData.
     */
    public void setNewsList(List<News> news) {
        Gson gson = new Gson();
        String json = mUserSettings.getString(KEY_NEWS, "[]");
        Type type = new TypeToken<ArrayList<News>>() {
        }.getType();
        ArrayList<News> listNews = new Gson().fromJson(json, type);

        Collections.sort(news, new Comparator<News>() {
            @Override
            public int compare(News first, News second) {
                return Long.compare(first.getDate(), second.getDate());
            }
        });
        mUserSettings.edit().putString(KEY_NEWS, gson.toJson(news)).apply();
    }

    /**
     * Inserts or updates one news item in the detailed list by id: every stored entry with a
     * matching id is replaced, and the item is appended only when none matched. The whole array is
     * read, changed and written back, so two concurrent calls can overwrite each other's change.
     */
    public void addNewDetail(News news) {
        Gson gson = new Gson();
        String json = mUserSettings.getString(KEY_NEWS_DETAILED, "[]");
        Type type = new TypeToken<ArrayList<News>>() {
        }.getType();
        ArrayList<News> listNews = new Gson().fromJson(json, type);
        boolean isExist = false;
        for (int i = 0; i < listNews.size(); i++) {
            if (listNews.get(i).getId().equals(news.getId())) {
                listNews.set(i, news);
                isExist = true;
            }
        }
        if (!isExist) listNews.add(news);
        mUserSettings.edit().putString(KEY_NEWS_DETAILED, gson.toJson(listNews)).apply();
    }

    /**
     * Each time the detailed-news string emits, the whole array is parsed again and the first
     * entry whose id equals idNews is returned. With no match, a placeholder News with zero id and
     * date and empty strings is returned instead of null.
     */
    public LiveData<News> getNewsDetailLiveData(int idNews) {
        LiveData<String> liveData = SharedPreferenceStringLiveData.stringLiveData(mUserSettings, KEY_NEWS_DETAILED, "[]");
        return Transformations.map(liveData, new Function<String, News>() {
            @Override
            public News apply(String input) {
                Type type = new TypeToken<ArrayList<News>>() {
                }.getType();
                ArrayList<News> news = new Gson().fromJson(input, type);
                for (News news1 : news) {
                    if (news1.getId().equals(idNews)) {
                        return news1;
                    }
                }
                return new News(0, "", 0L, "", "", "");
            }
        });
    }

    /**
     * Maps the stored news JSON to a list on every emission; with no stored key the "[]" default
     * gives an empty list.
     */
    public LiveData<ArrayList<News>> getNewsLiveData() {
        LiveData<String> liveData = SharedPreferenceStringLiveData.stringLiveData(mUserSettings, KEY_NEWS, "[]");
        return Transformations.map(liveData, new Function<String, ArrayList<News>>() {
            @Override
            public ArrayList<News> apply(String input) {
                Type type = new TypeToken<ArrayList<News>>() {
                }.getType();
                ArrayList<News> news = new Gson().fromJson(input, type);
                return news;
            }
        });
    }

    /**
     * Sorts the caller's list in place by ascending date and replaces the stored messages array.
     */
    public void setMessagesList(List<Message> message) {
        Gson gson = new Gson();
        Collections.sort(message, new Comparator<Message>() {
            @Override
            public int compare(Message first, Message second) {
                return Long.compare(first.getDate(), second.getDate());
            }
        });
        mUserSettings.edit().putString(KEY_MESSAGES, gson.toJson(message)).apply();
    }

    /**
     * Parses the stored messages JSON on each emission of the key's string LiveData, giving an
     * empty list when nothing is stored.
     */
    public LiveData<ArrayList<Message>> getMessagesLiveData() {
        LiveData<String> liveData = SharedPreferenceStringLiveData.stringLiveData(mUserSettings, KEY_MESSAGES, "[]");
        return Transformations.map(liveData, new Function<String, ArrayList<Message>>() {
            @Override
            public ArrayList<Message> apply(String input) {
                Type type = new TypeToken<ArrayList<Message>>() {
                }.getType();
                ArrayList<Message> messages = new Gson().fromJson(input, type);
                return messages;
            }
        });
    }

}
