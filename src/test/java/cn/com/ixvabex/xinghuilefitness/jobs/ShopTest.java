/*
 * Drives the app's shop settings and staff screens end to end under Robolectric, taking each test
 * from login through taps and typed text and then reading the backend's stored data through api to
 * check what was saved. Small helpers find views by their shown text, swipe list rows open and
 * pick rows in the latest dialog, and pickAndCrop feeds a gallery picture through the crop screen,
 * so the banner, mini-site and avatar tests share one picture path. Screens asked for a result are
 * started by hand from the intent the asking screen sent, and their result is handed back to that
 * screen with receiveResult. One test runs its steps while holding the backend store's lock, to
 * check the shop screen before its data arrives.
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
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CouponListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TagGroupListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.TalkLibrarySetActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WebActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAdd2Activity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerRoleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.integral.IntegralSetListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.voideEdit.EsayVideoEditActivity;
import cn.com.ixvabex.xinghuilefitness.widget.CameraActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Shop settings and staff jobs: shop profile, mini-site, permissions, settings menu, staff cards. */
public class ShopTest extends AppTest {

    /** Idles the app until the backend's answer to path contains text. */
    static void waitForBackend(String path, String text) {
        // The backend is asked again each time the condition is checked, so the wait ends as soon
        // as the saved data appears; only a plain substring test is made, so text must match
        // exactly as stored.
        waitFor(() -> api(path).contains(text));
    }

