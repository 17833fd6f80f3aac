/*
 * Profile screen that shows the nickname, sex, avatar and points stored in
 * BaseApplication.preferences, and links to address, security and vantages screens. Changing the
 * avatar is a chain of activity results. Tapping rela_head opens PhotoSelectPopup, and the camera
 * (request 101) or gallery (request 100) result goes through cropImage (request 102).
 * handleCropResult then shows the cropped image, Base64-encodes it into imageInfo and starts
 * UploadHeadTask, which posts it with the user id and token and toasts the server's message.
 * Nickname and sex are both edited in NickNameActivity, told apart by the "type" extra and request
 * codes 1001 and 1002. Their results update only the text views.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.MyVantagesActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.HttpUtils;
import cn.melvirio.jewelrystore.utils.ImageEncodeUtils;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.utils.Md5Utils;
import cn.melvirio.jewelrystore.view.PhotoSelectPopup;
import cn.melvirio.jewelrystore.widgt.CircularImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PersInformatActivity extends Activity implements View.OnClickListener{
	private ImageView backImage;//返回
	private CircularImage headImage; // 用户头像
	private RelativeLayout nicknameLayout; // 昵称
	private RelativeLayout sexLayout; // 性别
	private TextView nicknameText;//昵称
	private TextView sexText;//性别
	private RelativeLayout headLayout;	
	private RelativeLayout vantagesLayout;
	private TextView addressText;// 收货地址
	private TextView integralText;// 积分
	private TextView secuSetText;// 安全设置
	private PhotoSelectPopup avatarPopup;//头像弹窗
	/**
	 * Named once in initView, so the camera output and the crop input that follows it use the same
	 * file for the life of this activity.
	 */
	private File photoFile;

	private String nickname; // 用户昵称 
	/**
	 * 1001 and 1002 differ from the image request codes 100, 101 and 102, which lets
	 * onActivityResult tell all five results apart.
	 */
	private int nicknameRequestCode = 1001;
	private int sexRequestCode = 1002;

	/**
	 * Base64 text of the last cropped avatar. It is still "" if no bitmap has been decoded yet.
	 */
	private String imageInfo = ""; // 图片信息

	private Intent intent;  // 跳转

	private void initView() {
		nicknameLayout = (RelativeLayout) findViewById(R.id.rela_nickname);
		nicknameText = (TextView) findViewById(R.id.text_nickname);
		sexLayout = (RelativeLayout) findViewById(R.id.rela_sex);
		backImage = (ImageView) findViewById(R.id.image_backinfo);
		sexText = (TextView) findViewById(R.id.text_sex);
		addressText = (TextView) findViewById(R.id.text_address);
		headLayout = (RelativeLayout) findViewById(R.id.rela_head);
		headImage = (CircularImage) findViewById(R.id.head_images);
		integralText = (TextView) findViewById(R.id.integral_text);
		secuSetText = (TextView) findViewById(R.id.secuset_text);
		vantagesLayout = (RelativeLayout) findViewById(R.id.rela_inage);
        
		sexLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
        
		// Each profile value falls back to "" when its preference key is absent.
		nickname = BaseApplication.preferences.getString("nick_name","");
		
		// 设置昵称
		nicknameText.setText(nickname);
		
		// 设置 性别
		sexText.setText(BaseApplication.preferences.getString("user_sex",""));
		
		backImage.setOnClickListener(this);
		addressText.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		
		// Timestamped file in the external storage root, passed to the camera as EXTRA_OUTPUT.
		photoFile = new File(Environment.getExternalStorageDirectory(), createImageFileName());

		// An empty avatar_src shows the bundled default avatar; otherwise the stored address is
		// handed to ImageLoaderHelper.
		if("".equals(BaseApplication.preferences.getString("avatar_src", ""))){
			headImage.setImageDrawable(getResources().getDrawable(R.drawable.red_default_avatar));
		} else {
			headImage.setTag(0);
			ImageLoaderHelper.loadImage(headImage, BaseApplication.preferences.getString("avatar_src",""));
			
		}
		
		// Points are shown as the stored string, or "0" when the key is absent.
		integralText.setText(BaseApplication.preferences.getString("total_integral","0"));
		secuSetText.setOnClickListener(this);
		// 我的优势
		vantagesLayout.setOnClickListener(this);

	}
	
	/**
	 * 显示并上传裁剪后的图片
	 * @param intent
	 */
	private void handleCropResult(Intent intent) {
		// Tries the bitmap returned in the "data" extra first, which cropImage asks for with
		// return-data. If that is absent, it decodes the file at the "filePath" extra.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Bitmap bitmap = extras.getParcelable("data");
			if (null == bitmap) {
				String path = extras.getString("filePath");
				Bitmap fileBitmap = BitmapFactory.decodeFile(path);
				if (null != fileBitmap) {
					headImage.setImageBitmap(ImageLoaderHelper.toRoundBitmap(fileBitmap));
					// The image is encoded as PNG bytes, then Base64, and the result is kept in
					// imageInfo for the upload below.
					imageInfo = ImageEncodeUtils.encodeToBase64(bitmapToBytes(fileBitmap));
				}
			} else {
				headImage.setImageBitmap(ImageLoaderHelper.toRoundBitmap(bitmap));
				imageInfo = ImageEncodeUtils.encodeToBase64(bitmapToBytes(bitmap));
			}
			ByteArrayOutputStream stream = null;
			try {

				stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

			} catch (Exception ex) {
				ex.getStackTrace();
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// 上传图片
		new UploadHeadTask(BaseApplication.userId, imageInfo).execute(new Void[]{null});
	}
	
	/**
	 * 裁剪图片
	 * 
	 * @param uri
	 */
	private void cropImage(Uri uri) {
		// Asks the system crop activity for a square crop, 1:1 at 300 by 300 pixels, with the
		// bitmap returned in the result extras. The reply arrives as request 102.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 102);
	}
	
	/**
	 * 使用系统当前日期加以调整作为照片的名称
	 */
	private String createImageFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Quoting 'IMG' makes it a literal. The name is IMG_ followed by year, month and day, an
		// underscore, then hour, minute and second, plus ".jpg", so shots taken in different
		// seconds get distinct files.
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return format.format(date) + ".jpg";
	}

	public byte[] bitmapToBytes(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect. bmp must be non-null.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		return output.toByteArray();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every branch requires RESULT_OK, so a cancelled edit, pick, photo or crop changes
		// nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == nicknameRequestCode) {
				// Updates only the label; the stored nick_name preference is not touched here.
				nicknameText.setText(data.getStringExtra("nickname"));	
			}
			
			if(requestCode == sexRequestCode){
				sexText.setText(data.getStringExtra("sexstr"));
			}
			
			// 从相册选择图片
			if (requestCode == 100) {
				if (data != null) {
					cropImage(data.getData());
				}
			} else
			// 拍照获取图片
			if (requestCode == 101) {				
				// The camera result's data is not used; the photo is read back from photoFile,
				// which was given as EXTRA_OUTPUT.
				cropImage(Uri.fromFile(photoFile));// 裁剪图片
			} else
			// 裁剪图片并返回
			if (requestCode == 102) {
				if (data != null) {
					handleCropResult(data);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_backinfo:
			// 返回
			finish();
			break;
		case R.id.rela_nickname:
			// 跳转到昵称
			intent = new Intent(PersInformatActivity.this,NickNameActivity.class);
			intent.putExtra("nickname", nicknameText.getText().toString());
			intent.putExtra("type", "true");
			startActivityForResult(intent, nicknameRequestCode);
			break;
		case R.id.rela_sex:
			// 跳转到性别
			intent = new Intent(PersInformatActivity.this,NickNameActivity.class);
			intent.putExtra("sexstr",sexText.getText().toString());
			intent.putExtra("type", "false");
			startActivityForResult(intent, sexRequestCode);
			break;
		case R.id.text_address:
			// 跳转收货地址
			intent = new Intent(PersInformatActivity.this,ShipAddressActivity.class);
			startActivity(intent);
			break;
		case R.id.rela_head:
			// 改变头像  
			avatarPopup = new PhotoSelectPopup(PersInformatActivity.this,this);
			// 显示窗口
			avatarPopup.showAtLocation((View) findViewById(R.id.main),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.rela_inage:
			// 我的优势
			startActivity(new Intent(PersInformatActivity.this,MyVantagesActivity.class));
			break;
			
		case R.id.secuset_text:
			// 安全设置
			startActivity(new Intent(PersInformatActivity.this,SecuSetActivity.class));
			break;
		case R.id.btn_take_photo:
			// 拍照
			// 隐藏窗口
			avatarPopup.dismiss();
			Intent imageCaptureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			// Result code 101 leads to cropImage on photoFile.
			startActivityForResult(imageCaptureIntent, 101);
			break;
		case R.id.btn_pick_photo:
			// 调用相册
			// 隐藏窗口
			avatarPopup.dismiss();
			Intent imageGallrtIntent = new Intent(Intent.ACTION_GET_CONTENT);
			imageGallrtIntent.setType("image/*");
			// Result code 100 carries the picked image's Uri in data.getData().
			startActivityForResult(imageGallrtIntent, 100);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pers_informat);
		initView();
	}
	
	private class UploadHeadTask extends AsyncTask<Void, Void, String> {
		private String userId;
		private String imgInfo;

		public UploadHeadTask(String userId,String imgInfo) {
			this.userId = userId;
			this.imgInfo= imgInfo;
		}

		@Override
		protected String doInBackground(Void... params) {
			// Same token scheme as the other requests: the MD5 of the user id, sent with the plain
			// id and the Base64 image text.
			NameValuePair tokenParam = new BasicNameValuePair("token", Md5Utils.md5(userId));
			NameValuePair uidParam = new BasicNameValuePair("uID", userId);
			NameValuePair iconParam = new BasicNameValuePair("imgInfo", imgInfo);
			String url = "http://www.shop-api.example/appservice.asmx/UPHeadPic";
			return HttpUtils.post(getApplicationContext(), url, tokenParam, uidParam, iconParam);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Transport failure and the literal "01" reply are checked before any JSON parsing.
			if (HttpUtils.isRequestFailed(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_no_link), Toast.LENGTH_LONG).show();
				return;
			}
			if ("01".equals(result)) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_input_null), Toast.LENGTH_LONG).show();
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(result);
				// The server's message is shown whatever its code; the avatar_src preference is
				// not updated here.
				Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
