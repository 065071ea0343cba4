/*
 * Robolectric tests for the account screens: settings fields, nickname, logout, password change,
 * feedback, serial activation, QR scanning and the back control on each screen. Each change is
 * checked in the local UserManager and, where it reaches the server, again through serverUser,
 * which logs in on the API and reads the stored profile. CameraInUse replaces the camera so the
 * scan screen can be tested against a device whose camera is present but cannot be opened. Most
 * tests begin with a freshly created user. Tests that need a guest begin from a reset instead.
 */
package com.welbeno.book.module.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.RadioButton;

import com.welbeno.book.R;
import com.welbeno.book.TestServer;
import com.welbeno.book.Ui;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.module.bookstore.ui.BookCommentActivity;
import com.welbeno.book.module.citypicker.CityPickerActivity;
import com.welbeno.book.module.login.ui.AuthLoginActivity;
import com.welbeno.book.module.login.ui.AuthRelatesLoginActivity;
import com.welbeno.book.module.login.ui.ForgetPwdActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.login.ui.VerifyForgetPwdActivity;
import com.welbeno.book.module.userinfo.ui.AboutActivity;
import com.welbeno.book.module.userinfo.ui.AccountBindingActivity;
import com.welbeno.book.module.userinfo.ui.AccountSecurityActivity;
import com.welbeno.book.module.userinfo.ui.FeedBackActivity;
import com.welbeno.book.module.userinfo.ui.OpenTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.PayTheMonthlyActivity;
import com.welbeno.book.module.userinfo.ui.RechargeRecordActivity;
import com.welbeno.book.module.userinfo.ui.ScanQRCodeActivity;
import com.welbeno.book.module.userinfo.ui.SettingActivity;
import com.welbeno.book.module.userinfo.ui.SettingUpdataAddressActivity;
import com.welbeno.book.module.userinfo.ui.SettingUpdataNameActivity;
import com.welbeno.book.module.userinfo.ui.UActiveActivity;
import com.welbeno.book.module.userinfo.ui.UpdataPwdActivity;
import com.welbeno.book.support.account.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPickerResult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static LoginBean.DataBeanX.DataBean serverUser(String phone, String password) {
        // Logs in on the API directly and blocks for the first result, then unwraps the nested
        // data to the user record. This reads what the server stored, independent of the copy in
        // UserManager.
        return ApiClient.comicApi.login(phone, password, null).toBlocking().first().getData().getData();
    }

    @Test
    public void settingsShowTheStoredUserAndChangeEachField() throws Exception {
        String phone = Ui.newUser();
        UserManager.setSex("1");
        UserManager.setBirthday("2010-06-01");
        UserManager.setUserAddress("南京");
        SettingActivity setting = Ui.start(SettingActivity.class);
        assertEquals("南京", Ui.text(setting.getWindow().getDecorView(), R.id.ac_setting_user_address));
        assertEquals("2010-06-01", Ui.text(setting.getWindow().getDecorView(), R.id.ac_setting_user_bir));
        // The stored sex "1" must check the man button.
        assertTrue(((RadioButton) setting.findViewById(R.id.ac_setting_user_sex_rb_man)).isChecked());

        Ui.click(setting, R.id.ac_setting_user_sex);
        // Item 1 of the sex dialog must store sex "0" and check the woman button.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.awaitToast("修改成功!");
        assertEquals("0", UserManager.getSex());
        assertTrue(((RadioButton) setting.findViewById(R.id.ac_setting_user_sex_rb_woman)).isChecked());
        // A sex change the server refuses is not stored by the birthday change after it.
        String userId = UserManager.getUserId();
        // User id "0" makes the server refuse the next change with the login-required toast. The
        // real id is put back right away so that the birthday change below is accepted.
        UserManager.setUserId("0");
        Ui.click(setting, R.id.ac_setting_user_sex);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.awaitToast("请先登录");
        UserManager.setUserId(userId);

        Ui.click(setting, R.id.ac_setting_user_bir_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the stored birthday is
        // "2012-03-15".
        date.updateDate(2012, 2, 15);
        // Earlier toasts, one of them with the same success text, are cleared before the confirm
        // click. Only the birthday change's own toast can then end the wait.
        ShadowToast.reset();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.awaitToast("修改成功!");
        assertEquals("2012-03-15", UserManager.getBirthday());
        // Sex must still be "0" after the birthday save, both here and on the server.
        assertEquals("0", UserManager.getSex());
        LoginBean.DataBeanX.DataBean onServer = serverUser(phone, "secret1");
        assertEquals(0, onServer.getSex());
        assertEquals("2012-03-15", onServer.getBirthday());

        Ui.click(setting, R.id.ac_setting_user_address_layout);
        Intent picker = Ui.next(setting, CityPickerActivity.class);
        // The new address is written to UserManager before the result arrives, because the result
        // carries no data. The screen must re-read the stored value when it gets RESULT_REFRESH.
        UserManager.setUserAddress("苏州");
        shadowOf(setting).receiveResult(picker, SettingActivity.RESULT_REFRESH, null);
        assertEquals("苏州", Ui.text(setting.getWindow().getDecorView(), R.id.ac_setting_user_address));

        File photo = File.createTempFile("avatar", ".png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        // Writes a small fixed byte sequence to a temporary file. The test needs only that the
        // same bytes come back from the server.
        Files.write(photo.toPath(), image);
        Ui.click(setting, R.id.ac_setting_user_head_layout);
        // The photo picker is started for a result. Its intent is captured so that the selection
        // can be returned as that request's result.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerResult.EXTRA_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        Ui.awaitToast("头像修改成功!");
        // The stored head photo must be a URL whose body is exactly the uploaded bytes. A single
        // read is expected to return all of them.
        try (InputStream served = new URL(UserManager.getHeadPhoto()).openStream()) {
            byte[] body = new byte[image.length];
            assertEquals(image.length, served.read(body));
            assertArrayEquals(image, body);
        }
    }

    @Test
    public void nicknameIsRequiredAndSaved() {
        String phone = Ui.newUser();
        SettingUpdataNameActivity name = Ui.start(SettingUpdataNameActivity.class);
        // An empty name is refused locally before any request.
        Ui.click(name, R.id.ac_setting_updata_name_sure);
        assertEquals("请输入新名称!", Ui.toast());
        Ui.type(name, R.id.ac_setting_updata_name_et, "连环画迷");
        Ui.click(name, R.id.ac_setting_updata_name_sure);
        Ui.awaitToast("修改昵称成功!");
        // The screen must set RESULT_REFRESH as its result, so the caller can update. The new name
        // must also be stored locally and on the server.
        assertEquals(SettingActivity.RESULT_REFRESH, shadowOf(name).getResultCode());
        assertEquals("连环画迷", UserManager.getNickname());
        assertEquals("连环画迷", serverUser(phone, "secret1").getNickname());
    }

    @Test
    public void logoutClearsTheUserAndTellsTheTabs() {
        Ui.newUser();
        // The first-launch flag is set to false first. The later check shows that logout does not
        // reset it.
        UserManager.setFirstLaunch(false);
        List<Integer> events = new ArrayList<>();
        Ui.recordEvents(events);
        SettingActivity setting = Ui.start(SettingActivity.class);
        Ui.click(setting, R.id.ac_setting_loginout);
        // Logout must show its toast, close settings, clear the session and put event 5 on the
        // bus.
        assertEquals("退出账户成功!", Ui.toast());
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(UserManager.isFirstLaunch());
        assertTrue(events.contains(5));
    }

    @Test
    public void securityShowsTheBindingsAndThePasswordChanges() {
        String phone = Ui.newUser();
        AccountSecurityActivity security = Ui.start(AccountSecurityActivity.class);
        assertEquals(phone, Ui.text(security.getWindow().getDecorView(), R.id.ac_account_security_phone));
        // A user created without an email must show the unbound text.
        assertEquals("未绑定", Ui.text(security.getWindow().getDecorView(), R.id.ac_account_security_email));
        Ui.click(security, R.id.ac_account_security_updata_pwd);

        UpdataPwdActivity password = Ui.start(UpdataPwdActivity.class, Ui.next(security, UpdataPwdActivity.class));
        // Local checks run in this order: old password present, confirmation present, new
        // passwords equal, new password within 6 to 20 characters. Each failing click shows only
        // its own message.
        Ui.click(password, R.id.ac_updata_pwd_sure);
        assertEquals("请输入旧密码", Ui.toast());
        Ui.type(password, R.id.ac_updata_pwd_old_pwd, "wrong12");
        Ui.type(password, R.id.ac_updata_pwd_new_pwd, "newpass1");
        Ui.click(password, R.id.ac_updata_pwd_sure);
        assertEquals("请再次输入新密码", Ui.toast());
        Ui.type(password, R.id.ac_updata_pwd_new_pwd_sure, "newpass2");
        Ui.click(password, R.id.ac_updata_pwd_sure);
        assertEquals("两次输入新密码不一致", Ui.toast());
        Ui.type(password, R.id.ac_updata_pwd_new_pwd, "new");
        Ui.type(password, R.id.ac_updata_pwd_new_pwd_sure, "new");
        Ui.click(password, R.id.ac_updata_pwd_sure);
        assertEquals("请输入6-20位密码(字母、数字或符号)", Ui.toast());
        Ui.type(password, R.id.ac_updata_pwd_new_pwd, "newpass1");
        Ui.type(password, R.id.ac_updata_pwd_new_pwd_sure, "newpass1");
        Ui.click(password, R.id.ac_updata_pwd_sure);
        // All local checks now pass with a wrong old password, so the server rejects the change.
        Ui.awaitToast("原密码错误");
        Ui.type(password, R.id.ac_updata_pwd_old_pwd, "secret1");
        Ui.click(password, R.id.ac_updata_pwd_sure);
        Ui.awaitToast("修改密码成功!");
        assertTrue(password.isFinishing());
        // A fresh API login with the new password must return ret 1, so the change is confirmed on
        // the server.
        assertEquals(1, ApiClient.comicApi.login(phone, "newpass1", null).toBlocking().first().getRet());
    }

    @Test
    public void feedbackNeedsLoginAndAValidForm() {
        Ui.reset();
        FeedBackActivity guest = Ui.start(FeedBackActivity.class);
        // A guest is sent to LoginActivity before any form check happens.
        Ui.click(guest, R.id.ac_feedback_btn_sure);
        Ui.next(guest, LoginActivity.class);

        Ui.newUser();
        FeedBackActivity feedback = Ui.start(FeedBackActivity.class);
        // Checks run in this order: opinion present, email present, email format, then opinion
        // length from 5 to 200 characters. That is why "好" fails only after a valid email is
        // entered.
        Ui.click(feedback, R.id.ac_feedback_btn_sure);
        assertEquals("请输入反馈意见!", Ui.toast());
        Ui.type(feedback, R.id.ac_feedback_opinion, "希望多出有声书");
        Ui.click(feedback, R.id.ac_feedback_btn_sure);
        assertEquals("请输入联系邮箱!", Ui.toast());
        Ui.type(feedback, R.id.ac_feedback_email, "reader@");
        Ui.click(feedback, R.id.ac_feedback_btn_sure);
        assertEquals("请输入正确格式邮箱!", Ui.toast());
        Ui.type(feedback, R.id.ac_feedback_email, "reader@example.com");
        Ui.type(feedback, R.id.ac_feedback_opinion, "好");
        Ui.click(feedback, R.id.ac_feedback_btn_sure);
        assertEquals("请输入5-200个字反馈意见!", Ui.toast());
        Ui.type(feedback, R.id.ac_feedback_opinion, "希望多出有声书");
        Ui.click(feedback, R.id.ac_feedback_btn_sure);
        // Success must show the thank-you toast and close the screen.
        Ui.awaitToast("我们已收到您的反馈。感谢您对中国连环画的支持！");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aSerialActivatesOnce() {
        Ui.newUser();
        UActiveActivity active = Ui.start(UActiveActivity.class);
        Ui.type(active, R.id.ac_u_active_u_num, "WB2026");
        Ui.click(active, R.id.ac_u_active_sure);
        // This serial is rejected locally, before any request is made.
        assertEquals("请输入正确U盘阅读器产品序列号!", Ui.toast());
        Ui.type(active, R.id.ac_u_active_u_num, "WB2026UNKNOWN9");
        Ui.click(active, R.id.ac_u_active_sure);
        // This one passes the local check but is unknown to the server.
        Ui.awaitToast("序列号无效");
        Ui.type(active, R.id.ac_u_active_u_num, "WB2026ACTIVE0002");
        Ui.click(active, R.id.ac_u_active_sure);
        Ui.awaitToast("激活成功");
        // The same serial is sent a second time, and it must now be refused as already used.
        Ui.click(active, R.id.ac_u_active_sure);
        Ui.awaitToast("该序列号已被使用");
    }

    /** A device whose camera is listed but cannot be opened (another app holds it). */
    @Implements(Camera.class)
    public static class CameraInUse {
        @Implementation
        protected static int getNumberOfCameras() {
            return 1;
        }

        @Implementation
        protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        @Implementation
        protected static Camera open(int cameraId) {
            // The exception is thrown for every id, so every attempt to open a camera fails.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void scanReportsACameraThatCannotOpen() {
        Ui.reset();
        Ui.start(ScanQRCodeActivity.class);
        // The scan screen must catch the failed open and show a toast instead of crashing.
        Ui.awaitToast("打开相机出错");
    }

    @Test
    public void otherScreensOpenAndGoBack() {
        Ui.newUser();
        SettingActivity setting = Ui.start(SettingActivity.class);
        Ui.click(setting, R.id.ac_setting_grade);
        // The rating entry must start an activity with a market URI for the app's own package.
        assertEquals("market://details?id=com.welbeno.book", shadowOf(setting).getNextStartedActivity().getDataString());
        Ui.click(setting, R.id.ac_setting_about);
        AboutActivity about = Ui.start(AboutActivity.class, Ui.next(setting, AboutActivity.class));
        Ui.tapWord(about, "返回");
        Ui.click(setting, R.id.ac_setting_account_binding);
        AccountBindingActivity binding = Ui.start(AccountBindingActivity.class, Ui.next(setting, AccountBindingActivity.class));
        Ui.tapWord(binding, "返回");
        SettingUpdataAddressActivity address = Ui.start(SettingUpdataAddressActivity.class);
        Ui.tapWord(address, "返回");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a real back camera at id 0. The scan screen must then open camera 0.
        ShadowCamera.addCameraInfo(0, back);
        ScanQRCodeActivity scan = Ui.start(ScanQRCodeActivity.class);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Ui.tapWord(scan, "返回");
        Ui.tapWord(setting, "返回");
        // Every screen opened here must be finishing after its back control is tapped, settings
        // included.
        assertTrue(about.isFinishing() && binding.isFinishing() && address.isFinishing() && scan.isFinishing() && setting.isFinishing());

        // The word on each remaining back button leads back too.
        for (Class<? extends Activity> type : Arrays.asList(BookCommentActivity.class, FeedBackActivity.class,
                AccountSecurityActivity.class, AuthLoginActivity.class, AuthRelatesLoginActivity.class, ForgetPwdActivity.class,
                VerifyForgetPwdActivity.class, OpenTheMonthlyActivity.class, PayTheMonthlyActivity.class,
                RechargeRecordActivity.class, UActiveActivity.class, UpdataPwdActivity.class)) {
            // Each remaining screen is started without extras, and its "返回" control must finish
            // it. The simple name is used as the message so that a failure names the screen.
            Activity screen = Ui.start(type);
            Ui.tapWord(screen, "返回");
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
