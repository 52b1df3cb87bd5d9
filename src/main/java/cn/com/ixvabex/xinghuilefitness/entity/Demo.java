package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A row of the demo staff list (DemoService). The demo screens only count the rows.
 */
public class Demo {
}
