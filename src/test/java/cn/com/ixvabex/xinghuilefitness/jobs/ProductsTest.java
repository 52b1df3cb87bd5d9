/*
 * Robolectric tests that drive the product, category, group-buy, bargain, article-link and
 * shop-order screens by clicking real views, then check both what the screens show and what the
 * server records through datas(). The static helpers at the end do the shared work. products, mine
 * and orders walk from the home screen to a list. rows, row and rowWithText read RecyclerViews
 * only after a forced layout has bound their rows. When one screen starts another for a result,
 * the order is fixed: capture the request with waitForStarted, start the child with that same
 * intent, act in it, then call back() to deliver its result to the caller. pickPicture runs that
 * cycle twice, once for the gallery and once for the crop screen.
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
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.AppTest;
import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.BaseEmptyAdapter;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.InputStrAcitvity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.MainMeiTuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ArticleAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductAddActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductFightGroupActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductKanjiaActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductSelectActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.ProductTypeListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.ArticleListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.MineActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.SaleMenuActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OnlineOrderDetailActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.OrderActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderAllFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderNotPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderPayFragment;
import cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar.OrderSendFragment;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Product and shop-order jobs: products, picking a product for an article, shop orders. */
public class ProductsTest extends AppTest {

