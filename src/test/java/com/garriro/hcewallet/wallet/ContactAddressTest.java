/*
 * Checks the contact-address book by launching it directly with the title and coin_type extras.
 * The first test adds a contact through AddContactAddressActivity and hands the result back by
 * hand. It then renames the contact from the swipe menu, filters with the search box, picks it and
 * deletes it on a freshly opened book. The second test checks that cancelling the delete sheet
 * keeps a contact. The helpers lay the list out before touching its rows, and they count rows
 * without the footer.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.AddContactAddressActivity;
import com.garriro.hcewallet.mvc.account.activity.ContactAddressActivity;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The coin contact-address book, which nothing opens: started as Android would. */
public class ContactAddressTest extends WalletFlow {
    /**
     * Both tests use this one address, and the second test stores it under two nicknames.
     */
    private static final String ADDRESS = "0xfriend000000000000000000000000000000001";

    @Test
    public void contactsAreAddedRenamedSearchedPickedAndDeleted() throws Exception {
        loginAsDemo();
        Intent open = new Intent().putExtra("title", "USDT").putExtra("coin_type", "usdt");
        ContactAddressActivity book = start(ContactAddressActivity.class, open);
        ((Toolbar) book.findViewById(R.id.base_toolbar)).getMenu().performIdentifierAction(R.id.setting, 0);
        Intent add = nextStarted(book);
        AddContactAddressActivity adding = start(AddContactAddressActivity.class, add);
        click(adding, R.id.btn_ok);
        // Saving with an empty address only shows the empty-address message.
        assertEquals(adding.getString(R.string.account_contact_address_empty), lastToast());
        type(adding, R.id.et_address, ADDRESS);
        click(adding, R.id.btn_ok);
        // Saving a typed address finishes the add screen once the server call returns.
        waitFor(adding::isFinishing);
        // The result is only recorded, so it is handed back to the book by hand, and the book then
        // reloads its list.
        shadowOf(book).receiveResult(add, Activity.RESULT_OK, shadowOf(adding).getResultIntent());

        SwipeMenuListView list = book.findViewById(R.id.lv_contacts);
        waitFor(() -> rows(list) == 1);
        // A new contact has the default nickname until it is renamed.
        assertEquals(book.getString(R.string.account_contact_nickname), name(list, 0));
        menuButton(list, 0, 0);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_content)).setText("交易所");
        rename.findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "交易所".equals(name(list, 0)));
        assertEquals(book.getString(R.string.account_zfb_modify_success), lastToast());

        // "jys" keeps the renamed row visible, while "xyz" empties the list; clearing the box
        // brings the row back for the pick.
        type(book, R.id.et_search, "jys");
        assertEquals(1, rows(list));
        type(book, R.id.et_search, "xyz");
        assertEquals(0, rows(list));
        type(book, R.id.et_search, "");
        list.performItemClick(null, 0, 0);
        // Picking a row returns its address as the book's result.
        assertEquals(ADDRESS, shadowOf(book).getResultIntent().getStringExtra("address"));

        // A second book started from the same intent must list the contact again, so it comes from
        // the server and not from the first screen.
        ContactAddressActivity again = start(ContactAddressActivity.class, open);
        SwipeMenuListView rowsAgain = again.findViewById(R.id.lv_contacts);
        waitFor(() -> rows(rowsAgain) == 1);
        deleteTheFirstContact(rowsAgain);
        waitFor(() -> again.getString(R.string.account_contact_delete_success).equals(lastToast()));
        // Deleting must remove the contact from the server account as well.
        assertTrue(((List<?>) demoAccount().get("contactAddresses")).isEmpty());
    }

    @Test
    public void cancellingTheNextDeleteKeepsTheContact() throws Exception {
        loginAsDemo();
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        // Two contacts with the same address are added through the account service, blocking until
        // each call returns.
        service.addContactAddress("usdt", "a", ADDRESS).toBlocking().first();
        service.addContactAddress("usdt", "b", ADDRESS).toBlocking().first();
        ContactAddressActivity book = start(ContactAddressActivity.class, new Intent().putExtra("title", "USDT").putExtra("coin_type", "usdt"));
        SwipeMenuListView list = book.findViewById(R.id.lv_contacts);
        waitFor(() -> rows(list) == 2);
        Dialog sheet = deleteTheFirstContact(list);
        waitFor(() -> rows(list) == 1);
        // Opens the delete sheet again and this time cancels without deleting.
        menuButton(list, 0, 1);
        sheet.findViewById(R.id.tv_cancel).performClick();
        idle();
        // Two looper turns let any work queued by the cancel run before both counts are read.
        idle();
        // The server must still hold exactly one contact.
        assertEquals(1, ((List<?>) demoAccount().get("contactAddresses")).size());
        assertEquals(1, rows(list));
    }

    /** Swipes the first row's delete button, taps delete in the sheet and closes the sheet. */
    private static Dialog deleteTheFirstContact(SwipeMenuListView list) throws Exception {
        // Button 1 of the swipe menu opens the delete sheet; pressing tv_delete deletes, and
        // tv_cancel then closes the sheet, which is returned so a test can reuse it.
        menuButton(list, 0, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_delete).performClick();
        sheet.findViewById(R.id.tv_cancel).performClick();
        return sheet;
    }

    private static int rows(SwipeMenuListView list) {
        // The list's count includes its footer, which is subtracted to give the contacts alone.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String name(SwipeMenuListView list, int position) {
        // The list is laid out first so that getChildAt finds the row's view.
        layOut(list);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_contact_name)).getText().toString();
    }

    /** Opens a row's swipe menu and presses one of its buttons (0 rename, 1 delete). */
    private static void menuButton(SwipeMenuListView list, int position, int button) throws Exception {
        layOut(list);
        list.smoothOpenMenu(position);
        ((ViewGroup) ((ViewGroup) list.getChildAt(position)).getChildAt(1)).getChildAt(button).performClick();
        idle();
    }
}
