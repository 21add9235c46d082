/*
 * Tests of the support pages: my messages with deleting one message and clearing all, help topics,
 * calling customer service and the prize list. The message test follows each action to the demo
 * account's notices list on the server, so the list shown and the stored list must shrink
 * together. The customer-service test feeds the permission answer to onRequestPermissionsResult
 * directly, first as denied and then, after granting the permission, expects the call intent.
 */
package com.garriro.hcewallet.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ContactCustomerActivity;
import com.garriro.hcewallet.mvc.account.activity.HelpActivity;
import com.garriro.hcewallet.mvc.account.activity.HelpItemActivity;
import com.garriro.hcewallet.mvc.account.activity.PrizesActivity;
import com.garriro.hcewallet.mvc.home.activity.MyMessageActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My messages, help topics, call customer service, the prize list. */
public class SupportTest extends AppTest {

    @Test
    public void messagesDeleteOneThenClearAll() throws Exception {
        loginAsDemo();
        MyMessageActivity messages = start(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_list);
        // The demo account starts with two notices.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // a pull to refresh asks for the page after the one shown, which holds none
        SwipeRefreshLayout swipe = messages.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        // Calls the activity's refresh handler by hand, after setting the spinner, in the same way
        // a pull gesture would.
        messages.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> !swipe.isRefreshing());
        // The refresh finds no more messages, so the two shown stay and none is duplicated.
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first
        assertEquals("安全提醒", text(row(list, 0), R.id.tv_msg_type));
        // Tapping the first row's action area deletes that message.
        row(list, 0).findViewById(R.id.view_list_repo_action_container).performClick();
        List<?> notices = (List<?>) demoAccount().get("notices");
        // The deletion reaches the server's list first; the adapter is checked after it.
        waitFor(() -> notices.size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, notices.size());

        click(messages, R.id.base_tv_right_text);
        Rows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                messages.getString(R.string.layout_virtual_yes)).performClick();
        waitFor(notices::isEmpty);
        assertEquals(0, notices.size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void helpTopicOpensItsPage() throws Exception {
        loginAsDemo();
        HelpActivity help = start(HelpActivity.class);
        ListView topics = help.findViewById(R.id.lv_help);
        // The help list shows two topics.
        assertEquals(2, topics.getAdapter().getCount());
        topics.performItemClick(null, 0, 0);
        Intent next = nextStarted(help);
        assertEquals(HelpItemActivity.class.getName(), next.getComponent().getClassName());
        // The topic's title is passed to HelpItemActivity as the "title" extra.
        assertEquals("充值多久到账？", next.getStringExtra("title"));
    }

    @Test
    public void customerServiceCallsTheNumberOnceAllowed() throws Exception {
        loginAsDemo();
        ContactCustomerActivity contact = start(ContactCustomerActivity.class);
        waitFor(() -> !text(contact, R.id.tv_phone).isEmpty());
        // The number is loaded from the server before the call icon can use it.
        assertEquals("400-800-8888", text(contact, R.id.tv_phone));

        click(contact, R.id.img_phone);
        // Request code 1 and a denied result stand in for the user refusing the permission prompt.
        contact.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denied permission only shows the failure toast and places no call.
        assertEquals(contact.getString(R.string.account_contact_authorize_fail), lastToast());

        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.img_phone);
        Intent call = nextStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the tap dials directly with ACTION_CALL and a tel: URI
        // built from the number shown.
        assertEquals("tel:400-800-8888", call.getDataString());
    }

    @Test
    public void prizeListFillsAfterLoading() throws Exception {
        loginAsDemo();
        PrizesActivity prizes = start(PrizesActivity.class);
        // The prizes appear after a delayed load, so the main looper is advanced by one second
        // before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = prizes.findViewById(R.id.lv_prizes);
        // a blank header, then the 50 placeholder prizes
        assertEquals(51, list.getAdapter().getCount());
    }
}
