/*
 * Drives the marketing screens end to end under Robolectric: each test logs in, walks the menus by
 * clicking views, and follows each started intent to the next screen. It then checks toasts, list
 * rows, or the JSON that datas returns for a list path. Screens that would open the system gallery
 * or camera are answered in-process: pickPicture and answerGallery feed a temp image back as an
 * activity result, and qrCode renders a real QR image for the scanner's album path. Rows are found
 * by laying the window out at 720×1280 and searching the view tree for text, polling with waitFor
 * until the data has arrived.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.ScanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.AddHongBaoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FightGroupDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.KanJiaDestroyActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.MemberListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.RadarActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendRedPActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.SaleMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountWorkerActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupCustomActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.FightGroupOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.KanJiaCountOrdersActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalDetailListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPAnnalListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.RedPCountListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountOutFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountUnUsedFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.CouponCountUsedFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupEndFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.FightGroupIngFragment;

import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Marketing jobs: coupons, redeeming codes, statistics, red packets, member cards. */
public class MarketingTest extends AppTest {

    @Test
    public void addsACouponWithAPictureFromTheSaleMenu() throws Exception {
        SaleMenuActivity sale = saleMenu(login());
        click(sale.findViewById(R.id.rl_send_coupon));
        CouponListActivity list = next(sale, CouponListActivity.class);
        click(list.findViewById(R.id.tv_right2));
        CouponAddActivity add = next(list, CouponAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("夏日团课券");
        ((EditText) add.findViewById(R.id.et_remark)).setText("团课八折");
        // Saving with a name and remark but no dates is refused, and the toast names the start
        // time as missing.
        click(add.findViewById(R.id.btn_ok));
        assertEquals("请选择开始时间", lastToast());
        // Each date field opens a picker dialog, and accepting it as it opens fills the field, so
        // both dates are set before the second save.
        for (int id : new int[]{R.id.tv_date_start, R.id.tv_date_end}) {
            click(add.findViewById(id));
            click(text(dialogWith("确定"), "确定"));
        }
        click(add.findViewById(R.id.image));
        pickPicture(add);
        click(add.findViewById(R.id.btn_ok));
        // A finishing screen marks a successful save. The coupon is then looked up by title in the
        // backend list, and its picture URL must serve a non-empty body.
        waitFor(add::isFinishing);

        JsonObject coupon = find(datas("app/coupon/list"), "title", "夏日团课券");
        assertEquals("团课八折", coupon.get("remark").getAsString());
        assertTrue(download(coupon.get("img").getAsString()) > 0);

        // Clicking tv_top on the older coupon's row moves it ahead. Once the list shows 夏日团课券
        // again, its first bound row must be 旧版月卡券.
        click(rowWith(waitForRow(list, "旧版月卡券"), "旧版月卡券").findViewById(R.id.tv_top));
        RecyclerView rows = waitForRow(list, "夏日团课券");
        assertTrue(texts(rows.getChildAt(0)).contains("旧版月卡券"));
    }

    @Test
    public void redeemsACouponByScanningItsCodeFromTheMinePage() throws Exception {
        CouponDestroyActivity destroy = couponDestroy();
        // Both permissions are granted up front, so the click can go straight to starting the
        // scanner.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        click(destroy.findViewById(R.id.image));
        Intent scanIntent = waitForStarted(destroy);
        // Robolectric records started activities instead of launching them. The captured intent is
        // therefore started by hand, and the scanner's result is later fed back with
        // receiveResult.
        ScanActivity scan = start(ScanActivity.class, scanIntent);
        click(scan.findViewById(R.id.tv_album));
        // The album button leads to a gallery pick. It is answered with a QR image encoding
        // CP1001, after which the scanner is expected to have finished by itself.
        answerGallery(scan, qrCode("CP1001"));
        assertTrue(scan.isFinishing());
        shadowOf(destroy).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> "核销成功：新人体验券".equals(lastToast()));
    }

