/*
 * Runs the content-hub, moment, video, camera and points-mall screens end to end under
 * Robolectric, most tests starting with login() and reaching each screen by clicks and next, then
 * checking results through AppTest's api calls. Screens started for a result are closed out with
 * back, which passes the child's result to its parent. Pickers, the gallery and the camera are
 * answered with receiveResult on the intent that waitForStarted returns. WeChat sharing is
 * observed by swapping a screen's WXShare API for a recording proxy through weChatRequests. The
 * package-visible static helpers count rows, wait for laid-out rows, pick dialog options and write
 * a picture file.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.BaseEmptyAdapter;
import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.PlusImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleDetailShareActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaDongTaiActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentGroupSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MomentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductSelectActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralOrderListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;
import cn.com.ixvabex.xinghuilefitness.wxapi.WXShare;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Content and points-mall jobs: content hub, articles, moments, videos, points. */
public class ContentTest extends AppTest {

    /** The user has let the app use the camera and storage. */
    @Before
    public void grantCameraAndStorage() {
        // Runs before every test, so the photo, video and gallery flows open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Rows a list shows, not counting the empty view. */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Unwraps a swipe wrapper to the adapter it decorates; a BaseEmptyAdapter is counted by
        // its backing list and any other adapter by getItemCount.
        if (adapter instanceof SwipeAdapterWrapper) adapter = ((SwipeAdapterWrapper) adapter).getOriginAdapter();
        return adapter instanceof BaseEmptyAdapter ? ((BaseEmptyAdapter<?, ?>) adapter).list.size() : adapter.getItemCount();
    }

