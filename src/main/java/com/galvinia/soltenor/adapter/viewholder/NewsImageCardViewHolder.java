/*
 * Shows a news card with one attached image, which Picasso loads at a width computed once in
 * onViewInflated. bindView first resets the reused image views to wrap-content. It then sizes them
 * before the load from two stored data values, or fits the layout to the bitmap once the load
 * succeeds. The image-count label and the tap action both ask the NEWS_UI hook from HookRegistry.
 * Depending on the hook and on which media lists are non-empty, a tap opens the news detail or the
 * first attachment, or falls back to the content click.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.ui.transform.WatermarkTransformation;
import com.galvinia.soltenor.util.SoltenorHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NewsImageCardViewHolder extends BaseNewsCardViewHolder {
	ImageView mAttachImageView;
	
    TextView mImageCountTextView;
    
	private int imageWidth;
	private int imageHeight;
	private WatermarkTransformation transformation;
	
	@Override
	protected void onViewInflated() {
		super.onViewInflated();
		
        mCardLayout.setPadding(0, 0, 0, 0);
		
		int imageMargin = getItemView().getResources().getDimensionPixelSize(R.dimen.news_item_image_margin_horizontal);
        // The image margin is subtracted once for each side. For example, a 1080 px screen with a
        // 16 px margin gives 1048 px.
        imageWidth = ScreenUtils.getScreenWidth() - imageMargin - imageMargin;
		// Used as the image layout's minimum height in bindView, so the card keeps this height
		// while the image is loading.
		imageHeight = getItemView().getResources().getDimensionPixelSize(R.dimen.news_item_image_height);
        transformation = new WatermarkTransformation(14);
	}

	@Override
	protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
		return R.layout.view_news_card;
	}
	
    @Override
    public void bindView() {
        super.bindView();
        
        mImageLayout.setVisibility(View.VISIBLE);
        updateUnreadVisibility();
		
		// Holders are reused, so the scroll, scale type and heights left by a previous item are
		// reset before the new load.
		mAttachImageView.scrollTo(0, 0);
		mAttachImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		ViewGroup.LayoutParams params = mAttachImageView.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAttachImageView.setLayoutParams(params);
		
        params = mImageLayout.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mImageLayout.setLayoutParams(params);
		mImageLayout.setMinimumHeight(imageHeight);
		
		// Both values must be positive. If either is zero or negative, sizing is skipped here and
		// done in onSuccess instead.
		boolean sizeKnown = (getData().selectedImageIndex > 0 && getData().selectedFileIndex > 0);
		if (sizeKnown) {
            WatermarkUtils.adjustHeight(
            		mAttachImageView, mImageLayout, imageWidth, getData().selectedImageIndex, getData().selectedFileIndex);
        }
        
		final boolean sizeKnown_f = sizeKnown;
		
		RequestCreator creator = Picasso.with(getItemView().getContext()).load(getData().url);
		
		// resize(imageWidth, 0) scales to the computed width and keeps the aspect ratio for the
		// height. RGB_565 stores two bytes per pixel instead of four.
		creator
		  .transform(transformation)
		  .resize(imageWidth, 0)
		  .config(Bitmap.Config.RGB_565)
		  .into(mAttachImageView, new Callback() {

			    @Override
			    public void onSuccess() {
			        // without a known size, fit the layout to the loaded image
			        if (!sizeKnown_f)
			        	WatermarkUtils.adjustHeightToImage(mAttachImageView, mImageLayout, imageWidth);
			    }

			    @Override
			    public void onError() {
			    }
        });
	}
	
    /**
     * Hides the count label when the hook's isVoteResultVisible is false or when there is at most
     * one image. Otherwise cnt picks the plural form and is also its format argument.
     */
    private void updateUnreadVisibility() {
    	NewsUiHook newsUi = (NewsUiHook)HookRegistry.createHook("NEWS_UI");
    	
    	if (!newsUi.isVoteResultVisible()) {
    		mImageCountTextView.setVisibility(View.GONE);
    		return;
    	}
    	
        final int cnt = getData().getImages().size();
        
        if (cnt <= 1) {
        	mImageCountTextView.setVisibility(View.GONE);
            return;
        }
        
        Resources res = getItemView().getResources();
        String text = res.getQuantityString(R.plurals.news_detail_attach_count, cnt, cnt);
        mImageCountTextView.setText(text);
        mImageCountTextView.setVisibility(View.VISIBLE);
    }
    
    /**
     * When the hook enables sharing, a tap acts like a content tap. Otherwise, images without
     * files open the news detail. Any file opens the first file through updateVoteButtons, even
     * when images exist too. With neither, it falls back to the content tap.
     */
    void onAttachImageClick() {		 
	    NewsUiHook newsUi = (NewsUiHook)HookRegistry.createHook("NEWS_UI");
    	if (newsUi.isShareEnabled()) {
            onContentLayoutClick();
    	} else {
    	    boolean isFileNews = !getData().getFiles().isEmpty();
            boolean isImageNews = !getData().getImages().isEmpty();
            
            if (!isFileNews && isImageNews) {
            	SoltenorHelper.openNewsDetail(getItemView().getContext(), true, false, false, 
                       getData().title, isShowCommentInput());
            } else if (isFileNews) {
            	updateVoteButtons();
    		} else {
    			onContentLayoutClick();
    		}
    	}
    }
	 
    /**
     * Maps the first file's type to the last argument of Attachment.openAttachment: 1 gives 0, 2
     * gives 2, 3 gives 1, and any other type keeps -1. It needs a non-empty file list, which
     * onAttachImageClick checks before calling.
     */
    private void updateVoteButtons() {
		NewsItem.NewsMediaItem mediaItem = getData().getFiles().get(0);
		
		int attachType = -1;
        switch (mediaItem.type) {
	        case 1:
	        	attachType = 0;
				break;
			case 2:
				attachType = 2;
				break;
			case 3:
				attachType = 1;
				break;
        }
        
		Attachment.openAttachment(getItemView().getContext(), mediaItem.type, mediaItem.name, "", attachType);
    }
}
