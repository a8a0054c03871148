/*
 * Builds share images: plain colour bitmaps, bitmaps rendered from drawable resources, and
 * composites of a base image, an overlay, an optional logo and caption lines described by
 * DrawTextBean. The many mergeWithImage overloads fill defaults and end in one of two drawing
 * routines. mergeWithImage places single-line text at computed or given points. mergeWithImage2
 * word-wraps text into blocks stacked from a fixed start point. getPartDrawTextBeans builds evenly
 * spaced bean lists for these routines. Each merge returns a new ARGB_8888 bitmap the size of the
 * base image and only reads its inputs.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.Toast;

import com.hs.smart.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /**
     * 保存后通知相册文件更新
     */
    public static void notifySystemAlbum(Context context, String extra, File file) {
        // Asks the media scanner to index the saved file so gallery apps list it, then shows extra
        // as a short toast.
        Intent saveIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        saveIntent.setData(uri);
        context.sendBroadcast(saveIntent);
        Toast.makeText(context, extra, Toast.LENGTH_SHORT).show();
    }

    /**
     * The rectangle spans the whole canvas, so every pixel of the new ARGB_8888 bitmap takes
     * bgColor and none keeps the transparent default.
     */
    public static Bitmap createBgColorBitmap(int bgColor, int bgWidth, int bgHeight) {
        Bitmap mBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Paint mPaint = new Paint();
        mPaint.setColor(bgColor);
        Rect mRect = new Rect();
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = canvas.getWidth();
        mRect.bottom = canvas.getHeight();
        canvas.drawRect(mRect, mPaint);
        return mBitmap;
    }

    /**
     * -1 is the marker the overload below reads as "use the drawable's intrinsic size".
     */
    public static Bitmap getBitmapByResouce(Context context, int drawableId) {
        return getBitmapByResouce(context, drawableId, -1, -1);
    }

    /**
     * The drawable's bounds are set to the whole bitmap, so it is scaled to fill w by h. Pass -1
     * for either side to keep the intrinsic size on that side.
     */
    public static Bitmap getBitmapByResouce(Context context, int drawableId, int w, int h) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        if (w == -1) {
            w = drawable.getIntrinsicWidth();
        }
        if (h == -1) {
            h = drawable.getIntrinsicHeight();
        }
        // Opaque drawables get RGB_565, which has no alpha channel and uses two bytes per pixel.
        // Anything translucent or transparent keeps alpha with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 描述：合并2张图片,一张作为底图,另一个叠加在上面同时绘制上文字描述
     * 注意：请保持底图和前景图的尺寸大小一致，才能达到最佳效果
     *
     * @param srcBitmap  底图Bitmap对象
     * @param overlayBit 前景图Bitmap对象
     * @param des        文字描述
     * @param desColor   描述文字颜色
     * @param desSize    描述文字大小
     * @return 合成后的Bitmap
     */
    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, String des, int desColor, int desSize,
            int position) {
        // With no overlay rectangle, the overlay ends up centred on the base.
        return mergeWithImage(srcBitmap, overlayBit, des, desColor, desSize, position, null);
    }

    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, String des, int desColor, int desSize,
            int position, Rect rect) {
        // Wraps the one description in a single-item list so the general merge handles it. rect
        // becomes the overlay placement, and no logo is drawn.
        List<DrawTextBean> beans = new ArrayList<>();
        beans.add(new DrawTextBean(des, desColor, desSize, position));
        return mergeWithImage(srcBitmap, overlayBit, null, rect, null, beans);
    }

    /**
     * 描述：合并3张图片,一张作为底图,另2个叠加在上面同时绘制上文字描述
     * 注意：请保持底图和前景图的尺寸大小一致，才能达到最佳效果
     *
     * @param srcBitmap  底图Bitmap对象
     * @param overlayBit 前景图Bitmap对象
     * @return 合成后的Bitmap
     */
    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, Bitmap logo, List<DrawTextBean> textBeans) {
        // With no overlay rectangle or logo position, the overlay is centred and the logo is
        // centred on it.
        return mergeWithImage(srcBitmap, overlayBit, logo, null, null, textBeans);
    }

    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, Bitmap logo, Rect periphery,
            List<DrawTextBean> textBeans) {
        return mergeWithImage(srcBitmap, overlayBit, logo, periphery, null, textBeans);
    }


    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, List<DrawTextBean> textBeans) {
        return mergeWithImage(srcBitmap, overlayBit, null, null, null, textBeans);
    }

    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, Rect periphery,
            List<DrawTextBean> textBeans) {
        return mergeWithImage(srcBitmap, overlayBit, null, periphery, null, textBeans);
    }

    public static Bitmap mergeWithImage2(Bitmap srcBitmap, Bitmap overlayBit, Rect periphery,
            List<DrawTextBean> textBeans) {
        // Routes to the wrapped-text variant with no logo.
        return mergeWithImage2(srcBitmap, overlayBit, null, periphery, null, textBeans);
    }

    /**
     * Draws, in order, the base image, every text bean, the overlay and the logo. Because text
     * goes down first, the overlay and logo cover any text that overlaps them.
     */
    public static Bitmap mergeWithImage(Bitmap srcBitmap, Bitmap overlayBit, Bitmap logo, Rect periphery, Rect logoPos,
            List<DrawTextBean> textBeans) {
        float cW = 0, cH = 0;
        // 获取大小
        cW = srcBitmap.getWidth();
        cH = srcBitmap.getHeight();
        int overlayBitWidth = overlayBit.getWidth();
        int overlayBitHeight = overlayBit.getHeight();
        Bitmap newImg = Bitmap.createBitmap((int) cW, (int) cH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newImg);
        // 原图
        canvas.drawBitmap(srcBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // 描述文字
        if (textBeans != null && textBeans.size() > 0) {
            for (int i = 0; i < textBeans.size(); i++) {
                DrawTextBean textBean = textBeans.get(i);
                if (textBean != null) {
                    paint.setTextSize(textBean.textSize);
                    paint.setColor(textBean.textColor);
                    float textWidth = paint.measureText(textBean.text);
                    if (textBean.textRect == null) {
                        float textLeft1 = (cW - textWidth) / 2;
                        // minSpace is the gap above and below an overlay centred vertically. It
                        // comes from the overlay's own height even when a periphery rectangle
                        // places the overlay elsewhere.
                        int minSpace = (int) (cH - overlayBitHeight) / 2;
                        float textTop;
                        int textPosition = textBean.textPosition;
                        // 位置为1时在二维码下方
                        if (textPosition == 1) {
                            // The baseline sits textSize + 20 px below the centred overlay's
                            // bottom edge (cH - minSpace). Example: cH 1000, overlay height 600
                            // and textSize 30 give minSpace 200 and a baseline of 850. Any other
                            // position gives 200 - 30 = 170, above the overlay.
                            textTop = cH - minSpace + textBean.textSize + 20;
                        } else {
                            // 否则默认二维码上方
                            textTop = minSpace - textBean.textSize;
                        }
                        canvas.drawText(textBean.text, textLeft1, textTop, paint);
                    } else {
                        float textLeft = textBean.textRect.left;
                        // A left of -1 in textRect asks for horizontal centring, as in the
                        // automatic case.
                        if (textLeft == -1) {
                            textLeft = (cW - textWidth) / 2;
                        }
                        // drawText takes a baseline y, so adding textSize puts the glyphs below
                        // textRect.top. The right and bottom of textRect are not read.
                        canvas.drawText(textBean.text, textLeft, textBean.textRect.top + textBean.textSize, paint);
                    }
                }
            }
        }
        // 前景图
        Rect rect = null;
        // 前景图处于底图正中间
        if (periphery == null) {
            // The cast applies to the difference before integer division, so an odd leftover drops
            // half a pixel, and right = cW - left keeps the gaps equal. Example: cW 1081 and
            // overlay width 500 give left 290 and right 791, a 501 px slot the overlay is scaled
            // into.
            int left = (int) (cW - overlayBitWidth) / 2;
            int top = (int) (cH - overlayBitHeight) / 2;
            int right = (int) cW - left;
            int bottom = (int) (cH - top);
            rect = new Rect(left, top, right, bottom);
        } else {
            // otherwise
            rect = periphery;
        }
        // A null source rect draws the whole overlay scaled into the destination, so a periphery
        // of a different size stretches it.
        canvas.drawBitmap(overlayBit, null, rect, null);

        if (logo != null) {
            // A null logoPos centres the logo at its own size over the overlay.
            if (logoPos == null) {
                logoPos = new Rect(0, 0, logo.getWidth(), logo.getHeight());
                // Moves the logo-sized rect so its centre meets the overlay's centre. Example:
                // overlay rect 290..790 and a 100 px wide logo give a logo left of 490.
                logoPos.offset(rect.centerX() - logo.getWidth() / 2, rect.centerY() - logo.getHeight() / 2);
            }
            canvas.drawBitmap(logo, null, logoPos, null);
        }

        return newImg;
    }

    /**
     * Draws the overlay and logo first, then word-wraps each text bean with StaticLayout and
     * stacks the blocks downward. Only textRect.left is consulted, to choose the alignment;
     * textRect.top and textPosition are ignored. The logo is drawn only when logoPos is given,
     * with no automatic centring.
     */
    public static Bitmap mergeWithImage2(Bitmap srcBitmap, Bitmap overlayBit, Bitmap logo, Rect periphery, Rect logoPos,
            List<DrawTextBean> textBeans) {
        float cW = 0, cH = 0;
        // 获取大小
        cW = srcBitmap.getWidth();
        cH = srcBitmap.getHeight();
        int overlayBitWidth = overlayBit.getWidth();
        int overlayBitHeight = overlayBit.getHeight();
        Bitmap newImg = Bitmap.createBitmap((int) cW, (int) cH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newImg);
        // 原图
        canvas.drawBitmap(srcBitmap, 0, 0, null);

        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);//去掉毛边
        paint.setDither(true);//使用抖动效果

        // 前景图
        Rect rect = null;
        // 前景图处于底图正中间
        if (periphery == null) {
            int left = (int) (cW - overlayBitWidth) / 2;
            int top = (int) (cH - overlayBitHeight) / 2;
            int right = (int) cW - left;
            int bottom = (int) (cH - top);
            rect = new Rect(left, top, right, bottom);
        } else {
            // otherwise
            rect = periphery;
        }
        LogUtils.d("绘制二维码 -> " + rect);
        canvas.drawBitmap(overlayBit, null, rect, null);

        if (logo != null && logoPos != null) {
            canvas.drawBitmap(logo, null, logoPos, null);
        }
        // The origin moves to (40, 1600) in pixels of the new bitmap, whatever its height. The
        // translations below add to this, so each block draws relative to the end of the previous
        // one.
        canvas.translate(40, 1600);//此为static layout开始绘制的坐标起点
        // 描述文字
        if (textBeans != null && textBeans.size() > 0) {
            LogUtils.d("绘制二维码分享图说明文字");
            for (int i = 0; i < textBeans.size(); i++) {
                DrawTextBean textBean = textBeans.get(i);
                if (textBean != null) {
                    paint.setTextSize(textBean.textSize);
                    paint.setColor(textBean.textColor);
                    Layout.Alignment align;
                    // No rectangle, or a left of -1, centres each wrapped line within the wrap
                    // width; otherwise lines start at its left edge.
                    if (textBean.textRect == null || textBean.textRect.left == -1) {
                        align = Layout.Alignment.ALIGN_CENTER;//居中对其
                        LogUtils.d("居中 -> " + textBean.text);
                    } else {
                        align = Layout.Alignment.ALIGN_NORMAL;//普通对其
                        LogUtils.d("普通 -> " + textBean.text);
                    }
                    //static layout 支持文字换行
                    StaticLayout myStaticLayout = StaticLayout.Builder.obtain(textBean.text, 0, textBean.text.length(),
                            paint, (int) cW - 80 * 2)
                            .setAlignment(align)
                            .build();
                    // The layout above wraps at cW - 160, so with the 40 px origin a 1080 px wide
                    // bitmap keeps text within x 40..960. After drawing, the next block moves down
                    // by this layout's height plus twice the bean's space: a 70 px layout with
                    // space 10 moves 90 px.
                    myStaticLayout.draw(canvas);
                    //本次完毕后需要进行下移，并且进行下一次的draw
                    canvas.translate(0, myStaticLayout.getHeight() + textBean.space * 2);
                }
            }
        }
        return newImg;
    }

    /**
     * Turns each string into a bean with a fixed left edge and stacked tops, top = defaultY + i *
     * (textSize + space). Example: defaultY 100, textSize 30 and space 10 give tops 100, 140 and
     * 180. Null or empty input yields an empty list, never null, and textPosition stays 0.
     */
    public static List<DrawTextBean> getPartDrawTextBeans(List<String> creditInfos, int textSize, int defaultX,
            int defaultY, int space, int major_text_color) {
        List<DrawTextBean> beans = new ArrayList<>();
        if (creditInfos != null && creditInfos.size() > 0) {
            for (int i = 0; i < creditInfos.size(); i++) {
                DrawTextBean bean = new DrawTextBean();
                bean.textSize = textSize;
                bean.text = creditInfos.get(i);
                Rect textRect = new Rect();
                textRect.left = defaultX;
                textRect.top = defaultY + i * textSize + i * space;//每条数据需要空出一定间距
                bean.textRect = textRect;
                bean.textColor = major_text_color;
                bean.space = space;
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * One caption for the merge methods, read through its public mutable fields.
     */
    public static class DrawTextBean {

        public String text = "";
        /**
         * -1 as an ARGB int is opaque white.
         */
        public int textColor = -1;
        /**
         * Size in pixels, passed straight to Paint.setTextSize.
         */
        public int textSize = 20;
        /**
         * In mergeWithImage, 1 puts automatically placed text below the centred overlay and any
         * other value puts it above; mergeWithImage2 ignores it.
         */
        public int textPosition = 0;
        /**
         * mergeWithImage2 moves down twice this after each block, and getPartDrawTextBeans adds it
         * between tops.
         */
        public int space;
        /**
         * Null lets mergeWithImage place the text itself. When set, left (or -1 for centring) and
         * top position it.
         */
        public Rect textRect;

        public DrawTextBean() {
        }

        public DrawTextBean(String text, int textColor, int textSize, int textPosition) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.textPosition = textPosition;
        }

        public DrawTextBean(String text, int textColor, int textSize, int textPosition, int space) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.textPosition = textPosition;
            this.space = space;
        }

        public DrawTextBean(String text, int textColor, int textSize, Rect textRect) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.textPosition = 0;
            this.textRect = textRect;
        }
    }
}
