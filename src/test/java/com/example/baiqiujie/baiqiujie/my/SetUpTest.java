/*
 * Drives the settings screen of a signed-in member through Robolectric and checks both what the
 * screens show and what the mall server's store holds afterwards. Each test starts with open(),
 * then taps views; screens that a tap starts are either inspected through their recorded intent or
 * built by follow() and driven on. Server calls finish only while the main looper idles, so every
 * backend check comes after waitUntil() or follow().
 */
package com.example.baiqiujie.baiqiujie.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import backend.MallBackend;
import backend.Store;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MeJobsBase;
import com.zenrotor.mall.module.user.activity.SafetyCenterActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Settings — clear cache, feedback with photos, about and privacy pages, log out, cancel the account. */
public class SetUpTest extends MeJobsBase {

    /**
     * Signing in comes first so that SetUpActivity is created with the session prefs that the
     * login screen writes.
     */
    private SetUpActivity open() {
        signIn("13800000001");
        return Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        SetUpActivity setUp = open();
        tap(setUp, R.id.setup_rl1);
        assertEquals("清除缓存成功", toast());
        tap(setUp, R.id.setup_rl3);
        // getNextStartedActivity() takes the intent off the queue, so the later call after the
        // privacy tap sees that page's intent and not the about page again.
        Intent about = shadowOf(setUp).getNextStartedActivity();
        assertEquals(AllH5Activity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于示例应用", about.getStringExtra("title"));
        tap(setUp, R.id.arl_privacy_policy);
        assertEquals("隐私政策", shadowOf(setUp).getNextStartedActivity().getStringExtra("title"));

        tap(setUp, R.id.setup_rl2);
        YjfkActivity feedback = follow(setUp, YjfkActivity.class);
        // Submitting with an empty opinion must stop at the validation toast, before any photo is
        // picked.
        tap(feedback, R.id.yjfk_btn);
        assertEquals("意见不能为空", toast());
        // The storage and camera permissions are granted before tapping "+", so the tap can go on
        // to start the picker whose intent is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        clickText(feedback.findViewById(R.id.snpl_moment_add_photos), "+");
        // A real PNG file is written so that the picked path points at readable image bytes for
        // the later upload.
        File photo = File.createTempFile("feedback", ".png");
        Files.write(photo.toPath(), MallBackend.png("feedback"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Hands the feedback screen the picker's answer: RESULT_OK with the temp file's path under
        // the picker's selected-photos extra, for the started picker intent.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, picked));
        assertEquals(1, ((BGASortableNinePhotoLayout) feedback.findViewById(R.id.snpl_moment_add_photos)).getItemCount());
        type(feedback, R.id.yjfk_edt, "希望多上新品");
        tap(feedback, R.id.yjfk_btn);
        // Both parts are needed: the opinion record shows the server got the request, and
        // isFinishing() shows the screen handled the reply.
        waitUntil("feedback sent", () -> !backend.store.all("opinions").isEmpty() && feedback.isFinishing());
        JsonObject sent = backend.store.all("opinions").get(0);
        assertEquals("希望多上新品", Store.s(sent, "content"));
        // The photo must have been uploaded and its server path put into urlList for this to hold.
        assertTrue(Store.s(sent, "urlList").contains("/backend/static/upload/"));
    }

    @Test
    public void logsOutKeepingTheGuideFlag() {
        SetUpActivity setUp = open();
        // Logging out must drop the session keys id and token but keep the guide flag sfno1 at
        // "true".
        tap(setUp, R.id.setup_btn);
        assertFalse(prefs().contains("id"));
        assertFalse(prefs().contains("token"));
        assertEquals("true", prefs().getString("sfno1", ""));
        assertEquals("com.zenrotor.mall.module.main.activity.MainPageActivity", shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelsTheAccountAfterAgreementAndTwoConfirms() {
        SetUpActivity setUp = open();
        tap(setUp, R.id.setup_kdzx);
        SafetyCenterActivity safety = follow(setUp, SafetyCenterActivity.class);
        // The cancel button stays disabled until the agreement checkbox is ticked.
        assertFalse(safety.findViewById(R.id.tv_logout).isEnabled());
        tap(safety, R.id.cb_aggree);
        assertTrue(safety.findViewById(R.id.tv_logout).isEnabled());

        tap(safety, R.id.tv_logout);
        // Answering the first dialog with the positive button must back out: the member record is
        // still not cancelled.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Store.b(backend.store.byId("members", MEMBER), "cancelled"));
        tap(safety, R.id.tv_logout);
        // Cancelling takes the negative button on two dialogs in a row; only then is the member
        // marked cancelled and the screen finished.
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitUntil("account cancelled", safety::isFinishing);
        assertTrue(Store.b(backend.store.byId("members", MEMBER), "cancelled"));
        assertEquals("true", prefs().getString("sfno1", ""));
        assertFalse(prefs().contains("id"));
        assertEquals("com.example.baiqiujie.baiqiujie.login.LoginActivity", shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
        // The same phone and password are tried again and must now fail, since the account is
        // cancelled.
        assertFalse(signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456"));
    }
}
