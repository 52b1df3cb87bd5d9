package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * A page of the emoticon keyboard: its emoticons, laid out in line rows of row cells.
 */
public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {
    private List<T> emoticonList;
    private int line;
    private int row;

    public EmoticonPageEntity() {
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public void setEmoticonList(List<T> emoticonList) {
        this.emoticonList = emoticonList;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
