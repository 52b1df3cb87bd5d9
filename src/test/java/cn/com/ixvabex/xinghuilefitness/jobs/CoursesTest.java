/*
 * Robolectric UI tests that log in, drive the course, schedule, reservation and bulletin screens
 * with clicks and typed text, and then check what the backend stored by reading its JSON lists.
 * Each test starts from login() and moves forward one screen at a time. next() picks up the
 * activity a screen started, and answer() or pick() feeds a result back to the screen that started
 * it, as onActivityResult delivery would. The static helpers read list rows by view id and wait
 * until the expected number of rows or texts appears. Assertions rely on a fixed starting data
 * set, such as two group classes and one bulletin.
 */
package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CommentListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseCampAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassEffectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseClassTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTeachAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseTiceAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PaibanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.PlaCardListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveClassListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTeachListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.ReserveTiceListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerCardSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ReserveMenuActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Course, schedule, reservation and bulletin jobs. */
public class CoursesTest extends AppTest {

    /** The texts of the given view id in the rows of a list. */
    static List<String> texts(RecyclerView list, int id) {
        // Only rows attached to the RecyclerView right now are visited, so rows scrolled out of
        // view are not counted. Rows without the view are skipped, so the result can be shorter
        // than the child count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The texts of view id in the rows of a list, once n rows show it. */
    static List<String> texts(RecyclerView list, int id, int n) {
        // Polls until exactly n rows show the view, then reads again so the caller gets the list
        // as it stands after the wait. For example, texts(camps, R.id.tv_name, 1) waits for one
        // camp name before returning it.
        waitFor(() -> texts(list, id).size() == n);
        return texts(list, id);
    }

    /** The row of a list whose view id shows text. */
    static View row(RecyclerView list, int id, String text) {
        waitFor(() -> texts(list, id).contains(text));
        // The position in the text list is used as the child index, which matches only while every
        // earlier row has the view. The wait first makes sure the text is shown at all.
        return list.getChildAt(texts(list, id).indexOf(text));
    }

    /** Clicks the entry of the latest dialog that shows exactly text, once it is there. */
    static void choose(String text) {
        // Fails the test when the newest dialog holding the text has no tappable view showing it,
        // since tap reports whether it hit something.
        assertTrue(tap(dialogWith(text).getWindow().getDecorView(), text));
    }

    /** The answer of the backend to a GET of path, as the logged-in user. */
    static JSONObject json(String path) {
        // Parsed with fastjson so callers can walk the "datas" arrays and objects directly.
        return JSONObject.parseObject(api(path));
    }

    /** Hands the result that child finished with back to the screen that started it. */
    static void answer(Activity from, Activity child) {
        // The child's own starting intent is passed as the request, together with the result code
        // and data the child set, so the parent's result handling runs as if the child had closed.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // An always-true waitFor is used throughout this file right after an action whose effect
        // is read next.
        waitFor(() -> true);
    }

    /** Answers the media picker that from started last with a file of that name, type and duration. */
    static void pick(Activity from, String name, int type, long duration) {
        // The picker itself never runs. Its start intent is taken and answered instead.
        Intent picker = waitForStarted(from);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            // A few fixed bytes are written so a real, non-empty file exists at the path. The same
            // content is used whether the name ends in .png or .mp4, and a failed write aborts the
            // test as an assertion error.
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        // The MIME type follows the type argument: a video type gives "video/mp4" and anything
        // else gives "image/png". pickPicture passes an image with duration 0, while the video
        // tests pass 8000.
        media.add(new LocalMedia(file.getPath(), duration, type, type == PictureConfig.TYPE_VIDEO ? "video/mp4" : "image/png"));
        // The media list travels under the "extra_result_media" key with RESULT_OK, answering the
        // exact intent the screen started.
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", media));
        waitFor(() -> true);
    }

    /**
     * Answers the last picker with one image file named picked.png. The class, camp and private
     * course forms use it after tapping the first cell of their picture list.
     */
    static void pickPicture(Activity from) {
        pick(from, "picked.png", PictureConfig.TYPE_IMAGE, 0);
    }

    /** Opens the course list's add menu and picks the entry at position. */
    static void addMenu(CourseListActivity courses, int position) {
        // The right-hand header image opens a popup menu, which is read from the application
        // shadow as the latest popup, so a popup opened later would be picked instead. The
        // positions used here are 0 group class, 1 camp, 2 private course and 3 body test.
        click(courses.findViewById(R.id.image_right));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = menu.findViewById(R.id.recycler);
        // Clicks the attached child at that position, so all four entries must be laid out for
        // position 3 to exist.
        click(items.getChildAt(position));
    }

    /**
     * Switches the pager to the given tab and returns the list of the fragment now marked visible.
     * The tabs are 0 group classes, 1 camps, 2 private courses and 3 body tests, as the catalogue
     * test checks.
     */
    static RecyclerView tabList(CourseListActivity courses, int tab) {
        ViewPager pager = courses.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        waitFor(() -> true);
        // A fragment counts only if its user-visible hint is set and its view exists, so
        // off-screen pages the pager keeps are passed over. When none qualifies, the test fails
        // naming the tab.
        for (Fragment f : courses.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError("no tab " + tab);
    }

    static CourseListActivity courses() {
        // Logs in and opens the course catalogue from the home screen's course tile. Most course
        // tests begin here.
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_course));
        return next(home, CourseListActivity.class);
    }

