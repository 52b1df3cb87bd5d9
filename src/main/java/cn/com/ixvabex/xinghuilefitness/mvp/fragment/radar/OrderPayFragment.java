/*
 * Status 2: requests carry status 2 and the title is titles[2].
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class OrderPayFragment extends OrderListBaseFragment {
    @Override
    public int getType() {
        return 2;
    }
}
