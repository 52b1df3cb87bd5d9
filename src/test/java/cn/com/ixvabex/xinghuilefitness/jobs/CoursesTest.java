package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.course.CourseListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Course, schedule, reservation and bulletin jobs (G1-G9). */
public class CoursesTest extends AppTest {

    /** The texts of the given view id in the rows of a list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static RecyclerView tabList(CourseListActivity courses, int tab) {
        ViewPager pager = courses.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        waitFor(() -> true);
        for (Fragment f : courses.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError("no tab " + tab);
    }

    static CourseListActivity courses() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.rl_course));
        return next(home, CourseListActivity.class);
    }

    @Test
    public void browsesTheCourseCatalogueAndTopsAClass() {
        CourseListActivity courses = courses();
        RecyclerView classes = tabList(courses, 0);
        waitFor(() -> classes.getChildCount() == 2);
        assertEquals(List.of("杠铃操", "动感单车"), texts(classes, R.id.tv_name));
        RecyclerView camps = tabList(courses, 1);
        waitFor(() -> camps.getChildCount() == 1);
        assertEquals(List.of("21天减脂营"), texts(camps, R.id.tv_name));
        RecyclerView teaches = tabList(courses, 2);
        waitFor(() -> teaches.getChildCount() == 1);
        assertEquals(List.of("一对一私教"), texts(teaches, R.id.tv_name));
        RecyclerView tices = tabList(courses, 3);
        waitFor(() -> tices.getChildCount() == 1);
        assertEquals(List.of("体成分测试"), texts(tices, R.id.tv_name));
        RecyclerView classes2 = tabList(courses, 0);
        click(classes2.getChildAt(1).findViewById(R.id.tv_top));
        waitFor(() -> texts(classes2, R.id.tv_name).equals(List.of("动感单车", "杠铃操")));
    }
}
