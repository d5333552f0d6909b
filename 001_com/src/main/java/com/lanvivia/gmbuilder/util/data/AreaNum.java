/*
 * Keeps a fixed table of Chinese place names mapped to their telephone dialing codes, and uses it
 * to pick random place names and to build random landline-style numbers. The static block fills
 * the one shared map once, when the class loads. generateTel gets its prefix from randomAreaCode,
 * which walks the map's values to a random position. randomArea walks the map's keys the same way.
 * No call order is needed, because the JVM runs the static block before any method here can use
 * the map.
 */
package com.lanvivia.gmbuilder.util.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The class holds no instance fields, so every instance behaves the same. An object is needed only
 * because generateTel and randomAreaCode are instance methods, while randomArea and main can be
 * called on the class.
 */
public class AreaNum {
	
	/**
	 * Keys are place names and values are dialing codes. A HashMap iterates in hash order, not
	 * insertion order, so the random walks below pick positions in that order. Each entry is still
	 * equally likely. The map is public and mutable, so the random methods see whatever it holds
	 * when they are called. A name put twice keeps only the value from its last put and counts
	 * once in size().
	 */
	public static final Map<String, String> areaNum = new HashMap<>();
	
	static {
		// The codes are strings rather than numbers so that their leading zeros survive. Parsed as
		// an int, "010" would become 10, and the prefix built in generateTel would lose a digit.
		areaNum.put("北京市", "010");
        areaNum.put("上海市", "021");
        areaNum.put("天津市", "022");
        areaNum.put("重庆市", "023");
        // These two codes have three digits and no leading zero, unlike the entries below.
        // generateTel copies a code unchanged, so a number built from one of these starts with
        // "852-" or "853-".
        areaNum.put("香港", "852");
        areaNum.put("澳门", "853");
        /**
         * 河北省
         */
        areaNum.put("邯郸市", "0310");
        areaNum.put("石家庄", "0311");
        areaNum.put("保定市", "0312");
        areaNum.put("张家口", "0313");
        areaNum.put("承德市", "0314");
        areaNum.put("唐山市", "0315");
        areaNum.put("廊坊市", "0316");
        areaNum.put("沧州市", "0317");
        areaNum.put("衡水市", "0318");
        areaNum.put("邢台市", "0319");
        areaNum.put("秦皇岛", "0335");
        /**
         * 浙江省
         */
        areaNum.put("衢州市", "0570");
        areaNum.put("杭州市", "0571");
        areaNum.put("湖州市", "0572");
        areaNum.put("嘉兴市", "0573");
        areaNum.put("宁波市", "0574");
        areaNum.put("绍兴市", "0575");
        areaNum.put("台州市", "0576");
        areaNum.put("温州市", "0577");
        areaNum.put("丽水市", "0578");
        areaNum.put("金华市", "0579");
        areaNum.put("舟山市", "0580");
        /**
         * 辽宁省
         */
        areaNum.put("沈阳市", "024");
        areaNum.put("铁岭市", "0410");
        areaNum.put("大连市", "0411");
        areaNum.put("鞍山市", "0412");
        areaNum.put("抚顺市", "0413");
        areaNum.put("本溪市", "0414");
        areaNum.put("丹东市", "0415");
        areaNum.put("锦州市", "0416");
        areaNum.put("营口市", "0417");
        areaNum.put("阜新市", "0418");
        areaNum.put("辽阳市", "0419");
        areaNum.put("朝阳市", "0421");
        areaNum.put("盘锦市", "0427");
        areaNum.put("葫芦岛", "0429");
        /**
         * 湖北省
         */
        areaNum.put("武汉市", "027");
        areaNum.put("襄城市", "0710");
        areaNum.put("鄂州市", "0711");
        areaNum.put("孝感市", "0712");
        areaNum.put("黄州市", "0713");
        areaNum.put("石市", "0714");
        areaNum.put("咸宁市", "0715");
        areaNum.put("荆沙市", "0716");
        areaNum.put("宜昌市", "0717");
        areaNum.put("恩施市", "0718");
        areaNum.put("十堰市", "0719");
        areaNum.put("随枣市", "0722");
        areaNum.put("荆门市", "0724");
        areaNum.put("江汉市", "0728");
        /**
         * 江苏省
         */
        areaNum.put("南京市", "025");
        areaNum.put("无锡市", "0510");
        areaNum.put("江市", "0511");
        areaNum.put("苏州市", "0512");
        areaNum.put("南通市", "0513");
        areaNum.put("扬州市", "0514");
        areaNum.put("盐城市", "0515");
        areaNum.put("徐州市", "0516");
        areaNum.put("淮阴市", "0517");
        // Two names share 0517 here. Values need not be unique, and randomAreaCode picks an entry,
        // not a distinct code. So 0517 comes back twice as often as a code held by only one name.
        areaNum.put("淮安市", "0517");
        areaNum.put("连云港", "0518");
        areaNum.put("常州市", "0519");
        areaNum.put("泰州市", "0523");
        /**
         * 内蒙古
         */
        areaNum.put("海拉尔", "0470");
        areaNum.put("呼和浩特", "0471");
        areaNum.put("包头市", "0472");
        areaNum.put("乌海市", "0473");
        areaNum.put("集宁市", "0474");
        areaNum.put("通辽市", "0475");
        areaNum.put("赤峰市", "0476");
        areaNum.put("东胜市", "0477");
        areaNum.put("临河市", "0478");
        areaNum.put("锡林浩特", "0479");
        areaNum.put("乌兰浩特", "0482");
        areaNum.put("阿拉善左旗", "0483");
        /**
         * 江西省
         */
        areaNum.put("新余市", "0790");
        areaNum.put("南昌市", "0791");
        areaNum.put("九江市", "0792");
        areaNum.put("上饶市", "0793");
        areaNum.put("临川市", "0794");
        areaNum.put("宜春市", "0795");
        areaNum.put("吉安市", "0796");
        areaNum.put("赣州市", "0797");
        areaNum.put("景德镇", "0798");
        areaNum.put("萍乡市", "0799");
        areaNum.put("鹰潭市", "0701");
        /**
         * 山西省
         */
        areaNum.put("忻州市", "0350");
        areaNum.put("太原市", "0351");
        areaNum.put("大同市", "0352");
        areaNum.put("阳泉市", "0353");
        areaNum.put("榆次市", "0354");
        areaNum.put("长治市", "0355");
        areaNum.put("晋城市", "0356");
        areaNum.put("临汾市", "0357");
        areaNum.put("离石市", "0358");
        areaNum.put("运城市", "0359");
        /**
         * 甘肃省
         */
        areaNum.put("临夏市", "0930");
        areaNum.put("兰州市", "0931");
        areaNum.put("定西市", "0932");
        areaNum.put("平凉市", "0933");
        areaNum.put("西峰市", "0934");
        areaNum.put("武威市", "0935");
        areaNum.put("张掖市", "0936");
        areaNum.put("酒泉市", "0937");
        areaNum.put("天水市", "0938");
        areaNum.put("甘南州", "0941");
        areaNum.put("白银市", "0943");
        /**
         * 山东省
         */
        areaNum.put("菏泽市", "0530");
        areaNum.put("济南市", "0531");
        areaNum.put("青岛市", "0532");
        areaNum.put("淄博市", "0533");
        areaNum.put("德州市", "0534");
        areaNum.put("烟台市", "0535");
        areaNum.put("淮坊市", "0536");
        areaNum.put("济宁市", "0537");
        areaNum.put("泰安市", "0538");
        areaNum.put("临沂市", "0539");
        /**
         * 黑龙江
         */
        areaNum.put("阿城市", "0450");
        areaNum.put("哈尔滨", "0451");
        areaNum.put("齐齐哈尔", "0452");
        areaNum.put("牡丹江", "0453");
        areaNum.put("佳木斯", "0454");
        areaNum.put("绥化市", "0455");
        areaNum.put("黑河市", "0456");
        areaNum.put("加格达奇", "0457");
        areaNum.put("伊春市", "0458");
        areaNum.put("大庆市", "0459");
        /**
         * 福建省
         */
        areaNum.put("福州市", "0591");
        areaNum.put("厦门市", "0592");
        areaNum.put("宁德市", "0593");
        areaNum.put("莆田市", "0594");
        areaNum.put("泉州市", "0595");
        areaNum.put("晋江市", "0595");
        areaNum.put("漳州市", "0596");
        areaNum.put("龙岩市", "0597");
        areaNum.put("三明市", "0598");
        areaNum.put("南平市", "0599");
        /**
         * 广东省
         */
        areaNum.put("广州市", "020");
        areaNum.put("韶关市", "0751");
        areaNum.put("惠州市", "0752");
        areaNum.put("梅州市", "0753");
        areaNum.put("汕头市", "0754");
        areaNum.put("深圳市", "0755");
        areaNum.put("珠海市", "0756");
        areaNum.put("佛山市", "0757");
        areaNum.put("肇庆市", "0758");
        areaNum.put("湛江市", "0759");
        areaNum.put("中山市", "0760");
        areaNum.put("河源市", "0762");
        areaNum.put("清远市", "0763");
        areaNum.put("顺德市", "0765");
        areaNum.put("云浮市", "0766");
        areaNum.put("潮州市", "0768");
        areaNum.put("东莞市", "0769");
        areaNum.put("汕尾市", "0660");
        areaNum.put("潮阳市", "0661");
        areaNum.put("阳江市", "0662");
        areaNum.put("揭西市", "0663");
        /**
         * 四川省
         */
        areaNum.put("成都市", "028");
        areaNum.put("涪陵市", "0810");
        areaNum.put("重庆市", "0811");
        areaNum.put("攀枝花", "0812");
        areaNum.put("自贡市", "0813");
        areaNum.put("永川市", "0814");
        areaNum.put("绵阳市", "0816");
        areaNum.put("南充市", "0817");
        areaNum.put("达县市", "0818");
        areaNum.put("万县市", "0819");
        areaNum.put("遂宁市", "0825");
        areaNum.put("广安市", "0826");
        areaNum.put("巴中市", "0827");
        areaNum.put("泸州市", "0830");
        areaNum.put("宜宾市", "0831");
        areaNum.put("内江市", "0832");
        areaNum.put("乐山市", "0833");
        areaNum.put("西昌市", "0834");
        areaNum.put("雅安市", "0835");
        areaNum.put("康定市", "0836");
        areaNum.put("马尔康", "0837");
        areaNum.put("德阳市", "0838");
        areaNum.put("广元市", "0839");
        areaNum.put("泸州市", "0840");
        /**
         * 湖南省
         */
        areaNum.put("岳阳市", "0730");
        areaNum.put("长沙市", "0731");
        areaNum.put("湘潭市", "0732");
        areaNum.put("株州市", "0733");
        areaNum.put("衡阳市", "0734");
        areaNum.put("郴州市", "0735");
        areaNum.put("常德市", "0736");
        areaNum.put("益阳市", "0737");
        areaNum.put("娄底市", "0738");
        areaNum.put("邵阳市", "0739");
        areaNum.put("吉首市", "0743");
        areaNum.put("张家界", "0744");
        areaNum.put("怀化市", "0745");
        areaNum.put("永州冷", "0746");
        /**
         * 河南省
         */
        areaNum.put("商丘市", "0370");
        areaNum.put("郑州市", "0371");
        areaNum.put("安阳市", "0372");
        areaNum.put("新乡市", "0373");
        areaNum.put("许昌市", "0374");
        areaNum.put("平顶山", "0375");
        areaNum.put("信阳市", "0376");
        areaNum.put("南阳市", "0377");
        areaNum.put("开封市", "0378");
        areaNum.put("洛阳市", "0379");
        areaNum.put("焦作市", "0391");
        areaNum.put("鹤壁市", "0392");
        areaNum.put("濮阳市", "0393");
        areaNum.put("周口市", "0394");
        areaNum.put("漯河市", "0395");
        areaNum.put("驻马店", "0396");
        areaNum.put("三门峡", "0398");
        /**
         * 云南省
         */
        areaNum.put("昭通市", "0870");
        areaNum.put("昆明市", "0871");
        areaNum.put("大理市", "0872");
        areaNum.put("个旧市", "0873");
        areaNum.put("曲靖市", "0874");
        areaNum.put("保山市", "0875");
        areaNum.put("文山市", "0876");
        areaNum.put("玉溪市", "0877");
        areaNum.put("楚雄市", "0878");
        areaNum.put("思茅市", "0879");
        areaNum.put("景洪市", "0691");
        areaNum.put("潞西市", "0692");
        areaNum.put("东川市", "0881");
        areaNum.put("临沧市", "0883");
        areaNum.put("六库市", "0886");
        areaNum.put("中甸市", "0887");
        areaNum.put("丽江市", "0888");
        /**
         * 安徽省
         */
        areaNum.put("滁州市", "0550");
        areaNum.put("合肥市", "0551");
        areaNum.put("蚌埠市", "0552");
        areaNum.put("芜湖市", "0553");
        areaNum.put("淮南市", "0554");
        areaNum.put("马鞍山", "0555");
        areaNum.put("安庆市", "0556");
        areaNum.put("宿州市", "0557");
        areaNum.put("阜阳市", "0558");
        areaNum.put("黄山市", "0559");
        areaNum.put("淮北市", "0561");
        areaNum.put("铜陵市", "0562");
        areaNum.put("宣城市", "0563");
        areaNum.put("六安市", "0564");
        areaNum.put("巢湖市", "0565");
        areaNum.put("贵池市", "0566");
        /**
         * 宁夏
         */
        areaNum.put("银川市", "0951");
        areaNum.put("石嘴山", "0952");
        areaNum.put("吴忠市", "0953");
        areaNum.put("固原市", "0954");
        /**
         * 吉林省
         */
        areaNum.put("长春市", "0431");
        areaNum.put("吉林市", "0432");
        areaNum.put("延吉市", "0433");
        areaNum.put("四平市", "0434");
        areaNum.put("通化市", "0435");
        areaNum.put("白城市", "0436");
        areaNum.put("辽源市", "0437");
        areaNum.put("松原市", "0438");
        areaNum.put("浑江市", "0439");
        areaNum.put("珲春市", "0440");
        /**
         * 广西
         */
        areaNum.put("防城港", "0770");
        areaNum.put("南宁市", "0771");
        areaNum.put("柳州市", "0772");
        areaNum.put("桂林市", "0773");
        areaNum.put("梧州市", "0774");
        areaNum.put("玉林市", "0775");
        areaNum.put("百色市", "0776");
        areaNum.put("钦州市", "0777");
        areaNum.put("河池市", "0778");
        areaNum.put("北海市", "0779");
        /**
         * 贵州省
         */
        areaNum.put("贵阳市", "0851");
        areaNum.put("遵义市", "0852");
        areaNum.put("安顺市", "0853");
        areaNum.put("都均市", "0854");
        areaNum.put("凯里市", "0855");
        areaNum.put("铜仁市", "0856");
        areaNum.put("毕节市", "0857");
        areaNum.put("六盘水", "0858");
        areaNum.put("兴义市", "0859");
        /**
         * 陕西省
         */
        areaNum.put("西安市", "029");
        areaNum.put("咸阳市", "0910");
        areaNum.put("延安市", "0911");
        areaNum.put("榆林市", "0912");
        areaNum.put("渭南市", "0913");
        areaNum.put("商洛市", "0914");
        areaNum.put("安康市", "0915");
        areaNum.put("汉中市", "0916");
        areaNum.put("宝鸡市", "0917");
        areaNum.put("铜川市", "0919");
        /**
         * 青海省
         */
        areaNum.put("西宁市", "0971");
        areaNum.put("海东市", "0972");
        areaNum.put("同仁市", "0973");
        areaNum.put("共和市", "0974");
        areaNum.put("玛沁市", "0975");
        areaNum.put("玉树市", "0976");
        areaNum.put("德令哈", "0977");
        /**
         * 海南省
         */
        areaNum.put("儋州市", "0890");
        areaNum.put("海口市", "0898");
        areaNum.put("三亚市", "0899");
        /**
         * 西藏
         */
        areaNum.put("拉萨市", "0891");
        areaNum.put("日喀则", "0892");
        areaNum.put("山南市", "0893");
        /**
         * 新疆
         */
        areaNum.put("乌鲁木齐市", "0991");
        areaNum.put("克拉玛依市", "0990");
        areaNum.put("独山子区", "0992");
        areaNum.put("吐鲁番地区", "0995");
        areaNum.put("哈密地区", "0902");
        areaNum.put("昌吉回族自治州", "0994");
        areaNum.put("博尔塔拉蒙古自治州", "0909");
        areaNum.put("巴音郭楞蒙古自治州", "0996");
        areaNum.put("阿克苏地区", "0997");
        areaNum.put("克孜勒苏柯尔克孜自治州", "0908");
        areaNum.put("和田地区", "0903");
        areaNum.put("伊犁哈萨克自治州", "0999");
        areaNum.put("塔城地区", "0901");
        areaNum.put("和布克赛尔蒙古自治县", "0990");
        areaNum.put("阿勒泰地区", "0906");
        areaNum.put("石河子市", "0993");
        areaNum.put("阿拉尔市", "0997");
        areaNum.put("图木舒克市", "0998");
        areaNum.put("五家渠市", "0994");
	}
	/**
	 * Builds a string of the form code, hyphen, seven digits. Codes here have three or four
	 * characters, so the result is 11 or 12 characters long, for example "0571-" plus seven
	 * digits. If the map were empty, randomAreaCode would return "" and the result would be just
	 * "-" followed by seven digits.
	 */
	public String generateTel() {
        StringBuilder generater = new StringBuilder();
        // 随机取一个地区的区号
        generater.append(randomAreaCode());
        generater.append("-");
        // 追加7位随机数字
        for (int i = 0; i < 7; i++) {
            // Math.random() is in [0, 1), so the product is in [0, 9). rint rounds it to the
            // nearest whole number, with ties going to the even one, which gives a digit from 0 to
            // 9 inclusive. For example, 0.95 gives 8.55, which rounds to 9.0, and 0.03 gives 0.27,
            // which rounds to 0.0. The cast to int makes append write "9" rather than "9.0".
            generater.append((int) Math.rint(Math.random() * 9 + 0));
        }
        return generater.toString();
    }
    /**
     * Picks one code by stepping an iterator over the map's values up to a random position,
     * because a Collection has no index-based get. The walk takes time proportional to the chosen
     * position.
     */
    public String randomAreaCode() {
        // 随机下标
        int index = (int) (Math.random() * areaNum.size());
        Collection<String> values = areaNum.values();
        Iterator<String> it = values.iterator();
        int i = 0;
        // 从集合里面随机取值
        String code = "";
        // The loop calls next() index plus one times, so code ends up holding the element at
        // zero-based position index. Trace for index 2: the first pass sets i to 1, the second
        // sets i to 2, and the third sets i to 3 and takes the third value, after which i is
        // greater than index and the loop stops. The hasNext check stops the walk at the last
        // element if the map has fewer entries than index suggests. On an empty map, the loop
        // never runs and "" is returned.
        while (i <= index && it.hasNext()) {
            i++;
            code = it.next();
        }
        return code;
    }
    
    /**
     * The same positional walk as randomAreaCode, but over the key set and callable without an
     * instance. Keys in a map are unique, so each place name listed in the map is equally likely.
     * A name that was put twice appears once and gets no extra weight.
     */
    public static String randomArea() {
        // 随机下标
        int index = (int) (Math.random() * areaNum.size());
        Collection<String> names = areaNum.keySet();
        Iterator<String> it = names.iterator();
        int i = 0;
        // 从set里面随机取值
        String area = "";
        // The loop stops after index plus one steps, or at the end of the keys, whichever comes
        // first. So area holds the key at position index, or "" if the map has no entries.
        while (i <= index && it.hasNext()) {
            i++;
            area = it.next();
        }
        return area;
    }
    
    /**
     * Prints one random place name. Touching randomArea first loads the class, which fills the
     * map, so the call never sees an empty table unless entries are removed elsewhere at run time.
     */
    public static void main(String[] args) {
		System.out.println(randomArea());
	}

}