    @Test
    public void browsesTheCourseCatalogueAndTopsAClass() {
        CourseListActivity courses = courses();
        RecyclerView classes = tabList(courses, 0);
        // Each tab is checked against the names the catalogue starts with, and the count argument
        // makes the check wait for them to load.
        assertEquals(List.of("杠铃操", "动感单车"), texts(classes, R.id.tv_name, 2));
        RecyclerView camps = tabList(courses, 1);
        assertEquals(List.of("21天减脂营"), texts(camps, R.id.tv_name, 1));
        RecyclerView teaches = tabList(courses, 2);
        assertEquals(List.of("一对一私教"), texts(teaches, R.id.tv_name, 1));
        RecyclerView tices = tabList(courses, 3);
        assertEquals(List.of("体成分测试"), texts(tices, R.id.tv_name, 1));
        // The list is fetched again after switching back, since tabList returns the visible
        // fragment's list at that moment.
        RecyclerView classes2 = tabList(courses, 0);
        // Tapping the top control on the second row moves that class first, so the order flips
        // from ["杠铃操", "动感单车"] to the reverse.
        click(classes2.getChildAt(1).findViewById(R.id.tv_top));
        waitFor(() -> texts(classes2, R.id.tv_name).equals(List.of("动感单车", "杠铃操")));
    }

