package com.garriro.hcewallet.fiat;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.garriro.hcewallet.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the fiat tests. */
final class Fiat {
    /** Screens opened with open(), ended by closeAll() so that their bus subscriptions and timers stop. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Fiat() {
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        OPENED.add(c);
        return c.get();
    }

    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Taps a row of the list in the dialog or popup shown last. */
    static void pickRow(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        list.performItemClick(null, position, position);
    }

    /** The current name of the seeded merchant (13900000000). */
    static Object merchantName(backend.StandInServer server) {
        return ((Map<?, ?>) server.accounts.get("13900000000").get("merchant")).get("merchantName");
    }

    /** A map of the stand-in's state from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
