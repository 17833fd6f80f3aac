/*
 * Lets the user pay an order by Alipay or WeChat Pay, using the order number and amount passed in
 * the launching intent. A tap on either option shows a spinner, dims the window and reads that
 * channel's server URL from shared preferences, and it stops with a toast if the URL is empty. The
 * Alipay path builds a quoted key=value order string, RSA-signs it and hands it to AlipayTask on a
 * worker thread. The WeChat path starts PrepayTask. buildWeixinPayRequest needs prepayParams to
 * hold prepay_id and needs payReq from initViews, and sendWeixinPayRequest then sends the filled
 * request.
 */
package cn.melvirio.jewelrystore.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import app.pay.PrepayTask;
import sign.RsaSigner;
import net.sourceforge.simcpux.Md5Utils;

public class PayCenterActivity extends BaseActivity {
	
	/**
	 * payAlipay builds an order only when PARTNER, SELLER_ID and RSA_PRIVATE_KEY are all
	 * non-empty, and the private key signs each order string.
	 */
	public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	public static final String SELLER_ID = "YOUR_ALIPAY_SELLER_ID";
	public static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";
	public static final String RSA_PUBLIC_KEY = "YOUR_RSA_PUBLIC_KEY";
	
	
	/**
	 * Created on the first payment tap and reused by later taps, so its dismiss listener is
	 * attached once.
	 */
	ProgressDialog progressDialog;
	
	private String orderNo;//订单编号
	private String payMoney;//支付金额
	/**
	 * Read again from preferences on each WeChat tap and passed to PrepayTask.
	 */
	private String weixinPayUrl;
	/**
	 * Read again on each Alipay tap and sent as notify_url in the order string.
	 */
	private String alipayUrl;
	
    private static final int REQUEST_ALIPAY = 1;
    private static final int REQUEST_WEIXIN = 2;
	
	@Override
	public void initViews() {
		
		Intent i=getIntent();
		orderNo=i.getStringExtra("orderno");
		payMoney = i.getStringExtra("paymoney");
		
		setContentView(R.layout.activity_pay_center);
		
		// Normalizes the amount through float parsing, so "100" becomes "100.0". A null or
		// non-numeric extra throws here, before any text is set.
		payMoney = Float.parseFloat(payMoney) + "";
		TextView text3=(TextView) findViewById(R.id.tv_text3);
		TextView text2=(TextView) findViewById(R.id.tv_text2);
		TextView text1=(TextView) findViewById(R.id.tv_text1);
		text3.setText("您共需支付：￥"+payMoney);
		//订单编号为空时显示申领成功，否则显示订单已提交
		ImageView add_back = (ImageView) findViewById(R.id.iv_back);
		// Only an empty order number takes this branch; a null one compares unequal and shows the
		// order-submitted text.
		if("".equals(orderNo)){
			text1.setText(getResources().getString(R.string.apply_goldsuccess));
			text2.setVisibility(View.INVISIBLE);
		}else{
			text1.setText(getResources().getString(R.string.order_successing));
			text2.setVisibility(View.VISIBLE);
		}
		bindBackButton(add_back);
		//支付宝支付
		((LinearLayout) findViewById(R.id.ll_pay_zhifubao)).setOnClickListener(this);
		//微信支付
		((LinearLayout) findViewById(R.id.ll_pay_weixin)).setOnClickListener(this);
		// Created here because buildWeixinPayRequest fills the fields of this object instead of
		// allocating its own.
		payReq = new PayReq();
	}

	@Override
	public void initData() {
		
	}
	
	/** 支付结果处理 */
	Handler payResultHandler = new PayResultHandler(PayCenterActivity.this);
	
	/**
	 * Built when the activity object is constructed, with no app id; sendWeixinPayRequest
	 * registers the id right before each send.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(PayCenterActivity.this, null);
		
	/** 服务器填充完prepid之后，将相关信息传入微信 */
	PayReq payReq;
	
