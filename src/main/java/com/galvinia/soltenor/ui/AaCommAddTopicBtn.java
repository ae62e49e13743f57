/*
 * A tappable topic chip for a flexbox container: it shows a label and an optional dot and, when
 * its text view is clicked, passes the stored topic string to the TopicListener. Text and topic
 * are set independently, so the label shown need not equal the value reported.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.hkgcommunity.R;

public class AaCommAddTopicBtn extends RelativeLayout {
	private TopicListener listener;
	TextView mTextView;
	View mDotView;
	private String topic;


	public AaCommAddTopicBtn(Context context) {
		super(context);

		init();
	}


	public AaCommAddTopicBtn setListener(TopicListener listener) {
		this.listener = listener;

		return this;
	}

	private void init() {
		// Flexbox layout params are set here, so the button expects to be added to a FlexboxLayout
		// parent.
		this.setLayoutParams(new FlexboxLayout.LayoutParams(
			FlexboxLayout.LayoutParams.WRAP_CONTENT,
			FlexboxLayout.LayoutParams.WRAP_CONTENT));

		View.inflate(getContext(), R.layout.view_aa_comm_manage_topic_add_topic_btn, this);
		ButterKnife.bind(this);
	}

	public AaCommAddTopicBtn setText(String text) {
		mTextView.setText(text);

		return this;
	}

	public AaCommAddTopicBtn setDotVisible(boolean visible) {
		mDotView.setVisibility(visible ? VISIBLE : GONE);

		return this;
	}

	public AaCommAddTopicBtn setTopic(String topic) {
		this.topic = topic;

		return this;
	}

	void onBtnClick() {
		if (listener != null) {
			listener.onTopicClick(topic);
		}
	}


	public interface TopicListener {
		 void onTopicClick(String topic);
	}
}
