/*
 * Data-only carrier of one message request with plain accessors for receiveID, topicName and msg.
 * Whatever reads it chooses the delivery mode from which of these are set.
 */
package com.lanvivia.gmbuilder.services.msg;

/**
 * 消息：receiveID 不为空时点对点发给该会话；有主题无消息时订阅主题；有主题有消息时发给主题的订阅者；
 * 只有消息时群发。
 */
public class PubSub {
	// 接收者会话ID
	private String receiveID;
	// 主题名称
	private String topicName;
	// 消息内容
	private String msg;

	public String getReceiveID() {
		return receiveID;
	}

	public void setReceiveID(String receiveID) {
		this.receiveID = receiveID;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