    @Test
    public void addsAGroupClassWithTypeEffectAndPicture() {
        CourseListActivity courses = courses();
        // Position 0 of the add menu opens the group class form.
        addMenu(courses, 0);
        CourseClassAddActivity add = next(courses, CourseClassAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("普拉提");
        ((EditText) add.findViewById(R.id.et_qty)).setText("12");
        click(add.findViewById(R.id.tv_type));
        CourseClassTypeListActivity types = next(add, CourseClassTypeListActivity.class);
        RecyclerView typeRows = types.findViewById(R.id.recycler);
        click(row(typeRows, R.id.tv_name, "力量"));
        // The type list closes with the chosen type as its result. answer hands it to the form,
        // which then shows it after the "类型：" prefix.
        answer(add, types);
        assertEquals("类型：力量", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());
        click(add.findViewById(R.id.tv_effect));
        CourseClassEffectListActivity effects = next(add, CourseClassEffectListActivity.class);
        RecyclerView effectRows = effects.findViewById(R.id.recycler);
        row(effectRows, R.id.tv_name, "塑形");
        // The effect row is swiped open with the customer tests' helper to reach its edit action,
        // and CustomersTest.answer supplies the new name. The row is renamed this way before a
        // different effect is picked.
        assertTrue(tap(CustomersTest.swipeOpen(effectRows, texts(effectRows, R.id.tv_name).indexOf("塑形")), "修改"));
        CustomersTest.answer("柔韧");
        row(effectRows, R.id.tv_name, "柔韧");
        click(row(effectRows, R.id.tv_name, "减脂"));
        // Going back on the effect list returns the selection as its result. The form shows each
        // chosen effect followed by a space, hence the trailing space in the expected label.
        click(effects.findViewById(R.id.tv_back));
        answer(add, effects);
        assertEquals("效果：减脂 ", ((TextView) add.findViewById(R.id.tv_effect)).getText().toString());
        // The first cell of the picture list starts the media picker that pickPicture answers.
        click(((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0));
        pickPicture(add);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        // The first entry of page 1 is taken as the class just added, so the list is expected to
        // put the newest course first.
        JSONObject saved = json("app/fit/course/list?page=1").getJSONArray("datas").getJSONObject(0);
        assertEquals("普拉提", saved.getString("name"));
        assertEquals("12", saved.getString("qty"));
        assertEquals("力量", saved.getString("type_name"));
        assertEquals("减脂", saved.getString("effect_name"));
        // The image field holds an uploaded URL rather than the local path of the picked file.
        assertTrue(saved.getString("img").startsWith("http://files.example/f/"));
    }

    @Test
    public void editsAGroupClassAddingAnEffectToTheOneItHas() {
        CourseListActivity courses = courses();
        click(row(tabList(courses, 0), R.id.tv_name, "动感单车"));
        // Tapping a catalogue row opens the same form in edit mode.
        CourseClassAddActivity edit = next(courses, CourseClassAddActivity.class);
        TextView effect = edit.findViewById(R.id.tv_effect);
        // Waiting for the effect label shows that the form has loaded the class's stored effect.
        waitFor(() -> effect.getText().toString().equals("效果：减脂 "));
        click(effect);
        CourseClassEffectListActivity effects = next(edit, CourseClassEffectListActivity.class);
        RecyclerView rows = effects.findViewById(R.id.recycler);
        // tv_dui is visible on the stored effect's row, so that effect comes back preselected and
        // a tap on another one adds to it.
        assertEquals(View.VISIBLE, row(rows, R.id.tv_name, "减脂").findViewById(R.id.tv_dui).getVisibility());
        click(row(rows, R.id.tv_name, "塑形"));
        click(effects.findViewById(R.id.tv_back));
        answer(edit, effects);
        click(edit.findViewById(R.id.tv_ok));
        waitFor(edit::isFinishing);
        // The edited class is read back as course 1. Its effects are now joined with "、", the
        // stored one first and the added one after.
        assertEquals("减脂、塑形", json("app/fit/course/1?date=").getJSONObject("datas").getString("effect_name"));
    }

    @Test
    public void addsATrainingCampWithCoachPeriodAndPrice() {
        CourseListActivity courses = courses();
        // Position 1 of the add menu opens the camp form.
        addMenu(courses, 1);
        CourseCampAddActivity add = next(courses, CourseCampAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("暑期塑形营");
        click(add.findViewById(R.id.tv_teach));
        WorkerCardSelectListActivity coaches = next(add, WorkerCardSelectListActivity.class);
        click(row(coaches.findViewById(R.id.recycler), R.id.tv_name, "李教练"));
        // The selected coach card comes back as the result, and its name shows on the form.
        answer(add, coaches);
        assertEquals("李教练", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
        click(add.findViewById(R.id.tv_price));
        // The price dialog is found by its price field. The et_hour value is stored as the camp's
        // qty, as the saved record shows below.
        Dialog price = dialogWith(R.id.et_price);
        ((EditText) price.findViewById(R.id.et_price)).setText("1299");
        ((EditText) price.findViewById(R.id.et_hour)).setText("24");
        click(price.findViewById(R.id.btn_confirm));
        click(add.findViewById(R.id.tv_camp));
        Dialog period = dialogWith(R.id.tv_start_date);
        // Both date pickers are confirmed without moving them, so start and end hold the same
        // date, which the last checks compare.
        click(period.findViewById(R.id.tv_start_date));
        choose("确定");
        click(period.findViewById(R.id.tv_end_date));
        choose("确定");
        ((EditText) period.findViewById(R.id.et_message)).setText("第一期");
        click(period.findViewById(R.id.btn_confirm));
        // Each confirmed period becomes a row of recycler3.
        SwipeMenuRecyclerView periods = add.findViewById(R.id.recycler3);
        ShopTest.swipeOpen(periods, 0); // an edit that fails its check and is cancelled keeps the period
        click(ShopTest.findText(periods.getChildAt(0), "修改"));
        ((EditText) period.findViewById(R.id.et_message)).setText("");
        click(period.findViewById(R.id.btn_confirm));
        assertEquals("说明不能为空", lastToast());
        click(period.findViewById(R.id.btn_cancel));
        click(((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0));
        pickPicture(add);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        // Only the period from before the cancelled edit is saved, still carrying its original
        // description.
        JSONObject saved = json("app/fit/camp/list?page=1").getJSONArray("datas").getJSONObject(0);
        assertEquals("暑期塑形营", saved.getString("name"));
        assertEquals("李教练", saved.getString("teacher_name"));
        assertEquals("1299", saved.getString("price"));
        assertEquals("24", saved.getString("qty"));
        JSONObject time = saved.getJSONArray("time").getJSONObject(0);
        assertEquals("第一期", time.getString("des"));
        assertEquals(time.getString("start_date"), time.getString("end_date"));
        assertTrue(saved.getJSONArray("images").getString(0).startsWith("http://files.example/f/"));
    }

    @Test
    public void addsAPrivateCoachingCourseTaughtByTheUser() {
        CourseListActivity courses = courses();
        addMenu(courses, 2);
        // Position 2 of the add menu opens the private course form.
        CourseTeachAddActivity add = next(courses, CourseTeachAddActivity.class);
        // The name field comes prefilled from the logged-in user's name plus a fixed suffix, and
        // the saved teacher is that user.
        assertEquals("王店长的私教课", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        ((EditText) add.findViewById(R.id.et_price)).setText("260");
        ((EditText) add.findViewById(R.id.et_trial_price)).setText("60");
        ((EditText) add.findViewById(R.id.et_time)).setText("45");
        click(add.findViewById(R.id.tv_effect));
        CourseClassEffectListActivity effects = next(add, CourseClassEffectListActivity.class);
        // Only one effect is chosen here, which gives a label of one name and a trailing space.
        click(row(effects.findViewById(R.id.recycler), R.id.tv_name, "塑形"));
        click(effects.findViewById(R.id.tv_back));
        answer(add, effects);
        assertEquals("效果：塑形 ", ((TextView) add.findViewById(R.id.tv_effect)).getText().toString());
        click(((RecyclerView) add.findViewById(R.id.recycler)).getChildAt(0));
        pickPicture(add);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        JSONObject saved = json("app/fit/train/list?page=1").getJSONArray("datas").getJSONObject(0);
        assertEquals("王店长的私教课", saved.getString("name"));
        assertEquals("王店长", saved.getString("teacher_name"));
        assertEquals("260", saved.getString("price"));
        assertEquals("60", saved.getString("trial_price"));
        assertEquals("45", saved.getString("time"));
        assertTrue(saved.getString("img").startsWith("http://files.example/f/"));
    }

    @Test
    public void addsABodyTestWithAVideo() {
        // Storage permissions are granted before the form opens, ahead of the video pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseListActivity courses = courses();
        // Position 3 of the add menu opens the body test form.
        addMenu(courses, 3);
        CourseTiceAddActivity add = next(courses, CourseTiceAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("体态评估");
        ((EditText) add.findViewById(R.id.et_remark)).setText("站姿与脊柱评估");
        ((EditText) add.findViewById(R.id.et_price)).setText("69");
        click(add.findViewById(R.id.tv_video));
        // The video button shows a dialog of choices, and its video entry starts the picker that
        // pick answers with a clip of duration 8000.
        choose("选择视频");
        pick(add, "clip.mp4", PictureConfig.TYPE_VIDEO, 8000);
        // recycler2 holds one item once the picked clip is accepted.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler2)).getAdapter().getItemCount() == 1);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        JSONObject saved = json("app/fit/test/list?page=1").getJSONArray("datas").getJSONObject(0);
        assertEquals("体态评估", saved.getString("name"));
        assertEquals("站姿与脊柱评估", saved.getString("des"));
        assertEquals("69", saved.getString("price"));
        // The video is the first detail entry, stored with type 4 and an uploaded URL. The
        // bulletin test below expects the same type for its video.
        JSONObject video = saved.getJSONArray("detail").getJSONObject(0);
        assertEquals(4, video.getIntValue("type"));
        assertTrue(video.getString("video").startsWith("http://"));
    }

    @Test
    public void plansNextWeeksScheduleAddingAndDeletingClasses() {
        MainMeiTuActivity home = login();
        // The schedule screen opens from its own home tile and shows a grid with one row per time
        // slot and one column per weekday, tv_1 to tv_7.
        click(home.findViewById(R.id.rl_paiban));
        PaibanActivity paiban = next(home, PaibanActivity.class);
        RecyclerView grid = paiban.findViewById(R.id.recycler);
        // this week, the days before today (Monday first, Sunday seventh) take no classes
        View thisWeek = row(grid, R.id.tv_time, "19:00-20:00");
        int[] days = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7};
        // Worked example: on a Wednesday getValue() is 3, so i < 2 holds for tv_1 and tv_2, which
        // must have no click listener, while tv_3 to tv_7 must have one. On a Monday every cell
        // has one.
        for (int i = 0; i < 7; i++)
            assertEquals(i < LocalDate.now().getDayOfWeek().getValue() - 1, !thisWeek.findViewById(days[i]).hasOnClickListeners());
        // gb_next moves the grid to next week, where the Monday evening slot is expected to hold a
        // class with its coach in brackets.
        click(paiban.findViewById(R.id.gb_next));
        View evening = row(grid, R.id.tv_time, "19:00-20:00");
        assertEquals("动感单车 (李教练)", ((TextView) evening.findViewById(R.id.tv_1)).getText().toString().trim());

        // tv_right adds a time slot. Each end is set through an hour dialog and then a minute
        // dialog, and the new row is labelled with zero-padded times, "09:00-10:30".
        click(paiban.findViewById(R.id.tv_right));
        Dialog time = dialogWith(R.id.tv_start_date);
        click(time.findViewById(R.id.tv_start_date));
        choose("9点");
        choose("0分");
        click(time.findViewById(R.id.tv_end_date));
        choose("10点");
        choose("30分");
        click(time.findViewById(R.id.btn_confirm));
        // Tapping the Tuesday cell of the new slot asks for a class and then a coach.
        click(row(grid, R.id.tv_time, "09:00-10:30").findViewById(R.id.tv_2));
        choose("杠铃操");
        choose("李教练");
        // Next week is read as week=1. Reaching 4 entries shows the new one joined the three
        // already planned, and deleting one later leaves 3.
        waitFor(() -> json("app/fit/shedule?week=1").getJSONArray("datas").size() == 4);
        JSONObject added = json("app/fit/shedule?week=1").getJSONArray("datas").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getString("start_time").endsWith(" 09:00:00")).findFirst().get();
        assertEquals("杠铃操", added.getString("item_name"));
        assertEquals("李教练", added.getString("teacher_name"));
        assertTrue(added.getString("end_time").endsWith(" 10:30:00"));

        View monday = row(grid, R.id.tv_time, "19:00-20:00").findViewById(R.id.tv_1);
        // A long press on a filled cell asks for confirmation before deleting. The cell then goes
        // blank and next week drops back to 3 entries.
        monday.performLongClick();
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> ((TextView) row(grid, R.id.tv_time, "19:00-20:00").findViewById(R.id.tv_1)).getText().length() == 0);
        assertEquals(3, json("app/fit/shedule?week=1").getJSONArray("datas").size());
    }

    static ReserveMenuActivity reservations() {
        // Logs in and opens the reservation menu, which is where both reservation tests start.
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_reserve));
        return next(home, ReserveMenuActivity.class);
    }

    @Test
    public void reservesAndCancelsAClassOfNextWeek() {
        ReserveMenuActivity menu = reservations();
        // Twenty bookings of class 4 are sent straight to the backend before the screens open, and
        // the detail below shows this as 20 of 20 taken.
        for (int i = 0; i < 20; i++) api("app/fit/course/order/add", "{\"id\":4}"); // next Monday's class is full
        click(menu.findViewById(R.id.rl_reserve_class));
        ReserveClassListActivity classes = next(menu, ReserveClassListActivity.class);
        row(classes.findViewById(R.id.recycler), R.id.tv_name, "杠铃操"); // today's classes show on open
        // The title strip chooses the day range, and "下周" switches the list to next week's
        // classes.
        click(row(classes.findViewById(R.id.recycler_title), R.id.tv_name, "下周"));
        click(row(classes.findViewById(R.id.recycler), R.id.tv_name, "动感单车"));
        ReserveClassDetailActivity detail = next(classes, ReserveClassDetailActivity.class);
        TextView booked = detail.findViewById(R.id.tv_yibao);
        TextView apply = detail.findViewById(R.id.tv_apply);
        // The booked count reads taken/capacity, and at 20/20 the apply button reads as full.
        waitFor(() -> booked.getText().toString().equals("已报名 20/20"));
        assertEquals("已约满", apply.getText().toString());
        // Cancelling asks for confirmation and frees one place, giving 19/20, and the button turns
        // back into a booking action. Booking again refills the class to 20/20.
        click(detail.findViewById(R.id.tv_cancel));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> booked.getText().toString().equals("已报名 19/20"));
        assertEquals("取消成功", lastToast());
        assertEquals("预约", apply.getText().toString());
        click(apply);
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> booked.getText().toString().equals("已报名 20/20"));
        assertEquals("报名成功", lastToast());
    }

