/*
 * Tests of the invite features: the invite page's code, link, counts and copy buttons, a friend's
 * page and that friend's invitees, the reward tree down to an invitee's page, and the invitation
 * page with its QR code, bonus list and recommend list. Three of the five tests first mark the
 * second account on the test server as invited by HCE001, so the demo user has exactly one invitee
 * and each expected count is 1. Pages that build the invite link need session() to finish first,
 * because the link is App.url followed by "/reg/index.html?invite=" and the user's code.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.ShareFriendTwoActivity;
import com.garriro.hcewallet.mvc.account.activity.FriendsActivity;
import com.garriro.hcewallet.mvc.account.activity.InviteFriendActivity;
import com.garriro.hcewallet.mvc.account.activity.NewShareActivity;
import com.garriro.hcewallet.mvc.account.activity.RecommandListActivity;
import com.garriro.hcewallet.mvc.account.activity.ShareActivity;
import com.garriro.hcewallet.mvc.home.activity.BonusDetailActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Invite friends, a friend's page, the reward tree, the invitation-code page. */
public class InviteTest extends AppTest {
    /** The download URL of the app version in data.json, the base of the invite link. */
    private static final String DOWNLOAD = "https://www.example.com/download";

    /** The demo user's session as the main screen loads it, with the second account invited by the demo user. */
    private void session() throws Exception {
        // The second account gets the demo user's invite code here, before login, so the invite
        // queries made during the session already see one invitee.
        server.accounts.get("13900000000").put("invitedBy", "HCE001");
        loginAsDemo();
        start(MainActivity.class);
        // Waits for the user object and the download URL, because the invite pages read both as
        // soon as they start.
        waitFor(() -> App.sUser != null && DOWNLOAD.equals(App.url));
    }

