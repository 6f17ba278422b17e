/*
 * Drives the distributor application from the ID photo screen (SqFxsActivity) to the details form
 * (SqFxs2Activity) to the status screen (SqFxs3Activity), checking both what each screen shows and
 * the records left in backend.store. Each screen is taken up with follow from the one before it,
 * so the steps must run in order. The first test files an application, modifies it from the status
 * screen and then cancels it. The second test covers the eligibility progress screen, the refusal
 * of a second application while one is under review, and a failed application that shows its
 * reason and leads back to the photo screen.
 */
package com.example.baiqiujie.baiqiujie.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.MallBackend;
import backend.Store;

/** Applying to become a distributor, from the screens the Me tab opens. */
public class DistributorApplyTest extends InsideTestBase {

    /**
     * Returns every agentApplications record of the given member. The tests keep reading the
     * returned JsonObject later, and changes the app makes afterwards show up in it, as the
     * realName check further down relies on.
     */
    private List<JsonObject> applications(String memberId) {
        return backend.store.find("agentApplications", x -> memberId.equals(Store.s(x, "memberId")));
    }

    /** Picks a photo from the album for one side of the ID card. */
    private void pickPhoto(SqFxsActivity a, int side, String name) throws IOException {
        // The image is written into the activity's cache directory so that a file Uri to it can be
        // handed back below as the album result; MallBackend.png supplies the bytes.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(MallBackend.png(name));
        }
        // side is the view id of the front or back card area. Clicking it opens a popup, and that
        // popup's xc_xc button chooses the album.
        click(a, side);
        popup().findViewById(R.id.xc_xc).performClick();
        // The album choice must fire an ACTION_PICK intent. receiveResult then delivers RESULT_OK
        // with the file's Uri, as if the user had picked that file.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void applyWithIdPhotosThenModifyAndCancel() throws IOException {
        signIn("13800000001");
        SqFxsActivity photos = Robolectric.buildActivity(SqFxsActivity.class).setup().get();
        // Submitting before any photo is picked and before the agreement is ticked must only show
        // the prompt toast and keep the screen open.
        click(photos, R.id.fxssq_btn);
        assertEquals("请上传正反面身份证照片,并勾选同意协议", toast());
        pickPhoto(photos, R.id.fxssq_zmrl, "front.png");
        pickPhoto(photos, R.id.fxssq_fmrl, "back.png");
        ((CheckBox) photos.findViewById(R.id.fxssq_checkbox)).setChecked(true);
        click(photos, R.id.fxssq_btn);
        // The photo screen finishes once both uploads are done, and that is the signal to move on
        // to the details form.
        waitUntil("photos uploaded", photos::isFinishing);

        SqFxs2Activity details = follow(photos, SqFxs2Activity.class);
        // The phone field comes prefilled with the signed-in member's number.
        assertEquals("13800000001", text(details, R.id.fxssq2_edt4));
        type(details, R.id.fxssq2_edt1, "张小明");
        type(details, R.id.fxssq2_edt3, "330106199202020033");
        click(details, R.id.fxssq2_edt2);
        // Gender is chosen in a popup: tap the female button, then confirm, and the field shows
        // the choice.
        View sex = popup();
        sex.findViewById(R.id.sex_select_nv_button).performClick();
        sex.findViewById(R.id.sex_queren).performClick();
        assertEquals("女", text(details, R.id.fxssq2_edt2));
        click(details, R.id.fxssq2_edt6);
        // Education comes from a wheel popup. The option is selected by its visible text before
        // confirming.
        View wheel = popup();
        clickText(wheel, "本科");
        wheel.findViewById(R.id.wheelview_queren).performClick();
        click(details, R.id.fxssq2_btn);
        waitUntil("application sent", details::isFinishing);

        // The id the store keeps for the member signed in above, used to find that member's
        // records.
        String me = "a1000001-0000-4000-8000-000000000001";
        JsonObject ap = applications(me).get(0);
        // The record holds English codes ("applying", "female") while the screen showed Chinese
        // labels, so these checks also cover the mapping between them.
        assertEquals("applying", Store.s(ap, "status"));
        assertEquals("female", Store.s(ap, "gender"));
        assertEquals("本科", Store.s(ap, "education"));
        // idCardPic holds two entries, one for each uploaded side of the card.
        assertEquals(2, Store.a(ap, "idCardPic").size());

