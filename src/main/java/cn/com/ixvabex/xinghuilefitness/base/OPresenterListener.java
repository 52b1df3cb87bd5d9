/*
 * Reports a single operation's result object or its failure message.
 */
package cn.com.ixvabex.xinghuilefitness.base;

public interface OPresenterListener {
    void successful(Object t);

    void failure(String message);
}
