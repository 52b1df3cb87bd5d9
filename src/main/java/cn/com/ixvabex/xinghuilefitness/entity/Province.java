/*
 * Holds a name and a list of Area entries, without accessors.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

public class Province {

    private List<Area> details;
    private String name;
}
