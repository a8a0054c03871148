package com.hs.smart.base;

/**
 * BaseFragment inflates getLayoutId() first, then calls initView() once per new root.
 */
public interface BaseInterface {
	/**
	 * Init view.
	 */
	void initView();

	/**
	 * Gets layout id.
	 *
	 * @return the layout id
	 */
	int getLayoutId();
}
