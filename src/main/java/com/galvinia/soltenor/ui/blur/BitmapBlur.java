/*
 * Wraps one source bitmap: applyBlur passes it and the radius to a DefaultBlurFilter, stores the
 * filter's output in result and returns it, and getResult later returns that same stored bitmap.
 */
package com.galvinia.soltenor.ui.blur;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 模糊类
 */
public class BitmapBlur {
  static final ExecutorService executor;
  static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();
  private static volatile boolean enabled = true;

  static {
    executor = Executors.newFixedThreadPool(THREAD_COUNT);
  }

  /**
   * 需要处理的原图
   */
  private final Bitmap source;
  /**
   * 具体处理的
   */
  private final BlurFilter filter;
  /**
   * 处理后的图片
   */
  private Bitmap result;

  /**
   * 创建模糊图
   *
   * @param bitmap 原图
   */
  public BitmapBlur(Bitmap bitmap) {
    this.source = bitmap;
      filter = new DefaultBlurFilter();
  }


  /**
   * 执行模糊效果，生产返回结果
   *
   * @param radius 模糊半径
   * @return 处理后的图片
   */
  public Bitmap applyBlur(int radius) {
    // The int radius widens to the filter's float parameter. result stays null until this runs, so
    // calling getResult before applyBlur returns null.
    result = filter.apply(source, radius);
    return result;
  }

  /**
   * 获取处理后的结果
   *
   * @return 处理后的图片
   */
  public Bitmap getResult() {
    return result;
  }
}
