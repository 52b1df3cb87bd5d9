/*
 * Robolectric tests that open, after login, screens the app itself never starts, each from a plain
 * intent with any extra its code reads, and then run each screen's job. The tiles on the old and
 * tabbed home screens must open their screens. The simple tabbed home is switched on by setting a
 * private field by reflection before setup. The colour wheel must return the colour it was touched
 * at, a short video must be saved, and the demo screen must list its staff. laidOut forces a
 * measure and layout so lists bind rows and views get a real size, and two private text helpers
 * read TextViews.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.DemoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.DemoMainHomeActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.LoginActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainHomeActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.RegisterActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.FaVideoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.SendCardActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ShopInfoActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardModelActivtiy;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ColorSelectorActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.TabFragmentTestActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.CouponCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.WorkerNewAddListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.MineFragment;
import cn.com.ixvabex.xinghuilefitness.widget.ColorPickerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens nothing in the app opens, each opened from an intent after login with the data its
 * code reads, and its job run from there.
 */
public class ScreensTest extends AppTest {

    @Test
    public void oldHomeMenuTilesOpenTheirMenus() {
        login();
        MainActivity main = start(MainActivity.class, new Intent());
        // tiles and titles are paired by index. Two tiles expect the same title, and each one
        // opens a DianPuMenuActivity.
        int[] tiles = {R.id.tv_dianpu_radar, R.id.tv_custom, R.id.tv_custom_send, R.id.tv_sale_send, R.id.tv_product_radar};
        String[] titles = {"店铺雷达", "客户", "客户", "销售赠送", "产品雷达"};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            assertEquals(titles[i], text(next(main, DianPuMenuActivity.class), R.id.tv_title));
        }

