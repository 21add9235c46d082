/*
 * Runs the real-name check for the demo account. Submitting is refused until the name, the ID
 * number and all three photo slots are filled. The backend then holds the review state and the
 * image URLs in slot order.
 */
package com.garriro.hcewallet.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.GridView;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Name, ID number and three photos, compressed and uploaded, go for review. */
public class RealNameTest extends AccountFlow {

    @Test
    public void threePhotosAndTheIdGoForReview() throws Exception {
        loginAsDemo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RealNameCertifyActivity screen = start(RealNameCertifyActivity.class);
        click(screen, R.id.btn_submit);
        assertEquals("请输入真实姓名", lastToast());
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_id_no, "11010519491231002X");
        click(screen, R.id.btn_submit);
        assertEquals("请上传完整的证件照片", lastToast());

        int uploads = server.objects.size();
        GridView slots = screen.findViewById(R.id.gv_upload_id_pic);
        // the slots filled last to first, each photo with its slot number as its content
        for (int i = 0; i < 3; i++) {
            int slot = 2 - i;
            // Clicking a slot opens the picker, and pickFromAlbum answers it with a single byte
            // equal to that slot's number.
            slots.performItemClick(null, slot, slot);
            pickFromAlbum(screen, (byte) slot);
            final int sent = uploads + i + 1;
            // Each upload is awaited before the next slot is clicked, so the count shows which
            // upload finished: for i = 0 the wait is for uploads + 1.
            waitFor(() -> server.objects.size() == sent);
        }
        assertEquals(uploads + 3, server.objects.size());

        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        assertEquals("设置成功", lastToast());
        // The value 2 is the state that the security centre treats as waiting for review.
        assertEquals(2, new SPUtils().getInt("is_real_name_verify", 0));
        assertEquals("张三", demoAccount().get("realName"));
        assertEquals(2, demoAccount().get("idCardStatus"));
        List<?> images = (List<?>) demoAccount().get("idcardImages");
        // Each URL's last path part is the object key, and the object's first byte is its slot
        // number. So image 0 must be the photo for slot 0, even though it was uploaded last.
        for (int slot = 0; slot < 3; slot++) {
            String url = (String) images.get(slot);
            assertEquals(slot, server.objects.get(url.substring(url.lastIndexOf('/') + 1))[0]);
        }
    }
}
