/*
 * Builds one static lookup table from Chinese place names to postal-code strings. The static
 * initializer fills it once, when the class is first initialized, and callers then read it through
 * the public postalNum field. Keys are bare names at several levels: cities, districts, counties,
 * banners, autonomous prefectures, and a set of short names under the 台湾省 heading. No key records
 * its parent region, so a lookup is an exact String match on the name alone, and province names
 * appear only in the // headings, never as keys. Every entry goes through HashMap.put in source
 * order, so a name put more than once keeps the value of its last put.
 */
package com.lanvivia.gmbuilder.util.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no methods and no instance state; its only member is the static table, read as
 * PostalNum.postalNum. The first access to that field triggers class initialization, which runs
 * the whole static block below before the read completes. The JVM runs that block once per class
 * loader, and its initialization lock makes the filled map visible to any thread that reaches the
 * class afterwards. If a put threw during the block, initialization would fail with
 * ExceptionInInitializerError, and later uses of the class would get NoClassDefFoundError.
 */
public class PostalNum {
    /**
     * Maps a place name, found by String.hashCode and equals, to its code string. final only fixes
     * the reference: the HashMap itself stays mutable, so any class can put, remove or clear
     * entries, and every later reader sees that change. get returns null for a name never put and
     * for a null argument, since no null key is inserted; every value put below is a non-null
     * literal, so a null result always means the key is absent. Iteration order follows HashMap
     * hashing, not the order of the puts.
     */
    public static final Map<String, String> postalNum = new HashMap<>();