    /** The view under root that shows text (the clickable one around it, if any). */
    static View findText(View root, String text) {
        // The whole text must match, so a view showing "ab" is not found for "a"; the root is
        // checked before its children, depth first in child order, and the first match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                // A match comes back as the innermost clickable view on its path up, or as itself
                // when none is clickable: a plain TextView in a plain LinearLayout inside a
                // clickable row returns the row, because each level swaps a non-clickable result
                // for its own group when the group is clickable.
                if (v != null) return v.isClickable() || !g.isClickable() ? v : g;
            }
        }
        // Null when nothing under root shows text; callers pass the result straight to click or
        // compare it with null.
        return null;
    }

    /** Swipes the row open to show its menu (the menu slides in as frames are drawn). */
    static void swipeOpen(SwipeMenuRecyclerView list, int position) {
        list.smoothOpenRightMenu(position);
        // One second of looper time lets the open animation's scheduled steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list must already have a nonzero size from the shown screen, or createBitmap throws;
        // the bitmap is only a surface to draw onto and is dropped.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The row that shows text in the list of the latest open dialog that has one, laid out as on the screen. */
    static View dialogRow(String text) {
        RecyclerView list = inDialog(R.id.recycler);
        // A dialog's list has no bounds here, so it is measured 720 px wide exactly and at most
        // 1280 px tall, then laid out at the measured height; only rows that fit in that height
        // become children that findText can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return findText(list, text);
    }

    /** Taps the row that shows text in the list of the latest open dialog that has one. */
    static void choose(String text) {
        click(dialogRow(text));
    }

    /** Picks a picture from the gallery for the screen, crops it and hands the crop back to the screen. */
    static void pickAndCrop(Activity screen) throws Exception {
        // Granting camera and storage first lets the screen's permission checks pass, so the
        // gallery intent is sent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The caller must already have opened the picture dialog; this taps its gallery row.
        choose("打开相册");
        // The gallery itself never runs: its intent is only checked here and answered below.
        Intent pick = waitForStarted(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 640 by 360 PNG is registered as the content behind a media URI, so the screen reads
        // real image bytes through its content resolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Answering the pick with RESULT_OK and that URI makes the screen send its crop intent
        // next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent cropIntent = waitForStarted(screen);
        // The crop screen is run from the intent the screen sent, and tapping tv_right there must
        // finish it.
        CropImageActivity crop = start(CropImageActivity.class, cropIntent);
        click(crop.findViewById(R.id.tv_right));
        assertTrue(crop.isFinishing());
        // The crop request is answered with RESULT_OK and no data intent.
        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, null);
    }

    /** Types name into a new team group on the shop screen and confirms. */
    static void addGroup(ShopInfoActivity shop, String name) {
        // Tapping image opens the name input dialog, which dialogWith finds by its et_message
        // field.
        click(shop.findViewById(R.id.image));
        Dialog input = dialogWith(R.id.et_message);
        ((EditText) input.findViewById(R.id.et_message)).setText(name);
        click(input.findViewById(R.id.btn_confirm));
    }

    @Test
    public void editsTheShopProfileItsBannerAndTeamGroups() throws Exception {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.tv_name));
        ShopInfoActivity shop = next(home, ShopInfoActivity.class);
        EditText name = shop.findViewById(R.id.et_name);
        // The name field fills only after the shop loads, so the test waits for the seeded name
        // before editing it.
        waitFor(() -> "幸会健身".equals(name.getText().toString()));

        name.setText("幸会健身旗舰店");
        click(shop.findViewById(R.id.tv_fee_type));
        // The second entry of SpCache.feeType is chosen; the check after the save expects the shop
        // stored with the C$ fee type.
        choose(SpCache.feeType[1]);
        click(shop.findViewById(R.id.btn_ok));
        waitForBackend("app/shop/get", "幸会健身旗舰店");
        assertTrue(api("app/shop/get").contains("\"fee_type\":\"C$\""));

        SwipeMenuRecyclerView groups = shop.findViewById(R.id.recycler);
        addGroup(shop, "私教二组");
        // Two seeded groups plus the new one make three rows.
        waitFor(() -> groups.getAdapter().getItemCount() == 3); // the screen reloads after a save

        // Tapping a row opens the same input dialog, filled with that group's name, so confirming
        // renames instead of adding.
        click(groups.getChildAt(0));
        Dialog input = dialogWith(R.id.et_message);
        EditText groupName = input.findViewById(R.id.et_message);
        assertEquals("销售一组", groupName.getText().toString());
        groupName.setText("销售精英组");
        click(input.findViewById(R.id.btn_confirm));
        waitFor(() -> findText(groups, "销售精英组") != null);
        addGroup(shop, "瑜伽组"); // "+" after a row tap adds a new group and leaves the row
        // The rename keeps the count, and the second add takes it from three to four.
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        assertTrue(api("app/group/list").contains("销售精英组"));
        // The renamed group is still the first row after the reload.
        assertTrue(findText(groups.getChildAt(0), "销售精英组") != null);

        // Swiping row 0 shows its menu, and its delete asks for confirmation in a dialog before
        // the group is removed.
        swipeOpen(groups, 0);
        click(findText(groups.getChildAt(0), "删除"));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> !api("app/group/list").contains("销售精英组"));
        // Back to three rows once the list reloads after the delete.
        waitFor(() -> groups.getAdapter().getItemCount() == 3);

        // The banner tap opens the picture dialog that pickAndCrop answers; once the new banner is
        // saved, the seeded banner value is gone from the shop.
        click(shop.findViewById(R.id.iv_banner));
        pickAndCrop(shop);
        waitFor(() -> !api("app/shop/get").contains("seed-banner"));

        // reopened, the screen keeps the saved currency when only the phone changes
        click(home.findViewById(R.id.tv_name));
        // A new screen must load fee_type from the backend; saving after only a phone change shows
        // the loaded currency is sent back rather than a default.
        ShopInfoActivity again = next(home, ShopInfoActivity.class);
        waitFor(() -> "幸会健身旗舰店".equals(((EditText) again.findViewById(R.id.et_name)).getText().toString()));
        ((EditText) again.findViewById(R.id.et_phone)).setText("0755-88886666");
        click(again.findViewById(R.id.btn_ok));
        waitForBackend("app/shop/get", "0755-88886666");
        assertTrue(api("app/shop/get").contains("\"fee_type\":\"C$\""));
    }

    /** Home → 我的 → 基本设置: the base-settings menu. */
    static DianPuMenuActivity baseSettings() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_set));
        return next(mine, DianPuMenuActivity.class);
    }

    @Test
    public void baseSettingsMenuOpensTheScreenEachRowNames() {
        DianPuMenuActivity menu = baseSettings();
        RecyclerView rows = menu.findViewById(R.id.recycler);
        // Each row's text paired with the screen its tap must start; the table has to list every
        // row, as its length is checked against the adapter count.
        Object[][] expected = {{"名片设置", WorkerCardListActivity.class}, {"优惠券设置", CouponListActivity.class},
                {"产品设置", ProductActivity.class}, {"官网设置", WebActivity.class}, {"标签统计", TagGroupListActivity.class},
                {"话术设置", TalkLibrarySetActivity.class}, {"积分设置", IntegralSetListActivity.class}, {"店铺设置", ShopInfoActivity.class},
                {"角色设置", WorkerListActivity.class}};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (Object[] row : expected) {
            click(findText(rows, (String) row[0]));
            // getNextStartedActivity takes each intent off the queue, so every pass sees only the
            // intent from its own tap, and null when the tap started nothing.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            // Class names are compared so a missing intent shows as null in the failure message
            // instead of throwing.
            assertEquals(row[0] + " opens", row[1] == null ? null : ((Class<?>) row[1]).getName(),
                    opened == null ? null : opened.getComponent().getClassName());
        }
    }

    /** Answers the screen's last request for a result with what the finished screen set. */
    static void returnResult(Activity screen, Intent request, Activity finished) {
        // The finished screen must already be finishing; its result code and data intent are
        // delivered to the asking screen's request as the system would deliver them.
        assertTrue(finished.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void editsTheMiniSiteWithTextPictureAndVideoBlocks() throws Exception {
        DianPuMenuActivity menu = baseSettings();
        click(findText(menu.findViewById(R.id.recycler), "官网设置"));
        WebActivity web = next(menu, WebActivity.class);
        RecyclerView blocks = web.findViewById(R.id.recycler);
        // Three seeded blocks load first.
        waitFor(() -> blocks.getAdapter().getItemCount() == 3);

        click(web.findViewById(R.id.tv_text));
        choose("内容");
        Intent request = waitForStarted(web);
        // The text editor runs from the intent web sent, and its saved text reaches web through
        // returnResult.
        InputStrAcitvity input = start(InputStrAcitvity.class, request);
        ((EditText) input.findViewById(R.id.et_content)).setText("新增私教区，欢迎体验。");
        click(input.findViewById(R.id.tv_save));
        returnResult(web, request, input);
        // The text block is added as the result arrives, so it is checked at once without waiting.
        assertEquals(4, blocks.getAdapter().getItemCount());

        click(web.findViewById(R.id.tv_pic));
        pickAndCrop(web);
        // The picture block makes five once its upload is saved.
        waitFor(() -> blocks.getAdapter().getItemCount() == 5);

        click(web.findViewById(R.id.tv_video));
        choose("拍摄");
        request = waitForStarted(web);
        // The shoot option starts CameraActivity for a result, which is run here by hand.
        CameraActivity camera = start(CameraActivity.class, request);
        // as on a device, the public Movies folder lies on external storage (which the FileProvider shares)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // btn_video sends the system video capture intent, answered below with a short byte
        // payload registered behind a media URI.
        click(camera.findViewById(R.id.btn_video));
        Intent capture = waitForStarted(camera);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri clip = Uri.parse("content://media/external/video/media/9");
        shadowOf(camera.getContentResolver()).registerInputStream(clip,
                new ByteArrayInputStream(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(clip));
        // CameraActivity's own result is then passed back for the web screen's request.
        returnResult(web, request, camera);
        waitFor(() -> blocks.getAdapter().getItemCount() == 6);

        click(web.findViewById(R.id.btn_ok));
        waitFor(web::isFinishing);
        String site = api("app/web/get");
        // The stored site must hold the new text, a block of type 4 and a vid field; the site
        // reply is the failure message.
        assertTrue(site, site.contains("新增私教区，欢迎体验。") && site.contains("\"type\":4") && site.contains("\"vid\""));
    }

    @Test
    public void switchesAStaffMembersPermission() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_role));
        WorkerListActivity staff = next(mine, WorkerListActivity.class);
        RecyclerView rows = staff.findViewById(R.id.recycler);
        // Two staff members are seeded.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        click(findText(rows, "李教练"));
        WorkerRoleListActivity roles = next(staff, WorkerRoleListActivity.class);
        RecyclerView list = roles.findViewById(R.id.recycler);
        // Nine permission rows load; the first row's switch is the shop setting one and starts
        // off.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        Switch shopSetting = list.getChildAt(0).findViewById(R.id.sw_spot);
        assertFalse(shopSetting.isChecked());
        click(shopSetting);
        waitFor(() -> "已开启该权限".equals(lastToast()));
        // The backend's permission list for staff 2 must now start with that entry marked checked
        // 1.
        assertTrue(api("app/fun/2").startsWith("{\"code\":1,\"msg\":\"操作成功\",\"datas\":[{\"id\":1,\"name\":\"店铺设置\",\"des\":\"修改店铺资料、团队分组\",\"checked\":1"));
    }

    /** Opens the screen that from started last, keeping its controller to bring it back to the front later. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // The intent must target cls; setup then runs create, start, resume and makes the screen
        // visible, and the returned controller lets a test pause and resume it later so it
        // reloads.
        Intent intent = waitForStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void managesStaffCardsAddEditPinAndDisable() throws Exception {
        DianPuMenuActivity menu = baseSettings();
        click(findText(menu.findViewById(R.id.recycler), "名片设置"));
        ActivityController<WorkerCardListActivity> list = open(menu, WorkerCardListActivity.class);
        WorkerCardListActivity cards = list.get();
        RecyclerView rows = cards.findViewById(R.id.recycler);
        // Two seeded cards.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        click(cards.findViewById(R.id.image_right));
        WorkerCardAdd2Activity add = next(cards, WorkerCardAdd2Activity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("赵前台");
        ((EditText) add.findViewById(R.id.et_position)).setText("前台");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("abc123");
        click(add.findViewById(R.id.tv_group));
        choose("教练组");
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        // The typed password is hashed with MD5 and printed as 32 lowercase hex digits; %032x puts
        // back leading zeros that BigInteger drops, so a digest starting with byte 0x0a prints as
        // "0a..." and not "a...". A login with that hash shows the new account signs in with the
        // typed password.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".getBytes(StandardCharsets.UTF_8))));
        assertTrue(api("app/login", "{\"mobile\":\"13800000002\",\"password\":\"" + md5 + "\"}").contains("\"code\":1"));

        // Pausing and resuming the list screen makes it fetch the cards again, now three.
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The new card is worker 3 and carries the chosen group.
        assertTrue(api("app/worker/3").contains("\"groupName\":\"教练组\""));
        // tv_top on the third row pins that card, so after the reload it is the first row.
        click(rows.getChildAt(2).findViewById(R.id.tv_top));
        waitFor(() -> "赵前台".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));

        // Tapping the pinned card opens the same editor, loaded with the card's saved position.
        click(rows.getChildAt(0));
        WorkerCardAdd2Activity edit = next(cards, WorkerCardAdd2Activity.class);
        EditText position = edit.findViewById(R.id.et_position);
        waitFor(() -> "前台".equals(position.getText().toString()));
        position.setText("前台主管");
        click(edit.findViewById(R.id.tv_ok));
        waitFor(edit::isFinishing);
        assertTrue(api("app/worker/3").contains("前台主管"));

        list.pause().resume();
        click(rows.getChildAt(0));
        edit = next(cards, WorkerCardAdd2Activity.class);
        TextView disable = edit.findViewById(R.id.tv_right);
        // The disable action shows its label only once the card has loaded.
        waitFor(() -> "停用".equals(disable.getText().toString()));
        click(disable);
        click(inDialog(R.id.btn_confirm));
        waitFor(edit::isFinishing);
        // After the confirmed disable, a reload shows the stopped mark on the first row.
        list.pause().resume();
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.tv_stop).getVisibility() == View.VISIBLE);
        // A login with the same mobile and hash is now refused with the disabled-account message.
        assertTrue(api("app/login", "{\"mobile\":\"13800000002\",\"password\":\"" + md5 + "\"}").contains("该账号已停用"));
    }

    @Test
    public void olderCardEditorAddsACardWithAvatarAndVideo() throws Exception {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_role));
        WorkerListActivity staff = next(mine, WorkerListActivity.class);
        waitFor(() -> ((RecyclerView) staff.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        // The older card editor is reached from a staff member's role list.
        click(findText(staff.findViewById(R.id.recycler), "王店长"));
        WorkerRoleListActivity roles = next(staff, WorkerRoleListActivity.class);
        click(roles.findViewById(R.id.image_right));
        WorkerCardAddActivity add = next(roles, WorkerCardAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("孙教练");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13800000003");

        // iv_mine opens the avatar picture dialog, which pickAndCrop answers.
        click(add.findViewById(R.id.iv_mine));
        pickAndCrop(add);

        click(add.findViewById(R.id.tv_video));
        choose("选择视频");
        Intent request = waitForStarted(add);
        File video = File.createTempFile("clip", ".mp4");
        // A short byte payload is written to a temp file, which the picker result below points at.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The video picker is answered with that file as a LocalMedia in the extra_result_media
        // list, with 15000 as its duration.
        picked.add(new LocalMedia(video.getPath(), 15000, PictureMimeType.ofVideo(), "video/mp4"));
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // Taking the video starts the video editor, which is run by hand and its result passed
        // straight back.
        request = waitForStarted(add);
        returnResult(add, request, start(EsayVideoEditActivity.class, request));
        RecyclerView blocks = add.findViewById(R.id.recycler);
        // The video becomes the card's single block.
        waitFor(() -> blocks.getAdapter().getItemCount() == 1);

        click(add.findViewById(R.id.btn_ok));
        waitFor(add::isFinishing);
        String card = api("app/worker/3");
        // The stored card must hold the name, an uploaded avatar URL and a type 4 block; the reply
        // is the failure message.
        assertTrue(card, card.contains("孙教练") && card.contains("\"headimgurl\":\"http://files.example/f/") && card.contains("\"type\":4"));
    }

    @Test
    public void teamGroupNeedsANewNameAndAnEmptyShopNameIsNotSaved() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.tv_name));
        ShopInfoActivity shop = next(home, ShopInfoActivity.class);
        EditText name = shop.findViewById(R.id.et_name);
        waitFor(() -> name.getText().length() > 0);
        // An empty name is refused on the spot, so the toast is checked at once; a name equal to a
        // seeded group is refused by the server, so that toast is waited for.
        addGroup(shop, "");
        assertEquals("团队名称不能为空！", lastToast());
        addGroup(shop, "教练组");
        waitFor(() -> "团队名称已存在".equals(lastToast()));

        // With an empty shop name, four seconds of looper time go by and the stored name must
        // still be the seeded one.
        name.setText("");
        click(shop.findViewById(R.id.btn_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(api("app/shop/get").contains("\"shop_name\":\"幸会健身\""));
    }

    @Test
    public void shopScreenSavesAnEditedDescriptionOnBackAndNothingOnceDestroyed() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.tv_name));
        ShopInfoActivity shop = next(home, ShopInfoActivity.class);
        EditText des = shop.findViewById(R.id.et_group_name);
        // The description fills only after the shop loads.
        waitFor(() -> des.getText().length() > 0);
        des.setText("全新器械，欢迎体验。");
        // Back saves the edited description before the screen finishes.
        shop.onBackPressed();
        waitFor(shop::isFinishing);
        assertTrue(api("app/shop/get").contains("\"des\":\"全新器械，欢迎体验。\""));

        click(home.findViewById(R.id.tv_name));
        ActivityController<ShopInfoActivity> again = open(home, ShopInfoActivity.class);
        EditText name = again.get().findViewById(R.id.et_name);
        waitFor(() -> name.getText().length() > 0);
        name.setText("幸会健身二店");
        again.pause().stop().destroy(); // the destroyed screen saves nothing later
        // Four seconds of looper time and settle give any pending save its chance to run; the
        // stored name must still be the seeded one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertTrue(api("app/shop/get").contains("\"shop_name\":\"幸会健身\""));
    }

    /** Runs the steps while the backend holds back its answers; requests made meanwhile are answered after them. */
    static void whileBackendWaits(ThrowingRunnable steps) throws Throwable {
        // LOCK is a private static field of the backend stub's store, so it is read by reflection
        // and its monitor held for the whole run.
        Field lock = Class.forName("stubs.backend.Store").getDeclaredField("LOCK");
        lock.setAccessible(true);
        synchronized (lock.get(null)) {
            steps.run();
        }
    }

    @Test
    public void shopScreenSurvivesASaveACurrencyAndBackBeforeTheShopHasLoaded() throws Throwable {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.tv_name));
        whileBackendWaits(() -> {
            // Every step here runs before the shop data has arrived.
            ShopInfoActivity shop = next(home, ShopInfoActivity.class);
            ((EditText) shop.findViewById(R.id.et_name)).setText("幸会健身");
            // performClick sends the save without any wait for the reply.
            shop.findViewById(R.id.btn_ok).performClick();
            // The sleep uses wall-clock time because the guard is passed only after it has gone
            // by.
            Thread.sleep(510); // past the screen's double-tap guard
            // Runs the main looper's queued work without moving time on.
            shadowOf(Looper.getMainLooper()).idle();
            shop.findViewById(R.id.tv_fee_type).performClick();
            dialogRow(SpCache.feeType[1]).performClick(); // no click(): it waits for the held answer
            // The chosen currency must show at once, without any answer from the server.
            assertEquals(SpCache.feeType[1], ((TextView) shop.findViewById(R.id.tv_fee_type)).getText().toString());
            // Back must finish the screen while the save and the load are still unanswered.
            shop.onBackPressed();
            assertTrue(shop.isFinishing());
        });
    }

    @Test
    public void cardEditorChecksNameAndMobileAndShowsTheServersRefusal() {
        DianPuMenuActivity menu = baseSettings();
        click(findText(menu.findViewById(R.id.recycler), "名片设置"));
        WorkerCardListActivity cards = next(menu, WorkerCardListActivity.class);
        click(cards.findViewById(R.id.image_right));
        WorkerCardAdd2Activity add = next(cards, WorkerCardAdd2Activity.class);
        click(add.findViewById(R.id.tv_ok));
        // Checks run in order, name first and then mobile, each refused on the spot with its own
        // toast.
        assertEquals("请输入姓名", lastToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("赵前台");
        click(add.findViewById(R.id.tv_ok));
        assertEquals("请输入手机号", lastToast());
        ((EditText) add.findViewById(R.id.et_tel)).setText("13800000001");
        click(add.findViewById(R.id.tv_ok));
        // A mobile already in use is refused by the server, and the editor stays open.
        waitFor(() -> "该手机号已被使用".equals(lastToast()));
        assertFalse(add.isFinishing());
    }
}
