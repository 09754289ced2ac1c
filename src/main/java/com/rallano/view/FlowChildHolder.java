/*
 * Keeps a fixed reference to its FlowLayout plus four mutable padding values, all package-private
 * and zero until set.
 */
package com.rallano.view;

/**
 * FlowLayout中的view信息，在FlowLayout中的位置，内边距信息维护.
 */
class FlowChildHolder
{
	final FlowLayout layout;
	int bottomPadding; // 底部内边距
	int rightPadding; // 右部内边距
	int leftPadding; // 左部内边距
	int topPadding; // 顶部内边距

	FlowChildHolder(FlowLayout paramFlowLayout)
	{
		this.layout = paramFlowLayout;
	}
}