        SqFxs3Activity status = follow(details, SqFxs3Activity.class);
        // The status screen loads the application asynchronously, so the test waits for the
        // under-review text instead of asserting at once.
        waitUntil("under review", () -> text(status, R.id.fxssq3_tv11).equals("系统正在审核"));
        // btn2 reopens the form for modification, and the form's intent must carry this
        // application's id as applyId.
        click(status, R.id.fxssq3_btn2);
        waitUntil("modify opened", status::isFinishing);
        SqFxs2Activity modify = follow(status, SqFxs2Activity.class);
        assertEquals(Store.s(ap, "id"), modify.getIntent().getStringExtra("applyId"));
        type(modify, R.id.fxssq2_edt1, "张明");
        type(modify, R.id.fxssq2_edt3, "330106199202020033");
        click(modify, R.id.fxssq2_btn);
        waitUntil("modified", modify::isFinishing);
        // ap is the object fetched earlier, so the new name on it shows that the edit changed the
        // existing record.
        assertEquals("张明", Store.s(ap, "realName"));

        SqFxs3Activity again = follow(modify, SqFxs3Activity.class);
        waitUntil("under review", () -> text(again, R.id.fxssq3_tv11).equals("系统正在审核"));
        // btn1 cancels the application: the screen finishes, a success toast appears and the
        // record's status becomes cancel.
        click(again, R.id.fxssq3_btn1);
        waitUntil("cancelled", again::isFinishing);
        assertEquals("取消申请客服成功", toast());
        assertEquals("cancel", Store.s(ap, "status"));
    }

    @Test
    public void conditionProgressReviewRulesAndApplyingAgainAfterFailure() {
        // not yet eligible: one of three orders done
        signIn("13800000006");
        // The progress screen greets whatever name is passed in the name extra.
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), JjFxsActivity.class).putExtra("name", "孙次属");
        JjFxsActivity progress = Robolectric.buildActivity(JjFxsActivity.class, in).setup().get();
        // rl2 becomes visible only after the progress data has loaded. tv5 then holds 1 and tv7
        // holds 2, which match the comment above: one of three orders done.
        waitUntil("progress", () -> progress.findViewById(R.id.jjfxs_rl2).getVisibility() == View.VISIBLE);
        assertEquals("亲爱的,孙次属", text(progress, R.id.jjfxs_tv1));
        assertEquals("1", text(progress, R.id.jjfxs_tv5));
        assertEquals("2", text(progress, R.id.jjfxs_tv7));

        // while one application is under review a second one is refused and the form stays
        signIn("13800000005");
        String me = "a1000001-0000-4000-8000-000000000005";
        // The form is opened directly with both photo urls and type 0 in its intent, which skips
        // the photo screen.
        Intent second = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SqFxs2Activity.class)
                .putExtra("url1", "a.png").putExtra("url2", "b.png").putExtra("type", "0");
        SqFxs2Activity form = Robolectric.buildActivity(SqFxs2Activity.class, second).setup().get();
        type(form, R.id.fxssq2_edt1, "钱申请");
        type(form, R.id.fxssq2_edt3, "330106199001010022");
        click(form, R.id.fxssq2_btn);
        // A refusal leaves nothing on screen to wait for, so the test waits a fixed 1.5 seconds of
        // wall-clock time. It then checks that the form is still open and that no second record
        // exists.
        long until = System.currentTimeMillis() + 1500;
        waitUntil("the server's answer", () -> System.currentTimeMillis() > until);
        assertFalse(form.isFinishing());
        assertEquals(1, applications(me).size());

        // a failed application shows its reason and can be made again
        JsonObject ap = applications(me).get(0);
        // These lines set the stored record to failed and give it a reason; the status screen
        // opened next reads both back.
        ap.addProperty("status", "failed");
        ap.addProperty("reason", "照片不清晰");
        SqFxs3Activity failed = Robolectric.buildActivity(SqFxs3Activity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SqFxs3Activity.class).putExtra("status", "failed")).setup().get();
        // The failure text is a fixed prefix followed by the stored reason.
        waitUntil("failure shown", () -> text(failed, R.id.fxssq3_tv11).equals("审核失败，拒绝原因:照片不清晰"));
        // btn3 starts a new application and must lead back to the photo screen.
        click(failed, R.id.fxssq3_btn3);
        follow(failed, SqFxsActivity.class);
    }
}
