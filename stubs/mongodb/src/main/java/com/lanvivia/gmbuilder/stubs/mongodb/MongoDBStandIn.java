package com.lanvivia.gmbuilder.stubs.mongodb;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for a MongoDB server, for this machine only: no MongoDB server is to be had here.
 * It hands on to the in-memory server of mongo-java-server (de.bwaldvogel), listening at the
 * address of the setting mongodb.host (default localhost) and the port of the setting
 * mongodb.port (default 27017), the port DBUtil and MongoDBJDBC connect to. Data lives in
 * memory and is gone when the server stops.
 * <p>
 * From a shell: {@code mvn -q -B -pl stubs/mongodb compile exec:java
 * -Dexec.mainClass=com.lanvivia.gmbuilder.stubs.mongodb.MongoDBStandIn}; from tests:
 * {@code MongoDBStandIn.start()}, which keeps it up until the JVM ends.
 */
public class MongoDBStandIn {
	private static MongoServer server;

	/** Starts the server at mongodb.host (default localhost) and mongodb.port (default 27017), once per JVM. */
	public static synchronized void start() {
		if (server == null) {
			server = new MongoServer(new MemoryBackend());
			server.bind(System.getProperty("mongodb.host", "localhost"), Integer.getInteger("mongodb.port", 27017));
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("MongoDB stand-in listening on " + System.getProperty("mongodb.host", "localhost") + ":" + Integer.getInteger("mongodb.port", 27017));
		Thread.currentThread().join();
	}
}
