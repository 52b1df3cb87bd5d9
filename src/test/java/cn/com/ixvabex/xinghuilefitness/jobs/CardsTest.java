/*
 * Drives the card and sharing screens through AppTest's helpers. phoneWithWeChat installs a
 * package record for com.tencent.mm and grants camera and storage permissions, and the
 * GenuineWeChat shadow makes the SDK accept that package's signature. Each share is checked by
 * rebuilding a SendMessageToWX.Req from the extras of the intent the screen started. Gallery, crop
 * and poster choices are made by starting the next activity from its intent and handing its result
 * back with receiveResult. The static helpers at the end find a list row by name, the poster tabs'
 * titles, and one tab's grid.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCouponActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendWorkCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.PosterSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Card and sharing jobs: business card, posters, share a coupon, product or card. */
@Config(shadows = CardsTest.GenuineWeChat.class)
public class CardsTest extends AppTest {

    /**
     * The SDK hands requests only to a WeChat signed with WeChat's own certificate; the WeChat that
     * phoneWithWeChat() puts on the phone counts as that one. The SDK then sends its request on as
     * an Intent to WeChat, which the tests read back.
     */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm", isInAndroidSdk = false)
    public static class GenuineWeChat {
        @Implementation
        protected static boolean validateAppSignature(Context context, Signature[] signatures, boolean check) {
            // Any signature passes, so the installed package counts as signed correctly whatever
            // its certificate.
            return true;
        }
    }

