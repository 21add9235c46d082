package com.garriro.hcewallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import backend.StandInServer;
import butterknife.internal.DebouncingOnClickListener;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.utils.SPUtils;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Base of the job tests: the stand-in backend on loopback, a fresh session, and the looper helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /** The demo account of stubs/backend/data.json. */
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_TOKEN = "demo-token";

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    protected StandInServer server;

    @Before
    public void startBackend() throws Exception {
        server = StandInServer.start();
        // App.onCreate has already copied the socket host; statics outlive the test before.
        App.WEB_HOST = ApiConstants.WEB_HOST_FORMAL;
        App.mToken = null;
        App.sUser = null;
        // as in a new process: the main screen closes the market socket when it is destroyed
        ReflectionHelpers.setStaticField(SocketClient.class, "mSocketClient", null);
        // ButterKnife blocks clicks until a main-looper task runs; a test that ended before it ran must not
        // leave the next one without clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the demo account in the way LoginActivity leaves it: the token stored and in App. */
    protected void loginAsDemo() {
        new SPUtils().putString("login_token", DEMO_TOKEN);
        new SPUtils().putString("login_phone", DEMO_PHONE);
        App.mToken = DEMO_TOKEN;
    }

    /** Opens the login screen and fills in the account, its password 123456 and the captcha it shows. */
    protected LoginActivity fillInLogin(String account) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.activity_login_et_name, account);
        type(login, R.id.activity_login_et_pwd, "123456");
        captcha(login, R.id.activity_login_iv_code, R.id.activity_login_et_code, account);
        return login;
    }

    /** Logs an account in on the login screen, which stores what the login answers. */
    protected void logIn(String account) throws Exception {
        click(fillInLogin(account), R.id.bt_login);
        waitFor(() -> App.mToken != null);
    }

    protected Map<String, Object> demoAccount() {
        return server.accounts.get(DEMO_PHONE);
    }

    /** The demo account's balance entry of a coin in the stand-in (availableBalance, freezeBalance). */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> balance(String coin) {
        return ((Map<String, Map<String, Object>>) demoAccount().get("balances")).get(coin);
    }

    /** The stand-in's available balance of a coin in an account; 0 without an entry. */
    protected static double balance(Map<String, Object> account, String coin) {
        Map<?, ?> b = (Map<?, ?>) ((Map<?, ?>) account.get("balances")).get(coin);
        return b == null ? 0 : ((Number) b.get("availableBalance")).doubleValue();
    }

    /** An amount that the stand-in keeps (a balance field, savings), as plain exact digits: "7500", "0.5". */
    protected static String amount(Map<String, Object> m, String field) {
        return new BigDecimal(String.valueOf(m.get(field))).stripTrailingZeros().toPlainString();
    }

    /** amount plus delta, as plain exact digits. */
    protected static String plus(String amount, String delta) {
        return new BigDecimal(amount).add(new BigDecimal(delta)).stripTrailingZeros().toPlainString();
    }

    protected static <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    /** Ends the screens a test started, so that their bus subscriptions do not answer in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : STARTED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper until the condition holds, while the background calls come back (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending background calls come back for a short while. */
    protected static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Takes the album in the photo popup shown last and hands host a photo holding content, as the
     * album picker returns it.
     */
    protected static void pickFromAlbum(Activity host, byte... content) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.photo_album).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), content);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) throws Exception {
        View v = activity.findViewById(id);
        v.performClick();
        idle();
    }

    /** Taps a control as a user does: it shows on the phone's screen with a size and a word or image. */
    protected static void tap(Activity activity, int id) throws Exception {
        assertShown(activity, activity.findViewById(id));
        click(activity, id);
    }

    protected static void assertShown(Activity activity, View view) {
        layOut(activity.getWindow().getDecorView());
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(!(view instanceof TextView) || ((TextView) view).length() > 0);
        assertTrue(!(view instanceof ImageView) || ((ImageView) view).getDrawable() != null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a view out on a phone-sized screen, so that a list binds the rows it shows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The bound row of a list at position, the list laid out tall enough to bind it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the captcha image, which the stand-in draws for the account, and types the code it shows. */
    protected void captcha(Activity activity, int image, int field, String account) throws Exception {
        server.captchas.remove(account);
        click(activity, image);
        waitFor(() -> server.captchas.containsKey(account));
        type(activity, field, server.captchas.get(account));
    }

    /** Taps "send code", waits for "code sent" and types the code the stand-in sent to the account. */
    protected void receivedCode(Activity activity, int send, int field, String account) throws Exception {
        server.verifyCodes.remove(account);
        click(activity, send);
        waitFor(() -> server.verifyCodes.containsKey(account) && "验证码已发送".equals(lastToast()));
        type(activity, field, server.verifyCodes.get(account));
    }

    /** ClickUtil.sigleClick lets one tap a second through. */
    protected static void nextSecond() throws InterruptedException {
        Thread.sleep(1100);
    }
}
