/*
 * Entity with a single private name string and no accessors.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

public class City {

    /**
     * name : 景德镇市
     */

    private String name;
}
