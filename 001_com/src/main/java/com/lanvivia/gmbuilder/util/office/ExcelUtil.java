/*
 * Writes string rows into HSSF (.xls) sheets and reads .xls or .xlsx files into nested lists of
 * sheets, rows and raw cell objects. exportExcel turns each bean into a row by calling the getter
 * derived from each header name. It passes the rows to createExcel, which fills one new sheet,
 * then writes the workbook to a UUID-named file. ImportExcel picks the 2003 or 2010 reader by file
 * extension; both walk sheets, then rows, then cells the same way.
 */
package com.lanvivia.gmbuilder.util.office;

import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ExcelUtil {

    /**
     * Appends a sheet and fills it; out is not used, so the caller must call workbook.write.
     * sheetNum must be the index of the newly created sheet, i.e. 0, 1, 2… in call order.
     */
    public static void createExcel(HSSFWorkbook workbook,int sheetNum,String sheetTitle,String[] headers, List<List<String>> result, OutputStream out) throws Exception {
        //生成一个表格
        HSSFSheet sheet =workbook.createSheet();
        workbook.setSheetName(sheetNum, sheetTitle);
        //设置表格默认宽度为20个字符
        sheet.setDefaultColumnWidth(20);
        // 生成一个样式
        HSSFCellStyle style = workbook.createCellStyle();
        // 设置这些样式
        style.setFillForegroundColor(HSSFColor.PALE_BLUE.index);
        // A solid fill pattern is needed for the pale-blue foreground colour to show.
        style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        //设置边框
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        // 生成一个字体
        HSSFFont font = workbook.createFont();
        font.setColor(HSSFColor.BLACK.index);
        font.setFontHeightInPoints((short) 12);
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        // 把字体应用到当前的样式
        style.setFont(font);
        //设置自动换行
        style.setWrapText(true);
        //产生表格标题行
        HSSFRow row = sheet.createRow(0);
        // Only header cells get the bold, bordered, centred style; data cells use the default
        // style.
        for (int i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellStyle(style);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text.toString());
        }

        //遍历集合数据，产生数据行
        if (result != null) {
            // Data rows start at row 1, below the header. A null cell value throws a
            // NullPointerException on toString.
            int index = 1;
            for(List<String> rowData:result){
                row = sheet.createRow(index);
                int cellIndex=0;
                for (String cellData :rowData) {
                    HSSFCell cell = row.createCell(cellIndex);
                    cell.setCellValue(cellData.toString());
                    cellIndex++;
                }
                index++;
            }
        }
    }


    /**
     * 读入excel文件，按扩展名解析后返回
     * @param filePath
     */
    public static List<ArrayList<ArrayList<Object>>> ImportExcel(String  filePath){
        List<ArrayList<ArrayList<Object>>>  resList =new ArrayList<ArrayList<ArrayList<Object>>>() ;
        // The extension check is case-sensitive: ".XLS" or any other extension returns an empty
        // list. A path with no dot makes substring(-1) throw.
        if(filePath.substring(filePath.lastIndexOf(".")).equals(".xls")){
            resList= ImportExcel2003(filePath);
        }
        if(filePath.substring(filePath.lastIndexOf(".")).equals(".xlsx")){
            resList= ImportExcel2010(filePath);
        }
        return resList;
    }



    public static List<ArrayList<ArrayList<Object>>> ImportExcel2003(String filePath) {

        List<ArrayList<ArrayList<Object>>>  sheetList =new ArrayList<ArrayList<ArrayList<Object>>>() ;
        ArrayList<ArrayList<Object>> rowList =null;
        ArrayList<Object> cellList =null;
        FileInputStream ipts = null;
        try {
            ipts = new FileInputStream(filePath);

            HSSFWorkbook hswk = new HSSFWorkbook(ipts);


            //总页数
            int sheetTotal = hswk.getNumberOfSheets();

            for (int i = 0; i < sheetTotal; i++) {

                HSSFSheet xss = hswk.getSheetAt(i);
                // getLastRowNum is zero-based, so a sheet holding only row 0 (e.g. just a header)
                // is skipped too.
                if (xss == null || xss.getLastRowNum()<=0) {
                    continue;
                }
                rowList =new ArrayList<ArrayList<Object>>();
                int rowTotal = xss.getLastRowNum();
                // The bound is inclusive because getLastRowNum is the last row's index, not a
                // count.
                for (int j = 0; j <= rowTotal; j++) {

                    HSSFRow xsr = xss.getRow(j);

                    // Skipping empty rows means list positions can differ from sheet row numbers.
                    if (xsr==null || xsr.getLastCellNum() <= 0) {
                        continue;
                    }

                    // getLastCellNum is one past the last cell index, so the loop below is
                    // exclusive. Undefined cells inside that range come back as null and are kept,
                    // preserving column positions.
                    int cellTotal = xsr.getLastCellNum();

                    cellList =new ArrayList<Object>();
                    for (int k = 0; k < cellTotal; k++) {
                        HSSFCell xsc = xsr.getCell(k);
                        // Raw cell objects are stored, not their values, so callers must read and
                        // convert each cell themselves.
                        cellList.add(xsc);
                    }
                    rowList.add(cellList);
                }
                sheetList.add(rowList);
            }
            return sheetList;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return sheetList;
        } catch (IOException e) {
            e.printStackTrace();
            return sheetList;
        }finally {
            try {
                if (ipts != null) {
                    ipts.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing the local after close has no effect outside this method.
            ipts = null;
        }
    }


    /**
     * 读入excel(xlsx)文件，解析后返回
     * @param filePath
     */
    public static List<ArrayList<ArrayList<Object>>> ImportExcel2010(String filePath)  {
        List<ArrayList<ArrayList<Object>>>  sheetList =new ArrayList<ArrayList<ArrayList<Object>>>() ;
        ArrayList<ArrayList<Object>> rowList =null;
        ArrayList<Object> cellList =null;
        FileInputStream ipts = null;
        try {
            ipts = new FileInputStream(filePath);


            // Same walk as ImportExcel2003, using the XSSF classes for .xlsx files.
            XSSFWorkbook xswk = new XSSFWorkbook(ipts);


            //总页数
            int sheetTotal = xswk.getNumberOfSheets();

            for (int i = 0; i < sheetTotal; i++) {

                XSSFSheet xss = xswk.getSheetAt(i);
                if (xss == null || xss.getLastRowNum()<=0) {
                    continue;
                }
                rowList =new ArrayList<ArrayList<Object>>();
                int rowTotal = xss.getLastRowNum();
                for (int j = 0; j <= rowTotal; j++) {

                    XSSFRow xsr = xss.getRow(j);

                    if (xsr==null || xsr.getLastCellNum() <= 0) {
                        continue;
                    }

                    cellList =new ArrayList<Object>();
                    int cellTotal = xsr.getLastCellNum();
                    for (int k = 0; k < cellTotal; k++) {
                        XSSFCell xsc = xsr.getCell(k);
                        cellList.add(xsc);
                    }
                    rowList.add(cellList);
                }
                sheetList.add(rowList);
            }
            return sheetList;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return sheetList;
        } catch (IOException e) {
            e.printStackTrace();
            return sheetList;
        }finally {
            try {
                if (ipts != null) {
                    ipts.close();
                }
            } catch (IOException e) {
            }
            ipts = null;
        }
    }




    public static String exportExcel(String sheetTitle, String[] headers, List<Object> exportData,String filePath){
        // A random UUID name keeps repeated exports to the same folder from overwriting each
        // other.
        String fileName=StringUtil.getUUID()+".xls";
        OutputStream out = null;
        try {
            File file=new File(filePath);
            if(!file.exists()){
                // The target directory and any missing parents are created first.
                file.mkdirs();
            }
            out = new FileOutputStream(filePath+File.separator+fileName);

            List<List<String>> data = new ArrayList<List<String>>();
            for(Object obj:exportData){
                List<String> rowData = new ArrayList<String>();
                for(String fieldName:headers){
                    //把字段名转换成属性名后调用对应的getter
                    String temFieldName=StringUtil.formatFieldName(fieldName);
                    // String concatenation turns a null getter result into the text "null".
                    rowData.add(ReflectionUtil.invokeGetterMethod(obj, temFieldName)+"");
                }
                data.add(rowData);
            }
            HSSFWorkbook  workbook=  new HSSFWorkbook();
            createExcel(workbook,0,sheetTitle,headers,data,out);
            // The workbook must be written after createExcel, because that method does not write
            // to out.
            workbook.write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            out=null;
        }
        // The generated name is returned even when the export failed and the file is missing or
        // incomplete.
        return fileName;
    }

    public static String exportExcel(String headers, List exportData,String filePath){
        // Headers are split on commas without trimming, so "a, b" gives the field " b".
        return exportExcel("基础信息",headers.split(","),exportData,filePath);
    }

    public static String exportExcel(String[] headers, List exportData,String filePath){
        return exportExcel("基础信息",headers,exportData,filePath);
    }

    @Test
    public void testExcel(){
        try {
            OutputStream out = new FileOutputStream("/Users/demo/Downloads/ly.xls");
            List<List<String>> data = new ArrayList<List<String>>();
            for(int i=1;i<5;i++){
                List<String> rowData = new ArrayList<String>();
                rowData.add(String.valueOf(i));
                rowData.add("王小明");
                data.add(rowData);
            }
            String[] headers = { "ID", "用户名"};
            ExcelUtil excel = new ExcelUtil();
            HSSFWorkbook  workbook=  new HSSFWorkbook();
            // The three calls pass sheet indices 0, 1 and 2 in creation order, as createExcel
            // requires.
            excel.createExcel(workbook,0,"上海",headers,data,out);
            excel.createExcel(workbook,1,"深圳",headers,data,out);
            excel.createExcel(workbook,2,"广州",headers,data,out);
            workbook.write(out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
