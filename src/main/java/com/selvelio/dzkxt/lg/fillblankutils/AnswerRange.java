/*
 * Holds a half-open character range [start, end), and toString prints it in that form; for
 * example, [3,5) spans two characters.
 */
package com.selvelio.dzkxt.lg.fillblankutils;

/**
 * 填空答案在题干中的区间 [start, end)。
 */
public class AnswerRange {

    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "[" + start + "," + end + ")";
    }
}
