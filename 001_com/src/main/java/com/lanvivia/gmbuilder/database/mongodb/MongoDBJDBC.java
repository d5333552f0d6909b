/*
 * Wraps MongoDB access. A static cache keyed by host hands out shared MongoClient objects, and
 * each instance runs its database and collection calls on the client set into it. An instance
 * needs setMongoClient before its other methods, and getHost plus getClient can supply that client
 * from a connection URL.
 */
package com.lanvivia.gmbuilder.database.mongodb;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoIterable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bson.Document;

/**
 * MongoDB 连接：每个主机（"主机[:端口]"，默认端口 27017）共用一个 MongoClient；
 * 实例上的库、集合操作使用 setMongoClient 设入的客户端。
 */
public class MongoDBJDBC {
	// 按主机存放的客户端
	private static final Map<String, MongoClient> clients = new HashMap<String, MongoClient>();
	private MongoClient mongoClient;

	/**
	 * 取该主机的客户端，没有则创建。host 形如 "主机[:端口]"，可带 "用户:密码@" 前缀
	 */
	public static synchronized MongoClient getClient(String host) {
		// Synchronized so that concurrent callers share one client per host. The key is the exact
		// string, so "h" and "h:27017" get separate clients.
		MongoClient client = clients.get(host);
		if (client == null) {
			client = new MongoClient(new MongoClientURI("mongodb://" + host));
			clients.put(host, client);
		}
		return client;
	}

	/**
	 * 从连接地址（如 jdbc:mongodb://host:27017/db）中取出 "主机:端口"
	 */
	public String getHost(String dbUrl) {
		String host = dbUrl.substring(dbUrl.indexOf("//") + 2);
		int end = host.indexOf('/');
		return end > -1 ? host.substring(0, end) : host;
	}

	public void setMongoClient(MongoClient mongoClient) {
		this.mongoClient = mongoClient;
	}

	public MongoCollection<Document> getCollection(String databaseName, String collectionName) {
		return mongoClient.getDatabase(databaseName).getCollection(collectionName);
	}

	public MongoIterable<String> getDatabaseNames() {
		return mongoClient.listDatabaseNames();
	}

	public MongoIterable<String> listCollectionNames(String databaseName) {
		return mongoClient.getDatabase(databaseName).listCollectionNames();
	}

	/**
	 * 集合中所有文档出现过的字段名（含 _id），按首次出现的顺序
	 */
	public Set<String> getFeilds(String databaseName, String collectionName) {
		Set<String> feilds = new LinkedHashSet<String>();
		// find() with no filter reads every document, and the LinkedHashSet drops repeated names.
		// An empty collection gives an empty set.
		for (Document doc : getCollection(databaseName, collectionName).find()) {
			feilds.addAll(doc.keySet());
		}
		return feilds;
	}
}
