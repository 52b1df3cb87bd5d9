/*
 * Coupon count list for the TYPE_OF_UNUSED category, index 0 in the titles.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class CouponCountUnUsedFragment extends CouponCountBaseFragment {

    @Override
    public int getType() {
        return TYPE_OF_UNUSED;
    }
}
