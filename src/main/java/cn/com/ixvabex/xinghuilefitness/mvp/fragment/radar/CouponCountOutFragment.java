/*
 * Coupon count list for the TYPE_OF_OUT category, index 2 in the titles.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class CouponCountOutFragment extends CouponCountBaseFragment {

    @Override
    public int getType() {
        return TYPE_OF_OUT;
    }
}
