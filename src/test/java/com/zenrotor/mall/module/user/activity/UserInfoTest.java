/*
 * Tests the profile screen as the first member. Each field saves to the member record as soon as
 * it is confirmed. open() waits for the loaded nickname before any field is touched. Each picker
 * is read through the newest dialog, so the steps must run in the order shown. The avatar test
 * goes through the album pick and crop intents and then checks the uploaded URL.
 */
package com.zenrotor.mall.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;

import backend.MallBackend;
import backend.Store;
import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MeJobsBase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The profile, each field saved as it is changed, and a new avatar uploaded. */
public class UserInfoTest extends MeJobsBase {

    /**
     * Waits for the nickname "张小明" so that every test starts after the profile has loaded.
     */
    private UserInfoActivity open() {
        signIn("13800000001");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil("profile", () -> "张小明".equals(text(a.getWindow().getDecorView(), R.id.tv_user_name)));
        return a;
    }

    private JsonObject me() {
        return backend.store.byId("members", MEMBER);
    }

    /**
     * Always the most recent dialog. A step that reads it before its own dialog opens gets the
     * previous one.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void savesEachFieldAsItChanges() {
        UserInfoActivity a = open();
        assertEquals("13800000001", text(a.getWindow().getDecorView(), R.id.tv_phone_num));
        tap(a, R.id.ll_user_name);
        // The nickname popup is first closed with its first button without saving. It is then
        // reopened, and the name is saved with the second button.
        windowView(R.id.ppsz_btn1).performClick();
        tap(a, R.id.ll_user_name);
        ((android.widget.EditText) windowView(R.id.ppsz_edt)).setText("小明同学");
        windowView(R.id.ppsz_btn2).performClick();
        waitUntil("nickname", () -> "小明同学".equals(Store.s(me(), "nickName")));

        tap(a, R.id.ll_sex);
        clickText(dialog(), "女");
        clickText(dialog(), "确定");
        waitUntil("sex", () -> "女".equals(Store.s(me(), "sex")));

        tap(a, R.id.ll_profession);
        // The job list has to load before its dialog appears, so the test waits until a dialog is
        // showing before choosing.
        waitUntil("jobs", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(dialog(), "教师");
        clickText(dialog(), "确定");
        waitUntil("job", () -> "教师".equals(Store.s(me(), "job")));

        tap(a, R.id.ll_brithday);
        // This reference lets the city step tell its own picker apart from the date dialog, which
        // is still the latest one until the picker opens.
        Dialog birthday = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1995, 2, 15) is 15 March and must be stored as
        // "1995-03-15".
        find(dialog(), DatePicker.class).updateDate(1995, 2, 15);
        clickText(dialog(), "确认");
        waitUntil("birthday", () -> "1995-03-15".equals(Store.s(me(), "birthDay")));

        tap(a, R.id.ll_city);
        waitUntil("city picker", () -> ShadowDialog.getLatestDialog() != birthday && ShadowDialog.getLatestDialog().isShowing()
                && findText(dialog(), "东城区") != null);
        // Confirming without moving the wheels takes the first entries. These are stored joined
        // together as "北京市北京市东城区" and also shown on screen.
        clickText(dialog(), "确定");
        waitUntil("city", () -> "北京市北京市东城区".equals(Store.s(me(), "location")));
        assertEquals("北京市北京市东城区", text(a.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void uploadsANewAvatarFromTheAlbum() throws Exception {
        // External storage is marked mounted so the avatar path that writes to it can run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity a = open();
        tap(a, R.id.img_head_pic);
        windowView(R.id.xc_xc).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped image file is written before the crop result is delivered, so it already
        // exists when the activity handles that result and uploads the file.
        Files.write(new File(Environment.getExternalStorageDirectory(), "bqjkjovo.jpg").toPath(), MallBackend.png("avatar"));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil("avatar saved", () -> Store.s(me(), "avatarUrl").startsWith(MallBackend.HOST + "/backend/static/upload/"));
    }
}
