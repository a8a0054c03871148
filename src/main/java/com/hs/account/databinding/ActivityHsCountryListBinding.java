/*
 * Declares the country-list screen's views as public final fields and holds an HsAccountViewModel
 * for it. The subclass casts the views out of its mapped array and passes them to the constructor
 * here in parameter order, and the constructor only assigns them. Setting the model is left
 * abstract so the subclass can flag and announce the change; getViewModel just returns the stored
 * field.
 */
package com.hs.account.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.account.HsAccountViewModel;
import com.hs.smart.view.LongSeCountrySideBar;
import com.hs.smart.view.TitleView;

/**
 * Views of the country list: search field, list, letter bar and the complete button.
 */
public abstract class ActivityHsCountryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final LongSeCountrySideBar countryLetterListView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAlphabet;

  @Bindable
  protected HsAccountViewModel mViewModel;

  /**
   * The argument order must match the subclass casts. Several views share a type (two TextView,
   * two ImageView), so a swap would still compile.
   */
  protected ActivityHsCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComplete, LongSeCountrySideBar countryLetterListView, EditText etSearch, ImageView ivLocation, ImageView ivLocationClear, RecyclerView recyclerView, TitleView titleView, TextView tvAlphabet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.countryLetterListView = countryLetterListView;
    this.etSearch = etSearch;
    this.ivLocation = ivLocation;
    this.ivLocationClear = ivLocationClear;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAlphabet = tvAlphabet;
  }

  public abstract void setViewModel(@Nullable HsAccountViewModel viewModel);

  @Nullable
  public HsAccountViewModel getViewModel() {
    return mViewModel;
  }
}
