/*
 * Process-wide activity stack kept apart from App's own list. Screens join through addActivity.
 * finishActivity drops one and finishes it unless it is already finishing, and finishAllActivity
 * does the same for every tracked screen and then empties the stack.
 */
package com.garriro.hcewallet;

import android.app.Activity;

import java.util.Stack;

/**
 * A separate activity stack that screens join explicitly (see FriendsActivity).
 */
public class AppManager {

    /**
     * Built at class load, so getAppManager never returns null.
     */
    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