    @Test
    public void typedCouponCodesAreCheckedByTheBackend() {
        CouponDestroyActivity destroy = couponDestroy();
        // The same input dialog serves every code. An empty code gets 请输入券码, and the others get
        // the backend's message for a used, expired or unknown code.
        assertEquals("请输入券码", typeCode(destroy, ""));
        assertEquals("该优惠券已使用", typeCode(destroy, "CP1002"));
        assertEquals("该优惠券已过期", typeCode(destroy, "CP1003"));
        assertEquals("核销码无效", typeCode(destroy, "CP9999"));
    }

    @Test
    public void redeemsGroupBuyAndBargainCodes() {
        // Only the home grid of the unused MainHomeActivity (HomeFragment2) opens these screens.
        login();
        FightGroupDestroyActivity pin = start(FightGroupDestroyActivity.class, new Intent());
        // The group-buy and bargain screens use the same tv_destroy, et_message and btn_confirm
        // dialog, so typeCode works for both.
        assertEquals("核销成功：私教体验课", typeCode(pin, "PT1001"));
        assertEquals("该订单已核销", typeCode(pin, "PT1002"));
        assertEquals("该拼团尚未成团", typeCode(pin, "PT0001"));
        KanJiaDestroyActivity kan = start(KanJiaDestroyActivity.class, new Intent());
        assertEquals("核销成功：年卡 成交价 1500.00 元", typeCode(kan, "KJ1001"));
        // Repeating KJ1001 shows that a redemption is one-shot: the second attempt reports the
        // order as already redeemed.
        assertEquals("该订单已核销", typeCode(kan, "KJ1001"));
    }

    @Test
    public void couponStatisticsDrillDownToTheCustomer() {
        RadarActivity radar = radar(login());
        click(radar.findViewById(R.id.tv_coupon_total));
        CouponCountActivity count = next(radar, CouponCountActivity.class);
        // The default page lists each coupon with its claimed count. Every other page is reached
        // through tab(), which waits for that page's own list.
        assertTrue(texts(rowWith(waitForRow(count, "新人体验券"), "新人体验券")).contains("共领取 1 张"));
        assertTrue(texts(rowWith(tab(count, "已使用", CouponCountUsedFragment.class, "新人体验券"), "新人体验券")).contains("已使用 1 张"));
        assertTrue(texts(rowWith(tab(count, "已过期", CouponCountOutFragment.class, "旧版月卡券"), "旧版月卡券")).contains("已过期 1 张"));
        // Drill-down goes from the coupon row to a per-worker list and then to a per-customer
        // list, each opened by clicking the named row.
        click(rowWith(tab(count, "已领取", CouponCountUnUsedFragment.class, "新人体验券"), "新人体验券"));
        CouponCountWorkerActivity workers = next(count, CouponCountWorkerActivity.class);
        click(rowWith(waitForRow(workers, "王店长"), "王店长"));
        CouponCountCustomActivity custom = next(workers, CouponCountCustomActivity.class);
        waitForRow(custom, "张伟");
    }

    @Test
    public void groupBuyStatisticsShowTheGroupsAndTheirMembers() {
        RadarActivity radar = radar(login());
        click(radar.findViewById(R.id.tv_pintuan_total));
        FightGroupCountActivity count = next(radar, FightGroupCountActivity.class);
        tab(count, "拼团成功", FightGroupEndFragment.class, "私教体验课");
        // The click goes to the row's rl_dec child, which opens the orders of that running group.
        click(rowWith(tab(count, "正在拼团", FightGroupIngFragment.class, "私教体验课"), "私教体验课").findViewById(R.id.rl_dec));
        FightGroupOrdersActivity orders = next(count, FightGroupOrdersActivity.class);
        assertTrue(texts(rowWith(waitForRow(orders, "张伟"), "张伟")).contains("还差 1 人拼成")); // 3 wanted, 2 joined
        click(rowWith(waitForRow(orders, "张伟"), "张伟"));
        FightGroupCustomActivity members = next(orders, FightGroupCustomActivity.class);
        // The member list is matched by one name and must also contain the other member's name.
        assertTrue(texts(waitForRow(members, "王芳")).contains("张伟"));
    }

