/*
 * Seeds bonus records for the demo account, opens the bonus detail screen, and checks its list
 * against the kind filter in the toolbar menu and the start-date picker. The kind chosen first
 * stays in force when the date search runs, so the later count of two covers only kind-1 records.
 * An empty start date is refused with a toast instead of a search.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.activity.BonusDetailActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Bonus details filtered by kind and by dates. */
public class BonusTest extends InvestFlow {

    @Test
    public void bonusesAreFilteredByKindAndStartDate() throws Exception {
        List<Object> bonuses = StandInServer.kept(demoAccount(), "bonuses");
        bonuses.add(bonus(1, "3.0", 0));
        bonuses.add(bonus(2, "7.0", 0));
        // Only this record is 200 days old, and the first load shows two rows, so the default
        // range leaves it out until the start date goes back a year.
        bonuses.add(bonus(1, "1.0", 200));
        BonusDetailActivity detail = start(BonusDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // the filter menu: 全部 / 个人 / 团队
        ((Toolbar) detail.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.setting, 0);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 1 is the second menu entry; after the click only today's kind-1 record remains,
        // with fee 3.0.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("3.0", text(row(list, 0), R.id.tv_monery));

        // a start date a year back
        click(detail, R.id.tv_begin_time);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Child 0 of the time picker is taken as the year column, so lowering it by one moves the
        // start date back a year.
        NumberPicker year = (NumberPicker) ((ViewGroup) dates.findViewById(R.id.time_picker)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        dates.findViewById(R.id.tv_ok).performClick();
        Calendar back = Calendar.getInstance();
        back.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(back.getTime()), text(detail, R.id.tv_begin_time));
        click(detail, R.id.btn_search);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the 200-day-old kind-1 record; the kind-2 record stays filtered out, so the
        // count is 2 and not 3.
        assertEquals("1.0", text(row(list, 1), R.id.tv_monery));

        type(detail, R.id.tv_begin_time, "");
        click(detail, R.id.btn_search);
        assertEquals(detail.getString(R.string.account_input_start_time), lastToast());
    }

    private static Map<String, Object> bonus(int kind, String fee, int daysAgo) {
        Map<String, Object> m = new HashMap<>();
        // Seconds since the epoch. The L makes the product a long: 200 days is 17,280,000,000 ms,
        // which is past the int range.
        m.put("addtime", (System.currentTimeMillis() - daysAgo * 86400000L) / 1000);
        m.put("fee", fee);
        m.put("type", kind == 1 ? "个人奖励" : "团队奖励");
        m.put("bonusType", kind);
        return m;
    }
}
