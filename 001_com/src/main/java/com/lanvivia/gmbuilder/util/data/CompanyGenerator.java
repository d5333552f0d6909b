/*
 * Builds random Chinese company names and street addresses by joining entries from fixed word
 * lists with AreaNum.randomArea and DataFactory.firstNameArr. Each list entry is chosen with
 * DataFactory.randomInt(length - 1, 0). Nothing is stored between calls, so each call gives a new
 * combination.
 */
package com.lanvivia.gmbuilder.util.data;

public class CompanyGenerator {

    private static final String[] companySuffixArr = new String[]{
            "物流公司","婚庆公司","有限责任公司","股份有限公司","研究院","研究所","会计事务所","律师事务所","协会","医院","诊所"
    };
    private static final String[] streetArr = new String[]{
            "鼓楼街道","南湖街道","泉口街道","龙泉街道","仁和街","葛洲坝路","武当路","二堰街","南营街","临江路","红旗桥街","芝巷小区","彩衣街","桃花仑"
            ,"抚琴台街","幸福路口","灵境胡同","琴台路","春森路","春森彼岸","香芒路","银杏大道","谈爱桥","凤翥街","龙翔街","翠微巷","晴沙巷"
            ,"丹霞路","涌月巷"
    };

    private static final String[] largeBuildingArr = new String[]{
            "大楼","大厦","泉口街道","科技园","软件园","园区","研究院","研究所"
    };
    private static final String[] buildingArr = new String[]{
            "楼","栋","单元"
    };

    public static String generateCompanyAddress(int len){
        // the argument is ignored; always four name characters
         len=4;
        // The address is assembled in this order: area, street, four name characters, building
        // kind, a number, a unit word, a room number and the character 室.
        StringBuilder generater=new StringBuilder();
        generater.append(AreaNum.randomArea());
        generater.append(streetArr[DataFactory.randomInt(streetArr.length-1,0)]);
        for(int i=0;i<len;i++){
            generater.append(DataFactory.firstNameArr[DataFactory.randomInt(DataFactory.firstNameArr.length-1,0)]);
            }
        generater.append(largeBuildingArr[DataFactory.randomInt(largeBuildingArr.length-1,0)]);
        // The random integer is appended as plain decimal text with no padding, so its digit count
        // varies from call to call.
        generater.append(DataFactory.randomInt(10,0));
        generater.append(buildingArr[DataFactory.randomInt(buildingArr.length-1,0)]);
        // The room number is also unpadded, and 室 is appended right after it.
        generater.append(DataFactory.randomInt(10000,0)).append("室");
        return generater.toString();
    }

    public static String generateCompanyName(int len){
        // the argument is ignored; always four name characters
         len=4;
        StringBuilder generater=new StringBuilder();
        // The four picks are independent, so the same character can appear more than once in a
        // name.
        for(int i=0;i<len;i++){
            generater.append(DataFactory.firstNameArr[DataFactory.randomInt(DataFactory.firstNameArr.length-1,0)]);
        }
        // A single suffix from companySuffixArr ends the name, giving four name characters
        // followed by an organisation type.
        generater.append(companySuffixArr[DataFactory.randomInt(companySuffixArr.length-1,0)]);
        return generater.toString();
    }

    /**
     * Prints one sample name and one sample address. The argument 4 only matches the value that
     * both methods force anyway.
     */
    public static void main(String[] args) {
        System.out.println(generateCompanyName(4));
        System.out.println(generateCompanyAddress(4));
    }
}
