/*
 * Robolectric tests that drive the KLSDK facade end to end against a local FusionServer and
 * VivoUnionSDK's static fields. KLSDK, AppConstants, AppConfig and VivoUnionSDK keep state in
 * statics, so setUp points AppConfig.URL at a fresh server and resets that state before each test.
 * Requests run on real background threads, and their callbacks are posted to the paused main
 * looper, so waitFor polls a condition while draining that looper. Listeners are list adders, so
 * assertions look at what arrived in got and logins. The server keeps each request body by action
 * path, so tests can check what was sent.
 */
package com.norvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.FgyApiConstants;
import com.norvano.fgysdk.GameCofig;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.stub.FusionServer;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.Perlate;
import com.norvano.ui.activity.RealNameActivity;
import com.norvano.utils.Seference;
import com.norvano.view.UpdataDialog;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class KLSDKTest {
    /**
     * The login flow sends a report to REPORT with type 2, and a completed payment sends one with
     * type 3. UPDATE is the update check, which the login flow also sends.
     */
    private static final String REPORT = FgyApiConstants.ACTION_PAYREPORT, UPDATE = "/Api/Common/SdkUpdate";
    /**
     * The singleton keeps its stored Activity and login listener between tests, so each test sets
     * them again through init or onCreate.
     */
    private final KLSDK sdk = KLSDK.getInstance();
    private final List<Object> got = new ArrayList<>();
    private final List<LoginMessageInfo> logins = new ArrayList<>();
    private FusionServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server. isautonym starts at 0 so the real-name tests can see it
        // become 1.
        server = new FusionServer();
        AppConfig.URL = server.url();
        AppConfig.isThirdSDK = true;
        AppConstants.isautonym = 0;
        VivoUnionSDK.openid = "open-1";
        VivoUnionSDK.authToken = "tok-1";
        VivoUnionSDK.channelInfo = "channel-1";
        // Tests set payCode to 0 to get a completed payment. privacyAgreed starts false so the
        // privacy test sees the dialog.
        VivoUnionSDK.payCode = -1;
        VivoUnionSDK.privacyAgreed = false;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Runs everything queued on the paused main looper, including posted HTTP callbacks and
     * dialogs.
     */
    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    private int id(String name) { return AppConfig.resourceId(game, name, "id"); }
    private String sent(String action, String key) { return server.bodies.get(action).get(key).getAsString(); }

    /**
     * Polls up to 500 times, 20 ms apart, about ten seconds in all, draining the main looper each
     * round. The assertion fails the test rather than letting it hang.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
        }
    }

    /**
     * got.remove both checks for success and consumes it, so later assertions on got start from an
     * empty list.
     */
    private void init() throws InterruptedException {
        sdk.init(game, got::add);
        waitFor(() -> got.remove("success"));
    }

    /**
     * Login counts as complete once the server has received both the pay report and the update
     * check.
     */
    private void vivoLogin() throws InterruptedException {
        init();
        sdk.login(game, logins::add);
        waitFor(() -> server.bodies.containsKey(REPORT) && server.bodies.containsKey(UPDATE));
    }

    /**
     * Polls for the next Activity started from game. A null screen skips the class check, for
     * tests that only look at the data URI.
     */
    private Intent started(Class<?> screen) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(game).getNextStartedActivity()) != null);
        if (screen != null) assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /**
     * A minimal order with amount 6, bill-1 and a subject; results go to got.
     */
    private void pay() {
        PaymentInfo info = new PaymentInfo();
        info.setAmount("6");
        info.setBillno("bill-1");
        info.setSubject("60元宝");
        sdk.pay(game, info, got::add);
    }

    /**
     * Taps once with empty fields to assert the validation toast. It then fills the id and text
     * pairs and taps again to send the request.
     */
    private void submit(Activity screen, String button, String toast, String... fields) {
        screen.findViewById(id(button)).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < fields.length; i += 2) ((EditText) screen.findViewById(id(fields[i]))).setText(fields[i + 1]);
        screen.findViewById(id(button)).performClick();
    }

    /**
     * Builds the screen from the launched Intent so its type extra is kept. It waits for the
     * screen to finish, which happens only when the certificate request succeeds.
     */
    private void verifyRealName(Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        submit(screen, "btn_submit", "请输入姓名和身份证号", "et_realname", "张三", "et_idcard", "11010519491231002X");
        waitFor(screen::isFinishing);
        assertEquals(1, AppConstants.isautonym);
    }

    /**
     * Sets the update type before login so the update check in the login flow returns it.
     */
    private Dialog updateDialog(String type) throws InterruptedException {
        server.updateType = type;
        vivoLogin();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * onCreate puts up the privacy AlertDialog; this taps the given button on it.
     */
    private AlertDialog privacyDialog(Activity activity, int button) {
        sdk.onCreate(activity);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void privacyRefusedFinishesGameAndAgreedIsRemembered() {
        privacyDialog(game, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
        assertFalse(VivoUnionSDK.privacyAgreed);
        // ANDROID_ID is set before agreeing, because the test expects oaid to hold it after
        // agreement.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AlertDialog dialog = privacyDialog(Robolectric.buildActivity(Activity.class).setup().get(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("游戏隐私政策", shadowOf(dialog).getTitle());
        assertTrue(VivoUnionSDK.privacyAgreed);
        assertEquals("device-1", AppConstants.oaid);
        // After the flag is cleared, onCreate sets consent again and the latest dialog is still
        // the old one, so the agreement was remembered and no new dialog appeared.
        VivoUnionSDK.privacyAgreed = false;
        sdk.onCreate(game);
        idle();
        assertTrue(VivoUnionSDK.privacyAgreed);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void initKeepsSessionAndFailsWithoutServer() throws InterruptedException {
        // An oaid set before init must appear inside the deviceinfo object of the init request.
        AppConstants.oaid = "device-2";
        init();
        assertEquals("device-2", server.bodies.get(FgyApiConstants.ACTION_FUSIONINIT).getAsJsonObject("deviceinfo").get("oaid").getAsString());
        // With isThirdSDK false, certificate data comes from the server, and the request carries
        // the Sessid that init stored.
        AppConfig.isThirdSDK = false;
        sdk.getCertificateData(got::add);
        waitFor(() -> got.size() == 1);
        assertEquals(AppConstants.Sessid, sent("/Api/Member/getcertificate", "sessid"));
        got.clear();
        // With the server stopped, init shows a toast and the listener receives nothing.
        server.stop();
        sdk.init(game, got::add);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请检查您的网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
    }

    @Test
    public void vivoLoginReachesGameUnlessCancelled() throws InterruptedException {
        init();
        // With no openid, login must not send the fusion login request.
        VivoUnionSDK.openid = null;
        sdk.login(game, logins::add);
        idle();
        assertFalse(server.bodies.containsKey(FgyApiConstants.ACTION_FUSIONLOGIN));
        VivoUnionSDK.openid = "open-1";
        vivoLogin();
        // param decodes to JSON carrying the auth token. The user name is the token with the
        // prefix shown, and the uid is Integer.toHexString of that name's hashCode.
        assertEquals("{\"authtoken\":\"tok-1\"}", new String(Base64.getDecoder().decode(sent(FgyApiConstants.ACTION_FUSIONLOGIN, "param"))));
        assertEquals(List.of("vivo_tok-1", Integer.toHexString("vivo_tok-1".hashCode())), List.of(logins.get(0).getUname(), logins.get(0).getUid()));
        assertEquals("vivo_tok-1", new Seference(game).getAccount());
        // The login flow also sends a report with type 2, amount 0.0 and the channel info.
        assertEquals(List.of("2", "0.0", "channel-1"), List.of(sent(REPORT, "type"), sent(REPORT, "amount"), sent(REPORT, "channelinfo")));
        // Exactly one login result arrives, so the flow does not deliver twice.
        assertEquals(1, logins.size());
    }

    @Test
    public void ownLoginScreenLogsInAndRemembersAccount() throws InterruptedException {
        // selflogin 1 from the server makes login start KLLoginActivity.
        server.selflogin = 1;
        init();
        sdk.login(game, logins::add);
        Intent intent = started(KLLoginActivity.class);
        Activity screen = Robolectric.buildActivity(KLLoginActivity.class, intent).setup().get();
        submit(screen, "btn_login", "请输入账号和密码", "et_account", "player1", "et_password", "secret");
        waitFor(screen::isFinishing);
        assertEquals("player1", logins.get(0).getUname());
        // A second screen reads the saved password back from Seference.
        screen = Robolectric.buildActivity(KLLoginActivity.class, intent).setup().get();
        assertEquals("secret", ((EditText) screen.findViewById(id("et_password"))).getText().toString());
    }

    @Test
    public void vivoLogoutReachesGame() throws InterruptedException {
        init();
        sdk.setUserListener(got::add);
        // Triggering logout on VivoUnionSDK reaches the listener set through setUserListener,
        // synchronously.
        VivoUnionSDK.logout();
        assertEquals(List.of("logout"), got);
    }

    @Test
    public void switchAccountLogsOut() {
        // With SELFLOGIN 0, switchAccount answers success synchronously.
        AppConfig.SELFLOGIN = 0;
        sdk.switchAccount(got::add);
        assertEquals(List.of("success"), got);
    }

    @Test
    public void vivoPayReportsOnlyWhenPaid() throws InterruptedException {
        vivoLogin();
        // With payCode -1 the pay ends with close and no new report, so type stays 2. With payCode
        // 0 a type 3 report is sent.
        pay();
        waitFor(() -> got.remove("close"));
        assertEquals("2", sent(REPORT, "type"));
        VivoUnionSDK.payCode = 0;
        pay();
        waitFor(() -> got.contains("close") && sent(REPORT, "type").equals("3"));
        // The pay info carries the GameCofig app id and notify URL, bill-1, amount 6 as 600 and
        // the openid as extUid. The report records 6.0.
        VivoPayInfo paid = VivoUnionSDK.lastPayInfo;
        assertEquals(List.of(GameCofig.getAppid(game), GameCofig.getGamepay_back(game), "bill-1", "600", "open-1"),
                List.of(paid.appId, paid.notifyUrl, paid.cpOrderNo, paid.orderAmount, paid.extUid));
        assertEquals("6.0", sent(REPORT, "amount"));
    }

    @Test
    public void webPayOpensOrderPage() throws InterruptedException {
        // payself 1 makes pay start an Activity on the server's order page URL.
        server.payself = "1";
        init();
        pay();
        assertEquals(server.url() + "/pay?order=FY1", started(null).getDataString());
    }

    @Test
    public void payWithoutRealNameOpensRealNameForm() throws InterruptedException {
        server.selflogin = 1;
        // A pay that requires real name must toast and open RealNameActivity. The certificate
        // request from that form then carries type 3.
        server.payNeedsRealName = true;
        init();
        sdk.login(game, logins::add);
        started(KLLoginActivity.class);
        pay();
        Intent intent = started(RealNameActivity.class);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        verifyRealName(intent);
        assertEquals("3", sent("/Api/Member/certificate", "type"));
    }

    @Test
    public void forcedRealNameAtInitOpensPerlate() throws InterruptedException {
        // is_auth 1 at init opens Perlate, which extends RealNameActivity, so the same form check
        // applies.
        server.isAuth = "1";
        init();
        verifyRealName(started(Perlate.class));
    }

    @Test
    public void roleReportReachesVivo() {
        RoleData role = new RoleData();
        role.setRoleid("r1");
        role.setRolelevel("30");
        role.setRolename("剑客");
        role.setZoneid("z1");
        role.setZonename("一区");
        // setExtData reports synchronously, so lastRoleInfo can be read at once.
        sdk.setExtData(role);
        VivoRoleInfo info = VivoUnionSDK.lastRoleInfo;
        assertEquals(List.of("r1", "30", "剑客", "z1", "一区"), List.of(info.roleId, info.roleLevel, info.roleName, info.serverId, info.serverName));
    }

    @Test
    public void exitFinishesGame() throws InterruptedException {
        init();
        // exit with a null listener still finishes the game Activity.
        sdk.exit(game, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void optionalUpdateOpensVersionUrl() throws InterruptedException {
        Dialog dialog = updateDialog("2");
        assertEquals("新版本", ((TextView) dialog.findViewById(id("tv_updata_content"))).getText().toString());
        // Next dismisses an optional update. After the dialog is shown again, the update button
        // opens the version URL and also dismisses.
        dialog.findViewById(id("next_button_updata")).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(id("button_updata")).performClick();
        assertEquals(server.url() + "/app.apk", started(null).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHidesNextAndCannotBeCancelled() throws InterruptedException {
        Dialog dialog = updateDialog("1");
        assertEquals(View.GONE, dialog.findViewById(id("next_button_updata")).getVisibility());
        // A forced update hides next and cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void certificateComesFromVivoOrFromServer() throws InterruptedException {
        vivoLogin();
        // With real name on, age 20 gives isautonym 1 and type 3, and age 15 gives isautonym 1 and
        // type 1.
        VivoUnionSDK.realName = true;
        for (int age : new int[] {20, 15}) {
            VivoUnionSDK.age = age;
            sdk.getCertificateData(c -> got.add(List.of(c.getIsautonym(), c.getType())));
            idle();
        }
        assertEquals(List.of(List.of(1, 3), List.of(1, 1)), got);
        AppConfig.isThirdSDK = false;
        // With isThirdSDK false the server answers. Uncertified gives false, its msg, 0 and 0;
        // certified gives true, ok, 1 and 3. answers lets each loop pass wait for its own reply.
        for (boolean certified : new boolean[] {false, true}) {
            server.certified = certified;
            int answers = got.size() + 1;
            sdk.getCertificateData(c -> got.add(List.of(c.isResult(), c.getMsg(), c.getIsautonym(), c.getType())));
            waitFor(() -> got.size() == answers);
        }
        assertEquals(List.of(List.of(false, "未实名", 0, 0), List.of(true, "ok", 1, 3)), got.subList(2, 4));
    }

    @Test
    public void configReadsDdtProperties() {
        // GameCofig reads these values from the test's properties, and checkProperties matches one
        // key against a value.
        assertEquals(List.of("100000001", "200000001", "sample_app_key", "http://127.0.0.1/pay/notify", "sample_app_secret"),
                List.of(GameCofig.getAppid(game), GameCofig.getCpid(game), GameCofig.getAppkey(game), GameCofig.getGamepay_back(game), GameCofig.getThirdSecret(game)));
        assertTrue(GameCofig.checkProperties(game, "cpid", "200000001"));
        assertFalse(GameCofig.checkProperties(game, "cpid", "other"));
        assertFalse(GameCofig.checkProperties(game, "", "200000001"));
    }
}
