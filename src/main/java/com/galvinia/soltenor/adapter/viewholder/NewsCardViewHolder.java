/*
 * News card holder that runs the base binding and then always hides the image layout, so the card
 * shows without its image area.
 */
package com.galvinia.soltenor.adapter.viewholder;

import com.hkgcommunity.R;

public class NewsCardViewHolder extends BaseNewsCardViewHolder {

    @Override
    public void bindView() {
        super.bindView();
        mImageLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    protected int getLayoutResId(ViewTypeInfo viewTypeInfo) {
        return R.layout.view_news_card;
    }

}
