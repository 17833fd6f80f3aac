/*
 * String keys for app storage: one names the store itself, two name saved fetch times for home and
 * category data, and one names a goods id.
 */
package app.constants;

public class CacheKeys {

    // 应用存储使用的key
    public static final String JEWELRY_STORE_KEY = "jewelrystore";

    // 首页接口数据访问时间
    public static final String HOME_PAGE_NET_DATE_KEY = "homepageNetDate";

    // 分类接口数据访问时间
    public static final String CATEGORY_NET_DATE_KEY = "categoryNetDate";

    // 商品id
    public static final String GOODS_ID_KEY = "goodsID";

}
