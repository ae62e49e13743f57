package com.galvinia.soltenor.ui.blur;

import android.graphics.Bitmap;

/**
 * 处理接口
 */
interface BlurFilter {

  /**
   * 应用过滤，即处理图片
   *
   * @param srcBitmap 原图
   * @param radius 半径
   * @return 处理后的图片
   */
  Bitmap apply(Bitmap srcBitmap, float radius);
}
