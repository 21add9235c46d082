package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ApllyTobecameCSActivity;
import com.garriro.hcewallet.mvc.account.activity.CSAccountManageActivity;
import com.garriro.hcewallet.mvc.account.activity.ChangeNameActivity;
import com.garriro.hcewallet.mvc.account.activity.CloudShopStatusActivity;
import com.garriro.hcewallet.mvc.account.activity.MyCsAccountActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/** JOBS.md 4.10 M7 apply to become a cloud merchant, M9 the merchant account. */
public class CloudShopTest extends AppTest {

    @After
    public void closeScreens() {
        Fiat.closeAll();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anApplicationIsSentAndShownAsPending() throws Exception {
        loginAsDemo();
        CloudShopStatusActivity status = Fiat.open(CloudShopStatusActivity.class, new Intent());
        waitFor(() -> status.findViewById(R.id.ll_toapply).getVisibility() == View.VISIBLE);
        click(status, R.id.tv_toapply_submit);
        ApllyTobecameCSActivity apply = start(ApllyTobecameCSActivity.class, nextStarted(status));
        type(apply, R.id.edt_name_csapply, "李");
        click(apply, R.id.tv_submit);
        assertEquals(apply.getString(R.string.layout_real_name) + apply.getString(R.string.only_allow) + apply.getString(R.string.verify_length2_20), lastToast());
        type(apply, R.id.edt_name_csapply, "李四");
        type(apply, R.id.edt_nick_csapply, "四号云商");
        type(apply, R.id.edt_phone_csapply, "13800000000");
        type(apply, R.id.edt_email_csapply, "li@example.com");
        type(apply, R.id.edt_bankowner_csapply, "李四");
        type(apply, R.id.edt_bankname_csapply, "招商银行");
        type(apply, R.id.edt_bankaccount_csapply, "6222020000000007");
        Thread.sleep(1100); // the button takes one tap a second
        click(apply, R.id.tv_submit);
        waitFor(apply::isFinishing);
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_applying).getVisibility());
        assertEquals("李四", text(status, R.id.name_applying));
        Map<String, Object> merchant = (Map<String, Object>) demoAccount().get("merchant");
        assertEquals("四号云商", merchant.get("merchantName"));
        assertEquals("6222020000000007", merchant.get("bankNo"));
    }

    @Test
    public void anApprovedMerchantManagesOrdersAndRenamesTheAccount() throws Exception {
        App.mToken = "merchant-token";
        CloudShopStatusActivity status = Fiat.open(CloudShopStatusActivity.class, new Intent());
        waitFor(() -> status.findViewById(R.id.ll_applyed).getVisibility() == View.VISIBLE);
        click(status, R.id.tv_manageorder);
        Intent manage = nextStarted(status);
        assertEquals(CSAccountManageActivity.class.getName(), manage.getComponent().getClassName());

        MyCsAccountActivity account = Fiat.open(MyCsAccountActivity.class, new Intent());
        waitFor(() -> !text(account, R.id.tv_name).isEmpty());
        assertEquals("$5,000.00", text(account, R.id.tv_cashdeposit_amount));
        click(account, R.id.iv_modify);
        ChangeNameActivity rename = start(ChangeNameActivity.class, nextStarted(account));
        assertEquals(text(account, R.id.tv_name), text(rename, R.id.edt_name));
        type(rename, R.id.edt_name, "云商新名");
        rename.findViewById(R.id.base_tv_right_text).performClick();
        waitFor(rename::isFinishing);
        assertEquals("云商新名", text(account, R.id.tv_name));
        assertEquals("云商新名", ((Map<?, ?>) server.accounts.get("13900000000").get("merchant")).get("merchantName"));
    }
}