    @Test
    public void bargainStatisticsShowTheOrdersOfAProduct() {
        RadarActivity radar = radar(login());
        click(radar.findViewById(R.id.tv_kanjia_total));
        KanJiaCountActivity count = next(radar, KanJiaCountActivity.class);
        // As with group buys, the product row's rl_dec child opens its orders.
        click(rowWith(waitForRow(count, "年卡"), "年卡").findViewById(R.id.rl_dec));
        KanJiaCountOrdersActivity orders = next(count, KanJiaCountOrdersActivity.class);
        assertTrue(texts(waitForRow(orders, "刘洋")).contains("赵敏"));
    }

    @Test
    public void sendsARedPacketAndFindsItInTheStatistics() {
        MainMeiTuActivity home = login();
        SaleMenuActivity sale = saleMenu(home);
        click(sale.findViewById(R.id.rl_send_redp));
        AddHongBaoActivity add = next(sale, AddHongBaoActivity.class);
        ((EditText) add.findViewById(R.id.et_amount)).setText("50");
        ((EditText) add.findViewById(R.id.et_qty)).setText("5");
        ((EditText) add.findViewById(R.id.et_remark)).setText("周年庆红包");
        click(add.findViewById(R.id.tv_commit));
        SendRedPActivity send = next(add, SendRedPActivity.class);
        // The amount typed as 50 appears as 50.00 on the send screen, so it is shown with two
        // decimals.
        assertEquals("50.00", ((TextView) send.findViewById(R.id.tv_amount)).getText().toString());
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(send.findViewById(R.id.tv_to_phone));
        // Saving to the phone needs the storage permissions granted above, and 保存成功 confirms the
        // save.
        assertEquals("保存成功", lastToast());

        // The same home screen is reused to reach the statistics, where the entry 王店长的红包 opens its
        // detail.
        RadarActivity radar = radar(home);
        click(radar.findViewById(R.id.tv_hongbao));
        RedPCountListActivity count = next(radar, RedPCountListActivity.class);
        click(rowWith(waitForRow(count, "王店长的红包"), "王店长的红包"));
        RedPAnnalDetailListActivity detail = next(count, RedPAnnalDetailListActivity.class);
        TextView remark = detail.findViewById(R.id.tv_remark);
        // The remark arrives asynchronously, so the test polls tv_remark until it matches the
        // remark typed on the add screen.
        waitFor(() -> "周年庆红包".contentEquals(remark.getText()));
        click(detail.findViewById(R.id.tv_date)); // 截止 opens the month picker
        click(text(dialogWith("确定"), "确定"));
        // tv_right on the detail screen leads to SendRedPActivity.
        click(detail.findViewById(R.id.tv_right));
        next(detail, SendRedPActivity.class);

        // Nothing opens the records list (RedPAnnalListActivity): it runs on its own.
        RedPAnnalListActivity records = start(RedPAnnalListActivity.class, new Intent());
        click(rowWith(waitForRow(records, "开业红包"), "开业红包"));
        next(records, RedPAnnalDetailListActivity.class);
    }

