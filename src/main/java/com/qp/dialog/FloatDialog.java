/*
 * Shows a draggable floating button in an overlay window above the app, snaps it to the left or
 * right edge when released, and opens the SDK menu dialog on a tap. set_context first checks
 * overlay permission through getAppOps. Without permission it shows a toast, requests the overlay
 * settings page and posts a dismiss. With permission it sets the window attributes, inflates the
 * layout and adds it through the WindowManager, attaches the touch and click listeners, and builds
 * a three-second hide timer. The down, move and up handlers share the touch coordinate fields and
 * layoutParams: down cancels the timer and up restarts it.
 */
package com.qp.dialog;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.qp.QPSdkManager;
import com.qp.annotation.Annotation;
import com.qp.base.BaseDialog;
import com.qp.util.MResource;
import com.qp.util.QPGameSDKUtil;
import com.qp.view.FanView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * As a FanView.Listen, only move reacts, and it forwards to the same drag handling that the
 * button's own touch listeners use.
 */
public class FloatDialog extends BaseDialog implements Handler.Callback, FanView.Listen, View.OnTouchListener {
	/**
	 * 打印日志的标识
	 */
	private static final String TAG=FloatDialog.class.getName();
	/**
	 * 手机屏幕的宽度
	 */
	private int screenWidth;
	/**
	 * 该窗口的对象
	 */
	private Window window;
	/**
	 * 悬浮按钮的大小
	 */
	private int viewHeight = 40;
	/**
	 * 存放悬浮按钮的view对象
	 */
	private static View mParentView;
	/**
	 * 获取状态栏的高度
	 */
	private static int statusBarHeight;
	/**
	 * 主布局的参数对象
	 */
	private LayoutParams layoutParams;
	/**
	 * 窗口管理器
	 */
	private static WindowManager wManager;

	/**
	 * 当前悬浮按钮显示的位置
	 */
	private int LEFT = 0;
	private int RIGHT = 1;
	/**
	 * floatEventUp sets this from where the button is released, and the hide timer reads it to
	 * choose the direction the button slides and whether the icon is flipped.
	 */
	private int mHintLocation = LEFT;

	/**
	 * Half of viewHeight in pixels, set by initTimer; it is valid only because initFloat has
	 * already passed viewHeight through dip2px.
	 */
	private int length;
	/**
	 * 时间调度器，用来调度显示的时间等
	 */
	static private CountDownTimer mHideTimer;
	private Handler handler;
	/**
	 * 监听用户的对悬浮按钮的操作
	 */
	private boolean mDotStatue;
	/**
	 * Kept in a field so the click listener can reinstall the plain drag listener after the hide
	 * timer has replaced it.
	 */
	private View.OnTouchListener mTouchListener;

	/**
	 * Static like the timer, view and manager, so removeAllWindow can work without an instance; a
	 * non-null value there is taken as the sign that the overlay was set up.
	 */
	@Annotation(id = "qp_float_ceshi")
	static private ImageView floatButton;

	/**
	 * Offset of the finger inside the button at the down event, so a drag keeps the same grab
	 * point instead of jumping the corner to the finger.
	 */
	private float xInView;
	private float yInView;

	private float xInScreen;
	private float yInScreen;

	/**
	 * Down position, compared with the release position in floatEventUp to tell a tap from a drag.
	 */
	private float xDownInScreen;
	private float yDownInScreen;

	@SuppressLint("RtlHardcoded")
	public FloatDialog(Context context) {
		super(context,true);
		window = getWindow();
		// Handler on the constructing thread's looper; it is used only to post the dismiss when
		// permission is missing.
		handler = new Handler(this);

	}

	@Override
	public String layout() {
		return "qp_float_layout";
	}
    @SuppressLint("RtlHardcoded")
	@Override
	public void set_context(Bundle savedInstanceState) {
    	
		//获取window的layoutParams对象
		layoutParams = window.getAttributes();
		//悬浮按钮初始化
		if (!initFloatWindowManage()) {
			// Nothing is added without overlay permission, and the empty dialog closes once shown.
			handler.post(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			});
			// Returning here skips initFloat, floatBtnEvent and initTimer, so no view is added and
			// no timer is created for this instance.
			return;
		}
		