    /**
     * Adds a product with a category, a picked cover and a group-buy setup. It then checks the new
     * list row, the stored record, and the stored prices after a save from the detail screen.
     */
    @Test
    public void productIsAddedWithCategoryCoverAndGroupBuy() throws Exception {
        MainMeiTuActivity home = login();
        ProductActivity products = products(home);
        click(products.findViewById(R.id.tv_right2));
        ProductAddActivity add = next(products, ProductAddActivity.class);
        type(add, R.id.et_name, "筋膜枪");
        type(add, R.id.et_price, "199");
        type(add, R.id.et_old_price, "299");

        click(add.findViewById(R.id.ll_type));
        // The category screen is started for a result, so its request is captured here and handed
        // back to the add screen by back() below.
        Intent request = waitForStarted(add);
        ProductTypeListActivity types = start(ProductTypeListActivity.class, request);
        RecyclerView typeList = types.findViewById(R.id.recycler);
        // The category list holds two entries. Row index 1 is the second one, whose name must then
        // appear in tv_type on the add screen.
        waitFor(() -> rows(typeList) == 2);
        click(row(typeList, 1));
        back(add, request, types);
        assertEquals("课程", text(add, R.id.tv_type));

        pickPicture(add, add.findViewById(R.id.image));

        // The group-buy switch goes on before its price, size and day fields are filled. The list
        // row later ends with the 149 group-buy price, not the 199 base price.
        click(add.findViewById(R.id.sw_spot_pin));
        type(add, R.id.et_price_pin, "149");
        type(add, R.id.et_qty_pin, "3");
        type(add, R.id.et_day_pin, "2");
        // The start date is confirmed as shown (0 years) and the end date one year later (1), so
        // the end always follows the start.
        click(add.findViewById(R.id.tv_date_start_pin));
        confirmDate(0);
        click(add.findViewById(R.id.tv_date_end_pin));
        confirmDate(1);
        click(add.findViewById(R.id.btn_ok));
        waitFor(add::isFinishing);

        ProductActivity again = products(home);
        RecyclerView list = again.findViewById(R.id.recycler);
        // products() waits for at least three rows, so four here means the new product was added
        // to the list.
        waitFor(() -> rows(list) == 4);
        View added = rowWithText(list, "筋膜枪");
        assertEquals("拼团中", text(added, R.id.tv_type));
        assertTrue(text(added, R.id.tv_price).endsWith("149元"));
        click(added);
        ProductDetailActivity detail = next(again, ProductDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_name).equals("筋膜枪"));
        // The name is URL-encoded because it is not ASCII. The first match in the server's search
        // result is taken as the saved record.
        JsonObject saved = datas("app/part/list?page=1&search=" + URLEncoder.encode("筋膜枪", "UTF-8"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("课程", saved.get("part_type_name").getAsString());
        assertTrue(saved.get("img").getAsString().contains("/f/"));
        assertEquals("3", saved.get("pin_qty").getAsString());
        click(detail.findViewById(R.id.btn_ok)); // saving the shown product keeps its prices plain
        waitFor(detail::isFinishing);
        saved = datas("app/part/list?page=1&search=" + URLEncoder.encode("筋膜枪", "UTF-8")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("199", saved.get("price").getAsString());
        assertEquals("299", saved.get("orig_price").getAsString());
    }

    /**
     * The empty-title toast is asserted at once, so that check runs before any asynchronous work.
     * The group-size refusal is awaited, and the screen must stay open after it.
     */
    @Test
    public void productNeedsATitleAndKeepsTheServersRules() {
        ProductActivity products = products(login());
        click(products.findViewById(R.id.tv_right2));
        ProductAddActivity add = next(products, ProductAddActivity.class);
        click(add.findViewById(R.id.btn_ok));
        assertEquals("请输入标题", lastToast());
        type(add, R.id.et_name, "跳绳");
        click(add.findViewById(R.id.sw_spot_pin));
        type(add, R.id.et_qty_pin, "1");
        click(add.findViewById(R.id.btn_ok));
        waitFor(() -> "成团人数至少2人".equals(lastToast()));
        assertFalse(add.isFinishing());
    }

    /**
     * Edits an existing product by adding a text block, then a picture block, then a video block.
     * The stored detail list keeps that order: content text, type 1 for the picture, and a video
     * address.
     */
    @Test
    public void productDetailGetsTextPictureAndVideo() throws Exception {
        ProductActivity products = products(login());
        // Editing starts from the row's tv_update control, not from a click on the row itself.
        click(rowWithText(products.findViewById(R.id.recycler), "蛋白粉").findViewById(R.id.tv_update));
        ProductAddActivity edit = next(products, ProductAddActivity.class);
        waitFor(() -> text(edit, R.id.et_name).equals("蛋白粉"));
        RecyclerView blocks = edit.findViewById(R.id.recycler);

        click(edit.findViewById(R.id.tv_text));
        Intent request = waitForStarted(edit);
        InputStrAcitvity input = start(InputStrAcitvity.class, request);
        type(input, R.id.et_content, "每日一勺");
        click(input.findViewById(R.id.tv_save));
        back(edit, request, input);
        pickPicture(edit, edit.findViewById(R.id.tv_pic));
        // The text block and the picture block make two blocks; the video becomes the third.
        waitFor(() -> rows(blocks) == 2);

        click(edit.findViewById(R.id.tv_video));
        click(rowWithText(inDialog(R.id.recycler), "选择视频"));
        Intent gallery = waitForStarted(edit);
        // The gallery result is faked with a 4096-byte file of zeros, wrapped in a LocalMedia with
        // duration 8000 and a video MIME type. It is delivered under "extra_result_media", the
        // extra the edit screen reads.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[4096]);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(video.getPath(), 8000, PictureMimeType.ofVideo(), "video/mp4"));
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        waitFor(() -> rows(blocks) == 3);
        click(edit.findViewById(R.id.btn_ok));
        waitFor(edit::isFinishing);

        // Record 1 is read back as the product that was just edited.
        JsonArray detail = datas("app/part/1").getAsJsonObject().getAsJsonArray("detail");
        assertEquals(3, detail.size());
        assertEquals("每日一勺", detail.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, detail.get(1).getAsJsonObject().get("type").getAsInt());
        assertTrue(detail.get(2).getAsJsonObject().get("video").getAsString().contains("/f/"));
    }

    /**
     * Takes a product off sale through the editor's tv_right action, which must first show the
     * off-sale label. Afterwards the list row shows its tv_online marker, and sharing shows a
     * dialog with the not-online message instead.
     */
    @Test
    public void productTakenOffSaleCannotBeShared() {
        MainMeiTuActivity home = login();
        ProductActivity products = products(home);
        click(rowWithText(products.findViewById(R.id.recycler), "蛋白粉").findViewById(R.id.tv_update));
        ProductAddActivity edit = next(products, ProductAddActivity.class);
        waitFor(() -> text(edit, R.id.tv_right).equals("下架"));
        click(edit.findViewById(R.id.tv_right));
        click(inDialog(R.id.btn_confirm));
        waitFor(edit::isFinishing);

        ProductActivity again = products(home);
        View row = rowWithText(again.findViewById(R.id.recycler), "蛋白粉");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_online).getVisibility());
        click(row.findViewById(R.id.iv_share));
        assertEquals(again.getString(R.string.product_is_unOnline_not_share),
                text(dialogWith(R.id.tv_content).getWindow().getDecorView(), R.id.tv_content));
    }

