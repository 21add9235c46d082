/*
 * Seeds one investment record of 30 from a day back and checks that the record screen lists it
 * instead of its empty-state layout.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.InvestRecordActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The records of the coin investments (the invest tab itself is never created). */
public class InvestRecordTest extends InvestFlow {

    @Test
    public void theRecordsListTheInvestments() throws Exception {
        Map<String, Object> invest = new HashMap<>();
        invest.put("amount", "30");
        invest.put("createTime", daysAgo(1));
        StandInServer.kept(demoAccount(), "investDetails").add(invest);
        InvestRecordActivity records = start(InvestRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.invest_record_rv);
        waitFor(() -> list.getAdapter() != null);
        // GONE here shows that the list was filled and not left empty.
        assertEquals(View.GONE, records.findViewById(R.id.rl_no_data_layout).getVisibility());
        View row = row(list, 0);
        assertEquals("30", text(row, R.id.invest_record_price));
        // Only the first ten characters, the yyyy-MM-dd date, are compared, so the row may format
        // the time of day differently or leave it out.
        assertEquals(daysAgo(1).substring(0, 10), text(row, R.id.invest_record_time).substring(0, 10));
    }
}