        click(main.findViewById(R.id.tv_dianpu));
        DianPuMenuActivity menu = next(main, DianPuMenuActivity.class);
        // Without this layout the recycler has no child views, and getChildAt(0) would return
        // null.
        RecyclerView rows = laidOut(menu).findViewById(R.id.recycler);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("店铺设置", text(rows.getChildAt(0), R.id.tv_name));
        click(rows.getChildAt(0));
        next(menu, ShopInfoActivity.class);
    }

    @Test
    public void tabbedHomeOpensTilesStatisticsAndMyShop() {
        login();
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        // The course tile opens the course list, and the radar tab's coupon total opens the coupon
        // count screen.
        click(home.findViewById(R.id.rl_course));
        next(home, CourseListActivity.class);
        click(home.findViewById(R.id.rb_radar));
        click(home.findViewById(R.id.tv_coupon_total));
        next(home, CouponCountActivity.class);
        click(home.findViewById(R.id.rb_mine));
        click(home.findViewById(R.id.rb_home));
        click(home.findViewById(R.id.rb_mine)); // the Mine page shows again, not a second one over it
        // After leaving Mine for Home and coming back, exactly one MineFragment exists.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).count());
        // On this home screen tv_mine_company shows an amount that loads later, so the test waits
        // for it.
        waitFor(() -> "¥1000.00".equals(text(home, R.id.tv_mine_company)));
        assertEquals("ID:1", text(home, R.id.tv_id));
        click(home.findViewById(R.id.ll_shop));
        next(home, ShopInfoActivity.class);
    }

    @Test
    public void simpleTabbedHomeOpensButtonsStatisticsAndLogsOut() throws Exception {
        login();
        ActivityController<MainHomeActivity> built = Robolectric.buildActivity(MainHomeActivity.class, new Intent());
        // isSimple is set on the built instance before setup(), so onCreate already sees the
        // simple mode.
        Field simple = MainHomeActivity.class.getDeclaredField("isSimple");
        simple.setAccessible(true);
        simple.set(built.get(), true);
        MainHomeActivity home = built.setup().get();
        GridView buttons = home.findViewById(R.id.gridView);
        assertEquals(19, buttons.getCount());
        // getView with a null convertView builds a fresh view for item 8. That view is then passed
        // to performItemClick, together with the item's id.
        View send = buttons.getAdapter().getView(8, null, buttons);
        assertEquals("发名片", text(send, R.id.tv_name));
        buttons.performItemClick(send, 8, buttons.getItemIdAtPosition(8));
        next(home, SendCardActivity.class);
        click(home.findViewById(R.id.rb_radar));
        click(home.findViewById(R.id.tv_worker_add));
        next(home, WorkerNewAddListActivity.class);
        click(home.findViewById(R.id.rb_mine));
        assertEquals("幸会健身", text(home, R.id.tv_mine_company));
        assertEquals("王店长", text(home, R.id.tv_mine_name));
        // Logging out after confirming starts LoginActivity and finishes the home screen.
        click(home.findViewById(R.id.ll_login_out));
        click(inDialog(R.id.btn_confirm));
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void demoHomeShowsTheHomeTiles() {
        login();
        DemoMainHomeActivity home = start(DemoMainHomeActivity.class, new Intent());
        assertEquals("首页", text(home, R.id.tv_title));
        click(home.findViewById(R.id.rl_paiban));
        next(home, PaibanActivity.class);
    }

    @Test
    public void wheelColourSelectorReturnsThePickedColour() {
        login();
        // Extra type 3 makes the screen show the label checked in tv_name.
        ColorSelectorActivity colours = start(ColorSelectorActivity.class, new Intent().putExtra("type", 3));
        assertEquals("产品", text(colours, R.id.tv_name));
        ColorPickerView wheel = laidOut(colours).findViewById(R.id.color_picker);
        long now = SystemClock.uptimeMillis();
        // The ACTION_UP lands on the wheel's horizontal midline, at twice its width from the left.
        // The picked colour is expected to be opaque red, 0xFFFF0000, in the wheel, in the preview
        // background and in the result as "#FFFF0000".
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() * 2, wheel.getHeight() / 2f, 0));
        assertEquals(0xFFFF0000, wheel.getColor());
        assertEquals(0xFFFF0000, ((GradientDrawable) colours.findViewById(R.id.rl_show).getBackground()).getColor().getDefaultColor());
        click(colours.findViewById(R.id.btn_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(colours).getResultCode());
        assertEquals("#FFFF0000", shadowOf(colours).getResultIntent().getStringExtra("color"));
    }

    @Test
    public void orderTabsTestScreenListsTheOrders() {
        login();
        TabFragmentTestActivity tabs = start(TabFragmentTestActivity.class, new Intent());
        RecyclerView all = tabs.findViewById(R.id.recycler);
        // The raw adapter count is used here, with no allowance for an empty placeholder row, and
        // three orders are expected.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void placeholderScreensOpen() {
        login();
        // The register screen shows its title text on the button as well.
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        assertEquals("注册", text(register, R.id.tv_title));
        assertEquals("注册", text(register, R.id.btn_login));
        start(WorkerCardModelActivtiy.class, new Intent());
    }

    @Test
    public void addsAShortVideo() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaVideoActivity add = start(FaVideoActivity.class, new Intent());
        // Saving before a video is picked is refused with a toast.
        click(add.findViewById(R.id.tv_right));
        assertEquals("请选择视频", lastToast());
        RecyclerView slot = laidOut(add).findViewById(R.id.recycler);
        // The first cell of the laid-out slot list opens the picker. The picked clip is returned
        // under "extra_result_media" as a video LocalMedia.
        click(slot.getChildAt(0));
        Intent picker = waitForStarted(add);
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(clip.getPath(), 8000, PictureConfig.TYPE_VIDEO, "video/mp4"));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        click(add.findViewById(R.id.tv_right));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Splitting on the "vid" key yields one more piece than there are keys, so 3 pieces means
        // two videos in the list response.
        assertEquals(3, api("app/video/list?page=1").split("\"vid\"").length);
    }

    @Test
    public void demoListsTheStaffOfDemoService() {
        login();
        DemoActivity demo = start(DemoActivity.class, new Intent());
        click(demo.findViewById(R.id.btn_login));
        ListView list = demo.findViewById(R.id.listView);
        // The button loads the demo list, which must reach two entries with the manager's name in
        // the first.
        waitFor(() -> list.getCount() == 2);
        assertTrue(list.getItemAtPosition(0).toString().contains("王店长"));
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the window out (as a frame would) so lists bind their rows and views get a size. */
    private static View laidOut(Activity screen) {
        // An exact 720×1280 measure followed by a layout at that size gives the window a size, the
        // way a drawn frame would.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }
}