    /**
     * A category with an empty name is refused with a toast. A named one is added (3 rows), then
     * removed through its swipe menu (2 rows), and the server list also ends with 2.
     */
    @Test
    public void categoriesAreAddedAndDeleted() throws Exception {
        ProductActivity products = products(login());
        click(products.findViewById(R.id.tv_right2));
        ProductAddActivity add = next(products, ProductAddActivity.class);
        click(add.findViewById(R.id.ll_type));
        ProductTypeListActivity types = start(ProductTypeListActivity.class, waitForStarted(add));
        RecyclerView list = types.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 2);
        click(types.findViewById(R.id.tv_right));
        click(inDialog(R.id.btn_confirm));
        assertEquals("名称不能为空！", lastToast());
        click(types.findViewById(R.id.tv_right));
        Dialog name = dialogWith(R.id.et_message);
        ((EditText) name.findViewById(R.id.et_message)).setText("器械");
        click(name.findViewById(R.id.btn_confirm));
        waitFor(() -> rows(list) == 3);
        SwipeMenuLayout swiped = (SwipeMenuLayout) rowWithText(list, "器械");
        // The menu opens with a zero duration, and computeScroll is run once so the scroll
        // completes without waiting for animation frames.
        swiped.smoothOpenRightMenu(0);
        swiped.computeScroll();
        // The click goes to the parent of the text, the menu item view that holds it.
        click((View) viewWithText(swiped, "删除").getParent());
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> rows(list) == 2);
        assertEquals(2, datas("app/part/type/list?page=1").getAsJsonArray().size());
    }

    /** The group-buy and bargain editors, opened on a product as ProductAddActivity hands it on. */
    @Test
    public void groupBuyAndBargainEditorsSaveTheirSettings() throws Exception {
        login();
        // The group-buy start of product 2 is saved first, to show that a bargain save leaves the
        // group-buy fields unchanged.
        String pinStart = datas("app/part/2").getAsJsonObject().get("pin_start").getAsString();
        ProductKanjiaActivity kan = start(ProductKanjiaActivity.class, editor(ProductKanjiaActivity.class, 2));
        click(kan.findViewById(R.id.sw_spot));
        // With the switch on, the save is refused first for a missing start date and then for a
        // missing end date, in that order.
        click(kan.findViewById(R.id.btn_ok));
        assertEquals("请选择开始时间", lastToast());
        click(kan.findViewById(R.id.tv_date_start));
        confirmDate(0);
        click(kan.findViewById(R.id.btn_ok));
        assertEquals("请选择结束时间", lastToast());
        click(kan.findViewById(R.id.tv_date_end));
        confirmDate(1);
        type(kan, R.id.et_min, "99");
        click(kan.findViewById(R.id.btn_ok));
        waitFor(kan::isFinishing);
        // The result intent carries the Product back with type "2", matching the type the server
        // then stores.
        assertEquals("2", ((Product) shadowOf(kan).getResultIntent().getParcelableExtra("data")).getType());
        JsonObject bargain = datas("app/part/2").getAsJsonObject();
        assertEquals("2", bargain.get("type").getAsString());
        // The server stores kan_start exactly as the date text shown in tv_date_start.
        assertEquals(text(kan, R.id.tv_date_start), bargain.get("kan_start").getAsString());
        assertEquals(pinStart, bargain.get("pin_start").getAsString());

        // Product 3 gets a group-buy setup, and the server then reports its type as "1".
        ProductFightGroupActivity pin = start(ProductFightGroupActivity.class, editor(ProductFightGroupActivity.class, 3));
        click(pin.findViewById(R.id.sw_spot));
        click(pin.findViewById(R.id.tv_date_start));
        confirmDate(0);
        click(pin.findViewById(R.id.tv_date_end));
        confirmDate(1);
        type(pin, R.id.et_price, "1500");
        type(pin, R.id.et_qty, "2");
        click(pin.findViewById(R.id.btn_ok));
        waitFor(pin::isFinishing);
        JsonObject groupBuy = datas("app/part/3").getAsJsonObject();
        assertEquals("1", groupBuy.get("type").getAsString());
        assertEquals("1500", groupBuy.get("pin_price").getAsString());
    }

    /**
     * A save refused for a missing date leaves the type as stored, in both editors; the bargain editor keeps the
     * stored maximum and asks to save a picked date or a new maximum on back.
     */
    @Test
    public void groupBuyAndBargainEditorsKeepTheStoredTypeAndMaximumAndAskToSaveAChange() throws Exception {
        login();
        // The expected values are the types products 2 and 3 hold on the server. A save refused
        // for a missing date must not change them.
        assertEquals("1", typeAfterARefusedSave(ProductKanjiaActivity.class, 2));
        assertEquals("2", typeAfterARefusedSave(ProductFightGroupActivity.class, 3));

        // Only an end date is picked, then back is pressed and the save prompt is confirmed.
        // kan_end is stored, and kan_max stays at its stored 100.00.
        ProductKanjiaActivity kan = start(ProductKanjiaActivity.class, editor(ProductKanjiaActivity.class, 3));
        click(kan.findViewById(R.id.tv_date_end));
        confirmDate(1);
        kan.onBackPressed();
        click(inDialog(R.id.btn_confirm));
        waitFor(kan::isFinishing);
        JsonObject bargain = datas("app/part/3").getAsJsonObject();
        assertEquals(text(kan, R.id.tv_date_end), bargain.get("kan_end").getAsString());
        assertEquals("100.00", bargain.get("kan_max").getAsString());

        ProductKanjiaActivity max = start(ProductKanjiaActivity.class, editor(ProductKanjiaActivity.class, 3));
        // A new maximum alone is enough to trigger the save prompt on back, and the typed 120 is
        // stored.
        type(max, R.id.et_max, "120");
        max.onBackPressed();
        click(inDialog(R.id.btn_confirm));
        waitFor(max::isFinishing);
        assertEquals("120", datas("app/part/3").getAsJsonObject().get("kan_max").getAsString());
    }

    /** Opens the editor on the product, saves with the switch on and no dates (refused), then off; the saved type. */
    static String typeAfterARefusedSave(Class<? extends Activity> screen, int product) throws IOException {
        Activity editor = start(screen, editor(screen, product));
        // The switch is turned on and then off again, so the second save goes through without the
        // feature that was refused.
        click(editor.findViewById(R.id.sw_spot));
        click(editor.findViewById(R.id.btn_ok));
        assertEquals("请选择开始时间", lastToast());
        click(editor.findViewById(R.id.sw_spot));
        click(editor.findViewById(R.id.btn_ok));
        waitFor(editor::isFinishing);
        return datas("app/part/" + product).getAsJsonObject().get("type").getAsString();
    }

    @Test
    public void saleMenuListsGroupBuyAndBargainProducts() {
        MainMeiTuActivity home = login();
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(2);
        click(home.findViewById(R.id.rl_sale));
        SaleMenuActivity sale = next(home, SaleMenuActivity.class);
        click(sale.findViewById(R.id.rl_send_pin));
        RecyclerView groupBuy = next(sale, ProductActivity.class).findViewById(R.id.recycler);
        waitFor(() -> rows(groupBuy) == 1);
        assertEquals("私教体验课", text(row(groupBuy, 0), R.id.tv_name));
        click(sale.findViewById(R.id.rl_send_kan));
        RecyclerView bargain = next(sale, ProductActivity.class).findViewById(R.id.recycler);
        waitFor(() -> rows(bargain) == 1);
        assertEquals("年卡", text(row(bargain, 0), R.id.tv_name));
    }

    @Test
    public void productIsPickedForAnArticle() {
        // Links a product to a new article. The picker lists three products, and the chosen one
        // becomes the only row in ry_2 on the article screen.
        MainMeiTuActivity home = login();
        click(home.findViewById(R.id.iv_moment));
        ArticleListActivity articles = next(home, ArticleListActivity.class);
        click(articles.findViewById(R.id.iv_add));
        ArticleAddActivity add = next(articles, ArticleAddActivity.class);
        click(add.findViewById(R.id.iv_product));
        Intent request = waitForStarted(add);
        ProductSelectActivity select = start(ProductSelectActivity.class, request);
        RecyclerView list = select.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 3);
        click(rowWithText(list, "年卡"));
        back(add, request, select);
        RecyclerView linked = add.findViewById(R.id.ry_2);
        assertEquals(1, rows(linked));
        assertEquals("年卡", text(row(linked, 0), R.id.tv_name));
    }

    /**
     * One unpaid order is cancelled and one paid order is opened and then shipped with a courier
     * and a number. A fresh order screen then shows two shipped orders and three in all, one of
     * them cancelled.
     */
    @Test
    public void shopOrdersAreCancelledShippedAndShown() {
        MineActivity mine = mine(login());
        OrderActivity orders = orders(mine);

        RecyclerView unpaid = list(orders, OrderNotPayFragment.class);
        waitFor(() -> rows(unpaid) == 1);
        click(row(unpaid, 0).findViewById(R.id.tv_cancel));
        click(inDialog(R.id.btn_confirm));
        waitFor(() -> rows(unpaid) == 0);

        RecyclerView paid = list(orders, OrderPayFragment.class);
        waitFor(() -> rows(paid) == 1);
        click(row(paid, 0));
        OnlineOrderDetailActivity detail = next(orders, OnlineOrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_no).equals("订单号：NO20240002"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_send).getVisibility());
        assertTrue(text(detail, R.id.tv_address).startsWith("杭州市西湖区"));

        // Shipping starts from the paid row's tv_send. The dialog takes the courier in et_message
        // and the tracking number in et_no.
        click(row(paid, 0).findViewById(R.id.tv_send));
        Dialog deliver = dialogWith(R.id.et_message);
        ((EditText) deliver.findViewById(R.id.et_message)).setText("顺丰");
        ((EditText) deliver.findViewById(R.id.et_no)).setText("SF123");
        click(deliver.findViewById(R.id.btn_confirm));
        waitFor(() -> rows(paid) == 0);

        // The order screen is opened again so its tabs load afresh after the cancel and the
        // shipment.
        OrderActivity again = orders(mine);
        RecyclerView shipped = list(again, OrderSendFragment.class);
        waitFor(() -> rows(shipped) == 2);
        RecyclerView all = list(again, OrderAllFragment.class);
        waitFor(() -> rows(all) == 3);
        // rowWithText throws an AssertionError when no row matches, so this call is itself the
        // check for the cancelled order.
        rowWithText(all, "已取消");
    }

    @Test
    public void ordersAreFilteredByTeam() {
        OrderActivity orders = orders(mine(login()));
        RecyclerView all = list(orders, OrderAllFragment.class);
        waitFor(() -> rows(all) == 3);
        // Picking a team in the spinner narrows the all-orders list from 3 to 1.
        pick(orders.findViewById(R.id.iosSpinner1), "教练组");
        waitFor(() -> rows(all) == 1);
        assertEquals("订单：NO20240003", text(row(all, 0), R.id.tv_no));
    }

    /** Home page 2, the products tile: the product list, loaded. */
    static ProductActivity products(MainMeiTuActivity home) {
        ((ViewPager) home.findViewById(R.id.guide_vp)).setCurrentItem(1);
        // Page index 1 is the second home page, where the products tile sits.
        click(home.findViewById(R.id.rl_product));
        ProductActivity products = next(home, ProductActivity.class);
        // Returns only once at least three rows are bound, so callers always see a loaded list.
        waitFor(() -> rows(products.findViewById(R.id.recycler)) >= 3);
        return products;
    }

    static MineActivity mine(MainMeiTuActivity home) {
        click(home.findViewById(R.id.iv_mine));
        return next(home, MineActivity.class);
    }

    static OrderActivity orders(MineActivity mine) {
        click(mine.findViewById(R.id.tv_order));
        return next(mine, OrderActivity.class);
    }

    /** Rows shown, not counting the adapter's empty-list row. */
    static int rows(RecyclerView list) {
        // SwipeMenuRecyclerView exposes the app's own adapter through getOriginAdapter, so the
        // count comes from the app adapter, not from the view's own adapter.
        RecyclerView.Adapter<?> a = list instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) list).getOriginAdapter() : list.getAdapter();
        // A BaseEmptyAdapter whose item at position 0 has view type 0 is showing its empty
        // placeholder, so the count is 0. Any other adapter reports getItemCount unchanged.
        return a instanceof BaseEmptyAdapter && a.getItemViewType(0) == 0 ? 0 : a.getItemCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // The view must be a TextView; any other view type fails with a ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the drop-down and picks the item once the screen has filled it. */
    static void pick(View spinner, String item) {
        waitFor(() -> {
            // Each try clicks the spinner again and reads the most recent popup, so a list filled
            // late is still found.
            click(spinner);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView items = (ListView) popup.getContentView();
            for (int i = 0; i < items.getCount(); i++)
                if (item.equals(items.getItemAtPosition(i))) return items.performItemClick(null, i, i);
            // When the label is not found, the popup is dismissed so the next try opens a fresh
            // one.
            popup.dismiss();
            return false;
        });
    }

    /** Confirms the date picker at the date it shows (today), moved on by {@code years}. */
    static void confirmDate(int years) {
        // The date dialog is found by the text of its confirm button, and that same button is
        // clicked last.
        View picker = dialogWith("确定").getWindow().getDecorView();
        // The first NumberPicker found depth-first is taken as the year wheel, and its value is
        // raised by years before confirming.
        NumberPicker year = yearWheel(picker);
        year.setValue(year.getValue() + years);
        click(viewWithText(picker, "确定"));
    }

    static NumberPicker yearWheel(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        // Searches depth-first in child order and returns the first NumberPicker found, or null if
        // there is none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker p = yearWheel(((ViewGroup) root).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    static Intent editor(Class<? extends Activity> screen, int product) throws IOException {
        // The server record is mapped to Product with fastjson and passed under "data", the way
        // the editors receive a product.
        Product p = JSON.parseObject(datas("app/part/" + product).toString(), Product.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", p);
    }

    /** Picks a picture through the app's dialog, the gallery and the crop screen. */
    static void pickPicture(Activity screen, View button) throws Exception {
        // The camera and storage permissions are granted first so the app's permission checks pass
        // before the picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(button);
        click(rowWithText(inDialog(R.id.recycler), "打开相册"));
        Intent gallery = waitForStarted(screen);
        // The gallery request must be an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = File.createTempFile("picked", ".png");
        // A real 640×360 PNG is written so the picked file can be decoded as an image.
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The gallery result makes the screen start the crop screen. That request is captured and
        // answered through back() like any other.
        Intent request = waitForStarted(screen);
        CropImageActivity crop = start(CropImageActivity.class, request);
        click(crop.findViewById(R.id.tv_right));
        back(screen, request, crop);
    }

    /** Hands the result that {@code screen} finished with back to {@code to}, which asked with {@code request}. */
    static void back(Activity to, Intent request, Activity screen) {
        // The child screen must already have finished, or there is no result to hand back yet.
        assertTrue(screen.isFinishing());
        // The child's result code and intent go to the caller's result handling under the original
        // request.
        shadowOf(to).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling the main looper runs any work the result handler posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static View rowWithText(RecyclerView list, String text) {
        // Each index is bound through row(), which waits for layout, so rows further down the list
        // are reached as well.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (viewWithText(row, text) != null) return row;
        }
        throw new AssertionError("no row " + text);
    }

    static View viewWithText(View root, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. The first
        // match found depth-first is returned.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row view at {@code position}, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda pass back the view it found.
        View[] row = new View[1];
        waitFor(() -> {
            // An exact 720×4000 measure and layout makes the list bind holders down to that
            // height. A row that lies beyond it is never bound, and the wait goes on.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }
}
