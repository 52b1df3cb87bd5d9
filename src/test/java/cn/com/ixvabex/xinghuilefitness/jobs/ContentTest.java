package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Content and points-mall jobs: content hub (H1), articles (H2, H3), moments (H4), videos (H5), points (I1-I3). */
public class ContentTest extends AppTest {

    /** The backend's answer to a GET, sent with the logged-in token. */
    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/" + path).openConnection();
        c.setRequestProperty("token", SpCache.getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static ArticleListActivity hub() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_moment));
        return next(home, ArticleListActivity.class);
    }

    @Test
    public void contentHubShowsCountsTypeTabsAndSavesTheBio() throws Exception {
        ArticleListActivity hub = hub();
        ViewPager pager = hub.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("健身知识", pager.getAdapter().getPageTitle(0));
        assertEquals("视频", pager.getAdapter().getPageTitle(3));
        waitFor(() -> "1".equals(((TextView) hub.findViewById(R.id.tv_article)).getText().toString()));

        click(hub.findViewById(R.id.tv_jianjie_update));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("专注减脂塑形");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> ((TextView) hub.findViewById(R.id.tv_jianjie)).getText().toString().contains("专注减脂塑形"));
        assertTrue(get("app/worker/1").contains("专注减脂塑形"));
    }
}