    @Test
    public void addsAMemberCardWithCoverAndVideo() throws Exception {
        MainMeiTuActivity home = login();
        ViewPager pages = home.findViewById(R.id.guide_vp);
        // Passing false switches the pager without animation, so the page holding rl_member is in
        // place at once.
        pages.setCurrentItem(1, false);
        click(home.findViewById(R.id.rl_member));
        MemberListActivity list = next(home, MemberListActivity.class);
        click(rowWith(waitForRow(list, "月卡"), "月卡"));
        MemberCardAddActivity edit = next(list, MemberCardAddActivity.class);
        View block = rowWith(waitForRow(edit, "含团课"), "含团课");
        click(block); // a text block opens the text editor
        // Only the target class of the recorded start is checked; the text editor itself is never
        // run.
        assertEquals(InputStrAcitvity.class.getName(), waitForStarted(edit).getComponent().getClassName());
        click(block.findViewById(R.id.image_del));
        edit.onBackPressed(); // a deleted block asks to save
        assertNotNull(text(dialogWith("是否保存已更改信息？"), "是否保存已更改信息？"));
        // The edit screen is left with its save dialog open while the flow returns to the list
        // screen to add a new card.
        click(list.findViewById(R.id.tv_right));
        MemberCardAddActivity add = next(list, MemberCardAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("季卡");
        ((EditText) add.findViewById(R.id.et_price)).setText("799.00");
        click(add.findViewById(R.id.image));
        pickPicture(add);
        click(add.findViewById(R.id.tv_video));
        click(text(dialogWith("选择视频"), "选择视频"));
        // A small .mp4 temp file is returned as the picker's result under extra_result_media, as
        // one LocalMedia with video mime type.
        File mp4 = File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ArrayList<LocalMedia> media = new ArrayList<>(List.of(new LocalMedia(mp4.getPath(), 5000, PictureMimeType.ofVideo(), "video/mp4")));
        shadowOf(add).receiveResult(waitForStarted(add), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", media));
        RecyclerView details = add.findViewById(R.id.recycler);
        // The video becomes the single entry of the detail list before the card is saved.
        waitFor(() -> details.getAdapter().getItemCount() == 1);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);

        // The saved card is checked against the backend list: the price as typed, a downloadable
        // cover, and a first detail entry of type 4 whose video URL serves bytes.
        JsonObject card = find(datas("app/fit/card/list?page=1"), "name", "季卡");
        assertEquals("799.00", card.get("orig_price").getAsString());
        assertTrue(download(card.get("img").getAsString()) > 0);
        JsonObject video = card.getAsJsonArray("detail").get(0).getAsJsonObject();
        assertEquals(4, video.get("type").getAsInt());
        assertTrue(download(video.get("video").getAsString()) > 0);
    }

    // ---- helpers

    private static SaleMenuActivity saleMenu(MainMeiTuActivity home) {
        // Page 2 of the home pager holds rl_sale, which opens the sale menu.
        ViewPager pages = home.findViewById(R.id.guide_vp);
        pages.setCurrentItem(2, false);
        click(home.findViewById(R.id.rl_sale));
        return next(home, SaleMenuActivity.class);
    }

    private static MineActivity mine(MainMeiTuActivity home) {
        // iv_mine on the home screen opens the mine page, from which both the radar statistics and
        // coupon redemption are reached.
        click(home.findViewById(R.id.iv_mine));
        return next(home, MineActivity.class);
    }

    private static RadarActivity radar(MainMeiTuActivity home) {
        MineActivity mine = mine(home);
        click(mine.findViewById(R.id.tv_radar));
        return next(mine, RadarActivity.class);
    }

    private static CouponDestroyActivity couponDestroy() {
        // Calls login() first, so every test using it starts from the home screen.
        MineActivity mine = mine(login());
        click(mine.findViewById(R.id.tv_destroy));
        return next(mine, CouponDestroyActivity.class);
    }

    /** Types the code into the screen's input dialog and returns the toast that answers it. */
    private static String typeCode(Activity screen, String code) {
        click(screen.findViewById(R.id.tv_destroy));
        // The dialog is found by its et_message field, which is where the code is typed.
        Dialog dialog = dialogWith(R.id.et_message);
        ((EditText) dialog.findViewById(R.id.et_message)).setText(code);
        // The toast count is read before confirming, so the wait ends only on a toast that appears
        // after this code was sent, not on an earlier one.
        int shown = ShadowToast.shownToastCount();
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return lastToast();
    }

    /** Answers the SelectDialog with the gallery, picks a picture and confirms the crop. */
    private static void pickPicture(Activity screen) throws Exception {
        // The caller must already have opened the dialog that offers 打开相册. The permissions are
        // granted before that choice is clicked.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(text(dialogWith("打开相册"), "打开相册"));
        File png = File.createTempFile("pick", ".png");
        // A blank 320×180 RGB PNG serves as the picked picture.
        ImageIO.write(new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB), "png", png);
        answerGallery(screen, png);
        // After the gallery result the screen starts the crop activity. It is run by hand, its
        // confirm button is clicked, and its result is passed back to the screen for that same
        // intent.
        Intent cropIntent = waitForStarted(screen);
        CropImageActivity crop = start(CropImageActivity.class, cropIntent);
        click(crop.findViewById(R.id.tv_right));
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void grant(String... permissions) {
        // Permissions are granted on the application's shadow, so checks made by any screen see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the system gallery with the picture, under a content Uri as the gallery gives it. */
    private static void answerGallery(Activity screen, File picture) {
        Intent pick = waitForStarted(screen);
        // Fails at once if the screen started anything other than a pick intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The media id is the file name's hash, which gives each temp file its own Uri.
        Uri uri = Uri.parse("content://media/external/images/media/" + picture.getName().hashCode());
        // The supplier opens a new stream on every call, so the screen can read the Uri more than
        // once. An IOException is wrapped as unchecked because the supplier cannot throw checked
        // exceptions.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(picture);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Idles the main looper so that work posted while handling the result has run before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File qrCode(String text) throws Exception {
        // Encodes the text as a 300×300 QR matrix, then paints each set module black and every
        // other pixel white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", png);
        return png;
    }

    /** Lays the window out (as a frame would) so lists bind their rows. */
    private static View laidOut(View root) {
        // Exact 720×1280 specs force a full measure and layout pass, so a RecyclerView binds the
        // rows that fit that size. Polling callers repeat this pass so that newly arrived data
        // gets rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** The first list on the screen, once one of its rows shows the text. */
    private static RecyclerView waitForRow(Activity screen, String text) {
        return waitForRow(screen, screen.getWindow().getDecorView(), text);
    }

    private static RecyclerView waitForRow(Activity screen, View root, String text) {
        // A one-element array lets the lambda hand the found list out of waitFor.
        RecyclerView[] rv = new RecyclerView[1];
        // Layout always runs on the whole window, but the list is searched only under root, which
        // is the fragment's view when called from tab().
        waitFor(() -> laidOut(screen.getWindow().getDecorView()) != null && (rv[0] = list(root)) != null
                && texts(rv[0]).contains(text));
        return rv[0];
    }

    /** Clicks the tab with the title; returns the list of its page once it shows the text. */
    private static RecyclerView tab(FragmentActivity screen, String title, Class<? extends Fragment> page, String text) {
        // The title may sit inside a tab container, so the search climbs parents until one has a
        // click listener.
        View tab = text(laidOut(screen.getWindow().getDecorView()), title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        click(tab);
        laidOut(screen.getWindow().getDecorView());
        // The page is chosen by fragment class rather than tab position, and the test fails if no
        // attached fragment is of that class.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return waitForRow(screen, f.getView(), text);
        throw new AssertionError(page + " not shown");
    }

    private static RecyclerView list(View v) {
        // The search is depth-first. Only a shown RecyclerView with id recycler counts, so lists
        // on hidden pager pages are skipped.
        if (v instanceof RecyclerView && v.isShown() && v.getId() == R.id.recycler) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    private static View rowWith(RecyclerView rv, String text) {
        // Only bound children are searched, so the row must fit in the 720×1280 layout. The
        // failure message lists every text in the list.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Texts are joined with '|' in depth-first order, so contains() can match text anywhere in
        // a row.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View text(Dialog dialog, String text) {
        // Lays the dialog's window out, then finds the TextView with exactly this text. It climbs
        // to the nearest clickable ancestor, stopping at the root view.
        View found = text(laidOut(dialog.getWindow().getDecorView()), text);
        assertNotNull(text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        return found;
    }

    private static View text(View v, String text) {
        // The match is exact through contentEquals, not a substring, and the first match in
        // depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = text(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static JsonObject find(JsonElement rows, String key, String value) {
        // Expects a JSON array of objects that each have the key, and returns the first whose
        // value equals the given one.
        for (JsonElement e : (JsonArray) rows)
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        throw new AssertionError(value + " not in " + rows);
    }

    private static int download(String url) throws Exception {
        // Returns the body length of a GET on the URL and closes the stream. Any network failure
        // propagates as an exception.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }
}
