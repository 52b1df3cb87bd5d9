/*
 * Callbacks a model uses to report list results, operation results and failures.
 */
package cn.com.ixvabex.xinghuilefitness.base;

public interface LPresenterListener {

    void successfulList(Object b);

    void failure(String message);

    void operateSuccess(Object b);

    void operateFailure(String message);

}
