/*
 * Generates random test values. randomInt underlies every generator, random chooses one from a
 * category label and a type, and private helpers build character strings, digit strings and ID
 * card numbers. One shared Random serves all calls.
 */
package com.lanvivia.gmbuilder.util.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

/**
 * @Description 随机数据生成
 */
public class DataFactory {
    private static final Random RANDOM = new Random();

    // 姓
    private static final String[] lastNameArr = new String[]{
            "王","李","张","刘","陈","杨","黄","赵","吴","周","徐","孙","马","朱","胡","郭","何","高","林","罗"
            ,"郑","梁","谢","宋","唐","许","韩","冯","邓","曹","彭","曾","肖","田","董","袁","潘","于","蒋","蔡"
    };
    // 名（单字），也用于拼公司名等
    public static final String[] firstNameArr = new String[]{
            "伟","芳","娜","敏","静","丽","强","磊","军","洋","勇","艳","杰","娟","涛","明","超","秀","霞","平"
            ,"刚","桂","英","华","玉","萍","红","建","文","辉","力","亮","林","宇","浩","鹏","飞","晨","欣","婷"
            ,"雪","琳","海","峰","波","斌","春","梅","兰","凯","志","国","新","佳","嘉","思","雨","天","安","泽"
    };
    // 手机号第二位
    private static final String[] mobileSecondArr = new String[]{"3","5","7","8","9"};
    // 身份证校验位
    private static final int[] idCardWeights = new int[]{7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
    private static final String idCardCheckCodes = "10X98765432";

    /**
     * min 到 max 之间（含两端）的随机整数
     */
    public static int randomInt(int max, int min) {
        // max comes first. max - min + 1 is the number of possible values, so randomInt(9, 0)
        // gives 0 to 9, and nextInt throws if max is below min.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * 按数据类别（comment）生成随机值：姓名（len 个字）、年龄、手机号码、身份证、文章（len 个字，len<=0 时全文），
     * 其他类别为 len 个随机汉字。type 为 integer 时返回 Integer（年龄 1~100，其他为不超过 len 位的数）。
     */
    public static Object random(String type, int len, String comment) {
        if ("integer".equalsIgnoreCase(type)) {
            // The digit count is clamped to 1..9 so that 10^n - 1 fits in an int. len 3 gives 0 to
            // 999, len 0 gives 0 to 9, and len 20 gives 0 to 999999999.
            return "年龄".equals(comment) ? randomInt(100, 1) : randomInt((int) Math.pow(10, Math.max(1, Math.min(len, 9))) - 1, 0);
        }
        if ("姓名".equals(comment)) {
            // len counts the surname, so len 3 adds two characters and len 1 or less gives the
            // surname alone.
            return lastNameArr[randomInt(lastNameArr.length - 1, 0)] + randomChars(len - 1);
        } else if ("年龄".equals(comment)) {
            return String.valueOf(randomInt(100, 1));
        } else if ("手机号码".equals(comment)) {
            return "1" + mobileSecondArr[randomInt(mobileSecondArr.length - 1, 0)] + randomDigits(9);
        } else if ("身份证".equals(comment)) {
            return randomIdCard();
        } else if ("文章".equals(comment)) {
            return len > 0 ? ArticleGenerator.generateArticle(len) : ArticleGenerator.generateArticle();
        }
        return randomChars(len);
    }

    private static String randomChars(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(firstNameArr[randomInt(firstNameArr.length - 1, 0)]);
        }
        return sb.toString();
    }

    private static String randomDigits(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(randomInt(9, 0));
        }
        return sb.toString();
    }

    /**
     * 18 位身份证号：6 位地区码 + 8 位出生日期（18~80 岁）+ 3 位顺序码 + 校验位
     */
    private static String randomIdCard() {
        Calendar birthday = Calendar.getInstance();
        // Goes back between 6570 and 29200 days from today, which puts the birthday 18 to 80 years
        // back at 365 days a year.
        birthday.add(Calendar.DAY_OF_YEAR, -randomInt(80 * 365, 18 * 365));
        String body = randomInt(659999, 110000) + new SimpleDateFormat("yyyyMMdd").format(birthday.getTime()) + randomDigits(3);
        int sum = 0;
        // The first 17 digits are weighted and summed, and sum % 11 picks the check character; a
        // remainder of 2, for example, gives X.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * idCardWeights[i];
        }
        return body + idCardCheckCodes.charAt(sum % 11);
    }
}