    @Test
    public void inviteFriendsShowsTheCodeLinkAndCounts() throws Exception {
        session();
        InviteFriendActivity invite = start(InviteFriendActivity.class);
        assertEquals("HCE001", text(invite, R.id.invite_friend_code));
        // The link is the download URL, then "/reg/index.html?invite=", then the code shown just
        // above.
        assertEquals(DOWNLOAD + "/reg/index.html?invite=HCE001", text(invite, R.id.invite_friend_adr));
        // The counts arrive after a server call, so the test waits until the direct count is no
        // longer empty.
        waitFor(() -> !text(invite, R.id.invite_friend_number).isEmpty());
        assertEquals("1", text(invite, R.id.invite_friend_number));
        // One invitee in total as well as directly, because the invitee has invited no one.
        assertEquals("1", text(invite, R.id.invite_friend_number_total));
        tap(invite, R.id.invite_friend_codebtn);
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HCE001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The code button's toast reuses the account_address_copied string rather than a
        // code-specific one.
        assertEquals(invite.getString(R.string.account_address_copied), lastToast());
        tap(invite, R.id.invite_friend_adrbtn);
        // The link button replaces the clipboard's first item with the full invite link.
        assertEquals(DOWNLOAD + "/reg/index.html?invite=HCE001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void friendPageShowsTheFriend() throws Exception {
        loginAsDemo();
        // The friend page takes both an int "uid" and a "phone" extra, and its title shows the
        // phone extra.
        Intent intent = new Intent().putExtra("uid", 1).putExtra("phone", DEMO_PHONE);
        FriendsActivity friend = start(FriendsActivity.class, intent);
        assertEquals(DEMO_PHONE, text(friend, R.id.friend_title));
    }

    @Test
    public void friendPageListsTheFriendsInvitees() throws Exception {
        server.accounts.get("13900000000").put("invitedBy", "HCE001");
        loginAsDemo();
        FriendsActivity friend = start(FriendsActivity.class, new Intent().putExtra("uid", 1).putExtra("phone", DEMO_PHONE));
        RecyclerView list = friend.findViewById(R.id.friend_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The invitee's number is masked to its first three and last four digits: 13900000000
        // becomes 139****0000.
        assertEquals("139****0000", text(row(list, 0), R.id.invitefriend_address));
        row(list, 0).performClick();
        // Tapping the row opens the same friend page for the invitee, with uid 2 as an int extra.
        assertEquals(2, nextStarted(friend).getIntExtra("uid", 0));
    }

    @Test
    public void rewardTreeOpensTheInvitedFriend() throws Exception {
        session();
        NewShareActivity share = start(NewShareActivity.class);
        assertEquals("HCE001", text(share, R.id.invite_code));
        waitFor(() -> !text(share, R.id.tvSize).isEmpty());
        assertEquals("1", text(share, R.id.tvSize));
        // tvSize and tvGroupSize both show 1 for the demo user's single invitee.
        assertEquals("1", text(share, R.id.tvGroupSize));
        RecyclerView people = share.findViewById(R.id.sharpeople);
        row(people, 0).findViewById(R.id.tv_pro_num).performClick();
        Intent next = nextStarted(share);
        // This screen passes the invitee's id as a String extra "userId", unlike the int "uid" on
        // the friend page.
        assertEquals("2", next.getStringExtra("userId"));
        ShareFriendTwoActivity friend = start(ShareFriendTwoActivity.class, next);
        assertEquals("用户2", text(friend, R.id.tv_title));
        waitFor(() -> !text(friend, R.id.tv_pro_num).isEmpty());
        // The invitee's own count is 0, because no account on the server names the invitee's code.
        assertEquals("0", text(friend, R.id.tv_pro_num));
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void invitationPageShowsTheCodeAndOpensTheBonusAndRecommendLists() throws Exception {
        loginAsDemo();
        Map<String, Object> bonus = new HashMap<>();
        // addtime is stored in seconds since the epoch, hence the division by 1000; fee is a
        // string and is shown as stored.
        bonus.put("addtime", System.currentTimeMillis() / 1000);
        bonus.put("fee", "12.5");
        bonus.put("type", "团队奖励");
        bonus.put("bonusType", 2);
        ArrayList<Object> bonuses = new ArrayList<>();
        bonuses.add(bonus);
        demoAccount().put("bonuses", bonuses);

        ShareActivity share = start(ShareActivity.class);
        waitFor(() -> !text(share, R.id.tv_invitation).isEmpty());
        assertEquals("HCE001", text(share, R.id.tv_invitation));
        assertTrue(text(share, R.id.tv_link).endsWith("/reg/index.html?invite=HCE001"));
        assertEquals(share.getString(R.string.level_one), text(share, R.id.tv_mylevel_shareactivity));
        // The QR code opens full size. A binder transaction carries at most 1 MB, and this phone's
        // 182dp code alone is 728 pixels square at four bytes a pixel.
        click(share, R.id.iv_xcode);
        Intent viewer = nextStarted(share);
        Parcel parcel = Parcel.obtain();
        viewer.writeToParcel(parcel, 0);
        // At xxxhdpi the 182dp code is 728 pixels square, and 728 × 728 × 4 bytes is about 2.1 MB,
        // so a parcel under 1 MB shows the intent does not carry the raw bitmap.
        assertTrue(parcel.dataSize() < 1024 * 1024);
        parcel.recycle();
        BigPicActivity big = start(BigPicActivity.class, viewer);
        // The viewer pages through exactly one picture, the QR code.
        assertEquals(1, ((ViewPager) big.findViewById(R.id.vp_big_pic)).getAdapter().getCount());
        click(share, R.id.iv_invatation_arrow);
        // The arrow reveals the rl_invatation section, which starts hidden.
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_invatation).getVisibility());

        click(share, R.id.ll_recommand);
        assertEquals(RecommandListActivity.class.getName(), nextStarted(share).getComponent().getClassName());
        click(share, R.id.base_tv_right_text);
        // The header's right text opens the bonus detail list, which shows the single bonus added
        // to the demo account above.
        BonusDetailActivity detail = start(BonusDetailActivity.class, nextStarted(share));
        RecyclerView list = detail.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("12.5", text(row(list, 0), R.id.tv_monery));
        assertEquals("团队奖励", text(row(list, 0), R.id.tv_desc));
    }
}