	/**
	 * Must hold a String under "prepay_id" when buildWeixinPayRequest runs; a null map or a value
	 * of another type makes that method throw.
	 */
	Map prepayParams;
	
	/**
	 * Joins each pair as name=value& in list order, appends key= and the API key, then MD5-hashes
	 * the bytes in the default charset and upper-cases the result. For pairs appid=A and
	 * noncestr=N, the hashed text is "appid=A&noncestr=N&key=" followed by the key.
	 */
	private String buildSign(List params){
		String appkey="YOUR_WEIXIN_API_KEY";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(((NameValuePair) params.get(i)).getName());
			sb.append('=');
			sb.append(((NameValuePair) params.get(i)).getValue());
			sb.append('&');
		}
		sb.append("key=").append(appkey);
		String appSign = Md5Utils.md5(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}  
	
	/** 设置页面的透明度 */
	void setWindowAlpha(float alpha) {
		// Casts the inherited context to BaseActivity and rewrites its window attributes; onClick
		// passes 0.7 to dim the screen behind the spinner.
		WindowManager.LayoutParams params= ((BaseActivity) context)
				.getWindow().getAttributes();
		params.alpha = alpha;
		((BaseActivity) context).getWindow().setAttributes(params);
	}
	
	
	private void payWeixin() {
		/** 微信支付一部分 */
		PrepayTask prepayTask = new PrepayTask(context, orderNo, payMoney, new PayAuthCallback(this),weixinPayUrl);
		prepayTask.execute();
	}

	/** 创建微信支付请求 */
	final void buildWeixinPayRequest() {
		payReq.appId = "YOUR_WEIXIN_APP_ID";
		payReq.partnerId = "YOUR_WEIXIN_PARTNER_ID";
		payReq.prepayId = (String) prepayParams.get("prepay_id");

		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = genNonceStr();
		/** 这里注意强转 */
		payReq.timeStamp =  String.valueOf(genTimeStamp());

		// 签名加密
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		// Names are added in ascending alphabetical order, and buildSign hashes them in exactly
		// this list order, so a new field belongs at its sorted position.
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
		payReq.sign = buildSign(signParams);
		Log.e("orion", signParams.toString());
	}

	/** 发送微信支付请求 */
	final void sendWeixinPayRequest() {
		// The id is registered on every send, just before sendReq passes payReq to the WeChat
		// client.
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");
		wxApi.sendReq(payReq);
	}

	/** 用随机数的MD5生成随机字符串 */
	private String genNonceStr() {
		// nextInt(10000) yields 0 to 9999, and the decimal text of that number is hashed, so 42
		// gives the MD5 of "42".
		Random random = new Random();
		return Md5Utils.md5(String.valueOf(random.nextInt(10000))
				.getBytes());
	}
	/** 当前时间戳（秒） */
	private long genTimeStamp() {
		// Integer division drops the milliseconds, so 1,700,000,000,999 ms gives 1,700,000,000 s.
		return System.currentTimeMillis() / 1000;
	}
	
	/**
	 * create the order info. 创建订单信息
	 * 
	 */
		public String buildOrderInfo(String subject, String body, String price) {

			// Each value is wrapped in double quotes as given, and the pairs are joined by &.
			// Service, payment type, charset and the 30-minute close time are fixed.
			StringBuilder orderInfo = new StringBuilder();
			// 签约合作者身份ID
		     String info = "partner=" + "\"" + PARTNER + "\"";
		info+="&seller_id=" + "\"" + SELLER_ID + "\"";	
		     info +="&out_trade_no=" + "\"" + orderNo + "\"";//订单编号
		     info +="&subject=" + "\"" + subject + "\"";//订单标题
		     info +="&body=" + "\"" + body + "\"";//商品描述
		     info +="&total_fee=" + "\"" + price + "\"";//商品总金额
		     info +="&notify_url=" + "\"" + alipayUrl + "\"";//异步返回回调地址		     
			 info +="&service=" + "\"mobile.securitypay.pay\"";//支付产品：固定值为mobile.securitypay.pay
			 info +="&payment_type=" + "\"1\"";//支付类型：固定值为1（商品购买）
			 info +="&_input_charset=" + "\"utf-8\"";//参数编码固定值：utf-8
			 //交易保存关闭时间 
			 info +="&it_b_pay=" + "\"30m\"";//30分钟
			return orderInfo.toString() + info;
		}

