/*
 * Runs a WebSocket endpoint at /gmesb that routes JSON messages between connected clients by
 * session ID, by topic or to everyone. onOpen registers each session in esbSessions and replies
 * with its ID, onMessage parses a PubSub and picks a route, and onClose removes the session from
 * esbSessions and from every topic. Both static maps are shared by all endpoint instances;
 * pubSubMap maps a topic name to the IDs of its subscribed sessions.
 */
package com.lanvivia.gmbuilder.services.msg;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.EndpointConfig;
import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import net.sf.json.JSONObject;

@ServerEndpoint("/gmesb")
public class Message {

	private static ConcurrentHashMap<String, Session> esbSessions = new ConcurrentHashMap<String, Session>();
	private static ConcurrentHashMap<String, ConcurrentHashMap<String, String>> pubSubMap = new ConcurrentHashMap<String, ConcurrentHashMap<String, String>>();

	@OnMessage
	public void onMessage(String message, Session session) throws IOException, InterruptedException {
		try {
			// Routes are tried in order: a receiveID sends msg to that one session; a topic
			// without msg subscribes this session; a topic with msg goes to that topic's
			// subscribers, or nowhere if it has none; otherwise a non-empty msg is broadcast to
			// all sessions as the whole PubSub JSON.
			PubSub pubSub = (PubSub) JSONObject.toBean(JSONObject.fromObject(message), PubSub.class);
			if (pubSub != null) {
				// 如果接收者ID不为空，则为点对点发送消息
				if (StringUtil.isNotEmpty(pubSub.getReceiveID())) {
					sendMsg(pubSub.getReceiveID(), pubSub.getMsg());
				}
				// 有主题而无消息时，加入消息订阅
				else if (StringUtil.isNotEmpty(pubSub.getTopicName()) && StringUtil.isEmpty(pubSub.getMsg())) {
					ConcurrentHashMap<String, String> topicids = pubSubMap.get(pubSub.getTopicName());
					if (topicids == null) {
						// putIfAbsent followed by get makes two sessions subscribing at once share
						// one subscriber map.
						pubSubMap.putIfAbsent(pubSub.getTopicName(), new ConcurrentHashMap<String, String>());
						topicids = pubSubMap.get(pubSub.getTopicName());
					}
					topicids.put(session.getId(), session.getId());
				}
				// 如果存在主题，并发送消息
				else if (StringUtil.isNotEmpty(pubSub.getTopicName())) {
					ConcurrentHashMap<String, String> topicSessions = pubSubMap.get(pubSub.getTopicName());
					if (topicSessions != null) {
						sendIdsMsg(topicSessions, pubSub.getMsg());
					}
				}
				// 如果信息不为空，群发所有消息
				else if (StringUtil.isNotEmpty(pubSub.getMsg())) {
					sendMsg(JSONObject.fromObject(pubSub).toString());
				}
			}
		} catch (Exception e) {
			// Text that fails to parse as a PubSub is wrapped as the msg of a new PubSub and
			// broadcast to every session.
			PubSub pubSub = new PubSub();
			pubSub.setMsg(message);
			sendMsg(JSONObject.fromObject(pubSub).toString());
		}

	}

	@OnOpen
	public void onOpen(Session session, EndpointConfig config) {
		esbSessions.put(session.getId(), session);
		try {
			PubSub pubSub = new PubSub();
			pubSub.setReceiveID(session.getId());
			// The reply carries only the new session's ID, so the client learns the ID that direct
			// messages to it must name.
			session.getBasicRemote().sendText(JSONObject.fromObject(pubSub).toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void sendMsg(String msg) {
		sendMsg(esbSessions, msg);
	}

	private static void sendIdsMsg(ConcurrentHashMap<String, String> topicSessions, String msg) {
		Set<String> set = topicSessions.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String sessionId = iterator.next();
			try {
				Session session = esbSessions.get(sessionId);
				if (session != null) {
					session.getBasicRemote().sendText(msg);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void sendMsg(ConcurrentHashMap<String, Session> sessions, String msg) {
		Set<String> set = sessions.keySet();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			String sessionId = iterator.next();
			try {
				Session session = sessions.get(sessionId);
				if (session != null) {
					session.getBasicRemote().sendText(msg);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void sendMsg(String key, String msg) {
		Session session = StringUtil.isNotEmpty(key) ? esbSessions.get(key) : null;
		if (session != null) {
			try {
				session.getBasicRemote().sendText(msg);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@OnClose
	public void onClose(Session session) {
		esbSessions.remove(session.getId());
		Set<String> set = pubSubMap.keySet();
		Iterator<String> iterator = set.iterator();
		// 从每个主题的订阅中移除关闭的会话
		while (iterator.hasNext()) {
			String topicName = iterator.next();
			pubSubMap.get(topicName).remove(session.getId());
		}
	}
}
