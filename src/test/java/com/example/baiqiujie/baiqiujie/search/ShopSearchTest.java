/*
 * Looks up a customer-service member on the search screen, opened with the same search type the Me
 * tab passes. One screen serves three searches in turn: by phone, by invite code, and by a code
 * that finds nobody. Each search is a server call, so every check waits on the looper until the
 * result views change.
 */
package com.example.baiqiujie.baiqiujie.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MeJobsBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Find a customer-service member by phone or invite code (search_type sousuokefu, as the Me tab opens it). */
public class ShopSearchTest extends MeJobsBase {

    @Test
    public void findsAServiceByPhoneOrInviteCode() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class).putExtra("search_type", "sousuokefu");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();

        // Typing a phone number finds the service member and shows their invite code below the
        // name.
        type(search, R.id.search_sousuo, "13800000003");
        tap(search, R.id.search_qiehuan);
        waitUntil("found by phone", () -> "王客服".equals(text(root, R.id.search_zskfname)));
        assertEquals("邀请码：100003", text(root, R.id.search_zskfyqm));

        type(search, R.id.search_sousuo, "100002");
        tap(search, R.id.search_qiehuan);
        waitUntil("found by code", () -> "李店长".equals(text(root, R.id.search_zskfname)));
        // A search by invite code also fills the list, here with two items.
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.search_zsrv)).getAdapter().getItemCount());

        type(search, R.id.search_sousuo, "100001");
        tap(search, R.id.search_qiehuan);
        // A code that finds nobody shows the empty layout and hides the result block.
        waitUntil("nobody found", () -> search.findViewById(R.id.search_emptyrl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.search_zskfrl).getVisibility());
    }
}
