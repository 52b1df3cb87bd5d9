/*
 * Serves as a home menu: each of twelve tappable labels opens DianPuMenuActivity with a title and
 * a menu list that SpCache returns for one MenuType. onClick builds a fresh Bundle per tap with
 * the keys "title" and "data" and passes it to startActivity. The other lifecycle hooks are empty
 * and no presenter is injected. The labels form four groups (shop, customer, sale, product), each
 * with icon, radar and send entries.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.MenuType;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu.DianPuMenuActivity;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_dianpu_send, R.id.tv_dianpu_radar,
            R.id.tv_dianpu, R.id.tv_custom,
            R.id.tv_custom_radar, R.id.tv_custom_send, R.id.tv_sale,
            R.id.tv_sale_radar, R.id.tv_sale_send,
            R.id.tv_product_send, R.id.tv_product_radar, R.id.tv_product})
    public void onClick(View view) {
        // When fastClick() returns false the tap opens nothing.
        if (!fastClick()) {
            return;
        }
        // Every case fills the same two keys, so DianPuMenuActivity can read "title" and "data"
        // whichever label was tapped.
        Bundle b = new Bundle();
        // An id added to the @OnClick list without a matching case here passes the fastClick check
        // but starts nothing.
        switch (view.getId()) {
            case R.id.tv_dianpu_send://店铺赠送
                b.putString("title", getString(R.string.title_shop));
                // putParcelableArrayList needs an ArrayList, hence the raw cast; if getMenuList
                // returns another List type the cast throws ClassCastException when the label is
                // tapped.
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SHOP_SEND));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_dianpu_radar://店铺雷达
                b.putString("title", getString(R.string.title_shop_radar));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SHOP_RADAR));
                startActivity(DianPuMenuActivity.class, b);
                break;
            // The braces only scope this case's statements; the break after them still ends the
            // case as in the others.
            case R.id.tv_dianpu: {//店铺主图
                // Shares title_shop with tv_dianpu_send, so these two entries differ only by the
                // MenuType list they pass.
                b.putString("title", getString(R.string.title_shop));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SHOP_ICON));
                startActivity(DianPuMenuActivity.class, b);
            }
            break;
            case R.id.tv_custom://客户主图
                // tv_custom and tv_custom_send both use title_custom, and tv_product and
                // tv_product_send share title_product, so each pair opens pages with the same
                // heading and different lists.
                b.putString("title", getString(R.string.title_custom));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.CUSTOM_ICON));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_custom_send://客户赠送
                b.putString("title", getString(R.string.title_custom));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.CUSTOM_SEND));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_custom_radar://客户雷达图
                // The radar entries each have their own title resource, unlike the shared titles
                // of the icon and send entries in the shop, customer and product groups.
                b.putString("title", getString(R.string.title_custom_radar));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.CUSTOM_RADAR));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_sale://销售主图
                b.putString("title", getString(R.string.title_sale));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SALE_ICON));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_sale_radar://销售雷达图
                b.putString("title", getString(R.string.title_sale_radar));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SALE_RADAR));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_sale_send://销售赠送
                b.putString("title", getString(R.string.title_sale_send));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.SALE_SEND));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_product_send://产品赠送
                b.putString("title", getString(R.string.title_product));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.PRODUCT_SEND));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_product_radar://产品雷达图
                b.putString("title", getString(R.string.title_product_radar));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.PRODUCT_RADAR));
                startActivity(DianPuMenuActivity.class, b);
                break;
            case R.id.tv_product://产品主图
                b.putString("title", getString(R.string.title_product));
                b.putParcelableArrayList("data", (ArrayList) SpCache.getMenuList(MenuType.PRODUCT_ICON));
                startActivity(DianPuMenuActivity.class, b);
                break;
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain all twelve ids named in @OnClick, because Butter Knife requires
        // each bound view to exist when binding.
        return R.layout.activity_home;
    }


}
