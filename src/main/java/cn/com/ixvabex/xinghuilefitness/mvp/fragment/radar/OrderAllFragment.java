/*
 * Status 0: requests carry status 0 and the title is titles[0].
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

public class OrderAllFragment extends OrderListBaseFragment {

    @Override
    public int getType() {
        return 0;
    }
}