		/**
		 * sign the order info. 对订单信息进行签名
		 * 
		 * @param content
		 *            待签名订单信息
		 */
		public String signWithRsa(String content) {
			// The signature still needs URL encoding, which payAlipay applies.
			return RsaSigner.sign(content, RSA_PRIVATE_KEY);
		}

		/**
		 * get the sign type we use. 获取签名方式
		 * 
		 */
		public String getSignType() {
			return "sign_type=" + "\"RSA\"";
		}

		public void check(View v) {
			Runnable checkRunnable = new AlipayAccountCheckTask(this);
			Thread checkThread = new Thread(checkRunnable);
			checkThread.start();
		}
		
		
		
		
		public void payAlipay(){
			// 检查是否配置了支付宝支付参数
			boolean checkParams = !TextUtils.isEmpty(PARTNER) && !TextUtils.isEmpty(RSA_PRIVATE_KEY) && !TextUtils.isEmpty(SELLER_ID);
			if (checkParams) {
				// 订单
				String orderInfo = buildOrderInfo("订单"+orderNo,"商品描述"+(orderNo.length() >= 10 ? orderNo.substring(2, 10) : orderNo), payMoney);
				// 对订单做RSA 签名
				String sign = signWithRsa(orderInfo);
				try {
					// 仅需对sign 做URL编码
					sign = URLEncoder.encode(sign, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// 完整的符合支付宝参数规范的订单信息(orderInfo+"&sign="+"\""+sign"+\""+"&"+getSignType)
				final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
				// 新建任务
				Runnable payRunnable = new AlipayTask(this, payInfo);
				Thread payThread = new Thread(payRunnable);
				payThread.start();
	
			} else {
				// Missing merchant settings show a warning dialog instead of starting a payment.
				new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
					.setPositiveButton("确定", new PayDialogClickListener(this)).show();
			}
		}
		
		// 显示支付宝支付接口的版本
		public void showAlipayVersion() {
			String msp = new PayTask(this).getVersion();
			Toast.makeText(this, msp, Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onClick(View v) {
			
			// The first tap builds the spinner and attaches the dismiss listener; later taps only
			// show the same dialog again.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setTitle("");
				progressDialog.setMessage("正在调取支付接口。");
				progressDialog.setCancelable(true);
				progressDialog.setOnDismissListener(new PayDialogDismissListener(this));
				progressDialog.show();
			} else {
				progressDialog.show();
			}
			
			// Dims the window on every tap, including taps that end at once with the missing-URL
			// toast.
			setWindowAlpha(0.7f);
			
			switch (v.getId()) {
			// 支付宝支付
			case R.id.ll_pay_zhifubao:
				System.out.println(alipayUrl+"::alipayurl");
				alipayUrl = BaseApplication.preferences.getString("alipayurl", "");
				if(TextUtils.isEmpty(alipayUrl)){
					ToastUtils.showToast(context, "无法获取商家信息，支付失败，请稍后尝试。");
					// With no merchant URL, no payment starts and the spinner is dismissed.
					progressDialog.dismiss();
				}else{
					payAlipay();
				}
				
				
				break;
			// 微信支付
			case R.id.ll_pay_weixin:

				weixinPayUrl = BaseApplication.preferences.getString("weixinpayurl", "");
				System.out.println(weixinPayUrl+"::weixinpayurl");
					
				if(TextUtils.isEmpty(weixinPayUrl)){
					ToastUtils.showToast(context, "无法获取商家信息，支付失败，请稍后尝试。");
					progressDialog.dismiss();
				}else{
					payWeixin();
				}
				
			default:
				break;
			}
		}

}
