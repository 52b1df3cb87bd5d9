/*
 * Status 1: requests carry status 1 and the title is titles[1].
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class OrderNotPayFragment extends OrderListBaseFragment {
    @Override
    public int getType() {
        return 1;
    }
}
