/*
 * Status 4: requests carry status 4, titled titles[4], past the empty slot 3.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class OrderSendFragment extends OrderListBaseFragment {
    @Override
    public int getType() {
        return 4;
    }
}
