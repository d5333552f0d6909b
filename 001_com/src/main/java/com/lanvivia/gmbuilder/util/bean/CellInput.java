/*
 * Data holder for one cell to fill: row and column index, text, and an optional underline span
 * with its font settings.
 */
package com.lanvivia.gmbuilder.util.bean;

public class CellInput {
    public CellInput(int row, int cell, String fillStringStr) {
        rowNum = row;
        cellNum = cell;
        fillString = fillStringStr;
    }
    public CellInput(){

    }
    /**
     * Only this constructor sets patriarhStrContent; the underline fields keep their defaults.
     */
    public CellInput(int row, int cell, String fillStringStr, String patriarhStr) {
        rowNum = row;
        cellNum = cell;
        fillString = fillStringStr;
        patriarhStrContent = patriarhStr;
    }
    /**
     * The start and end indexes are stored as given, with no check against the length of
     * fillString.
     */
    public CellInput(int row, int cell, String fillStringStr,String underline,int underlineStartIndex,int underlineEndIndex) {
        rowNum = row;
        cellNum = cell;
        fillString = fillStringStr;
        this.underline = underline;
        this.underlineStartIndex = underlineStartIndex;
        this.underlineEndIndex = underlineEndIndex;
    }


    public int rowNum;
    public int cellNum;

    public String fillString;

    public String patriarhStrContent = "";

    public String underline = "";

    public int underlineStartIndex;

    public int underlineEndIndex;

    public String underlineFontName = "";
    /**
     * No constructor sets these three font fields, so callers assign them directly; the size
     * defaults to 18 points.
     */
    public int underlineFontHeightInPoints = 18;
    public boolean underlineItalic = false;


}
