/*
 * Base fragment that inflates its view once and reuses it when the view is recreated. It tracks
 * whether it is shown to the user and forwards dialogs, tips, menus and safe-area queries to a
 * hosting BaseActivity. Visibility arrives through onResume, onPause, setUserVisibleHint and
 * onHiddenChanged, and each of them funnels into onVisibleToUser, which updates isFirstCreate,
 * isLastVisibleToUser and isShowing together. Granted camera and location permission results are
 * turned into doAction calls, which subclasses override.
 */
package com.hs.smart.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hs.smart.interfaces.IHsMenuItem;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.MainHandler;
import com.hs.smart.util.MyPermissionUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Subclasses supply getLayoutId and initView through BaseInterface. initView runs once per
 * inflated root view, not once per onCreateView.
 */
public  abstract class BaseFragment extends Fragment implements BaseInterface{

	public final static int CAMERA_HOME = 1;
	public final static int LOCATION_HOME = 546;
	public final static int STORAGE_PERMISSION = 2;

	public boolean isShowing = false;
	protected  Context mContext;
	// 是否是第一次创建Fragment
	protected boolean isFirstCreate;
	/**
	 * Kept across view recreation while mCacheView is true, so the same View object, with whatever
	 * initView set up on it, is returned again.
	 */
	public View rootView;
	protected  Activity mActivity;
	// 页面是否可见.
	private boolean isVisibleToUser;

	/**
	 * 当前Fragment最后一次是否可见
	 */
	private boolean isLastVisibleToUser;

	/**
	 * 是否缓存rootView，缓存时重新创建视图会复用已有的rootView。
	 */
	private boolean mCacheView = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.w("LifeCycle", getClass().getSimpleName() + " -> " + "onCreateView");
		mContext = getActivity();
		mActivity = getActivity();
		isFirstCreate = true;