		//初始化主界面
		initFloat();
		// 配置主界面各个组件监听事件
		floatBtnEvent();
		// 初始化延时显示调度
		initTimer();
		
	}
	
	/**
	 * 悬浮按钮初始化
	 */
	private boolean initFloatWindowManage() {
		//获取WindowManager
		wManager = window.getWindowManager();   
		// Without overlay permission the settings page is opened and setup stops here.
		boolean showPermission = getAppOps( context);
		// getAppOps also returns false when its reflective check throws, so a failed check is
		// handled the same way as missing permission.
		if (!showPermission){  //没有悬浮权限
			Toast.makeText(context, "请手动打开悬浮窗通知权限", Toast.LENGTH_LONG).show();
			askPermission();
			return false;
		}
		
		screenWidth = wManager.getDefaultDisplay().getWidth();   //手机屏幕宽
		int screenHeight = wManager.getDefaultDisplay().getHeight(); //高
		
		// API 25 and above use TYPE_PHONE; API 24 and below use TYPE_TOAST.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
			layoutParams.type = LayoutParams.TYPE_PHONE;

		} else {
			layoutParams.type = LayoutParams.TYPE_TOAST;
		}
		layoutParams.format=PixelFormat.RGBA_8888;
		// Plain assignment replaces any earlier flags; not focusable lets key input reach the
		// window below.
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;//对话框没有焦点
		layoutParams.gravity =  Gravity.LEFT | Gravity.TOP ;//位置由左上角开始。
		// Starts at the right edge, half way down; on a 1080x1920 screen this gives x 1080 and y
		// 960.
		layoutParams.x = screenWidth;
		layoutParams.y = screenHeight/2; 
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		
		window.setAttributes(layoutParams);
		
		return true;
	}
	/**
	 * 跳转到悬浮窗权限设置页面
	 */
	private void askPermission() {
		try {
			// The overlay-settings action string is read by reflection from the field
			// Settings.ACTION_MANAGE_OVERLAY_PERMISSION. If that fails, the exception is only
			// logged and no settings page opens.
			Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
			Intent intent = new Intent(field.get(null).toString());
			Log.i("FLAG_ACTIVITY_NEW_TASK","Sam-Ortega");
			// NEW_TASK is required when the context used to start the activity is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The package: URI points the settings page at this app's own entry.
			intent.setData(Uri.parse("package:" + context.getPackageName()));
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e("Exception", "permission " + e.getMessage());
		}
	}
	/**
	 * 悬浮按钮硬件属性设置
	 */
	@SuppressLint("ClickableViewAccessibility") private void initFloat() {
		
		// Converts in place, so calling initFloat a second time would scale viewHeight again.
		viewHeight = QPGameSDKUtil.dip2px(context, viewHeight);
		  //初始化布局   LayoutInflater.from(cont)得到的是cont的布局加载器（cont得是Activity）
		mParentView=LayoutInflater.from(context).
				inflate(MResource.getIdByName(context, "layout", "qp_float_layout"), null);//优化方法，得到父布局
		/** 设置悬浮按钮图片*/
		floatButton.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_show_icon"));
		
		//全屏时状态栏高度为0
		WindowManager.LayoutParams attrs = window.getAttributes();  
		if ((attrs.flags & LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {  
		    statusBarHeight = 0;  
		}  
		//把悬浮按钮添加的屏幕上
		wManager.addView(mParentView, layoutParams);

	}
    
	@Override
	protected void start_animation() {
		
	}
    
	@Override
	protected void stop_animation() {
		
	}
	/**
	 * 浮动按钮的定时调度事件
	 * 在一段时间后，浮动按钮隐藏
	 */
	private void initTimer() {
		length = viewHeight / 2; //浮动按钮显示的长度
		// One 3000 ms period with no useful ticks: floatEventUp starts it and floatEventDown
		// cancels it, so the button hides only after three idle seconds following a release.
		mHideTimer = new CountDownTimer(3000, 3000) {
			public void onTick(long millisUntilFinished) {
			}
			public void onFinish() {//在调度计时结束后，浮动按钮动画执行
				if (!mDotStatue) {
					if (mHintLocation == LEFT) {//悬浮按钮在左侧
						//平移动画
						TranslateAnimation translateAnimation = new TranslateAnimation(-length, -length, 0, 0);
						translateAnimation.setDuration(10000);
						//设置动画结束停留在此位置
						translateAnimation.setFillAfter(true);
						//执行动画
						floatButton.startAnimation(translateAnimation);
						//设置悬浮按钮触屏事件
						floatButton.setOnTouchListener(new android.view.View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								switch (event.getAction()) {
								case MotionEvent.ACTION_DOWN:
									refreshRoundFloatViewBackground();
									floatEventDown(event);
									break;
								case MotionEvent.ACTION_MOVE:
									refreshRoundFloatViewBackground();
									floatEventMove(event);
									break;
								case MotionEvent.ACTION_UP:
									refreshRoundFloatViewBackground();
									floatEventUp();
									break;
								}
								return true;
							}
						});
						updateViewPosition();
					} else {
						// 动画集合
						AnimationSet animationSet = new AnimationSet(true);
						// 翻转动画
						RotateAnimation turnAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						turnAnimation.setDuration(1);
						// 平移动画
						TranslateAnimation translateAnimation = new TranslateAnimation(length, length, 0, 0);
						translateAnimation.setDuration(1000);

						animationSet.setFillAfter(true);
						animationSet.addAnimation(turnAnimation);
						animationSet.addAnimation(translateAnimation);

						floatButton.startAnimation(animationSet);

						floatButton.setOnTouchListener(new android.view.View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								switch (event.getAction()) {
								case MotionEvent.ACTION_DOWN:
									refreshRoundFloatViewBackground();
									floatEventDown(event);
									break;

								case MotionEvent.ACTION_MOVE:
									refreshRoundFloatViewBackground();
									floatEventMove(event);
									break;

								case MotionEvent.ACTION_UP:
									refreshRoundFloatViewBackground();

									floatEventUp();
									break;

								default:
									break;
								}
								return true;
							}
						});
						updateViewPosition();
					}

				}

			}
		};

	}
	/**
	 * 刷新悬浮按钮显示的图片
	 */
	private void refreshRoundFloatViewBackground() {
		// 平移动画
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
		translateAnimation.setDuration(10000);
		// 设置动画结束后停留的位置
		translateAnimation.setFillAfter(true);
		// 执行动画
		floatButton.startAnimation(translateAnimation);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Consumes every message without acting; the handler is only used to post a Runnable.
		return true;
	}

	@Override
	public void click(int s) {
	}


	@Override
	public void onClick(View view) {
		super.onClick(view);
	}
    /**
     * 悬浮按钮组件事件处理
     */
	@SuppressLint("ClickableViewAccessibility") private void floatBtnEvent() {
		// 触屏事件
		mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					floatEventDown(event);
					break;
				case MotionEvent.ACTION_MOVE:
					floatEventMove(event);
					break;
				case MotionEvent.ACTION_UP:
					floatEventUp();
					break;

				default:
					break;
				}
				return true;
			}
		};
		floatButton.setOnTouchListener(mTouchListener);
		// 点击事件
		floatButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mHintLocation == LEFT) {
					TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
					translateAnimation.setDuration(10000);
					// 设置动画停留的位置
					translateAnimation.setFillAfter(true);
					// 执行动画
					floatButton.startAnimation(translateAnimation);
					floatButton.setOnTouchListener(mTouchListener);
				} else {
					TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
					translateAnimation.setDuration(10000);
					// 设置动画停留的位置
					translateAnimation.setFillAfter(true);
					// 执行动画
					floatButton.startAnimation(translateAnimation);
					floatButton.setOnTouchListener(mTouchListener);
				}
				updateViewPosition();
				floatButton.setOnTouchListener(mTouchListener);
			}
		});
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public void move(MotionEvent event) {
		 floatEventMove(event); //悬浮按钮移动事件
	}

	@SuppressLint("RtlHardcoded")
	@Override
	public void up(MotionEvent event) {
	}

	@Override
	public void down(MotionEvent event) {
	}

	private void updateViewPosition() {
		// 更新浮动窗口位置参数
		window.setAttributes(layoutParams);
	}

	private void floatEventUp() {

		// Snaps to the nearer half by release x: on a 1080 px screen, a release at 400 gives x 0
		// and LEFT, while a release at 700 gives x 1180 and RIGHT.
		if (xInScreen < screenWidth / 2){
			 
			// 平移参数
			layoutParams.x = 0;
			mHintLocation = LEFT;
		}else{
		
			layoutParams.x = screenWidth+100;
			mHintLocation = RIGHT;
		}
		// Restores the show icon that floatEventDown swapped for the hide icon.
		floatButton.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_show_icon"));

		// 开始倒计时
		mHideTimer.start();

		updateViewPosition();
		// A tap is a release at exactly the down coordinates in float terms; any move event that
		// changed them makes it a drag.
		if (xInScreen == xDownInScreen && yInScreen == yDownInScreen) {//点击事件处理
		  QPSdkManager.get_sdk_manager().menuDialog();
		}
	}

	protected void floatEventDown(MotionEvent event) {
		xInView = event.getX();
		yInView = event.getY();

		xDownInScreen = event.getRawX();
		// Raw screen coordinates minus the status bar height, the same frame that floatEventMove
		// uses for layoutParams.
		yDownInScreen = event.getRawY() - statusBarHeight;

		xInScreen = event.getRawX();
		yInScreen = event.getRawY() - statusBarHeight;
		floatButton.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_hide_icon"));

		// Stops a pending hide so the button does not slide away while it is held.
		mHideTimer.cancel();
	}

	private void floatEventMove(MotionEvent event) {
		xInScreen = event.getRawX();
		yInScreen = event.getRawY() - statusBarHeight;
		// The window's top-left is the finger position minus the grab offset; with the finger at
		// 500,800 and a grab at 20,30 it becomes 480,770.
		layoutParams.x = (int) (xInScreen - xInView);
		layoutParams.y = (int) (yInScreen - yInView);
		updateViewPosition();
	}

	@Override
	public void change_sole() {
		
	}
	
	/**
	 * Calls AppOpsManager.checkOp through reflection with op 24, the caller uid and this package.
	 * It returns true only for MODE_ALLOWED; a null service or any exception gives false.
	 */
	public static boolean getAppOps(Context context) {
		boolean result = false;
		try {
		    Object appOps =  context.getSystemService(Context.APP_OPS_SERVICE);
		    if (appOps == null) {
		        return result;
		    }
		    Class[] parameterTypes = new Class[3];
		    parameterTypes[0] = Integer.TYPE;
		    parameterTypes[1] = Integer.TYPE;
		    parameterTypes[2] = String.class;
		    Method method = appOps.getClass().getMethod("checkOp", parameterTypes);
		    if (method == null) {
		        return result;
		    }
		    // 24 为悬浮窗权限的操作码
		    Object[] arguments = new Object[3];
		    arguments[0] = 24;
		    // Outside an incoming binder call this returns the app's own uid.
		    arguments[1] = Binder.getCallingUid();
		    arguments[2] = context.getPackageName();
		    int mode = (Integer)method.invoke(appOps, arguments);
		    result = mode == AppOpsManager.MODE_ALLOWED;
		} catch (Exception ex) {
		    
		}
		return result;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	@Override
	synchronized public void dismiss(){
		super.dismiss();
	}
	public static void removeAllWindow(){
		if(floatButton != null){
			try{
				// Cancelling first stops onFinish from animating a view that is about to be
				// removed; any exception, such as the view not being attached, is swallowed.
				mHideTimer.cancel();
				wManager.removeViewImmediate(mParentView);
			}catch(Exception e){
			}
		}
	}
}