    /** A phone with WeChat on it, where the app may use the camera and storage. */
    static void phoneWithWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // The package reports the open SDK version of the SDK on the classpath, which is what the
        // SDK reads from this meta-data.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wx.signatures = new Signature[] {new Signature("00")};
        // Registering the package with the shadow PackageManager makes the app see it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Permissions are granted up front, so sharing does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture file on the phone, as the gallery returns it. */
    static Uri galleryPicture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // The picture is a 120×80 solid blue bitmap, saved as JPEG at quality 90 in the cache
        // directory.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file Uri is what the card screen receives as the gallery result's data.
        return Uri.fromFile(file);
    }

    /** Clicks the choice of the SelectDialog on screen. */
    static void pick(String choice) {
        // The SelectDialog is found as the latest dialog that holds R.id.recycler.
        Dialog dialog = dialogWith(R.id.recycler);
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // Only rows already laid out as children are searched, matched on their tv_name text.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_name);
            if (choice.equals(item.getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
        // A choice that is not shown fails the test and names the missing choice.
        throw new AssertionError("no " + choice);
    }

    @Test
    public void showsChangesAndSharesMyBusinessCard() throws IOException {
        phoneWithWeChat();
        MainMeiTuActivity home = login();
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(1);
        // Page 1 of the home pager is made current first, so the worker card tile is on the shown
        // page.
        click(home.findViewById(R.id.rl_worker_card));
        SendCardActivity card = next(home, SendCardActivity.class);
        assertEquals(ADMIN, ((TextView) card.findViewById(R.id.tv_tel)).getText().toString());
        ImageView qr = card.findViewById(R.id.iv_qrcode);
        // The QR code is loaded asynchronously, so it is awaited.
        waitFor(() -> qr.getDrawable() != null);

        click(card.findViewById(R.id.tv_huantu));
        pick("打开相册");
        Intent gallery = waitForStarted(card);
        // 打开相册 must lead to an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(card).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPicture()));
        // A picked picture makes the card screen start a crop screen, and tv_right confirms the
        // crop.
        Intent cropping = waitForStarted(card);
        CropImageActivity crop = start(CropImageActivity.class, cropping);
        click(crop.findViewById(R.id.tv_right));
        // The old image URL is kept so the wait below can tell when the upload has replaced it.
        String before = SpCache.getUserInfo().getImg();
        // Only the result code goes back; the data intent is null.
        shadowOf(card).receiveResult(cropping, shadowOf(crop).getResultCode(), null);
        waitFor(() -> !before.equals(SpCache.getUserInfo().getImg()));
        assertTrue(SpCache.getUserInfo().getImg().startsWith("http://files.example/f/"));
        // Worker 1's record on the backend holds the same URL, so the new picture was saved there
        // as well.
        assertTrue(api("app/worker/1").contains("\"img\":\"" + SpCache.getUserInfo().getImg() + "\""));

        click(card.findViewById(R.id.tv_to_weixin));
        // The request is rebuilt from the extras of the intent the SDK started toward WeChat.
        SendMessageToWX.Req req = new SendMessageToWX.Req(waitForStarted(card).getExtras());
        // WXSceneSession means the card goes to a chat, not to Moments.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("您好！我是幸会健身的店长 王店长,这是我的名片", req.message.title);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.startsWith("pages/index/index"));
        // The mini program path starts at the index page and ends with the worker id 1.
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.endsWith("?workerId=1"));
    }

    @Test
    public void picksAPosterAndSharesItToMoments() {
        phoneWithWeChat();
        MainMeiTuActivity home = login();
        ViewPager pages = home.findViewById(R.id.guide_vp);
        // Page 2 of the pager holds the wish tile that opens the poster list.
        pages.setCurrentItem(2);
        click(home.findViewById(R.id.rl_wish));
        PosterSelectListActivity browse = next(home, PosterSelectListActivity.class);
        // tabs joins the tab titles, so 全部, 励志 and 节日 give 全部励志节日.
        waitFor(() -> "全部励志节日".equals(tabs(browse)));

        pages.setCurrentItem(1);
        click(home.findViewById(R.id.rl_worker_card));
        SendCardActivity card = next(home, SendCardActivity.class);
        click(card.findViewById(R.id.tv_huan));
        SendWorkCardActivity poster = next(card, SendWorkCardActivity.class);
        ImageView image = poster.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null); // the first template
        // The first template's drawable is kept, so a later wait can compare by identity.
        Object template = image.getDrawable();
        click(poster.findViewById(R.id.tv_huan));
        Intent choosing = waitForStarted(poster);
        PosterSelectListActivity list = start(PosterSelectListActivity.class, choosing);
        waitFor(() -> "全部励志节日".equals(tabs(list)));
        // The indicator's first child is the tab strip, and its child 1 is the 励志 tab.
        click(((ViewGroup) ((ViewGroup) list.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1));
        RecyclerView grid = posters(list, "励志");
        // The 励志 tab holds two posters in the seed data.
        waitFor(() -> grid.getChildCount() == 2);
        // Picking a poster sets the result and finishes the list at once.
        click(grid.getChildAt(1));
        assertTrue(list.isFinishing());
        Intent chosen = shadowOf(list).getResultIntent();
        // The result's data extra is the URL of the second poster.
        assertEquals("http://files.example/f/seed-poster-2.png", chosen.getStringExtra("data"));
        shadowOf(poster).receiveResult(choosing, Activity.RESULT_OK, chosen);
        // A new drawable object means the chosen poster has replaced the template.
        waitFor(() -> image.getDrawable() != template);

        click(poster.findViewById(R.id.tv_to_blog));
        SendMessageToWX.Req req = new SendMessageToWX.Req(waitForStarted(poster).getExtras());
        // WXSceneTimeline sends the poster to Moments as image bytes, not as a mini program.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void sharesAGroupBuyProductButNoOfflineOne() {
        phoneWithWeChat();
        MainMeiTuActivity home = login();
        // Product 1 is set offline before the list loads; the refusal below is for 蛋白粉, while the
        // shared product has id 2.
        api("app/part/online", "{\"id\":1,\"online\":0}");
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(1);
        click(home.findViewById(R.id.rl_product));
        ProductActivity products = next(home, ProductActivity.class);
        RecyclerView list = products.findViewById(R.id.recycler);
        waitFor(() -> row(list, "私教体验课") != null && row(list, "蛋白粉") != null);
        click(row(list, "蛋白粉").findViewById(R.id.iv_share));
        TextView refusal = inDialog(R.id.tv_content);
        assertEquals("该产品未上架，不能分享", refusal.getText().toString());
        // The refusal dialog is shown in place of the share screen, so no activity is started.
        assertNull(shadowOf(products).getNextStartedActivity());

        click(row(list, "私教体验课").findViewById(R.id.iv_share));
        SendCouponActivity share = next(products, SendCouponActivity.class);
        assertEquals("商品分享", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        // trim() ignores any spaces around the price text.
        assertEquals("团购 ¥99", ((TextView) share.findViewById(R.id.tv_price)).getText().toString().trim());
        ImageView qr = share.findViewById(R.id.iv_qrcode);
        waitFor(() -> qr.getDrawable() != null);
        click(share.findViewById(R.id.tv_to_weixin));
        SendMessageToWX.Req req = new SendMessageToWX.Req(waitForStarted(share).getExtras());
        assertEquals("私教体验课拼团活动开始了", req.message.title);
        // The path carries the product id 2 and the worker id 1.
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.endsWith("?id=2&workerId=1"));
        click(share.findViewById(R.id.tv_to_phone));
        // Saving to the phone reports success at once with a toast.
        assertEquals("保存成功", lastToast());
    }

    @Test
    public void sharingNeedsPermissionACardPictureAndWeChat() {
        // This test logs in as 13800000001 and never calls phoneWithWeChat, so there are neither
        // permissions nor a WeChat package at first.
        MainMeiTuActivity home = login("13800000001", PASSWORD);
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(1);
        click(home.findViewById(R.id.rl_worker_card));
        SendCardActivity card = next(home, SendCardActivity.class);
        click(card.findViewById(R.id.tv_to_weixin));
        ShadowActivity.PermissionsRequest asked = shadowOf(card).getLastRequestedPermission();
        // The permission result is delivered by hand, with three denials.
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The looper is idled so the posted refusal dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
        // The hint is the message view of the dialog that holds android.R.id.message.
        TextView hint = inDialog(android.R.id.message);
        assertEquals("未能获得权限，请到设置-授权管理中设置权限。", hint.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permissions are granted, the share gets past the permission check and stops at
        // 请选择图片.
        click(card.findViewById(R.id.tv_to_weixin));
        assertEquals("请选择图片", lastToast());
        click(card.findViewById(R.id.tv_huan));
        SendWorkCardActivity poster = next(card, SendWorkCardActivity.class);
        // With no WeChat package installed, sharing to Moments fails the version check and sharing
        // to a chat reports that WeChat is missing.
        click(poster.findViewById(R.id.tv_to_blog));
        assertEquals("手机上微信版本不支持分享到朋友圈", lastToast());
        click(poster.findViewById(R.id.tv_to_weixin));
        assertEquals("分享失败：未安装微信", lastToast());
    }

    /** The list row whose tv_name shows name. */
    static View row(RecyclerView list, String name) {
        // Only rows laid out as children are searched; rows without tv_name are skipped, and null
        // means that no row shows the name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_name);
            if (title != null && name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The titles of the poster list's tabs, joined. */
    static String tabs(PosterSelectListActivity list) {
        // The first child of the indicator is the strip that holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.indicator)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.append(((TextView) tabs.getChildAt(i)).getText());
        return titles.toString();
    }

    /** The poster grid of the list's tab for cate. */
    static RecyclerView posters(PosterSelectListActivity list, String cate) {
        // Each poster tab is a fragment whose "type" argument is its category, and the grid is the
        // recycler in that fragment's view.
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && cate.equals(f.getArguments().getString("type")))
                return f.getView().findViewById(R.id.recycler);
        // An unknown category fails the test and names the missing tab.
        throw new AssertionError("no tab " + cate);
    }
}