    @Test
    public void showsWhoBookedPrivateLessonsAndBodyTestsToday() {
        ReserveMenuActivity menu = reservations();
        click(menu.findViewById(R.id.rl_reserve_teach));
        ReserveTeachListActivity teaches = next(menu, ReserveTeachListActivity.class);
        // Both lists are switched to today's tab before a course is picked, and each detail screen
        // lists the single member booked for it.
        click(row(teaches.findViewById(R.id.recycler_title), R.id.tv_name, "今天"));
        click(row(teaches.findViewById(R.id.recycler), R.id.tv_name, "一对一私教"));
        ReserveTeachDetailActivity teach = next(teaches, ReserveTeachDetailActivity.class);
        assertEquals(List.of("王芳"), texts(teach.findViewById(R.id.recycler), R.id.tv_name, 1));

        // The menu is clicked again while the private lesson screens are still open, and the body
        // test list starts from it just the same.
        click(menu.findViewById(R.id.rl_reserve_tice));
        ReserveTiceListActivity tices = next(menu, ReserveTiceListActivity.class);
        click(row(tices.findViewById(R.id.recycler_title), R.id.tv_name, "今天"));
        click(row(tices.findViewById(R.id.recycler), R.id.tv_name, "体成分测试"));
        ReserveTiceDetailActivity tice = next(tices, ReserveTiceDetailActivity.class);
        assertEquals(List.of("陈静"), texts(tice.findViewById(R.id.recycler), R.id.tv_name, 1));
    }

