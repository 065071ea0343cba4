/*
 * Robolectric tests that drive the login, registration, password-reset and third-party login
 * screens from start to finish against TestServer. Each test then checks the stored user in
 * UserSession and UserManager and the bus events collected in events. Every test starts from the
 * state that listen() sets up. stop() clears the UMShareAPI account of every platform, so a fake
 * account set by one test cannot answer another test's third-party login. The register helper is
 * shared by the registration, reset and WeChat tests. The finished callable lets a test wait for a
 * screen that closes itself after a server reply.
 */
package com.welbeno.book.module.login;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welbeno.book.R;
import com.welbeno.book.TestServer;
import com.welbeno.book.Ui;
import com.welbeno.book.common.base.BaseContract;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.module.login.ui.AuthLoginActivity;
import com.welbeno.book.module.login.ui.AuthRelatesLoginActivity;
import com.welbeno.book.module.login.ui.ForgetPwdActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.login.ui.RegisterActivity;
import com.welbeno.book.module.login.ui.VerifyForgetPwdActivity;
import com.welbeno.book.module.main.login.LoginContract;
import com.welbeno.book.module.main.login.LoginPresenter;
import com.welbeno.book.support.account.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Collects the event codes seen during one test. It is filled by the subscription in bus and
     * read by the assertions that look for code 5.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Held only so that stop() can end the subscription. Otherwise a later test's events could
     * still land in this test's list.
     */
    private Subscription bus;

    @Before
    public void listen() {
        Ui.reset();
        // The subscription is made after the reset, so only events raised by the test itself are
        // recorded.
        bus = Ui.recordEvents(events);
    }

    @After
    public void stop() {
        // The subscription is ended before the shared accounts are cleared, so nothing raised
        // during teardown is recorded.
        bus.unsubscribe();
        // Every SHARE_MEDIA value is walked, not just the ones a test set. A null account is what
        // makes the no-account test expect an authorization failure.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setAccount(platform, null);
        }
    }

    /**
     * Returns a condition that becomes true once the given activity starts finishing. Tests wait
     * on it when a screen closes itself after an asynchronous server answer, rather than right
     * after the click.
     */
    private static Callable<Boolean> finished(final android.app.Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** Registers a new phone through the register screen; returns it. */
    private static String register(Intent intent, String password) {
        // A fresh phone number is used, so the send-code step does not meet the "already
        // registered" refusal.
        String phone = Ui.newPhone();
        RegisterActivity register = Ui.start(RegisterActivity.class, intent);
        Ui.type(register, R.id.ac_register_user_name, phone);
        Ui.click(register, R.id.ac_register_send_code);
        Ui.awaitToast("验证码已发送,请注意查收！");
        // The code is read from TestServer only after the sent toast has appeared, so the code for
        // this phone already exists.
        Ui.type(register, R.id.ac_register_user_code, TestServer.get().lastCode(phone));
        Ui.type(register, R.id.ac_register_user_pwd, password);
        Ui.type(register, R.id.ac_register_user_pwd_sure, password);
        Ui.click(register, R.id.ac_register_btn_sure);
        Ui.awaitToast("注册成功!");
        // Checked at once after the success toast, because the register screen is expected to
        // close as part of a successful registration.
        assertTrue(register.isFinishing());
        return phone;
    }

    @Test
    public void accountLoginStoresTheUserAndCloses() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.ac_login_et_user_name, "13900000001");
        Ui.type(login, R.id.ac_login_et_user_pw, "reader123");
        // The name and password are both filled before the click. The next test shows that an
        // empty field produces no request at all.
        Ui.click(login, R.id.ac_login_bt_login);
        Ui.awaitToast("登录成功！");
        assertTrue(login.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("13900000001", UserManager.getPhone());
        assertEquals("reader@example.com", UserManager.getEmail());
        // Code 5 must be among the recorded events. Later tests check the same code after
        // registration and logout.
        assertTrue(events.contains(5));
    }

    @Test
    public void accountLoginRefusesAWrongPasswordAndIgnoresEmptyFields() {
        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.ac_login_et_user_name, "13900000001");
        // At this point only the name is filled in. Clicking must produce no toast at all, so an
        // empty password is ignored silently rather than reported.
        Ui.click(login, R.id.ac_login_bt_login);
        assertNull(ShadowToast.getLatestToast());

        Ui.type(login, R.id.ac_login_et_user_pw, "wrong-one");
        Ui.click(login, R.id.ac_login_bt_login);
        // A wrong password must leave the screen open and the session logged out.
        Ui.awaitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void autoLoginStoresTheUser() {
        Ui.reset();
        // The presenter is used without any activity. The attached view does nothing, so the only
        // evidence of success is the session state waited on below.
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(new LoginContract.LoginView() {
            public void showNetworkError() {
            }

            public void showMessage(String msg) {
            }

            public void showLoading() {
            }

            public void hideLoading() {
            }
        });
        // The login is asynchronous, so the test waits on UserSession instead of asserting right
        // away.
        presenter.login("reader@example.com", "reader123");
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getInstance().isLoggedIn();
            }
        });
        // The password passed to login must be kept in UserManager after success.
        assertEquals("reader123", UserManager.getPassword());
        assertTrue(events.contains(5));
    }

    @Test
    public void registerLogsTheNewUserInAndRefusesATakenPhone() {
        String phone = register(new Intent(), "secret1");
        assertEquals(phone, UserManager.getPhone());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertTrue(events.contains(5));

        // The same phone is entered again on a new register screen. The refusal must come at the
        // send-code step, before any code is typed.
        RegisterActivity again = Ui.start(RegisterActivity.class);
        Ui.type(again, R.id.ac_register_user_name, phone);
        Ui.click(again, R.id.ac_register_send_code);
        Ui.awaitToast("该手机号已注册");
        // Closed by hand because the refused registration does not finish the screen.
        again.finish();
    }

    @Test
    public void registerChecksEachField() {
        RegisterActivity register = Ui.start(RegisterActivity.class);
        // The send-code button checks the phone number first. With the field empty it asks for a
        // number, and with "12345" it asks for a valid one.
        Ui.click(register, R.id.ac_register_send_code);
        assertEquals("请输入手机号", Ui.toast());
        Ui.type(register, R.id.ac_register_user_name, "12345");
        Ui.click(register, R.id.ac_register_send_code);
        assertEquals("请输入正确的手机号", Ui.toast());
        // The sure button checks its fields in a fixed order that this test pins down: the code,
        // then whether the passwords match, then the password length, and only then the phone
        // format. That is why a bad phone is still reported after "abc123" is accepted.
        Ui.click(register, R.id.ac_register_btn_sure);
        assertEquals("请输入验证码", Ui.toast());
        Ui.type(register, R.id.ac_register_user_code, "123456");
        Ui.type(register, R.id.ac_register_user_pwd, "abc");
        Ui.type(register, R.id.ac_register_user_pwd_sure, "abd");
        Ui.click(register, R.id.ac_register_btn_sure);
        assertEquals("两次输入密码不一致", Ui.toast());
        Ui.type(register, R.id.ac_register_user_pwd_sure, "abc");
        Ui.click(register, R.id.ac_register_btn_sure);
        // "abc" has 3 characters, below the 6-20 range named in the message, so it fails the
        // length check even though both password fields match.
        assertEquals("请输入6-20位密码(字母、数字或符号)", Ui.toast());
        Ui.type(register, R.id.ac_register_user_pwd, "abc123");
        Ui.type(register, R.id.ac_register_user_pwd_sure, "abc123");
        Ui.click(register, R.id.ac_register_btn_sure);
        assertEquals("请输入正确的手机号", Ui.toast());
        // A valid new phone passes every local check. The code "123456" was never sent for it, so
        // the server answers with a code error.
        Ui.type(register, R.id.ac_register_user_name, Ui.newPhone());
        Ui.click(register, R.id.ac_register_btn_sure);
        Ui.awaitToast("验证码错误");
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        Ui.reset();
        String phone = register(new Intent(), "first1");
        // The session is cleared so that the reset and the later login are done as a logged-out
        // user.
        UserSession.getInstance().clearAll();

        VerifyForgetPwdActivity verify = Ui.start(VerifyForgetPwdActivity.class);
        Ui.type(verify, R.id.ac_verify_forget_pwd_user_name, phone);
        Ui.click(verify, R.id.ac_verify_forget_pwd_send_code);
        Ui.awaitToast("验证码已发送,请注意查收！");
        // The wrong code is chosen so that it can never equal the real one. If the last code sent
        // is "000000", then "111111" is typed, otherwise "000000".
        Ui.type(verify, R.id.ac_verify_forget_pwd_code, "000000".equals(TestServer.get().lastCode(phone)) ? "111111" : "000000");
        Ui.click(verify, R.id.ac_verify_forget_pwd_next);
        Ui.awaitToast("验证码错误");
        Ui.type(verify, R.id.ac_verify_forget_pwd_code, TestServer.get().lastCode(phone));
        Ui.click(verify, R.id.ac_verify_forget_pwd_next);
        Ui.await(finished(verify));
        // The verify screen passes the phone to the reset screen as the "userName" extra. The
        // reset screen is then started with that same intent.
        Intent next = Ui.next(verify, ForgetPwdActivity.class);
        assertEquals(phone, next.getStringExtra("userName"));

        ForgetPwdActivity reset = Ui.start(ForgetPwdActivity.class, next);
        Ui.type(reset, R.id.ac_forget_pwd_pwd, "second2");
        Ui.type(reset, R.id.ac_forget_pwd_pwd_sure, "second2");
        Ui.click(reset, R.id.ac_forget_pwd_sure);
        Ui.awaitToast("修改密码成功!");

        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.type(login, R.id.ac_login_et_user_name, phone);
        Ui.type(login, R.id.ac_login_et_user_pw, "second2");
        Ui.click(login, R.id.ac_login_bt_login);
        // Logging in with the new password proves that the reset reached the server.
        Ui.awaitToast("登录成功！");
    }

    @Test
    public void thirdPartyLoginFailsWithoutAnAccount() {
        LoginActivity login = Ui.start(LoginActivity.class);
        // No platform account is set (stop() cleared them all), so each platform word must produce
        // "Authorize fail". The platform name is passed as the assertion message, so a failure
        // shows which one broke.
        for (String platform : new String[]{"微信", "QQ", "微博"}) {
            Ui.tapWord(login, platform);
            // Only the latest toast is compared. The loop therefore checks each platform right
            // after its own tap.
            assertEquals(platform, "Authorize fail", Ui.toast());
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void unboundThirdPartyAccountIsLinkedThenLogsStraightIn() {
        Map<String, String> qq = new HashMap<>();
        // The uid gets a fresh phone as a suffix, so this QQ identity is unbound on the server at
        // the start of every run.
        qq.put("uid", "qq-" + Ui.newPhone());
        qq.put("screen_name", "QQ读者");
        qq.put("profile_image_url", TestServer.get().getBaseUrl() + "files/avatar/0.png");
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, qq);

        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.click(login, R.id.ac_login_qq);
        // For an unbound account the login screen closes and forwards to AuthLoginActivity instead
        // of logging in.
        Ui.await(finished(login));
        Intent auth = Ui.next(login, AuthLoginActivity.class);
        // QQ is sent as THIRDPARTY_TYPE 1. The default of 0 only shows up if the extra is missing.
        assertEquals(1, auth.getIntExtra("THIRDPARTY_TYPE", 0));

        AuthLoginActivity choose = Ui.start(AuthLoginActivity.class, auth);
        // The screen_name from the fake QQ account must be shown on the choice screen.
        assertEquals("QQ读者", Ui.text(choose.getWindow().getDecorView(), R.id.ac_auth_login_name));
        Ui.click(choose, R.id.ac_auth_login_relationship);
        AuthRelatesLoginActivity relate = Ui.start(AuthRelatesLoginActivity.class, Ui.next(choose, AuthRelatesLoginActivity.class));
        Ui.type(relate, R.id.ac_auth_relates_login_name, "13900000001");
        Ui.type(relate, R.id.ac_auth_relates_login_pwd, "wrong-one");
        Ui.click(relate, R.id.ac_auth_relates_login_sure);
        Ui.awaitToast("用户名或密码错误");
        Ui.type(relate, R.id.ac_auth_relates_login_pwd, "reader123");
        Ui.click(relate, R.id.ac_auth_relates_login_sure);
        // The relate screen's success toast ends with an ASCII "!", while the login screen's uses
        // a full-width "！". Each wait must match its own screen's text exactly.
        Ui.awaitToast("登录成功!");
        assertTrue(UserSession.getInstance().isLoggedIn());

        LoginActivity again = Ui.start(LoginActivity.class);
        // The QQ identity is now linked, so the same tap logs straight in as the linked phone
        // without the choice screen.
        Ui.click(again, R.id.ac_login_qq);
        Ui.awaitToast("登录成功！");
        assertEquals("13900000001", UserManager.getPhone());
    }

    @Test
    public void newThirdPartyAccountRegistersInThirdPartyMode() {
        Map<String, String> wechat = new HashMap<>();
        // WeChat identifies the account by "unionid" rather than "uid". The fresh phone suffix
        // again keeps it unbound at the start.
        wechat.put("unionid", "wx-" + Ui.newPhone());
        wechat.put("screen_name", "微信读者");
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, wechat);

        LoginActivity login = Ui.start(LoginActivity.class);
        Ui.click(login, R.id.ac_login_wychat);
        Ui.await(finished(login));
        AuthLoginActivity choose = Ui.start(AuthLoginActivity.class, Ui.next(login, AuthLoginActivity.class));
        Ui.click(choose, R.id.ac_auth_login_register);
        Intent registerIntent = Ui.next(choose, RegisterActivity.class);
        // The register screen reached from the choice screen carries isAutoRelates set to true.
        // The test expects that flag to make registration also link the WeChat account.
        assertTrue(registerIntent.getBooleanExtra("isAutoRelates", false));
        String phone = register(registerIntent, "wechat1");

        // The session is cleared, so the next WeChat login must succeed only through the link made
        // during registration.
        UserSession.getInstance().clearAll();
        LoginActivity again = Ui.start(LoginActivity.class);
        Ui.click(again, R.id.ac_login_wychat);
        Ui.awaitToast("登录成功！");
        assertEquals(phone, UserManager.getPhone());
    }

    @Test
    public void loginLeadsToRegisterAndForgottenPasswordAndBack() {
        LoginActivity login = Ui.start(LoginActivity.class);
        // Each click must start the expected screen. Both are checked on the same login screen
        // without it finishing in between.
        Ui.click(login, R.id.ac_login_btn_register);
        Ui.next(login, RegisterActivity.class);
        Ui.click(login, R.id.ac_login_forget_pw);
        Ui.next(login, VerifyForgetPwdActivity.class);
        // The screen's back control is found by its "返回" text and must finish the screen.
        Ui.tapWord(login, "返回");
        assertTrue(login.isFinishing());

        RegisterActivity register = Ui.start(RegisterActivity.class);
        Ui.tapWord(register, "返回");
        assertTrue(register.isFinishing());
    }
}