    //直辖市
    static {
        //北京市
        postalNum.put("东城区", "100000");
        // Beijing heading block. The municipality name itself is never put, so get on it returns
        // null; only the district and county names under it are keys. Several districts share
        // "100000", so a value does not identify a single key, and a reverse search over values
        // returns more than one name. The map starts at HashMap's default capacity and rehashes as
        // these puts grow it; that cost falls entirely inside class initialization, not on later
        // lookups.
        postalNum.put("崇文区", "100000");
        // First of two puts for 朝阳区. Keys carry no parent region, so the later put under the 长春市
        // heading, with "130000", replaces this "100000". After the block finishes, get of 朝阳区
        // yields "130000". Swapping the order of those two lines would change which value
        // survives.
        postalNum.put("朝阳区", "100000");
        postalNum.put("石景山区", "100000");
        postalNum.put("门头沟区", "102300");
        postalNum.put("通州区", "101100");
        postalNum.put("昌平区", "102200");
        postalNum.put("怀柔区", "101400");
        // 密云县 closes the Beijing heading. Suffixes such as 县 and 区 are part of each key, so a
        // query for the bare name without the suffix is a different string and finds nothing. The
        // remaining Beijing-area districts, such as 西城区 and 海淀区, are put much further down, in the
        // run without headings.
        postalNum.put("密云县", "101500");
        //天津市
        postalNum.put("和平区", "300000");
        // Tianjin heading. The first put just above, 和平区 with "300000", is replaced later under
        // the 沈阳市 heading, where the same key gets "110000". HashMap.put keeps one entry per key
        // and overwrites its value, so the earlier value leaves no trace. 河西区 and 河北区 here are
        // unique keys and keep their values.
        postalNum.put("河西区", "300000");
        postalNum.put("河北区", "300000");
        postalNum.put("塘沽区", "300450");
        postalNum.put("大港区", "300000");
        postalNum.put("西青区", "300000");
        postalNum.put("北辰区", "300000");
        postalNum.put("宝坻区", "301800");
        // 静海县 ends the Tianjin heading. 河东区, 南开区 and the other remaining names for this heading
        // are put in the run without headings. One of them, 河东区, overrides an earlier key of the
        // same name.
        postalNum.put("静海县", "301600");
        //上海市
        postalNum.put("黄浦区", "200000");
        // Shanghai heading. Five keys here share "200000", so many names map to one value; the
        // table reads cleanly only in the direction from name to code. 卢湾区, 长宁区, 普陀区 and the other
        // remaining names for this heading appear later without a heading, and 普陀区 is then put a
        // second time.
        postalNum.put("徐汇区", "200000");
        postalNum.put("静安区", "200000");
        postalNum.put("闸北区", "200000");
        postalNum.put("杨浦区", "200000");
        // 宝山区 is put again with "155100" much later, next to 岭东区, and that later put wins. Once
        // initialization ends, get of 宝山区 returns "155100", not the "201900" here. The short key
        // 宝山 among the 台湾省 lines is a different string and keeps its own entry.
        postalNum.put("宝山区", "201900");
        postalNum.put("浦东新区", "200120");
        postalNum.put("松江区", "201600");
        postalNum.put("南汇区", "201300");
        // 崇明县 ends the Shanghai heading. The later names for this heading sit in the run without
        // headings, just before the Chongqing additions that start with 涪陵区.
        postalNum.put("崇明县", "202150");
        //重庆市
        postalNum.put("万州区", "404100");
        // Chongqing heading. Matching is by the full string, so 渝中区 and 渝北区 are separate keys even
        // though they share a prefix; no prefix or fuzzy matching happens. 江北区 on the next line
        // gets "400000", but the put under the 宁波市 heading overwrites it with "315000".
        postalNum.put("渝中区", "400000");
        postalNum.put("江北区", "400000");
        postalNum.put("九龙坡区", "400000");
        postalNum.put("北碚区", "400700");
        // 双桥区 is put again under the 承德市 heading with "67000". That put runs later in the block,
        // so the map ends with "67000" for this key, and "400900" is replaced. A lookup of 双桥区
        // gets the value of the last put in source order.
        postalNum.put("双桥区", "400900");
        postalNum.put("巴南区", "401320");
        postalNum.put("长寿区", "401220");
        postalNum.put("潼南县", "402660");
        postalNum.put("大足县", "402360");
        postalNum.put("璧山县", "402760");
        postalNum.put("城口县", "405900");
        postalNum.put("垫江县", "408300");
        postalNum.put("忠县", "404300");
        postalNum.put("云阳县", "404500");
        postalNum.put("巫山县", "404700");
        // Keys can be long compound names. HashMap hashes the whole string, and String caches its
        // hash after the first computation, so long keys need no special handling. A caller must
        // still pass the full name, suffix included, to find the entry.
        postalNum.put("石柱土家族自治县", "409100");
        postalNum.put("酉阳土家族苗族自治县", "409800");
        postalNum.put("江津市", "402260");
        postalNum.put("永川市", "402160");
        //河北省
        //石家庄市
        postalNum.put("石家庄市", "50000");
        // Hebei heading. From here the values are five-character strings such as "50000", unlike
        // the six-character ones above; values are kept exactly as written, so code needing a
        // fixed width has to handle length itself. 長安区 here is later overwritten by the put with
        // "710100" under the 陕西省 heading, so get of 长安区 returns "710100".
        postalNum.put("长安区", "50000");
        // 桥西区 is put three times: "50000" here, then "54000" in the later run without headings,
        // then "75000" beside 崇礼县. Traced in order that gives 50000, 54000, 75000, so the final
        // value is "75000", the last one written.
        postalNum.put("桥西区", "50000");
        // Values are Strings, not numbers, so no arithmetic or range check applies. A value such
        // as "50100" is stored and returned as text, and two values count as equal only if their
        // strings are equal. Integer.parseInt would accept every value put under this heading,
        // since each one is made of digits only.
        postalNum.put("井陉矿区", "50100");
        postalNum.put("井陉县", "50300");
        postalNum.put("栾城县", "51430");
        postalNum.put("灵寿县", "50500");
        postalNum.put("深泽县", "52500");
        postalNum.put("无极县", "52400");
        postalNum.put("元氏县", "51130");
        postalNum.put("辛集市", "52300");
        postalNum.put("晋州市", "52200");
        //唐山市
        postalNum.put("唐山市", "63000");
        postalNum.put("路南区", "63000");
        postalNum.put("古冶区", "63100");
        postalNum.put("丰南区", "63300");
        postalNum.put("滦县", "63700");
        postalNum.put("乐亭县", "63600");
        postalNum.put("玉田县", "64100");
        postalNum.put("遵化市", "64200");
        //秦皇岛市
        postalNum.put("秦皇岛市", "66000");
        // 秦皇岛市 heading. The city name itself is a key here, unlike the four municipalities at the
        // top, so get works at this level as well as for the districts and counties under it.
        // Further names for this city, such as 山海关区, are put later in the run without headings.
        postalNum.put("海港区", "66000");
        postalNum.put("北戴河区", "66100");
        postalNum.put("昌黎县", "66600");
        //邯郸市
        postalNum.put("邯郸市", "56000");
        // 邯郸市 heading. 邯山区, 复兴区 and 邯郸县 share "56000" with the city key, so a value alone cannot
        // show which key it came from. 丛台区 and 峰峰矿区 for this group are added later in the run
        // without headings.
        postalNum.put("邯山区", "56000");
        postalNum.put("复兴区", "56000");
        postalNum.put("邯郸县", "56000");
        postalNum.put("成安县", "56700");
        postalNum.put("涉县", "56400");
        postalNum.put("肥乡县", "57550");
        postalNum.put("邱县", "57450");
        postalNum.put("广平县", "57650");
        postalNum.put("魏县", "56800");
        //邢台市
        postalNum.put("邢台市", "54000");
        // First of three puts for 桥东区: "54000" here, "75000" under the 张家口市 heading, then "50000"
        // in the run without headings. The last write wins, so get of 桥东区 returns "50000" after
        // initialization. That is the value put beside 新华区 and 裕华区.
        postalNum.put("桥东区", "54000");
        postalNum.put("邢台县", "54000");
        postalNum.put("内丘县", "54200");
        postalNum.put("隆尧县", "55350");
        postalNum.put("南和县", "54400");
        postalNum.put("巨鹿县", "55250");
        postalNum.put("广宗县", "54600");
        postalNum.put("威县", "54700");
        postalNum.put("临西县", "54900");
        //保定市
        postalNum.put("保定市", "71000");
        // 新市区 is put again with "830000" among the Xinjiang additions. That line runs later, so
        // the map ends with "830000", and the "71000" here is replaced. 南市区 just below and 北市区 in
        // the later run are distinct strings and keep their own entries.
        postalNum.put("新市区", "71000");
        postalNum.put("南市区", "71000");
        postalNum.put("清苑县", "71100");
        postalNum.put("阜平县", "73200");
        postalNum.put("定兴县", "72650");
        postalNum.put("高阳县", "71500");
        postalNum.put("涞源县", "102900");
        postalNum.put("安新县", "71600");
        postalNum.put("曲阳县", "73100");
        postalNum.put("顺平县", "72250");
        postalNum.put("雄县", "71800");
        postalNum.put("定州市", "73000");

        //张家口市
        postalNum.put("张家口市", "75000");
        // Second put of 桥东区, replacing the "54000" from the 邢台市 heading with "75000". This value
        // lasts only until the put with "50000" further down replaces it in turn. No get runs
        // inside the static block, so the intermediate value is never read.
        postalNum.put("桥东区", "75000");
        postalNum.put("宣化区", "75000");
        postalNum.put("宣化县", "75100");
        postalNum.put("康保县", "76650");
        postalNum.put("尚义县", "76750");
        postalNum.put("阳原县", "75800");
        postalNum.put("万全县", "76250");
        postalNum.put("涿鹿县", "75600");
        //承德市
        postalNum.put("承德市", "67000");
        // Second and last put of 双桥区. It replaces the "400900" from the Chongqing heading, so get
        // of 双桥区 returns "67000" after initialization. Moving this line above the Chongqing one
        // would flip the result to "400900".
        postalNum.put("双桥区", "67000");
        postalNum.put("鹰手营子矿区", "67200");
        postalNum.put("兴隆县", "67300");
        postalNum.put("滦平县", "68250");
        postalNum.put("丰宁满族自治县", "68350");
        //沧州市
        postalNum.put("沧州市", "61000");
        // First of three puts for 新华区: "61000" here, "467000" under the 平顶山市 heading, and "50000"
        // among the later Hebei additions. Following them in order, the key ends mapped to
        // "50000", and the values put here and under 平顶山市 are overwritten.
        postalNum.put("新华区", "61000");
        postalNum.put("沧县", "61000");
        postalNum.put("东光县", "61600");
        postalNum.put("盐山县", "61300");
        postalNum.put("南皮县", "61500");
        postalNum.put("献县", "62250");
        postalNum.put("泊头市", "62150");
        postalNum.put("黄骅市", "61100");
        //廊坊市
        postalNum.put("廊坊市", "65000");
        postalNum.put("安次区", "65000");
        postalNum.put("固安县", "65500");
        postalNum.put("香河县", "65400");
        postalNum.put("文安县", "65800");
        postalNum.put("霸州市", "65700");
        //衡水市
        postalNum.put("衡水市", "53000");
        postalNum.put("桃城区", "53000");
        postalNum.put("武邑县", "53400");
        postalNum.put("饶阳县", "53900");
        postalNum.put("故城县", "53800");
        // 阜城县 ends the first Hebei block. The run without headings later adds more keys for these
        // same cities, such as 深州市 and 冀州市 beside the other 衡水市 names.
        postalNum.put("阜城县", "53700");

        //山西省
        //太原市
        postalNum.put("太原市", "30000");
        // Shanxi heading. As in the Hebei block, these values are five characters long. 迎泽区, 尖草坪区
        // and 晋源区, which share "30000" with the keys here, are added in the run without headings
        // rather than here.
        postalNum.put("小店区", "30000");
        postalNum.put("杏花岭区", "30000");
        postalNum.put("万柏林区", "30000");
        postalNum.put("清徐县", "30400");
        postalNum.put("娄烦县", "30300");
        //大同市
        postalNum.put("大同市", "37000");
        // First of five puts for the short key 城区: "37000" here, then "45000", "46000" and "48000"
        // under the next three headings, then "516600" under the 汕尾市 heading. Each put replaces
        // the one before, so after the block get of 城区 returns "516600", and none of the Shanxi
        // values for 城区 remains in the map.
        postalNum.put("城区", "37000");
        postalNum.put("南郊区", "37000");
        postalNum.put("阳高县", "38100");
        postalNum.put("广灵县", "37500");
        postalNum.put("浑源县", "37400");
        //阳泉市
        postalNum.put("阳泉市", "45000");
        // Second put of 城区, replacing "37000" with "45000". The very next line starts the first of
        // six puts for 郊区. A heading per city does not scope its keys, so repeated generic names
        // collide in this single flat map.
        postalNum.put("城区", "45000");
        // 郊区 is put six times in all: "45000" here, then "475000", "154000", "244000", "246000",
        // and finally "46000" in the later Shanxi run. That last put, on the line after 潞城市, wins,
        // so get of 郊区 returns "46000".
        postalNum.put("郊区", "45000");
        //长治市
        postalNum.put("长治市", "46000");
        // Third put of 城区, now "46000". The value readable after initialization comes only from
        // the last put of this key, the one under the 汕尾市 heading.
        postalNum.put("城区", "46000");
        postalNum.put("长治县", "47100");
        postalNum.put("屯留县", "46100");
        postalNum.put("黎城县", "47600");
        postalNum.put("长子县", "46600");
        postalNum.put("沁县", "46400");
        //晋城市
        postalNum.put("晋城市", "48000");
        // Fourth put of 城区, with "48000"; 泽州县 below shares the same value. Walking the five puts
        // in order gives 37000, 45000, 46000, 48000 and 516600, so this one is overwritten by the
        // 汕尾市 line.
        postalNum.put("城区", "48000");
        postalNum.put("阳城县", "48100");
        postalNum.put("泽州县", "48000");
        //朔州市
        postalNum.put("朔州市", "38500");
        postalNum.put("朔城区", "38500");
        postalNum.put("山阴县", "38400");
        postalNum.put("右玉县", "37200");
        // 晋中市 is put under the 朔州市 heading. Headings mean nothing to the map, which stores every
        // key flat. Where a line sits between headings changes nothing about lookup; it only
        // changes the order of puts for repeated keys.
        postalNum.put("晋中市", "38300");
        postalNum.put("榆次区", "30600");
        postalNum.put("左权县", "32600");
        postalNum.put("昔阳县", "45300");
        postalNum.put("太谷县", "30800");
        postalNum.put("平遥县", "31100");
        //运城市
        postalNum.put("运城市", "44000");
        postalNum.put("盐湖区", "44000");
        postalNum.put("万荣县", "44200");
        postalNum.put("稷山县", "43200");
        postalNum.put("绛县", "43600");
        postalNum.put("夏县", "44400");
        postalNum.put("芮城县", "44600");
        //忻州市
        postalNum.put("忻州市", "34000");
        postalNum.put("忻府区", "34000");
        postalNum.put("五台县", "35500");
        postalNum.put("繁峙县", "34300");
        postalNum.put("静乐县", "35100");
        postalNum.put("五寨县", "36200");
        postalNum.put("河曲县", "36500");
        postalNum.put("偏关县", "36400");
        //临汾市
        postalNum.put("临汾市", "41000");
        postalNum.put("尧都区", "41000");
        postalNum.put("翼城县", "43500");
        postalNum.put("洪洞县", "31600");
        postalNum.put("安泽县", "42500");
        postalNum.put("吉县", "42200");
        postalNum.put("大宁县", "42300");
        postalNum.put("永和县", "41400");
        postalNum.put("汾西县", "31500");
        //吕梁市
        postalNum.put("吕梁市", "3300");
        // 离石区 and the 吕梁市 key just above hold the four-character value "3300", while the next key
        // holds "30500". Values keep whatever width they were written with, so code that compares
        // or formats them cannot assume a common length. Across the whole table, value widths run
        // from three to seven characters.
        postalNum.put("离石区", "3300");
        postalNum.put("交城县", "30500");
        postalNum.put("临县", "33200");
        postalNum.put("石楼县", "32500");
        postalNum.put("方山县", "33100");
        // 交口县 ends the first Shanxi block. The Shanxi run that starts at 古交市 adds more names and
        // re-puts 郊区 and 矿区.
        postalNum.put("交口县", "32400");

        //河南省
        //郑州市
        postalNum.put("郑州市", "450000");
        // Henan heading, and the values return to six characters. 二七区, 金水区 and other names that
        // share "450000" with the 郑州市 key are put later, in groups separated only by blank lines.
        postalNum.put("中原区", "450000");
        postalNum.put("管城回族区", "450000");
        postalNum.put("上街区", "450041");
        postalNum.put("中牟县", "451450");
        postalNum.put("荥阳市", "450100");
        postalNum.put("新郑市", "451100");
        //开封市
        postalNum.put("开封市", "475000");
        postalNum.put("龙亭区", "475000");
        // First of four puts for 鼓楼区: "475000" here, then "210000" and "221000" under the 南京市 and
        // 徐州市 headings, then "350000" under the 福州市 heading. The 福州市 put runs last, so get of 鼓楼区
        // returns "350000".
        postalNum.put("鼓楼区", "475000");
        // Second put of 郊区, "475000", replacing the Shanxi "45000". Four more puts of this key
        // follow, and the last of them gives "46000".
        postalNum.put("郊区", "475000");
        postalNum.put("通许县", "452200");
        postalNum.put("开封县", "475100");
        //洛阳市
        postalNum.put("洛阳市", "471000");
        postalNum.put("老城区", "471000");
        postalNum.put("廛河回族区", "471000");
        postalNum.put("吉利区", "471000");
        postalNum.put("孟津县", "471100");
        postalNum.put("栾川县", "471500");
        postalNum.put("汝阳县", "471200");
        postalNum.put("洛宁县", "471700");
        //平顶山市
        postalNum.put("平顶山市", "467000");
        // Second put of 新华区, "467000", replacing the "61000" from the 沧州市 heading. The later Hebei
        // additions replace it in turn with "50000", and that is what get returns.
        postalNum.put("新华区", "467000");
        postalNum.put("石龙区", "467000");
        postalNum.put("宝丰县", "467400");
        postalNum.put("鲁山县", "467300");
        postalNum.put("舞钢市", "462500");
        //安阳市
        postalNum.put("安阳市", "455000");
        postalNum.put("文峰区", "455000");
        postalNum.put("殷都区", "455000");
        postalNum.put("安阳县", "455100");
        postalNum.put("滑县", "456400");
        // 鹤壁市 and the two names after it sit under the 安阳市 heading. To the map they are plain keys
        // like any other, so moving them under their own heading would not change any lookup.
        postalNum.put("鹤壁市", "458000");
        postalNum.put("鹤山区", "458000");
        postalNum.put("淇滨区", "458000");
        //新乡市
        postalNum.put("新乡市", "453000");
        postalNum.put("红旗区", "453000");
        postalNum.put("获嘉县", "453800");
        postalNum.put("延津县", "453200");
        postalNum.put("长垣县", "453400");
        //焦作市
        postalNum.put("焦作市", "454150");
        postalNum.put("解放区", "454150");
        postalNum.put("马村区", "454150");
        postalNum.put("修武县", "454350");
        postalNum.put("武陟县", "454950");
        postalNum.put("济源市", "454650");
        //濮阳市
        postalNum.put("濮阳市", "457000");
        postalNum.put("清丰县", "457300");
        postalNum.put("范县", "457500");
        //许昌市
        postalNum.put("许昌市", "461000");
        postalNum.put("魏都区", "461000");
        postalNum.put("鄢陵县", "461200");
        postalNum.put("禹州市", "452570");
        // 漯河市 and the next two keys appear under the 许昌市 heading. 召陵区 here and 郾城区 in the later
        // Henan groups share "462300", another case where one value belongs to several names.
        postalNum.put("漯河市", "462000");
        postalNum.put("源汇区", "462000");
        postalNum.put("召陵区", "462300");
        //三门峡市
        postalNum.put("三门峡市", "472000");
        postalNum.put("湖滨区", "472000");
        postalNum.put("陕县", "472100");
        postalNum.put("义马市", "472300");
        //南阳市
        postalNum.put("南阳市", "473000");
        postalNum.put("宛城区", "473000");
        postalNum.put("南召县", "474650");
        postalNum.put("西峡县", "474550");
        postalNum.put("内乡县", "474350");
        postalNum.put("社旗县", "473300");
        postalNum.put("新野县", "473500");
        //商丘市
        postalNum.put("商丘市", "476000");
        postalNum.put("梁园区", "476000");
        postalNum.put("民权县", "476800");
        postalNum.put("宁陵县", "476700");
        postalNum.put("虞城县", "476300");
        // 信阳市 starts without a heading of its own, as does 周口市 a few lines below. Both groups are
        // still ordinary keys. Their later additions, such as 息县 and 项城市, come in the later Henan
        // groups.
        postalNum.put("信阳市", "464000");
        postalNum.put("师河区", "464000");
        postalNum.put("罗山县", "464200");
        postalNum.put("新县", "465500");
        postalNum.put("固始县", "465200");
        postalNum.put("淮滨县", "464400");
        postalNum.put("周口市", "466000");
        postalNum.put("川汇区", "466000");
        postalNum.put("西华县", "466600");
        postalNum.put("沈丘县", "466300");
        postalNum.put("淮阳县", "466700");
        postalNum.put("鹿邑县", "477200");
        //驻马店市
        postalNum.put("驻马店市", "463000");
        postalNum.put("驿城区", "463000");
        postalNum.put("上蔡县", "463800");
        postalNum.put("正阳县", "463600");
        postalNum.put("泌阳县", "463700");
        // 遂平县 ends the first Henan block. More names for the same cities come after the later
        // Shanxi run, in groups separated only by blank lines.
        postalNum.put("遂平县", "463100");

        //辽宁省
        //沈阳市
        postalNum.put("沈阳市", "110000");
        // Second and last put of 和平区. It replaces the "300000" put under the Tianjin heading, so
        // after initialization get of 和平区 returns "110000". 和平县 under the 河源市 heading is a
        // different string and is unaffected.
        postalNum.put("和平区", "110000");
        postalNum.put("大东区", "110000");
        // First of three puts for 铁西区: "110020" here, "136000" under the 四平市 heading, and "114000"
        // in the later Liaoning run next to 海城市. The last put gives the final value, "114000".
        postalNum.put("铁西区", "110020");
        postalNum.put("东陵区", "110000");
        postalNum.put("于洪区", "110000");
        postalNum.put("康平县", "110500");
        //大连市
        postalNum.put("大连市", "116000");
        postalNum.put("中山区", "116000");
        postalNum.put("沙河口区", "116000");
        postalNum.put("旅顺口区", "116000");
        postalNum.put("长海县", "116500");
        postalNum.put("普兰店市", "116200");
        //鞍山市
        postalNum.put("鞍山市", "114000");
        // 铁东区 is put again with "136000" in the later run, beside 双辽市, which replaces this
        // "114000". So get of 铁东区 ends at "136000", while 铁西区 ends at "114000": the two keys swap
        // the values they first held.
        postalNum.put("铁东区", "114000");
        postalNum.put("立山区", "114000");
        postalNum.put("台安县", "114100");
        //抚顺市
        postalNum.put("抚顺市", "113000");
        postalNum.put("新抚区", "113000");
        postalNum.put("望花区", "113000");
        postalNum.put("抚顺县", "113100");
        //本溪市
        postalNum.put("本溪市", "117000");
        postalNum.put("平山区", "117000");
        postalNum.put("明山区", "117000");
        postalNum.put("本溪满族自治县", "117100");
        //丹东市
        postalNum.put("丹东市", "118000");
        postalNum.put("元宝区", "118000");
        postalNum.put("振安区", "118000");
        postalNum.put("东港市", "118300");
        //锦州市
        postalNum.put("锦州市", "121000");
        postalNum.put("古塔区", "121000");
        postalNum.put("太和区", "121000");
        postalNum.put("义县", "121100");
        //营口市
        postalNum.put("营口市", "115000");
        postalNum.put("站前区", "115000");
        postalNum.put("鲅鱼圈区", "115000");
        postalNum.put("盖州市", "115200");
        //阜新市
        postalNum.put("阜新市", "123000");
        // 海州区 is put again under the 连云港市 heading with "222000", and that later put wins,
        // replacing this "123000". The other keys under the 阜新市 heading appear once each and keep
        // their values.
        postalNum.put("海州区", "123000");
        postalNum.put("太平区", "123000");
        postalNum.put("细河区", "123000");
        //辽阳市
        postalNum.put("辽阳市", "111000");
        postalNum.put("白塔区", "111000");
        postalNum.put("宏伟区", "111000");
        postalNum.put("太子河区", "111000");
        //盘锦市
        postalNum.put("盘锦市", "124000");
        postalNum.put("双台子区", "124000");
        postalNum.put("大洼县", "124200");
        //铁岭市
        postalNum.put("铁岭市", "112000");
        postalNum.put("银州区", "112000");
        postalNum.put("铁岭县", "112600");
        postalNum.put("昌图县", "112500");
        //朝阳市
        postalNum.put("朝阳市", "122000");
        postalNum.put("双塔区", "122000");
        postalNum.put("朝阳县", "122000");
        // One of the longest keys in the table. Its length affects only the cost of hashing and
        // comparing it, and String caches its hash after the first computation, so lookup works
        // here exactly as for short keys, provided the full name is passed.
        postalNum.put("喀喇沁左翼蒙古族自治县", "122300");
        //葫芦岛市
        postalNum.put("葫芦岛市", "125000");
        postalNum.put("连山区", "125000");
        postalNum.put("南票区", "125000");
        // 建昌县 ends the first Liaoning block. The Liaoning additions start at 新民市 and include
        // re-puts of 铁西区, 铁东区 and 清河区.
        postalNum.put("建昌县", "125300");


        //长春市
        postalNum.put("长春市", "130000");
        // First put of 南关区, "130000". The put with "475000" in the later Henan groups replaces it,
        // so get of 南关区 returns "475000". No 吉林省 heading comment precedes this group, which
        // matters only to a reader, since headings are comments.
        postalNum.put("南关区", "130000");
        // Second put of 朝阳区. This "130000" replaces the "100000" from the Beijing heading and is
        // the value that remains. 朝阳市 and 朝阳县 under the Liaoning heading are separate keys, each
        // with "122000".
        postalNum.put("朝阳区", "130000");
        postalNum.put("绿园区", "130000");
        postalNum.put("农安县", "130200");
        postalNum.put("榆树市", "130400");
        //吉林市
        postalNum.put("吉林市", "132000");
        postalNum.put("昌邑区", "132000");
        postalNum.put("船营区", "132000");
        postalNum.put("永吉县", "132100");
        postalNum.put("桦甸市", "132400");
        //四平市
        postalNum.put("四平市", "136000");
        // Second put of 铁西区, "136000". It replaces "110020" and is itself replaced by "114000" in
        // the later Liaoning additions.
        postalNum.put("铁西区", "136000");
        postalNum.put("梨树县", "136500");
        postalNum.put("公主岭市", "136100");
        //辽源市
        postalNum.put("辽源市", "136200");
        // 龙山区 and 龙山县 are different strings, so both stay in the map: this one maps to "136200",
        // and the county, put in the Hunan additions, to "416800". Only identical strings collide.
        postalNum.put("龙山区", "136200");
        postalNum.put("东丰县", "136300");
        //通化市
        postalNum.put("通化市", "134000");
        postalNum.put("东昌区", "134000");
        postalNum.put("通化县", "134100");
        postalNum.put("柳河县", "135300");
        // 白山市 and the keys after it follow the 通化市 heading without a heading of their own; where
        // they sit makes no difference to lookup.
        postalNum.put("白山市", "134300");
        postalNum.put("八道江区", "134300");
        postalNum.put("靖宇县", "135200");
        postalNum.put("江源县", "134700");
        //松原市
        postalNum.put("松原市", "138000");
        postalNum.put("宁江区", "138000");
        postalNum.put("长岭县", "131500");
        //白城市
        postalNum.put("白城市", "137000");
        postalNum.put("洮北区", "137000");
        postalNum.put("通榆县", "137200");
        //延边朝鲜族自治州
        postalNum.put("延边朝鲜族自治州", "133000");
        // 延边朝鲜族自治州 is itself a key, with the same "133000" as 延吉市 here, so a prefecture-level name
        // and a county-level name can resolve to the same code.
        postalNum.put("延吉市", "133000");
        postalNum.put("敦化市", "133700");
        postalNum.put("龙井市", "133400");
        postalNum.put("安图县", "133600");

        //哈尔滨市
        postalNum.put("哈尔滨市", "150000");
        postalNum.put("道里区", "150000");
        postalNum.put("道外区", "150000");
        postalNum.put("动力区", "150000");
        postalNum.put("松北区", "150000");
        postalNum.put("依兰县", "154800");
        postalNum.put("宾县", "150400");
        postalNum.put("木兰县", "151900");
        postalNum.put("延寿县", "150700");
        postalNum.put("双城市", "150100");
        //齐齐哈尔市
        postalNum.put("齐齐哈尔市", "161000");
        postalNum.put("龙沙区", "161000");
        postalNum.put("铁锋区", "161000");
        postalNum.put("富拉尔基区", "161000");
        postalNum.put("梅里斯达斡尔族区", "161000");
        postalNum.put("依安县", "161500");
        postalNum.put("甘南县", "162100");
        postalNum.put("克山县", "161600");
        postalNum.put("拜泉县", "164700");
        //鸡西市
        postalNum.put("鸡西市", "158100");
        postalNum.put("鸡冠区", "158100");
        postalNum.put("滴道区", "158100");
        postalNum.put("城子河区", "158100");
        postalNum.put("鸡东县", "158200");
        //鹤岗市
        postalNum.put("鹤岗市", "154100");
        // 向阳区 gets "154100" here and "154000" later, beside 富锦市. The later put wins, so get of 向阳区
        // returns "154000".
        postalNum.put("向阳区", "154100");
        // 南山区 is put again under the 深圳市 heading with "518000", and that later put replaces this
        // "154100".
        postalNum.put("南山区", "154100");
        // 东山区 is put three times: "154100" here, "510000" under the 广州市 heading, and "830000" in
        // the Xinjiang additions. The Xinjiang line runs last, so get of 东山区 returns "830000". 东山县
        // under the 漳州市 heading is a separate key.
        postalNum.put("东山区", "154100");
        postalNum.put("萝北县", "154200");
        // 双鸭山市 and its keys appear under the 鹤岗市 heading. 宝山区, when it is put again later in the
        // run without headings, ends up with "155100", the same value these keys share.
        postalNum.put("双鸭山市", "155100");
        postalNum.put("尖山区", "155100");
        postalNum.put("四方台区", "155100");
        postalNum.put("集贤县", "155900");
        postalNum.put("宝清县", "155600");
        //大庆市
        postalNum.put("大庆市", "163000");
        postalNum.put("萨尔图区", "163000");
        postalNum.put("让胡路区", "163000");
        // 大同区 is a different string from the 大同市 key under the Shanxi heading and from 大同县 in the
        // later run, so all three stay in the map, with "163000", "37000" and "37300".
        postalNum.put("大同区", "163000");
        postalNum.put("肇源县", "1665000");
        //伊春市
        postalNum.put("伊春市", "153000");
        postalNum.put("伊春区", "153000");
        postalNum.put("友好区", "153000");
        postalNum.put("翠峦区", "153000");
        postalNum.put("美溪区", "153000");
        postalNum.put("五营区", "153000");
        postalNum.put("汤旺河区", "153000");
        postalNum.put("乌伊岭区", "153000");
        postalNum.put("上甘岭区", "153000");
        //佳木斯市
        postalNum.put("佳木斯市", "154000");
        postalNum.put("永红区", "154000");
        postalNum.put("前进区", "154000");
        // Third put of 郊区, "154000", replacing "475000". Three more puts of this key follow.
        postalNum.put("郊区", "154000");
        postalNum.put("桦川县", "154300");
        postalNum.put("抚远县", "156500");
        // 七台河市 and the two names after it follow the 佳木斯市 heading; each is a stand-alone key in
        // the flat map.
        postalNum.put("七台河市", "154600");
        postalNum.put("新兴区", "154600");
        postalNum.put("茄子河区", "154600");
        //牡丹江市
        postalNum.put("牡丹江市", "157000");
        postalNum.put("东安区", "157000");
        postalNum.put("爱民区", "157000");
        postalNum.put("东宁县", "157200");
        postalNum.put("绥芬河市", "157300");
        postalNum.put("宁安市", "157400");
        //黑河市
        postalNum.put("黑河市", "164300");
        postalNum.put("爱辉区", "164300");
        postalNum.put("逊克县", "164400");
        postalNum.put("北安市", "164000");
        //绥化市
        postalNum.put("绥化市", "152000");
        postalNum.put("北林区", "152000");
        postalNum.put("兰西县", "151500");
        postalNum.put("庆安县", "152400");
        postalNum.put("绥棱县", "152200");
        postalNum.put("肇东市", "151100");
        //大兴安岭地区
        postalNum.put("大兴安岭地区", "165000");
        postalNum.put("呼玛县", "165100");

        //内蒙古自治区
        postalNum.put("呼和浩特市", "10000");
        // First put of 新城区, "10000". The Shaanxi heading puts it again with "710000", which is
        // what get returns. 回民区, which also maps to "10000", is added later in the run without
        // headings.
        postalNum.put("新城区", "10000");
        postalNum.put("玉泉区", "10000");
        postalNum.put("托克托县", "10200");
        postalNum.put("清水河县", "11600");
        //包头市
        postalNum.put("包头市", "14000");
        postalNum.put("东河区", "14000");
        // 青山区 is put again beside 汉阳区 with "430080", which replaces this "14000".
        postalNum.put("青山区", "14000");
        postalNum.put("土默特右旗", "14100");
        //乌海市
        postalNum.put("乌海市", "16000");
        postalNum.put("海勃湾区", "16000");
        //赤峰市
        postalNum.put("赤峰市", "24000");
        postalNum.put("红山区", "24000");
        postalNum.put("松山区", "24000");
        postalNum.put("巴林左旗", "25450");
        postalNum.put("林西县", "25250");
        postalNum.put("翁牛特旗", "24500");
        postalNum.put("宁城县", "24200");
        //通辽市
        postalNum.put("通辽市", "28000");
        postalNum.put("科尔沁区", "28000");
        postalNum.put("科尔沁左翼后旗", "28100");
        postalNum.put("库伦旗", "28200");
        postalNum.put("扎鲁特旗", "29100");
        // 东胜区 and the three keys after it sit under the 通辽市 heading; the map stores them flat,
        // with no record of any heading.
        postalNum.put("东胜区", "17000");
        postalNum.put("准格尔旗", "17100");
        postalNum.put("鄂托克旗", "16100");
        postalNum.put("乌审旗", "17300");
        //呼伦贝尔市
        postalNum.put("呼伦贝尔市", "21000");
        postalNum.put("海拉尔区", "21000");
        postalNum.put("莫力达瓦达斡尔族自治旗", "162850");
        postalNum.put("鄂温克族自治旗", "21100");
        postalNum.put("新巴尔虎左旗", "21200");
        postalNum.put("满洲里市", "21400");
        postalNum.put("扎兰屯市", "162650");
        //巴彦淖尔市
        postalNum.put("巴彦淖尔市", "15000");
        postalNum.put("临河区", "15000");
        postalNum.put("磴口县", "15200");
        postalNum.put("乌拉特中旗", "15300");
        // 集宁区 and the keys after it, down to 阿拉善左旗, sit under the 巴彦淖尔市 heading; the map keeps no
        // notion of that grouping.
        postalNum.put("集宁区", "12000");
        postalNum.put("化德县", "13350");
        postalNum.put("兴和县", "13650");
        postalNum.put("察哈尔右翼前旗", "12200");
        postalNum.put("察哈尔右翼后旗", "12400");
        postalNum.put("乌兰浩特市", "137400");
        postalNum.put("科尔沁右翼前旗", "137400");
        postalNum.put("扎赉特旗", "137600");
        postalNum.put("锡林郭勒盟", "26000");
        postalNum.put("二连浩特市", "12600");
        postalNum.put("阿巴嘎旗", "11400");
        postalNum.put("苏尼特右旗", "11200");
        postalNum.put("西乌珠穆沁旗", "26200");
        postalNum.put("镶黄旗", "13250");
        postalNum.put("正蓝旗", "27200");
        postalNum.put("阿拉善左旗", "750300");

        //江苏省
        //南京市
        postalNum.put("南京市", "210000");
        // Jiangsu heading. The 南京市 key and its districts share "210000", except 六合区. More names
        // with that value, such as 白下区 and 建邺区, are added later.
        postalNum.put("玄武区", "210000");
        postalNum.put("秦淮区", "210000");
        // Second put of 鼓楼区, "210000". It replaces "475000" and is replaced twice more, ending at
        // "350000".
        postalNum.put("鼓楼区", "210000");
        postalNum.put("浦口区", "210000");
        postalNum.put("雨花台区", "210000");
        postalNum.put("六合区", "211500");
        //无锡市
        postalNum.put("无锡市", "214000");
        postalNum.put("崇安区", "214000");
        postalNum.put("北塘区", "214000");
        postalNum.put("惠山区", "214000");
        //徐州市
        postalNum.put("徐州市", "221000");
        // Third put of 鼓楼区, "221000". The put of "350000" under the 福州市 heading comes later and
        // wins.
        postalNum.put("鼓楼区", "221000");
        postalNum.put("九里区", "221000");
        postalNum.put("泉山区", "221000");
        postalNum.put("沛县", "221600");
        postalNum.put("睢宁县", "221200");
        //常州市
        postalNum.put("常州市", "213000");
        postalNum.put("天宁区", "213000");
        postalNum.put("戚墅堰区", "213000");
        postalNum.put("溧阳市", "213300");
        //苏州市
        postalNum.put("苏州市", "215000");
        postalNum.put("沧浪区", "215000");
        postalNum.put("金阊区", "215000");
        postalNum.put("吴中区", "215100");
        postalNum.put("常熟市", "215500");
        postalNum.put("昆山市", "215300");
        //南通市
        postalNum.put("南通市", "226000");
        postalNum.put("崇川区", "226000");
        postalNum.put("海安县", "226600");
        postalNum.put("启东市", "226200");
        postalNum.put("通州市", "226300");
        //连云港市
        postalNum.put("连云港市", "222000");
        postalNum.put("连云区", "222000");
        // Second and last put of 海州区. This "222000" replaces the "123000" from the 阜新市 heading, so
        // it is the value get returns.
        postalNum.put("海州区", "222000");
        postalNum.put("东海县", "222300");
        //淮安市
        postalNum.put("淮安市", "223001");
        // 清河区 here is "223001". The later Liaoning put beside 开原市 sets it to "112000", which is
        // the final value. 清河县 and 清河门区 are distinct keys.
        postalNum.put("清河区", "223001");
        postalNum.put("淮阴区", "223300");
        postalNum.put("涟水县", "223400");
        postalNum.put("盱眙县", "211700");
        //盐城市
        postalNum.put("盐城市", "224000");
        postalNum.put("盐都区", "224000");
        postalNum.put("滨海县", "224000");
        postalNum.put("射阳县", "224300");
        postalNum.put("东台市", "224200");
        //扬州市
        postalNum.put("扬州市", "225000");
        postalNum.put("广陵区", "225000");
        postalNum.put("宝应县", "225800");
        postalNum.put("高邮市", "225600");
        //镇江市
        postalNum.put("镇江市", "212000");
        postalNum.put("京口区", "212000");
        postalNum.put("丹徒区", "212100");
        postalNum.put("扬中市", "212200");
        //泰州市
        postalNum.put("泰州市", "225300");
        postalNum.put("海陵区", "225300");
        postalNum.put("兴化市", "225700");
        postalNum.put("泰兴市", "225400");
        //宿迁市
        postalNum.put("宿迁市", "223800");
        postalNum.put("宿城区", "223800");
        // 沭阳县 ends the first Jiangsu block. 宿豫区 and 泗阳县, which sit beside the 宿迁市 names by value,
        // come in the Jiangsu additions.
        postalNum.put("沭阳县", "223600");


        //山东省
        //济南市
        postalNum.put("济南市", "250000");
        postalNum.put("历下区", "250000");
        postalNum.put("槐荫区", "250000");
        postalNum.put("历城区", "250100");
        postalNum.put("平阴县", "250400");
        postalNum.put("商河县", "251600");
        //青岛市
        postalNum.put("青岛市", "266000");
        postalNum.put("市南区", "266000");
        postalNum.put("四方区", "266000");
        postalNum.put("崂山区", "266100");
        postalNum.put("城阳区", "266000");
        postalNum.put("即墨市", "266200");
        postalNum.put("胶南市", "266400");
        //淄博市
        postalNum.put("淄博市", "255000");
        postalNum.put("淄川区", "255100");
        postalNum.put("博山区", "255200");
        postalNum.put("周村区", "255300");
        postalNum.put("高青县", "256300");
        //枣庄市
        postalNum.put("枣庄市", "277000");
        // First of six puts for 市中区, "277000". The later puts give "272000", "628000", "641000",
        // "614000", and finally "250000" beside 章丘市, so get of 市中区 returns "250000", and every
        // earlier value is replaced.
        postalNum.put("市中区", "277000");
        postalNum.put("峄城区", "277300");
        postalNum.put("山亭区", "277200");
        //东营市
        postalNum.put("东营市", "257000");
        postalNum.put("东营区", "257100");
        postalNum.put("垦利县", "257500");
        //烟台市
        postalNum.put("烟台市", "26400");
        postalNum.put("芝罘区", "264000");
        postalNum.put("牟平区", "264100");
        postalNum.put("长岛县", "265800");
        postalNum.put("莱阳市", "265200");
        postalNum.put("蓬莱市", "265600");
        postalNum.put("栖霞市", "265300");
        //潍坊市
        postalNum.put("潍坊市", "261000");
        postalNum.put("潍城区", "261000");
        postalNum.put("坊子区", "261200");
        postalNum.put("临朐县", "262600");
        postalNum.put("青州市", "262500");
        postalNum.put("寿光市", "262700");
        postalNum.put("高密市", "261500");
        //济宁市
        postalNum.put("济宁市", "272000");
        // Second put of 市中区, "272000", replacing "277000". Four more puts of this key follow.
        postalNum.put("市中区", "272000");
        postalNum.put("微山县", "277600");
        postalNum.put("金乡县", "272200");
        postalNum.put("汶上县", "272500");
        postalNum.put("梁山县", "272600");
        postalNum.put("兖州市", "272000");
        //泰安市
        postalNum.put("泰安市", "271000");
        postalNum.put("泰山区", "271000");
        postalNum.put("宁阳县", "271400");
        postalNum.put("新泰市", "271200");
        //威海市
        postalNum.put("威海市", "264200");
        postalNum.put("环翠区", "264200");
        postalNum.put("荣成市", "264300");
        //日照市
        postalNum.put("日照市", "276800");
        // 东港区 and 东港市 differ in their last character, so they are separate keys: this one keeps
        // "276800", and the Liaoning key keeps "118300".
        postalNum.put("东港区", "276800");
        postalNum.put("五莲县", "262300");
        //莱芜市
        postalNum.put("莱芜市", "271100");
        postalNum.put("莱城区", "271100");
        //临沂市
        postalNum.put("临沂市", "276000");
        postalNum.put("兰山区", "276000");
        // 河东区 here maps to "276000", but it is put again with "300000" beside 南开区 in the run
        // without headings, and that later value is the one get returns.
        postalNum.put("河东区", "276000");
        postalNum.put("郯城县", "276100");
        postalNum.put("苍山县", "277700");
        postalNum.put("平邑县", "273300");
        postalNum.put("蒙阴县", "276200");
        //德州市
        postalNum.put("德州市", "253000");
        postalNum.put("德城区", "253000");
        postalNum.put("宁津县", "253400");
        postalNum.put("临邑县", "251500");
        postalNum.put("平原县", "253100");
        postalNum.put("武城县", "253300");
        //聊城市
        postalNum.put("聊城市", "252000");
        postalNum.put("东昌府区", "252000");
        postalNum.put("莘县", "252400");
        postalNum.put("东阿县", "252200");
        postalNum.put("高唐县", "252800");
        //滨州市
        postalNum.put("滨州市", "256600");
        postalNum.put("滨城区", "256600");
        postalNum.put("阳信县", "251800");
        postalNum.put("沾化县", "256800");
        //荷泽市
        postalNum.put("荷泽市", "274000");
        postalNum.put("牡丹区", "274000");
        postalNum.put("单县", "274300");
        postalNum.put("巨野县", "274900");
        // 鄄城县 ends the first Shandong block. Further names for the 荷泽市 heading, such as 曹县, come
        // just before the Anhui additions.
        postalNum.put("鄄城县", "274600");

        //安徽省
        //合肥市
        postalNum.put("合肥市", "230000");
        // Only one county follows the 合肥市 key here. Other names that share its value, such as 肥东县
        // with "230000", are put in the later run.
        postalNum.put("长丰县", "231100");
        //芜湖市
        postalNum.put("芜湖市", "241000");
        postalNum.put("镜湖区", "241000");
        postalNum.put("新芜区", "241000");
        postalNum.put("芜湖县", "241100");
        //蚌埠市
        postalNum.put("蚌埠市", "233000");
        postalNum.put("龙子湖区", "233000");
        postalNum.put("禹会区", "233000");
        postalNum.put("怀远县", "233400");
        //淮南市
        postalNum.put("淮南市", "232000");
        postalNum.put("大通区", "232000");
        postalNum.put("谢家集区", "232000");
        postalNum.put("潘集区", "232000");
        //马鞍山市
        postalNum.put("马鞍山市", "243000");
        postalNum.put("金家庄区", "243000");
        postalNum.put("雨山区", "243000");
        //淮北市
        postalNum.put("淮北市", "235000");
        postalNum.put("杜集区", "235000");
        postalNum.put("烈山区", "235000");
        //铜陵市
        postalNum.put("铜陵市", "244000");
        postalNum.put("铜官山区", "244000");
        // Fourth put of 郊区, "244000". The next heading's block puts it a fifth time with "246000",
        // and the final value comes from the later Shanxi additions: "46000".
        postalNum.put("郊区", "244000");
        //安庆市
        postalNum.put("安庆市", "246000");
        postalNum.put("迎江区", "246000");
        // Fifth put of 郊区, "246000", replacing the "244000" from the previous heading. One more
        // put of this key remains, the one that sets "46000".
        postalNum.put("郊区", "246000");
        postalNum.put("枞阳县", "246700");
        postalNum.put("太湖县", "246400");
        postalNum.put("望江县", "246200");
        //黄山市
        postalNum.put("黄山市", "245000");
        postalNum.put("屯溪区", "245000");
        postalNum.put("徽州区", "245000");
        postalNum.put("休宁县", "245400");
        //滁州市
        postalNum.put("滁州市", "239000");
        postalNum.put("琅琊区", "239000");
        postalNum.put("来安县", "239200");
        postalNum.put("定远县", "233200");
        postalNum.put("天长市", "239300");
        //阜阳市
        postalNum.put("阜阳市", "236000");
        postalNum.put("颍州区", "236000");
        postalNum.put("颍泉区", "236000");
        postalNum.put("太和县", "236600");
        postalNum.put("颍上县", "236200");
        //宿州市
        postalNum.put("宿州市", "234000");
        postalNum.put("墉桥区", "234000");
        postalNum.put("萧县", "235200");
        //巢湖市
        postalNum.put("巢湖市", "238000");
        postalNum.put("居巢区", "238000");
        postalNum.put("无为县", "238300");
        //六安市
        postalNum.put("六安市", "237000");
        postalNum.put("金安区", "237000");
        postalNum.put("寿县", "232200");
        postalNum.put("舒城县", "231300");
        //亳州市
        postalNum.put("亳州市", "236000");
        // 谯城区 gets "236800", while the 亳州市 key just above holds "236000", the same value as the
        // 阜阳市 key. Values need not be unique, so a reverse lookup by value would be ambiguous.
        postalNum.put("谯城区", "236800");
        postalNum.put("蒙城县", "233500");
        //池州市
        postalNum.put("池州市", "247100");
        postalNum.put("贵池区", "247100");
        postalNum.put("石台县", "245100");
        //宣城市
        postalNum.put("宣城市", "242000");
        postalNum.put("宣州区", "242000");
        postalNum.put("广德县", "242200");
        postalNum.put("绩溪县", "245300");


        //浙江省
        //杭州市
        postalNum.put("杭州市", "310000");
        postalNum.put("上城区", "310000");
        postalNum.put("江干区", "310000");
        // First put of 西湖区, "310000". The put of "330000" in the later Jiangxi additions replaces
        // it.
        postalNum.put("西湖区", "310000");
        postalNum.put("萧山区", "311200");
        postalNum.put("桐庐县", "311500");
        postalNum.put("建德市", "311600");
        //宁波市
        postalNum.put("宁波市", "315000");
        postalNum.put("海曙区", "315000");
        // Second and last put of 江北区. This "315000" replaces the "400000" from the Chongqing
        // heading.
        postalNum.put("江北区", "315000");
        postalNum.put("镇海区", "315200");
        postalNum.put("象山县", "315700");
        postalNum.put("余姚市", "315400");
        //温州市
        postalNum.put("温州市", "325000");
        postalNum.put("鹿城区", "325000");
        postalNum.put("瓯海区", "325000");
        postalNum.put("永嘉县", "325100");
        postalNum.put("苍南县", "325800");
        postalNum.put("泰顺县", "325500");
        //嘉兴市
        postalNum.put("嘉兴市", "314000");
        postalNum.put("秀城区", "314000");
        postalNum.put("海盐县", "314300");
        postalNum.put("桐乡市", "314500");
        //湖州市
        postalNum.put("湖州市", "313000");
        postalNum.put("吴兴区", "313000");
        postalNum.put("德清县", "313200");
        //绍兴市
        postalNum.put("绍兴市", "312000");
        postalNum.put("越城区", "312000");
        postalNum.put("新昌县", "312500");
        postalNum.put("上虞市", "312300");
        //金华市
        postalNum.put("金华市", "321000");
        postalNum.put("婺城区", "321000");
        postalNum.put("武义县", "321200");
        postalNum.put("磐安县", "322300");
        postalNum.put("义乌市", "322000");
        //衢州市
        postalNum.put("衢州市", "324000");
        postalNum.put("柯城区", "324000");
        postalNum.put("常山县", "324200");
        postalNum.put("龙游县", "324400");
        //舟山市
        postalNum.put("舟山市", "316000");
        postalNum.put("定海区", "316000");
        postalNum.put("岱山县", "316200");
        //台州市
        postalNum.put("台州市", "318000");
        // 椒江区 holds "317700", which differs from the "318000" of the 台州市 key above it. A city
        // key's value does not bound or predict the values of the keys grouped under it.
        postalNum.put("椒江区", "317700");
        postalNum.put("路桥区", "318000");
        postalNum.put("三门县", "317100");
        postalNum.put("仙居县", "317300");
        //丽水市
        postalNum.put("丽水市", "323000");
        postalNum.put("莲都区", "323000");
        postalNum.put("缙云县", "321400");
        postalNum.put("松阳县", "323400");
        postalNum.put("庆元县", "323800");

        //福建省
        //福州市
        postalNum.put("福州市", "350000");
        // Fourth and last put of 鼓楼区. This "350000" replaces "221000", so get of 鼓楼区 returns this
        // value.
        postalNum.put("鼓楼区", "350000");
        postalNum.put("仓山区", "350000");
        postalNum.put("晋安区", "350000");
        postalNum.put("连江县", "350500");
        postalNum.put("闽清县", "350800");
        postalNum.put("平潭县", "350400");
        //厦门市
        postalNum.put("厦门市", "361000");
        postalNum.put("思明区", "361000");
        postalNum.put("湖里区", "361000");
        postalNum.put("同安区", "361100");
        //莆田市
        postalNum.put("莆田市", "351100");
        postalNum.put("城厢区", "351100");
        postalNum.put("荔城区", "351100");
        //三明市
        postalNum.put("三明市", "365000");
        postalNum.put("梅列区", "365000");
        postalNum.put("明溪县", "365300");
        postalNum.put("宁化县", "365400");
        postalNum.put("尤溪县", "365100");
        postalNum.put("将乐县", "353300");
        postalNum.put("建宁县", "354500");
        //泉州市
        postalNum.put("泉州市", "362000");
        postalNum.put("鲤城区", "362000");
        postalNum.put("洛江区", "362000");
        postalNum.put("惠安县", "362100");
        postalNum.put("永春县", "362600");
        postalNum.put("金门县", "362000");
        postalNum.put("晋江市", "362200");
        //漳州市
        postalNum.put("漳州市", "363000");
        postalNum.put("芗城区", "363000");
        postalNum.put("云霄县", "363300");
        postalNum.put("诏安县", "363500");
        postalNum.put("东山县", "363400");
        postalNum.put("平和县", "363700");
        //南平市
        postalNum.put("南平市", "353000");
        postalNum.put("延平区", "353000");
        postalNum.put("浦城县", "353400");
        postalNum.put("松溪县", "353500");
        postalNum.put("邵武市", "354000");
        postalNum.put("建瓯市", "353100");
        //龙岩市
        postalNum.put("龙岩市", "36400");
        postalNum.put("新罗区", "364000");
        // 永定县 and 永定区, under the 张家界市 heading, are different strings, so both stay: "364100" for
        // this key and "427000" for the district.
        postalNum.put("永定县", "364100");
        postalNum.put("武平县", "364300");
        //宁德市
        postalNum.put("宁德市", "352000");
        postalNum.put("蕉城区", "352000");
        postalNum.put("古田县", "352200");
        postalNum.put("寿宁县", "355500");
        postalNum.put("柘荣县", "355300");

        //湖北省
        //武汉市
        postalNum.put("武汉市", "430000");
        // Hubei heading. Values such as "430014" and "430070" differ only in their last digits.
        // Since they are stored as text, every digit is kept exactly, and nothing normalizes a
        // value on put or get.
        postalNum.put("江岸区", "430014");
        postalNum.put("乔口区", "430000");
        postalNum.put("武昌区", "430000");
        postalNum.put("洪山区", "430070");
        postalNum.put("汉南区", "430090");
        postalNum.put("江夏区", "430200");
        //黄石市
        postalNum.put("黄石市", "435000");
        postalNum.put("黄石港区", "435000");
        postalNum.put("铁山区", "435000");
        //十堰市
        postalNum.put("十堰市", "442000");
        postalNum.put("茅箭区", "442000");
        postalNum.put("郧县", "442500");
        postalNum.put("竹山县", "442200");
        postalNum.put("房县", "442100");
        //宜昌市
        postalNum.put("宜昌市", "443000");
        postalNum.put("西陵区", "443000");
        postalNum.put("点军区", "443000");
        postalNum.put("夷陵区", "443100");
        postalNum.put("兴山县", "443700");
        postalNum.put("长阳土家族自治县", "443500");
        postalNum.put("宜都市", "443000");
        //襄樊市
        postalNum.put("襄樊市", "441000");
        postalNum.put("襄城区", "441000");
        postalNum.put("襄阳区", "441100");
        postalNum.put("谷城县", "441700");
        postalNum.put("老河口市", "441800");
        //鄂州市
        postalNum.put("鄂州市", "436000");
        postalNum.put("梁子湖区", "436000");
        //荆门市
        postalNum.put("荆门市", "448000");
        postalNum.put("东宝区", "448000");
        postalNum.put("京山县", "431800");
        //孝感市
        postalNum.put("孝感市", "432000");
        postalNum.put("孝南区", "432100");
        postalNum.put("大悟县", "432800");
        postalNum.put("应城市", "432400");
        //荆州市
        postalNum.put("荆州市", "434000");
        postalNum.put("沙市区", "434000");
        postalNum.put("公安县", "434300");
        postalNum.put("江陵县", "434100");
        postalNum.put("洪湖市", "433200");
        //黄冈市
        postalNum.put("黄冈市", "438000");
        postalNum.put("黄州区", "438000");
        postalNum.put("红安县", "438400");
        postalNum.put("英山县", "438700");
        postalNum.put("蕲春县", "435300");
        postalNum.put("麻城市", "438300");
        //咸宁市
        postalNum.put("咸宁市", "437000");
        postalNum.put("咸安区", "437000");
        postalNum.put("通城县", "437400");
        postalNum.put("通山县", "437600");
        //随州市
        postalNum.put("随州市", "441300");
        postalNum.put("曾都区", "441300");
        //恩施土家族苗族自治州
        postalNum.put("恩施土家族苗族自治州", "445000");
        postalNum.put("恩施市", "445000");
        postalNum.put("建始县", "445300");
        postalNum.put("宣恩县", "445500");
        postalNum.put("来凤县", "445700");
        //仙桃市
        postalNum.put("仙桃市", "433000");
        //天门市
        postalNum.put("天门市", "431700");

        //湖南省
        //长沙市
        postalNum.put("长沙市", "410000");
        postalNum.put("芙蓉区", "410000");
        postalNum.put("岳麓区", "410000");
        postalNum.put("雨花区", "410000");
        postalNum.put("望城县", "410200");
        //株洲市
        postalNum.put("株洲市", "412000");
        postalNum.put("荷塘区", "412000");
        postalNum.put("石峰区", "412000");
        postalNum.put("株洲县", "412000");
        postalNum.put("茶陵县", "412400");
        //湘潭市
        postalNum.put("湘潭市", "411100");
        postalNum.put("雨湖区", "411100");
        postalNum.put("湘潭县", "411200");
        //衡阳市
        postalNum.put("衡阳市", "421000");
        postalNum.put("珠晖区", "421000");
        postalNum.put("石鼓区", "421000");
        postalNum.put("南岳区", "421000");
        postalNum.put("衡南县", "421100");
        postalNum.put("衡东县", "421400");
        postalNum.put("耒阳市", "421800");
        //邵阳市
        postalNum.put("邵阳市", "422000");
        postalNum.put("双清区", "422000");
        postalNum.put("北塔区", "422000");
        postalNum.put("新邵县", "422900");
        postalNum.put("隆回县", "422200");
        postalNum.put("绥宁县", "422600");
        postalNum.put("城步苗族自治县", "422500");
        //岳阳市
        postalNum.put("岳阳市", "414000");
        postalNum.put("岳阳楼区", "414000");
        postalNum.put("君山区", "414000");
        // 华容县 keeps "414200", while 华容区, put in the later Hubei additions, keeps "436000"; the
        // final character makes them separate keys.
        postalNum.put("华容县", "414200");
        postalNum.put("平江县", "410400");
        //常德市
        postalNum.put("常德市", "415000");
        postalNum.put("武陵区", "415000");
        postalNum.put("安乡县", "415600");
        postalNum.put("澧县", "415500");
        postalNum.put("桃源县", "415700");
        //张家界市
        postalNum.put("张家界市", "427000");
        // 永定区 counterparts 永定县 under the 龙岩市 heading; as different strings, both entries stay.
        postalNum.put("永定区", "427000");
        postalNum.put("慈利县", "427200");
        //益阳市
        postalNum.put("益阳市", "413000");
        postalNum.put("资阳区", "413000");
        postalNum.put("南县", "413200");
        postalNum.put("安化县", "413500");
        //郴州市
        postalNum.put("郴州市", "423000");
        postalNum.put("北湖区", "423000");
        postalNum.put("桂阳县", "424400");
        postalNum.put("永兴县", "423300");
        postalNum.put("临武县", "424300");
        postalNum.put("桂东县", "423500");
        //永州市
        postalNum.put("永州市", "425000");
        postalNum.put("芝山区", "425000");
        postalNum.put("祁阳县", "421700");
        postalNum.put("双牌县", "425200");
        postalNum.put("江永县", "425400");
        postalNum.put("蓝山县", "425800");
        //怀化市
        postalNum.put("怀化市", "418000");
        postalNum.put("鹤城区", "418000");
        postalNum.put("沅陵县", "419600");
        postalNum.put("溆浦县", "419300");
        postalNum.put("麻阳苗族自治县", "419400");
        postalNum.put("芷江侗族自治县", "419100");
        postalNum.put("通道侗族自治县", "418500");
        //娄底市
        postalNum.put("娄底市", "417000");
        postalNum.put("娄星区", "417000");
        postalNum.put("新化县", "417600");
        //湘西土家族苗族自治州
        postalNum.put("湘西土家族苗族自治州", "416000");
        postalNum.put("吉首市", "416000");
        postalNum.put("凤凰县", "416200");
        postalNum.put("保靖县", "416500");
        postalNum.put("永顺县", "416700");

        //广东省
        //广州市
        postalNum.put("广州市", "510000");
        // Second put of 东山区, "510000". It replaces "154100" and is replaced by "830000" later, so
        // this value does not survive initialization.
        postalNum.put("东山区", "510000");
        postalNum.put("越秀区", "510000");
        postalNum.put("天河区", "510000");
        // First put of 白云区, "510000". The 贵阳市 heading puts it again with "550000", and that later
        // put sets the final value.
        postalNum.put("白云区", "510000");
        postalNum.put("番禺区", "511400");
        postalNum.put("增城市", "511300");
        //韶关市
        postalNum.put("韶关市", "512000");
        postalNum.put("武江区", "512000");
        postalNum.put("曲江区", "512100");
        postalNum.put("仁化县", "512300");
        postalNum.put("乳源瑶族自治县", "512600");
        postalNum.put("乐昌市", "512200");
        //深圳市
        postalNum.put("深圳市", "518000");
        postalNum.put("罗湖区", "518000");
        // Second and last put of 南山区. This "518000" replaces the "154100" from the 鹤岗市 heading.
        postalNum.put("南山区", "518000");
        postalNum.put("龙岗区", "518100");
        //珠海市
        postalNum.put("珠海市", "519000");
        postalNum.put("香洲区", "519000");
        //汕头市
        postalNum.put("汕头市", "515000");
        postalNum.put("龙湖区", "515000");
        postalNum.put("濠江区", "515000");
        postalNum.put("潮南区", "515100");
        //佛山市
        postalNum.put("佛山市", "528000");
        postalNum.put("禅城区", "528000");
        postalNum.put("顺德区", "528000");
        //江门市
        postalNum.put("江门市", "529000");
        postalNum.put("蓬江区", "529000");
        postalNum.put("新会区", "529100");
        postalNum.put("开平市", "529300");
        //湛江市
        postalNum.put("湛江市", "524000");
        postalNum.put("赤坎区", "524000");
        postalNum.put("坡头区", "524000");
        postalNum.put("遂溪县", "524300");
        postalNum.put("廉江市", "524400");
        //茂名市
        postalNum.put("茂名市", "525000");
        postalNum.put("茂南区", "525000");
        postalNum.put("电白县", "525400");
        postalNum.put("化州市", "525100");
        //肇庆市
        postalNum.put("肇庆市", "526000");
        postalNum.put("端州区", "526000");
        postalNum.put("广宁县", "526300");
        postalNum.put("封开县", "526500");
        postalNum.put("高要市", "526100");
        //惠州市
        postalNum.put("惠州市", "516000");
        postalNum.put("惠城区", "516000");
        postalNum.put("博罗县", "516100");
        //梅州市
        postalNum.put("梅州市", "514000");
        postalNum.put("梅江区", "514000");
        postalNum.put("大埔县", "514200");
        postalNum.put("五华县", "514400");
        postalNum.put("蕉岭县", "514100");
        //汕尾市
        postalNum.put("汕尾市", "516600");
        // Fifth and last put of 城区. This "516600" replaces the Shanxi "48000", so get of 城区
        // returns "516600". Edits to the earlier 城区 lines leave that result unchanged unless this
        // line is moved or removed.
        postalNum.put("城区", "516600");
        postalNum.put("陆河县", "516700");
        //河源市
        postalNum.put("河源市", "517000");
        postalNum.put("源城区", "517000");
        postalNum.put("龙川县", "517300");
        // 和平县 is distinct from 和平区, so both keep their own values: "517200" here and "110000" for
        // the district.
        postalNum.put("和平县", "517200");
        //阳江市
        postalNum.put("阳江市", "529500");
        postalNum.put("江城区", "529500");
        postalNum.put("阳东县", "529900");
        //清远市
        postalNum.put("清远市", "511500");
        postalNum.put("清城区", "511500");
        postalNum.put("阳山县", "513100");
        postalNum.put("连南瑶族自治县", "513300");
        //英德市
        postalNum.put("英德市", "513000");
        //东莞市
        postalNum.put("东莞市", "523000");
        //潮州市
        postalNum.put("潮州市", "521000");
        postalNum.put("湘桥区", "521000");
        //揭阳市
        postalNum.put("揭阳市", "522000");
        postalNum.put("榕城区", "522000");
        postalNum.put("揭西县", "515400");
        //云浮市
        postalNum.put("云浮市", "527300");
        postalNum.put("云城区", "527300");
        postalNum.put("郁南县", "527100");

        //广西壮族自治区
        //南宁市
        postalNum.put("南宁市", "530000");
        postalNum.put("兴宁区", "530000");
        postalNum.put("江南区", "530000");
        postalNum.put("良庆区", "530200");
        postalNum.put("武鸣县", "530100");
        postalNum.put("马山县", "530600");
        postalNum.put("宾阳县", "530400");
        //柳州市
        postalNum.put("柳州市", "545000");
        // First of three puts for 城中区: "545000" here, "810000" in the Qinghai additions, and "909"
        // among the 台湾省 short names near the end. The last is "909", so get of 城中区 returns that
        // three-character string.
        postalNum.put("城中区", "545000");
        postalNum.put("柳南区", "545000");
        postalNum.put("柳江县", "545100");
        postalNum.put("鹿寨县", "545600");
        postalNum.put("融水苗族自治县", "545300");
        //桂林市
        postalNum.put("桂林市", "541000");
        postalNum.put("秀峰区", "541000");
        postalNum.put("象山区", "541000");
        postalNum.put("雁山区", "541000");
        postalNum.put("临桂县", "541100");
        postalNum.put("全州县", "541500");
        postalNum.put("永福县", "541800");
        postalNum.put("龙胜各族自治县", "541700");
        postalNum.put("平乐县", "542400");
        //梧州市
        postalNum.put("梧州市", "543000");
        postalNum.put("万秀区", "543000");
        postalNum.put("长洲区", "543000");
        postalNum.put("藤县", "543300");
        //北海市
        postalNum.put("北海市", "536000");
        // 海城区 and 海城市, in the later Liaoning run, are separate keys, keeping "536000" and
        // "114200".
        postalNum.put("海城区", "536000");
        postalNum.put("铁山港区", "536000");
        //防城港市
        postalNum.put("防城港市", "538000");
        postalNum.put("港口区", "538000");
        postalNum.put("上思县", "535500");
        //钦州市
        postalNum.put("钦州市", "535000");
        postalNum.put("钦南区", "535000");
        postalNum.put("灵山县", "535400");
        //贵港市
        postalNum.put("贵港市", "537000");
        postalNum.put("港北区", "537100");
        postalNum.put("覃塘区", "537100");
        //玉林市
        postalNum.put("玉林市", "537000");
        postalNum.put("玉州区", "537000");
        postalNum.put("陆川县", "537700");
        postalNum.put("兴业县", "537800");
        //百色市
        postalNum.put("百色市", "533000");
        postalNum.put("右江区", "533000");
        postalNum.put("田东县", "531500");
        postalNum.put("德保县", "533700");
        postalNum.put("那坡县", "533900");
        postalNum.put("乐业县", "533200");
        // 西林县 keeps "533500", and 西林区, put in the later Heilongjiang run, keeps "153000"; the
        // suffix makes them separate keys.
        postalNum.put("西林县", "533500");
        //贺州市
        postalNum.put("贺州市", "542800");
        postalNum.put("八步区", "552106");
        postalNum.put("钟山县", "542600");
        //河池市
        postalNum.put("河池市", "547000");
        postalNum.put("金城江区", "547000");
        postalNum.put("天峨县", "547300");
        postalNum.put("东兰县", "547400");
        postalNum.put("环江毛南族自治县", "547100");
        postalNum.put("都安瑶族自治县", "530700");
        // 来宾市 and the three keys after it sit under the 河池市 heading; the flat map stores no
        // grouping.
        postalNum.put("来宾市", "546100");
        postalNum.put("兴宾区", "546100");
        postalNum.put("象州县", "545800");
        postalNum.put("金秀瑶族自治县", "545700");
        //崇左市
        postalNum.put("崇左市", "532200");
        postalNum.put("江洲区", "532200");
        postalNum.put("宁明县", "532500");
        postalNum.put("大新县", "532300");

        //江西省
        postalNum.put("南昌市", "330000");
        postalNum.put("东湖区", "330000");
        postalNum.put("青云谱区", "330000");
        postalNum.put("南昌县", "330200");
        postalNum.put("安义县", "330500");
        postalNum.put("景德镇市", "333000");
        postalNum.put("昌江区", "333000");
        postalNum.put("浮梁县", "333400");
        postalNum.put("萍乡市", "337000");
        postalNum.put("安源区", "337000");
        postalNum.put("莲花县", "337100");
        postalNum.put("九江市", "332000");
        postalNum.put("庐山区", "332900");
        postalNum.put("九江县", "332100");
        postalNum.put("修水县", "332400");
        postalNum.put("德安县", "330400");
        postalNum.put("都昌县", "332600");
        postalNum.put("彭泽县", "332700");
        postalNum.put("新余市", "336500");
        postalNum.put("渝水区", "336500");
        postalNum.put("鹰潭市", "335000");
        postalNum.put("月湖区", "335000");
        postalNum.put("赣州市", "341000");
        postalNum.put("章贡区", "341000");
        postalNum.put("信丰县", "341600");
        postalNum.put("上犹县", "341200");
        postalNum.put("安远县", "342100");
        postalNum.put("定南县", "341900");
        postalNum.put("宁都县", "342800");
        postalNum.put("兴国县", "342400");
        postalNum.put("寻乌县", "342200");
        postalNum.put("瑞金市", "342500");
        postalNum.put("吉安市", "343000");
        postalNum.put("吉州区", "343000");
        postalNum.put("吉安县", "343100");
        postalNum.put("峡江县", "331400");
        postalNum.put("永丰县", "331500");
        postalNum.put("遂川县", "343900");
        postalNum.put("安福县", "343200");
        postalNum.put("宜春市", "336000");
        postalNum.put("袁州区", "336000");
        postalNum.put("万载县", "336100");
        postalNum.put("宜丰县", "336300");
        postalNum.put("铜鼓县", "336200");
        postalNum.put("樟树市", "331200");
        postalNum.put("抚州市", "344000");
        postalNum.put("临川区", "344100");
        postalNum.put("黎川县", "344600");
        postalNum.put("崇仁县", "344200");
        postalNum.put("宜黄县", "344400");
        postalNum.put("资溪县", "335300");
        postalNum.put("上饶市", "334000");
        postalNum.put("信州区", "334000");
        postalNum.put("广丰县", "334600");
        postalNum.put("铅山县", "334500");
        postalNum.put("弋阳县", "334400");
        postalNum.put("鄱阳县", "333100");
        postalNum.put("婺源县", "333200");

        //四川省
        //成都市
        postalNum.put("成都市", "610000");
        postalNum.put("锦江区", "610000");
        postalNum.put("金牛区", "610000");
        postalNum.put("成华区", "610000");
        postalNum.put("青白江区", "610300");
        postalNum.put("金堂县", "610400");
        postalNum.put("温江县", "611100");
        postalNum.put("大邑县", "611300");
        postalNum.put("新津县", "611400");
        postalNum.put("彭州市", "610000");
        //自贡市
        postalNum.put("自贡市", "643000");
        postalNum.put("自流井区", "643000");
        postalNum.put("大安区", "643010");
        postalNum.put("荣县", "643100");
        //攀枝花市
        postalNum.put("攀枝花市", "617000");
        // 东区 and 西区, the latter put in the later Sichuan additions, are very short keys. Matching
        // is exact, so a lookup for 东区 does not find names that merely contain it, such as 东城区.
        postalNum.put("东区", "617000");
        postalNum.put("仁和区", "617000");
        //泸州市
        postalNum.put("泸州市", "646000");
        postalNum.put("江阳区", "646000");
        postalNum.put("龙马潭区", "646000");
        postalNum.put("合江县", "646200");
        //德阳市
        postalNum.put("德阳市", "618000");
        postalNum.put("旌阳区", "618000");
        postalNum.put("罗江县", "618500");
        postalNum.put("什邡市", "618400");
        //绵阳市
        postalNum.put("绵阳市", "621000");
        postalNum.put("涪城区", "621000");
        postalNum.put("三台县", "621100");
        postalNum.put("安县", "622650");
        postalNum.put("平武县", "622550");
        //广元市
        postalNum.put("广元市", "628000");
        // Third put of 市中区, "628000", replacing "272000". The 内江市 and 乐山市 headings put it twice
        // more within the next dozen lines.
        postalNum.put("市中区", "628000");
        postalNum.put("朝天区", "628000");
        postalNum.put("青川县", "628100");
        //遂宁市
        postalNum.put("遂宁市", "629000");
        postalNum.put("船山区", "629000");
        postalNum.put("蓬溪县", "629100");
        //内江市
        postalNum.put("内江市", "641000");
        // Fourth put of 市中区, "641000". A few lines down it becomes "614000", and the later
        // Shandong put finally sets it to "250000".
        postalNum.put("市中区", "641000");
        postalNum.put("威远县", "642450");
        //乐山市
        postalNum.put("乐山市", "614000");
        // Fifth put of 市中区, "614000". Only the put of "250000" beside 章丘市 comes after it.
        postalNum.put("市中区", "614000");
        postalNum.put("五通桥区", "614800");
        postalNum.put("犍为县", "614400");
        postalNum.put("夹江县", "614100");
        postalNum.put("峨边彝族自治县", "614300");
        //南充市
        postalNum.put("南充市", "637000");
        postalNum.put("顺庆区", "637000");
        postalNum.put("嘉陵区", "637500");
        postalNum.put("营山县", "637700");
        postalNum.put("仪陇县", "637600");
        //眉山市
        postalNum.put("眉山市", "620000");
        postalNum.put("东坡区", "620000");
        postalNum.put("彭山县", "620800");
        postalNum.put("丹棱县", "620200");
        //宜宾市
        postalNum.put("宜宾市", "644000");
        postalNum.put("翠屏区", "644000");
        postalNum.put("南溪县", "644100");
        postalNum.put("长宁县", "644300");
        postalNum.put("珙县", "644500");
        postalNum.put("兴文县", "644400");
        //广安市
        postalNum.put("广安市", "638500");
        postalNum.put("广安区", "638550");
        postalNum.put("武胜县", "638400");
        //达州市
        postalNum.put("达州市", "635000");
        postalNum.put("通川区", "635000");
        postalNum.put("宣汉县", "636150");
        postalNum.put("大竹县", "635100");
        //雅安市
        postalNum.put("雅安市", "625000");
        postalNum.put("雨城区", "625000");
        postalNum.put("荥经县", "625200");
        postalNum.put("石棉县", "625400");
        postalNum.put("芦山县", "625600");
        //巴中市
        postalNum.put("巴中市", "636600");
        postalNum.put("巴州区", "636600");
        postalNum.put("南江县", "635600");
        //资阳市
        postalNum.put("资阳市", "641300");
        postalNum.put("雁江区", "641300");
        postalNum.put("乐至县", "641500");
        //阿坝藏族羌族自治州
        postalNum.put("阿坝藏族羌族自治州", "624000");
        // 汶川县 holds "623000", while the 阿坝藏族羌族自治州 key above holds "624000", the same value as
        // 马尔康县. A prefecture key's value is only its own entry and is not derived from the keys
        // under it.
        postalNum.put("汶川县", "623000");
        postalNum.put("茂县", "623200");
        postalNum.put("九寨沟县", "623400");
        postalNum.put("小金县", "624200");
        postalNum.put("马尔康县", "624000");
        postalNum.put("阿坝县", "624600");
        //甘孜藏族自治州
        postalNum.put("甘孜藏族自治州", "626000");
        postalNum.put("康定县", "626000");
        postalNum.put("丹巴县", "626300");
        postalNum.put("雅江县", "627450");
        postalNum.put("炉霍县", "626500");
        postalNum.put("新龙县", "626800");
        postalNum.put("白玉县", "627150");
        postalNum.put("色达县", "626600");
        postalNum.put("巴塘县", "627650");
        postalNum.put("得荣县", "627950");
        //凉山彝族自治州
        postalNum.put("凉山彝族自治州", "615000");
        postalNum.put("西昌市", "615000");
        postalNum.put("盐源县", "615700");
        postalNum.put("会理县", "615100");
        postalNum.put("宁南县", "615400");
        postalNum.put("布拖县", "615350");
        postalNum.put("昭觉县", "616150");
        postalNum.put("冕宁县", "615600");
        postalNum.put("甘洛县", "616850");

        //贵州省
        //贵阳市
        postalNum.put("贵阳市", "550000");
        postalNum.put("南明区", "550000");
        postalNum.put("花溪区", "550000");
        // Second and last put of 白云区. This "550000" replaces the "510000" from the 广州市 heading.
        postalNum.put("白云区", "550000");
        postalNum.put("开阳县", "550300");
        postalNum.put("修文县", "550200");
        //六盘水市
        postalNum.put("六盘水市", "553000");
        postalNum.put("钟山区", "553000");
        postalNum.put("水城县", "553000");
        //遵义市
        postalNum.put("遵义市", "563000");
        postalNum.put("红花岗区", "563000");
        postalNum.put("遵义县", "563100");
        postalNum.put("绥阳县", "563300");
        postalNum.put("道真仡佬族苗族自治县", "563500");
        postalNum.put("凤冈县", "564200");
        postalNum.put("余庆县", "564400");
        postalNum.put("赤水市", "564700");
        //安顺市
        postalNum.put("安顺市", "561000");
        postalNum.put("西秀区", "561000");
        postalNum.put("普定县", "562100");
        postalNum.put("关岭布依族苗族自治县", "561300");
        //铜仁地区
        postalNum.put("铜仁地区", "554300");
        postalNum.put("铜仁市", "554300");
        postalNum.put("玉屏侗族自治县", "554000");
        postalNum.put("思南县", "565100");
        postalNum.put("德江县", "565200");
        postalNum.put("松桃苗族自治县", "554100");
        //黔西南布依族苗族自治州
        postalNum.put("黔西南布依族苗族自治州", "562400");
        postalNum.put("兴义市", "562400");
        postalNum.put("普安县", "561500");
        postalNum.put("贞丰县", "562200");
        postalNum.put("册亨县", "552200");
        //毕节地区
        postalNum.put("毕节地区", "551700");
        postalNum.put("毕节市", "551700");
        postalNum.put("黔西县", "551500");
        postalNum.put("织金县", "552100");
        postalNum.put("威宁彝族回族苗族自治县", "553100");
        //黔东南苗族侗族自治州
        postalNum.put("黔东南苗族侗族自治州", "556000");
        postalNum.put("凯里市", "556000");
        postalNum.put("施秉县", "556200");
        postalNum.put("镇远县", "557700");
        postalNum.put("天柱县", "556600");
        postalNum.put("剑河县", "556400");
        postalNum.put("黎平县", "557300");
        postalNum.put("从江县", "557400");
        postalNum.put("麻江县", "557600");
        //黔南布依族苗族自治州
        postalNum.put("黔南布依族苗族自治州", "558000");
        postalNum.put("都匀市", "558000");
        postalNum.put("荔波县", "558400");
        postalNum.put("瓮安县", "550400");
        postalNum.put("平塘县", "558300");
        postalNum.put("长顺县", "550700");
        postalNum.put("惠水县", "550600");

        //云南省
        //昆明市
        postalNum.put("昆明市", "650000");
        postalNum.put("五华区", "650000");
        postalNum.put("官渡区", "650200");
        postalNum.put("东川区", "654100");
        postalNum.put("晋宁县", "650600");
        postalNum.put("宜良县", "652100");
        postalNum.put("嵩明县", "651700");
        postalNum.put("寻甸回族彝族自治县", "655200");
        // 曲靖市 and its keys, and 玉溪市 after them, follow the 昆明市 heading with no heading of their
        // own; that placement has no effect on lookups.
        postalNum.put("曲靖市", "655000");
        postalNum.put("麒麟区", "655000");
        postalNum.put("陆良县", "655600");
        postalNum.put("罗平县", "655800");
        postalNum.put("会泽县", "654200");
        postalNum.put("玉溪市", "653100");
        postalNum.put("红塔区", "653100");
        postalNum.put("澄江县", "652500");
        postalNum.put("华宁县", "652800");
        postalNum.put("峨山彝族自治县", "653200");
        //保山市
        postalNum.put("保山市", "678000");
        postalNum.put("隆阳区", "678000");
        postalNum.put("腾冲县", "679100");
        //昭通市
        postalNum.put("昭通市", "657000");
        postalNum.put("昭阳区", "657000");
        postalNum.put("巧家县", "654600");
        postalNum.put("大关县", "657400");
        postalNum.put("绥江县", "657700");
        postalNum.put("彝良县", "657600");
        //丽江市
        postalNum.put("丽江市", "674100");
        postalNum.put("古城区", "674100");
        postalNum.put("永胜县", "674200");
        //思茅市
        postalNum.put("思茅市", "665000");
        postalNum.put("翠云区", "665000");
        postalNum.put("墨江哈尼族自治县", "654800");
        postalNum.put("景谷傣族彝族自治县", "666400");
        postalNum.put("江城哈尼族彝族自治县", "665900");
        postalNum.put("澜沧拉祜族自治县", "665600");
        //临沧市
        postalNum.put("临沧市", "677000");
        postalNum.put("临翔区", "677000");
        postalNum.put("云县", "675800");
        postalNum.put("镇康县", "677700");
        postalNum.put("耿马傣族佤族自治县", "677500");
        //楚雄彝族自治州
        postalNum.put("楚雄彝族自治州", "675000");
        postalNum.put("楚雄市", "675000");
        postalNum.put("牟定县", "675500");
        postalNum.put("姚安县", "675300");
        //永仁县
        postalNum.put("永仁县", "651400");
        //武定县
        postalNum.put("武定县", "651600");
        //红河哈尼族彝族自治州
        postalNum.put("红河哈尼族彝族自治州", "661400");
        postalNum.put("个旧市", "661000");
        postalNum.put("蒙自县", "661100");
        postalNum.put("建水县", "654300");
        postalNum.put("弥勒县", "652300");
        postalNum.put("元阳县", "662400");
        postalNum.put("金平苗族瑶族傣族自治县", "661500");
        //文山壮族苗族自治州
        postalNum.put("文山壮族苗族自治州", "663000");
        postalNum.put("文山县", "663000");
        postalNum.put("西畴县", "663500");
        postalNum.put("马关县", "663700");
        postalNum.put("广南县", "663300");
        //西双版纳傣族自治州
        postalNum.put("西双版纳傣族自治州", "666100");
        postalNum.put("景洪市", "666100");
        //大理白族自治州
        postalNum.put("大理白族自治州", "671000");
        postalNum.put("大理市", "671000");
        postalNum.put("祥云县", "672100");
        postalNum.put("弥渡县", "675600");
        postalNum.put("巍山彝族回族自治县", "672400");
        postalNum.put("云龙县", "672700");
        postalNum.put("剑川县", "671300");
        //德宏傣族景颇族自治州
        postalNum.put("德宏傣族景颇族自治州", "678400");
        postalNum.put("瑞丽市", "678600");
        postalNum.put("梁河县", "679200");
        //怒江傈僳族自治州
        postalNum.put("怒江傈僳族自治州", "673100");
        postalNum.put("泸水县", "673200");
        postalNum.put("贡山独龙族怒族自治县", "673500");
        //迪庆藏族自治州
        postalNum.put("迪庆藏族自治州", "674400");
        postalNum.put("香格里拉县", "674400");

        //西藏自治区
        //拉萨市
        postalNum.put("拉萨市", "850000");
        // First put of 城关区, "850000". The Gansu heading's put of "730030" comes later and replaces
        // it.
        postalNum.put("城关区", "850000");
        postalNum.put("当雄县", "851500");
        postalNum.put("曲水县", "850600");
        postalNum.put("墨竹工卡县", "850200");
        //昌都地区
        postalNum.put("昌都地区", "854000");
        postalNum.put("昌都县", "854000");
        postalNum.put("贡觉县", "854200");
        postalNum.put("丁青县", "855700");
        postalNum.put("八宿县", "854600");
        postalNum.put("芒康县", "854500");
        //山南地区
        postalNum.put("山南地区", "856000");
        postalNum.put("乃东县", "856100");
        postalNum.put("贡嘎县", "850700");
        postalNum.put("琼结县", "856800");
        postalNum.put("措美县", "856900");
        postalNum.put("加查县", "856400");
        postalNum.put("错那县", "856700");
        //日喀则地区
        postalNum.put("日喀则地区", "857000");
        postalNum.put("日喀则市", "857000");
        postalNum.put("江孜县", "857400");
        postalNum.put("萨迦县", "857800");
        postalNum.put("昂仁县", "858500");
        postalNum.put("白朗县", "857300");
        postalNum.put("康马县", "857500");
        postalNum.put("仲巴县", "858800");
        postalNum.put("吉隆县", "858700");
        postalNum.put("萨嘎县", "858600");
        //那曲地区
        postalNum.put("那曲地区", "852000");
        postalNum.put("那曲县", "852000");
        postalNum.put("比如县", "852300");
        postalNum.put("安多县", "853400");
        postalNum.put("索县", "852200");
        postalNum.put("巴青县", "852100");
        //阿里地区
        postalNum.put("阿里地区", "859000");
        postalNum.put("普兰县", "859500");
        postalNum.put("噶尔县", "859000");
        postalNum.put("革吉县", "859100");
        //林芝地区
        postalNum.put("林芝地区", "860000");
        postalNum.put("林芝县", "860100");
        postalNum.put("米林县", "860500");
        postalNum.put("波密县", "860300");

        //海南省
        //海口市
        postalNum.put("海口市", "570100");
        postalNum.put("秀英区", "570100");
        postalNum.put("琼山区", "571100");
        //三亚市
        postalNum.put("三亚市", "572000");
        //五指山市
        postalNum.put("五指山市", "572200");
        //儋州市
        postalNum.put("儋州市", "571700");
        //万宁市
        postalNum.put("万宁市", "571500");
        //定安县
        postalNum.put("定安县", "571200");
        //澄迈县
        postalNum.put("澄迈县", "571900");
        //白沙黎族自治县
        postalNum.put("白沙黎族自治县", "572800");
        //乐东黎族自治县
        postalNum.put("乐东黎族自治县", "572500");
        //保亭黎族苗族自治县
        postalNum.put("保亭黎族苗族自治县", "572300");
        // 西沙群岛 shares "572000" with the 三亚市 key, and 南沙群岛 and the 中沙群岛 key in the later run use
        // the same value.
        postalNum.put("西沙群岛", "572000");

        //陕西省
        postalNum.put("西安市", "710000");
        // Second and last put of 新城区. This "710000" replaces the "10000" from the Inner Mongolia
        // heading.
        postalNum.put("新城区", "710000");
        postalNum.put("莲湖区", "710000");
        postalNum.put("未央区", "710000");
        postalNum.put("阎良区", "710000");
        // Second and last put of 长安区. This "710100" replaces the Hebei "50000", so get of 长安区
        // returns "710100".
        postalNum.put("长安区", "710100");
        postalNum.put("周至县", "710400");
        postalNum.put("铜川市", "727000");
        postalNum.put("耀州区", "727100");
        postalNum.put("宝鸡市", "721000");
        postalNum.put("渭滨区", "721000");
        postalNum.put("陈仓区", "721300");
        postalNum.put("岐山县", "722400");
        postalNum.put("眉县", "722300");
        postalNum.put("千阳县", "721100");
        postalNum.put("凤县", "721700");
        postalNum.put("咸阳市", "712000");
        postalNum.put("秦都区", "712000");
        postalNum.put("渭城区", "712000");
        postalNum.put("泾阳县", "713700");
        postalNum.put("礼泉县", "713200");
        postalNum.put("彬县", "713500");
        postalNum.put("旬邑县", "711300");
        postalNum.put("武功县", "712200");
        postalNum.put("渭南市", "714000");
        postalNum.put("临渭区", "714000");
        postalNum.put("潼关县", "714300");
        postalNum.put("合阳县", "715300");
        postalNum.put("蒲城县", "715500");
        postalNum.put("富平县", "711700");
        postalNum.put("延安市", "716000");
        postalNum.put("宝塔区", "716000");
        postalNum.put("延川县", "717200");
        postalNum.put("安塞县", "717400");
        postalNum.put("吴旗县", "717600");
        postalNum.put("富县", "727500");
        postalNum.put("宜川县", "716200");
        postalNum.put("汉中市", "723000");
        postalNum.put("汉台区", "723000");
        postalNum.put("城固县", "723200");
        postalNum.put("西乡县", "723500");
        postalNum.put("宁强县", "724400");
        postalNum.put("镇巴县", "723600");
        postalNum.put("榆林市", "719000");
        postalNum.put("榆阳区", "719000");
        postalNum.put("横山县", "719200");
        postalNum.put("定边县", "718600");
        postalNum.put("米脂县", "718100");
        postalNum.put("吴堡县", "718200");
        postalNum.put("安康市", "725000");
        postalNum.put("汉滨区", "725000");
        postalNum.put("石泉县", "725200");
        postalNum.put("紫阳县", "725300");
        postalNum.put("平利县", "725500");
        postalNum.put("旬阳县", "725700");
        postalNum.put("商洛市", "726000");
        postalNum.put("商州区", "726000");
        postalNum.put("丹凤县", "726200");
        postalNum.put("山阳县", "726400");
        postalNum.put("柞水县", "711400");

        //甘肃省
        postalNum.put("兰州市", "730000");
        // Second and last put of 城关区. This "730030" replaces the "850000" from the 拉萨市 heading.
        postalNum.put("城关区", "730030");
        postalNum.put("西固区", "730060");
        postalNum.put("红古区", "730080");
        postalNum.put("皋兰县", "730200");
        postalNum.put("嘉峪关市", "735100");
        postalNum.put("金川区", "737100");
        postalNum.put("白银市", "730900");
        postalNum.put("白银区", "730900");
        postalNum.put("靖远县", "730600");
        postalNum.put("天水市", "741000");
        postalNum.put("秦州区", "741000");
        postalNum.put("清水县", "741400");
        postalNum.put("甘谷县", "741200");
        postalNum.put("武威市", "733000");
        postalNum.put("凉州区", "733000");
        postalNum.put("古浪县", "733100");
        postalNum.put("张掖市", "734000");
        postalNum.put("甘州区", "734000");
        postalNum.put("民乐县", "734500");
        postalNum.put("高台县", "734300");
        postalNum.put("平凉市", "744000");
        postalNum.put("崆峒区", "744000");
        postalNum.put("灵台县", "744400");
        postalNum.put("华亭县", "744100");
        postalNum.put("酒泉市", "735000");
        postalNum.put("肃州区", "735000");
        postalNum.put("安西县", "736100");
        postalNum.put("阿克塞哈萨克族自治县", "736400");
        postalNum.put("庆阳市", "745000");
        postalNum.put("西峰区", "745000");
        postalNum.put("环县", "745700");
        postalNum.put("合水县", "745400");
        postalNum.put("宁县", "745200");
        postalNum.put("定西市", "743000");
        postalNum.put("安定区", "744300");
        postalNum.put("陇西县", "748100");
        postalNum.put("临洮县", "730500");
        postalNum.put("陇南市", "742500");
        postalNum.put("武都区", "746000");
        postalNum.put("文县", "746400");
        postalNum.put("康县", "746500");
        postalNum.put("礼县", "742200");
        postalNum.put("临夏回族自治州", "731100");
        postalNum.put("临夏市", "731100");
        postalNum.put("康乐县", "731500");
        postalNum.put("广河县", "731300");
        postalNum.put("东乡族自治县", "731400");
        postalNum.put("甘南藏族自治州", "747000");
        postalNum.put("合作市", "747000");
        postalNum.put("卓尼县", "747600");
        postalNum.put("迭部县", "747400");
        postalNum.put("夏河县", "747100");

        //宁夏回族自治区
        postalNum.put("银川市", "750000");
        postalNum.put("兴庆区", "750000");
        postalNum.put("金凤区", "750000");
        postalNum.put("贺兰县", "750200");
        postalNum.put("石嘴山市", "753000");
        postalNum.put("大武口区", "753000");
        postalNum.put("吴忠市", "751100");
        postalNum.put("利通区", "751100");
        postalNum.put("同心县", "751300");
        postalNum.put("固原市", "756000");
        postalNum.put("原州区", "756000");
        postalNum.put("隆德县", "756300");
        postalNum.put("中卫市", "751700");
        postalNum.put("沙坡头区", "751700");

        //青海省
        postalNum.put("西宁市", "810000");
        postalNum.put("城东区", "810000");
        postalNum.put("城西区", "810000");
        postalNum.put("大通回族土族自治县", "810100");
        postalNum.put("海东地区", "810600");
        postalNum.put("平安县", "810600");
        postalNum.put("乐都县", "810700");
        postalNum.put("化隆回族自治县", "810900");
        postalNum.put("海北藏族自治州", "812200");
        postalNum.put("门源回族自治县", "810300");
        postalNum.put("海晏县", "812200");
        postalNum.put("黄南藏族自治州", "811300");
        postalNum.put("同仁县", "811300");
        postalNum.put("泽库县", "811400");
        postalNum.put("海南藏族自治州", "813000");
        postalNum.put("共和县", "813000");
        postalNum.put("贵德县", "811700");
        postalNum.put("果洛藏族自治州", "814000");
        postalNum.put("玛沁县", "814000");
        postalNum.put("甘德县", "814100");
        postalNum.put("久治县", "624700");
        postalNum.put("玉树藏族自治州", "815000");
        postalNum.put("玉树县", "815000");
        postalNum.put("称多县", "815100");
        postalNum.put("囊谦县", "815200");
        postalNum.put("海西蒙古族藏族自治州", "817000");
        postalNum.put("格尔木市", "816000");
        postalNum.put("乌兰县", "817100");

        //新疆维吾尔自治区
        postalNum.put("乌鲁木齐市", "830000");
        postalNum.put("天山区", "830000");
        // Second and last put of 新市区. This "830000" replaces the "71000" from the 保定市 heading.
        postalNum.put("新市区", "830000");
        postalNum.put("头屯河区", "830000");
        postalNum.put("克拉玛依市", "834000");
        postalNum.put("独山子区", "838600");
        postalNum.put("白碱滩区", "834000");
        postalNum.put("吐鲁番地区", "838000");
        postalNum.put("吐鲁番市", "838000");
        postalNum.put("哈密地区", "839000");
        postalNum.put("哈密市", "839000");
        postalNum.put("昌吉回族自治州", "831100");
        postalNum.put("昌吉市", "831100");
        postalNum.put("米泉市", "831400");
        postalNum.put("玛纳斯县", "832200");
        postalNum.put("吉木萨尔县", "831700");
        postalNum.put("博尔塔拉蒙古自治州", "833400");
        postalNum.put("博乐市", "833400");
        postalNum.put("巴音郭楞蒙古自治州", "841000");
        postalNum.put("库尔勒市", "841000");
        postalNum.put("尉犁县", "841500");
        postalNum.put("且末县", "841900");
        postalNum.put("和静县", "841300");
        postalNum.put("阿克苏地区", "843000");
        postalNum.put("阿克苏市", "843000");
        postalNum.put("库车县", "842000");
        postalNum.put("新和县", "842100");
        postalNum.put("乌什县", "843400");
        postalNum.put("克孜勒苏柯尔克孜自治州", "845350");
        postalNum.put("阿图什市", "845350");
        postalNum.put("阿合奇县", "843500");
        postalNum.put("喀什地区", "844000");
        postalNum.put("喀什市", "844000");
        postalNum.put("疏勒县", "844200");
        postalNum.put("泽普县", "844800");
        postalNum.put("叶城县", "844900");
        postalNum.put("岳普湖县", "844400");
        postalNum.put("塔什库尔干塔吉克自治县", "845250");
        postalNum.put("和田地区", "848000");
        postalNum.put("和田市", "848000");
        postalNum.put("墨玉县", "848100");
        postalNum.put("洛浦县", "848200");
        postalNum.put("于田县", "848400");
        postalNum.put("伊犁哈萨克自治州", "835000");
        postalNum.put("伊宁市", "835000");
        postalNum.put("伊宁县", "835100");
        postalNum.put("霍城县", "835200");
        postalNum.put("新源县", "835800");
        postalNum.put("尼勒克县", "835700");
        postalNum.put("塔城地区", "834700");
        postalNum.put("塔城市", "834300");
        postalNum.put("额敏县", "834600");
        postalNum.put("托里县", "834500");
        postalNum.put("阿勒泰地区", "836500");
        postalNum.put("阿勒泰市", "836500");
        postalNum.put("富蕴县", "836100");
        postalNum.put("哈巴河县", "836700");
        postalNum.put("石河子市", "832000");
        // 图木舒克市 reuses "844000", the value of the 喀什地区 and 喀什市 keys; values can repeat across keys
        // anywhere in the table.
        postalNum.put("图木舒克市", "844000");

        //台湾省
        postalNum.put("阿莲", "886");
        // 台湾省 heading. These keys are short names without a 市, 县 or 区 suffix, and their values are
        // three-character strings such as "887"; both are stored as written. A suffixed form of
        // one of these names finds nothing unless that form is itself a key: 安定 and 安定区 are
        // separate entries.
        postalNum.put("安定", "887");
        postalNum.put("安平", "888");
        postalNum.put("八德", "889");
        postalNum.put("八里", "890");
        postalNum.put("白河", "891");
        // 白沙 and 白沙黎族自治县 are separate keys, with "892" and "572800"; a shorter name never matches
        // part of a longer one.
        postalNum.put("白沙", "892");
        postalNum.put("北埔", "900");
        postalNum.put("北投", "901");
        postalNum.put("补子", "902");
        postalNum.put("布袋", "903");
        postalNum.put("草屯", "904");
        postalNum.put("春日", "912");
        // 长治 is distinct from the 长治市 and 长治县 keys under the Shanxi heading, so all three stay,
        // each with its own value. The 台湾省 short names continue near the end of the block,
        // starting with 板桥.
        postalNum.put("长治", "906");

        // Start of the run without headings. It adds further districts and counties for regions
        // listed above and also re-puts some names already present. Because put replaces the value
        // of an existing key, each re-put here overrides the earlier line for that name.
        postalNum.put("西城区", "100000");
        postalNum.put("宣武区", "100000");
        postalNum.put("丰台区", "100000");
        postalNum.put("海淀区", "100000");
        postalNum.put("房山区", "102400");
        postalNum.put("顺义区", "101300");
        postalNum.put("大兴区", "102600");
        postalNum.put("平谷区", "101200");
        postalNum.put("延庆县", "102100");
        // Second and last put of 河东区. This "300000" replaces the "276000" from the 临沂市 heading.
        postalNum.put("河东区", "300000");
        postalNum.put("南开区", "300000");
        postalNum.put("红桥区", "300000");
        postalNum.put("汉沽区", "300480");
        postalNum.put("东丽区", "300000");
        postalNum.put("津南区", "300000");
        postalNum.put("武清区", "301700");
        postalNum.put("宁河县", "301500");
        postalNum.put("蓟县", "301900");
        postalNum.put("卢湾区", "200000");
        postalNum.put("长宁区", "200000");
        // First put of 普陀区, "200000". It is put again with "316100" next to 嵊泗县, and that later
        // value is the one that stays.
        postalNum.put("普陀区", "200000");
        postalNum.put("虹口区", "200000");
        postalNum.put("闵行区", "201100");
        postalNum.put("嘉定区", "201800");
        // 金山区 and 金山屯区 are different strings, so the Heilongjiang key keeps "153000" and this one
        // "201500".
        postalNum.put("金山区", "201500");
        postalNum.put("青浦区", "201700");
        postalNum.put("奉贤区", "201400");
        postalNum.put("涪陵区", "408000");
        postalNum.put("大渡口区", "400000");
        postalNum.put("沙坪坝区", "400000");
        postalNum.put("南岸区", "400000");
        postalNum.put("万盛区", "400800");
        postalNum.put("渝北区", "401120");
        postalNum.put("黔江区", "409000");
        postalNum.put("綦江县", "401420");
        postalNum.put("铜梁县", "402560");
        postalNum.put("荣昌县", "402460");
        postalNum.put("梁平县", "405200");
        postalNum.put("丰都县", "408200");
        postalNum.put("武隆县", "408500");
        postalNum.put("开县", "405400");
        postalNum.put("奉节县", "404600");
        postalNum.put("巫溪县", "405800");
        postalNum.put("秀山土家族苗族自治县", "409900");
        postalNum.put("彭水苗族土家族自治县", "409600");
        postalNum.put("合川市", "401520");
        postalNum.put("南川市", "408400");
        // 鹿泉市 begins the later Hebei additions, and the values here return to five characters, the
        // same width as in the first Hebei block.
        postalNum.put("鹿泉市", "50200");
        // Third and last put of 桥东区. Tracing "54000", then "75000", then this "50000", the final
        // value is "50000".
        postalNum.put("桥东区", "50000");
        // Third and last put of 新华区. After "61000" and "467000", this "50000" is what get returns.
        postalNum.put("新华区", "50000");
        postalNum.put("裕华区", "50000");
        postalNum.put("正定县", "50800");
        postalNum.put("行唐县", "50600");
        postalNum.put("高邑县", "51330");
        postalNum.put("赞皇县", "51230");
        postalNum.put("平山县", "50400");
        postalNum.put("赵县", "51530");
        postalNum.put("藁城市", "52160");
        postalNum.put("新乐市", "50700");
        postalNum.put("路北区", "63000");
        postalNum.put("开平区", "63000");
        postalNum.put("丰润区", "63000");
        postalNum.put("滦南县", "63500");
        postalNum.put("迁西县", "64300");
        postalNum.put("唐海县", "63200");
        postalNum.put("迁安市", "64400");
        postalNum.put("卢龙县", "66400");
        postalNum.put("山海关区", "66200");
        postalNum.put("青龙满族自治县", "66500");
        postalNum.put("抚宁县", "66300");
        postalNum.put("武安市", "56300");
        postalNum.put("丛台区", "56000");
        postalNum.put("峰峰矿区", "56200");
        postalNum.put("临漳县", "56600");
        postalNum.put("大名县", "56900");
        postalNum.put("磁县", "56500");
        postalNum.put("永年县", "57150");
        postalNum.put("鸡泽县", "57350");
        postalNum.put("馆陶县", "57750");
        postalNum.put("曲周县", "57250");
        postalNum.put("沙河市", "54100");
        // Second put of 桥西区, "54000", replacing "50000". It holds only until the put of "75000"
        // beside 崇礼县, a little further down.
        postalNum.put("桥西区", "54000");
        postalNum.put("临城县", "54300");
        postalNum.put("柏乡县", "55450");
        postalNum.put("任县", "55150");
        postalNum.put("宁晋县", "55550");
        postalNum.put("新河县", "51730");
        postalNum.put("平乡县", "54500");
        postalNum.put("清河县", "54800");
        postalNum.put("南宫市", "51800");
        postalNum.put("高碑店市", "74000");
        postalNum.put("北市区", "71000");
        postalNum.put("满城县", "72150");
        postalNum.put("涞水县", "74100");
        postalNum.put("徐水县", "72550");
        postalNum.put("唐县", "72350");
        postalNum.put("容城县", "71700");
        postalNum.put("望都县", "72450");
        postalNum.put("易县", "74200");
        postalNum.put("蠡县", "71400");
        postalNum.put("博野县", "71300");
        postalNum.put("涿州市", "72750");
        postalNum.put("安国市", "71200");
        postalNum.put("崇礼县", "76350");
        // Third and last put of 桥西区. This "75000" replaces "54000", so get of 桥西区 returns "75000".
        postalNum.put("桥西区", "75000");
        postalNum.put("下花园区", "75300");
        postalNum.put("张北县", "76450");
        postalNum.put("沽源县", "76550");
        postalNum.put("蔚县", "75700");
        postalNum.put("怀安县", "76150");
        postalNum.put("怀来县", "75400");
        postalNum.put("赤城县", "75500");
        postalNum.put("围场满族蒙古族自治县", "68450");
        postalNum.put("双滦区", "67000");
        postalNum.put("承德县", "67400");
        postalNum.put("平泉县", "67500");
        postalNum.put("隆化县", "68150");
        postalNum.put("宽城满族自治县", "67600");
        postalNum.put("运河区", "61000");
        postalNum.put("青县", "62650");
        postalNum.put("海兴县", "61200");
        postalNum.put("肃宁县", "62350");
        postalNum.put("吴桥县", "61800");
        postalNum.put("孟村回族自治县", "61400");
        postalNum.put("任丘市", "62550");
        postalNum.put("河间市", "62450");
        postalNum.put("广阳区", "65000");
        postalNum.put("永清县", "65600");
        postalNum.put("大城县", "65900");
        postalNum.put("大厂回族自治县", "65300");
        postalNum.put("三河市", "65200");
        postalNum.put("深州市", "52800");
        postalNum.put("枣强县", "53100");
        postalNum.put("武强县", "53300");
        postalNum.put("安平县", "53600");
        postalNum.put("景县", "53500");
        postalNum.put("冀州市", "53200");
        // 古交市 begins the later Shanxi additions. Several keys here, such as 迎泽区, share "30000"
        // with the 太原市 key from the Shanxi heading.
        postalNum.put("古交市", "30200");
        postalNum.put("迎泽区", "30000");
        postalNum.put("尖草坪区", "30000");
        postalNum.put("晋源区", "30000");
        postalNum.put("阳曲县", "30100");
        postalNum.put("大同县", "37300");
        // First put of 矿区, "37000". The put of "45000" beside 盂县 replaces it, so get of 矿区 returns
        // "45000".
        postalNum.put("矿区", "37000");
        postalNum.put("新荣区", "37000");
        postalNum.put("天镇县", "38200");
        postalNum.put("灵丘县", "34400");
        postalNum.put("左云县", "37100");
        postalNum.put("盂县", "45100");
        // Second and last put of 矿区, "45000", replacing "37000".
        postalNum.put("矿区", "45000");
        postalNum.put("平定县", "45200");
        postalNum.put("潞城市", "47500");
        // Sixth and last put of 郊区. After 45000, 475000, 154000, 244000 and 246000, this "46000"
        // is the value get returns.
        postalNum.put("郊区", "46000");
        postalNum.put("襄垣县", "46200");
        postalNum.put("平顺县", "47400");
        postalNum.put("壶关县", "47300");
        postalNum.put("武乡县", "46300");
        postalNum.put("沁源县", "46500");
        postalNum.put("高平市", "46700");
        postalNum.put("沁水县", "48200");
        postalNum.put("陵川县", "48300");
        postalNum.put("怀仁县", "38300");
        postalNum.put("平鲁区", "38500");
        postalNum.put("应县", "37600");
        postalNum.put("介休市", "31200");
        postalNum.put("榆社县", "31800");
        postalNum.put("和顺县", "32700");
        postalNum.put("寿阳县", "31700");
        postalNum.put("祁县", "30900");
        postalNum.put("灵石县", "31300");
        postalNum.put("河津市", "43300");
        postalNum.put("临猗县", "44100");
        postalNum.put("闻喜县", "43800");
        postalNum.put("新绛县", "43100");
        postalNum.put("垣曲县", "43700");
        postalNum.put("平陆县", "44300");
        postalNum.put("永济市", "44500");
        postalNum.put("原平市", "34100");
        postalNum.put("定襄县", "35400");
        postalNum.put("代县", "34200");
        postalNum.put("宁武县", "36000");
        postalNum.put("神池县", "36100");
        postalNum.put("岢岚县", "36300");
        postalNum.put("保德县", "36600");
        postalNum.put("霍州市", "31400");
        postalNum.put("曲沃县", "43400");
        postalNum.put("襄汾县", "41500");
        postalNum.put("古县", "42400");
        postalNum.put("浮山县", "42600");
        postalNum.put("乡宁县", "42100");
        postalNum.put("隰县", "41300");
        postalNum.put("蒲县", "41200");
        postalNum.put("侯马市", "43000");
        postalNum.put("汾阳市", "32200");
        postalNum.put("文水县", "32100");
        postalNum.put("兴县", "35300");
        postalNum.put("柳林县", "33300");
        postalNum.put("岚县", "35200");
        postalNum.put("中阳县", "33400");
        postalNum.put("孝义市", "32300");

        // Henan additions, separated by blank lines only; the values are six characters again. 二七区
        // and 金水区 share "450000" with the 郑州市 key, and 南关区, in the next group, is a re-put.
        postalNum.put("登封市","452470");
        postalNum.put("二七区","450000");
        postalNum.put("金水区","450000");
        postalNum.put("邙山区","450000");
        postalNum.put("巩义市","452100");
        postalNum.put("新密市","452370");

        postalNum.put("兰考县","475300");
        postalNum.put("顺河回族区","475000");
        // Second and last put of 南关区. This "475000" replaces the "130000" from the 长春市 heading.
        postalNum.put("南关区","475000");
        postalNum.put("杞县","475200");
        // 尉氏县 and 巩义市, a few lines up, both map to "452100". A HashMap needs no special handling
        // for equal values under different keys.
        postalNum.put("尉氏县","452100");

        postalNum.put("偃师市","471900");
        postalNum.put("西工区","471000");
        postalNum.put("涧西区","471000");
        postalNum.put("洛龙区","471000");
        postalNum.put("新安县","471800");
        postalNum.put("嵩县","471400");
        postalNum.put("宜阳县","471600");
        postalNum.put("伊川县","471300");

        postalNum.put("汝州市","467500");
        postalNum.put("卫东区","467000");
        postalNum.put("湛河区","467000");
        postalNum.put("叶县","467200");
        postalNum.put("郏县","467100");

        postalNum.put("林州市","456500");
        // 林州市 is put twice in a row with the same "456500". The second put replaces the value with
        // an equal one, so the map holds one entry for this key, with that value.
        postalNum.put("林州市","456500");
        postalNum.put("北关区","455000");
        postalNum.put("龙安区","455000");
        postalNum.put("汤阴县","456150");
        postalNum.put("内黄县","456300");
        postalNum.put("淇县","456750");
        postalNum.put("山城区","458000");
        postalNum.put("浚县","456250");

        postalNum.put("辉县市","453600");
        postalNum.put("新乡县","453700");
        postalNum.put("原阳县","453500");
        postalNum.put("封丘县","453300");
        postalNum.put("卫辉市","453100");

        postalNum.put("孟州市","454750");
        postalNum.put("中站区","454150");
        // 山阳区 here and 山阳县 under the Shaanxi heading are separate keys, with "454150" and
        // "726400".
        postalNum.put("山阳区","454150");
        postalNum.put("博爱县","454450");
        postalNum.put("温县","454850");
        postalNum.put("沁阳市","454550");

        postalNum.put("濮阳县","457100");
        postalNum.put("南乐县","457400");
        postalNum.put("台前县","457600");

        postalNum.put("长葛市","461500");
        postalNum.put("许昌县","461100");
        postalNum.put("襄城县","452670");
        postalNum.put("临颍县","462600");
        postalNum.put("郾城区","462300");
        postalNum.put("舞阳县","462400");

        postalNum.put("灵宝市","472500");
        postalNum.put("渑池县","472400");
        postalNum.put("卢氏县","472200");

        postalNum.put("邓州市","474150");
        postalNum.put("卧龙区","473000");
        postalNum.put("方城县","473200");
        postalNum.put("镇平县","474250");
        postalNum.put("淅川县","474450");
        postalNum.put("唐河县","473400");
        postalNum.put("桐柏县","474750");

        postalNum.put("永城市","476600");
        postalNum.put("睢阳区","476000");
        postalNum.put("睢县","476900");
        postalNum.put("柘城县","476200");
        postalNum.put("夏邑县","476400");

        postalNum.put("息县","464300");
        postalNum.put("平桥区","464000");
        postalNum.put("光山县","465450");
        postalNum.put("商城县","465350");
        postalNum.put("潢川县","465150");

        postalNum.put("项城市","466200");
        postalNum.put("扶沟县","461300");
        postalNum.put("商水县","466100");
        postalNum.put("郸城县","477150");
        postalNum.put("太康县","475400");

        postalNum.put("新蔡县","463500");
        postalNum.put("西平县","463900");
        postalNum.put("平舆县","463400");
        postalNum.put("确山县","463200");
        postalNum.put("汝南县","463300");

        // Liaoning additions. Districts such as 沈河区 share "110000" with the 沈阳市 key, and a few
        // names here repeat earlier keys and take over their values.
        postalNum.put("新民市", "110300");
        postalNum.put("沈河区", "110000");
        postalNum.put("皇姑区", "110000");
        postalNum.put("苏家屯区", "110100");
        postalNum.put("新城子区", "110000");
        postalNum.put("辽中县", "110200");
        postalNum.put("法库县", "110400");
        postalNum.put("庄河市", "116400");
        postalNum.put("西岗区", "116000");
        postalNum.put("甘井子区", "116000");
        postalNum.put("金州区", "116000");
        postalNum.put("瓦房店市", "116300");
        postalNum.put("海城市", "114200");
        // Third and last put of 铁西区. After "110020" and "136000", this "114000" is the final
        // value.
        postalNum.put("铁西区", "114000");
        postalNum.put("千山区", "114000");
        postalNum.put("岫岩满族自治县", "118400");
        postalNum.put("清原满族自治县", "113300");
        postalNum.put("东洲区", "113000");
        postalNum.put("顺城区", "113000");
        postalNum.put("新宾满族自治县", "113200");
        postalNum.put("桓仁满族自治县", "117200");
        postalNum.put("溪湖区", "117000");
        postalNum.put("南芬区", "117000");
        postalNum.put("凤城市", "118100");
        postalNum.put("振兴区", "118000");
        postalNum.put("宽甸满族自治县", "118200");
        postalNum.put("北宁市", "121300");
        postalNum.put("凌河区", "121000");
        postalNum.put("黑山县", "121400");
        postalNum.put("凌海市", "121200");
        postalNum.put("大石桥市", "115100");
        postalNum.put("西市区", "115000");
        postalNum.put("老边区", "115000");
        postalNum.put("彰武县", "123200");
        postalNum.put("新邱区", "123000");
        postalNum.put("清河门区", "123000");
        postalNum.put("阜新蒙古族自治县", "123100");
        postalNum.put("灯塔市", "111300");
        postalNum.put("文圣区", "111000");
        postalNum.put("弓长岭区", "111000");
        postalNum.put("辽阳县", "111200");
        postalNum.put("盘山县", "124100");
        postalNum.put("兴隆台区", "124000");
        postalNum.put("开原市", "112300");
        // Second and last put of 清河区. This "112000" replaces the "223001" from the 淮安市 heading.
        postalNum.put("清河区", "112000");
        postalNum.put("西丰县", "112400");
        postalNum.put("凌源市", "122500");
        postalNum.put("龙城区", "122000");
        postalNum.put("建平县", "122400");
        postalNum.put("北票市", "122100");
        postalNum.put("兴城市", "125100");
        postalNum.put("龙港区", "125000");
        postalNum.put("绥中县", "125200");
        postalNum.put("德惠市", "130300");
        postalNum.put("宽城区", "130000");
        postalNum.put("二道区", "130000");
        postalNum.put("双阳区", "130600");
        postalNum.put("九台市", "130500");
        postalNum.put("磐石市", "132300");
        postalNum.put("龙潭区", "132000");
        postalNum.put("丰满区", "132000");
        postalNum.put("蛟河市", "132500");
        postalNum.put("舒兰市", "132600");
        postalNum.put("双辽市", "136400");
        // Second and last put of 铁东区. This "136000" replaces the "114000" from the 鞍山市 heading.
        postalNum.put("铁东区", "136000");
        postalNum.put("伊通满族自治县", "130700");
        postalNum.put("东辽县", "136600");
        // First put of 西安区, "136200". The put with "157000" beside 阳明区 replaces it. 西安市, under the
        // Shaanxi heading, is a different key.
        postalNum.put("西安区", "136200");
        postalNum.put("集安市", "134200");
        postalNum.put("二道江区", "134000");
        postalNum.put("辉南县", "135100");
        postalNum.put("梅河口市", "135000");
        postalNum.put("临江市", "134600");
        postalNum.put("抚松县", "134500");
        postalNum.put("长白朝鲜族自治县", "134400");
        postalNum.put("扶余县", "131200");
        postalNum.put("前郭尔罗斯蒙古族自治县", "131100");
        postalNum.put("乾安县", "131400");
        postalNum.put("大安市", "131300");
        postalNum.put("镇赉县", "137300");
        postalNum.put("洮南市", "137100");
        postalNum.put("汪清县", "133200");
        postalNum.put("图们市", "133100");
        postalNum.put("珲春市", "133300");
        postalNum.put("和龙市", "133500");
        // Heilongjiang additions. 南岗区, 香坊区 and 平房区 share "150000" with the 哈尔滨市 key.
        postalNum.put("南岗区", "150000");
        postalNum.put("香坊区", "150000");
        postalNum.put("平房区", "150000");
        postalNum.put("呼兰区", "150500");
        postalNum.put("方正县", "150800");
        postalNum.put("巴彦县", "151800");
        postalNum.put("通河县", "150900");
        postalNum.put("阿城市", "150300");
        postalNum.put("尚志市", "150600");
        postalNum.put("建华区", "161000");
        postalNum.put("昂昂溪区", "161000");
        postalNum.put("碾子山区", "161000");
        postalNum.put("龙江县", "161100");
        postalNum.put("泰来县", "162400");
        postalNum.put("富裕县", "161200");
        postalNum.put("克东县", "164800");
        postalNum.put("讷河市", "161300");
        postalNum.put("密山市", "158300");
        postalNum.put("恒山区", "158100");
        // 梨树区 is distinct from 梨树县 under the 四平市 heading, so they keep "158100" and "136500".
        postalNum.put("梨树区", "158100");
        postalNum.put("麻山区", "158100");
        postalNum.put("虎林市", "158400");
        postalNum.put("工农区", "154100");
        postalNum.put("兴安区", "154100");
        postalNum.put("兴山区", "154100");
        postalNum.put("绥滨县", "156200");
        postalNum.put("岭东区", "155100");
        // Second and last put of 宝山区. This "155100" replaces the Shanghai "201900".
        postalNum.put("宝山区", "155100");
        postalNum.put("友谊县", "155800");
        postalNum.put("饶河县", "155700");
        postalNum.put("杜尔伯特蒙古族自治县", "166200");
        postalNum.put("龙凤区", "163000");
        postalNum.put("红岗区", "163000");
        postalNum.put("肇州县", "166400");
        postalNum.put("林甸县", "166300");
        postalNum.put("铁力市", "152500");
        postalNum.put("南岔区", "153000");
        postalNum.put("西林区", "153000");
        postalNum.put("新青区", "153000");
        postalNum.put("金山屯区", "153000");
        postalNum.put("乌马河区", "153000");
        postalNum.put("带岭区", "153000");
        postalNum.put("红星区", "153000");
        postalNum.put("嘉荫县", "153200");
        postalNum.put("富锦市", "156100");
        // Second and last put of 向阳区. This "154000" replaces the "154100" from the 鹤岗市 heading.
        postalNum.put("向阳区", "154000");
        postalNum.put("东风区", "154000");
        postalNum.put("桦南县", "154400");
        postalNum.put("汤原县", "154700");
        postalNum.put("同江市", "156400");
        postalNum.put("桃山区", "154600");
        postalNum.put("勃利县", "154500");
        postalNum.put("阳明区", "157000");
        // Second and last put of 西安区. This "157000" replaces "136200".
        postalNum.put("西安区", "157000");
        postalNum.put("林口县", "157600");
        postalNum.put("海林市", "157100");
        postalNum.put("穆棱市", "157500");
        postalNum.put("嫩江县", "161400");
        postalNum.put("孙吴县", "164200");
        postalNum.put("五大连池市", "164100");
        postalNum.put("望奎县", "152100");
        postalNum.put("青冈县", "151600");
        postalNum.put("明水县", "151700");
        postalNum.put("安达市", "151400");
        postalNum.put("海伦市", "152300");
        postalNum.put("漠河县", "165300");
        postalNum.put("塔河县", "165200");
        // Inner Mongolia additions, mostly with five-character values like that region's first
        // block; a few keys, such as 阿荣旗 and 额济纳旗, hold six-character ones. Width is set entry by
        // entry.
        postalNum.put("武川县", "11700");
        postalNum.put("回民区", "10000");
        postalNum.put("土默特左旗", "10100");
        postalNum.put("和林格尔县", "11500");
        postalNum.put("达尔罕茂明安联合旗", "14500");
        postalNum.put("昆都伦区", "14000");
        postalNum.put("白云矿区", "14000");
        postalNum.put("固阳县", "14200");
        postalNum.put("乌达区", "16000");
        postalNum.put("海南区", "16000");
        postalNum.put("元宝山区", "24000");
        postalNum.put("阿鲁科尔沁旗", "25500");
        postalNum.put("巴林右旗", "25150");
        postalNum.put("克什克腾旗", "25350");
        postalNum.put("喀喇沁旗", "24400");
        postalNum.put("敖汉旗", "24300");
        postalNum.put("霍林郭勒市", "29200");
        postalNum.put("科尔沁左翼中旗", "29300");
        postalNum.put("开鲁县", "28400");
        postalNum.put("奈曼旗", "28300");
        postalNum.put("伊金霍洛旗", "17200");
        postalNum.put("鄂托克前旗", "16200");
        postalNum.put("杭锦旗", "17400");
        postalNum.put("根河市", "22350");
        postalNum.put("阿荣旗", "162750");
        postalNum.put("鄂伦春自治旗", "22450");
        postalNum.put("陈巴尔虎旗", "21500");
        postalNum.put("新巴尔虎右旗", "21300");
        postalNum.put("牙克石市", "22150");
        postalNum.put("额尔古纳市", "22250");
        postalNum.put("杭锦后旗", "15400");
        postalNum.put("五原县", "15100");
        postalNum.put("乌拉特前旗", "14400");
        postalNum.put("乌拉特后旗", "15500");
        postalNum.put("丰镇市", "12100");
        postalNum.put("卓资县", "12300");
        postalNum.put("商都县", "13400");
        postalNum.put("凉城县", "13750");
        postalNum.put("察哈尔右翼中旗", "13500");
        postalNum.put("四子王旗", "11800");
        postalNum.put("突泉县", "137500");
        postalNum.put("阿尔山市", "137400");
        postalNum.put("科尔沁右翼中旗", "29400");
        postalNum.put("多伦县", "27300");
        postalNum.put("锡林浩特市", "26000");
        postalNum.put("苏尼特左旗", "11300");
        postalNum.put("东乌珠穆沁旗", "26300");
        postalNum.put("太仆寺旗", "27000");
        postalNum.put("正镶白旗", "13800");
        postalNum.put("额济纳旗", "735400");
        postalNum.put("阿拉善右旗", "737300");
        // Jiangsu additions. The keys 白下区, 建邺区, 下关区 and 栖霞区 share "210000" with the 南京市 key.
        postalNum.put("高淳县", "211300");
        postalNum.put("白下区", "210000");
        postalNum.put("建邺区", "210000");
        postalNum.put("下关区", "210000");
        postalNum.put("栖霞区", "210000");
        postalNum.put("江宁区", "211100");
        postalNum.put("溧水县", "211200");
        postalNum.put("宜兴市", "214200");
        postalNum.put("南长区", "214000");
        postalNum.put("锡山区", "214000");
        postalNum.put("江阴市", "214400");
        postalNum.put("邳州市", "221300");
        postalNum.put("云龙区", "221000");
        postalNum.put("贾汪区", "221000");
        postalNum.put("丰县", "221700");
        postalNum.put("铜山县", "221100");
        postalNum.put("新沂市", "221400");
        postalNum.put("金坛市", "213200");
        postalNum.put("钟楼区", "213000");
        postalNum.put("武进区", "213100");
        postalNum.put("太仓市", "215400");
        postalNum.put("平江区", "215000");
        postalNum.put("虎丘区", "215000");
        postalNum.put("相城区", "215100");
        postalNum.put("张家港市", "215600");
        postalNum.put("吴江市", "215200");
        postalNum.put("海门市", "226100");
        postalNum.put("港闸区", "226000");
        postalNum.put("如东县", "226400");
        postalNum.put("如皋市", "226500");
        postalNum.put("灌南县", "223500");
        postalNum.put("新浦区", "222000");
        postalNum.put("赣榆县", "222100");
        postalNum.put("灌云县", "222200");
        postalNum.put("金湖县", "211600");
        postalNum.put("楚州区", "223200");
        postalNum.put("清浦区", "223001");
        postalNum.put("洪泽县", "223100");
        postalNum.put("大丰市", "224100");
        postalNum.put("响水县", "224600");
        postalNum.put("阜宁县", "224400");
        postalNum.put("建湖县", "224700");
        postalNum.put("江都市", "225200");
        postalNum.put("邗江区", "225100");
        postalNum.put("仪征市", "211400");
        postalNum.put("句容市", "212400");
        postalNum.put("润州区", "212000");
        postalNum.put("丹阳市", "212300");
        postalNum.put("姜堰市", "225500");
        postalNum.put("高港区", "225300");
        postalNum.put("靖江市", "214500");
        postalNum.put("泗洪县", "223900");
        postalNum.put("宿豫区", "223800");
        postalNum.put("泗阳县", "223700");
        postalNum.put("章丘市", "250200");
        // Sixth and last put of 市中区. After 277000, 272000, 628000, 641000 and 614000, this
        // "250000" is what get returns.
        postalNum.put("市中区", "250000");
        postalNum.put("天桥区", "250000");
        postalNum.put("长清区", "250300");
        postalNum.put("济阳县", "251400");
        postalNum.put("莱西市", "266600");
        postalNum.put("市北区", "266000");
        postalNum.put("黄岛区", "266000");
        postalNum.put("李沧区", "266000");
        postalNum.put("胶州市", "266300");
        postalNum.put("平度市", "266700");
        postalNum.put("沂源县", "256100");
        postalNum.put("张店区", "25500");
        postalNum.put("临淄区", "255400");
        postalNum.put("桓台县", "256400");
        postalNum.put("滕州市", "277500");
        postalNum.put("薛城区", "277000");
        postalNum.put("台儿庄区", "277400");
        postalNum.put("广饶县", "257300");
        postalNum.put("河口区", "257200");
        postalNum.put("利津县", "257400");
        postalNum.put("海阳市", "265100");
        postalNum.put("福山区", "265500");
        postalNum.put("莱山区", "264000");
        postalNum.put("龙口市", "265700");
        postalNum.put("莱州市", "261400");
        postalNum.put("招远市", "265400");
        postalNum.put("昌邑市", "261300");
        postalNum.put("寒亭区", "261100");
        postalNum.put("奎文区", "261000");
        postalNum.put("昌乐县", "262400");
        postalNum.put("诸城市", "262200");
        postalNum.put("安丘市", "262100");
        postalNum.put("邹城市", "273500");
        postalNum.put("任城区", "272000");
        postalNum.put("鱼台县", "272300");
        postalNum.put("嘉祥县", "272400");
        postalNum.put("泗水县", "273200");
        postalNum.put("曲阜市", "273100");
        postalNum.put("肥城市", "271600");
        postalNum.put("岱岳区", "271000");
        postalNum.put("东平县", "271500");
        postalNum.put("乳山市", "264500");
        postalNum.put("文登市", "264400");
        postalNum.put("莒县", "276500");
        postalNum.put("岚山区", "276800");
        postalNum.put("钢城区", "271100");
        postalNum.put("临沭县", "276700");
        postalNum.put("罗庄区", "276000");
        postalNum.put("沂南县", "276300");
        postalNum.put("沂水县", "276400");
        postalNum.put("费县", "273400");
        postalNum.put("莒南县", "276600");
        postalNum.put("禹城市", "251200");
        postalNum.put("陵县", "253500");
        postalNum.put("庆云县", "253700");
        postalNum.put("齐河县", "251100");
        postalNum.put("夏津县", "253200");
        postalNum.put("乐陵市", "253600");
        postalNum.put("临清市", "252600");
        postalNum.put("阳谷县", "252300");
        postalNum.put("茌平县", "252100");
        postalNum.put("冠县", "252500");
        postalNum.put("邹平县", "256200");
        postalNum.put("惠民县", "251700");
        postalNum.put("无棣县", "251900");
        postalNum.put("博兴县", "256500");
        postalNum.put("东明县", "274500");
        postalNum.put("曹县", "274400");
        postalNum.put("成武县", "274200");
        postalNum.put("郓城县", "274700");
        postalNum.put("定陶县", "274100");
        // Anhui additions. 肥东县 shares "230000" with the 合肥市 key.
        postalNum.put("肥东县", "230000");
        postalNum.put("肥西县", "231200");
        postalNum.put("南陵县", "242400");
        postalNum.put("马塘区", "241000");
        postalNum.put("鸠江区", "241000");
        postalNum.put("繁昌县", "241200");
        postalNum.put("固镇县", "233700");
        postalNum.put("蚌山区", "233000");
        postalNum.put("淮上区", "233000");
        postalNum.put("五河县", "233300");
        postalNum.put("凤台县", "232100");
        postalNum.put("田家庵区", "232000");
        postalNum.put("八公山区", "232000");
        postalNum.put("当涂县", "243100");
        postalNum.put("花山区", "243000");
        postalNum.put("濉溪县", "235100");
        postalNum.put("相山区", "235000");
        postalNum.put("铜陵县", "244100");
        postalNum.put("狮子山区", "244000");
        postalNum.put("桐城市", "231400");
        postalNum.put("大观区", "246000");
        postalNum.put("怀宁县", "246100");
        postalNum.put("潜山县", "246300");
        postalNum.put("宿松县", "246500");
        postalNum.put("岳西县", "246600");
        postalNum.put("祁门县", "245600");
        // 黄山区 is a separate key from 黄山市, though both map to "245000".
        postalNum.put("黄山区", "245000");
        postalNum.put("歙县", "245200");
        postalNum.put("黟县", "245500");
        postalNum.put("明光市", "239400");
        postalNum.put("南谯区", "239000");
        postalNum.put("全椒县", "239500");
        postalNum.put("凤阳县", "233100");
        postalNum.put("界首市", "236500");
        postalNum.put("颍东区", "236000");
        postalNum.put("临泉县", "236400");
        postalNum.put("阜南县", "236300");
        postalNum.put("泗县", "234300");
        postalNum.put("砀山县", "235300");
        postalNum.put("灵璧县", "234200");
        postalNum.put("和县", "238200");
        postalNum.put("庐江县", "231500");
        postalNum.put("含山县", "238100");
        postalNum.put("裕安区", "237000");
        postalNum.put("霍邱县", "237400");
        postalNum.put("金寨县", "237300");
        postalNum.put("利辛县", "236700");
        postalNum.put("涡阳县", "233600");
        postalNum.put("青阳县", "242800");
        postalNum.put("东至县", "247200");
        postalNum.put("宁国市", "242300");
        postalNum.put("郎溪县", "242100");
        postalNum.put("泾县", "242500");
        postalNum.put("旌德县", "242600");
        // Zhejiang additions. 下城区, 拱墅区 and 滨江区 share "310000" with the 杭州市 key.
        postalNum.put("临安市", "311300");
        postalNum.put("下城区", "310000");
        postalNum.put("拱墅区", "310000");
        postalNum.put("滨江区", "310000");
        postalNum.put("余杭区", "311100");
        postalNum.put("淳安县", "311700");
        postalNum.put("富阳市", "311400");
        postalNum.put("奉化市", "315500");
        postalNum.put("江东区", "315000");
        postalNum.put("北仑区", "315800");
        postalNum.put("鄞州区", "315100");
        postalNum.put("宁海县", "315600");
        postalNum.put("慈溪市", "315300");
        postalNum.put("乐清市", "325600");
        postalNum.put("龙湾区", "325000");
        postalNum.put("洞头县", "325700");
        postalNum.put("平阳县", "325400");
        postalNum.put("文成县", "325300");
        postalNum.put("瑞安市", "325200");
        postalNum.put("平湖市", "314200");
        postalNum.put("嘉善县", "314100");
        postalNum.put("海宁市", "314400");
        postalNum.put("安吉县", "313300");
        postalNum.put("南浔区", "313000");
        postalNum.put("长兴县", "313100");
        postalNum.put("嵊州市", "312400");
        postalNum.put("绍兴县", "312000");
        postalNum.put("诸暨市", "311800");
        postalNum.put("永康市", "321300");
        postalNum.put("金东区", "321000");
        postalNum.put("浦江县", "322200");
        postalNum.put("兰溪市", "321100");
        postalNum.put("东阳市", "322100");
        postalNum.put("江山市", "324100");
        postalNum.put("衢江区", "324000");
        postalNum.put("开化县", "324300");
        postalNum.put("嵊泗县", "202450");
        // Second and last put of 普陀区. This "316100" replaces the Shanghai "200000".
        postalNum.put("普陀区", "316100");
        postalNum.put("临海市", "317000");
        postalNum.put("黄岩区", "318020");
        postalNum.put("玉环县", "317600");
        postalNum.put("天台县", "317200");
        postalNum.put("温岭市", "317500");
        postalNum.put("龙泉市", "323700");
        postalNum.put("青田县", "323900");
        postalNum.put("遂昌县", "323300");
        postalNum.put("云和县", "323600");
        postalNum.put("景宁畲族自治县", "323500");
        // Fujian additions. 台江区 and 马尾区 share "350000" with the 福州市 key.
        postalNum.put("长乐市", "350200");
        postalNum.put("台江区", "350000");
        postalNum.put("马尾区", "350000");
        postalNum.put("闽侯县", "350100");
        postalNum.put("罗源县", "350600");
        postalNum.put("永泰县", "350700");
        postalNum.put("福清市", "350300");
        postalNum.put("翔安区", "361100");
        postalNum.put("海沧区", "361000");
        postalNum.put("集美区", "361000");
        postalNum.put("仙游县", "351200");
        postalNum.put("涵江区", "351100");
        postalNum.put("秀屿区", "351100");
        postalNum.put("永安市", "366000");
        postalNum.put("三元区", "365000");
        postalNum.put("清流县", "365300");
        postalNum.put("大田县", "366100");
        postalNum.put("沙县", "365500");
        postalNum.put("泰宁县", "354400");
        postalNum.put("南安市", "362300");
        postalNum.put("丰泽区", "362000");
        postalNum.put("泉港区", "362100");
        postalNum.put("安溪县", "362400");
        postalNum.put("德化县", "362500");
        postalNum.put("石狮市", "362700");
        postalNum.put("龙海市", "363100");
        postalNum.put("龙文区", "363000");
        postalNum.put("漳浦县", "363200");
        postalNum.put("长泰县", "363900");
        postalNum.put("南靖县", "363600");
        postalNum.put("华安县", "363800");
        postalNum.put("建阳市", "354200");
        postalNum.put("顺昌县", "353200");
        postalNum.put("光泽县", "354100");
        postalNum.put("政和县", "353600");
        postalNum.put("武夷山市", "354300");
        postalNum.put("漳平市", "364400");
        postalNum.put("长汀县", "366300");
        postalNum.put("上杭县", "364200");
        postalNum.put("连城县", "366200");
        postalNum.put("福鼎市", "355200");
        postalNum.put("霞浦县", "355100");
        postalNum.put("屏南县", "352300");
        postalNum.put("周宁县", "355400");
        postalNum.put("福安市", "355000");
        // Hubei additions. 江汉区 shares "430000" with the 武汉市 key, while the other districts here
        // have values of their own.
        postalNum.put("新洲区", "431400");
        postalNum.put("江汉区", "430000");
        postalNum.put("汉阳区", "430050");
        // Second and last put of 青山区. This "430080" replaces the "14000" from the 包头市 heading.
        postalNum.put("青山区", "430080");
        postalNum.put("东西湖区", "430040");
        postalNum.put("蔡甸区", "430100");
        postalNum.put("黄陂区", "432200");
        postalNum.put("大冶市", "435100");
        postalNum.put("下陆区", "435000");
        postalNum.put("阳新县", "435200");
        postalNum.put("丹江口市", "442700");
        postalNum.put("张湾区", "442000");
        postalNum.put("郧西县", "442600");
        postalNum.put("竹溪县", "442300");
        postalNum.put("枝江市", "443200");
        postalNum.put("伍家岗区", "443000");
        postalNum.put("虎亭区", "443000");
        postalNum.put("远安县", "444200");
        postalNum.put("秭归县", "443600");
        postalNum.put("五峰土家族自治县", "443400");
        postalNum.put("当阳市", "444100");
        postalNum.put("宜城市", "441400");
        postalNum.put("樊城区", "441000");
        postalNum.put("南漳县", "441500");
        postalNum.put("保康县", "441600");
        postalNum.put("枣阳市", "441200");
        postalNum.put("鄂城区", "436000");
        // 鄂城区 and 华容区 share "436000" with the 鄂州市 key.
        postalNum.put("华容区", "436000");
        postalNum.put("钟祥市", "431900");
        postalNum.put("掇刀区", "448000");
        postalNum.put("沙洋县", "448200");
        postalNum.put("汉川市", "432300");
        postalNum.put("孝昌县", "432900");
        postalNum.put("云梦县", "432500");
        postalNum.put("安陆市", "432600");
        postalNum.put("松滋市", "434200");
        postalNum.put("荆州区", "434020");
        postalNum.put("监利县", "433300");
        postalNum.put("石首市", "434400");
        postalNum.put("武穴市", "435400");
        postalNum.put("团风县", "438000");
        postalNum.put("罗田县", "438600");
        postalNum.put("浠水县", "438200");
        postalNum.put("黄梅县", "435500");
        postalNum.put("赤壁市", "437300");
        postalNum.put("嘉鱼县", "437200");
        postalNum.put("崇阳县", "437500");
        postalNum.put("广水市", "432700");
        postalNum.put("鹤峰县", "445800");
        postalNum.put("利川市", "445400");
        postalNum.put("巴东县", "444300");
        postalNum.put("咸丰县", "445600");
        postalNum.put("潜江市", "433100");
        postalNum.put("神农架林区", "442400");
        // Hunan additions. 天心区 and 开福区 share "410000" with the 长沙市 key.
        postalNum.put("浏阳市", "410300");
        postalNum.put("天心区", "410000");
        postalNum.put("开福区", "410000");
        postalNum.put("长沙县", "410100");
        postalNum.put("宁乡县", "410600");
        postalNum.put("醴陵市", "412200");
        postalNum.put("芦淞区", "412000");
        postalNum.put("天元区", "412000");
        postalNum.put("攸县", "412300");
        postalNum.put("炎陵县", "412500");
        postalNum.put("韶山市", "411300");
        postalNum.put("岳塘区", "411100");
        postalNum.put("湘乡市", "411400");
        postalNum.put("常宁市", "421500");
        postalNum.put("雁峰区", "421000");
        postalNum.put("蒸湘区", "421000");
        postalNum.put("衡阳县", "421200");
        postalNum.put("衡山县", "421300");
        postalNum.put("祁东县", "421600");
        postalNum.put("武冈市", "422400");
        postalNum.put("大祥区", "422000");
        postalNum.put("邵东县", "422800");
        postalNum.put("邵阳县", "422100");
        postalNum.put("洞口县", "422300");
        postalNum.put("新宁县", "422700");
        postalNum.put("临湘市", "414300");
        postalNum.put("云溪区", "414000");
        postalNum.put("岳阳县", "414100");
        postalNum.put("湘阴县", "410500");
        postalNum.put("汨罗市", "414400");
        postalNum.put("津市市", "415400");
        postalNum.put("鼎城区", "415100");
        postalNum.put("汉寿县", "415900");
        postalNum.put("临澧县", "415200");
        postalNum.put("石门县", "415300");
        postalNum.put("桑植县", "427100");
        postalNum.put("武陵源区", "427400");
        postalNum.put("沅江市", "413100");
        postalNum.put("赫山区", "413000");
        postalNum.put("桃江县", "413400");
        postalNum.put("资兴市", "423400");
        postalNum.put("苏仙区", "423000");
        postalNum.put("宜章县", "424200");
        postalNum.put("嘉禾县", "424500");
        postalNum.put("汝城县", "424100");
        postalNum.put("安仁县", "423600");
        postalNum.put("江华瑶族自治县", "425500");
        postalNum.put("冷水滩区", "425000");
        postalNum.put("东安县", "425900");
        postalNum.put("道县", "425300");
        postalNum.put("宁远县", "425600");
        postalNum.put("新田县", "425700");
        postalNum.put("洪江市", "418200");
        postalNum.put("中方县", "418000");
        postalNum.put("辰溪县", "419500");
        postalNum.put("会同县", "418300");
        postalNum.put("新晃侗族自治县", "419200");
        postalNum.put("靖州苗族侗族自治县", "418400");
        postalNum.put("涟源市", "417100");
        postalNum.put("双峰县", "417700");
        postalNum.put("冷水江市", "417500");
        // 龙山县 is a separate key from 龙山区 under the 辽源市 heading, and each keeps its own value.
        postalNum.put("龙山县", "416800");
        postalNum.put("泸溪县", "416100");
        postalNum.put("花垣县", "416400");
        postalNum.put("古丈县", "416300");
        // Guangdong additions. 荔湾区, 海珠区 and 芳村区 share "510000" with the 广州市 key.
        postalNum.put("从化市", "510900");
        postalNum.put("荔湾区", "510000");
        postalNum.put("海珠区", "510000");
        postalNum.put("芳村区", "510000");
        postalNum.put("黄埔区", "510700");
        postalNum.put("花都区", "510800");
        postalNum.put("南雄市", "512400");
        postalNum.put("浈江区", "512000");
        postalNum.put("始兴县", "512500");
        postalNum.put("翁源县", "512600");
        postalNum.put("新丰县", "511100");
        postalNum.put("盐田区", "518000");
        postalNum.put("福田区", "518000");
        postalNum.put("宝安区", "518100");
        postalNum.put("金湾区", "519090");
        postalNum.put("斗门区", "519100");
        postalNum.put("澄海区", "515800");
        postalNum.put("金平区", "515000");
        postalNum.put("潮阳区", "515100");
        postalNum.put("南澳县", "515900");
        postalNum.put("高明区", "528500");
        postalNum.put("南海区", "528200");
        postalNum.put("三水区", "528100");
        postalNum.put("恩平市", "529400");
        postalNum.put("江海区", "529000");
        postalNum.put("台山市", "529200");
        postalNum.put("鹤山市", "529700");
        postalNum.put("吴川市", "524500");
        postalNum.put("霞山区", "524000");
        postalNum.put("麻章区", "524000");
        postalNum.put("徐闻县", "524100");
        postalNum.put("雷州市", "524200");
        postalNum.put("信宜市", "525300");
        postalNum.put("茂港区", "525000");
        postalNum.put("高州市", "525200");
        postalNum.put("四会市", "526200");
        postalNum.put("鼎湖区", "526000");
        postalNum.put("怀集县", "526400");
        postalNum.put("德庆县", "526600");
        postalNum.put("龙门县", "516800");
        postalNum.put("惠阳区", "516200");
        postalNum.put("惠东县", "516300");
        postalNum.put("兴宁市", "514500");
        postalNum.put("梅县", "514700");
        postalNum.put("丰顺县", "514300");
        postalNum.put("平远县", "514600");
        postalNum.put("陆丰市", "516500");
        postalNum.put("海丰县", "516400");
        postalNum.put("东源县", "517500");
        postalNum.put("紫金县", "517400");
        postalNum.put("连平县", "517100");
        postalNum.put("阳春市", "529600");
        postalNum.put("阳西县", "529800");
        postalNum.put("连州市", "513400");
        postalNum.put("佛冈县", "511600");
        postalNum.put("连山壮族瑶族自治县", "513200");
        postalNum.put("清新县", "511800");
        // 中山市 and 中山区, under the 大连市 heading, differ in their last character, so they are separate
        // entries: "528400" and "116000".
        postalNum.put("中山市", "528400");
        postalNum.put("饶平县", "515700");
        postalNum.put("潮安县", "515600");
        postalNum.put("普宁市", "515300");
        postalNum.put("揭东县", "515500");
        postalNum.put("惠来县", "515200");
        postalNum.put("罗定市", "527200");
        postalNum.put("新兴县", "527400");
        postalNum.put("云安县", "527500");
        // Guangxi additions. 青秀区 and 西乡塘区 share "530000" with the 南宁市 key.
        postalNum.put("横县", "530300");
        postalNum.put("青秀区", "530000");
        postalNum.put("西乡塘区", "530000");
        postalNum.put("邕宁区", "530200");
        postalNum.put("隆安县", "532700");
        postalNum.put("上林县", "530500");
        postalNum.put("三江侗族自治县", "545500");
        postalNum.put("鱼峰区", "545000");
        postalNum.put("柳北区", "545000");
        postalNum.put("柳城县", "545200");
        postalNum.put("融安县", "545400");
        postalNum.put("恭城瑶族自治县", "542500");
        postalNum.put("叠彩区", "541000");
        postalNum.put("七星区", "541000");
        postalNum.put("阳朔县", "541900");
        postalNum.put("灵川县", "541200");
        postalNum.put("兴安县", "541300");
        postalNum.put("灌阳县", "541600");
        postalNum.put("资源县", "541400");
        postalNum.put("荔蒲县", "546600");
        postalNum.put("岑溪市", "543200");
        postalNum.put("蝶山区", "543000");
        postalNum.put("苍梧县", "543100");
        postalNum.put("蒙山县", "546700");
        postalNum.put("合浦县", "536100");
        postalNum.put("银海区", "536000");
        postalNum.put("东兴市", "538100");
        postalNum.put("防城区", "538000");
        postalNum.put("浦北县", "535300");
        postalNum.put("钦北区", "535000");
        postalNum.put("桂平市", "537200");
        postalNum.put("港南区", "537100");
        postalNum.put("平南县", "537300");
        postalNum.put("北流市", "537400");
        postalNum.put("容县", "537500");
        postalNum.put("博白县", "537600");
        postalNum.put("隆林各族自治县", "533500");
        postalNum.put("田阳县", "533600");
        postalNum.put("平果县", "531400");
        postalNum.put("靖西县", "533800");
        postalNum.put("凌云县", "533100");
        postalNum.put("田林县", "533300");
        postalNum.put("富川瑶族自治县", "542700");
        postalNum.put("昭平县", "546800");
        postalNum.put("宜州市", "546300");
        postalNum.put("南丹县", "547200");
        postalNum.put("凤山县", "547600");
        postalNum.put("罗城仫佬族自治县", "546400");
        postalNum.put("巴马瑶族自治县", "547500");
        postalNum.put("大化瑶族自治县", "530800");
        postalNum.put("合山市", "546500");
        postalNum.put("忻城县", "546200");
        postalNum.put("武宣县", "545900");
        postalNum.put("凭祥市", "532600");
        postalNum.put("扶绥县", "532100");
        postalNum.put("龙州县", "532400");
        postalNum.put("天等县", "532800");
        postalNum.put("进贤县", "331700");
        // Second and last put of 西湖区. This "330000" replaces the "310000" from the 杭州市 heading.
        postalNum.put("西湖区", "330000");
        postalNum.put("湾里区", "330000");
        postalNum.put("新建县", "330100");
        postalNum.put("乐平市", "333300");
        postalNum.put("珠山区", "333000");
        postalNum.put("芦溪县", "337000");
        postalNum.put("湘东区", "337000");
        postalNum.put("上栗县", "337000");
        postalNum.put("瑞昌市", "332200");
        postalNum.put("浔阳区", "332000");
        postalNum.put("武宁县", "332300");
        postalNum.put("永修县", "330300");
        postalNum.put("星子县", "332800");
        postalNum.put("湖口县", "332500");
        postalNum.put("分宜县", "336600");
        postalNum.put("贵溪市", "335400");
        postalNum.put("余江县", "335200");
        postalNum.put("南康市", "341400");
        postalNum.put("赣县", "341100");
        postalNum.put("大余县", "341500");
        postalNum.put("崇义县", "341300");
        postalNum.put("龙南县", "341700");
        postalNum.put("全南县", "341800");
        postalNum.put("于都县", "342300");
        postalNum.put("会昌县", "342600");
        postalNum.put("石城县", "342700");
        postalNum.put("井冈山市", "343600");
        postalNum.put("青原区", "343000");
        postalNum.put("吉水县", "331600");
        postalNum.put("新干县", "331300");
        postalNum.put("泰和县", "343700");
        postalNum.put("万安县", "343800");
        postalNum.put("永新县", "343400");
        postalNum.put("高安市", "330800");
        postalNum.put("奉新县", "330700");
        postalNum.put("上高县", "336400");
        postalNum.put("靖安县", "330600");
        postalNum.put("丰城市", "331100");
        postalNum.put("广昌县", "344900");
        postalNum.put("南城县", "344700");
        postalNum.put("南丰县", "344500");
        postalNum.put("乐安县", "344300");
        postalNum.put("金溪县", "344800");
        postalNum.put("东乡县", "331800");
        postalNum.put("德兴市", "334200");
        postalNum.put("上饶县", "334100");
        postalNum.put("玉山县", "334700");
        postalNum.put("横峰县", "334300");
        postalNum.put("余干县", "335100");
        postalNum.put("万年县", "335500");
        // Sichuan additions. 青羊区 and 武侯区 share "610000" with the 成都市 key.
        postalNum.put("崇州市", "611200");
        postalNum.put("青羊区", "610000");
        postalNum.put("武侯区", "610000");
        postalNum.put("龙泉驿区", "610100");
        postalNum.put("新都区", "610500");
        postalNum.put("双流县", "610200");
        postalNum.put("郫县", "611700");
        postalNum.put("蒲江县", "611600");
        postalNum.put("都江堰市", "611800");
        postalNum.put("邛崃市", "611500");
        postalNum.put("富顺县", "643200");
        postalNum.put("贡井区", "643020");
        postalNum.put("沿滩区", "643030");
        postalNum.put("盐边县", "617100");
        // 西区 shares "617000" with the 攀枝花市 key and with 东区. Very short keys are matched only as
        // whole strings.
        postalNum.put("西区", "617000");
        postalNum.put("米易县", "617200");
        postalNum.put("古蔺县", "646500");
        postalNum.put("纳溪区", "646300");
        postalNum.put("泸县", "646100");
        postalNum.put("叙永县", "646400");
        postalNum.put("绵竹市", "618200");
        postalNum.put("中江县", "618300");
        postalNum.put("广汉市", "618300");
        postalNum.put("江油市", "621700");
        postalNum.put("游仙区", "621000");
        postalNum.put("盐亭县", "621600");
        postalNum.put("梓潼县", "622150");
        postalNum.put("苍溪县", "628400");
        postalNum.put("元坝区", "628000");
        postalNum.put("旺苍县", "628200");
        postalNum.put("剑阁县", "628300");
        postalNum.put("大英县", "629300");
        postalNum.put("安居区", "629000");
        postalNum.put("射洪县", "629200");
        postalNum.put("隆昌县", "642150");
        postalNum.put("东兴区", "641100");
        postalNum.put("资中县", "641200");
        postalNum.put("峨眉山市", "614200");
        postalNum.put("沙湾区", "614900");
        postalNum.put("金口河区", "614700");
        postalNum.put("井研县", "613100");
        postalNum.put("沐川县", "614500");
        postalNum.put("马边彝族自治县", "614600");
        postalNum.put("阆中市", "637400");
        postalNum.put("高坪区", "637100");
        postalNum.put("南部县", "637300");
        postalNum.put("蓬安县", "637800");
        postalNum.put("西充县", "637200");
        postalNum.put("青神县", "620400");
        postalNum.put("仁寿县", "620500");
        postalNum.put("洪雅县", "620300");
        postalNum.put("屏山县", "645350");
        postalNum.put("宜宾县", "644600");
        postalNum.put("江安县", "644200");
        postalNum.put("高县", "645150");
        postalNum.put("筠连县", "645250");
        postalNum.put("华蓥市", "638600");
        postalNum.put("岳池县", "638300");
        postalNum.put("邻水县", "638500");
        postalNum.put("万源市", "636350");
        postalNum.put("达县", "635009");
        postalNum.put("开江县", "636250");
        postalNum.put("渠县", "635200");
        postalNum.put("宝兴县", "625700");
        postalNum.put("名山县", "625100");
        postalNum.put("汉源县", "625300");
        postalNum.put("天全县", "625500");
        postalNum.put("平昌县", "636400");
        postalNum.put("通江县", "636700");
        postalNum.put("简阳市", "641400");
        postalNum.put("安岳县", "642350");
        postalNum.put("红原县", "624400");
        postalNum.put("理县", "623100");
        postalNum.put("松潘县", "623300");
        postalNum.put("金川县", "624100");
        postalNum.put("黑水县", "623500");
        postalNum.put("壤塘县", "624300");
        postalNum.put("若尔盖县", "624500");
        postalNum.put("稻城县", "627750");
        postalNum.put("泸定县", "626100");
        postalNum.put("九龙县", "616200");
        postalNum.put("道孚县", "626400");
        postalNum.put("甘孜县", "626700");
        postalNum.put("德格县", "627250");
        postalNum.put("石渠县", "627350");
        // 理塘县 and 壤塘县, a few lines up, both map to "624300"; one value can belong to keys anywhere
        // in the table.
        postalNum.put("理塘县", "624300");
        postalNum.put("乡城县", "627850");
        // The extra space before the value is only source formatting. Java ignores whitespace
        // between arguments, so the value is "616550" with nothing added.
        postalNum.put("雷波县",  "616550");
        postalNum.put("木里藏族自治县", "615800");
        postalNum.put("德昌县", "615500");
        postalNum.put("会东县", "615200");
        postalNum.put("普格县", "615300");
        postalNum.put("金阳县", "616250");
        postalNum.put("喜德县", "616750");
        postalNum.put("越西县", "616650");
        postalNum.put("美姑县", "616450");
        // Guizhou additions. 云岩区, 乌当区 and 小河区 share "550000" with the 贵阳市 key.
        postalNum.put("清镇市", "551400");
        postalNum.put("云岩区", "550000");
        postalNum.put("乌当区", "550000");
        postalNum.put("小河区", "550000");
        postalNum.put("息烽县", "551100");
        postalNum.put("盘县", "561600");
        postalNum.put("六枝特区", "553400");
        postalNum.put("仁怀市", "564500");
        postalNum.put("汇川区", "563000");
        postalNum.put("桐梓县", "563200");
        postalNum.put("正安县", "563400");
        postalNum.put("务川仡佬族苗族自治县", "564300");
        postalNum.put("湄潭县", "564100");
        postalNum.put("习水县", "564600");
        postalNum.put("紫云苗族布依族自治县", "550800");
        postalNum.put("平坝县", "561100");
        postalNum.put("镇宁布依族苗族自治县", "561200");
        postalNum.put("万山特区", "554200");
        postalNum.put("江口县", "554400");
        postalNum.put("石阡县", "555100");
        postalNum.put("印江土家族苗族自治县", "555200");
        postalNum.put("沿河土家族自治县", "565300");
        postalNum.put("兴仁县", "562300");
        postalNum.put("晴隆县", "561400");
        postalNum.put("望谟县", "552300");
        postalNum.put("赫章县", "553200");
        postalNum.put("大方县", "551600");
        postalNum.put("金沙县", "551800");
        postalNum.put("纳雍县", "553300");
        postalNum.put("丹寨县", "557500");
        postalNum.put("黄平县", "556100");
        postalNum.put("三穗县", "556500");
        postalNum.put("岑巩县", "557800");
        postalNum.put("锦屏县", "556700");
        postalNum.put("台江县", "556300");
        postalNum.put("榕江县", "557200");
        postalNum.put("雷山县", "557100");
        postalNum.put("三都水族自治县", "558100");
        postalNum.put("福泉市", "550500");
        postalNum.put("贵定县", "551300");
        postalNum.put("独山县", "558200");
        postalNum.put("罗甸县", "550100");
        postalNum.put("龙里县", "551200");
        // Yunnan additions. 盘龙区 shares "650000" with the 昆明市 key.
        postalNum.put("盘龙区", "650000");
        postalNum.put("西山区", "650100");
        postalNum.put("呈贡县", "650500");
        postalNum.put("富民县", "650400");
        postalNum.put("石林彝族自治县", "652200");
        postalNum.put("禄劝彝族苗族自治县", "651500");
        postalNum.put("安宁市", "650300");
        postalNum.put("马龙县", "655100");
        postalNum.put("师宗县", "655700");
        postalNum.put("富源县", "655500");
        postalNum.put("沾益县", "655500");
        postalNum.put("宣威市", "655400");
        postalNum.put("元江哈尼族彝族傣族自治县", "653300");
        postalNum.put("江川县", "652600");
        postalNum.put("通海县", "652700");
        postalNum.put("易门县", "651100");
        postalNum.put("新平彝族傣族自治县", "653400");
        postalNum.put("昌宁县", "678100");
        postalNum.put("施甸县", "678200");
        postalNum.put("龙陵县", "678300");
        postalNum.put("水富县", "657800");
        postalNum.put("鲁甸县", "657100");
        postalNum.put("盐津县", "657500");
        postalNum.put("永善县", "657300");
        postalNum.put("镇雄县", "657200");
        postalNum.put("威信县", "657900");
        postalNum.put("宁蒗彝族自治县", "674300");
        postalNum.put("玉龙纳西族自治县", "674100");
        postalNum.put("华坪县", "674800");
        postalNum.put("西盟佤族自治县", "665700");
        postalNum.put("普洱哈尼族彝族自治县", "665100");
        postalNum.put("景东彝族自治县", "676200");
        postalNum.put("镇沅彝族哈尼族拉祜族自治县", "666500");
        postalNum.put("孟连傣族拉祜族佤族自治县", "665800");
        postalNum.put("沧源佤族自治县", "677400");
        postalNum.put("凤庆县", "675900");
        postalNum.put("永德县", "677600");
        // This call spans two source lines: the key is the single literal on the first line and
        // the value is the literal on the next, so the entry is the same as a one-line put.
        postalNum.put("双江拉祜族佤族布朗族傣族自治县",
                "677300");
        postalNum.put("禄丰县", "651200");
        postalNum.put("双柏县", "675100");
        postalNum.put("南华县", "675200");
        postalNum.put("大姚县", "675400");
        postalNum.put("元谋县", "651300");
        postalNum.put("河口瑶族自治县", "661300");
        postalNum.put("开远市", "661600");
        postalNum.put("屏边苗族自治县", "661200");
        postalNum.put("石屏县", "662200");
        postalNum.put("泸西县", "652400");
        postalNum.put("红河县", "654400");
        postalNum.put("绿春县", "662500");
        postalNum.put("富宁县", "663400");
        postalNum.put("砚山县", "663100");
        postalNum.put("麻栗坡县", "663600");
        postalNum.put("丘北县", "663200");
        postalNum.put("勐腊县", "666300");
        postalNum.put("勐海县", "666200");
        postalNum.put("鹤庆县", "671500");
        postalNum.put("漾濞彝族自治县", "672500");
        postalNum.put("宾川县", "671600");
        postalNum.put("南涧彝族自治县", "675700");
        postalNum.put("永平县", "672600");
        postalNum.put("洱源县", "671200");
        postalNum.put("陇川县", "678700");
        postalNum.put("潞西市", "678400");
        postalNum.put("盈江县", "679300");
        postalNum.put("维西傈僳族自治县", "674600");
        postalNum.put("福贡县", "673400");
        postalNum.put("兰坪白族普米族自治县", "671400");
        postalNum.put("德钦县", "674500");
        // Tibet additions. 林周县 and 尼木县 both map to "851600", another shared value.
        postalNum.put("达孜县", "850100");
        postalNum.put("林周县", "851600");
        postalNum.put("尼木县", "851600");
        postalNum.put("堆龙德庆县", "851400");
        postalNum.put("边坝县", "855500");
        postalNum.put("江达县", "854100");
        postalNum.put("类乌齐县", "855600");
        postalNum.put("察雅县", "854300");
        postalNum.put("左贡县", "854400");
        postalNum.put("洛隆县", "855400");
        postalNum.put("浪卡子县", "851100");
        postalNum.put("扎囊县", "850800");
        postalNum.put("桑日县", "856200");
        postalNum.put("曲松县", "856300");
        postalNum.put("洛扎县", "851200");
        postalNum.put("隆子县", "856600");
        postalNum.put("岗巴县", "857700");
        postalNum.put("南木林县", "857100");
        postalNum.put("定日县", "858200");
        postalNum.put("拉孜县", "858100");
        postalNum.put("谢通门县", "858900");
        postalNum.put("仁布县", "857200");
        postalNum.put("定结县", "857900");
        postalNum.put("亚东县", "857600");
        postalNum.put("聂拉木县", "858300");
        postalNum.put("尼玛县", "853200");
        postalNum.put("嘉黎县", "852400");
        postalNum.put("聂荣县", "853500");
        postalNum.put("申扎县", "853100");
        postalNum.put("班戈县", "852500");
        postalNum.put("措勤县", "859300");
        postalNum.put("札达县", "859600");
        postalNum.put("日土县", "859700");
        postalNum.put("改则县", "859200");
        postalNum.put("朗县", "860400");
        postalNum.put("工布江达县", "860200");
        postalNum.put("墨脱县", "860700");
        postalNum.put("察隅县", "860600");
        // Hainan additions. 美兰区 and 龙华区 share "570100" with the 海口市 key.
        postalNum.put("美兰区", "570100");
        postalNum.put("龙华区", "570100");
        // A key can hold a whole phrase; lookup still needs the exact string.
        postalNum.put("中沙群岛的岛礁及其海域", "572000");
        postalNum.put("琼海市", "571400");
        postalNum.put("文昌市", "571300");
        postalNum.put("东方市", "572600");
        postalNum.put("屯昌县", "571600");
        postalNum.put("临高县", "571800");
        postalNum.put("昌江黎族自治县", "572700");
        postalNum.put("陵水黎族自治县", "572400");
        postalNum.put("琼中黎族苗族自治县", "572900");
        postalNum.put("南沙群岛", "572000");
        // Shaanxi additions. 碑林区, 灞桥区 and 雁塔区 share "710000" with the 西安市 key.
        postalNum.put("高陵县", "710200");
        postalNum.put("碑林区", "710000");
        postalNum.put("灞桥区", "710000");
        postalNum.put("雁塔区", "710000");
        postalNum.put("临潼区", "710600");
        postalNum.put("蓝田县", "710500");
        postalNum.put("户县", "710300");
        postalNum.put("宜君县", "727200");
        postalNum.put("太白县", "721600");
        postalNum.put("金台区", "721000");
        postalNum.put("凤翔县", "721400");
        postalNum.put("扶风县", "722200");
        postalNum.put("陇县", "721200");
        postalNum.put("麟游县", "721500");
        postalNum.put("兴平市", "713100");
        postalNum.put("杨陵区", "712100");
        postalNum.put("三原县", "713800");
        postalNum.put("乾县", "713300");
        postalNum.put("永寿县", "713400");
        postalNum.put("长武县", "713600");
        postalNum.put("淳化县", "711200");
        postalNum.put("华阴市", "714200");
        postalNum.put("华县", "714100");
        postalNum.put("大荔县", "715100");
        postalNum.put("澄城县", "715200");
        postalNum.put("白水县", "715600");
        postalNum.put("韩城市", "715400");
        postalNum.put("黄陵县", "727300");
        postalNum.put("延长县", "717100");
        postalNum.put("子长县", "717300");
        postalNum.put("志丹县", "717500");
        postalNum.put("甘泉县", "716100");
        postalNum.put("洛川县", "727400");
        postalNum.put("黄龙县", "715700");
        postalNum.put("佛坪县", "723400");
        postalNum.put("南郑县", "723100");
        postalNum.put("洋县", "723300");
        postalNum.put("勉县", "724200");
        postalNum.put("略阳县", "724300");
        postalNum.put("留坝县", "724100");
        postalNum.put("子洲县", "718400");
        postalNum.put("府谷县", "719400");
        postalNum.put("靖边县", "718500");
        postalNum.put("绥德县", "718000");
        postalNum.put("佳县", "719200");
        postalNum.put("清涧县", "718300");
        postalNum.put("白河县", "725800");
        postalNum.put("汉阴县", "725100");
        postalNum.put("宁陕县", "711600");
        postalNum.put("岚皋县", "725400");
        postalNum.put("镇坪县", "725600");
        postalNum.put("神木县", "719300");
        postalNum.put("洛南县", "726100");
        postalNum.put("商南县", "726300");
        postalNum.put("镇安县", "711500");
        // Gansu additions. 七里河区 and 安宁区 carry values of their own, "730050" and "730070", and 安宁区
        // is a different key from 安宁市 in the Yunnan additions.
        postalNum.put("榆中县", "730100");
        postalNum.put("七里河区", "730050");
        postalNum.put("安宁区", "730070");
        postalNum.put("永登县", "730300");
        postalNum.put("金昌市", "737100");
        postalNum.put("永昌县", "737200");
        postalNum.put("景泰县", "730400");
        postalNum.put("平川区", "730900");
        postalNum.put("会宁县", "730700");
        postalNum.put("麦积区", "741020");
        postalNum.put("秦安县", "741600");
        postalNum.put("武山县", "741300");
        postalNum.put("天祝藏族自治县", "733200");
        postalNum.put("民勤县", "733300");
        postalNum.put("山丹县", "734100");
        postalNum.put("肃南裕固族自治县", "734400");
        postalNum.put("临泽县", "734200");
        postalNum.put("静宁县", "743400");
        postalNum.put("泾川县", "744300");
        postalNum.put("崇信县", "744200");
        postalNum.put("庄浪县", "744600");
        postalNum.put("敦煌市", "736200");
        postalNum.put("金塔县", "735300");
        postalNum.put("肃北蒙古族自治县", "736300");
        postalNum.put("玉门市", "735200");
        postalNum.put("镇原县", "744500");
        postalNum.put("庆阳县", "745100");
        postalNum.put("华池县", "745600");
        postalNum.put("正宁县", "745300");
        postalNum.put("岷县", "748400");
        postalNum.put("通渭县", "743300");
        postalNum.put("渭源县", "748200");
        postalNum.put("漳县", "748300");
        postalNum.put("两当县", "742400");
        postalNum.put("成县", "742500");
        postalNum.put("宕昌县", "748500");
        postalNum.put("西和县", "742100");
        postalNum.put("徽县", "742300");
        // As with the earlier two-line call, this is one put of one long key literal and its
        // value; the line break has no effect on the entry.
        postalNum.put("积石山保安族东乡族撒拉族自治县",
                "731700");
        postalNum.put("临夏县", "731800");
        postalNum.put("永靖县", "731600");
        postalNum.put("和政县", "731200");
        postalNum.put("碌曲县", "747200");
        postalNum.put("临潭县", "747500");
        postalNum.put("舟曲县", "746300");
        postalNum.put("玛曲县", "747300");
        // Ningxia additions. 西夏区 shares "750000" with the 银川市 key.
        postalNum.put("灵武市", "751400");
        postalNum.put("西夏区", "750000");
        postalNum.put("永宁县", "750100");
        postalNum.put("平罗县", "753400");
        postalNum.put("惠农区", "753600");
        postalNum.put("青铜峡市", "751600");
        postalNum.put("盐池县", "751500");
        postalNum.put("彭阳县", "756500");
        postalNum.put("西吉县", "756200");
        postalNum.put("泾源县", "756400");
        postalNum.put("海原县", "751800");
        postalNum.put("中宁县", "751200");
        // Qinghai additions, written without a space after the comma; formatting has no effect on
        // the entries.
        postalNum.put("湟源县","812100");
        // Second put of 城中区, "810000", replacing the "545000" from the 柳州市 heading. One more put,
        // among the 台湾省 short names, gives the final value.
        postalNum.put("城中区","810000");
        postalNum.put("城北区","810000");
        postalNum.put("湟中县","811600");
        postalNum.put("循化撒拉族自治县","811100");
        postalNum.put("民和回族土族自治县","810800");
        postalNum.put("互助土族自治县","810500");
        postalNum.put("刚察县","812300");
        postalNum.put("祁连县","810400");
        postalNum.put("河南蒙古族自治县","811500");
        postalNum.put("尖扎县","811200");
        postalNum.put("贵南县","813100");
        postalNum.put("同德县","813200");
        postalNum.put("兴海县","813300");
        postalNum.put("班玛县","814300");
        postalNum.put("达日县","814200");
        postalNum.put("玛多县","813500");
        postalNum.put("曲麻莱县","815500");
        postalNum.put("杂多县","815300");
        postalNum.put("治多县","815400");
        postalNum.put("天峻县","817200");
        postalNum.put("都兰县","816100");
        // Third and last put of 东山区. This "830000" replaces "510000", so get of 东山区 returns this
        // value.
        postalNum.put("东山区","830000");
        postalNum.put("沙依巴克区","830000");
        postalNum.put("水磨沟区","830000");
        postalNum.put("乌尔禾区","834000");
        postalNum.put("克拉玛依区","834000");
        postalNum.put("托克逊县","838100");
        postalNum.put("鄯善县","838200");
        postalNum.put("伊吾县","839300");
        postalNum.put("巴里坤哈萨克自治县","839200");
        postalNum.put("木垒哈萨克自治县","831900");
        postalNum.put("阜康市","831500");
        postalNum.put("呼图壁县","831200");
        postalNum.put("奇台县","831800");
        postalNum.put("温泉县","833500");
        postalNum.put("精河县","833300");
        postalNum.put("博湖县","841400");
        postalNum.put("轮台县","841600");
        postalNum.put("若羌县","841800");
        postalNum.put("焉耆回族自治县","841100");
        postalNum.put("和硕县","841200");
        postalNum.put("温宿县","843100");
        postalNum.put("沙雅县","842200");
        postalNum.put("拜城县","842300");
        postalNum.put("阿瓦提县","843200");
        postalNum.put("乌恰县","845450");
        postalNum.put("阿克陶县","845550");
        postalNum.put("巴楚县","843800");
        postalNum.put("疏附县","844100");
        postalNum.put("英吉沙县","844500");
        postalNum.put("莎车县","844700");
        postalNum.put("麦盖提县","844600");
        postalNum.put("伽师县","844300");
        postalNum.put("民丰县","848500");
        postalNum.put("和田县","848000");
        postalNum.put("皮山县","845150");
        postalNum.put("策勒县","848300");
        postalNum.put("特克斯县","835500");
        postalNum.put("奎屯市","833200");
        postalNum.put("察布查尔锡伯自治县","835300");
        postalNum.put("巩留县","835400");
        postalNum.put("昭苏县","835600");
        postalNum.put("和布克赛尔蒙古自治县","834400");
        postalNum.put("乌苏市","833300");
        postalNum.put("沙湾县","832100");
        postalNum.put("裕民县","834800");
        postalNum.put("吉木乃县","836800");
        postalNum.put("布尔津县","836600");
        postalNum.put("福海县","836400");
        postalNum.put("青河县","836200");
        postalNum.put("阿拉尔市","843300");
        postalNum.put("五家渠市","831300");
        // The 台湾省 short names continue here with three-character values. 宝山, just below, and 宝山区,
        // put earlier, are separate keys.
        postalNum.put("板桥", "893");
        postalNum.put("褒忠", "894");
        postalNum.put("宝山", "895");
        postalNum.put("卑南", "896");
        postalNum.put("北斗", "897");
        postalNum.put("北港", "898");
        postalNum.put("北门", "899");
        postalNum.put("潮州", "907");
        postalNum.put("车城", "908");
        // Third and last put of 城中区. This "909" replaces "810000", so get of 城中区 returns a
        // three-character value. It is the only key in this run of short names that was already
        // present.
        postalNum.put("城中区", "909");
        postalNum.put("成功", "910");
        postalNum.put("池上", "911");
        postalNum.put("长宾", "905");
        // Last put in the static block. Once it runs, class initialization completes and the map
        // holds, for every key, the value of its final put; nothing in this class adds or changes
        // entries afterwards.
        postalNum.put("刺桐", "913");
    }
}
