/*
 * Seeds purchases for the demo account and for one friend account it invited. It then checks the
 * totals on the performance screen and on the team screen, both opened from the main screen's mine
 * tab.
 */
package com.garriro.hcewallet.invest;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.StandInServer;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.activity.MyTeamActivity;
import com.garriro.hcewallet.mvc.account.activity.PerformanceStatisticsActivity;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

/** My and my team's purchase totals, my team. */
public class TeamTest extends InvestFlow {

    /** The demo user has bought 1000 and 2000; the one friend invited, 5000. */
    @Before
    public void team() {
        // Takes the friend account from the server's accounts and sets invitedBy, so it counts as
        // the demo user's direct invitee.
        Map<String, Object> friend = server.accounts.get("13900000000");
        friend.put("invitedBy", "HCE001");
        StandInServer.kept(friend, "invests").add(invest(5000));
        StandInServer.kept(demoAccount(), "invests").add(invest(1000));
        StandInServer.kept(demoAccount(), "invests").add(invest(2000));
    }

    @Test
    public void performanceShowsMyDirectAndTeamPurchases() throws Exception {
        MainActivity main = mineTab();
        tap(main, R.id.performance_statistics);
        PerformanceStatisticsActivity stats = start(PerformanceStatisticsActivity.class, nextStarted(main));
        waitFor(() -> !text(stats, R.id.tv_myBuySum).equals(""));
        // 3000.0 is 1000 + 2000 over two orders, and 2000.0 is the larger of the two; the direct
        // and team figures are the friend's single 5000.
        assertEquals("3000.0", text(stats, R.id.tv_myBuySum));
        assertEquals("2.0", text(stats, R.id.tv_myBuyOrder));
        assertEquals("2000.0", text(stats, R.id.tv_myBuyMaxSum));
        assertEquals("1.0", text(stats, R.id.tv_straightBuyPeople));
        assertEquals("5000.0", text(stats, R.id.tv_straightBuySum));
        assertEquals("5000.0", text(stats, R.id.tv_teamBuySum));
    }

    @Test
    public void myTeamListsTheInvitedFriend() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.ll_my_team);
        MyTeamActivity team = start(MyTeamActivity.class, nextStarted(main));
        waitFor(() -> !text(team, R.id.invite_friend_number).equals(""));
        assertEquals("1", text(team, R.id.invite_friend_number));
        // This screen shows the demo user's own 3000 here and the friend's 5000, with two
        // decimals, below.
        assertEquals("3000.0", text(team, R.id.invite_friend_allteam));
        assertEquals("5000.00", text(team, R.id.invite_friend_team));
        View friend = row((RecyclerView) team.findViewById(R.id.invite_friend_rv), 0);
        // The friend's number is shown with its middle digits masked.
        assertEquals("139****000", text(friend, R.id.invitefriend_address));
        assertEquals("5000.0", text(friend, R.id.invitefriend_type));
    }
}
