/*
 * Edits the user's resume profile: sex, birthdate, education, school, height, health record, tags,
 * experience summary and up to six pictures. onCreate binds the views, seeds the picture grid,
 * builds the upload URL and POSTs to ApiUrls.GET_RESUME, whose reply goes to
 * ResumeWriteDataListener. fillResume copies a ResumeProfile into the views. Simple fields are
 * edited through AppUtil pickers. Tags, school and summary come back from child activities through
 * onActivityResult, which also runs the photo flow of picking or taking a photo, cropping it and
 * uploading it. Saving first checks validateInput, then POSTs the values read back from the views
 * to ApiUrls.SAVE_RESUME.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.ResumeSummary;
import com.rallano.model.ResumeImage;
import com.rallano.model.ResumeProfile;
import com.rallano.adapter.ResumeImageAdapter;
import com.rallano.view.MyGridView;
import com.rallano.view.RoundImageView;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.DialogBuilder;
import com.bririlin.helper.Validator;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.ui.widget.IntClickCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyResumeWriteActivity2 extends BaseActivity implements DialogInterface.OnCancelListener, OnClickListener, IntClickCallback{	
	
	/**
	 * Set in onCreate and cleared in onDestroy, so it points at this screen only while the screen
	 * exists.
	 */
	public static MyResumeWriteActivity2 instance;
	private Button saveButton;
	private RelativeLayout backLayout,sexLayout,birthdateLayout,educationLayout,graduateLayout,heightLayout,healthLayout,tagLayout,summaryLayout;;
	private TextView birthdateView,educationView,graduateView,heightView,tagView,sexView;;
	private CheckBox healthCheckBox,summaryCheckBox;
	ProgressBar progressBar;
	
	private String summary,tag;
	
	private MyGridView pictureGrid;
	ResumeImageAdapter imageAdapter;
	RoundImageView avatarView;
	List<ResumeImage> pictures=new ArrayList<ResumeImage>();
	
	/**
	 * These arrays are the choices AppUtil.showItemPicker offers for the matching TextView. Every
	 * heightOptions entry ends in "cm", which saveResume strips off.
	 */
	public String[] educationOptions = new String[] { "小学", "初中", "高中", "职业高中","技校","中专","大专","本科","硕士","博士" };
	public String[] heightOptions = new String[] { "140cm", "145cm", "150cm", "155cm", "160cm", "165cm", "170cm", "175cm", "180cm","185cm", "190cm", "195cm", "200cm" };
	public String[] sexOptions = new String[] { "男", "女" };
	/**
	 * Request codes for the tag, summary and school screens. They differ from codes 1, 2 and 3,
	 * which the photo branch of onActivityResult handles.
	 */
	private final int REQUEST_TAG=100;
	private final int REQUEST_SUMMARY=101;
	private final int REQUEST_SCHOOL=102;
	
	private String requestUrl;
	private String userId;
	
	int screenWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_resume_write1);
		instance=this;
		// bindViews has to run first, because bindClickListeners and initImageAdapter use the
		// views it finds.
		bindViews();
		bindClickListeners();
		initImageAdapter();
		Display display = getWindowManager().getDefaultDisplay(); 
		screenWidth = display.getWidth(); 
		// The login token and the user id go into the query string of the picture upload URL. Both
		// are read only once, here.
		requestUrl=ApiUrls.UPLOAD_RESUME_PICTURE+"?LOGIN_TOKEN="+AppUtil.getToken(this)+"&USER_ID="+AppUtil.getUserId(this);
		userId=AppUtil.getUserId(this);
		loadResumeInfo();

	}
	private void initGridListener()
	{
		pictureGrid.setOnItemClickListener(new WriteActivity2ItemClickListener(this));
	}
	/**
	 * Starts the grid with one empty ResumeImage so it has a cell before the resume loads.
	 * fillResume later clears and refills this same list object rather than replacing it.
	 */
	private void initImageAdapter() {
		pictures.add(new ResumeImage());
		imageAdapter = new ResumeImageAdapter(this, pictures); 
		pictureGrid.setAdapter(imageAdapter);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}
	
	private void loadResumeInfo()
	{
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		RequestHelper.post(ApiUrls.GET_RESUME, this, params,new ResumeWriteDataListener(this));
	}
	
	/**
	 * Does nothing for a null profile. Sex 0 shows 女, while 1 and any other value show 男.
	 * Education and school are written only when they are non-empty, so otherwise the layout's
	 * initial text stays.
	 */
	void fillResume(ResumeProfile resume)
	{
		if (resume!=null) {
			switch (resume.getSex()) {
			case 0:
				sexView.setText("女");
				break;
			case 1:
				sexView.setText("男");
				break;
			default:
				sexView.setText("男");
				break;
			}
			birthdateView.setText(resume.getBirthdate());
			String education=resume.getEducation();
			if(education!=null && !education.equals("")){
				educationView.setText(resume.getEducation());
			}
			
			String graduate=resume.getGraduate();
			if(graduate!=null && !graduate.equals("")){
				graduateView.setText(graduate);
			}
			
			// A non-positive height falls back to 175, so a height of 0 shows "175cm". The suffix
			// matters because saveResume cuts off the last two characters.
			int height=resume.getHeight()>0?resume.getHeight():175;
			heightView.setText(new StringBuilder().append(height).append("cm").toString());
			
			// Values other than 0 and 1 leave the checkbox as it was.
			switch (resume.getHealth_record()) {
			case 0:
				healthCheckBox.setChecked(false);
				break;
			case 1:
				healthCheckBox.setChecked(true);
				break;
			default:
				break;
			}
			ResumeSummary experience=resume.getExperience();
				// Only the tag count is shown here. The tag field that saveResume sends is set
				// from the tag screen's result in onActivityResult.
				if (experience!=null && experience.getTag()!=null && !experience.getTag().isEmpty()) {
					tagView.setText("已选择"+experience.getTag().size()+"个");
				}
				// The summary is kept in a field so it can be passed to MyTrackDescActivity and
				// sent on save. The checkbox only marks whether a summary exists.
				if(experience!=null && experience.getSummary()!=null && !experience.getSummary().equals("")){
					summary=experience.getSummary();
					summaryCheckBox.setChecked(true);
				}
				else{
					summaryCheckBox.setChecked(false);
				}
				
			// When pic_count is above 0, the list gets exactly six entries, one per picture slot,
			// with an empty ResumeImage in each blank slot. For example, pictures 1 and 3 set give
			// image, empty, image, empty, empty, empty. When pic_count is 0 or less, a single
			// empty entry is added.
			pictures.clear();
			if(resume.getPic_count()>0)
			{
				String picture1=resume.getPicture_1();
				if(picture1!=null && !picture1.equals("")){
					ResumeImage image=new ResumeImage(1, picture1,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
				
				String picture2=resume.getPicture_2();
				if(picture2!=null && !picture2.equals("")){
					ResumeImage image=new ResumeImage(1, picture2,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
				
				String picture3=resume.getPicture_3();
				if(picture3!=null && !picture3.equals("")){
					ResumeImage image=new ResumeImage(1, picture3,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
				
				String picture4=resume.getPicture_4();
				if(picture4!=null && !picture4.equals("")){
					ResumeImage image=new ResumeImage(1, picture4,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
				
				String picture5=resume.getPicture_5();
				if(picture5!=null && !picture5.equals("")){
					ResumeImage image=new ResumeImage(1, picture5,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
				
				String picture6=resume.getPicture_6();
				if(picture6!=null && !picture6.equals("")){
					ResumeImage image=new ResumeImage(1, picture6,true);
					pictures.add(image);
				}
				else{
					pictures.add(new ResumeImage());
				}
			}
			else{
				pictures.add(new ResumeImage());
			}
			imageAdapter.notifyDataSetChanged();
			
		}
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Tag, summary and school results update the form. A missing "tags" extra yields -1 and
		// leaves the count text unchanged.
		if (requestCode==REQUEST_TAG && resultCode==RESULT_OK) {
			if(data!=null)
			{
				int tagCount=data.getIntExtra("tags", -1);
				tag=data.getStringExtra("tag");
				if (tagCount!=-1) {
					tagView.setText("已选择"+tagCount+"个");
				}
			}
		}
		else if(requestCode==REQUEST_SUMMARY && resultCode==RESULT_OK){
			if(data!=null){
				summary=data.getStringExtra("summary");
				// An empty or missing summary leaves the checkbox as it was; it does not uncheck
				// it.
				if(summary!=null && !"".equals(summary)){
					summaryCheckBox.setChecked(true);
				}
			}
		}
		else if(requestCode==REQUEST_SCHOOL && resultCode==RESULT_OK){
			if(data!=null){
				String school=data.getStringExtra("school");
				if(school!=null && !"".equals(school)){
					graduateView.setText(school);
				}
			}
		}
		
		// A result code of 0 (RESULT_CANCELED) stops here. Any other result falls through to the
		// photo switch, where codes 100 to 102 reach the default branch.
		if(resultCode == 0) return;
		double height;
		switch (requestCode) {
		// Code 1 carries a chosen image URI in data. The crop is screenWidth wide and 1.2 times
		// that high, so a 1080 pixel screen gives 1080 by 1296.
		case 1:
			height = screenWidth * 1.2;
			if (data.getData() != null)
				BitmapUtils.startCrop(data.getData(), MyResumeWriteActivity2.this, screenWidth, (int) height);
			else
				ToastUtil.show("获取图片失败。。。");
			break;
		// Code 2 reads the camera photo saved as faceImage.jpg in external storage, scales it
		// down, undoes its EXIF rotation and hands it to the cropper.
		case 2:
			if (Validator.isSdcardMounted()) {
				height = screenWidth * 1.2; 
				BitmapFactory.Options localOptions = new BitmapFactory.Options();
				// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
				// returns no pixels.
				localOptions.inJustDecodeBounds = true;
				bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/faceImage.jpg", localOptions);
				int outWidth = localOptions.outWidth;
				int outHeight = localOptions.outHeight;
				Display localDisplay = getWindowManager().getDefaultDisplay();
				int width = localDisplay.getWidth();
				int displayHeight = localDisplay.getHeight();
				// The sample size starts at 2. It is replaced by the longer side divided by the
				// screen's matching side only when that side is larger than the screen. For
				// example, a 4000 by 3000 photo on a 1080 wide screen gets 4000 / 1080 = 3 by
				// integer division.
				localOptions.inSampleSize = 2;
				if (outWidth > outHeight) {
					if (outWidth > width)
						localOptions.inSampleSize = (outWidth / width);
				} else {
					if (outHeight > displayHeight)
						localOptions.inSampleSize = (outHeight / displayHeight);
				}
				// 处理照片的旋转问题
				int rotateValue = AppUtil.getExifRotation(Environment.getExternalStorageDirectory() + "/faceImage.jpg");
				// Clearing the flag makes the second decode return the downsampled bitmap itself.
				localOptions.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/faceImage.jpg", localOptions);
				if (bitmap == null) {
					ToastUtil.show("获取图片失败。。。");
					break;
				}
				bitmap = AppUtil.rotateBitmap(bitmap, rotateValue);
				try {
					// Inserting the bitmap into MediaStore gives the cropper a content URI. If
					// that throws, the file's own URI is used instead.
					imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
				} catch (Exception ex) {
					ex.printStackTrace();
					imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg"));
				}

				if (imageUri != null) {
					BitmapUtils.startCrop(imageUri, this, screenWidth, (int) height);
				} else {
					showToast("未找到存储卡，无法存储照片");
				}
			} else {
				showToast("未找到存储卡，无法存储照片");
			}
			break;
		// Code 3 is the crop result, and it is uploaded only once uploadType has been set. The
		// progress bar is made visible first, and validateInput refuses to save while it is
		// visible.
		case 3:
			if(data != null && uploadType != null) {
				progressBar.setVisibility(View.VISIBLE);
				BitmapUtils.uploadImage(this, data, avatarView, requestUrl, "type", uploadType, "file", "user_id", userId, progressBar);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * State shared between the photo steps: imageUri is the URI the camera branch hands to the
	 * cropper, bitmap holds the decoded photo, and uploadType is sent as the upload's type field.
	 */
	Uri imageUri = null;
	String uploadType;
	Bitmap bitmap = null;

	/**
	 * Only type 1 is handled. runOnUiThread runs ResumeUrlUpdater at once when called on the UI
	 * thread and posts it there otherwise, so it can touch views whatever thread delivers the
	 * result.
	 */
	public void onUploadResult(int type, int position,String result) {
		if(type==1){
			runOnUiThread(new ResumeUrlUpdater(this,position,result));
		}
	}
	
	
	private void bindViews() {
		pictureGrid=(MyGridView)findViewById(R.id.resume_grid);
		pictureGrid.setFocusable(false);
		sexLayout=(RelativeLayout)findViewById(R.id.resume_name_sex_layout);
		sexLayout.setFocusable(true);
		
		summaryLayout=(RelativeLayout)findViewById(R.id.resume_summary_layout);
		tagLayout=(RelativeLayout)findViewById(R.id.resume_tag_layout);
		healthLayout=(RelativeLayout)findViewById(R.id.resume_health_layout);
		heightLayout=(RelativeLayout)findViewById(R.id.resume_height_layout);
		graduateLayout=(RelativeLayout)findViewById(R.id.resume_grade_layout);
		educationLayout=(RelativeLayout)findViewById(R.id.resume_education_layout);
		birthdateLayout=(RelativeLayout)findViewById(R.id.resume_birthdate_layout);
		backLayout=(RelativeLayout)findViewById(R.id.myresume_school_back_layout);
		
		
		saveButton=(Button)findViewById(R.id.resume_title_save);
		

		summaryCheckBox=(CheckBox)findViewById(R.id.resume_summary_checkbox);
		healthCheckBox=(CheckBox)findViewById(R.id.resume_health_checkbox);
		
		tagView=(TextView)findViewById(R.id.resume_tag_value);
		heightView=(TextView)findViewById(R.id.resume_height_value);
		
		graduateView=(TextView)findViewById(R.id.school_name);
		educationView=(TextView)findViewById(R.id.resume_education_value);
		birthdateView=(TextView)findViewById(R.id.resume_birthdate_value);
		sexView=(TextView)findViewById(R.id.resume_name_sex_value);
	}

	private void bindClickListeners() {
		sexLayout.setOnClickListener(this);
		summaryLayout.setOnClickListener(this);
		tagLayout.setOnClickListener(this);
		healthLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		graduateLayout.setOnClickListener(this);
		educationLayout.setOnClickListener(this);
		birthdateLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// Called last because it needs pictureGrid, which bindViews sets.
		initGridListener();
	}
	
	/**
	 * Returns true at the first entry with a non-empty URL. An empty list, or one with only
	 * entries that have no URL, gives false.
	 */
	private boolean hasUploadedPicture()
	{
		boolean hasPicture=false;
		for (ResumeImage resumeImage : pictures) {
			if (resumeImage.getUrl()!=null && !resumeImage.getUrl().equals("")) {
				hasPicture=true;
				break;
			}
		}
		return hasPicture;
	}
	
	/**
	 * The checks run in order and stop at the first failure: no upload in progress, birthdate and
	 * tags changed from the placeholder text 未填写, summary checked, and at least one picture with a
	 * URL. With showToast false it only answers, and the back handlers use that answer to choose
	 * between offering to save and closing.
	 */
	private boolean validateInput(boolean showToast) {
		
		if (progressBar!=null && progressBar.getVisibility()==View.VISIBLE) {
			if (showToast) {
				showToast("有图片正在上传，请稍候保存");
			}
			return false;
		}
		else if (birthdateView.getText().toString().trim().equals("未填写")) {
			if (showToast) {
				showToast("请选择日期");
			}
			return false;
		}
		else if (tagView.getText().toString().trim().equals("未填写")) {
			if (showToast) {
				showToast("请填写特长");
			}
			return false;
		}
		else if(!summaryCheckBox.isChecked()){
			if (showToast) {
				showToast("填写经历描述");
			}
			return false;
		}
		if(!hasUploadedPicture()){
			if (showToast) {
				showToast("请上传头像");
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Reads every value back from the views. Height drops its last two characters, so "175cm" is
	 * sent as "175". Sex 男 becomes 1 and anything else becomes 0, and the health checkbox gives 1
	 * or 0. The summary is added only when its checkbox is checked. ResumeSaveListener receives
	 * the reply.
	 */
	final void saveResume()
	{
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("birthdate", birthdateView.getText().toString().trim());
		params.addParam("education", educationView.getText().toString().trim());
		params.addParam("graduate", graduateView.getText().toString().trim());
		String text=heightView.getText().toString().trim();
		params.addParam("height",text.substring(0,text.length()-2));
		if (sexView.getText().toString().equals("男")) {
			params.addParam("sex",String.valueOf(1));
		}
		else {
			params.addParam("sex",String.valueOf(0));
		}
		
		if (healthCheckBox.isChecked()) {
			params.addParam("health_record",String.valueOf(1));
		}
		else {
			params.addParam("health_record",String.valueOf(0));
		}
		
		if(summaryCheckBox.isChecked())
		 {
			params.addParam("summary", summary);
		}
		params.addParam("tag", tag);
		RequestHelper.post(ApiUrls.SAVE_RESUME, this, params, new ResumeSaveListener(this));
		
	}
	private void showSaveDialog()
	{
		new DialogBuilder(this).setTitle("提示").setConfirmText("确认").setCancelText("取消")
		 .setContent("是否保存简历？").create(new ExitDialogListener(this)).show();
	}
	
	/**
	 * A form that would pass validation prompts to save through showSaveDialog. An incomplete form
	 * just closes without saving.
	 */
	@Override
	public void onBackPressed() {
		if (validateInput(false)) {
			showSaveDialog();
		}
		else{
			finish();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myresume_school_back_layout:
			if (validateInput(false)) {
				showSaveDialog();
			}
			else{
				finish();
			}
			break;
		case R.id.resume_birthdate_layout:
			// The picker's starting date is fixed by the year, month and day set here, not taken
			// from today.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, 1995);
			cal.set(Calendar.MONTH, Calendar.JANUARY); // January
			cal.set(Calendar.DAY_OF_MONTH, 1); // 1st
			AppUtil.showDatePicker(this, birthdateView, cal, "请选择时间", Calendar.getInstance(), null);
			break;
		case R.id.resume_education_layout:
			AppUtil.showItemPicker(this, educationView, educationOptions, "请选择学历");
			break;
			
		case R.id.resume_height_layout:
			AppUtil.showItemPicker(this, heightView, heightOptions, "请选择身高");
			break;
		case R.id.resume_name_sex_layout:
			AppUtil.showItemPicker(this, sexView, sexOptions, "请选择性别");
			break;
		case R.id.resume_tag_layout:
			startActivityForResult(new Intent(this, TagActivity.class), REQUEST_TAG);
			break;
			
		case R.id.resume_grade_layout:
			startActivityForResult(new Intent(this, MyResumeSchoolActivity2.class), REQUEST_SCHOOL);
			break;
			
		case R.id.resume_summary_layout:
			startActivityForResult(new Intent(this, MyTrackDescActivity.class).putExtra("summary",summary), REQUEST_SUMMARY);
			break;
		// Tapping the row flips the checkbox, so the whole row toggles the health record.
		case R.id.resume_health_layout:
			if (healthCheckBox.isChecked()) {
				healthCheckBox.setChecked(false);
			}
			else{
				healthCheckBox.setChecked(true);
			}
			break;
		// Unlike the back path, saving validates with toasts, so the user sees which field is
		// missing.
		case R.id.resume_title_save:
			if (validateInput(true)) {
				saveResume();
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(int type) {

	}

}
