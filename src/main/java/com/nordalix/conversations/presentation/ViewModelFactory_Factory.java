package com.nordalix.conversations.presentation;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import lc.a_2;

/**
 * Builds ViewModelFactory from a map keyed by ViewModel class.
 */
public final class ViewModelFactory_Factory implements a_2 {
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched once per call and passed on unchanged. Its values stay a_2, so no
    // ViewModel is built here.
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, a_2<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
