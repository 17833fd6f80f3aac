/*
 * Groups a detail record with untyped Lists of images, recommendations and SKU formats, so
 * elements need casting on read. The nested classes are non-static, so each instance needs an
 * enclosing GoodsDetailInfo.
 */
package app.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailInfo {

	public DetailInfo info;
	public List images;
	public List recommendList;
	public List skuFormats;

	public class DetailInfo extends GoodsInfo {
		public String isSku;
	}

	public class RecommendItem extends GoodsInfo {
	}

	public class SkuFormat {
		public String name;
		public List values;
	}

	public class SkuValue {
		public String value;
		public String id;
	}

}