    /** The row view at pos of a list once it holds that many rows (laid out as the screen draws). */
    static View row(RecyclerView list, int pos) {
        waitFor(() -> rows(list) > pos);
        // After more than pos rows exist, 100 ms of idling lets the RecyclerView lay them out;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so pos
        // must be within what the list has drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Hands the result that child finished with back to from, which started it for a result. */
    static void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        // The child must already be finishing; its own intent, result code and result data reach
        // from as if the system returned them, and the idle lets from handle the result.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list whose tv_name shows name. */
    static View rowNamed(RecyclerView list, String name) {
        // Visits rows 0, 1, 2 … with no upper bound, so an absent name ends the search only when
        // row's wait gives up.
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) return row;
        }
    }

    /** Picks option of the SelectDialog showing now. */
    static void choose(String option) {
        // Finds the option by its tv_name among the rows of the showing dialog's recycler and taps
        // it.
        click(rowNamed(inDialog(R.id.recycler), option));
    }

    /** A picture file in the app's files, as a gallery would hand it on. */
    static Uri picture() throws Exception {
        // Every call overwrites gallery.png in the app's files directory with a 64×48 solid red
        // PNG.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the hub's tab with that title; returns the page. */
    static Fragment tab(ArticleListActivity hub, String title) {
        ViewPager pager = hub.findViewById(R.id.viewpager);
        // All four content tabs must exist before titles are searched.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // The tab views are the children of the indicator's first child, and each is matched by
        // its text.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.indicator)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
                click(tabs.getChildAt(i));
                // Returns what the pager adapter's getItem gives for the tapped index; callers
                // then read the page's view from it.
                return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The requests a screen's WXShare hands to WeChat from now on (the WeChat app itself is not here). */
    static List<BaseReq> weChatRequests(Object screen) throws Exception {
        Field share = screen.getClass().getDeclaredField("wxShare");
        share.setAccessible(true);
        Field api = WXShare.class.getDeclaredField("api");
        api.setAccessible(true);
        List<BaseReq> sent = new ArrayList<>();
        // The screen's private wxShare field is reached and its private api replaced with a
        // dynamic IWXAPI proxy. The proxy adds every sendReq argument to the returned list and
        // answers true. Other calls get true, 0 or null by return type, so only requests made
        // after this call are captured.
        api.set(share.get(screen), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add((BaseReq) args[0])
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null));
        return sent;
    }

    /** The soft keyboard opens or closes: the screen's content shrinks above it, as the system does. */
    static void keyboard(Activity activity, boolean shown) {
        // A bottom padding of 600 px on the content view stands in for the keyboard; 0 restores
        // the full height, and the 100 ms idle lets layout react.
        activity.findViewById(android.R.id.content).setPadding(0, 0, 0, shown ? 600 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Logs in and opens the content hub from the home screen's moment icon.
     */
    static ArticleListActivity hub() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_moment));
        return next(home, ArticleListActivity.class);
    }

    @Test
    public void contentHubShowsCountsTypeTabsAndSavesTheBio() throws Exception {
        ArticleListActivity hub = hub();
        ViewPager pager = hub.findViewById(R.id.viewpager);
        // The hub shows four type tabs; the first and the last are checked by title.
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals("健身知识", pager.getAdapter().getPageTitle(0));
        assertEquals("视频", pager.getAdapter().getPageTitle(3));
        // The article count shows 1, the one existing article.
        waitFor(() -> "1".equals(((TextView) hub.findViewById(R.id.tv_article)).getText().toString()));

        click(hub.findViewById(R.id.tv_jianjie_update));
        Dialog dialog = dialogWith(R.id.et_message);
        ((EditText) dialog.findViewById(R.id.et_message)).setText("专注减脂塑形");
        click(dialog.findViewById(R.id.btn_confirm));
        // The bio typed into the dialog must show on the hub and be saved on worker 1 in the
        // backend.
        waitFor(() -> ((TextView) hub.findViewById(R.id.tv_jianjie)).getText().toString().contains("专注减脂塑形"));
        assertTrue(api("app/worker/1").contains("专注减脂塑形"));
    }

    @Test
    public void writesAnArticleWithTypeTextPictureAndProduct() throws Exception {
        ArticleListActivity hub = hub();
        click(hub.findViewById(R.id.iv_add));
        ArticleAddActivity add = next(hub, ArticleAddActivity.class);
        ((EditText) add.findViewById(R.id.et_head)).setText("燃脂训练指南");

        click(add.findViewById(R.id.tv_type));
        ArticleTypeListActivity types = next(add, ArticleTypeListActivity.class);
        // Row 1 of the type list is picked; back returns it to the form, which shows 门店动态, and the
        // saved article later carries article_type_id 2.
        click(row(types.findViewById(R.id.recycler), 1));
        back(add, types);
        assertEquals("门店动态", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());

        click(add.findViewById(R.id.tv_text));
        InputStrAcitvity text = next(add, InputStrAcitvity.class);
        ((EditText) text.findViewById(R.id.et_content)).setText("每周三次有氧");
        click(text.findViewById(R.id.tv_save));
        back(add, text);

        click(add.findViewById(R.id.iv_product));
        ProductSelectActivity products = next(add, ProductSelectActivity.class);
        // Row 0 of the product list is attached; the saved JSON is later checked for 年卡.
        click(row(products.findViewById(R.id.recycler), 0));
        back(add, products);

        click(add.findViewById(R.id.tv_pic));
        // 打开相册 starts an ACTION_PICK intent; answering it with the picture URI opens the crop
        // screen, and its confirm returns the image to the form.
        choose("打开相册");
        Intent gallery = waitForStarted(add);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));
        CropImageActivity crop = next(add, CropImageActivity.class);
        click(crop.findViewById(R.id.tv_right));
        back(add, crop);
        RecyclerView blocks = add.findViewById(R.id.ry_1);
        // ry_1 has two entries once the picture joins the text entered earlier.
        waitFor(() -> rows(blocks) == 2);

        click(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);
        // Article 2 is the new one; its JSON must hold the title, the text, the type id, the
        // product and a "/f/" path.
        String saved = api("app/article/2");
        assertTrue(saved, saved.contains("燃脂训练指南") && saved.contains("每周三次有氧") && saved.contains("\"article_type_id\":2")
                && saved.contains("年卡") && saved.contains("/f/"));
    }

    @Test
    public void uploadsALongVideoPickedFromTheGalleryThroughTheTrimScreen() throws Exception {
        ArticleListActivity hub = hub();
        View page = tab(hub, "视频").getView();
        RecyclerView videos = page.findViewById(R.id.recycler);
        // One video exists before the upload.
        waitFor(() -> rows(videos) == 1);

        click(page.findViewById(R.id.tv_add));
        choose("选择视频");
        Intent picker = waitForStarted(hub);
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // A small file is written so the picked path exists; the LocalMedia built from it gets
        // 20000 as its second argument, and the test expects that to route the clip through the
        // trim screen.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(clip.getPath(), 20000, PictureConfig.TYPE_VIDEO, "video/mp4"));
        // The picker's result carries the chosen media list under the extra_result_media key.
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The trim screen is taken as finished at once, and its result is handed back to the hub.
        back(hub, next(hub, EsayVideoEditActivity.class));
        waitFor(() -> rows(videos) == 2);
        // Splitting on "vid" yields one piece more than there are occurrences, so 3 pieces means
        // the backend now lists two videos.
        assertEquals(3, api("app/video/list?page=1").split("\"vid\"").length);

        // Deleting row 0 and confirming brings the list back to one video.
        click(row(videos, 0).findViewById(R.id.iv_del));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> rows(videos) == 1);
    }

    @Test
    public void managesArticlesCommentsSharesAndSharesToWeChat() throws Exception {
        ArticleListActivity hub = hub();
        Fragment articles = tab(hub, "健身知识");
        RecyclerView list = articles.getView().findViewById(R.id.recycler);
        View row = row(list, 0);
        assertEquals("新手如何开始力量训练", ((TextView) row.findViewById(R.id.tv_head)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_pinlun)).getText().toString());
        RecyclerView.Adapter<?> shown = list.getAdapter(); // 150,000 likes show in 万
        ((Article) ((BaseEmptyAdapter<?, ?>) ((SwipeAdapterWrapper) shown).getOriginAdapter()).list.get(0)).setLike_qty(150000);
        shown.notifyItemChanged(0);
        waitFor(() -> "15万".equals(((TextView) row(list, 0).findViewById(R.id.tv_dianzan)).getText().toString()));

        // The comment and forward counts each open a detail screen started from the hub, whose
        // first comment and first sharer are checked.
        click(row.findViewById(R.id.tv_pinlun));
        ArticleDetailActivity comments = next(hub, ArticleDetailActivity.class);
        View comment = row(comments.findViewById(R.id.recycler), 0);
        assertEquals("很有用，谢谢！", ((TextView) comment.findViewById(R.id.tv_content)).getText().toString());
        click(row.findViewById(R.id.tv_zhuanfa));
        ArticleDetailShareActivity shares = next(hub, ArticleDetailShareActivity.class);
        assertEquals("赵敏", ((TextView) row(shares.findViewById(R.id.recycler), 0).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the row itself opens the article in the edit form, with its single block in ry_2
        // and its type filled in.
        click(row);
        ArticleAddActivity edit = next(hub, ArticleAddActivity.class);
        waitFor(() -> rows(edit.findViewById(R.id.ry_2)) == 1);
        assertEquals("健身知识", ((TextView) edit.findViewById(R.id.tv_type)).getText().toString());

        // The recorder must be in place before the share tap so the request is captured.
        List<BaseReq> weChat = weChatRequests(articles);
        click(row.findViewById(R.id.tv_share));
        // The share goes out as a mini-program card whose path carries article id 1 and worker 1,
        // with the title and a non-empty thumbnail.
        SendMessageToWX.Req card = (SendMessageToWX.Req) weChat.get(0);
        assertEquals("pages/news/article/detail?id=1&workerId=1", ((WXMiniProgramObject) card.message.mediaObject).path);
        assertEquals("新手如何开始力量训练", card.message.title);
        assertTrue(card.message.thumbData.length > 0);

        click(row.findViewById(R.id.tv_del));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> rows(list) == 0);
        // After the delete the list is empty, and the backend's reply for article 1 contains code
        // 0.
        assertTrue(api("app/article/1").contains("\"code\":0"));
    }

    @Test
    public void postsAMomentWithPicturesForOneGroupAndSharesIt() throws Exception {
        ArticleListActivity hub = hub();
        Fragment moments = tab(hub, "动态");
        RecyclerView list = moments.getView().findViewById(R.id.recycler);
        View seeded = row(list, 0);
        assertEquals("今晚的动感单车课爆满！", ((TextView) seeded.findViewById(R.id.tv_content)).getText().toString());
        List<BaseReq> weChat = weChatRequests(moments);
        click(seeded.findViewById(R.id.tv_share));
        // Here the test waits for the request, so it may arrive later than the tap.
        waitFor(() -> weChat.size() == 1);
        assertEquals("pages/news/detail/detail?id=1&workerId=1",
                ((WXMiniProgramObject) ((SendMessageToWX.Req) weChat.get(0)).message.mediaObject).path);
        click(row(seeded.findViewById(R.id.recycler), 0));
        // Tapping the moment's first picture starts PlusImageActivity.
        assertEquals(PlusImageActivity.class.getName(), waitForStarted(hub).getComponent().getClassName());
        click(row(seeded.findViewById(R.id.ry_1), 0).findViewById(R.id.tv_del));
        click(inDialog(R.id.btn_confirm));
        // Deleting the first entry of the moment's ry_1 list removes 下次约我 from the backend's
        // moment list.
        waitFor(() -> !api("app/moment/list?page=1").contains("下次约我"));

        click(moments.getView().findViewById(R.id.tv_add));
        choose("选择图片");
        Intent picker = waitForStarted(hub);
        LocalMedia photo = new LocalMedia(picture().getPath(), 0, PictureConfig.TYPE_IMAGE, "image/png");
        // The compress path points at the same file as the original.
        photo.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        FaDongTaiActivity post = next(hub, FaDongTaiActivity.class);
        ((EditText) post.findViewById(R.id.et_content)).setText("周末团课报名中");
        click(post.findViewById(R.id.ll_group));
        MomentGroupSelectListActivity groups = next(post, MomentGroupSelectListActivity.class);
        click(row(groups.findViewById(R.id.recycler), 1));
        click(groups.findViewById(R.id.tv_back));
        back(post, groups);
        // Row 1 of the group list is picked; leaving through tv_back still returns the choice,
        // shown as " 销售一组" with its leading space.
        assertEquals(" 销售一组", ((TextView) post.findViewById(R.id.tv_group)).getText().toString());

        click(post.findViewById(R.id.tv_right));
        waitFor(post::isFinishing);
        back(hub, post);
        waitFor(() -> rows(list) == 2);
        String saved = api("app/moment/list?page=1");
        // The moment is saved with its text and with auths holding the single entry "1".
        assertTrue(saved, saved.contains("周末团课报名中") && saved.contains("\"auths\":[\"1\"]"));

        // the new moment (no likes) deleted, the liked one shows its likes line in whichever row it takes
        click(row(list, 0).findViewById(R.id.tv_del));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> rows(list) == 1);
        // Row 0 is read again after the delete, so the check covers the row the remaining moment
        // now occupies.
        TextView likes = row(list, 0).findViewById(R.id.tv_dianzan);
        assertTrue(likes.isShown());
        assertEquals("♡ 王芳 ", likes.getText().toString());
    }

    /** MomentListActivity: nothing the app starts shows it (its button is on the home tab of the unused MainHomeActivity). */
    @Test
    public void momentListPostsAVideoRecordedWithTheCamera() throws Exception {
        login();
        // The screen is started directly with an empty intent after login.
        MomentListActivity moments = start(MomentListActivity.class, new Intent());
        RecyclerView list = moments.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 1);
        click(moments.findViewById(R.id.image_right));
        Field popup = MomentListActivity.class.getDeclaredField("mPopWindow");
        popup.setAccessible(true);
        // The menu popup is only reachable through the private mPopWindow field; its tv_fa entry
        // opens the source dialog.
        click(((PopupWindow) popup.get(moments)).getContentView().findViewById(R.id.tv_fa));
        choose("拍摄");
        CameraActivity camera = next(moments, CameraActivity.class);
        click(camera.findViewById(R.id.btn_video));
        Intent recorder = waitForStarted(camera);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.getAction());
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recorded.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The recorder intent is answered with a file URI; the camera screen's result is then
        // handed back to the moment list, which opens the post form.
        shadowOf(camera).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        back(moments, camera);

        FaDongTaiActivity post = next(moments, FaDongTaiActivity.class);
        ((EditText) post.findViewById(R.id.et_content)).setText("单车课精彩片段");
        click(post.findViewById(R.id.tv_right));
        waitFor(post::isFinishing);
        back(moments, post);
        waitFor(() -> rows(list) == 2);
        String saved = api("app/moment/list?page=1");
        // The saved moment has type 2 and an .mp4 path alongside its text.
        assertTrue(saved, saved.contains("单车课精彩片段") && saved.contains("\"type\":2") && saved.contains(".mp4"));
    }

    @Test
    public void cameraKeepsTheTakenPhotoWhenRecreatedMeanwhile() throws Exception {
        // Built with an ActivityController so the activity can be recreated in the middle of the
        // flow.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, new Intent()).setup();
        click(controller.get().findViewById(R.id.btn_photo));
        Intent capture = waitForStarted(controller.get());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Field photoFile = CameraActivity.class.getDeclaredField("photoFile");
        photoFile.setAccessible(true);
        File photo = (File) photoFile.get(controller.get());
        // The capture's target file is read from the private photoFile field and given content, as
        // the camera app would write it.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        CameraActivity camera = controller.recreate().get(); // the system reclaimed it while the camera app was in front
        // The result arrives without a data intent, so the recreated screen must use the path it
        // kept; it finishes with RESULT_PHOTO and that same absolute path.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CameraActivity.RESULT_PHOTO, shadowOf(camera).getResultCode());
        assertEquals(photo.getAbsolutePath(), shadowOf(camera).getResultIntent().getStringExtra("path"));
    }

    /**
     * Logs in and opens the points-gift list from the home screen.
     */
    static IntegralListActivity gifts() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_integral));
        return next(home, IntegralListActivity.class);
    }

    @Test
    public void addsAPointsGiftWithPicturesAndText() throws Exception {
        IntegralListActivity gifts = gifts();
        RecyclerView list = gifts.findViewById(R.id.recycler);
        assertEquals("运动水杯", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(gifts.findViewById(R.id.df_add));
        IntegralAddActivity add = next(gifts, IntegralAddActivity.class);

        // Tapping the first slot of the picture grid starts the picker, which is answered with one
        // image.
        click(row(add.findViewById(R.id.recycler), 0));
        Intent picker = waitForStarted(add);
        LocalMedia photo = new LocalMedia(picture().getPath(), 0, PictureConfig.TYPE_IMAGE, "image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        click(add.findViewById(R.id.tv_text));
        InputStrAcitvity text = next(add, InputStrAcitvity.class);
        ((EditText) text.findViewById(R.id.et_content)).setText("加厚防滑");
        click(text.findViewById(R.id.tv_save));
        back(add, text);

        ((EditText) add.findViewById(R.id.et_name)).setText("瑜伽垫");
        ((EditText) add.findViewById(R.id.et_price)).setText("800");
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        // Gift 2 is the new one; its price is stored as the string "800".
        String saved = api("app/integral/product/2");
        assertTrue(saved, saved.contains("瑜伽垫") && saved.contains("\"price\":\"800\"") && saved.contains("加厚防滑")
                && saved.contains("/f/"));
    }

    @Test
    public void confirmsAGiftRedemption() throws Exception {
        IntegralListActivity gifts = gifts();
        click(gifts.findViewById(R.id.tv_right));
        IntegralOrderListActivity orders = next(gifts, IntegralOrderListActivity.class);
        View order = row(orders.findViewById(R.id.recycler), 0);
        assertEquals("待确认", ((TextView) order.findViewById(R.id.tv_status)).getText().toString());
        click(order.findViewById(R.id.tv_confirm));
        // Confirming the redemption turns its status to 已兑换, hides the confirm button and stores
        // status 1 in the backend.
        click(inDialog(R.id.btn_confirm));
        RecyclerView list = orders.findViewById(R.id.recycler);
        waitFor(() -> "已兑换".equals(((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString()));
        assertFalse(row(list, 0).findViewById(R.id.tv_confirm).isShown());
        assertTrue(api("app/integral/product/order/list?page=1").contains("\"status\":1"));
    }

    /** On a common phone screen (xxhdpi), where the title bar alone is taller than the keyboard test's 100 px. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void setsPointsRules() throws Exception {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_set));
        DianPuMenuActivity menu = next(mine, DianPuMenuActivity.class);
        // The rules entry is found by its label, not by a fixed index.
        click(rowNamed(menu.findViewById(R.id.recycler), menu.getString(R.string.integral_set)));
        IntegralSetListActivity rules = next(menu, IntegralSetListActivity.class);
        View rule = row(rules.findViewById(R.id.recycler), 0);
        // The keyboard opens, the value is typed, and the keyboard closes; the save is awaited on
        // the backend after three seconds of looper time.
        keyboard(rules, true);
        ((EditText) rule.findViewById(R.id.et_integral)).setText("15");
        keyboard(rules, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> api("app/integral/setting").contains("\"integral\":\"15\""));
        settle();

        // The second rule is changed while the keyboard is still open and the screen left by
        // tv_back; the value 2 must be saved on the way out.
        keyboard(rules, true);
        ((EditText) row(rules.findViewById(R.id.recycler), 1).findViewById(R.id.et_integral)).setText("2");
        click(rules.findViewById(R.id.tv_back));
        waitFor(rules::isFinishing);
        assertTrue(api("app/integral/setting").contains("\"integral\":\"2\""));
    }
}