		// A reused root is first detached from its old parent, because a View can have only one
		// parent and the container adds it again. initView is skipped because its views are
		// already set up.
		if (rootView != null && mCacheView) {
			ViewGroup viewParent = (ViewGroup) rootView.getParent();
			if (viewParent != null) {
				viewParent.removeView(rootView);
			}
		} else {
			rootView = inflateView(inflater, getLayoutId(), container, false);
			initView();
			LogUtils.w("LifeCycle", getClass().getSimpleName() + " initView " );
		}
		return rootView;
	}

	protected View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attchToRoot) {
		return inflater.inflate(layoutId, container, false);
	}

	/**
	 * Searches inside rootView, so it can only be used after onCreateView has set it.
	 */
	protected <T extends View> T findViewById(int viewId) {
		return rootView.findViewById(viewId);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.w("LifeCycle", getClass().getSimpleName() + " -> " + "onResume");
		// Reports visible on the first resume after a view was created if the fragment is marked
		// user-visible. Later it reports visible if the fragment was last visible and its parent
		// allows it. Example: created and resumed with the hint true gives visible; onPause gives
		// invisible while isLastVisibleToUser stays true; the next onResume gives visible again
		// through the second condition.
		if ((isFirstCreate && getUserVisibleHint()) || (isLastVisibleToUser && getParentFragmentLastVisibleToUser()))
			onVisibleToUser(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.w("LifeCycle", getClass().getSimpleName() + " -> " + "onPause");
		// Only a fragment that was last visible reports being hidden; one hidden through
		// onHiddenChanged(true) has already reported it.
		if (isLastVisibleToUser)
			onVisibleToUser(false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isLastVisibleToUser = isVisibleToUser;
		onVisibleToUser(isVisibleToUser);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// After hide, isLastVisibleToUser is false, so the second condition in onResume fails
		// until the fragment is shown again.
		isLastVisibleToUser = !hidden;
		onVisibleToUser(isLastVisibleToUser);
	}


	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog() {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).showProgressDialog();
		}
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(String title) {
		showProgressDialog(title,true,null);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(boolean cancelable) {
		showProgressDialog(null,cancelable,null);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(DialogInterface.OnDismissListener dismissListener) {
		showProgressDialog(null,true,dismissListener);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(String title,boolean cancelable) {
		showProgressDialog(title,cancelable,null);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(String title, DialogInterface.OnDismissListener dismissListener) {
		showProgressDialog(title,true,dismissListener);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(boolean cancelable,DialogInterface.OnDismissListener dismissListener) {
		showProgressDialog(null,cancelable,dismissListener);
	}

	/**
	 * 显示进度框.<br>
	 */
	public void showProgressDialog(String title,boolean cancelable,DialogInterface.OnDismissListener dismissListener) {
		// Every overload that takes arguments ends here, with defaults of a null title, cancelable
		// true and a null listener. Nothing is shown unless the host is a BaseActivity.
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).showProgressDialog(title,cancelable,dismissListener);
		}
	}


	/**
	 * 取消进度条.<br>
	 */
	public void dismissProgressDialog() {
		// Also requires isAdded, so a dismiss requested after the fragment has left its activity
		// is ignored.
		if (getActivity() != null && getActivity() instanceof BaseActivity &&isAdded()) {
			((BaseActivity) getActivity()).dismissProgressDialog();
		}
	}

	/**
	 * Hook called by onRequestPermissionsResult with the request code once that permission was
	 * granted. It is empty by default.
	 */
	public void doAction(int requestCode) {

	}

	/**
	 * 判断父类Fragment是不是可见
	 *
	 * @return 结果
	 */
	private boolean getParentFragmentLastVisibleToUser() {
		Fragment fragment = getParentFragment();
		if (fragment != null && fragment instanceof BaseFragment)
			return ((BaseFragment) fragment).isLastVisibleToUser;
		// With no BaseFragment parent, the parent counts as visible, so only a parent BaseFragment
		// that was last hidden keeps onResume from reporting visible.
		return true;
	}

	/**
	 * 遍历设置子类是否可见
	 *
	 * @param isVisible 是否可见
	 */
	private void setChildVisibleToUser(boolean isVisible) {
		List<Fragment> fragments;
		try {
			//获取子Fragment
			fragments = getChildFragmentManager().getFragments();
		} catch (Exception e) {
			e.printStackTrace();
			fragments = getFragmentManager().getFragments();
		}
		if (fragments.size() > 0) {
			//遍历并设置子Fragment是否可见
			for (Fragment fragment : fragments) {
				if (fragment instanceof BaseFragment) {
					BaseFragment frag = (BaseFragment) fragment;
					if (frag.isLastVisibleToUser)
						frag.onVisibleToUser(isVisible);
				}
			}
		}
	}

	/**
	 * Fragment 是否可见回调方法.
	 */
	public void onVisibleToUser(boolean isVisibleToUser) {
		// A repeated report of the same state is dropped, so several entry points can fire for one
		// change without repeating its effects.
		if (this.isVisibleToUser == isVisibleToUser)
			return;
		this.isVisibleToUser = isVisibleToUser;
		//设置是否第一次创建标记位
		isFirstCreate = false;
		// Going invisible leaves isLastVisibleToUser as it was, which is what lets onResume
		// restore visibility after onPause.
		if (isVisibleToUser)
			//仅当是可见时才标记为 最后可见
			isLastVisibleToUser = true;
		isShowing = isVisibleToUser;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LogUtils.d("onRequestPermissionsResult", "BaseFragmentAAA");
		// STORAGE_PERMISSION and any other code fall to default and do nothing here. A camera
		// denial is silent, while a location denial is only logged.
		switch (requestCode) {
			case CAMERA_HOME:
				// 摄影
				if (MyPermissionUtils.isPermissionRequestSuccess(grantResults)) {
					doAction(CAMERA_HOME);
				}
				break;
			case LOCATION_HOME:
				// 位置
				if (MyPermissionUtils.isPermissionRequestSuccess(grantResults)) {
					LogUtils.d("用户已授权定位");
					doAction(LOCATION_HOME);
				} else {
					LogUtils.d("用户已拒绝定位");
				}
				break;
			default:
				break;
		}
	}

	public BaseActivity getBaseActivity() {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			return (BaseActivity)getActivity();
		}
		return null;
	}

	/**
	 * 显示信息提示框（左边按钮，右边按钮）<br>
	 */
	protected void showMessageTips(int msgId, View.OnClickListener leftListener, View.OnClickListener rightListener) {
		// The tip is dropped unless the host BaseActivity currently has isShowing set.
		if (getBaseActivity() != null && getBaseActivity().isShowing) {
			getBaseActivity().showMessageTips(msgId, leftListener, rightListener);
		}
	}

	/**
	 * 显示不可取消的信息提示框<br>
	 */
	protected void showNoCancleMessageTips(int msgId, View.OnClickListener listener) {
		if (getBaseActivity() != null && getBaseActivity().isShowing) {
			getBaseActivity().showNoCancleMessageTips(msgId, listener);
		}
	}

	/**
	 * 显示弹窗提示框（短提示）.<br>
	 */
	protected void showMsgToast(final int resId) {
		// The toast is posted through MainHandler instead of being shown on the calling thread.
		// mContext is set only in onCreateView, and any exception from creating or showing the
		// toast is caught and printed.
		MainHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				try {
					Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 显示弹窗提示框（短提示）.<br>
	 */
	public void showMsgToast(final String msg) {
		MainHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				try {
					Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 居中显示弹窗提示.<br>
	 */
	protected void showCenterMsgToast(final int resId) {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				try {
					Toast toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	protected void normallog(String content) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LogUtils.w("LifeCycle", getClass().getName() + " -> " + "onDestroy ");
	}

	protected void showDialog(String title, String msg, CharSequence positive, CharSequence negative,
									 DialogInterface.OnClickListener positiveListener,
									 DialogInterface.OnClickListener negativeListener) {
		// requireActivity throws IllegalStateException when the fragment is not attached, unlike
		// the getActivity checks above. A host that is not a BaseActivity gets no dialog.
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showDialog(title, msg, positive, negative, positiveListener, negativeListener);
		}
	}

	protected void showDialog(String title, String msg, CharSequence positive, CharSequence negative,
									 DialogInterface.OnClickListener positiveListener) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showDialog(title, msg, positive, negative, positiveListener);
		}
	}

	public void showDialog(String title, String msg, CharSequence positive, CharSequence negative,
						   boolean canceledOnTouchOutside, boolean isIos,
						   boolean showTitle, boolean showNegative,
						   DialogInterface.OnClickListener positiveListener,
						   DialogInterface.OnClickListener negativeListener) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showDialog(title, msg, positive, negative, canceledOnTouchOutside, isIos, showTitle, showNegative, positiveListener, negativeListener);
		}
	}

	/**
	 * Returns 0 when the host is not a BaseActivity.
	 */
	public int getSafeTopDistance() {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			return ((BaseActivity)activity).getSafeTopDistance();
		}
		return 0;
	}

	public int getSafeNavBarDistance() {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			return ((BaseActivity) activity).getSafeNavBarDistance();
		}
		return 0;
	}

	/**
	 * This helper and the menu helpers below forward to the host BaseActivity in the same way and
	 * do nothing for other hosts.
	 */
	protected void toast(String msg) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity)activity).toast(msg);
		}
	}

	protected void showBottomMenuDialog(List<IHsMenuItem> datas, int selectedId, Function2<Integer, String, Unit> onItemClick) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showBottomMenuDialog(datas, selectedId, onItemClick);
		}
	}

	protected void showBottomMenuDialog2(String title, List<IHsMenuItem> datas, int selectedId, Function2<Integer, String, Unit> onItemClick) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showBottomMenuDialog2(title, datas, selectedId, onItemClick);
		}
	}

	protected void showSideMenuDialog(List<IHsMenuItem> datas, int selectedId, Function2<Integer, String, Unit> onItemClick) {
		FragmentActivity activity = requireActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).showSideMenuDialog(datas, selectedId, onItemClick);
		}
	}

	protected  int getStatusHeight() {
		int result = 0;
		// Looks up the platform dimension status_bar_height by name. The method returns 0 when no
		// resource id is found, since getIdentifier returns 0 in that case.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
}
