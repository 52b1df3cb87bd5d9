package cn.com.ixvabex.xinghuilefitness.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderAllFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderNotPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderSendFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Product and shop-order jobs: products (F1), picking a product for an article (F2), shop orders (F3). */
public class ProductsTest extends AppTest {

    @Test
    public void shopOrdersAreCancelledShippedAndShown() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_order));
        OrderActivity orders = next(mine, OrderActivity.class);

        RecyclerView unpaid = list(orders, OrderNotPayFragment.class);
        waitFor(() -> rows(unpaid) == 1);
        click(row(unpaid, 0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> rows(unpaid) == 0);

        RecyclerView paid = list(orders, OrderPayFragment.class);
        waitFor(() -> rows(paid) == 1);
        click(row(paid, 0));
        OnlineOrderDetailActivity detail = next(orders, OnlineOrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_no).equals("订单号：NO20240002"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_send).getVisibility());
        assertTrue(text(detail, R.id.tv_address).startsWith("杭州市西湖区"));

        click(row(paid, 0).findViewById(R.id.tv_send));
        Dialog deliver = ShadowDialog.getLatestDialog();
        ((EditText) deliver.findViewById(R.id.et_message)).setText("顺丰");
        ((EditText) deliver.findViewById(R.id.et_no)).setText("SF123");
        click(deliver.findViewById(R.id.btn_confirm));
        waitFor(() -> rows(paid) == 0);

        click(mine.findViewById(R.id.tv_order));
        OrderActivity again = next(mine, OrderActivity.class);
        RecyclerView shipped = list(again, OrderSendFragment.class);
        waitFor(() -> rows(shipped) == 2);
        RecyclerView all = list(again, OrderAllFragment.class);
        waitFor(() -> rows(all) == 3);
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < 3; i++) states.append(((TextView) row(all, i).findViewById(R.id.tv_status)).getText());
        assertTrue(states.toString(), states.toString().contains("已取消"));
    }

    /** Rows shown, not counting the adapter's empty-list row. */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a.getItemViewType(0) == 0 ? 0 : a.getItemCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreFilteredByTeam() {
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.tv_order));
        OrderActivity orders = next(mine, OrderActivity.class);
        RecyclerView all = list(orders, OrderAllFragment.class);
        waitFor(() -> rows(all) == 3);
        pick(orders.findViewById(R.id.iosSpinner1), "教练组");
        waitFor(() -> rows(all) == 1);
        assertEquals("订单：NO20240003", text(row(all, 0), R.id.tv_no));
    }

    /** Opens the drop-down and picks the item once the screen has filled it. */
    static void pick(View spinner, String item) {
        waitFor(() -> {
            click(spinner);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView items = (ListView) popup.getContentView();
            for (int i = 0; i < items.getCount(); i++)
                if (item.equals(items.getItemAtPosition(i))) return items.performItemClick(null, i, i);
            popup.dismiss();
            return false;
        });
    }

    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row view at {@code position}, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }
}