    @Test
    public void readsCommentsDeletesAndPublishesBulletins() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMeiTuActivity home = login();
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(2);
        click(home.findViewById(R.id.rl_bulletin));
        PlaCardListActivity bulletins = next(home, PlaCardListActivity.class);
        RecyclerView cards = bulletins.findViewById(R.id.recycler);
        // Waits for the one bulletin the test starts with, found through its comment control.
        texts(cards, R.id.tv_liuyan, 1);
        click(cards.getChildAt(0).findViewById(R.id.tv_liuyan));
        CommentListActivity comments = next(bulletins, CommentListActivity.class);
        assertEquals(List.of("收到，新年快乐！"), texts(comments.findViewById(R.id.recycler), R.id.tv_content, 1));
        // The list screen is used again after the comments screen has opened. Deleting asks for
        // confirmation, and the wait for 0 rows shows the card is gone.
        click(cards.getChildAt(0).findViewById(R.id.tv_del));
        click(inDialog(R.id.btn_confirm));
        texts(cards, R.id.tv_liuyan, 0);

        click(bulletins.findViewById(R.id.image_right));
        PlaCardAddActivity add = next(bulletins, PlaCardAddActivity.class);
        // The heading and the body text are each typed on an input screen whose saved text comes
        // back as its result.
        click(add.findViewById(R.id.tv_head));
        InputStrAcitvity head = next(add, InputStrAcitvity.class);
        ((EditText) head.findViewById(R.id.et_content)).setText("团课通知");
        click(head.findViewById(R.id.tv_save));
        answer(add, head);
        click(add.findViewById(R.id.tv_text));
        InputStrAcitvity text = next(add, InputStrAcitvity.class);
        ((EditText) text.findViewById(R.id.et_content)).setText("本周六团课暂停一次。");
        click(text.findViewById(R.id.tv_save));
        answer(add, text);
        click(add.findViewById(R.id.tv_pic));
        choose("打开相册");
        // The gallery never runs. The intent the form started is answered with a real 64 by 48
        // PNG, so an image file exists to crop.
        Intent gallery = waitForStarted(add);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        // try-with-resources closes the stream, so the PNG is complete on disk before its URI is
        // delivered.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Accepting the gallery result opens the crop screen, and tv_right there finishes it with
        // the cropped image as its result.
        CropImageActivity crop = next(add, CropImageActivity.class);
        click(crop.findViewById(R.id.tv_right));
        answer(add, crop);
        // Heading, text and picture make three items in the content list, and the video makes a
        // fourth.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler)).getAdapter().getItemCount() == 3);
        click(add.findViewById(R.id.tv_video));
        pick(add, "clip.mp4", PictureConfig.TYPE_VIDEO, 8000);
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler)).getAdapter().getItemCount() == 4);
        click(add.findViewById(R.id.tv_ok));
        waitFor(add::isFinishing);
        // The saved bulletin keeps the order in which its parts were added: the heading with type
        // 3 first, then the body text, the picture's uploaded URL, and the video with type 4.
        JSONArray saved = json("app/notice/list?page=1").getJSONArray("datas");
        assertEquals(1, saved.size());
        JSONArray detail = saved.getJSONObject(0).getJSONArray("detail");
        assertEquals(3, detail.getJSONObject(0).getIntValue("type"));
        assertEquals("团课通知", detail.getJSONObject(0).getString("content"));
        assertEquals("本周六团课暂停一次。", detail.getJSONObject(1).getString("content"));
        assertTrue(detail.getJSONObject(2).getString("content").startsWith("http://files.example/f/"));
        assertEquals(4, detail.getJSONObject(3).getIntValue("type"));
        assertTrue(detail.getJSONObject(3).getString("video").startsWith("http://"));
    }

    @Test
    public void campAndBodyTestFormsNameWhatIsMissingAndSaveNothing() {
        CourseListActivity courses = courses();
        addMenu(courses, 1);
        CourseCampAddActivity camp = next(courses, CourseCampAddActivity.class);
        // The same OK button is clicked after each step. The form names the first thing still
        // missing, so each filled field brings up the next message.
        View ok = camp.findViewById(R.id.tv_ok);
        click(ok);
        assertEquals("请输入名称", lastToast());
        ((EditText) camp.findViewById(R.id.et_name)).setText("冬训营");
        click(ok);
        assertEquals("请选择名片", lastToast());
        click(camp.findViewById(R.id.tv_teach));
        WorkerCardSelectListActivity coaches = next(camp, WorkerCardSelectListActivity.class);
        click(row(coaches.findViewById(R.id.recycler), R.id.tv_name, "李教练"));
        answer(camp, coaches);
        click(ok);
        assertEquals("请输入价格和课时", lastToast());
        click(camp.findViewById(R.id.tv_price));
        Dialog price = dialogWith(R.id.et_hour);
        EditText hours = price.findViewById(R.id.et_hour);
        // The hours field starts at "0". With the price empty, the price message comes first, and
        // once a price is typed, an empty hours field gets its own message.
        assertEquals("0", hours.getText().toString());
        click(price.findViewById(R.id.btn_confirm));
        assertEquals("请输入价格", lastToast());
        ((EditText) price.findViewById(R.id.et_price)).setText("800");
        hours.setText("");
        click(price.findViewById(R.id.btn_confirm));
        assertEquals("请输入课时", lastToast());
        hours.setText("10");
        click(price.findViewById(R.id.btn_confirm));
        click(ok);
        assertEquals("请添加营期安排", lastToast());
        click(camp.findViewById(R.id.tv_camp));
        // The period dialog checks the start date, the end date and the description, in that
        // order.
        Dialog period = dialogWith(R.id.btn_confirm);
        click(period.findViewById(R.id.btn_confirm));
        assertEquals("开始时间不能为空", lastToast());
        click(period.findViewById(R.id.tv_start_date));
        choose("确定");
        click(period.findViewById(R.id.btn_confirm));
        assertEquals("结束时间不能为空", lastToast());
        click(period.findViewById(R.id.tv_end_date));
        choose("确定");
        click(period.findViewById(R.id.btn_confirm));
        assertEquals("说明不能为空", lastToast());
        // The camp list still holds only the one camp it started with, so no failed attempt was
        // saved.
        assertEquals(1, json("app/fit/camp/list?page=1").getJSONArray("datas").size());

        addMenu(courses, 3);
        CourseTiceAddActivity tice = next(courses, CourseTiceAddActivity.class);
        ((EditText) tice.findViewById(R.id.et_name)).setText("心肺测试");
        click(tice.findViewById(R.id.tv_ok));
        // After the name, the body test form checks the description and then the price, and
        // nothing is saved here either.
        assertEquals("请输入体测说明", lastToast());
        ((EditText) tice.findViewById(R.id.et_remark)).setText("台阶测试");
        click(tice.findViewById(R.id.tv_ok));
        assertEquals("请输入体测价格", lastToast());
        assertEquals(1, json("app/fit/test/list?page=1").getJSONArray("datas").size());
    }
}
