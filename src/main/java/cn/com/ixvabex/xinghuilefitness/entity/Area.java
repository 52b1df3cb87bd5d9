/*
 * Entity with a single private name string and no accessors.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

public class Area {

    /**
     * name : 安源区
     */

    private String name;
}
