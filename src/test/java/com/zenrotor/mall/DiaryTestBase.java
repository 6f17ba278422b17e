package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.albumcamerarecorder.settings.PickerActivity;

import backend.MallBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the IP diary and short video jobs: the diary tab, list rows, popups, the picker. */
public abstract class DiaryTestBase extends AppTestBase {

    /** Opens the app's main page and taps its IP diary tab (tab 2); returns once the first page is bound. */
    protected AppCompatActivity diaryTab() {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.enb_main)).getChildAt(1)).getChildAt(2).performClick();
        waitUntil("diary list", () -> main.findViewById(R.id.rcv_ip_diary) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_ip_diary)).getAdapter().getItemCount() > 1);
        return main;
    }

    /** Scrolls the list to a row and returns its view. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 5 && holder == null; i++) {
            list.scrollToPosition(position);
            idleFor(100);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Answers the picker the activity opened with files of the given names, as the album would. */
    protected static void pick(Activity activity, String... names) throws Exception {
        ShadowActivity.IntentForResult asked;
        do {   // skips screens started earlier from the same app
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (!PickerActivity.class.getName().equals(asked.intent.getComponent().getClassName()));
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(name.endsWith(".mp4") ? new byte[64] : MallBackend.png(name));
            }
            paths.add(f.getAbsolutePath());
        }
        Intent in = new Intent(asked.intent).putStringArrayListExtra(MultiMediaSetting.EXTRA_PATHS, paths);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, in).setup().get();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
