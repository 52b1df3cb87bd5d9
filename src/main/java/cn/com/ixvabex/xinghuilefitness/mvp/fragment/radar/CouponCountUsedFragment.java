/*
 * Coupon count list for the TYPE_OF_USED category, index 1 in the titles.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class CouponCountUsedFragment extends CouponCountBaseFragment{

    @Override
    public int getType() {
        return TYPE_OF_USED;
    }
}
