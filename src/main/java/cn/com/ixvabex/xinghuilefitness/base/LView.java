/*
 * UI operations a view exposes: short and long messages, loading state, and list or operation
 * outcomes.
 */
package cn.com.ixvabex.xinghuilefitness.base;

public interface LView {

    void showShortMsg(final String message);

    void showLongMsg(final String message);

    void loading();

    void successfulList(Object data);

    void failure(String message);

    void operateSuccess(Object data);

    void operateFailure(String message);

    void dismiss();
}
