/*
 * Checks the mine tab's profile header for the demo account, and replacing the avatar with an
 * album picture that lands in the test backend's object store. Both tests start from mainScreen,
 * so the demo session is loaded before the tab reads it.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The profile header of the "mine" tab, a new avatar from the album. */
public class MineTest extends AccountFlow {

    @Test
    public void theMineTabShowsTheMaskedPhoneTheIdAndTheLevel() throws Exception {
        // The level is set before mainScreen loads the session, so the tab shows C2.
        demoAccount().put("backManagementLevel", 2);
        MainActivity main = mainScreen();
        // The phone is masked only once the session's data is bound, so waiting for the asterisk
        // avoids reading the field too early.
        waitFor(() -> text(main, R.id.my_phone).contains("*"));
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(4);
        idle();
        assertEquals("138****0000", text(main, R.id.my_phone));
        assertEquals("ID:1", text(main, R.id.tv_id));
        assertEquals("C2", text(main, R.id.tv_level));
        assertShown(main, main.findViewById(R.id.tv_level));
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
        MainActivity main = mainScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(main, R.id.fragment_account_iv_user);
        // Counting the stored objects before the pick lets the wait tell the new upload apart from
        // earlier ones.
        int uploads = server.objects.size();
        pickFromAlbum(main, (byte) 1, (byte) 2, (byte) 3);
        waitFor(() -> server.objects.size() > uploads && lastToast() != null && lastToast().startsWith("上传成功"));
        // the upload's callback runs on a worker thread, and its toast shows
        assertTrue(lastToast(), String.valueOf(lastToast()).startsWith("上传成功"));
        // The account's image URL ends with the stored object's key, which ties the new avatar to
        // this upload.
        String key = server.objects.keySet().stream().filter(k -> ((String) demoAccount().get("image")).endsWith("/" + k))
                .findFirst().orElse(null);
        assertTrue(key != null && key.endsWith(".jpg"));
    }
}
