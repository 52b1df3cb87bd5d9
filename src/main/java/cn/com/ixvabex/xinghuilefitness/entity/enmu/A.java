/*
 * Declares a single package-private string field with no methods or other members.
 */
package cn.com.ixvabex.xinghuilefitness.entity.enmu;

public class A {

    String s = "YOUR_SECRET_KEY";
}
